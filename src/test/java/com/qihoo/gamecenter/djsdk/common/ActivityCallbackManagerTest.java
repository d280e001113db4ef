/*
 * Checks the id-keyed callback registry: addCallback returns an id, and removeCallback hands the
 * stored callback back once and then null. isCallbackExist follows that state, and a null callback
 * gets id 0 and is never stored.
 */
package com.qihoo.gamecenter.djsdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActivityCallbackManagerTest {

	@Test
	public void callbackIsHandedBackOnce() {
		IDispatcherCallback callback = result -> { };
		long id = ActivityCallbackManager.addCallback(callback);
		assertTrue(ActivityCallbackManager.isCallbackExist(id));

		assertSame(callback, ActivityCallbackManager.removeCallback(id));
		assertFalse(ActivityCallbackManager.isCallbackExist(id));
		assertNull(ActivityCallbackManager.removeCallback(id));
	}

	@Test
	public void nullCallbackIsNotStored() {
		assertEquals(0, ActivityCallbackManager.addCallback(null));
		assertFalse(ActivityCallbackManager.isCallbackExist(0));
	}
}
