package com.example.publicClass;

import android.content.Context;

public class UpdateOnLine {
	private Context context;

	public UpdateOnLine(Context context){
		this.context=context;
	}

	public void markUpdate(){
	}
}
