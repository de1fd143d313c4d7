/*
 * Holds SDK-wide configuration and session state as mutable public statics, shared by every class
 * with no locking. Flags such as isInit and isFusion are read elsewhere to pick code paths, so
 * they must be set before those paths run. cachingInitData fills the contact and agreement fields
 * from a server InitDao.
 */
package com.EldaLio.config;

import com.EldaLio.remote.bean.InitDao;

/**
 * 类说明：游戏配置
 */


public class AppConfig {
	// 秘钥：用于token验证 和 模块登录验证
	public static String SECRETTOKEN = "YOUR_SECRET_TOKEN";
	public static String EncryptToken = "";
	public static String appId = "";
	public static String appKey = "";
	public static String Fusion = "150";
	public static String agent = "";
	public static String gameVer = "";
	public static boolean isFusion = false;
	//判断是否初始化成功
	public static boolean isInit = false;

	//判断是否已经进入登录界面
	public static boolean isLogin = false;

	//判断是否是登出回到初始界面（刷新登录界面的自动登录功能）
	public static boolean isLogout = false;
	//模拟器弹窗提醒语
	public static String simulatorMsg = "本游戏禁止在模拟器上注册并登录";

	/**
	 * These feature switches default to true, so each feature stays on unless some code sets it to
	 * false.
	 */
	public static boolean isIDCard = true;  //实名认证
	public static boolean isOneKey = true;  //用户中心一键赋号
	public static boolean isBindPhone = true;  ////用户中心绑定手机号

	public static String phone = "";
	public static String qq = "";
	public static String qq_group = "";
	public static String  AGREEMENT="";
	public static String  PRIVACY="";
	//登录返回参数account,userPhone,phoneLoginType,userCode

	public static String account = "";
	public static String userCode = "";
	public static String password = "";

	public static String userPhone="";
	public static boolean isPhoneLoginType=false;
//将服务器参数在AppConfig类中标识（初始化类中返回）
	public static void cachingInitData(InitDao initDao){
		// Overwrites all five fields from initDao on every call; a null initDao throws
		// NullPointerException at the first getter.
		phone = initDao.getPhone();
		qq = initDao.getQQ();
		qq_group = initDao.getQqGroup();
		AGREEMENT=initDao.getAgreement();
		PRIVACY=initDao.getPrivacy();
	}

	//在线时长统计标识：-1：未初始化成功 0：初始化成功未登录 1：登录成功
	public static int onLineTime = -1;

	public static final String DE_ANDROID = "1";  //安卓设备标识

	/***
	 * 渠道SDK内部版本
	 */
	public static final String LSDK_VER = "4.0";

	//社区分享类型
	public static final int SHARE_TYPE_QQ = 0x00000010;         //QQ好友分享
	public static final int SHARE_TYPE_QQZONE = 0x00000011;     //QQ空间分享
	public static final int SHARE_TYPE_WXFRIEND = 0x00000012;   //微信好友分享
	public static final int SHARE_TYPE_WXMOMENTS = 0x00000013;  //微信朋友圈分享
	public static final int SHARE_TYPE_WEIBO = 0x00000014;      //微博分享





}
