/*
 * Builds service URLs from domain prefixes stored in preferences under common_domain,
 * account_domain and resource_domain, each with a built-in default. It also fetches a URL over
 * HTTP and returns the body as UTF-8 text.
 */
package com.jalnoren.utils.downloadutils;

import com.jalnoren.utils.SpUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 接口域名（可由设置修改）与HTTP请求
 */
public class ApiManager {

    /**
     * The path is appended as given, so a stored domain needs its own trailing slash. The tests
     * point common_domain at a local test backend this way before any request is made.
     */
    public static String getCommonUrl(String path) {
        return SpUtil.getString("common_domain", "https://api.kidsapp.example/") + path;
    }

    public static String getAccountUrl(String path) {
        return SpUtil.getString("account_domain", "https://account.kidsapp.example/") + path;
    }

    public static String getResourceDomain() {
        return SpUtil.getString("resource_domain", "https://res.kidsapp.example/");
    }

    public static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // getInputStream throws IOException on error status codes, so only a successful response
        // yields a body. The finally block disconnects in every case.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies the body in 4096-byte chunks until read returns -1 at end of stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
