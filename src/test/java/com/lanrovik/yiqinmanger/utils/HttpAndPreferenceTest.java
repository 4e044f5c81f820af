/*
 * Checks two utilities: Http.doPost gives null, rather than a body or an exception, both when no
 * server is listening and when a server answers other than 200; and YiQinSharePreference.getString
 * gives "" for a key never saved or saved as null.
 */
package com.lanrovik.yiqinmanger.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HttpAndPreferenceTest {

	/** callers show 网络连接失败 on null: no server there, or an answer other than 200 */
	@Test
	public void doPostGivesNullWhenUnreachableOrNot200() throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("uid", "1");
		// Binding port 0 takes a free port, and closing the socket at once leaves a port where
		// nothing listens.
		ServerSocket s = new ServerSocket(0);
		int closed = s.getLocalPort();
		s.close();
		assertNull(Http.doPost("http://127.0.0.1:" + closed + "/app/user/youhui", params));

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			// Status 500 with length -1 sends no body, so only the status can make doPost return
			// null.
			ex.sendResponseHeaders(500, -1);
			ex.close();
		});
		server.start();
		try {
			assertNull(Http.doPost("http://127.0.0.1:" + server.getAddress().getPort() + "/app/x", params));
		} finally {
			// The server is stopped in finally, so a failed assertion does not leave it bound.
			server.stop(0);
		}
	}

	@Test
	public void getStringGivesEmptyForUnknownOrClearedKey() {
		Context ctx = RuntimeEnvironment.getApplication();
		assertEquals("", YiQinSharePreference.getString(ctx, "never-saved"));
		YiQinSharePreference.save(ctx, Const.Song_id, "cid");
		assertEquals("cid", YiQinSharePreference.getString(ctx, Const.Song_id));
		// Saving null clears the value, so it reads back as "", not as the old "cid".
		YiQinSharePreference.save(ctx, Const.Song_id, null);
		assertEquals("", YiQinSharePreference.getString(ctx, Const.Song_id));
	}
}
