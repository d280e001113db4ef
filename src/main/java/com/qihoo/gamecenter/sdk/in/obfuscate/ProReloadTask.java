/*
 * When run, passes a VersionDirFilter built for the stored version string to FileUtil.deleteFiles
 * over the pro directory.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import android.content.Context;

import java.io.File;

final class ProReloadTask implements Runnable {
	final Context context;
	final String sdkVersion;

	ProReloadTask(Context ctx, String sdkVer) {
		context = ctx;
		sdkVersion = sdkVer;
	}
	@Override
	public final void run() {
		File baseDir = new File(ProPaths.getProDir(context));
		FileUtil.deleteFiles(baseDir, new VersionDirFilter(this));
	}
}
