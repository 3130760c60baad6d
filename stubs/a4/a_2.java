// Stand-in for the ad SDK's AdError under its obfuscated name (a4.a_2). The SDK cannot be had here.
package a4;

public class a_2 {
    public static final int ERROR_CODE_NO_FILL = 3;
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
