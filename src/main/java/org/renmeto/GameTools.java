/*
 * Shows a redeem-code input dialog and passes the entered code to a native callback. Callers post
 * a message id through the shared handler, and the handler builds the dialog on its own thread.
 * setContext must be called before any dialog is shown, because the dialog is built from the
 * stored activity.
 */
package org.renmeto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

public class GameTools {	
	public final static int HANDLER_STATE_CDK = 11;
	public final static int HANDLER_STATE_FEEDBACK = 12;

	/**
	 * Created with no Looper argument, so messages run on the Looper of whichever thread first
	 * loads this class.
	 */
	static Handler appHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_STATE_CDK:
				Cdkey();
				break;
			}
		}
	};

	private static Activity context;

	public static void setContext(Activity ctx) {
		context = ctx;
	}

	public static void Cdkey() {
		final EditText cdKeyInput = new EditText(context);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		cdKeyInput.setFocusable(true);
		builder.setMessage("请输入您的兑换码：");
		builder.setView(cdKeyInput);

		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				String inputCdKeyText = cdKeyInput.getText().toString();
				// Empty input is dropped without calling native code; otherwise an entry such as
				// "ABC12" reaches the callback as "abc12".
				if (!inputCdKeyText.isEmpty()) {
					inputCdKeyText = inputCdKeyText.toLowerCase();
					dialogCDKeyCallBack(inputCdKeyText);
				}
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	/**
	 * 兑换礼品码 
	 */
	public static void showCdkeyDialog() {
		toMessageUI(HANDLER_STATE_CDK);
	}

	/**
	 * 客服系统
	 */
	public static void usefeedback() {
		toMessageUI(HANDLER_STATE_FEEDBACK);
	}

	/**
	 * 调用UI端界面接口
	 * 参数 message.what
	 */
	public static void toMessageUI(int what_id) {
		// Sends no payload; the id alone selects the branch in handleMessage.
		appHandler.sendEmptyMessage(what_id);
	}

	// native method
	// receives the entered code
	private static native void dialogCDKeyCallBack(String cdKey);

}
