// Stand-in for the ad SDK's AdRequest under the obfuscated name the interstitial code uses (a4.e_2;
// a4.e_2.a_2 is its Builder). The SDK cannot be had here; no request is ever sent.
package a4;

public class e_2 {
    public e_2(a_2 builder) {}

    /** AdRequest.Builder. */
    public static class a_2 {
        public e_2 build() {
            return new e_2(this);
        }
    }
}
