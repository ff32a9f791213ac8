/*
 * Sends one request body to the configured base URL with OkHttp and returns the answer parsed as a
 * JSON object. It throws for any status outside 200-299 or a body that is not JSON. One
 * OkHttpClient with fixed timeouts is reused for every post through this instance.
 */
package com.pelvofen.httpclient.client;

import android.util.Log;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Posts one JSON object to the server and reads the JSON answer. With files the post is a
 * multipart form: the object in the part "json", the files in the parts "file0", "file1" ...
 */
public class HttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");

    private final HttpConfig config;
    private final OkHttpClient client = new OkHttpClient();

    public HttpClient(HttpConfig config) {
        this.config = config;
        // Connecting may take up to 20 seconds and each read may wait up to 30 before the call
        // fails with an IOException.
        client.setConnectTimeout(20, TimeUnit.SECONDS);
        client.setReadTimeout(30, TimeUnit.SECONDS);
    }

    public HttpConfig getConfig() {
        return config;
    }

    public String getUrl() {
        return config.getBaseUrl();
    }

    public JSONObject post(JSONObject body, List<File> files) throws IOException, JSONException {
        RequestBody requestBody;
        // Null and empty lists both give a plain JSON body, so a file request with no files posts
        // exactly like an ordinary one.
        if (files == null || files.isEmpty()) {
            requestBody = RequestBody.create(JSON, body.toString());
        } else {
            MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM)
                    .addFormDataPart("json", body.toString());
            for (int i = 0; i < files.size(); i++) {
                File file = files.get(i);
                // Part names follow list order: two files give file0 and file1, each sent under
                // its own file name.
                multipart.addFormDataPart("file" + i, file.getName(), RequestBody.create(OCTET, file));
            }
            requestBody = multipart.build();
        }
        if (HttpConstants.DEBUG) {
            Log.v("HttpClient", getUrl() + " <- " + body);
        }
        Response response = client.newCall(new Request.Builder().url(getUrl()).post(requestBody).build()).execute();
        if (!response.isSuccessful()) {
            // The status code goes into the message, but AppHttpRequest reports every such failure
            // as a connection failure.
            throw new IOException("HTTP " + response.code());
        }
        String text = response.body().string();
        if (HttpConstants.DEBUG) {
            Log.v("HttpClient", getUrl() + " -> " + text);
        }
        return new JSONObject(text);
    }
}
