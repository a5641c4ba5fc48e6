/*
 * Checks that PipMediaBuilder.release resets every added item, then detaches every item, each pass
 * in insertion order, and leaves the builder empty. Each media object returns a MediaInternal that
 * records its calls in one shared list.
 */
package com.alvaza.utils.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alvaza.models.MediaObject;
import com.alvaza.models.internal.MediaInternal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PipMediaBuilderTest {

    @Test
    public void releaseDetachesEveryItemBeforeEmptyingTheList() {
        List<String> calls = new ArrayList<>();
        PipMediaBuilder builder = new PipMediaBuilder(null);
        for (String name : new String[]{"logo", "sticker"}) {
            MediaInternal internal = new MediaInternal() {
                @Override
                public void reset() {
                    calls.add("reset " + name);
                }

                @Override
                public void detach() {
                    calls.add("detach " + name);
                }
            };
            builder.addMedia(new MediaObject() {
                @Override
                public MediaInternal getInternalObj() {
                    return internal;
                }
            });
        }

        builder.release();

        // Each call is tagged with its item's name, so this one list checks both which item was
        // called and the order across items.
        assertEquals(List.of("reset logo", "reset sticker", "detach logo", "detach sticker"), calls);
        assertFalse(builder.hasItems());
    }
}
