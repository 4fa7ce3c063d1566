/*
 * Opens WebBrowser with a url extra and checks the WebView load, the title shown after a page
 * finishes, back-key navigation inside the WebView, and that the back image closes the screen.
 */
package com.lanbero.gamesdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebBrowserTest {

    @Test
    public void opensUrlShowsTitleAndNavigatesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowser.class)
                .putExtra("url", "https://sdk.example/user-agreement/");
        WebBrowser browser = Robolectric.buildActivity(WebBrowser.class, intent).setup().get();
        WebView webView = browser.findViewById(ResourceIds.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://sdk.example/user-agreement/", shadow.getLastLoadedUrl());

        shadow.pushEntryToHistory("User agreement");
        // ShadowWebView loads nothing itself, so onPageFinished is called by hand after pushing a
        // history entry that carries the title.
        shadow.getWebViewClient().onPageFinished(webView, "https://sdk.example/user-agreement/");
        assertEquals("User agreement", ((TextView) browser.findViewById(ResourceIds.titleText)).getText().toString());

        // With history to return to, the back key is handled by a single goBack call.
        shadow.setCanGoBack(true);
        assertTrue(browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadow.getGoBackInvocations());

        View back = browser.findViewById(ResourceIds.backImg);
        assertEquals(View.VISIBLE, back.getVisibility());
        // Clicking the visible back image finishes the activity.
        back.performClick();
        assertTrue(browser.isFinishing());
    }
}
