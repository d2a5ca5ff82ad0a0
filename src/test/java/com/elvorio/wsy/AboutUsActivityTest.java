/*
 * Robolectric tests of AboutUsActivity against a StubServer reached through the http proxy
 * properties. Each test opens the screen, waits until the reply handler hides the waiting box,
 * then checks title, list, clicks or toasts. serveOwn starts a separate server on a temporary data
 * folder and repoints http.proxyPort; tearDown restores the shared port and stops that server so
 * later tests reach the shared one again.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Read after useSharedStub, which always leaves the property set, so tearDown never passes
	 * null to setProperty, which would throw.
	 */
	private String sharedPort;
	private HttpServer own;

	@Before
	public void setUp() throws IOException {
		StubSupport.useSharedStub();
		sharedPort = System.getProperty("http.proxyPort");
	}

	@After
	public void tearDown() {
		System.setProperty("http.proxyPort", sharedPort);
		if (own != null) {
			own.stop(0);
		}
	}

	private AboutUsActivity openAndWait() throws InterruptedException {
		AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		// the box is shown while the request runs and hidden by the reply's handler
		View waitingBox = activity.findViewById(R.id.section_progress);
		// idleUntil gives up silently after about ten seconds, so this assertEquals is what fails
		// when no reply arrives.
		StubSupport.idleUntil(() -> waitingBox.getVisibility() == View.GONE);
		assertEquals(View.GONE, waitingBox.getVisibility());
		return activity;
	}

	/** Serves aboutus.json from a data folder of this test's own; null: a stopped server. */
	private void serveOwn(String aboutUs) throws IOException {
		File data = tmp.newFolder();
		// Concatenation turns a null argument into the text null so the write still succeeds; that
		// file is never read because the server is stopped below.
		Files.write(new File(data, "aboutus.json").toPath(), ("" + aboutUs).getBytes(StandardCharsets.UTF_8));
		own = StubServer.start(0, data);
		System.setProperty("http.proxyPort", "" + own.getAddress().getPort());
		if (aboutUs == null) {
			// Stopping after the port is taken leaves the proxy pointing at a port nothing listens
			// on, so the request fails to connect.
			own.stop(0);
		}
	}

	private static String itemText(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	@Test
	public void listsTheServersEntriesAndClosesOnBack() throws Exception {
		AboutUsActivity activity = openAndWait();
		assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
		assertEquals("2.11.0", ((TextView) activity.findViewById(R.id.version_code_aboutus_tv)).getText().toString());
		ListView list = activity.findViewById(R.id.detail_us_lv);
		// Two entries are expected from the shared server's data for the platform id the app
		// sends, 41, as the error test shows.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("商城介绍", itemText(list, 0));
		assertEquals("用户协议", itemText(list, 1));

		activity.findViewById(R.id.btnBack).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void entriesOpenTheirWebPageScreen() throws Exception {
		AboutUsActivity activity = openAndWait();
		ListView list = activity.findViewById(R.id.detail_us_lv);

		// Position 0 must start WebviewTabPageActivity with its address and both boolean extras
		// true; position 1 starts a plain webviewActivity.
		list.performItemClick(null, 0, 0);
		Intent shop = shadowOf(activity).getNextStartedActivity();
		assertEquals(WebviewTabPageActivity.class.getName(), shop.getComponent().getClassName());
		assertEquals("https://mall.example/weixinpl/mshop/about.php", shop.getStringExtra(GlobalConst.WEB_LOAD_URL));
		assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_NOHOME, false));
		assertTrue(shop.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

		list.performItemClick(null, 1, 1);
		Intent other = shadowOf(activity).getNextStartedActivity();
		assertEquals(webviewActivity.class.getName(), other.getComponent().getClassName());
		assertTrue(other.getBooleanExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, false));

		for (Intent intent : new Intent[] {shop, other}) {
			// asSubclass accepts both classes, since WebviewTabPageActivity extends
			// webviewActivity, and passing the started intent lets the page read the same extras.
			webviewActivity page = (webviewActivity) Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(webviewActivity.class), intent).setup().get();
			WebView webView = page.findViewById(R.id.webView);
			assertEquals(intent.getStringExtra(GlobalConst.WEB_LOAD_URL), shadowOf(webView).getLastLoadedUrl());
			page.findViewById(R.id.btnBack).performClick();
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void errorsShowToasts() throws Exception {
		// The file only has platform 42, so the request for 41 gets result -103 and the server's
		// msg text, which the screen must show as a toast.
		serveOwn("{\"42\":[]}");
		openAndWait();
		assertEquals("平台不存在: 41", ShadowToast.getTextOfLatestToast());

		// A value that is not a list must give the generic content error toast and leave the list
		// empty.
		serveOwn("{\"41\":\"not a list\"}");
		AboutUsActivity activity = openAndWait();
		assertEquals(activity.getString(R.string.error_msg_content), ShadowToast.getTextOfLatestToast());
		assertEquals(0, ((ListView) activity.findViewById(R.id.detail_us_lv)).getAdapter().getCount());

		serveOwn(null);
		openAndWait();
		assertEquals(activity.getString(R.string.error_msg_network), ShadowToast.getTextOfLatestToast());
	}
}
