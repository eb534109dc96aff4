/*
 * Keeps one shared static list of activities; addOneActivity appends each one given, duplicates
 * included.
 */
package com.example.publicClass;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的Activity
 */
public class ActivityCollector {
	public static List<Activity> activities=new ArrayList<Activity>();

	public static void addOneActivity(Activity activity){
		activities.add(activity);
	}
}
