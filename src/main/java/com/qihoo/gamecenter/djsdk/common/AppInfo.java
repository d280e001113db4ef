/*
 * Reads the app ID, app key and private key from the manifest meta-data and resolves the app's
 * distribution channel. The channel is looked up first in a per-process cache, then in
 * SharedPreferences, then in the APK file through Reader.loadChannel. A channel read from the APK
 * is saved to SharedPreferences so later launches skip the file read. Empty channels and channels
 * starting with "qch_default" are reported as "default".
 */
package com.qihoo.gamecenter.djsdk.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.qihoo.channel.Reader;

public class AppInfo {
	private static final String TAG = "AppInfo";
	
	private static final String META_APPID = "QHOPENSDK_APPID";
	private static final String META_APPKEY = "QHOPENSDK_APPKEY";
	private static final String META_PRIVATEKEY = "QHOPENSDK_PRIVATEKEY";
	private static final String SDK_APK_INFO = "sdk_apk_info";
	private static final String SDK_APK_CHANNEL = "sdk_apk_channel";

	private static Object sLock = new Object();
	/**
	 * Written once, under sLock, and never cleared; getChannel reads it without the lock.
	 */
	private static String sAppChannel = null;

	public static int getAppId(Context appContext) {
		return getIntMetaData(appContext, META_APPID);
	}
	
	public static String getAppKey(Context appContext) {
		return getStringMetaData(appContext, META_APPKEY);
	}
	
	public static String getPrivateKey(Context appContext) {
		return getStringMetaData(appContext, META_PRIVATEKEY);
	}
	
	public static String getChannel(Context context) {
		String channel = null;
		// A miss falls through to getAppChannel, whose check under the lock keeps concurrent first
		// callers from resolving the channel twice.
		if (sAppChannel != null) { // 从缓存中获取，缓存大小只有1
			Log.d(TAG, "getChannel sAppChannel=" + sAppChannel);
			channel = sAppChannel;
		} else {
			channel = getAppChannel(context);
		}
		return channel;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}
	
	private static String getAppChannel(Context context) {
		synchronized (sLock) { // 加锁读取并设置sAppChannel
			if (sAppChannel != null) {
				Log.d(TAG, "getAppChannel sAppChannel=" + sAppChannel);
				return sAppChannel;
			}

			String channel = getApkChannel(context);
			// Example: Reader returns "err5", which getApkChannel turns into "qch_default5" and
			// which is mapped here to "default".
			if (TextUtils.isEmpty(channel) || channel.startsWith("qch_default")) {
				channel = "default";
			}
			sAppChannel = channel;
		}
		
		Log.d(TAG, "getAppChannel=" + sAppChannel);

		return sAppChannel;
	}
	
	/**
	 * 根据当前应用的apk路径，读取渠道号
	 * 
	 * 1. 优先从SharedPreferences中获取渠道号信息
	 * 2. 第一步没有获取到渠道信息，直接从apk中读取
	 * 
	 * @param context 上下文
	 * @return 渠道号
	 */
	private static String getApkChannel(Context context) { 
		String channel = loadApkChannel(context); // 从SharedPreferences中获取渠道号信息
		Log.d(TAG, "loadApkChannel=" + channel);
		if (TextUtils.isEmpty(channel)) {
			String apkPath = context.getApplicationInfo().sourceDir;
			if (!TextUtils.isEmpty(apkPath)) {
				String apkCh = Reader.loadChannel(apkPath);
				if (!TextUtils.isEmpty(apkCh)) {
					// Only an "err" prefix followed by more text is rewritten; a bare "err" is
					// kept as it is.
					if (apkCh.startsWith("err") && apkCh.length() > "err".length()) {
						apkCh = "qch_default" + apkCh.substring("err".length());
					}

					if (!TextUtils.isEmpty(apkCh)) { // 有效的渠道号才保存
						channel = apkCh;
						// The raw channel is saved, before any "default" mapping, so that mapping
						// is repeated in each new process.
						saveApkChannel(context, channel); // 保存渠道信息到SharedPreferences中
						Log.d(TAG, "saveApkChannel=" + channel);
					}
				}
			}
		}
		
		Log.d(TAG, "readApkChannel=" + channel);

		return channel;
	}
	
	private static String loadApkChannel(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SDK_APK_INFO,
				Context.MODE_PRIVATE);
		String channel = sp.getString(SDK_APK_CHANNEL, null);
		return channel;
	}

	private static boolean saveApkChannel(Context context, String channel) {
		SharedPreferences sp = context.getSharedPreferences(SDK_APK_INFO, Context.MODE_PRIVATE);
		// commit() writes synchronously and reports success; getApkChannel ignores the result.
		return sp.edit().putString(SDK_APK_CHANNEL, channel).commit();
	}
	
	private static int getIntMetaData(Context context, String key) {
		int val = 0;
		
		Bundle metaData = getMetaData(context);
		if (metaData != null) {
			// Bundle.getInt returns 0 for a missing or non-integer value, so 0 means the ID is
			// absent.
			val = metaData.getInt(key);
		}
		
		return val;
	}
	
	private static String getStringMetaData(Context context, String key) {
		String val = null;
		
		Bundle metaData = getMetaData(context);
		if (metaData != null) {
			val = metaData.getString(key);
		}
		
		// A missing key yields "" rather than null.
		if (val == null) {
			val = "";
		}
		
		return val;
	}
	
	
	private static Bundle getMetaData(Context context) {
		Bundle metaData = null;

		if( context != null ){
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai;
			try {
				// A null context or a lookup failure leaves the result null, which the getters
				// turn into 0 or "".
				ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
				if (ai != null) {
					metaData = ai.metaData;
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		return metaData;
	}
}
