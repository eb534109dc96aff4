package com.example.publicClass;

/**
 * 最近一次登录的结果，由 UserLogin 填入，MainActivity.padLogin 读取
 */
public class lt {
	public static int status;			//0 拒绝，1 通过，3 无法连接
	public static boolean bc;			//已登录过的设备
	public static String infomation="";	//服务器的提示信息
	public static String password="";	//服务器给的密码
}
