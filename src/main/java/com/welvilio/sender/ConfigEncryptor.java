/*
 * Posts the request bytes once per call through HttpURLConnection and buffers the whole reply in
 * memory. A status other than 200, an I/O failure, or a URL that does not open an HTTP connection
 * all give null, so callers need only a null check. The connection is always disconnected in
 * finally.
 */
package com.welvilio.sender;

import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends a config request (plain JSON) to the config URL and returns the answer's body, or null.
 * The request has no cipher of its own: it is protected by the transport (the config URL is
 * https).
 */
final class ConfigEncryptor {

    private static final Logger log = LoggerFactory.getLogger();
    private static final int TIMEOUT_MS = 15000;

    private final String configUrl;

    ConfigEncryptor(String configUrl) {
        this.configUrl = configUrl;
    }

    byte[] send(byte[] request) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(configUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            // Fixed-length streaming sends Content-Length up front instead of buffering the body,
            // and it requires exactly request.length bytes to be written.
            connection.setFixedLengthStreamingMode(request.length);
            OutputStream out = connection.getOutputStream();
            out.write(request);
            out.close();
            int code = connection.getResponseCode();
            // Only 200 counts as success; 204 or any other 2xx status also gives null.
            if (code != HttpURLConnection.HTTP_OK) {
                log.logError("Config request answered " + code);
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                body.write(buf, 0, n);
            }
            in.close();
            return body.toByteArray();
        } catch (IOException | ClassCastException e) {
            log.error("BRSDK-Config", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
