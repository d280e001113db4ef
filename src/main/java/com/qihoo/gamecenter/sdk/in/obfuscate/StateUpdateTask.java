/*
 * AsyncTask that sends saved usage parameters to a stats URL and clears them after an "ok" reply.
 * sendState merges "state_param_save_in" with "state_param_save_out" into one query string,
 * fetches it through HttpFetcher, and records send_time on success. A static lock makes sendState
 * run one call at a time across all instances.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class StateUpdateTask extends AsyncTask {

	private Context context;
	private static String logTag = "StateUpdateAsyncTask";

	private static Lock lock = new ReentrantLock();

	private HttpFetcher fetcher;

	public StateUpdateTask(Context context) {
		this.context = context;
		fetcher = new HttpFetcher(context);
	}

	private Boolean sendState() {
		lock.lock();
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this.context);
		try {
			// The setting defaults to true when missing, so sending stays on unless
			// "user_experience_key" was stored as false.
			if (pref.getBoolean("user_experience_key", true)) {
				String pIn = pref.getString("state_param_save_in", null);
				if (pIn != null) {
					LogUtil.debug("pIn = " + pIn);

					String pOut = pref.getString("state_param_save_out", null);
					StringBuilder builder = new StringBuilder(pIn);

					LogUtil.debug("pOut = " + pOut);

					if (pOut != null) {
						pOut = URLEncoder.encode(pOut, "UTF-8");
						// Example: pIn "a=1&module=x" with pOut "y" gives "a=1&module=x%7Cy". A
						// pIn of "a=1&module=" gives "a=1&module=y" with no divider. A pIn without
						// "&module=" also ends as "...&module=y".
						int modulePos = builder.lastIndexOf("&module=");
						if (modulePos != -1) {
							String temp = builder.substring(modulePos + "&module=".length());
							String divider = "";
							if (!TextUtils.isEmpty(temp)) {
								divider = URLEncoder.encode("|", "UTF-8");
							}
							builder.append(divider + pOut);
						} else {
							builder.append("&module=" + pOut);
						}
					}
					String param = builder.toString();
					LogUtil.debug("param = " + param);

					if (!TextUtils.isEmpty(param)) {

						String content = fetcher.fetch("http://stats.example/game/sdk.html?" + param);

						LogUtil.debug("url+param = http://stats.example/game/sdk.html?" + param);

						LogUtil.debug("content = " + content);

						// The reply is trimmed and compared case-insensitively. Any other reply,
						// or null from a failed fetch, leaves both saved parameters unchanged.
						if (content != null && content.trim().equalsIgnoreCase("ok")) {
							SharedPreferences.Editor editor = pref.edit();
							editor.putLong("send_time", System.currentTimeMillis());
							editor.putString("state_param_save_out", null);
							editor.putString("state_param_save_in", null);
							editor.commit();
						}
					}
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} finally {
			lock.unlock();
		}
		// Returns false whatever happened.
		return false;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return sendState();
	}
}
