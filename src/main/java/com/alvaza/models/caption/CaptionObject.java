/*
 * Text-only caption with one bound internal object; copy keeps the text but leaves the bound
 * object behind.
 */
package com.alvaza.models.caption;

import com.alvaza.models.internal.CaptionItem2;

public class CaptionObject implements CaptionItem2 {
    private final String text;
    private Object bindInternalObject;

    public CaptionObject(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void bindInternalObject(Object object) {
        bindInternalObject = object;
    }

    public CaptionObject copy() {
        return new CaptionObject(text);
    }
}
