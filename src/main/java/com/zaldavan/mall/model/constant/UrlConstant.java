package com.zaldavan.mall.model.constant;

public class UrlConstant {

    /**
     * Mutable: init and refreshHost overwrite it for every later reader.
     */
    public static String HOST_URL = "http://api-server.example/";

    public static final String QR_URL = "https://qr-server.example/";

    /**
     * The system property "api.host" names another host, e.g. a server on this machine.
     */
    public static void init() {
        HOST_URL = System.getProperty("api.host", "http://api-server.example/");

    }

    /**
     * The host is stored exactly as given, with no check; null is accepted.
     */
    public static void refreshHost(String host) {
        HOST_URL = host;
    }

}
