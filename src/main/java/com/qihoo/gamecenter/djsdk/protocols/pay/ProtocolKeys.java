/*
 * String names used as keys for payment and login parameters, operator billing config files and
 * XML fields, plus the pay-type tags and the Chanel enum that maps operator channel names to
 * numeric actions. Several constants in different groups hold the same string, so they address the
 * same entry wherever they are used as keys. The constants carry no logic of their own; only
 * Chanel has methods.
 */
package com.qihoo.gamecenter.djsdk.protocols.pay;

public interface ProtocolKeys {

	public static final String	FUNCTION_CODE		= "function_code";
	public static final String	PROTOCOL_VERSION	= "protocol_version";

	public static final String	STATE				= "state";
	public static final String	AMOUNT				= "amount";			// 支付：业务交易金额
	public static final String	APP_ORDER_ID		= "app_order_id";
	public static final String	RATE				= "rate";			// 支付：业务交易比率
    /**
     * DEFAULT_PAY_TYPE ("pay_type_default") and PAY_TYPE ("pay_type_definition") are different
     * keys despite their similar names, so a value stored under one is not found under the other.
     */
    public static final String  DEFAULT_PAY_TYPE = "pay_type_default";  //默认支付方式
    
	public static final String	PRODUCT_ID			= "product_id";
	public static final String	PRODUCT_NAME		= "product_name";
	public static final String	APP_USER_NAME		= "app_user_name";
	public static final String	APP_USER_ID			= "app_user_id";
	public static final String	APP_EXT_1			= "app_ext_1";
	public static final String	APP_EXT_2			= "app_ext_2";
	public static final String	ACCESS_TOKEN		= "access_token";
	public static final String 	CALLBACK_ID 		= "callback_id";

	/**
	 * @deprecated 此字段已废弃
	 */
	public static final String	APP_CHANNEL			= "app_channel";
	/**
	 * @deprecated 此字段已废弃
	 */
	public static final String	APP_VERSION			= "app_version";
	/**
	 * @deprecated 此字段已废弃
	 */
	public static final String	APP_KEY				= "app_key";

	public static final String	USER_NAME			= "user_name";
	public static final String	USER_PHONE			= "user_phone";

	public static final String	QID					= "qid";
	public static final String	QIHOO_USER_ID		= "qihoo_user_id";
	public static final String	EXPIRES_IN			= "expires_in";
	public static final String	APP_NAME			= "app_name";
	public static final String	RETURN_URI			= "return_uri";
	public static final String	REQUEST_URL			= "request_url";
	public static final String	RESPONSE_TYPE		= "response_type";
	public static final String	INSDK_VERSION		= "insdk_version";
	/**
	 * @deprecated 此字段已废弃
	 */
	public static final String	APP_IMEI			= "app_imei";
	/**
	 * @deprecated 此字段已废弃
	 */
	public static final String	PRIVATE_KEY			= "private_key";
	/**
	 * @deprecated 此字段已废弃
	 */
	public static final String	CLIENT_ID			= "client_id";
	public static final String	QT					= "qt";
	public static final String NOTIFY_URI			= "notify_uri";

	public static final String	LOGIN_TYPE			= "login_type";		// 登陆：登陆类型
	public static final String	LOGIN_NAME			= "login_name";
	public static final String	LOGIN_PWD			= "login_pwd";
	public static final String	LOGIN_TIME			= "login_time";

	public static final String	LOGIN_RESULT_BACK	= "login_result_back";
	public static final String	CHECKED_USER_PHONE  = "checkedUserPhone";
	public static final String TRY_ACCOUNT_QID				= "try_account_qid";
	public static final String TRY_ACCOUNT_NAME				= "try_account_name";

