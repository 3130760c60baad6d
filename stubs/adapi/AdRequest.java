// Stand-in for the ad SDK's AdRequest (the SDK cannot be had here; no request is ever sent).
package adapi;

public class AdRequest {
    public AdRequest(Builder builder) {}

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
