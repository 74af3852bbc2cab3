/*
 * Walks every field of the app's R.layout class and inflates each layout that the generated mapper
 * knows by its "layout/<name>_0" tag. It records a fault for any binding outside the project's
 * databinding package, any root that does not lead back to its binding, and any public view field
 * left null. A second test gives the mapper a root with no tag and then a root tagged for another
 * layout.
 */
package jp.normenia.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import host.Host;
import jp.normenia.android.ui.support.SupportAppContractActivity;

/**
 * Every bound layout, inflated through DataBindingUtil and the project's mappers, comes back as the project's own
 * BindingImpl with every view and include that its binding holds.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutTest {

    private static AppCompatActivity activity() {
        // a screen of the app hosts the layouts, so that a layout's Hilt fragment finds its component
        return Robolectric.buildActivity(SupportAppContractActivity.class).setup().get();
    }

    @Test
    public void everyBoundLayoutGivesItsBindingAllItsViewsAndIncludes() throws Exception {
        AppCompatActivity activity = activity();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        List<String> faults = new ArrayList<>();
        int bound = 0;
        for (Field layout : jp.normenia.android.R.layout.class.getFields()) {
            // A zero id is read as a layout with no binding, and the layout is skipped. For a
            // layout named shop_list_loading, the tag asked for is "layout/shop_list_loading_0".
            if (mapper.getLayoutId("layout/" + layout.getName() + "_0") == 0) {
                continue;
            }
            // Passing false leaves the inflated root out of the FrameLayout, which only lends its
            // layout parameters.
            ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(),
                    layout.getInt(null), new FrameLayout(activity), false);
            bound++;
            if (!binding.getClass().getName().startsWith("jp.normenia.android.ui.databinding.")
                    || DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                faults.add(layout.getName() + " -> " + binding.getClass().getName());
            }
            // The public view and include fields sit on the superclass of the BindingImpl, so the
            // fields read here are the ones that superclass declares.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && field.get(binding) == null) {
                    faults.add(layout.getName() + "." + field.getName());
                }
            }
        }
        // Adding or removing a bound layout changes this count, and this number must change with
        // it.
        assertEquals(112, bound);
        // Faults are gathered rather than asserted one by one, so a single run lists every broken
        // layout.
        assertTrue(faults.toString(), faults.isEmpty());
    }

    @Test
    public void aRootWithoutItsLayoutTagIsRefused() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View root = new View(activity());
        try {
            mapper.getDataBinder(null, root, R.layout.shop_list_loading);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // The root now carries another layout's tag. The mapper refuses it for shop_list_loading,
        // but for dialog_a01 it answers with null instead of throwing.
        root.setTag("layout/shop_list_load_failed_0");
        try {
            mapper.getDataBinder(null, root, R.layout.shop_list_loading);
            fail();
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("The tag for shop_list_loading is invalid"));
        }
        assertNull(mapper.getDataBinder(null, root, R.layout.dialog_a01));
    }

    @After
    public void endProcess() throws ReflectiveOperationException {
        Host.endProcess();
    }
}
