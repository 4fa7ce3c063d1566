/*
 * Click handler that closes the owning WebBrowser activity by calling its finish method.
 */
package com.lanbero.gamesdk.common;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final WebBrowser browser;

    BackClickListener(WebBrowser browser) {
        this.browser = browser;
    }

    @Override
    public void onClick(View view) {
        browser.finish();
    }
}
