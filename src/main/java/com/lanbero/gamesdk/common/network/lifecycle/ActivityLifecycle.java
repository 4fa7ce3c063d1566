/*
 * Holds the Activity given at construction in a final field, never replaced.
 */
package com.lanbero.gamesdk.common.network.lifecycle;

import android.app.Activity;

/**
 * 网络层绑定的 Activity
 */
public class ActivityLifecycle {

    private final Activity activity;

    public ActivityLifecycle(Activity activity) {
        this.activity = activity;
    }
}
