/*
 * Collects the app's shared constants: server endpoint URLs, broadcast action names, JSON reply
 * keys and codes, storage paths, extra keys and small integer codes. The endpoint strings are all
 * built by concatenation from SERVER_ADDR and the version segment, so changing either one moves
 * every API, resource and download URL at once. The String and int literals, and the
 * concatenations of them, are compile-time constants that Java inlines into the classes using
 * them, so those classes must be recompiled after a change. The storage paths are the exception:
 * they are computed when the class is initialised.
 */
package com.elvorio.wsy;

import android.os.Environment;

public class GlobalConst {
	/**
	 * Carries an explicit port and a trailing slash, which the segments appended below rely on,
	 * since none of them starts with a slash.
	 */
	public static final String SERVER_ADDR = "http://chat.example:80/";
	/**
	 * Shared by SERVER_API, SERVER_RESOURCE and URL_APP_DOWNLOAD. Its trailing slash separates it
	 * from the next segment.
	 */
	public static final String YACHATMANAGE_VERSION = "YAChatManage/";
	/**
	 * Every API_ constant appends a server method name to this prefix. For example, API_USER_INFO
	 * is SERVER_ADDR + "YAChatManage/" + "clientAPI/" + "setUserInfo". The method names must match
	 * the server's exactly, including letter case.
	 */
	public static final String SERVER_API = SERVER_ADDR + YACHATMANAGE_VERSION + "clientAPI/";
	/**
	 * Same prefix as SERVER_API but ending in resources/, so resource paths are appended directly
	 * after it.
	 */
	public static final String SERVER_RESOURCE = SERVER_ADDR + YACHATMANAGE_VERSION + "resources/";
	
	public static final String URL_APP_DOWNLOAD = SERVER_ADDR + YACHATMANAGE_VERSION + "App/download";
	
	// API
	public static final String API_USER_INFO = SERVER_API + "setUserInfo";
	public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";
	/**
	 * Separate from API_USER_PORTRAIT: the two constants name different server methods,
	 * uploadUserPortrait and uploadUserImage.
	 */
	public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";
	public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";
	public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";
	public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";
	public static final String API_IMG_CROP = SERVER_API + "getCropImage";
	public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";
	public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";
	
	/**
	 * Each constant below is one server method name. Editing a value changes only the calls that
	 * use that constant.
	 */
	public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
	public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";
	public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";
	public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
	public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
	public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";
	public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";
	public static final String API_TONGXUNLU = SERVER_API+"getMemberFromPhoneNums";
	
	public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";
	public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";
	public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";
	public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";
	public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";
	public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";
	public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";
	public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
	public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";
	public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";
	public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";
	public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";
	public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";
	public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
	public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
	public static final String API_QUN_JIESAN =SERVER_API + "dissolveGroup";
	public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";
	public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";
	
	public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
	public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
	public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";
	public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";
	
	public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";
	public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";
	public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";
	/**
	 * The single-image and multi-image uploads are two distinct server methods, not one method
	 * taking a count.
	 */
	public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";
	public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";
	public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";
	public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";
	public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";
	public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";
	public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";
	public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";
	public static final String API_PENGYOUQUN_ACTION = SERVER_API+"getCommentList";
	public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API+"getCommentCount";
	public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API+"deleteActionTemp";
	public static final String API_UPDATE_USERINFO_ONE = SERVER_API+"updateUserInfo";
	public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API+"setPhoneHidden";
	public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API+"getFriendBlockList";
	public static final String API_YIPINGBI_HAOYOU = SERVER_API+"getMsgFriendBlackList";
	
	/**
	 * Spacing around + varies in this file but has no effect. Each value is still SERVER_API
	 * followed by the method name.
	 */
	public static final String API_APPDATA_INFO = SERVER_API+"getAppDataInfo";
	public static final String API_PINGTAI_PINGJIA = SERVER_API+"setPlatformZan";
	public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API+"checkAdminKehuTime";
	
	/**
	 * Action strings carry the package prefix, which keeps them apart from other apps' actions. A
	 * sender and its receiver must use the same constant.
	 */
	public static final String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";
	public static final String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";
	public static final String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";
	public static final String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";
	public static final String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
	public static final String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
	public static final String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";
	public static final String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
	public static final String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";
	public static final String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
	
	// json数据
	public static final String _STATUS = "result";
	public static final String _MSG = "msg";
	/**
	 * _STATUS and _MSG are the reply's JSON keys. AboutUsActivity compares the value under _STATUS
	 * with RESULT_OK as text and shows the _MSG text for any other value.
	 */
	public static final String RESULT_OK = "1";
	/**
	 * The error codes are negative numbers held as strings, so they match only on exact text.
	 */
	public static final String RESULT_ERROR_PARAM = "-1";
	public static final String RESULT_ERROR_DONGJIE = "-102";
	public static final String RESULT_ERROR_BUCUNZAI = "-103";
	public static final String RESULT_ERROR_OTHER = "-104";
	
