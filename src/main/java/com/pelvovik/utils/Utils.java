/*
 * Helpers for the editor: unit conversions, view lookup, size and time text, toasts, random ids,
 * layout gaps, and turning toning values into engine filters. getFilterList reads an
 * IMediaParamImp and adds one VisualFilterConfig for each value away from neutral. backgroundBlur
 * then gives the first media's filter list to the other media of a scene. increaseDistance reads
 * BitmapUtils.SCREEN_WIDTH, so until getScreenDimension1 has run its results assume 720 pixels.
 */
package com.pelvovik.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.alvaza.exception.InvalidArgumentException;
import com.alvaza.models.MediaObject;
import com.alvaza.models.Scene;
import com.alvaza.models.VisualFilterConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

public class Utils {

    public static int s2ms(float s) {
        // The cast truncates, so 0.5 s gives 500 ms and a fraction of a millisecond is dropped.
        return (int) (s * 1000);
    }

    public static float ms2s(long ms) {
        return ms / 1000f;
    }

    public static int dpToPx(int dp) {
        // Uses the system display density and truncates: 16 dp gives 32 px at density 2.0 and 24
        // px at 1.5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static <T extends View> T $(View root, int id) {
        // T is inferred from the assignment, so a wrong view type fails there with a
        // ClassCastException.
        return root.findViewById(id);
    }

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + " B";
        }
        // unit is the whole power of 1024 at or below size. For example, 1536 gives unit 1 and
        // "1.5 KB", and 5,242,880 gives unit 2 and "5.0 MB". Negative sizes take the bytes branch.
        int unit = (int) (Math.log(size) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", size / Math.pow(1024, unit), "KMGTPE".charAt(unit - 1));
    }

    public static long ConvertTimeToSeconds(String time) {
        long seconds = 0;
        for (String part : time.trim().split(":")) {
            // Each colon-separated part shifts the running total by 60, so "1:02:03" gives 3723
            // and "90" gives 90. A non-numeric part throws NumberFormatException.
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds;
    }

    public static void autoToastNormal(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Engine filter type ids of the toning values.
     */
    private static final int FILTER_BRIGHTNESS = 65537, FILTER_CONTRAST = 65538, FILTER_SATURATION = 65539,
            FILTER_SHARPEN = 65540, FILTER_TEMPERATURE = 65541, FILTER_TINT = 65542, FILTER_VIGNETTE = 65543,
            FILTER_HIGHLIGHTS = 65544, FILTER_SHADOWS = 65545, FILTER_GRAININESS = 65546,
            FILTER_LIGHT_SENSATION = 65547, FILTER_FADE = 65549;

    /**
     * One filter per toning value that differs from its neutral value (0, or 1 for contrast and
     * saturation); the vignette also carries its style id.
     */
    public static List<VisualFilterConfig> getFilterList(IMediaParamImp param) {
        List<VisualFilterConfig> list = new ArrayList<>();
        addFilter(list, FILTER_BRIGHTNESS, param.getBrightness(), 0);
        addFilter(list, FILTER_CONTRAST, param.getContrast(), 1);
        addFilter(list, FILTER_SATURATION, param.getSaturation(), 1);
        addFilter(list, FILTER_SHARPEN, param.getSharpen(), 0);
        addFilter(list, FILTER_TEMPERATURE, param.getTemperature(), 0);
        addFilter(list, FILTER_TINT, param.getTintValue(), 0);
        addFilter(list, FILTER_HIGHLIGHTS, param.getHighlightsValue(), 0);
        addFilter(list, FILTER_SHADOWS, param.getShadowsValue(), 0);
        addFilter(list, FILTER_GRAININESS, param.getGraininess(), 0);
        addFilter(list, FILTER_LIGHT_SENSATION, param.getLightSensation(), 0);
        addFilter(list, FILTER_FADE, param.getFade(), 0);
        // The vignette is handled apart from the others because it also carries its style id, and
        // it is added last.
        if (!Float.isNaN(param.getVignette()) && param.getVignette() != 0) {
            list.add(new VisualFilterConfig(FILTER_VIGNETTE, param.getVignette(), param.getVignetteId()));
        }
        return list;
    }

    private static void addFilter(List<VisualFilterConfig> list, int type, float value, float neutral) {
        // The explicit isNaN check skips NaN values. The exact float comparison means even 0.0001
        // produces a filter.
        if (!Float.isNaN(value) && value != neutral) {
            list.add(new VisualFilterConfig(type, value));
        }
    }

    /**
     * Gives the media behind the first one of a scene (its blurred background copies) the first
     * media's filters.
     */
    public static void backgroundBlur(Scene scene) {
        List<MediaObject> media = scene.getAllMedia();
        // With fewer than two media, or no filters on the first, there is nothing to copy.
        if (media.size() < 2 || media.get(0).getFilterList() == null) {
            return;
        }
        for (int i = 1; i < media.size(); i++) {
            try {
                media.get(i).changeFilterList(media.get(0).getFilterList());
            } catch (InvalidArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The gap between count items of itemWidth in a row that starts at marginLeft: the row fills
     * the screen when it fits, otherwise the last visible item is cut in half so the row shows it
     * scrolls; never less than minGap.
     */
    public static int increaseDistance(int count, int itemWidth, int marginLeft, int minGap) {
        // fit counts the items that fit after the left margin, each with a gap; adding one minGap
        // drops the trailing gap. For example, at width 720 with items of 100, margin 20 and
        // minGap 10, fit is 710 / 110 = 6.
        int fit = (BitmapUtils.SCREEN_WIDTH - marginLeft + minGap) / (itemWidth + minGap);
        int gap;
        if (fit >= count) {
            // When every item fits, they spread over the width minus both margins. With 3 items in
            // the same example, the gap is (720 - 40 - 300) / 2 = 190. A single item gets minGap.
            gap = count > 1 ? (BitmapUtils.SCREEN_WIDTH - 2 * marginLeft - count * itemWidth) / (count - 1) : minGap;
        } else {
            // With 10 items in the same example, fit is 6 and the gap is (720 - 20 - 650) / 6 = 8,
            // which is then raised to minGap 10.
            gap = fit > 0 ? (int) ((BitmapUtils.SCREEN_WIDTH - marginLeft - (fit + 0.5f) * itemWidth) / fit) : minGap;
        }
        return Math.max(minGap, gap);
    }

    public static int increaseDistance(int itemWidth) {
        // A count of Integer.MAX_VALUE always takes the overflow branch, with no margin and no
        // minimum. For items of 100 at width 720, fit is 7 and the gap is (720 - 750) / 7, which
        // truncates to -4 and is clamped to 0.
        return increaseDistance(Integer.MAX_VALUE, itemWidth, 0, 0);
    }

    private static final Random RANDOM = new Random();

    public static String getId() {
        // A random UUID in its 36-character text form.
        return UUID.randomUUID().toString();
    }

    public static int getRandomId() {
        // nextInt with bound Integer.MAX_VALUE - 1 gives 0 to MAX - 2, and adding 1 shifts that to
        // 1 to MAX - 1, so the result is never 0 or negative.
        return RANDOM.nextInt(Integer.MAX_VALUE - 1) + 1;
    }
}
