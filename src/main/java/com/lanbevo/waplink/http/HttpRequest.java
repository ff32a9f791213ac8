/*
 * Wraps a single lazily opened HttpURLConnection in a chainable builder. get and post only parse
 * the URL; the connection opens on the first call that needs it, and headers and timeouts are
 * applied to it then. Form fields build up in a buffer. The first call to code(), made directly or
 * through ok, body or receive, writes that buffer as the request body exactly once and then reads
 * the status. Reading chooses the normal or error stream by status, can unwrap gzip, and copies
 * the bytes into a string or a file. Every IOException reaches callers as the unchecked
 * HttpRequestException.
 */
package com.lanbevo.waplink.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * 简单的 HTTP 请求（用法同 kevinsawicki 的 http-request）：
 * <pre>
 * HttpRequest request = HttpRequest.post(url);
 * request.contentType("application/x-www-form-urlencoded;charset=utf-8");
 * request.form("name", value);
 * if (request.ok()) body = request.body();
 * </pre>
 * 连接在第一次需要时打开；读写失败抛出 {@link HttpRequestException}（包着 IOException）。
 */
public class HttpRequest {

    private static final String CHARSET_UTF8 = "UTF-8";

    /** 请求失败：包着原始的 IOException */
    public static class HttpRequestException extends RuntimeException {

        /**
         * Only IOExceptions are wrapped, so the narrowed getCause cast below always succeeds.
         */
        public HttpRequestException(IOException cause) {
            super(cause);
        }

        @Override
        public IOException getCause() {
            return (IOException) super.getCause();
        }
    }

    private final URL url;
    private final String method;
    /**
     * Null until getConnection first runs; after that the same connection serves the whole
     * request.
     */
    private HttpURLConnection connection;

    /**
     * URL-encoded pairs joined by '&'. Whatever is here when code() first runs becomes the body.
     */
    private final StringBuilder form = new StringBuilder();
    /**
     * Set by the first code() call, so later calls from ok, body or receive do not write the form
     * a second time.
     */
    private boolean sent;
    private boolean uncompress;

    public HttpRequest(CharSequence url, String method) throws HttpRequestException {
        try {
            this.url = new URL(url.toString());
        } catch (MalformedURLException e) {
            throw new HttpRequestException(e);
        }
        this.method = method;
    }

    public static HttpRequest get(CharSequence url) throws HttpRequestException {
        return new HttpRequest(url, "GET");
    }

    public static HttpRequest post(CharSequence url) throws HttpRequestException {
        return new HttpRequest(url, "POST");
    }

    /**
     * Opening the connection does not connect yet. Setters can still change headers and timeouts
     * until code() sends the request.
     */
    private HttpURLConnection getConnection() throws HttpRequestException {
        if (connection == null) {
            try {
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod(method);
            } catch (IOException e) {
                throw new HttpRequestException(e);
            }
        }
        return connection;
    }

