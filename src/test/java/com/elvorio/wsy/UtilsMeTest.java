/*
 * Robolectric tests of UtilsMe's stored settings, labels and folders. Robolectric gives each test
 * a fresh application and empty shared preferences, so saved values never carry over and
 * defaultsAndIgnoredValues sees only defaults.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	@Test
	public void savedSettingsReadBack() {
		// Every setter is matched by a getter below; the raw read of my_screen_w_ shows values
		// land in the GlobalConst.PREFERENCE_NAME preferences.
		UtilsMe.setScreenW(ctx, 1080);
		UtilsMe.setScreenH(ctx, 1920);
		UtilsMe.setIsLogin(ctx, true);
		UtilsMe.setPinTaiMsgCount(ctx, 42, 3);
		UtilsMe.setPinTaiMsgContent(ctx, 42, "你好");
		UtilsMe.setPingtaiAdminIdx(ctx, 9);
		UtilsMe.setPingtaiOldAdminIdx(ctx, 8);
		UtilsMe.setTabInfoJObj(ctx, "{\"tab\":1}");
		UtilsMe.setGonggaoInfoJArr(ctx, "{\"filePath\":\"uploads/notice/1.jpg\"}");
		UtilsMe.setBlockMenu(ctx, "a;b");
		UtilsMe.setAppData(ctx, "{\"k\":2}");
		UtilsMe.setXinpengyouBadge(ctx, 1);
		UtilsMe.setPengyouquanBadge(ctx, 2);
		UtilsMe.setFaxianBadge(ctx, 3);
		UtilsMe.setLanguage(ctx, "en");
		UtilsMe.setSouyePageUrl(ctx, "https://mall.example/");

		assertEquals(1080, UtilsMe.getScreenW(ctx));
		assertEquals(1920, UtilsMe.getScreenH(ctx));
		assertTrue(UtilsMe.isLogin(ctx));
		// Message counts and texts are kept per platform id: 42 was saved, 43 was not and reads
		// back as 0 and an empty string.
		assertEquals(3, UtilsMe.getPinTaiMsgCount(ctx, 42));
		assertEquals(0, UtilsMe.getPinTaiMsgCount(ctx, 43));
		assertEquals("你好", UtilsMe.getPinTaiMsgContent(ctx, 42));
		assertEquals("", UtilsMe.getPinTaiMsgContent(ctx, 43));
		assertEquals(9, UtilsMe.getPingtaiAdminIdx(ctx));
		assertEquals(8, UtilsMe.getPingtaiOldAdminIdx(ctx));
		assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(ctx));
		// A relative filePath in the saved notice JSON is joined to the image server's resources
		// base.
		assertEquals("http://app.chatserver.example:80/YAChatManage/resources/uploads/notice/1.jpg", UtilsMe.getGonggaoImgUrl(ctx));
		assertEquals("a;b", UtilsMe.getBlockMenu(ctx));
		assertEquals("{\"k\":2}", UtilsMe.getAppData(ctx));
		assertEquals(1, UtilsMe.getXinpengyouBadge(ctx));
		assertEquals(2, UtilsMe.getPengyouquanBadge(ctx));
		assertEquals(3, UtilsMe.getFaxianBadge(ctx));
		assertEquals("en", UtilsMe.getLanguage(ctx));
		assertEquals("https://mall.example/", UtilsMe.getSouyePageUrl(ctx));
		assertEquals(1080, ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getInt("my_screen_w_", 0));

		// A block list that includes the saved home page's host makes isBlockUrl true; the default
		// list in the next test gives false.
		UtilsMe.setBlockMenu(ctx, "game.example; mall.example");
		assertTrue(UtilsMe.isBlockUrl(ctx));
	}

	@Test
	public void defaultsAndIgnoredValues() {
		assertFalse(UtilsMe.isLogin(ctx));
		assertEquals("zh", UtilsMe.getLanguage(ctx));
		assertEquals("", UtilsMe.getAppData(ctx));
		assertEquals("{}", UtilsMe.getBlockMenu(ctx));
		assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
		assertFalse(UtilsMe.isBlockUrl(ctx));

		UtilsMe.setTabInfoJObj(ctx, "{\"tab\":1}");
		// A null tab info is ignored and the earlier value kept.
		UtilsMe.setTabInfoJObj(ctx, null);
		assertEquals("{\"tab\":1}", UtilsMe.getTabInfoJObj(ctx));

		// A filePath that is already a full address is returned as is, and text that is not JSON
		// gives an empty address instead of an exception.
		UtilsMe.setGonggaoInfoJArr(ctx, "{\"filePath\":\"https://cdn.example/n.jpg\"}");
		assertEquals("https://cdn.example/n.jpg", UtilsMe.getGonggaoImgUrl(ctx));
		UtilsMe.setGonggaoInfoJArr(ctx, "not json");
		assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
	}

	@Test
	public void doNotDisturbListAddsOnceAndRemoves() {
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
		UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
		// Adding user 5 twice must store it once, so a single removal clears it; the list is kept
		// as JSON array text, leaving [6].
		UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
		UtilsMe.setMiantimoshiYonghu(ctx, 6, true);
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));

		UtilsMe.setMiantimoshiYonghu(ctx, 5, false);
		assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
		assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 6));
		assertEquals("[6]", ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE).getString("_miantiimoshi_user_list", null));
	}

	@Test
	public void profileLabels() {
		assertEquals("女", UtilsMe.getSex(ctx, 0));
		assertEquals("男", UtilsMe.getSex(ctx, 1));
		// Sex values other than 0 and 1 give an empty label, while an unknown marriage state such
		// as 7 gives the same label as 0.
		assertEquals("", UtilsMe.getSex(ctx, 2));
		assertEquals("保密", UtilsMe.getMarryState(ctx, 0));
		assertEquals("单身", UtilsMe.getMarryState(ctx, 1));
		assertEquals("已婚", UtilsMe.getMarryState(ctx, 2));
		assertEquals("保密", UtilsMe.getMarryState(ctx, 7));
	}

	@Test
	public void localFoldersAndNoticeFiles() {
		// initStorage must create both folders; the loading path is a plain string join while the
		// other is built with File, so both forms are checked.
		UtilsMe.initStorage();
		assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
		assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
		assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
		assertEquals(new File(GlobalConst.DIR_TEMP, "gonggao.jpg").getPath(), UtilsMe.getGonggaoFilePath(false));
	}
}
