package com.example.publicClass;

import android.content.Context;

import java.util.List;

public class UserLogin {
	private Context context;

	public UserLogin(Context context){
		this.context=context;
	}

	public void snLogin(String key){
	}

	public void editorXml(List<List<String>> lls){
	}
}
