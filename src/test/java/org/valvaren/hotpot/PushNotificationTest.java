/*
 * Tests local push notifications from end to end. NotificationMessage.pushMessage makes
 * AppActivity start CCNotifitionService with the message serialized under SER_KEY. The service
 * posts a notification only when another package's task is on top, and otherwise stops itself. One
 * service controller serves both pushes, and removeNotification stops the service.
 */
package org.valvaren.hotpot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.renmeto.NotificationMessage;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Local push notifications. The service's timer thread outlives its test, so the JVM gets a single
 * service; its onDestroy (System.exit) is never called.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

	/**
	 * Fakes the running-task list so that packageName's activity is on top, which the service
	 * checks to decide whether the game is in front.
	 */
	private static void inFront(AppActivity activity, String packageName) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, "Main");
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
	}

	/**
	 * Polls up to 100 times at 50 ms each, since the service works on its own timer thread.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static Intent push(AppActivity activity, String message, int id) {
		NotificationMessage.pushMessage(message, 0, id);
		Intent intent = shadowOf(activity).getNextStartedService();
		assertEquals(CCNotifitionService.class.getName(), intent.getComponent().getClassName());
		NotificationMessage nm = (NotificationMessage) intent.getSerializableExtra(NotificationMessage.SER_KEY);
		assertEquals(message, nm.getMessage());
		assertEquals(id, nm.getId());
		return intent;
	}

	@Test
	public void dueMessageIsShownOnlyWhileGameIsInBackground() throws Exception {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		ShadowNotificationManager notifications = shadowOf(
				(NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

		// With the game on top, the service shows nothing and stops itself.
		inFront(activity, activity.getPackageName());
		ServiceController<CCNotifitionService> service = Robolectric
				.buildService(CCNotifitionService.class, push(activity, "Broth is hot", 1))
				.create().startCommand(0, 1);
		await(() -> shadowOf(service.get()).isStoppedBySelf());
		assertEquals(0, notifications.size());

		// With another package on top the game counts as being in the background, so this second
		// message gets posted.
		inFront(activity, "com.example.other");
		// withIntent reuses the running controller, so the same service handles the second push
		// under startId 2.
		service.withIntent(push(activity, "Soup is ready", 2)).startCommand(0, 2);
		await(() -> notifications.size() == 1);
		Notification shown = notifications.getAllNotifications().get(0);
		assertEquals("Soup is ready", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals("Hotpot", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
	}

	@Test
	public void removeNotificationStopsService() {
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// This works through the context that AppActivity set, so the stop request is recorded on
		// the activity's shadow.
		NotificationMessage.removeNotification();
		assertEquals(CCNotifitionService.class.getName(),
				shadowOf(activity).getNextStoppedService().getComponent().getClassName());
	}
}
