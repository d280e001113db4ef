/*
 * Sends plain HTTP GET requests with the Apache client, routed through the proxy that Android
 * reports for the device.
 */
package com.qihoopay.insdk.utils;

import android.content.Context;
import android.net.Proxy;

import java.io.IOException;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpUtils {

	/**
	 * A plain GET, through the device's proxy when Android reports one.
	 */
	public static HttpResponse get(Context context, String url) throws IOException {
		DefaultHttpClient client = new DefaultHttpClient();
		String proxyHost = Proxy.getDefaultHost();
		// Proxy.getDefaultHost returns null when no proxy is set, and the client then connects
		// directly to the URL's host.
		if (proxyHost != null) {
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY,
					new HttpHost(proxyHost, Proxy.getDefaultPort()));
		}
		return client.execute(new HttpGet(url));
	}
}
