package data;

import com.calbedor.directchatforwa.model.ViewModeAppConst;
import com.google.gson.JsonElement;

/**
 * The config server's answer for this package (POST api.php): the app settings and the ads list (kept
 * as JSON as it came).
 */
public class PkgResponse {
    private ViewModeAppConst appInfo;
    private JsonElement ads;

    public ViewModeAppConst getAppInfo() {
        return appInfo;
    }

    public JsonElement getAds() {
        return ads;
    }
}
