/*
 * Inflates every listed layout through DataBindingUtil and checks the generated binding class
 * names, which are derived from each resource entry name. It also checks DataBinderMapperImpl's
 * tag-to-layout lookup and its refusals: an untagged view, a tag for a different layout, and
 * decibel_layout, which has no binding.
 */
package com.ralmero.big;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private static final int[] LAYOUTS = {R.layout.activity_bitmap_enlarge, R.layout.activity_compass,
            R.layout.activity_decibel, R.layout.activity_launcher, R.layout.activity_main, R.layout.activity_text_show,
            R.layout.activity_to_text, R.layout.activity_vip, R.layout.activity_vip_pay,
            R.layout.activity_voice_translate, R.layout.activity_zoom_in, R.layout.fra_main_my, R.layout.fra_main_one,
            R.layout.fra_main_two};

    @Test
    public void everyLayoutBindsToItsImplAndWrongTagsAreRefused() {
        // Wraps the application in an AppCompat theme, so layouts using AppCompat attributes can
        // inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapper mapper = new DataBinderMapperImpl();
        for (int id : LAYOUTS) {
            String name = context.getResources().getResourceEntryName(id);
            StringBuilder type = new StringBuilder();
            // Turns snake case into Pascal case, so "fra_main_my" becomes "FraMainMy" and the
            // expected classes are FraMainMyBindingImpl extending FraMainMyBinding.
            for (String word : name.split("_")) {
                type.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertEquals(type + "BindingImpl", binding.getClass().getSimpleName());
            assertEquals(type + "Binding", binding.getClass().getSuperclass().getSimpleName());
            // The tag "layout/<name>_0" must map back to the same layout id; the entry name is the
            // failure message.
            assertEquals(name, id, mapper.getLayoutId("layout/" + name + "_0"));
        }
        // A tag the mapper does not know maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/decibel_layout_0"));

        View view = new View(context);
        try {
            // A view without a tag is refused with a RuntimeException carrying this message.
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        view.setTag("layout/activity_main_0");
        try {
            // A tag for activity_main used with the activity_compass id is refused, and the
            // message names the expected layout.
            mapper.getDataBinder(null, view, R.layout.activity_compass);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("activity_compass"));
        }
        // For a layout with no binding, the mapper returns null instead of throwing, even when the
        // tag does not match.
        assertNull(mapper.getDataBinder(null, view, R.layout.decibel_layout));
    }
}
