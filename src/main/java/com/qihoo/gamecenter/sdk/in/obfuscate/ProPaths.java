/*
 * Builds the on-disk paths for the upgrade package. Each version gets a subdirectory under
 * <filesDir>/qhopensdk/pro/ holding pro.jar and res/, and a separate qihoo_sdk_pro folder sits in
 * the cache dir. Every path is cached in a static field on first use, so the Context passed first
 * fixes the paths for the whole process.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import android.content.Context;

import java.io.File;

/**
 * 支付升级包路径管理类。
 */
public final class ProPaths {
	private static String	cachedSdkRoot		= null;
	private static String	cachedFilesDir		= null;
	private static String	cachedCacheDir		= null;
	private static String	cachedProDir		= null;
	private static String	cachedLegacyPath	= null;

	private static String	cachedSdkCacheDir	= null;

	/**
	 * pro文件夹、pro.jar的父目录
	 */
	public static String getProDir(Context context) {
		if (cachedProDir == null) {
			StringBuilder builder = new StringBuilder();
			if (cachedFilesDir == null) {
				cachedFilesDir = context.getFilesDir().getAbsolutePath() + File.separator + "qhopensdk" + File.separator;
			}
			// Example: a filesDir of "/data/app/files" gives "/data/app/files/qhopensdk/pro/". The
			// trailing separator lets callers append a version directly.
			cachedProDir = builder.append(cachedFilesDir).append("pro").append(File.separator).toString();
		}
		return cachedProDir;
	}

	public static String getProJarPath(Context c, int version) {
		return getProDir(c) + version + File.separator + "pro.jar";
	}

	public static String getSdkCacheDir(Context context) {
		if(cachedSdkCacheDir == null){//obtain cache dir
            StringBuilder builder = new StringBuilder();
			if(cachedCacheDir==null){
				cachedCacheDir = context.getCacheDir().getAbsolutePath() + File.separator;
			}
			// Unlike getProDir, this path has no trailing separator: "<cacheDir>/qihoo_sdk_pro".
			cachedSdkCacheDir = builder.append(cachedCacheDir).append("qihoo_sdk_pro").toString();
        }
		return cachedSdkCacheDir;
	}

	public static String getResDir(Context c, int version) {
		return getProDir(c) + version + File.separator + "res" + File.separator;
	}

	/**
	 * 内置的支付升级包
	 */
	public static String getDefaultProPath(Context c) {
		// Same directory that getProJarPath(c, 9020) places pro.jar into, but without a trailing
		// separator.
		return getProDir(c) + "9020";
	}

}
