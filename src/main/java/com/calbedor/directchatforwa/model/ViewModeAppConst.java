package com.calbedor.directchatforwa.model;

/**
 * The app's settings from the config server ("appInfo"), kept as JSON in prefs MyAdsPrefs/app_details
 * and parsed back with Gson. Every value is a string; the numeric ones are parsed by their readers.
 */
public class ViewModeAppConst {
    /** Show an interstitial on every n-th gated tap. */
    private String intervalCount;
    /** "1" sends a first start through the how-to screens. */
    private String oneFlag;
    /** "1" places native ads, any other value banners. */
    private String adFrequency;
    /** Start route: 2 and above Start1Activity, 1 StartActivity, 0 MainActivity. */
    private String refreshRate;
    /** "1" allows the app-open ad. */
    private String skipFlag;
    /** "1" turns ads on. */
    private String adsStatus;
    private String adUnitId;
    private String appOpenId;
    private String interstitialId;
    private String privacyUrl;

    public String getIntervalCount() {
        return intervalCount;
    }

    public String getOneFlag() {
        return oneFlag;
    }

    public String getAdFrequency() {
        return adFrequency;
    }

    public String getRefreshRate() {
        return refreshRate;
    }

    public String getSkipFlag() {
        return skipFlag;
    }

    public String getAdsStatus() {
        return adsStatus;
    }

    /** The same ads flag, under the name the interstitial code reads. */
    public String getAdStatus() {
        return adsStatus;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public String getInterstitialId() {
        return interstitialId;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    /** The same privacy policy address, under the name the start screen reads. */
    public String getUrl() {
        return privacyUrl;
    }
}
