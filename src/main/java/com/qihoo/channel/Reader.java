package com.qihoo.channel;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * Reads the channel that an APK carries as its zip comment.
 */
public class Reader {

	/**
	 * Returns the trimmed zip comment, "" when there is none, or a string that starts with "err"
	 * when the file can't be read.
	 */
	public static String loadChannel(String apkPath) {
		// A missing file also throws an IOException, so it too comes back as an "err_" string,
		// never thrown.
		try (ZipFile apk = new ZipFile(apkPath)) {
			String comment = apk.getComment();
			// ZipFile gives null for an archive without a comment; trim drops the spaces and
			// newlines around the channel.
			return comment == null ? "" : comment.trim();
		} catch (IOException e) {
			return "err_" + e.getClass().getSimpleName();
		}
	}
}
