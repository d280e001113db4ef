package com.qihoo.gamecenter.sdk.in.obfuscate;

import java.io.File;
import java.io.FileFilter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class FileUtil {

	/**
	 * Deletes a file, or a folder with all it holds.
	 */
	static void deleteFile(File file) {
		// listFiles gives null for a plain file or an unreadable folder, which ends the recursion
		// there.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		// Children go first, since a folder is deleted only once empty; a failed delete is
		// ignored.
		file.delete();
	}

	/**
	 * Deletes the entries of dir that the filter does not accept, and keeps the rest.
	 */
	static void deleteFiles(File dir, FileFilter filter) {
		File[] children = dir.listFiles();
		if (children != null) {
			for (File child : children) {
				// An accepted entry is kept whole, with everything inside it.
				if (!filter.accept(child)) {
					deleteFile(child);
				}
			}
		}
	}

	/**
	 * Copies the stream into the file and closes it.
	 */
	static void copyStream(InputStream in, File target) throws IOException {
		// The caller's stream is closed here too, also when the copy fails.
		try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
			byte[] buffer = new byte[8192];
			int count;
			while ((count = input.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
		}
	}
}
