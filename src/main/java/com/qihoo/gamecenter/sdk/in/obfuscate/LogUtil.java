package com.qihoo.gamecenter.sdk.in.obfuscate;

/**
 * Package-private: only classes of this package can log through it.
 */
final class LogUtil {

	/**
	 * Debug logging is off in this build: the message is dropped.
	 */
	static void debug(String message) {
	}
}
