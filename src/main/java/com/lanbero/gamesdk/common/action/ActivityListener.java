/*
 * Callbacks mirroring an Activity's resume, pause, result, create, destroy and key events;
 * ActionCenter holds a shared list of implementations for callers to notify.
 */
package com.lanbero.gamesdk.common.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Activity 生命周期活动监听器接口
 */

@SuppressWarnings("unused")
public interface ActivityListener {

	public void onResume(Activity activity);

	public void onPause(Activity activity);

    public void onActivityResult(int requestCode, int responseCode, Intent data);

    public void onCreate(Bundle savedInstanceState);

    public void onDestroy();

    public boolean onKeyDown(int keyCode, KeyEvent event);

}
