/*
 * Test helper that builds files and folders under ROOT and removes them afterwards. A path ending
 * in "/" becomes a folder and any other path becomes an empty file, with parent folders created
 * first.
 */
package com.example.managerpad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Makes and clears a content tree under the app's content root. */
class Content {
	static final String ROOT = "/sdcard/.padvendor/管理PAD内容/";

	static void make(String... paths) throws IOException {
		for (String p : paths) {
			File f = new File(ROOT + p);
			f.getParentFile().mkdirs();
			if (p.endsWith("/")) {
				f.mkdirs();
			} else {
				new FileOutputStream(f).close();
			}
		}
	}

	static void clear() {
		delete(new File("/sdcard/.padvendor"));
	}

	private static void delete(File f) {
		File[] files = f.listFiles();
		if (files != null) {
			for (File c : files) {
				delete(c);
			}
		}
		f.delete();
	}
}
