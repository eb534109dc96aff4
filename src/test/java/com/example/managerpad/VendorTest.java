/*
 * Integration tests of sign-in and online update through MainActivity against a local HTTP server
 * from stubs/VendorServer.java. The server is started as a separate java process unless the system
 * property standin.port names a running one. Each test sends the app's HTTP through that server by
 * setting http.proxyHost and http.proxyPort. The app works on its own threads, so waitFor polls a
 * condition while idling the main looper, which delivers posted Toasts.
 */
package com.example.managerpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.widget.GridView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Sign-in and online update through MainActivity, against the stand-in in stubs/: the test starts
 * one, or uses the one already running on -Dstandin.port.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorTest {
	static Process server;
	static int port;

	@BeforeClass
	public static void startStandIn() throws Exception {
		if (System.getProperty("standin.port") != null) {
			port = Integer.parseInt(System.getProperty("standin.port"));
			return;
		}
		port = freePort();
		// The arguments are port, device list, content folder and content number 1, the number
		// that act=update returns.
		server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/VendorServer.java",
				String.valueOf(port), "stubs/devices.txt", "stubs/content", "1").inheritIO().start();
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception e) {
				assertTrue("stand-in did not start", System.currentTimeMillis() < end);
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopStandIn() {
		if (server != null) {
			server.destroy();
		}
	}

	@Before
	public void proxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@After
	public void clear() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		Content.clear();
	}

	static int freePort() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) {
			return s.getLocalPort();
		}
	}

	static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * toasts is the count already shown, so a later sign-in waits for one more Toast instead of
	 * matching an earlier one; an alert dialog also ends the wait, as for a refused device.
	 */
	static MainActivity signIn(int toasts) throws InterruptedException {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		waitFor(() -> ShadowToast.shownToastCount() > toasts || ShadowAlertDialog.getLatestAlertDialog() != null);
		return a;
	}

	static SharedPreferences prefs(Context c) {
		return c.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
	}

	@Test
	public void firstThenRepeatSignIn() throws Exception {
		// Build.SERIAL is set by reflection. The first sign-in sends an empty password, so the
		// reply has status 1 and the device password, which ends up saved as L_PASSWORD.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "PAD0001");
		MainActivity a = signIn(0);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		SharedPreferences sp = prefs(a);
		assertEquals("135790", sp.getString("L_PASSWORD", ""));
		assertEquals("0", sp.getString("L_item", ""));
		assertEquals("1", sp.getString("L_major", ""));
		assertEquals("30", sp.getString("L_timeout", ""));

		// With L_major cleared, a second sign-in sends the saved password and gets the
		// welcome-back reply, and L_major stays empty.
		sp.edit().putString("L_major", "").commit();
		signIn(1);
		assertEquals("欢迎回来", ShadowToast.getTextOfLatestToast());
		assertEquals("135790", sp.getString("L_PASSWORD", ""));
		assertEquals("", sp.getString("L_major", ""));
	}

	@Test
	public void refusedDeviceSeesDialogAndOkFinishes() throws Exception {
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "PAD9999");
		MainActivity a = signIn(0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("本设备未登记，请联系服务商", shadowOf(dialog).getMessage().toString());
		// A refused device still ends up with L_PASSWORD saved as the text "null value", which the
		// server treats like an empty password.
		assertEquals("null value", prefs(a).getString("L_PASSWORD", ""));
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void unreachableServerIsToasted() throws Exception {
		// Pointing the proxy at a port that was just freed and has no listener makes the
		// connection fail, so nothing is written to preferences.
		System.setProperty("http.proxyPort", String.valueOf(freePort()));
		MainActivity a = signIn(0);
		assertEquals("无法连接服务器，请检查网络", ShadowToast.getTextOfLatestToast());
		assertTrue(prefs(a).getAll().isEmpty());
	}

	@Test
	public void updateUnpacksContentWhereList1ListsIt() throws Exception {
		MainActivity a = signIn(0);
		a.findViewById(R.id.zxgx).performClick();
		// Two toasts are expected by now: the sign-in one and the update result.
		waitFor(() -> ShadowToast.shownToastCount() > 1);
		assertEquals("内容已更新", ShadowToast.getTextOfLatestToast());
		assertEquals("1", prefs(a).getString("L_item", ""));
		assertTrue(new File(Content.ROOT + "幼儿园制度大全/1.考勤制度/2.请假制度.pdf").isFile());
		GridView grid = List1ActivityTest.open("c1").findViewById(R.id.gridview);
		assertEquals("园长工作手册", List1ActivityTest.text(grid, 0, R.id.gvtv));

		// A second update sees server number 1 equal to the saved L_item, so only the server's
		// information text is shown.
		a.findViewById(R.id.zxgx).performClick();
		waitFor(() -> ShadowToast.shownToastCount() > 2);
		assertEquals("已是最新内容", ShadowToast.getTextOfLatestToast());
	}
}
