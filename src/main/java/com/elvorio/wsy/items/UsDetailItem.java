/*
 * One list entry with a title and a link; getString throws JSONException on a missing key,
 * possibly after title is set.
 */
package com.elvorio.wsy.items;

import org.json.JSONException;
import org.json.JSONObject;

public class UsDetailItem {
	public String title;
	public String toUrl;

	public void setPropertys(JSONObject obj) throws JSONException {
		title = obj.getString("title");
		toUrl = obj.getString("toUrl");
	}
}
