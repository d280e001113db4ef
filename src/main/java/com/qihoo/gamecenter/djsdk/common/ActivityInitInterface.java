/*
 * Receives a callback ID to execute and the ActivityControlInterface implementation to drive.
 */
package com.qihoo.gamecenter.djsdk.common;

public interface ActivityInitInterface {
	
	public void execCallback(String id);
	
	public void setActivityControl(ActivityControlInterface activity);
}
