/*
 * Builds serializable reminder records that hold a text, an absolute due time in epoch
 * milliseconds and an id, and hands them to the activity registered through setContext.
 * pushMessage turns a delay in seconds into that due time, and removeNotification stops the
 * notification service through the same activity, so setContext must run before either static
 * method is called.
 */
package org.renmeto;

import android.content.Intent;

import java.io.Serializable;

import org.valvaren.hotpot.AppActivity;
import org.valvaren.hotpot.CCNotifitionService;

public class NotificationMessage implements Serializable {

	private static final long serialVersionUID = -7060210544600464481L;

	public static NotificationMessage notificationmessage;
	public static final String SER_KEY = "org.valvaren.block.message";
	public static AppActivity context;

	public static void setContext(AppActivity con) {
		context = con;
	}

	private String message;
	private long mark;
	private int id;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public long getMark() {
		return mark;
	}

	public void setMark(long mark) {
		this.mark = mark;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public NotificationMessage(String message, long mark, int id) {
		super();
		this.message = message;
		this.mark = mark;
		this.id = id;
		// Only this constructor publishes itself to the static field; pushMessage uses the empty
		// constructor and setters, so it leaves that field unchanged.
		notificationmessage = this;
	}

	public NotificationMessage() {
	}

	public static void pushMessage(String message, int delayTime, int id) {
		long now = System.currentTimeMillis();
		// The multiplication by 1000L happens in long, so large second counts cannot overflow int;
		// for example, 30 seconds at now=5000 gives a due time of 35000.
		long dueTime = now + delayTime * 1000L;
		System.out.println("push AppActivity.passFromJni() " + dueTime);
		System.out.println("push currentTime " + now);

		NotificationMessage nm = new NotificationMessage();
		nm.setMessage(message);
		nm.setMark(dueTime);
		nm.setId(id);

		// A null context, meaning setContext was never called, throws NullPointerException here.
		context.SerializeMethod(nm);

	}

	public static void removeNotification() {
		Intent intent = new Intent();
		intent.setClass(context, CCNotifitionService.class);
		// Stopping the service runs its onDestroy.
		context.stopService(intent);
	}
}
