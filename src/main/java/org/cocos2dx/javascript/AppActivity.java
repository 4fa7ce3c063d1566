/*
 * Launcher Activity that runs SdkHelper.init in onCreate and passes its lifecycle events, activity
 * results and key presses to the SdkManager singleton.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import app.sdk.SdkHelper;

import com.lanbero.gamesdk.common.SdkManager;

/**
 * 游戏启动页，把生命周期交给 SDK
 */
public class AppActivity extends Activity {

    public static boolean DEBUG = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SdkHelper.init(this);
        SdkManager.getInstance().onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SdkManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SdkManager.getInstance().onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SdkManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK sees the key first; super.onKeyDown, and with it default handling, runs only
        // when the SDK returns false.
        return SdkManager.getInstance().onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs before the SDK call here, as in every callback except onKeyDown.
        SdkManager.getInstance().onDestroy();
    }
}