    /**
     * 这个请求不校验服务器证书（只对 https 有效）
     */
    public HttpRequest trustAllCerts() throws HttpRequestException {
        HttpURLConnection conn = getConnection();
        if (conn instanceof HttpsURLConnection) {
            TrustManager[] trustAll = new TrustManager[]{new X509TrustManager() {
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }
            }};
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(null, trustAll, new SecureRandom());
                ((HttpsURLConnection) conn).setSSLSocketFactory(context.getSocketFactory());
            } catch (GeneralSecurityException e) {
                throw new HttpRequestException(new IOException("Security exception configuring SSL context", e));
            }
        }
        return this;
    }

    /**
     * 这个请求不校验服务器主机名（只对 https 有效）
     */
    public HttpRequest trustAllHosts() throws HttpRequestException {
        HttpURLConnection conn = getConnection();
        if (conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return true;
                }
            });
        }
        return this;
    }

    /**
     * Must be called before code(). HttpURLConnection rejects request properties once it has
     * connected.
     */
    public HttpRequest contentType(String contentType) throws HttpRequestException {
        getConnection().setRequestProperty("Content-Type", contentType);
        return this;
    }

    /**
     * Milliseconds. Like readTimeout, this only takes effect if set before code().
     */
    public HttpRequest connectTimeout(int timeout) throws HttpRequestException {
        getConnection().setConnectTimeout(timeout);
        return this;
    }

    public HttpRequest readTimeout(int timeout) throws HttpRequestException {
        getConnection().setReadTimeout(timeout);
        return this;
    }

    /**
     * 添加一个表单项（UTF-8 URL 编码），请求发出时写入请求体
     */
    public HttpRequest form(Object name, Object value) throws HttpRequestException {
        try {
            // Adds a separator before every pair except the first. For example, form("a", 1) then
            // form("b", null) builds "a=1&b=".
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(String.valueOf(name), CHARSET_UTF8)).append('=');
            // A null value still adds the name with an empty value, as in "b=".
            if (value != null) {
                form.append(URLEncoder.encode(String.valueOf(value), CHARSET_UTF8));
            }
        } catch (UnsupportedEncodingException e) {
            throw new HttpRequestException(e);
        }
        return this;
    }

    /**
     * 读响应时是否解开 gzip 压缩的内容
     */
    public HttpRequest uncompress(boolean uncompress) {
        // Off by default. When off, gzip bytes are passed on without being decompressed.
        this.uncompress = uncompress;
        return this;
    }

    /**
     * 发出请求（写入表单）并返回响应码
     */
    public int code() throws HttpRequestException {
        HttpURLConnection conn = getConnection();
        try {
            if (!sent) {
                sent = true;
                if (form.length() > 0) {
                    // setDoOutput must come before getOutputStream. A body is written only when at
                    // least one form field was added.
                    conn.setDoOutput(true);
                    OutputStream out = conn.getOutputStream();
                    try {
                        out.write(form.toString().getBytes(CHARSET_UTF8));
                    } finally {
                        out.close();
                    }
                }
            }
            // Every call returns this status. Only the first call sends anything.
            return conn.getResponseCode();
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * 响应码是否为 200
     */
    public boolean ok() throws HttpRequestException {
        return code() == HttpURLConnection.HTTP_OK;
    }

    /**
     * Statuses below 400 read the normal stream, and 400 and above read the error stream. This way
     * a body is still returned for a 404 or 500.
     */
    private InputStream stream() throws HttpRequestException {
        HttpURLConnection conn = getConnection();
        try {
            InputStream in = code() < HttpURLConnection.HTTP_BAD_REQUEST ? conn.getInputStream() : conn.getErrorStream();
            // getErrorStream can return null, for example when an error response has no body. This
            // is reported as an IOException.
            if (in == null) {
                throw new IOException("no response body");
            }
            // Decompresses only when the caller asked for it and the server marked the content as
            // gzip.
            if (uncompress && "gzip".equalsIgnoreCase(conn.getContentEncoding())) {
                in = new GZIPInputStream(in);
            }
            return in;
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * 响应体文本（按响应头的字符集，默认 UTF-8）
     */
    public String body() throws HttpRequestException {
        // Reads the whole response into memory before decoding it.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(stream(), out);
        try {
            return out.toString(charset());
        } catch (UnsupportedEncodingException e) {
            throw new HttpRequestException(e);
        }
    }

    /**
     * 把响应体写入文件
     */
    public HttpRequest receive(File file) throws HttpRequestException {
        try {
            // copy closes both streams, so the file is closed even when the read fails.
            copy(stream(), new FileOutputStream(file));
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
        return this;
    }

    /**
     * Takes the charset parameter from Content-Type and strips quotes. For example, 'text/html;
     * charset="GBK"' gives GBK. If the header or parameter is missing, UTF-8 is used.
     */
    private String charset() {
        String type = getConnection().getContentType();
        if (type != null) {
            for (String part : type.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring("charset=".length()).replace("\"", "");
                }
            }
        }
        return CHARSET_UTF8;
    }

    /**
     * Copies in blocks of 8 KB until the end of the stream. Both streams are closed in finally,
     * whether the copy succeeds or fails.
     */
    private static void copy(InputStream in, OutputStream out) throws HttpRequestException {
        byte[] buffer = new byte[8192];
        try {
            try {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // If in.close() throws, out.close() is skipped.
                in.close();
                out.close();
            }
        } catch (IOException e) {
            throw new HttpRequestException(e);
        }
    }
}
