/*
 * Signs the device in on a background thread. It sends Build.SERIAL and the password saved under
 * the given key through UpdateOnLine.ask, and copies the JSON reply into the static fields of lt.
 * It then broadcasts an Intent whose action is the package name, with extra author=login, so the
 * screen can read lt. editorXml writes key/value pairs into the same preferences in one commit.
 */
package com.example.publicClass;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.List;

/**
 * 设备登录：用序列号和保存的密码向服务器登录，结果放在 lt 中，再发广播通知界面
 */
public class UserLogin {
	private Context context;
	private SharedPreferences sp;

	public UserLogin(Context context){
		this.context=context;
		sp=context.getSharedPreferences(polp.spname, Context.MODE_PRIVATE);
	}

	/**
	 * 登录，key 是保存密码的键
	 */
	public void snLogin(final String key){
		final String password=sp.getString(key, "");
		new Thread(new Runnable() {
			public void run() {
				try {
					JSONObject jo=new JSONObject(UpdateOnLine.read(UpdateOnLine.ask("act=login&sn="
							+URLEncoder.encode(Build.SERIAL, "UTF-8")+"&password="+URLEncoder.encode(password, "UTF-8"))));
					lt.status=jo.optInt("status", 0);
					lt.bc=jo.optBoolean("bc", false);
					lt.infomation=jo.optString("infomation", "");
					lt.password=jo.optString("password", "");
				} catch (Exception e) {
					// Any failure, from the network or the JSON, sets status 3 with the
					// no-connection message.
					lt.status=3;
					lt.bc=false;
					lt.infomation="无法连接服务器，请检查网络";
					lt.password="";
				}
				Intent intent=new Intent(context.getPackageName());
				intent.putExtra("author", "login");
				context.sendBroadcast(intent);
			}
		}).start();
	}

	/**
	 * 把每一对 [键, 值] 保存到 polp.spname 中
	 */
	public void editorXml(List<List<String>> lls){
		SharedPreferences.Editor editor=sp.edit();
		for(List<String> ls:lls){
			editor.putString(ls.get(0), ls.get(1));
		}
		editor.commit();
	}
}
