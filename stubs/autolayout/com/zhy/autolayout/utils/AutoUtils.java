// Stand-in for com.zhy:autolayout, which no registry here serves. The library scales a view's
// sizes from a design size to the screen; this app declares no design size, so autoSize leaves
// the view as its layout made it.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
	public static void autoSize(View view) {
	}
}
