/*
 * Callback that, when an ad show ends, calls screenOpenWhenAsk on the activity from
 * SplashActivity.getWelcomeAct and ignores any exception.
 */
package com.calbedor.directchatforwa;

import appopen.AppOpenAd;

import com.calbedor.directchatforwa.mydts.SplashActivity;

public class WelcomeScreenCallback implements MyAppRepeater.Callback {
    public WelcomeScreenCallback(AppOpenAd.LoadCallback callback) {
    }

    @Override
    public void onComplete() {
        try {
            SplashActivity.getWelcomeAct().screenOpenWhenAsk();
        } catch (Exception ignored) {}
    }
}
