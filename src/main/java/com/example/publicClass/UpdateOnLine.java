/*
 * Checks the server for a newer content number and, if there is one, downloads a zip and unpacks
 * it under /sdcard/ plus polp.path. markUpdate does the network work on a new thread: ask opens
 * the request, read turns the reply into a UTF-8 string for JSON, and unZip streams the archive
 * into files, with copy shared by both. The stored number lives in SharedPreferences under
 * polp.lkey, so polp must be filled before markUpdate runs. The result, success or an error
 * message, is shown as a Toast posted back to the main looper.
 */
package com.example.publicClass;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 在线更新：服务器有更新的内容编号时，下载内容的zip，解压到 /sdcard/ + polp.path
 */
public class UpdateOnLine {
	private Context context;

	public UpdateOnLine(Context context){
		this.context=context;
	}

	public void markUpdate(){
		final SharedPreferences sp=context.getSharedPreferences(polp.spname, Context.MODE_PRIVATE);
		final Handler handler=new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				String mess;
				try {
					// A missing key reads as "0", so on a fresh install any server number above
					// zero counts as new.
					int item=Integer.parseInt(sp.getString(polp.lkey, "0"));
					JSONObject jo=new JSONObject(read(ask("act=update&item="+item)));
					int nItem=jo.getInt("item");
					if(nItem>item){
						unZip(ask("act=zip&item="+nItem), "/sdcard/"+polp.path);
						// The new number is saved only after unZip returns without throwing, so a
						// failed download is tried again next time.
						sp.edit().putString(polp.lkey, String.valueOf(nItem)).commit();
						mess="内容已更新";
					}else{
						mess=jo.optString("infomation");
					}
				} catch (Exception e) {
					mess="更新失败："+e.getMessage();
				}
				final String m=mess;
				handler.post(new Runnable() {
					public void run() {
						Toast.makeText(context, m, Toast.LENGTH_LONG).show();
					}
				});
			}
		}).start();
	}

	/**
	 * 向服务器 polp.updateUrl 发请求，带上 polp.apkid
	 */
	static InputStream ask(String query) throws Exception {
		HttpURLConnection conn=(HttpURLConnection) new URL(polp.updateUrl+"apkid="+polp.apkid+"&"+query).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(30000);
		return conn.getInputStream();
	}

	static String read(InputStream in) throws Exception {
		ByteArrayOutputStream out=new ByteArrayOutputStream();
		copy(in, out);
		in.close();
		return out.toString("UTF-8");
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buf=new byte[8192];
		int n;
		while((n=in.read(buf))>0){
			out.write(buf, 0, n);
		}
	}

	//解压到 dir 下
	private static void unZip(InputStream in, String dir) throws Exception {
		ZipInputStream zis=new ZipInputStream(in);
		ZipEntry ze;
		while((ze=zis.getNextEntry())!=null){
			File f=new File(dir, ze.getName());
			if(ze.isDirectory()){
				f.mkdirs();
				continue;
			}
			f.getParentFile().mkdirs();
			FileOutputStream fos=new FileOutputStream(f);
			copy(zis, fos);
			fos.close();
		}
		zis.close();
	}
}
