/*
 * Keeps registered callbacks under numeric keys so they can be looked up and handed back later,
 * possibly from other threads. The atomic counter and the synchronized map allow concurrent calls.
 * removeCallback takes an entry out as it returns it, so each key yields its callback once.
 */
package com.qihoo.gamecenter.djsdk.common;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class ActivityCallbackManager {
	private static AtomicLong callbackId = new AtomicLong(0);
	private static Map<Long, IDispatcherCallback> callbackMap = Collections.synchronizedMap(new HashMap<Long, IDispatcherCallback>());
	
	public static long addCallback(IDispatcherCallback callback) {
		// A null callback is not stored and gets 0, a key the counter (which starts at 1) does not
		// issue until it wraps.
		if (callback == null) return 0;
		
		long key = callbackId.incrementAndGet();
		callbackMap.put(key, callback);
		return key;
	}
	
	public static IDispatcherCallback removeCallback(long callbackId) {
		return callbackMap.remove(callbackId);
	}
	
	public static boolean isCallbackExist(long callbackId) {
		return callbackMap.containsKey(callbackId);
	}
}
