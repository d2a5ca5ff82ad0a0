/*
 * Gives the screens built on it two shared image option sets and one helper that passes an
 * address, a view and options to the ImageLoader singleton, which myglobal initializes at startup.
 */
package com.elvorio.wsy;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class MyBaseActivity extends UIBaseActivity {
	protected DisplayImageOptions optionsPortrait = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).build();
	/**
	 * resetViewBeforeLoading clears the view before each load, so a reused banner view does not
	 * keep the previous picture while the new one downloads.
	 */
	protected DisplayImageOptions optionsBanner = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisk(true).resetViewBeforeLoading(true).build();

	/** Loads the address into the view through ImageLoader; nKind is not used here. */
	public void showImageByLoader(String strUrl, ImageView imageView, DisplayImageOptions options, int nKind) {
		ImageLoader.getInstance().displayImage(strUrl, imageView, options);
	}
}
