// Stand-in for the ad SDK's InterstitialAdLoadCallback under its obfuscated name (l4.b_2):
// b(Object) = loaded, a(LoadAdError) = failed. The SDK cannot be had here.
package l4;

import a4.k_2;

public abstract class b_2 {
    public void b(Object loadedAd) {}

    public void a(k_2 loadAdError) {}
}
