package config;

/**
 * Where the config server is reached (the Retrofit base URL; it must end in "/"). It points at this
 * machine; the system property "config.baseUrl" overrides it.
 */
public final class AdManager {
    public static String baseUrl = System.getProperty("config.baseUrl", "http://127.0.0.1:8765/");

    private AdManager() {}
}