	// 中国移动配置文件
	public static final String	MOBILE_CONFIG_FILE	= "mmpay.xml";
	/**
	 * Holds the same "mmpay.xml" as MOBILE_CONFIG_FILE, so either constant names the same file.
	 */
	public static final String	MOBILEMM_CONFIG_FILE= "mmpay.xml";
	public static final String	TELECOM_CONFIG_FILE	= "china_telecom.xml";
	public static final String	LT_NUM				= "4009988150";
	/**
	 * The three default channel strings DXLT, LTYBK and YDYBK equal Chanel constant names, so
	 * Chanel.getChanel accepts each of them without throwing. For example, DX_DEFAULTCHANEL gives
	 * Chanel.DXLT with action 10.
	 */
	public static final String	DX_DEFAULTCHANEL	= "DXLT";           //电信默认计费通道
	public static final String	LT_DEFAULTCHANEL	= "LTYBK";			// 缺省联通计费通道
	public static final String	YBK_NUM				= "40060010255";	// 中国移动移动基地计费号码
	public static final String	YD_DEFAULTCHANEL	= "YDYBK";			// 缺省移动计费通道
	public static final String	LTWSD_NUM			= "10010";			// 联通沃商店
	public static final String	UNICOM_CONFIG_FILE	= "china_unicom.xml"; // 中国联通配置文件
	public static final String	UNICOMSTORE_CONFIG_FILE= "wo.xml";			// 中国联通沃商店配置

	public static final String	PAY_TYPE			= "pay_type_definition";

	public static final String	CHINA_MOBILE_MODE	= "chinaMobileMode";
	public static final String	CHINA_TELECOM_MODE	= "chinaTeleMode";

	/**
	 * Tag strings for payment methods. SAVINGS_CARD_PAY and QUICKLY_PAY both hold
	 * "MOBILE_PAYPALM", so a received tag that matches one also matches the other.
	 */
	public interface PayType {
		public static final String ALIPAY = "zfb";
		@Deprecated
		public static final String SAVINGS_CARD_PAY = "MOBILE_PAYPALM";
		public static final String MO9_PAY = "CREDIT_MO9";
		// 中国移动、联通
		/** @deprecated */
		public static final String QUICKLY_PAY = "MOBILE_PAYPALM";
		public static final String MOBILE_BANKCARD = "BANK_QUICKPAY";
		public static final String QIHOO_CARD = "QIHUCARD";

		public static final String MOBILE_CARD = "MOBILE_CARD"; //充值中心
		
		public static final String UNICOM_SMS_PAY = "UNICOM_SMS";
		public static final String QIHOO_BI = "360bi";
		public static final String JCARD = "JCARD";
		// 中国电信短代
		public static final String CTCC_SMS_PAY = "CTCC_SMS";
		public static final String CMCC_SMS_PAY = "CMCC_SMS";

	}

	public static final String BANK_CODE = "bank_code";

	public static final String	SETTINGS_USE_SCREENSHOT	= "settings_use_screenshot";

	public static final String	SETTINGS_SCREENSHOT_DIR	= "bbs_screenshot_dir";
	
	public static final String	SETTINGS_MENU_VALUES	= "settings_menu_value";

	public static final String CUSTOM_SERVICE_DEFAULT_TAB = "custom_service_default_tab";
	
	public static final String BBS_POST_EXTRA_SNAP_PATH	= "snap_path";

	/**
	 * Four UNICOM_* strings repeat among the XML_* keys below: "channelid", "appkey",
	 * "goodinputid" and "goodmoney". Either constant name therefore reads the same field.
	 */
	public static final String	UNICOM_GOOD_INPUTID		= "goodinputid";		// 短信指令
	public static final String	UNICOM_CHANNEL_ID		= "channelid";			// 渠道号
	public static final String	UNICOM_APPKEY			= "appkey";			    // key
	public static final String	UNICOM_PACKAGENAME		= "packagename";	    // packagename
	public static final String	UNICOM_GOOD_MONEY		= "goodmoney";			// 支付的价格（单位元）
	public static final String	UNICOM_ORDER_NO			= "orderno";			// 当前请求唯一的订单号
	public static final String	UNICOM_USER_DEFINED_ID	= "userdefinedid";		// 自定义ID

