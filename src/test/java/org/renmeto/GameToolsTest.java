/*
 * Drives the CD-key dialog that GameTools.showCdkeyDialog opens. Text typed into its EditText and
 * confirmed reaches native code in lower case, which shows up as an entry under the game log tag.
 * An empty code or Cancel sends nothing.
 */
package org.renmeto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.valvaren.hotpot.AppActivity;

/** CD-key redemption: the dialog hands the code to the game's native code (stubs/native). */
@RunWith(RobolectricTestRunner.class)
public class GameToolsTest {

	@Before
	public void launch() {
		// Creating AppActivity sets the context that GameTools needs to build the dialog.
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	private AlertDialog openDialog(String code) {
		GameTools.showCdkeyDialog();
		// The dialog is shown through the main looper, so queued work must run before the latest
		// dialog is fetched.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(code);
		return dialog;
	}

	private void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling again runs the work the click posted, so its effect is visible to the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void codeReachesNativeCodeLowerCased() {
		AlertDialog dialog = openDialog("AbC123");
		press(dialog, DialogInterface.BUTTON_POSITIVE);

		assertEquals(1, ShadowLog.getLogsForTag("game").size());
		assertEquals("abc123", ShadowLog.getLogsForTag("game").get(0).msg);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void emptyCodeSendsNothingAndCancelCloses() {
		AlertDialog dialog = openDialog("");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());

		dialog = openDialog("AbC123");
		assertTrue(dialog.isShowing());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());

		// Neither the empty confirm nor the cancel produced a log entry.
		assertTrue(ShadowLog.getLogsForTag("game").isEmpty());
	}
}
