/*
 * Tests that StateUpdateTask sends the saved stats parameters and clears them only when the
 * request succeeds. JVM proxy properties send the request to a local StatsServer on loopback,
 * which records the query.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.StatsServer;

/** Usage stats go through the device proxy, pointed at the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class StateUpdateTaskTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

	/**
	 * The proxy properties are JVM-wide, so they are removed after each test so that later tests
	 * connect directly.
	 */
	@After
	public void clearProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private void sendStats(int proxyPort) throws Exception {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(proxyPort));
		prefs.edit().putString("state_param_save_in", "appid=100000&module=login")
				.putString("state_param_save_out", "pay|ok").commit();
		// get blocks for up to 10 seconds until the async task finishes, so the assertions see its
		// result.
		new StateUpdateTask(context).execute().get(10, TimeUnit.SECONDS);
	}

	@Test
	public void sentStatsAreCleared() throws Exception {
		StatsServer server = new StatsServer();
		try {
			sendStats(server.port());
		} finally {
			server.stop();
		}
		// The saved in and out values arrive joined by an encoded '|': in is
		// appid=100000&module=login, and out, 'pay|ok', becomes pay%7Cok.
		assertEquals("appid=100000&module=login%7Cpay%7Cok", server.query());
		assertNull(prefs.getString("state_param_save_in", null));
		assertNull(prefs.getString("state_param_save_out", null));
		assertTrue(prefs.getLong("send_time", 0) > 0);
	}

	@Test
	public void unsentStatsStay() throws Exception {
		StatsServer server = new StatsServer();
		// Stopping the server first leaves the proxy port closed, so the request fails and both
		// saved values must stay.
		server.stop();
		sendStats(server.port());
		assertEquals("appid=100000&module=login", prefs.getString("state_param_save_in", null));
		assertEquals("pay|ok", prefs.getString("state_param_save_out", null));
	}
}
