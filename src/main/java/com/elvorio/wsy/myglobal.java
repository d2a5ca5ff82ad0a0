/*
 * Application class that, on each process start, records the screen width in pixels and
 * initializes the ImageLoader singleton used by MyBaseActivity; user is shared mutable state that
 * tests replace directly.
 */
package com.elvorio.wsy;

import android.app.Application;

import com.elvorio.wsy.items.UserItem;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class myglobal extends Application {
	public static int SCR_WIDTH;
	/** The signed-in user; signing in is not part of this code, so it starts empty. */
	public static UserItem user = new UserItem();

	@Override
	public void onCreate() {
		super.onCreate();
		SCR_WIDTH = getResources().getDisplayMetrics().widthPixels;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
