/*
 * Keeps recently resolved URLs so that a later connection can be matched back to its full URL,
 * either by host or by address and port. resolveUri and resolveUrl record an entry stamped with
 * uptime since the configured base in microseconds (milliseconds times 1000). The find methods
 * mark and remove the first unused, earlier, matching entry, or return a host-based default when
 * none matches. evictExpired removes entries older than 120 seconds from the front of the list.
 */
package com.welvilio.urlcache;

import android.os.SystemClock;

import com.welvilio.core.AgentConfig;
import com.welvilio.logging.Logger;
import com.welvilio.logging.LoggerFactory;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetUrlCache {
	
	private static Logger logger = LoggerFactory.getLogger();

	/**
	 * Copy-on-write list, so the find methods can iterate and remove while other threads add.
	 * Entries stay in insertion order, oldest first.
	 */
	private CopyOnWriteArrayList<NetUrlEntry> urls = new CopyOnWriteArrayList<NetUrlEntry>();

	public static NetUrlCache getInstance() {
		return NetUrlCacheHolder.INSTANCE;
	}
	
	private synchronized void addUrl(NetUrlEntry entry) {
		logger.info("add NetUrl:" + entry);
		urls.add(entry);
	}

	/**
	 * Returns the host itself when nothing matches. A match needs an entry timestamp strictly
	 * earlier than the given one.
	 */
	public final String findUrl(String host, long timestamp) {
		String url = host;
		for (NetUrlEntry urlEntry : urls) {
			if (!urlEntry.isUsed() && timestamp > urlEntry.getTimestamp() && host.equals(urlEntry.getHost())) {
				urlEntry.markUsed(true);
				url = urlEntry.getUrl();
				urls.remove(urlEntry);
				break;
			}
		}
		return url;
	}

	public final String findUrlWithAddress(String host, String address, int port, long timestamp) {
		String url = host + ":" + port;
		for (NetUrlEntry urlEntry : urls) {
			if (urlEntry.isUsed()) {
				continue;
			}

			long period = timestamp - urlEntry.getTimestamp();

			// The window is 30 seconds in microseconds. An entry stamped 5,000,000 matches a call
			// at 20,000,000 (period 15,000,000) but not a call at 40,000,000.
			if ((period > 0L) && (period < 30000000L) && address.equals(urlEntry.getAddress())
					&& port == urlEntry.getPort()) {
				urlEntry.markUsed(true);
				url = urlEntry.getUrl();
				urls.remove(urlEntry);
				break;
			}
		}
		return url;
	}

	public final String resolveUri(URI uri) {
		long mts = SystemClock.uptimeMillis() - AgentConfig.getInstance().getUptimeBase();
		String host = "", address = "", url = "";
		int port = -1;
		try {
			url = uri.toString();
			host = uri.getHost();
			port = uri.getPort();
			// Fills in the default port by scheme, 443 for https and 80 otherwise, so entries
			// compare equal with the ports of actual connections.
			port = port == -1 ? (uri.getScheme().equals("https") ? 443 : 80) : port;
			// A lookup failure is only printed, leaving address empty, and the entry is still
			// added with whatever fields were already set.
			address = InetAddress.getByName(host).getHostAddress();
		} catch (Exception e) {
			e.printStackTrace();
		}
		NetUrlEntry entry = new NetUrlEntry(host, address, port, url, mts * 1000);
		addUrl(entry);
		return entry.getUrl();
	}

	/**
	 * Returns "" when toURI fails.
	 */
	public final String resolveUrl(URL url) {
		String ourl = "";
		try {
			ourl = resolveUri(url.toURI());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ourl;
	}
	
	/**
	 * 清理过期的URL
	 */
	public final synchronized void evictExpired() {
		try {
			long mts = 1000 * (SystemClock.uptimeMillis() - AgentConfig.getInstance().getUptimeBase());
			for (NetUrlEntry nue : urls) {
				// Relies on oldest-first order: it stops at the first entry younger than 120
				// seconds, and later entries are not examined.
				if (mts - nue.getTimestamp() > 120000000) {
					urls.remove(nue);
				} else {
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
