/*
 * Base screen that holds itself as mContext from onCreate until onDestroy and toggles a shared
 * waiting view; being abstract without onClick, every concrete subclass must supply the click
 * handler.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class UIBaseActivity extends Activity implements View.OnClickListener {
	protected Context mContext;
	protected View waitingBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}

	@Override
	protected void onDestroy() {
		// replies that arrive after the screen is gone are dropped
		mContext = null;
		super.onDestroy();
	}

	/**
	 * waitingBox is never assigned here; a subclass must set it first, or setVisibility throws
	 * NullPointerException.
	 */
	public void showWaitingView() {
		waitingBox.setVisibility(View.VISIBLE);
	}

	public void hideWaitingView() {
		waitingBox.setVisibility(View.GONE);
	}
}
