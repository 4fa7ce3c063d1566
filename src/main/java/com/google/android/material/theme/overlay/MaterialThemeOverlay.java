package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import app.resources.Attrs;

public class MaterialThemeOverlay {
  private static final int[] a = {android.R.attr.theme, Attrs.theme};
  private static final int[] b = {Attrs.materialThemeOverlay};

  private static int a(Context context, AttributeSet attributeSet) {
    TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, a);
    int resourceId = obtainStyledAttributes.getResourceId(0, 0);
    int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
    obtainStyledAttributes.recycle();
    if (resourceId != 0) {
      return resourceId;
    }
    return resourceId2;
  }

  // Wraps the context with the material theme overlay unless it is missing or already applied.
  public static Context wrap(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    int materialOverlay = b(context, attributeSet, defStyleAttr, defStyleRes);
    boolean alreadyThemed =
        (context instanceof ContextThemeWrapper)
            && ((ContextThemeWrapper) context).getThemeResId() == materialOverlay;
    if (materialOverlay == 0 || alreadyThemed) {
      return context;
    }
    ContextThemeWrapper themedContext = new ContextThemeWrapper(context, materialOverlay);
    int themeOverlayAttr = a(context, attributeSet);
    if (themeOverlayAttr != 0) {
      themedContext.getTheme().applyStyle(themeOverlayAttr, true);
    }
    return themedContext;
  }

  private static int b(
      Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
    TypedArray obtainStyledAttributes =
        context.obtainStyledAttributes(attributeSet, b, defStyleAttr, defStyleRes);
    int resourceId = obtainStyledAttributes.getResourceId(0, 0);
    obtainStyledAttributes.recycle();
    return resourceId;
  }
}
