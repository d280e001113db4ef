/*
 * Handles the JSON result of a self check. An error_code of 0 sets "permissions_verified" to true
 * in the given preferences; any other code shows error_msg in a long toast centred on screen.
 */
package com.qihoo.gamecenter.sdk.in.obfuscate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.qihoo.gamecenter.djsdk.common.IDispatcherCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelfCheckCallback implements IDispatcherCallback{
	final SharedPreferences preferences;

	final Activity activity;

	public SelfCheckCallback(SharedPreferences preferences, Activity activity) {
		this.preferences = preferences;
		this.activity = activity;
	}
	@Override
	public final void onFinished(String result) {
		Log.d("demo, self check result = ", result);
		try {
			JSONObject jo = new JSONObject(result);
			// optInt returns 0 when error_code is missing, so a result without that field counts
			// as a pass. Malformed JSON is only logged through printStackTrace.
			int errorCode = jo.optInt("error_code");
			if (errorCode == 0) { // 检测通过
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("permissions_verified", true);
				editor.commit();
			} else { // 提示错误信息
				Toast toast = Toast.makeText(activity, jo
						.optString("error_msg"), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
