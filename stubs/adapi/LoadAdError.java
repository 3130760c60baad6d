// Stand-in for the ad SDK's LoadAdError (the SDK cannot be had here): every load ends with "no fill".
package adapi;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.");
    }
}
