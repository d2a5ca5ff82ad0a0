/*
 * Builds every server and resource address from the base address in ConfigInfo as a chain of
 * constant strings. Static helpers turn user or group ids and relative file paths into full URLs,
 * deriving raw-image and thumbnail names by rewriting the file extension. Two fields stay mutable
 * and are shared program-wide.
 */
package org.selrivo.net;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

public class NetConfiguration {
	public static final String VERSION_NAME = "version";
	/**
	 * Not final, so it is 0 until another part of the program assigns it.
	 */
	public static int VERSION_VALUE;

	public static final long TIMEOUT = 20*1000;

	public static final String YA_LOCK_KEY = "ya_lock_key";
	public static final String YA_SIGN = "ya_sign";

	public static boolean DEBUGLOG = true;

	public static final int NET_RESULT_OK = 0;
	public static final int NET_RESULT_ERROR_SERVER = 1;
	public static final int NET_RESULT_ERROR_CONTENT = 2;

	public static final String EMOJI_PATH = "images/large/";
	/**
	 * The ConfigInfo fields are constant expressions, so these concatenations are compile-time
	 * constants and users must be recompiled when the base changes.
	 */
	public static final String server_url = ConfigInfo.SERVER_ADDR;
	public static final String server_base_url = server_url + "YAChatManage/";
	public static final String server_resource_url = server_base_url + "resources/";
	public static final String server_resource = server_resource_url;
	public static final String server_api_baseurl = server_base_url + "clientAPI/";
	public static final String server_api_url = server_api_baseurl;
	public static final String link_url = ConfigInfo.link_url;
	public static final String redirect_url = ConfigInfo.redirect_url;
	public static final int PasteRefresh = 500;
	public static final int ShowActionMenu = 501;
	public static final int CloseChatWindow = 502;
	/**
	 * Forcing appends today's timestamp after ts=, so the URL changes daily; otherwise ts is
	 * empty. Groups are bucketed by id modulo 1000, e.g. 12345 gives
	 * uploads/group345/group12345.png.
	 */
	public static String getPortraitURL(long targetIdx, int isGroup, boolean isForce, int width, int height) {
		String url = "";
		long today_ts = MyUtil.getTodayTimestamp();
		if (isGroup == 0) {
			url = server_resource_url + "uploads/user/" + targetIdx + "/photo.png?ts="+(isForce?today_ts:"");
		} else {
			url = server_resource_url + "uploads/group" + targetIdx%1000 + "/group" + targetIdx + ".png?ts="+(isForce?today_ts:"");
		}
		return url;
	}
	/**
	 * Differs from getPortraitURL only for users, who get photo_raw.png.
	 */
	public static String getLargePortraitURL(long targetIdx, int isGroup, boolean isForce, int width, int height) {
		String url = "";
		long today_ts = MyUtil.getTodayTimestamp();
		if (isGroup == 0) {
			url = server_resource_url + "uploads/user/" + targetIdx + "/photo_raw.png?ts="+(isForce?today_ts:"");
		} else {
			url = server_resource_url + "uploads/group" + targetIdx%1000 + "/group" + targetIdx + ".png?ts="+(isForce?today_ts:"");
		}
		return url;
	}
	public static String getImageURL(String relative_path) {
		return server_resource_url + relative_path;
	}
	/**
	 * Both dimensions zero selects the raw variant; an extensionless path makes the raw path
	 * empty, leaving only the resource base.
	 */
	public static String getPhotoURL(String orign_relative_path, int width, int height) {
		String url = "";
		if (width == 0 && height == 0) {
			url = server_resource_url + getRawImagePath(orign_relative_path);
		} else {
			url = server_resource_url + orign_relative_path;
		}
		return url;
	}
	/**
	 * Inserts _raw before the last dot, e.g. a/b.png becomes a/b_raw.png; an index below 1 means
	 * no dot or a leading dot.
	 */
	public static String getRawImagePath(String origin_relative_path) {
		String path = "";
		if (origin_relative_path == null || origin_relative_path.trim().length() == 0) {
			return path;
		}
		int index = origin_relative_path.lastIndexOf(".");
		if (index < 1) {
			path = "";
		} else {
			path = origin_relative_path.substring(0, index) + "_raw" + origin_relative_path.substring(index);
		}
		return path;
	}
	public static String getMediaURL(String relative_path) {
		return server_resource_url + relative_path;
	}
	/**
	 * Swaps the extension for .jpg, e.g. v/clip.mp4 gives the resource base plus v/clip.jpg.
	 */
	public static String getVideoThumbnailURL(String video_relative_path, int width, int height) {
		String thumbnailURL = "";
		if (video_relative_path == null || video_relative_path.trim().length() == 0) {
			return thumbnailURL;
		}
		int index = video_relative_path.lastIndexOf(".");
		if (index < 1) {
			thumbnailURL = "";
		} else {
			String thumbnail_path = video_relative_path.substring(0, index) + ".jpg";
			thumbnailURL = server_resource_url + thumbnail_path;
		}
		return thumbnailURL;
	}
	/**
	 * Same rewrite as getVideoThumbnailURL, on a local path with no server prefix.
	 */
	public static String getLocalVideoThumbnail(String videoFileLocalPath) {
		String thumbnailURL = "";
		if (videoFileLocalPath == null || videoFileLocalPath.trim().length() == 0) {
			return thumbnailURL;
		}
		int index = videoFileLocalPath.lastIndexOf(".");
		if (index < 1) {
			thumbnailURL = "";
		} else {
			thumbnailURL = videoFileLocalPath.substring(0, index) + ".jpg";
		}
		return thumbnailURL;
	}
	/**
	 * Only type 1 yields a URL; any other type returns an empty string.
	 */
	public static String getAbsoluteUrl(int type, String api) {
		String full_url = "";
		if (type == 1) {
			full_url = server_api_url + api;
		}
		return full_url;
	}
	public static final int UploadChatVideo = 14;
	public static final int UploadChatVideoStart = 600;
	public static final int UploadChatVideoProgress = 601;
	public static final int UploadChatVideoCancel = 602;
}
