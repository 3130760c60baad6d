// Stand-in for the ad SDK's OnInitializationCompleteListener (the SDK cannot be had here).
package adsinit;

public interface OnInitCompleteListener {
    void onInitComplete(InitializationStatus status);
}
