/*
 * Runs as the app's launch activity: on creation it loads the native game library, then gives
 * itself to GameTools and NotificationMessage as their context, which their static methods later
 * use to show dialogs and start or stop the notification service.
 */
package org.valvaren.hotpot;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.renmeto.GameTools;
import org.renmeto.NotificationMessage;

public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.loadLibrary("game");
		GameTools.setContext(this);
		NotificationMessage.setContext(this);
	}

	/**
	 * Hands the message to CCNotifitionService, which reads it in onStartCommand.
	 */
	public void SerializeMethod(NotificationMessage nm) {
		Intent intent = new Intent(this, CCNotifitionService.class);
		intent.putExtra(NotificationMessage.SER_KEY, nm);
		startService(intent);
	}
}
