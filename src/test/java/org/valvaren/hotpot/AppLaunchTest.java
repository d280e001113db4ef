/*
 * Resolves the package's launch intent and checks that it targets AppActivity. It then starts that
 * activity to confirm that onCreate registers it as NotificationMessage's context.
 */
package org.valvaren.hotpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renmeto.NotificationMessage;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher intent opens AppActivity, which sets the game going. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

	@Test
	public void launcherStartsAppActivity() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.valvaren.hotpot");
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());

		AppActivity activity = Robolectric.buildActivity(AppActivity.class, launch).setup().get();
		// A same-instance check: the static context field must hold this exact activity after
		// setup.
		assertSame(activity, NotificationMessage.context);
	}
}
