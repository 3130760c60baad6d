// Stand-in for the ad SDK's FullScreenContentCallback (the SDK cannot be had here).
package adapi;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}

    public void onAdFailedToShowFullScreenContent(AdError error) {}

    public void onAdShowedFullScreenContent() {}
}
