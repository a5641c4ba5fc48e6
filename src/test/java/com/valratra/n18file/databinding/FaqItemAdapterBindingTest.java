/*
 * Checks that the generated binding for faq_item_adapter points each field at the matching view of
 * an inflated layout. The layout is inflated against a FrameLayout without being attached to it.
 * The implementation is then built directly with the default binding component. Finally,
 * DataBindingUtil.bind on the same root must return that same binding rather than a new one.
 */
package com.valratra.n18file.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.valratra.n18file.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FaqItemAdapterBindingTest {
    @Test
    public void bindingFieldsAreTheViewsOfTheLayout() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.faq_item_adapter, new FrameLayout(RuntimeEnvironment.getApplication()), false);

        FaqItemAdapterBinding binding = new FaqItemAdapterBindingImpl(DataBindingUtil.getDefaultComponent(), root);

        assertSame(root, binding.getRoot());
        // The root view doubles as cardLayout, so the layout's root carries that id.
        assertSame(root, binding.cardLayout);
        assertSame(root.findViewById(R.id.llTitle), binding.llTitle);
        assertSame(root.findViewById(R.id.tv_lang_name), binding.tvLangName);
        assertSame(root.findViewById(R.id.imageArrow), binding.imageArrow);
        assertSame(root.findViewById(R.id.expanded_view), binding.expandedView);
        assertSame(root.findViewById(R.id.wb_description), binding.wbDescription);
        assertSame(binding, DataBindingUtil.bind(root));
    }
}
