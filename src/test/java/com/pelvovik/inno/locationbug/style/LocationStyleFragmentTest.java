/*
 * Checks that LocationStyleFragment's capital button follows the caption the panel was last reset
 * to. After a reset to a second caption, the button is expected back in the style_text color, and
 * a click must report capital on again instead of off. Only onCapital records anything; the other
 * listener methods are left empty.
 */
package com.pelvovik.inno.locationbug.style;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.pelvovik.R;
import com.pelvovik.model.WordInfoExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationStyleFragmentTest {

    @Test
    public void capitalFollowsTheCaptionThePanelIsResetTo() {
        // Collects every value passed to onCapital, in order.
        List<Boolean> capitals = new ArrayList<>();
        LocationStyleFragment style = LocationStyleFragment.newInstance();
        style.setListener(new LocationStyleFragment.StyleListener() {
            @Override
            public void onAlpha(float alpha) {
            }

            @Override
            public void onBold(boolean isBold) {
            }

            @Override
            public void onItalic(boolean isItalic) {
            }

            @Override
            public void onUnderline(boolean isUnderline) {
            }

            @Override
            public void onCapital(boolean isCapital) {
                capitals.add(isCapital);
            }

            @Override
            public void onAlign(int align, int gravity) {
            }

            @Override
            public void onSpacing(float wordKerning, float lineSpacing) {
            }
        });
        WordInfoExt alert = new WordInfoExt();
        alert.setText("Flood alert");
        WordInfoExt road = new WordInfoExt();
        road.setText("Road closed");
        // reset is called before the fragment is attached, so its view is first built for the
        // alert caption.
        style.reset(alert);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its button can be found on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, style).commitNow();
        TextView capital = activity.findViewById(R.id.btn_capital);

        // Turns capital on for the alert caption.
        capital.performClick();
        // Resetting to the road caption must bring the button back to its unselected style_text
        // color.
        style.reset(road);
        assertEquals(ContextCompat.getColor(activity, R.color.style_text), capital.getCurrentTextColor());
        capital.performClick();

        // Both clicks must report true: the second click applies capital to the new caption rather
        // than toggling off the first one's state.
        assertEquals(List.of(true, true), capitals);
    }
}
