/*
 * Robolectric tests for List2Activity opened on one folder under ROOT. The first test checks the
 * two header texts split from the path. It also checks that subfolders are left out and files are
 * ordered by their dotted numbers rather than as text: 3.2 before 3.10, and 12.3 before 13, with
 * extensions dropped. The second test taps each file and checks the ACTION_VIEW path and MIME
 * type, including for an uppercase extension.
 */
package com.example.managerpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class List2ActivityTest {
	static final String DIR = "幼儿园制度大全/1.考勤制度/";

	@After
	public void clear() {
		Content.clear();
	}

	static List2Activity open() {
		// The extra is the absolute folder path without the trailing slash that DIR has, matching
		// what List1Activity passes on a folder tap.
		Intent intent = new Intent().putExtra("dlist", Content.ROOT + "幼儿园制度大全/1.考勤制度");
		return Robolectric.buildActivity(List2Activity.class, intent).setup().get();
	}

	@Test
	public void folderShowsHeadersAndFilesInNumberOrder() throws Exception {
		Content.make(DIR + "3.10.请假.doc", DIR + "13.奖惩.pdf", DIR + "12.3.值班.pdf", DIR + "3.2.迟到.pdf",
				DIR + "1.总则.docx", DIR + "2.细则/");
		List2Activity a = open();
		assertEquals("幼儿园制度大全", ((TextView) a.findViewById(R.id.l2l)).getText().toString());
		assertEquals("1.考勤制度", ((TextView) a.findViewById(R.id.l2r)).getText().toString());
		GridView grid = a.findViewById(R.id.gridview);
		String[] names = {"1.总则", "3.2.迟到", "3.10.请假", "12.3.值班", "13.奖惩"};
		assertEquals(names.length, grid.getAdapter().getCount());
		for (int i = 0; i < names.length; i++) {
			assertEquals(names[i], List1ActivityTest.text(grid, i, R.id.gv3name));
		}
		MainActivityTest.assertView(a, R.id.padczsm, "file:///sdcard/.padvendor/管理PAD内容/PAD使用操作/PAD使用操作.flv", "video/mp4");
		a.findViewById(R.id.go_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void tapHandsEachFileToAViewerOfItsType() throws Exception {
		// Both arrays line up by index, and each name's number prefix sets its grid position, so
		// file i is expected at cell i.
		String[] files = {"1.a.doc", "2.b.docx", "3.c.xls", "4.d.xlsx", "5.e.pdf", "6.f.jpg", "7.g.PNG"};
		String[] types = {"application/msword",
				"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
				"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
				"application/pdf", "image/jpeg", "image/png"};
		for (String f : files) {
			Content.make(DIR + f);
		}
		List2Activity a = open();
		GridView grid = a.findViewById(R.id.gridview);
		for (int i = 0; i < files.length; i++) {
			grid.performItemClick(null, i, i);
			Intent intent = shadowOf(a).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(Content.ROOT + DIR + files[i], intent.getData().getPath());
			assertEquals(types[i], intent.getType());
		}
	}
}
