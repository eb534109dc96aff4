package com.example.publicClass;

/**
 * 公共设置：MainActivity 启动时填入
 */
public class polp {
	public static String updateUrl;	//厂商服务器地址
	public static String lkey;		//保存内容编号的键
	public static String path;		//内容目录，在 /sdcard/ 之下
	public static String spname;	//SharedPreferences 的名称
	public static int apkid;		//当前的apkid
}
