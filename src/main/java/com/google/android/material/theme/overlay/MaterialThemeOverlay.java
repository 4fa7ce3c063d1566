/*
 * Wraps a view's Context so the theme overlay named by the materialThemeOverlay attribute applies,
 * then layers any android:theme or app theme attribute on top. wrap resolves the overlay from the
 * attribute set, the default style attribute and the default style resource. A zero id, or a
 * context already themed with that same id, comes back unchanged, so wrapping twice does not nest
 * wrappers.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.Attrs;

public class MaterialThemeOverlay {
  private static final int[] ANDROID_THEME_OVERLAY_ATTRS = {android.R.attr.theme, Attrs.theme};
  private static final int[] MATERIAL_THEME_OVERLAY_ATTR = {Attrs.materialThemeOverlay};

  private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attributeSet) {
    TypedArray obtainStyledAttributes =
        context.obtainStyledAttributes(attributeSet, ANDROID_THEME_OVERLAY_ATTRS);
    int androidThemeId = obtainStyledAttributes.getResourceId(0, 0);
    int appThemeId = obtainStyledAttributes.getResourceId(1, 0);
    obtainStyledAttributes.recycle();
    // android:theme wins when both are set; with neither set the result is 0, which wrap treats as
    // nothing to layer.
    if (androidThemeId != 0) {
      return androidThemeId;
    }
    return appThemeId;
  }

  // Wraps the context with the material theme overlay unless it is missing or already applied.
  public static Context wrap(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    int materialOverlay =
        obtainMaterialThemeOverlayId(context, attributeSet, defStyleAttr, defStyleRes);
    boolean alreadyThemed =
        (context instanceof ContextThemeWrapper)
            && ((ContextThemeWrapper) context).getThemeResId() == materialOverlay;
    if (materialOverlay == 0 || alreadyThemed) {
      return context;
    }
    ContextThemeWrapper themedContext = new ContextThemeWrapper(context, materialOverlay);
    int themeOverlayAttr = obtainAndroidThemeOverlayId(context, attributeSet);
    if (themeOverlayAttr != 0) {
      // force=true lets the view's own theme attribute override values the material overlay
      // already set; the test shows a dark overlay plus a light android:theme gives the light
      // background.
      themedContext.getTheme().applyStyle(themeOverlayAttr, true);
    }
    return themedContext;
  }

  private static int obtainMaterialThemeOverlayId(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    TypedArray obtainStyledAttributes =
        context.obtainStyledAttributes(
            attributeSet, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
    int resourceId = obtainStyledAttributes.getResourceId(0, 0);
    obtainStyledAttributes.recycle();
    return resourceId;
  }
}
