/*
 * Declares one hook per Android Activity callback, each named after that callback with a "Control"
 * suffix. Lifecycle, input, window, menu, dialog and thumbnail events of a host activity can then
 * be forwarded to an implementation of this interface. ActivityInitInterface.setActivityControl is
 * where such an implementation is supplied. Several hooks return a value, as the matching Activity
 * methods do, so an implementation can decide whether an event counts as handled.
 */
package com.qihoo.gamecenter.djsdk.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public interface ActivityControlInterface {

	/* 于生命周期有关的方法  */
	public void onCreateControl(Bundle savedInstanceState);
	
	public void onStartControl();
	
	public void onResumeControl();
	
	public void onStopControl();
	
	public void onPauseControl();
	
	public void onRestartControl();
	
	public void onDestroyControl();
	
	
	public void onUserInteractionControl();
	
	public void onUserLeaveHintControl();
	
	/**
	 * Both dispatch hooks return a boolean following Android's rule that true means the event was
	 * consumed.
	 */
	public boolean dispatchTouchEventControl(MotionEvent event);
	
	public boolean dispatchKeyEventControl(KeyEvent event);
	
	public void onRestoreInstanceStateControl(Bundle savedInstanceState);
	
	public void onSaveInstanceStateControl(Bundle outState);
	
	/**
	 * Android hands this object back after a configuration-change recreation; null means there is
	 * nothing to carry over.
	 */
	public Object onRetainNonConfigurationInstanceControl();

	public void onBackPressedControl();
	
	/**
	 * This is a query rather than an event; getRequestedOrientationControl is another.
	 */
	public boolean hasWindowFocusControl();
	
	public void onWindowFocusChangedControl(boolean hasFocus);
	
	public boolean onSearchRequestedControl();
	
	public void onConfigurationChangedControl(Configuration newConfig);
	
	public void onContentChangedControl();
	
	/**
	 * In Android, false from onMenuOpened keeps the menu from opening.
	 */
	public boolean onMenuOpenedControl(int featureId, Menu menu);
	
	public void onPostCreateControl(Bundle savedInstanceState);
	
	public void onPostResumeControl();
	
	public boolean onTouchEventControl(MotionEvent event);
	
	public boolean onTrackballEventControl(MotionEvent event);

	/**
	 * The host's "first" flag is passed through unchanged.
	 */
	public void onApplyThemeResourceControl(Resources.Theme theme, int resid, boolean first);
	
	public void onTitleChangedControl(CharSequence title, int color);

	public void onChildTitleChangedControl(Activity activity, CharSequence title);

	public CharSequence onCreateDescriptionControl();
	
	/**
	 * requestCode is the one passed when the other activity was started; data may be null.
	 */
	public void onActivityResultControl(int requestCode, int resultCode, Intent data);
	
	/**
	 * The key hooks return true when the key was handled, which stops further default processing.
	 */
	public boolean onKeyMultipleControl(int keyCode, int repeatCount, KeyEvent event);
	
	public boolean onKeyUpControl(int keyCode, KeyEvent event);
	
	public boolean onKeyLongPressControl(int keyCode, KeyEvent event);
	
	public boolean onKeyDownControl(int keyCode, KeyEvent event);
	
	public void onNewIntentControl(Intent intent);

	public void onLowMemoryControl();
	
	/**
	 * This is an action rather than a callback: both arguments are animation resource IDs, with 0
	 * meaning no animation.
	 */
	public void overridePendingTransitionControl(int enterAnim, int exitAnim);
	
	
	/* 于菜单操作有关的方法  */
	public void onContextMenuClosedControl(Menu menu);
	
	public void onCreateContextMenuControl(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo);
	
	public boolean onMenuItemSelectedControl(int featureId, MenuItem item);
	
	public boolean onPrepareOptionsMenuControl(Menu menu);
	
	public void onOptionsMenuClosedControl(Menu menu);

	public boolean onOptionsItemSelectedControl(MenuItem item);
	
	public boolean onCreateOptionsMenuControl(Menu menu);
	
	public void onPanelClosedControl(int featureId, Menu menu);
	
	/**
	 * False keeps the panel from being shown.
	 */
	public boolean onPreparePanelControl(int featureId, View view, Menu menu);

	public View onCreatePanelViewControl(int featureId);

	public boolean onCreatePanelMenuControl(int featureId, Menu menu);

	/**
	 * Returns one of the ActivityInfo screen-orientation constants.
	 */
	public int getRequestedOrientationControl();
	
	public boolean onContextItemSelectedControl(MenuItem item);
	
	
	
	public void onWindowAttributesChangedControl(WindowManager.LayoutParams params);

	
	public void onAttachedToWindowControl();
	
	public void onDetachedFromWindowControl();
	
	/**
	 * Returning null lets layout inflation fall back to its default view creation.
	 */
	public View onCreateViewControl(String name, Context context, AttributeSet attrs);
	
	
	/**
	 * id is the value given to showDialog; Android creates the dialog once and calls
	 * onPrepareDialog before each showing.
	 */
	public Dialog onCreateDialogControl(int id);
	
	public void onPrepareDialogControl(int id, Dialog dialog) ;
	/**
	 * True means a thumbnail was drawn into outBitmap.
	 */
	public boolean onCreateThumbnailControl(Bitmap outBitmap, Canvas canvas);
}
