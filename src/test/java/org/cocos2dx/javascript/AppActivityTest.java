/*
 * Robolectric tests that launch AppActivity and check what reaches the SDK layer: SdkManager
 * holding the activity and the helper's config, a class-path plug-in handling a dispatched event,
 * deep-link URIs split into intent params, permission requests reaching Android, and
 * ActivityListeners seeing lifecycle calls in order. Listeners go into the shared ActionCenter
 * singleton, so they are removed after each test.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import app.sdk.SdkHelper;

import com.lanbero.gamesdk.common.SdkManager;
import com.lanbero.gamesdk.common.action.ActionCenter;
import com.lanbero.gamesdk.common.action.ActionEvent;
import com.lanbero.gamesdk.common.action.ActivityListener;
import com.lanbero.gamesdk.common.config.SdkConfig;
import com.lanbero.htlog.LogActionResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Both listeners append to this one list, so the final list shows the order in which their
     * callbacks ran.
     */
    private final List<String> calls = new ArrayList<>();
    private final ActivityListener listener = new ActivityListener() {
        public void onResume(Activity activity) { calls.add("resume"); }
        public void onPause(Activity activity) { calls.add("pause"); }
        public void onActivityResult(int requestCode, int responseCode, Intent data) { calls.add("result " + requestCode); }
        public void onCreate(Bundle savedInstanceState) { calls.add("create"); }
        public void onDestroy() { calls.add("destroy"); }
        public boolean onKeyDown(int keyCode, KeyEvent event) { calls.add("key " + keyCode); return true; }
    };
    /**
     * Returns false from onKeyDown, unlike listener, and is added first; the expected order "pass"
     * then "key" shows that declining the key does not stop the next listener from seeing it.
     */
    private final ActivityListener keyPasser = new ActivityListener() {
        public void onResume(Activity activity) { }
        public void onPause(Activity activity) { }
        public void onActivityResult(int requestCode, int responseCode, Intent data) { }
        public void onCreate(Bundle savedInstanceState) { }
        public void onDestroy() { }
        public boolean onKeyDown(int keyCode, KeyEvent event) { calls.add("pass " + keyCode); return false; }
    };

    @After
    public void removeListener() {
        // Without this removal the singleton would keep both listeners, and later tests would
        // record into a stale calls list.
        ActionCenter.getInstance().getListeners().remove(keyPasser);
        ActionCenter.getInstance().getListeners().remove(listener);
    }

    @Test
    public void startRunsSdkInitWithHelperConfig() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        assertSame(activity, SdkManager.getInstance().getActivity());
        SdkConfig config = SdkManager.getInstance().getConfig();
        assertEquals("pcdr-app", config.channelId);
        assertEquals("YOUR_SDK_APP_ID", config.sdkAppId);
        assertTrue(config.logEnabled && config.logFileEnabled && config.oaidEnabled);
    }

    @Test
    public void classPathPluginIsLoadedAndStaysUsable() {
        Robolectric.setupActivity(AppActivity.class);
        // The event name matches the "log-event" name that LogActionResponse registers under in
        // its constructor.
        SdkManager.getInstance().dispatchAction(new ActionEvent("log-event", 0, null));
        assertEquals(1, LogActionResponse.handled);
    }

    @Test
    public void intentParamsFromDeepLink() {
        // Expected split: scheme "game" becomes protocol, "open.example" the host, 8080 the port
        // as a string, "/room/join" the path, and each query pair (id=42, from=share) its own key.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open.example:8080/room/join?id=42&from=share"));
        Robolectric.buildActivity(AppActivity.class, intent).setup();
        HashMap<String, String> params = SdkHelper.getIntentParams();
        assertEquals("game", params.get("protocol"));
        assertEquals("open.example", params.get("host"));
        assertEquals("8080", params.get("port"));
        assertEquals("/room/join", params.get("path"));
        assertEquals("42", params.get("id"));
        assertEquals("share", params.get("from"));

        // A second launch with no data URI must replace, not merge: the map ends with two entries,
        // one of them dataString, and no protocol left from the first launch.
        Robolectric.setupActivity(AppActivity.class);
        params = SdkHelper.getIntentParams();
        assertEquals(2, params.size());
        assertNull(params.get("protocol"));
        assertTrue(params.containsKey("dataString"));
    }

    @Test
    public void requestPermissionsReachesAndroid() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        SdkHelper.requestPermissions(permissions, null);
        // Robolectric's shadow records the last request, so this checks the array actually passed
        // to Android.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(permissions, request.requestedPermissions);
    }

    @Test
    public void listenerGetsLifecycle() {
        ActionCenter.getInstance().getListeners().add(keyPasser);
        ActionCenter.getInstance().getListeners().add(listener);
        // setup() runs create, start and resume, then pause() adds pause, giving the first three
        // recorded calls before the manual ones below.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().pause().get();
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        // True here comes from listener, since keyPasser returns false.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        activity.onDestroy();
        assertEquals(List.of("create", "resume", "pause", "result 7",
                "pass " + KeyEvent.KEYCODE_VOLUME_UP, "key " + KeyEvent.KEYCODE_VOLUME_UP, "destroy"), calls);

        // Built but never set up; handing it to SdkManager.onResume shows that a resume replaces
        // the activity the manager holds.
        Activity other = Robolectric.buildActivity(Activity.class).get();
        SdkManager.getInstance().onResume(other);
        assertSame(other, SdkManager.getInstance().getActivity());
    }
}
