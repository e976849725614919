package api.util;

/**
 * The ad server's URLs. serverUrl is a setting: the SDK's caller points it at its ad server.
 */
public final class Endpoints {

    public static String serverUrl = "http://127.0.0.1:8080";

    public static String nextUrl() {
        return serverUrl + "/next";
    }

    public static String playerErrorReportUrl() {
        return serverUrl + "/player-error";
    }
}
