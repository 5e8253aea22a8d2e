/*
 * Checks that the app installs ACRA at start and that a handled exception reaches the form
 * endpoint with exactly four fields, followed by a crash toast. A local HttpServer receives the
 * report and queues each request body for the test thread.
 */
package com.galvozo.ardennes_offensive;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import com.galvozo.ardennes_offensive_demo.R;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class MyACRATest {

	@Test
	public void startInstallsAcraAndReportsTheFourFields() throws Exception
	{
		// Robolectric has created MyACRA, as Android does at the app's start.
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ErrorReporter);

		BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
		// Port 0 lets the system pick a free port, read back from getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			bodies.add(new String(exchange.getRequestBody().readAllBytes(), UTF_8));
			// Length -1 means an empty response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		try
		{
			// The handler sits at the root context, so any path on this port reaches it.
			ACRA.getConfig().setFormUri("http://127.0.0.1:" + server.getAddress().getPort() + "/bugreport.php");
			ACRA.getErrorReporter().handleException(new IllegalStateException("broken turn"));
			// ACRA sends from its own thread, so the test waits up to 30 s; a timeout returns null
			// and the split below fails.
			String body = bodies.poll(30, SECONDS);
			Map<String, String> fields = new HashMap<>();
			for (String pair : body.split("&"))
			{
				// Limit 2 splits only at the first =, keeping any = inside a value.
				String[] kv = pair.split("=", 2);
				fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
			assertEquals(4, fields.size());
			assertEquals("5020", fields.get("APP_VERSION_CODE"));
			assertEquals("com.galvozo.ardennes_offensive_demo", fields.get("PACKAGE_NAME"));
			assertEquals("15", fields.get("ANDROID_VERSION"));
			assertTrue(fields.get("STACK_TRACE").contains("broken turn"));
			// the crash toast, shown from ACRA's own thread, tells the player
			for (int wait = 0; wait < 50 && ShadowToast.getLatestToast() == null; wait++)
				Thread.sleep(100);
			assertEquals(RuntimeEnvironment.getApplication().getString(R.string.crash_toast_text), ShadowToast.getTextOfLatestToast());
		} finally
		{
			server.stop(0);
		}
	}
}
