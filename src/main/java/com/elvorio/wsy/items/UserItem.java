/*
 * Plain holder for a user's index, name, weixin id and QR image address, read through getters with
 * no validation.
 */
package com.elvorio.wsy.items;

public class UserItem {
	public long userIdx;
	public String userName;
	public String weixin;
	/** address of the user's WeChat QR image */
	public String weixinQR;

	public long getUserIdx() {
		return userIdx;
	}

	public String getUserName() {
		return userName;
	}

	public String getWeixin() {
		return weixin;
	}

	public String getWeixinQR() {
		return weixinQR;
	}
}
