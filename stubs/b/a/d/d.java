/*
 * Stand-in for the support library's theme-keeping ContextThemeWrapper (obfuscated name b.a.d.d),
 * which no registry here serves: a framework ContextThemeWrapper that also answers, through a(),
 * the theme resource id it was made with.
 */
package b.a.d;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class d extends ContextThemeWrapper {
    private final int themeResId;

    public d(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    public int a() {
        return themeResId;
    }
}
