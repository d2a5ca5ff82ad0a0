/*
 * Makes sure a StubServer is reachable through the JVM proxy properties and lets tests wait for
 * replies on the main looper.
 */
package com.elvorio.wsy;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import stub.StubServer;

/** The stub server behind the proxy setting, and waiting for its replies on the main looper. */
final class StubSupport {
	/** Points the proxy at the stub given by -Dhttp.proxyPort, or else at one started here on stubs/data. */
	static void useSharedStub() throws IOException {
		// The first call sets the property, so a server starts at most once per JVM; stubs/data
		// resolves against the working directory.
		if (System.getProperty("http.proxyPort") == null) {
			HttpServer server = StubServer.start(0, new File("stubs/data"));
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		}
	}

	static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Up to 500 rounds of 20 ms, about ten seconds; each round runs queued main-looper tasks
		// so Handler messages sent from network callbacks get delivered, and a timeout returns
		// without failing.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(getMainLooper()).idle();
		}
	}
}
