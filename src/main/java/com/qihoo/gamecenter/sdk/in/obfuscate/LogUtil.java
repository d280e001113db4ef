package com.qihoo.gamecenter.sdk.in.obfuscate;

final class LogUtil {

	/**
	 * Callers build their message and call this with none; there is nothing to log.
	 */
	static void debug() {
	}
}