	// 天翼空间接入
	public static final String	XML_SERVICE_TEL			= "servicetel";			// 客服电话
	public static final String	XML_GAME_NAME			= "gamename";
	public static final String	XML_GAME_KEY			= "gamekey";			// 分配给游戏的key
	public static final String	XML_CHANNEL_ID			= "channelid";			// 渠道号
	public static final String	XML_APP_KEY				= "appkey";			// key
	public static final String	XML_CP_NAME				= "cpname";			// CP名称
	public static final String	XML_GOOD_NAME			= "goodname";			// 短信点名称
	public static final String	XML_GOOD_LONGCODE		= "longcode";			// 短信通道短号
	public static final String	XML_GOOD_DMESSAGE		= "dmessage";			// 点播渠道
	public static final String	XML_GOOD_ID				= "goodid";			// 短信点的ID
	public static final String	XML_GOOD_SUBID			= "goodsubid";			// 短信点关联ID
	/**
	 * These two use camelCase ("productName", "productId"), unlike the lowercase keys around them.
	 * CONCH_PRODUCT_NAME and CONCH_PRODUCT_ID hold the same two strings.
	 */
	public static final String	XML_PRODUCT_NAME	    = "productName";	    // 游戏名称
	public static final String	XML_PRODUCT_ID	        = "productId";	        // 游戏编号
	public static final String	XML_GOOD_MONEY			= "goodmoney";			// 支付的价格（单位元）
	public static final String	XML_GOOD			    = "good";			    // 商品名称
	public static final String	XML_GOOD_INPUTID		= "goodinputid";		// 短信指令

	// 沃商店接入
	public static final String XML_WSTORE_APPID			= "wappid";				// 沃商店AppID id
	public static final String XML_WSTORE_APPNAME			= "wappname";				// 沃商店AppID
	public static final String XML_WSTORE_CPID			= "cpid";					// CpID
	public static final String XML_WSTORE_VACCODE			= "vaccode";               // 在沃商店的Code

	/**
	 * CONCH_APP_KEY is "appKey", not the "appkey" of UNICOM_APPKEY and XML_APP_KEY. Intent extras,
	 * maps and XML match names case-sensitively, so the two spellings address different entries.
	 */
	public static final String CONCH_APP_KEY			= "appKey";
	public static final String CONCH_CHANNEL_ID			= "channelId";
	public static final String CONCH_CP_NAME			= "cpName";
	public static final String CONCH_DEFINED_ORDER		= "cpDefine";
	public static final String CONCH_PRODUCT_ID			= "productId";
	public static final String CONCH_PRODUCT_NAME		= "productName";
	public static final String CONCH_SERVICE_TEL		= "serviceTel";

	// 移动MM基地接入
	public static final String SMS_PAY_PACKAGE_ID 		= "package_id";

	// 电信短代专用key
	public static final String SMS_PAY_COMPAY_NAME 	= "sms_compay_name";
	public static final String SMS_PAY_CONSUMER_CODE 	= "consumer_code";
	public static final String SMS_PAY_CP_ID		    = "cp_id";                      // cp_id
	public static final String SMS_PAY_CP_SIGN 		= "cp_sign";                   // cp_sign
	public static final String SMS_PAY_FEE_TYPE		= "fee_type";
	public static final String SMS_PAY_CP_SERVICE_ID	= "cp_serviceid";
	public static final String SMS_PAY_FID			= "fid";
	
	public static final String YDMM_NUM			    = "10086";          // 中国移动破解包计费号码

	public static final String HAS_SAVED_INSTANCE_STATE = "has_saved_instance_state";
	public static final String IS_LOGIN_BG_TRANSPARENT = "login_bg_transparent";
	public static final String IS_SCREEN_ORIENTATION_LANDSCAPE = "screen_orientation";

	public static final String ACCOUNT_SETTING_CHECKED_MENU = "checked_menu";
	
	//运营商默认渠道enum
	public static enum Chanel{
		/**
		 * Each constant carries an int action. The values run from 6 to 14 in declaration order,
		 * with no number repeated.
		 */
		YDYBK(6),			//移动
		YDMM(7),			//移动破解包
		LTYBK(8),			//联通
		LTWSD(9),	 		//联通沃商店
		DXLT(10),			//电信
		DXYBK(11),			//电信
		DXTYKJ(12),			//天翼空间
		LTKD(13),		 //联通组件支付
		YDJD(14); //移动MM基地

		/**
		 * Set once by the constructor and final, so getAction always returns the number written in
		 * the constant's declaration.
		 */
		private final int action;
		private Chanel(int action){
			this.action = action;
		}
		public int getAction(){
			return this.action;
		}
		/**
		 * Looks a channel up by its exact constant name through Enum.valueOf. "LTWSD" gives LTWSD
		 * with action 9. An unknown or differently cased name such as "ltwsd" throws
		 * IllegalArgumentException, and null throws NullPointerException.
		 */
		public static Chanel getChanel(String chanel){
			return Chanel.valueOf(chanel);
		}
	}
}
