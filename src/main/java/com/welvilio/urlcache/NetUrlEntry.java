/*
 * Holds one resolved URL with its host, address, port and timestamp, plus a used flag. markUsed
 * ignores its argument, so the flag can be set but never reset. getUrl returns "" in place of
 * null, so callers can use the result directly.
 */
package com.welvilio.urlcache;

public final class NetUrlEntry {
    private String host;

    private boolean used = false;

    private String address;

    private int port;

    private String url;

    private long timestamp;

    public NetUrlEntry(String host, String address, int port, String url,
			long timestamp) {
		this.host = host;
		this.address = address;
		this.port = port;
		this.url = url;
		this.timestamp = timestamp;
		this.used = false;
	}

	public final String getHost() {
        return this.host;
    }

    public final void markUsed(boolean used) {
        this.used = true;
    }

    public final String getAddress() {
        return this.address;
    }

    public final int getPort() {
        return this.port;
    }

    public final String getUrl() {
        return (this.url == null) ? "" : this.url;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean isUsed() {
        return this.used;
    }
}
