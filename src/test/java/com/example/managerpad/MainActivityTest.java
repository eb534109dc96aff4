/*
 * Robolectric tests for MainActivity's buttons. Starting the activity fills polp.path and adds it
 * to ActivityCollector. Each category icon starts List1Activity with its own dlist code, and the
 * other buttons start ACTION_VIEW for a file or a web page. assertView is shared with the List
 * tests.
 */
package com.example.managerpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.publicClass.ActivityCollector;
import com.example.publicClass.polp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void iconsOpenTheirCategories() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(".padvendor/管理PAD内容/", polp.path);
		assertTrue(ActivityCollector.activities.contains(a));
		int[] icons = {R.id.c1, R.id.c2, R.id.c3, R.id.c6, R.id.c7};
		// The codes are not in icon order: c2 maps to c4, c6 to c5 and c7 to c2, matched index for
		// index with icons.
		String[] dlist = {"c1", "c4", "c3", "c5", "c2"};
		ShadowActivity sa = shadowOf(a);
		for (int i = 0; i < icons.length; i++) {
			a.findViewById(icons[i]).performClick();
			Intent intent = sa.getNextStartedActivity();
			assertEquals(List1Activity.class.getName(), intent.getComponent().getClassName());
			assertEquals(dlist[i], intent.getStringExtra("dlist"));
		}
		assertEquals(View.VISIBLE, a.findViewById(R.id.c4).getVisibility());
	}

	@Test
	public void barAndBrochureGoToViewers() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		String video = "file:///sdcard/.padvendor/管理PAD内容/PAD操作说明/PAD使用操作管理.flv";
		assertView(a, R.id.c8, "file:///sdcard/.padvendor/管理PAD内容/企业宣传册/示例公司企业宣传册 .pdf", "application/pdf");
		assertView(a, R.id.c5, video, "video/mp4");
		assertView(a, R.id.padczsm, video, "video/mp4");
		assertView(a, R.id.fwzcpt, "http://t.padvendor.example/", null);
	}

	static void assertView(android.app.Activity a, int id, String uri, String type) {
		a.findViewById(id).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Uri.decode undoes percent escapes, so the expected strings can hold the Chinese path and
		// the space as written; type is null for the web page.
		assertEquals(uri, Uri.decode(intent.getData().toString()));
		assertEquals(type, intent.getType());
	}
}
