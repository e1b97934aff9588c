package com.sollaren.graduationphotoeditor.network;

import retrofit2.Retrofit;

/**
 * Where the content server is. The base URL and the key are settings (the system properties
 * api.base.url and api.key); by default they point at the content server on this machine.
 */
public class APIClient {
    public static Retrofit retrofit;

    public static String getBaseURL() {
        return System.getProperty("api.base.url", "http://127.0.0.1:8089/");
    }

    public static String getKey() {
        return System.getProperty("api.key", "local-api-key");
    }
}
