/*
 * A read-only view of a connected HttpURLConnection built by HttpRequest. getHeader returns null
 * for a header that is absent, and getInputStream throws IOException for error statuses such as
 * 404.
 */
package com.dranolor.toptodaytv.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpResponse {
    private final HttpURLConnection connection;

    /**
     * Package-private, because only HttpRequest in this package creates it from a connection it
     * has already opened.
     */
    HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }

    public String getHeader(String name) {
        return connection.getHeaderField(name);
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }
}
