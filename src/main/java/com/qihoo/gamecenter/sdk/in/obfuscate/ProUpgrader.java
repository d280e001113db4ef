/*
 * Chooses which pro.jar version is active and records that choice in the
 * "com.qihoo.sdk_preferences" store. applyUpgrade switches to a downloaded version once its
 * pro.jar and res/ exist with the recorded modification times; otherwise it drops the upgrade
 * records. installBuiltinPro copies pro.jar from assets into the built-in version directory when
 * the current package fails its checks. Both paths end in saveVersionInfo and then reloadPro.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.io.File;
import java.util.Hashtable;

/**
 * 支付升级包升级类。
 * 
 * 对于满足条件的支付升级包，加载到jvm中。
 */
public final class ProUpgrader {
	private static String				tipKey				= "showtip";
	private static int					maxRetry			= 3;
	private static int					maxCount			= 3;
	private static int					currentProVersion	= 0;
	private static boolean				enabled				= true;

	private static boolean				initialized			= false;

	private static AlertDialog			dialog				= null;

	private static HttpFetcher			fetcher				= null;

	private static Hashtable cache = new Hashtable();

	public static void clearCaches() {
		if (fetcher != null) {
			fetcher.callback = null;
		}
		cache.clear();
	}

	/**
	 * Updates currentProVersion first, so a following getCurrentVersion or reloadPro sees the new
	 * code without reading the preferences again.
	 */
	private static void saveVersionInfo(Context context, int code, String name, long proLastModify, long resLastModify) {
		currentProVersion = code;
		SharedPreferences prefs = context.getSharedPreferences("com.qihoo.sdk_preferences", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putInt("current_pro_vercode", code);
		editor.putString("current_pro_vername", name);

		editor.putLong("current_pro_lastmodify", proLastModify);
		editor.putLong("current_res_lastmodify", resLastModify);

		editor.commit();
	}

	private static void deleteWebviewDbFiles(File dir) {
		String[] files = dir.list();
		for (String file : files) {
			// Case-insensitive match on the first 7 characters. "webview.db" and "WebViewCache.db"
			// match, while a name shorter than 7 characters never does. Matching directories are
			// kept.
			if ("webview".regionMatches(true, 0, file, 0, 7)) {
				File theFile = new File(dir, file);
				if (!theFile.isDirectory()) {
					LogUtil.debug("db file delete success?" + theFile.delete());
				}
			}
		}
	}

	public static boolean applyUpgrade(Context context) {
		boolean result = false;
		SharedPreferences prefs = context.getSharedPreferences("com.qihoo.sdk_preferences", Context.MODE_PRIVATE);

		int sdkVersionCode = prefs.getInt("upgrade_sdk_version_code", 0);

		//接受更新后的fullsdk版本
		String sdkVersionName = prefs.getString("upgrade_sdk_version_name", null);

		// Example: a stored upgrade code of 9020 while 9020 is already active returns false and
		// changes nothing. A missing code (read as 0) or a missing name does the same.
		if (sdkVersionCode <= 0 || sdkVersionCode == getCurrentVersion(context) || sdkVersionName == null) {
			// 没有升级包，或本地已是最新升级包，无需加载，直接返回
			return result;
		}

		boolean isDefReady = false;
		// When the built-in markers are outdated the candidate is never checked, so isDefReady
		// stays false and the upgrade records are removed below.
		if (!isBuiltinOutdated(context)) {
			// 校验指定版本的升级包
			long proLastMod = prefs.getLong("upgrade_pro_lastmodify", -1);
			long resLastMod = prefs.getLong("upgrade_res_lastmodify", -1);

			File proFile = new File(ProPaths.getProJarPath(context, sdkVersionCode));
			File resFile = new File(ProPaths.getResDir(context, sdkVersionCode));

			// The stored times must equal the files' current lastModified exactly. Any rewrite of
			// pro.jar or res/ after the times were recorded makes the package count as not ready.
			isDefReady = proFile.exists() && resFile.exists() && proLastMod == proFile.lastModified() && resLastMod == resFile.lastModified();
		}

		if (isDefReady) {
			saveVersionInfo(context, sdkVersionCode, sdkVersionName, prefs.getLong("upgrade_pro_lastmodify", -1), prefs.getLong("upgrade_res_lastmodify", -1));
			reloadPro(context);
			result = true;
		} else {
			// 升级包不可用，删除SharedPreference中的记录项。
			Editor editor = prefs.edit();
			editor.remove("upgrade_sdk_version_code");
			editor.remove("upgrade_sdk_version_name");

			editor.remove("upgrade_res_lastmodify");
			editor.remove("upgrade_pro_lastmodify");

			editor.commit();
		}
		return result;
	}

	// 当前升级包不可用时，从assets中复制内置的pro.jar并重新加载。
	public static void installBuiltinPro(Context context) {
		boolean verMatches = false;
		int currentVer = getCurrentVersion(context);
		SharedPreferences prefs = context.getSharedPreferences("com.qihoo.sdk_preferences", Context.MODE_PRIVATE);
		// On a first run both markers read 0, so this branch writes them and leaves verMatches
		// false, which forces the copy below.
		if (isBuiltinOutdated(context)) {
			Editor editor = prefs.edit();
			editor.putInt("default_pro_package_ver", 9020);
			editor.putInt("default_buildin_package_ver", 180);
			editor.commit();
		} else {
			// 校验当前版本的升级包
			long proLastMod = prefs.getLong("current_pro_lastmodify", -1);
			long resLastMod = prefs.getLong("current_res_lastmodify", -1);

			File proFile = new File(ProPaths.getProJarPath(context, currentVer));
			File resFile = new File(ProPaths.getResDir(context, currentVer));

			// This method stores the built-in version with a res time of -1, so the res/ check is
			// skipped for it; every other version needs both files to match.
			verMatches = proFile.exists() && proLastMod == proFile.lastModified() && (currentVer == 9020 || (resFile.exists() && resLastMod == resFile.lastModified())); // 支付升级包已存在，且版本没发生变化
		}
		if (!verMatches) {
			File targetDir = new File(ProPaths.getDefaultProPath(context));
			// 创建内置升级包目录
			if (!targetDir.exists()) {
				targetDir.mkdirs();
			}

			File targetFile = new File(ProPaths.getProJarPath(context, 9020));
			if (targetFile.exists()) {
				targetFile.delete();
			}
			try {
				FileUtil.copyStream(context.getAssets().open("pro.jar"), targetFile);
			} catch (Exception e) {
				// A failed copy returns before saveVersionInfo, so the recorded version stays as
				// it was.
				return;
			}

			saveVersionInfo(context, 9020, "1000.1.5", targetFile.lastModified(), -1);

			reloadPro(context);
		}
	}

	public static String getProPath(Context context) {
		return ProPaths.getProJarPath(context, getCurrentVersion(context));
	}

	private static int getCurrentVersion(Context context) {
		if (currentProVersion == 0) {
			// 先尝试从SharedPreference中读取当前升级包的版本号。若无，则采用内置支付升级包的版本号。
			SharedPreferences prefs = context.getSharedPreferences("com.qihoo.sdk_preferences",
					Context.MODE_PRIVATE);
			// 0 marks "not yet loaded", so a stored value of 0 would make this branch run again on
			// every call.
			currentProVersion = prefs.getInt("current_pro_vercode", 9020);
		}
		return currentProVersion;
	}

	private static void reloadPro(Context context) {
		String version = String.valueOf(getCurrentVersion(context));
		File cacheDir = new File(ProPaths.getSdkCacheDir(context));
		if (cacheDir.exists()) {
			FileUtil.deleteFile(cacheDir);
		}
		// The parent of the SDK cache folder is the cache dir; that directory's parent plus
		// "databases" gives the sibling databases directory.
		File dbDir = new File(cacheDir.getParentFile().getParent() + File.separator + "databases");
		if (dbDir.exists()) {
			deleteWebviewDbFiles(dbDir);
		}
		(new Thread(new ProReloadTask(context, version))).start();
	}

	private static boolean isBuiltinOutdated(Context context) {
		SharedPreferences pref = context.getSharedPreferences("com.qihoo.sdk_preferences", Context.MODE_PRIVATE);
		int savedProVerCode = pref.getInt("default_pro_package_ver", 0);
		int savedBuiltinVerCode = pref.getInt("default_buildin_package_ver", 0);
		return savedProVerCode != 9020 || savedBuiltinVerCode != 180;
	}
}
