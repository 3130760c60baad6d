/*
 * Keeps InterstitialManager's static state in step with one ad's display: c marks the ad as shown,
 * while a and b both clear the cached ad and adShown, then notify the owner's listener with an
 * empty string and drop it.
 */
package app.util;

import a4.j_2;

public class AdShowCallback extends j_2 {
    public final InterstitialManager owner;

    public AdShowCallback(InterstitialManager owner) {
        this.owner = owner;
    }

    @Override
    public void c() {
        InterstitialManager.adShown = true;
    }

    @Override
    public void a() {
        InterstitialManager.interstitialAd = null;
        InterstitialManager.adShown = false;
        if (owner.listener != null) {
            owner.listener.onAdClosed("");
            owner.listener = null;
        }
    }

    @Override
    public void b(a4.a_2 adError) {
        InterstitialManager.interstitialAd = null;
        InterstitialManager.adShown = false;
        if (owner.listener != null) {
            owner.listener.onAdClosed("");
            owner.listener = null;
        }
    }
}
