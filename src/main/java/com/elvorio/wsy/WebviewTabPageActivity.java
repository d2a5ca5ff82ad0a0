package com.elvorio.wsy;

/** The web page screen for shop-site links. */
public class WebviewTabPageActivity extends webviewActivity {
}
