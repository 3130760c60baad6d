// Stand-in for the ad SDK's LoadAdError under its obfuscated name (a4.k_2). The SDK cannot be had here.
package a4;

public class k_2 extends a_2 {
    public k_2(int code, String message) {
        super(code, message);
    }

    public static k_2 noFill() {
        return new k_2(ERROR_CODE_NO_FILL, "No fill.");
    }
}
