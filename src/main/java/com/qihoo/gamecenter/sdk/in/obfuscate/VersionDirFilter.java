/*
 * Accepts only directories whose name exactly equals the task's sdkVersion string; plain files and
 * null never match.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import java.io.File;
import java.io.FileFilter;

final class VersionDirFilter implements FileFilter {
	final ProReloadTask task;

	VersionDirFilter(ProReloadTask task) {
		this.task = task;
	}

	@Override
	public final boolean accept(File file) {
		return file != null && file.isDirectory() && file.getName().equals(task.sdkVersion);
	}
}
