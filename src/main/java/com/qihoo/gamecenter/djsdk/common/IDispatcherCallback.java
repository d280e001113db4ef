/*
 * A one-method callback that gets its outcome as one result string.
 */
package com.qihoo.gamecenter.djsdk.common;

public interface IDispatcherCallback {
	public void onFinished(String result);
}
