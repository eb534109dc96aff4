/*
 * Opens a local file in whichever installed app can view it, using a MIME type worked out from the
 * file's extension.
 */
package com.example.publicClass;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 三个界面的父类
 */
public class pcActivity extends Activity {

	/**
	 * 用系统中能打开该文件的应用打开它，类型由扩展名决定
	 */
	public void viewFile(String path){
		File file=new File(path);
		String name=file.getName();
		// Takes the lowercased text after the last dot; with no dot, lastIndexOf gives -1, so
		// "README" becomes "readme".
		String ext=name.substring(name.lastIndexOf(".")+1).toLowerCase();
		String type=MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
		// An unknown extension falls back to the wildcard type.
		if(type==null){
			type="*/*";
		}
		Intent intent=new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(file), type);
		startActivity(intent);
	}
}
