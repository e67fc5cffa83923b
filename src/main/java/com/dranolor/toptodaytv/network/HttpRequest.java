/*
 * Each head() or get() call opens a new HttpURLConnection on the stored URL, sets the method,
 * connects, and returns the open connection wrapped in an HttpResponse for the caller to read.
 */
package com.dranolor.toptodaytv.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A plain HEAD or GET on HttpURLConnection.
 */
public class HttpRequest {
    private final URL url;

    public HttpRequest(URL url) {
        this.url = url;
    }

    public HttpResponse head() throws IOException {
        return open("HEAD");
    }

    public HttpResponse get() throws IOException {
        return open("GET");
    }

    private HttpResponse open(String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        // connect() throws IOException on a network failure; an HTTP error status does not throw
        // at this point.
        connection.connect();
        return new HttpResponse(connection);
    }
}
