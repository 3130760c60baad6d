// Stand-in for the ad SDK's AdError under its obfuscated name (a4.a_2): the same class as adapi.AdError. The SDK cannot be had here.
package a4;

import adapi.AdError;

public class a_2 extends AdError {
    public a_2(int code, String message) {
        super(code, message);
    }
}
