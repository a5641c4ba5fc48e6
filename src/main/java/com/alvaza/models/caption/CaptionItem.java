/*
 * Holds the style settings for one caption: its text and hint, text colour, bold, italic and
 * underline flags, opacity, alignment, outline, shadow, line spacing and word kerning. It is a
 * plain mutable bean with no validation, so any value a caller sets is stored and returned
 * unchanged. Colours are packed ARGB ints. Text starts white with black outline and shadow
 * colours, and both opacities start at 1.
 */
package com.alvaza.models.caption;

import android.graphics.Color;

public class CaptionItem {
    private String textContent;
    private String hintContent;
    private int textColor = Color.WHITE;
    private boolean bold;
    private boolean italic;
    private boolean underline;
    /**
     * Opacity of the whole caption, from 1f for fully opaque; the setter does not clamp the value.
     */
    private float alpha = 1f;
    /**
     * The two alignment codes are stored as given, with no range check, and can only be changed
     * together through setAlignment.
     */
    private int alignHorizontal;
    private int alignVertical;
    private boolean outline;
    private int outlineColor = Color.BLACK;
    /**
     * Starts at 0, so an outline switched on without a width has no thickness to draw.
     */
    private float outlineWidth;
    private boolean shadow;
    private int shadowColor = Color.BLACK;
    private float shadowRadius;
    private float shadowDistance;
    private float shadowAngle;
    /**
     * Kept apart from the other shadow settings: the four-argument setShadow leaves it alone, so
     * it must be set on its own.
     */
    private float shadowAlpha = 1f;
    private float lineSpacing;
    private float wordKerning;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getHintContent() {
        return hintContent;
    }

    public void setHintContent(String hintContent) {
        this.hintContent = hintContent;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Both axes are written in one call, so a caller that means to change only one must pass the
     * other's current value back in.
     */
    public void setAlignment(int horizontal, int vertical) {
        alignHorizontal = horizontal;
        alignVertical = vertical;
    }

    public int getAlignHorizontal() {
        return alignHorizontal;
    }

    public int getAlignVertical() {
        return alignVertical;
    }

    public void setOutline(boolean outline) {
        this.outline = outline;
    }

    public boolean isOutline() {
        return outline;
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineColor(int outlineColor) {
        this.outlineColor = outlineColor;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float outlineWidth) {
        this.outlineWidth = outlineWidth;
    }

    /**
     * Switches only the flag, so any colour, radius, distance and angle set earlier stay in effect
     * when the shadow is turned back on.
     */
    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    /**
     * Turns the shadow on and replaces its four geometry and colour values in one step;
     * shadowAlpha keeps whatever it held before.
     */
    public void setShadow(int color, float radius, float distance, float angle) {
        shadow = true;
        shadowColor = color;
        shadowRadius = radius;
        shadowDistance = distance;
        shadowAngle = angle;
    }

    public boolean isShadow() {
        return shadow;
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public float getShadowRadius() {
        return shadowRadius;
    }

    public float getShadowDistance() {
        return shadowDistance;
    }

    public float getShadowAngle() {
        return shadowAngle;
    }

    public float getShadowAlpha() {
        return shadowAlpha;
    }

    public void setShadowAlpha(float shadowAlpha) {
        this.shadowAlpha = shadowAlpha;
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public float getWordKerning() {
        return wordKerning;
    }

    public void setWordKerning(float wordKerning) {
        this.wordKerning = wordKerning;
    }
}