	//数据存储，这里指SharePreference中存数据的文件名
	public static final String PREFERENCE_NAME = "preference_wsy";
	
	/**
	 * Computed once, when the class is initialised. Reading a compile-time constant does not
	 * trigger that initialisation, but reading this field does.
	 */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory().getAbsolutePath();
	/**
	 * The leading dot hides the directory in common file listings. CACHE_DIR has no trailing
	 * slash, while DIR_TEMP ends with one, so file names can be appended to DIR_TEMP directly.
	 */
	public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
	public static final String DIR_TEMP = CACHE_DIR +"/temp/";
	
	//--------------- 用户数据定义 ---------------
	public static final int IMG_RAW = 0;
	/**
	 * Distinct int codes, with IMG_RAW as 0. Since they are compile-time constants, they can be
	 * used as switch case labels.
	 */
	public static final int IMG_USER_BANNER = 10;
	public static final int IMG_50 = 50;
	public static final int IMG_80 = 80;
	public static final int IMG_100 = 100;
	public static final int IMG_150 = 150;
	public static final int IMG_200 = 200;
	
	/**
	 * Two codes, 0 and 1, telling an image from a video.
	 */
	public static final int MEDIA_TYPE_IMAGE = 0;
	public static final int MEDIA_TYPE_VIDEO = 1;
	
	/**
	 * The expression 5 * 1000 folds to the compile-time constant 5000.
	 */
	public static final int SLIDE_CYCLE_S = 5 * 1000;
	
    /**
     * Each value equals its own name, which keeps every key distinct from the others.
     */
    public static final String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE";
    public static final String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
    public static final String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
    public static final String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
    public static final String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
    
    public static final String IT_KEY_TYPE = "IT_KEY_TYPE";
    public static final String IT_KEY_IDX = "IT_KEY_IDX";
    public static final String IT_KEY_ARRAY = "IT_KEY_ARRAY";
    public static final String IT_KEY_ITEM = "IT_KEY_ITEM";
    public static final String IT_KEY_1 = "IT_KEY_1";
    public static final String IT_KEY_2 = "IT_KEY_2";
    public static final String IT_KEY_3 = "IT_KEY_3";
    public static final String IT_KEY_4 = "IT_KEY_4";
    public static final String IT_KEY_5 = "IT_KEY_5";
    
    public static final String IT_KEY_NAME = "IT_KEY_NAME";
    
    /**
     * AboutUsActivity sets WEB_LOAD_URL, WEB_IF_NOHOME and WEB_IF_HIDE_TOPRIGHT_ALL as Intent
     * extras. A receiving activity has to read them under these same strings.
     */
    public static final String WEB_LOAD_URL = "web_load_url";
	public static final String WEB_IF_NOHOME = "web_if_nohome";
	public static final String WEB_IF_HIDE_TOPRIGHT_TEXT = "web_if_hide_topright_text";
	public static final String WEB_IF_HIDE_TOPRIGHT_PICTURE = "web_if_hide_topright_picture";
	public static final String WEB_IF_HIDE_TOPRIGHT_ALL = "web_if_hide_topright_all";
	public static final String WEB_IF_SHOW_BUTTOM_ALL = "web_if_show_buttom_all";
	public static final String WEB_SHARE_PT_CONTENT = "web_share_pt_content";
	public static final String WEB_SHARE_PT_PICTURE = "web_share_pt_picture";
	public static final String WEB_TITLE = "web_title";
	public static final String WEB_LOGINRETURN_DATA = "login_return_data";
	public static final String WEB_LOGINRETURN_URL = "login_return_url";
	public static final String WEB_FROM_PT = "web_from_pt";
	
	/**
	 * Consecutive codes from 0 to 4, so a caller can switch on them.
	 */
	public static final int QRCORD_ANZHUO = 0;
	public static final int QRCORD_PINGGUO = 1;
	public static final int QRCORD_WODE = 2;
	public static final int QRCORD_TUANDAI = 3;
	public static final int QRCORD_LIAOTIANSHI = 4;
	
	/**
	 * Ends with a slash, so page paths are appended directly.
	 */
	public static final String link_url = "http://shop.example/weixinpl/mshop/";
	/**
	 * Ends with an open query parameter, so the target is appended straight after the equals sign.
	 */
	public static final String redirect_url = "http://shop.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	public static final String platformId = "206";
	
	/**
	 * Two codes, 0 and 1, that tell the two group kinds apart.
	 */
	public static final int GROUP_TUANDUI = 0;
	public static final int GROUP_HAOYOU = 1;
}
