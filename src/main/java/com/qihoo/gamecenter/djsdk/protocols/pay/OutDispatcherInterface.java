/*
 * Declares two entry points: execute takes a Context, protocol version, function code and Intent
 * parameters plus an IDispatcherCallback, while startOutSDK takes the same values with an
 * ActivityControlInterface and no callback.
 */
package com.qihoo.gamecenter.djsdk.protocols.pay;

import android.content.Context;
import android.content.Intent;

import com.qihoo.gamecenter.djsdk.common.ActivityControlInterface;
import com.qihoo.gamecenter.djsdk.common.IDispatcherCallback;

public interface OutDispatcherInterface {
	public void execute(Context context, int protocol_ver, int function_code,Intent params, IDispatcherCallback callback);
	public void startOutSDK(ActivityControlInterface activity, int protocol_ver, int function_code,Intent params);
}
