/*
 * Performs an HTTP GET through HttpUtils and turns the response into a string. fetch hands the
 * response to readResponseBody, which reads the body with readStream only when the status is 200.
 * Failures never propagate: a non-200 status or a thrown exception yields null, and a read error
 * yields whatever text was read before it.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import android.content.Context;

import com.qihoopay.insdk.interfaces.HttpCallback;
import com.qihoopay.insdk.utils.HttpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;

public final class HttpFetcher {
	private final int	modeGet		= 0;			// get方式访问网络
	private final int	modePost	= 1;			// post方式访问网络

	/**
	 * Package-visible so ProUpgrader.clearCaches can null it; nothing in this class reads it.
	 */
	HttpCallback callback;
	private Context context;

	public HttpFetcher(Context context) {
		this.context = context;
	}
	/**
	 * 读取InputStream流,主要用于从http返回流中读取内容
	 */
	private static String readStream(InputStream in) {
		// readLine drops line terminators, so a body of "ok\r\n" comes back as "ok" and multi-line
		// bodies are joined without newlines. The reader decodes with the platform default
		// charset.
		BufferedReader bufReader = new BufferedReader(
				new InputStreamReader(in));
		StringBuilder builder = new StringBuilder();

		String line = null;
		try {
			while ((line = bufReader.readLine()) != null) {
				builder.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return builder.toString();
	}
	private static String readResponseBody(HttpResponse res) {
		String body = null;
		int status = res.getStatusLine().getStatusCode();
		LogUtil.debug("http status:" + status);
		if (status == HttpStatus.SC_OK) {

			try {
				body = readStream(res.getEntity().getContent());
				LogUtil.debug("response : " + body);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			return null;
		}
		return body;
	}
	
	public final String fetch(String geturl){
		String result = null;
		try {
			HttpResponse response = HttpUtils.get(context, geturl);
			result = readResponseBody(response);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
