/*
 * Pins the address builders of NetConfiguration and UtilsMe, which use two different server bases,
 * RES and IMG, plus the crop endpoint. Whole strings are compared, so any change to a host,
 * folder, suffix or parameter shows up here.
 */
package org.selrivo.net;

import static org.junit.Assert.assertEquals;

import com.elvorio.wsy.UtilsMe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.selrivo.MyUtil;

@RunWith(RobolectricTestRunner.class)
public class NetConfigurationTest {
	private static final String RES = "http://app.chatshop.example:80/YAChatManage/resources/";
	private static final String IMG = "http://app.chatserver.example:80/YAChatManage/resources/";
	private static final String CROP = "http://app.chatserver.example:80/YAChatManage/clientAPI/getCropImage?url=";

	@Test
	public void serverAddresses() {
		long ts = MyUtil.getTodayTimestamp();
		// true appends today's local-midnight timestamp after ts=, false leaves ts= empty; kind 1
		// builds a group path instead of the user one.
		assertEquals(RES + "uploads/user/7/photo.png?ts=" + ts, NetConfiguration.getPortraitURL(7, 0, true, 80, 80));
		assertEquals(RES + "uploads/group7/group1007.png?ts=", NetConfiguration.getPortraitURL(1007, 1, false, 80, 80));
		// Size 0 asks for the raw file, marked by _raw before the extension; 100 by 100 keeps the
		// plain name.
		assertEquals(RES + "uploads/user/7/photo_raw.png?ts=", NetConfiguration.getLargePortraitURL(7, 0, false, 0, 0));
		assertEquals(RES + "a/b.jpg", NetConfiguration.getImageURL("a/b.jpg"));
		assertEquals(RES + "a/b_raw.jpg", NetConfiguration.getPhotoURL("a/b.jpg", 0, 0));
		assertEquals(RES + "a/b.jpg", NetConfiguration.getPhotoURL("a/b.jpg", 100, 100));
		assertEquals(RES + "v/c.mp4", NetConfiguration.getMediaURL("v/c.mp4"));
		assertEquals(RES + "v/c.jpg", NetConfiguration.getVideoThumbnailURL("v/c.mp4", 0, 0));
		assertEquals("/sd/v/c.jpg", NetConfiguration.getLocalVideoThumbnail("/sd/v/c.mp4"));
		// Only kind 1 maps to the clientAPI path; kind 2 gives an empty string.
		assertEquals("http://app.chatshop.example:80/YAChatManage/clientAPI/getAboutUs", NetConfiguration.getAbsoluteUrl(1, "getAboutUs"));
		assertEquals("", NetConfiguration.getAbsoluteUrl(2, "getAboutUs"));

		assertEquals(IMG + "n/1.jpg", UtilsMe.getImgUrl("n/1.jpg"));
		assertEquals(IMG + "uploads/user/7/photo.png", UtilsMe.getUserImg(7, false));
		assertEquals(IMG + "uploads/user/7/photo_raw.png?ts=" + ts, UtilsMe.getUserImgRaw(7, true));
		assertEquals(IMG + "uploads/manager/3/portrait.jpg", UtilsMe.getAdminImg(3, false));
		assertEquals(IMG + "uploads/user/7/photo_action.png", UtilsMe.getUserPengyouquanBannerUrl(7, false));
		assertEquals(IMG + "uploads/group2/group7.png", UtilsMe.getGroupImg(7, 2, false));
		assertEquals("http://app.chatserver.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=41&kind=2&idx=7",
				UtilsMe.getQrcodeUrl(2, 7));
	}

	@Test
	public void cropsAndBanners() {
		for (int side : new int[] {50, 80, 100, 150, 200}) {
			// Only these five sides give a crop address; side 10, or width 0 in the two-size form,
			// returns the address unchanged.
			assertEquals(CROP + "u&w=" + side + "&h=" + side, UtilsMe.getImgCrop("u", side));
		}
		assertEquals("u", UtilsMe.getImgCrop("u", 10));
		assertEquals("u", UtilsMe.getImgCrop("u", 0, 410));
		// A banner file name goes under the user's portrait folder on IMG, while a full address is
		// cropped as given; both use 750 by 410.
		assertEquals(CROP + IMG + "uploads/user/7/portrait/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(7, "b.jpg"));
		assertEquals(CROP + "https://cdn.example/b.jpg&w=750&h=410", UtilsMe.getUserBannerCrop(7, "https://cdn.example/b.jpg"));
		// A path containing http anywhere is left untouched rather than prefixed.
		assertEquals("x/http://cdn.example/1.jpg", UtilsMe.getImgUrl("x/http://cdn.example/1.jpg"));
	}

	@Test
	public void pathsWithoutAnExtension() {
		// A path without an extension, one that is only an extension, or null gives an empty
		// string, and builders relying on it fall back to the bare base or empty.
		assertEquals("", NetConfiguration.getRawImagePath("abc"));
		assertEquals("", NetConfiguration.getRawImagePath(".png"));
		assertEquals("", NetConfiguration.getRawImagePath(null));
		assertEquals(RES, NetConfiguration.getPhotoURL("abc", 0, 0));
		assertEquals("", NetConfiguration.getVideoThumbnailURL("clip", 0, 0));
		assertEquals("", NetConfiguration.getLocalVideoThumbnail(" "));
	}
}
