/*
 * Checks how SelfCheckCallback handles the JSON result of a permission self-check. error_code 0
 * sets permissions_verified in the given preferences, while a nonzero code shows error_msg as a
 * toast and leaves the flag unset.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelfCheckCallbackTest {

	/**
	 * A fully set-up Activity is used because a failed check shows its toast through it.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final SharedPreferences prefs = activity.getSharedPreferences("self_check", Context.MODE_PRIVATE);

	@Test
	public void passedCheckIsSaved() {
		new SelfCheckCallback(prefs, activity).onFinished("{\"error_code\":0}");
		assertTrue(prefs.getBoolean("permissions_verified", false));
	}

	@Test
	public void failedCheckShowsItsMessage() {
		new SelfCheckCallback(prefs, activity).onFinished("{\"error_code\":4010,\"error_msg\":\"no permission\"}");
		assertEquals("no permission", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.getBoolean("permissions_verified", false));
	}
}
