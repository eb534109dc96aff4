/*
 * Robolectric tests for List1Activity. Each test opens it with a "dlist" extra naming a category
 * and feeds it files that Content makes under ROOT. The tests check what the grid shows, which
 * icon background marks the chosen category, and the Intent a tap starts: ACTION_VIEW with the
 * file's path and MIME type for a file, or List2Activity with the folder path for a folder. The
 * helpers text and background read one cell's TextView and the resource a drawable was made from.
 * Content.clear runs after each test so trees don't carry over.
 */
package com.example.managerpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class List1ActivityTest {

	@After
	public void clear() {
		Content.clear();
	}

	static List1Activity open(String dlist) {
		Intent intent = new Intent().putExtra("dlist", dlist);
		return Robolectric.buildActivity(List1Activity.class, intent).setup().get();
	}

	static String text(GridView grid, int position, int id) {
		// A null convertView makes the adapter build a new cell, so the text read belongs to that
		// position only.
		View v = grid.getAdapter().getView(position, null, grid);
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	static int background(List1Activity a, int id) {
		return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void manualCategoryShowsCoversAndOpensTheirPdf() throws Exception {
		// The files are made in reverse number order. The assertions expect 1 before 2, each
		// jpg/pdf pair shown as one entry, and the name shown without its number prefix or
		// extension.
		Content.make("管理类常规手册/2.财务手册.jpg", "管理类常规手册/2.财务手册.pdf",
				"管理类常规手册/1.园长手册.jpg", "管理类常规手册/1.园长手册.pdf");
		List1Activity a = open("c1");
		GridView grid = a.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("园长手册", text(grid, 0, R.id.gvtv));
		assertEquals("财务手册", text(grid, 1, R.id.gvtv));
		assertEquals(R.drawable.li1b, background(a, R.id.li1));

		grid.performItemClick(null, 1, 1);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Content.ROOT + "管理类常规手册/2.财务手册.pdf", intent.getData().getPath());
		assertEquals("application/pdf", intent.getType());
	}

	@Test
	public void kindergartenCategoryNumbersEntriesAndOpensThem() throws Exception {
		// Category c3 mixes a file and a folder. The cells number them from the prefix and keep
		// the file's extension in its name, and tapping the folder starts List2Activity rather
		// than a viewer.
		Content.make("幼儿园制度大全/2.安全制度.doc", "幼儿园制度大全/1.考勤制度/");
		List1Activity a = open("c3");
		GridView grid = a.findViewById(R.id.gridview);
		assertEquals("1", text(grid, 0, R.id.gvmun));
		assertEquals("考勤制度", text(grid, 0, R.id.gvname));
		assertEquals("2", text(grid, 1, R.id.gvmun));
		assertEquals("安全制度.doc", text(grid, 1, R.id.gvname));

		grid.performItemClick(null, 0, 0);
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(List2Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals(Content.ROOT + "幼儿园制度大全/1.考勤制度", intent.getStringExtra("dlist"));

		grid.performItemClick(null, 1, 1);
		intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Content.ROOT + "幼儿园制度大全/2.安全制度.doc", intent.getData().getPath());
		assertEquals("application/msword", intent.getType());
	}

	@Test
	public void iconsSwitchCategoryAndOpenBrochureAndVideo() throws Exception {
		Content.make("幼儿园制度大全/1.考勤制度/", "幼儿园表格大全/1.入园登记表.xls", "幼儿园表格大全/2.晨检表.xls");
		List1Activity a = open("c3");
		a.findViewById(R.id.li4).performClick();
		GridView grid = a.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("入园登记表.xls", text(grid, 0, R.id.gvname));
		assertEquals(R.drawable.li4b, background(a, R.id.li4));
		assertEquals(R.drawable.li3a, background(a, R.id.li3));

		MainActivityTest.assertView(a, R.id.li6, "file:///sdcard/.padvendor/管理PAD内容/企业宣传册/示例公司企业宣传册 .pdf", "application/pdf");
		MainActivityTest.assertView(a, R.id.li7, "file:///sdcard/.padvendor/管理PAD内容/PAD操作说明/PAD使用操作管理.flv", "video/mp4");
		MainActivityTest.assertView(a, R.id.padczsm, "file:///sdcard/.padvendor/管理PAD内容/PAD使用操作/PAD使用操作.flv", "video/mp4");
		MainActivityTest.assertView(a, R.id.fwzcpt, "http://t.padvendor.example/", null);
		a.findViewById(R.id.go_back).performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void iconsSwitchFromBrochureStartAndOverMissingFolder() throws Exception {
		// Content holds only the c3 folder, so switching to li1 after li3 must leave an empty grid
		// while still marking li1 as selected.
		Content.make("幼儿园制度大全/1.考勤制度/");
		List1Activity a = open("c6");
		a.findViewById(R.id.li3).performClick();
		GridView grid = a.findViewById(R.id.gridview);
		assertEquals("考勤制度", text(grid, 0, R.id.gvname));
		a.findViewById(R.id.li1).performClick();
		assertEquals(0, grid.getAdapter().getCount());
		assertEquals(R.drawable.li1b, background(a, R.id.li1));
	}
}
