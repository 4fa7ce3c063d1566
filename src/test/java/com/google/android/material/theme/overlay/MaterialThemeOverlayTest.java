/*
 * Exercises MaterialThemeOverlay.wrap under Robolectric: wrapping with an overlay, wrapping an
 * already themed context again, layering android:theme over the overlay, and an attribute set with
 * no overlay.
 */
package com.google.android.material.theme.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.resources.Attrs;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialThemeOverlayTest {

    /**
     * Reads android:colorBackground from the context's theme, 0 when unset, so two themes can be
     * compared by one resolved value.
     */
    private static int colorBackground(Context context) {
        TypedArray values = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int color = values.getColor(0, 0);
        values.recycle();
        return color;
    }

    @Test
    public void wrapsOnlyWithMaterialOverlay() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet dark = Robolectric.buildAttributeSet()
                .addAttribute(Attrs.materialThemeOverlay, "@android:style/ThemeOverlay.Material.Dark").build();
        Context darkContext = MaterialThemeOverlay.wrap(context, dark, 0, 0);
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, ((ContextThemeWrapper) darkContext).getThemeResId());
        // The wrapper's theme id already equals the overlay id, so wrap returns it as is instead
        // of nesting another wrapper.
        assertSame(darkContext, MaterialThemeOverlay.wrap(darkContext, dark, 0, 0));

        AttributeSet darkThenLight = Robolectric.buildAttributeSet()
                .addAttribute(Attrs.materialThemeOverlay, "@android:style/ThemeOverlay.Material.Dark")
                .addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Light").build();
        Context lightContext = MaterialThemeOverlay.wrap(context, darkThenLight, 0, 0);
        // The light android:theme is forced over the dark overlay, so the background differs from
        // the dark wrapper and matches a plain light wrapper.
        assertNotEquals(colorBackground(darkContext), colorBackground(lightContext));
        assertEquals(colorBackground(new ContextThemeWrapper(context, android.R.style.ThemeOverlay_Material_Light)), colorBackground(lightContext));

        // No materialThemeOverlay attribute resolves to 0, so the application context itself comes
        // back.
        assertSame(context, MaterialThemeOverlay.wrap(context, Robolectric.buildAttributeSet().build(), 0, 0));
    }
}
