/*
 * Background service that shows one status-bar notification once a stored due time has passed.
 * onStartCommand takes the NotificationMessage from the intent into a static field. A daemon timer
 * started in onCreate polls checkPushStatue every second, which consumes that message or the head
 * of the static list once its mark is past and copies its text into mmessage. The timer then
 * notifies only when the app is not on top and stops the service, whose onDestroy ends the
 * process. Both onStartCommand and checkPushStatue are synchronized on the service, so the main
 * thread and the timer thread never touch the pending message at the same time.
 */
package org.valvaren.hotpot;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.renmeto.NotificationMessage;

public class CCNotifitionService extends Service {

	static List<NotificationMessage> mMessageList = new ArrayList<NotificationMessage>();
	public static NotificationMessage notificationmessage = null;
	String mmessage = "";
	PushThread pusht;
	int srvId;

	public CCNotifitionService() {
		super();
		System.out.println("push CCNotifitionService.CCNotifitionService()");
	}

	public CCNotifitionService(Context context) {
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		System.out.println("push onCreate()" + mMessageList.size());
		System.out.println("push onCreate()" + notificationmessage);
		super.onCreate();
		// The daemon timer does not keep the process alive; its first run is immediate, then it
		// repeats every 1000 ms.
		Timer timer = new Timer(true);
		timer.schedule(new TimerTask() {
			public void run() {
				if (checkPushStatue()) {
					if (!isForeground())
						showNotification();
					// The service stops even when the app is in the foreground, so a due message
					// is dropped rather than shown.
					stop();
				}
			}
		}, 0, 1000);
	}

	/**
	 * Stores the delivered message and returns START_REDELIVER_INTENT, so
	 * the system restarts the service with the last intent if it is killed.
	 */
	@Override
	public synchronized int onStartCommand(Intent intent, int flags, int startId) {
		srvId = startId;
		if (intent != null) {
			NotificationMessage nm = (NotificationMessage) intent
					.getSerializableExtra(NotificationMessage.SER_KEY);
			// A later start replaces any message that is not yet due, so only one intent-delivered
			// message waits at a time.
			notificationmessage = nm;
			System.out.println("push onStartCommand()");
		}
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onDestroy() {
		System.exit(0);
		super.onDestroy();
	}

	public synchronized boolean checkPushStatue() {
		long currt = System.currentTimeMillis();
		System.out.println("push checkPushStatue currentTime " + currt);
		if (notificationmessage != null) {
			System.out.println("push checkPushStatue   getMark   "
					+ notificationmessage.getMark());
			// The comparison is strict, so a mark equal to the current millisecond fires on the
			// next poll.
			if (notificationmessage.getMark() < currt) {
				mmessage = notificationmessage.getMessage();
				notificationmessage = null;
				return true;
			}
		}
		// The list is reached only when no direct message is due.
		int size = mMessageList.size();
		if (size > 0) {
			// only the head of the queue is checked
			System.out.println("push checkPushStatue 0 getMark   "
					+ mMessageList.get(0).getMark());
			if (mMessageList.get(0).getMark() < currt) {
				mmessage = mMessageList.get(0).getMessage();
				mMessageList.remove(0);
				return true;
			}
		}
		return false;
	}

	public void showNotification() {
		System.out.println("push showNotification");
		Notification notification = new Notification.Builder(this)
				.setSmallIcon(android.R.drawable.stat_notify_chat)
				.setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
				.setContentText(mmessage)
				.build();
		NotificationManager notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Every post uses id 0, so a new notification replaces the previous one.
		notificationManager.notify(0, notification);
	}

	public boolean isForeground() {
		String topname = this.getPackageName();
		ActivityManager activityManager = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
				.getRunningTasks(1);

		ComponentName topActivity = runningTaskInfos.get(0).topActivity;

		System.out.println("push isForeground " + topname);
		System.out.println("push isForeground " + topActivity.getPackageName());
		// Only package names are compared, so any activity of this app on top counts as
		// foreground.
		return (topActivity.getPackageName().equals(topname));
	}

	public void stop() {
		stopSelf();
	}

	public class PushThread extends Thread {

		@Override
		public void run() {
			// This loop polls without a foreground check and never stops the service. An interrupt
			// only prints its trace, and the loop continues.
			final long delayTime = 1000L;
			System.out
					.println("push CCNotifitionService.PushThread.run()"
							+ mMessageList.size());
			while (true) {
				try {
					Thread.sleep(delayTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (checkPushStatue())
					showNotification();
			}
		}
	}

}
