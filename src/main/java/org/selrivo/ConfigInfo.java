/*
 * Holds the app's fixed name, platform id and endpoint strings; NetConfiguration builds its
 * server, resource and API base addresses from these constants.
 */
package org.selrivo;

public final class ConfigInfo  {
	// ---------- SERVER INFO ----------//
	public static final String APP_NAME = "爱尚集市";
	public static final String SERVER_ADDR = "http://app.chatshop.example:80/";
	public static final String platformId = "41";
	public final static String link_url = "https://admin.mallsite.example/weixinpl/mshop/";
	public final static String redirect_url = "https://admin.mallsite.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
	public final static String YYB_CHANNELID = "";
}
