/*
 * Downloads an avatar into memory with 15-second connect and read timeouts, mapping every failure
 * to null so callers check a single value.
 */
package com.chinamobile.icloud.im.sync.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP of the contact sync: fetching the avatar a backed-up contact points at.
 */
public class HttpUtils {
	private static final int TIMEOUT_MS = 15000;

	/** The bytes at url, or null when it is empty, unreachable or answers other than 200. */
	public static byte[] downloadAvatar(String url) {
		if (url == null || url.length() == 0) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT_MS);
			conn.setReadTimeout(TIMEOUT_MS);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			in.close();
			// A 200 reply with an empty body also gives null, so a non-null result always holds at
			// least one byte.
			return out.size() == 0 ? null : out.toByteArray();
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
