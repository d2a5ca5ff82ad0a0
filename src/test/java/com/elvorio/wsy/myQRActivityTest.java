/*
 * Robolectric tests of myQRActivity: each replaces myglobal.user, opens the screen and waits until
 * ImageLoader has put the served photo and QR images into their views, then checks name,
 * visibility, view sizes and the decoded QR content.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvorio.wsy.items.UserItem;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.selrivo.net.NetConfiguration;

@RunWith(RobolectricTestRunner.class)
public class myQRActivityTest {
	@Before
	public void setUp() throws Exception {
		StubSupport.useSharedStub();
	}

	@After
	public void tearDown() {
		// ImageLoader is a process-wide singleton that ignores a second init, so it is destroyed
		// after each test to let the next application initialize it again.
		ImageLoader.getInstance().destroy();
	}

	private static myQRActivity open(String weixin) {
		UserItem user = new UserItem();
		user.userIdx = 7;
		user.userName = "小明";
		user.weixin = weixin;
		user.weixinQR = NetConfiguration.getImageURL("uploads/user/7/photo.png");
		// Set before setup() runs, since the screen reads the global user while being created.
		myglobal.user = user;
		return Robolectric.buildActivity(myQRActivity.class).setup().get();
	}

	private static String decode(ImageView view) throws Exception {
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		// ZXing decodes the view's ARGB pixels; it throws if no code is found, and the cast needs
		// a BitmapDrawable.
		return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
	}

	@Test
	public void showsTheUserAndTheServersQrCode() throws Exception {
		myQRActivity activity = open("wx_xiaoming");
		ImageView photo = activity.findViewById(R.id.iv_photo);
		ImageView qr1 = activity.findViewById(R.id.ivQR1);
		ImageView qr2 = activity.findViewById(R.id.ivQR2);
		StubSupport.idleUntil(() -> photo.getDrawable() != null && qr1.getDrawable() != null && qr2.getDrawable() != null);

		assertEquals("小明", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.llWeixin).getVisibility());
		assertEquals(0xFF3A7BC8, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(10, 10));
		assertNotNull(qr1.getDrawable());
		// The served QR carries platform id 41, kind 0 and the idx 7 set in open.
		assertEquals("http://app.chatserver.example/YAChatManage/App/download?platformId=41&kind=0&idx=7", decode(qr2));

		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Expected side is half the screen width less 40 dp: Robolectric's default 320 px at
		// density 1 gives (320 - 40) / 2 = 140.
		int side = Math.round((metrics.widthPixels - 40 * metrics.density) / 2);
		for (ImageView qr : new ImageView[] {qr1, qr2}) {
			assertEquals(side, qr.getLayoutParams().width);
			assertEquals(side, qr.getLayoutParams().height);
		}

		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutWeixinTheRowIsGoneAndItsImageNotLoaded() throws Exception {
		myQRActivity activity = open(null);
		ImageView qr2 = activity.findViewById(R.id.ivQR2);
		// Waits only for ivQR2, because without a weixin id ivQR1 is never given an image.
		StubSupport.idleUntil(() -> qr2.getDrawable() != null);

		assertNotNull(qr2.getDrawable());
		assertEquals(View.GONE, activity.findViewById(R.id.llWeixin).getVisibility());
		assertNull(((ImageView) activity.findViewById(R.id.ivQR1)).getDrawable());
	}
}
