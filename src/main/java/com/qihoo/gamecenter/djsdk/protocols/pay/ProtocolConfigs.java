/*
 * Integer function codes that select an operation, result codes that tag returned results, a
 * protocol version number of 5, and two string keys for login-screen flags.
 */
package com.qihoo.gamecenter.djsdk.protocols.pay;

public interface ProtocolConfigs {
	public static final String				IS_SHOW_AUTOLOGIN_SWITCH		= "show_autologin_switch";		//控制自动登录开关显示
	public static final String				HIDE_GUIDE				= "hide_guide";						//是否隐藏新手登录及帮助

	public static final int SELF_PROTOCOL_VERSION = 5;

	public static final int	FUNC_CODE_LOGIN	= 1;
	public static final int	FUNC_CODE_PAY	= 2;
	public static final int FUNC_CODE_OUT_SDK_INFO	= 13;
	public static final int FUNC_CODE_SELF_CHECK	= 12;
	public static final int FUNC_CODE_SWITCH_ACCOUNT = 14;

	public static final int FUNC_CODE_ANTI_ADDICTION_QUERY = 11;
	public static final int FUNC_CODE_REAL_NAME_REGISTER = 10;
	public static final int FUNC_CODE_SDK_UPDATE = 5;

	public static final int FUNC_CODE_REGISTER		= 6;
	
	/**
	 * Result codes run from 100 to 108, with 103 here and the rest further down. Every function
	 * code in this interface is 44 or lower, so no function code ever shares a number with a
	 * result code.
	 */
	public static final int RESULT_CODE_REAL_NAME_REGISTER = 103;
	public static final int FUNC_CODE_ACCOUNT_MGR = 27;
	public static final int FUNC_CODE_PREFETCH = 26;
	public static final int FUNC_CODE_CONFIRM_DIALOG = 25;
	public static final int FUNC_CODE_CUSTOMER_SERVICE = 24;
	public static final int FUNC_CODE_BBS_POSTS = 23;
	public static final int FUNC_CODE_MODIFY_BIND_PHONE_NUM = 22;
	public static final int FUNC_CODE_BIND_PHONE_NUM	= 21;

	public static final int FUNC_CODE_SMS_PAY = 19;
	public static final int FUNC_CODE_WEBVIEW = 40;
	public static final int FUNC_CODE_QUERY_AVAILABLE_OPERATOR = 41;
	public static final int FUNC_CODE_OFFLINE_PAY = 42;
	public static final int FUNC_CODE_ADD_SP_PAY_RECORD = 43;
	// 查询未上传订单
	public static final int FUNC_CODE_QUERY_SUPPLY_ORDER = 44;

	/**
	 * @deprecated
	 */
	public static final int	FUNC_CODE_PAY_WEB 	= 3;

	@Deprecated
	public static final int	FUNC_CODE_PAY_ZHIFU	= 4;

	@Deprecated
	public static final int	FUNC_CODE_PAY_CHONGZHI	= 2;

	@Deprecated
	public static final int	FUNC_CODE_QIB_PAY	= 3;
	
  /**
    * @deprecated 此字段已废弃
    */
	public static final int	FUNC_CODE_FEEDBACK	= 7;

	public static final int	RESULT_CODE_PAY = 100;
	public static final int RESULT_CODE_LOGIN = 101;
	public static final int	RESULT_CODE_REGISTER = 102;

	public static final int	RESULT_CODE_QUIT = 104;
	public static final int RESULT_CODE_SWITCH_ACCOUNT =105;
	public static final int RESULT_CODE_QUICK_PLAY_LOGIN = 106;
	public static final int RESULT_CODE_BIND_PHONE_NUM = 107;
	public static final int RESULT_CODE_CSERVICE = 108;
}
