/*
 * Adapter that shows only the names of TypesIcon items, one gv_item3 row per item, over the
 * caller's list; a null list gives a count of zero.
 */
package com.example.managerpad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TypesIconTwoAdapter extends BaseAdapter{
	private List<TypesIcon> typesIcons=new ArrayList<TypesIcon>();
	private LayoutInflater inflater;
	
	public TypesIconTwoAdapter(List<TypesIcon> lti,Context context){
		inflater=LayoutInflater.from(context);
		typesIcons=lti;
	}
	
	@Override
	public int getCount() {
		return (typesIcons!=null)?typesIcons.size():0;
	}
	@Override
	public Object getItem(int position) {
		return typesIcons.get(position);
	}
	 
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated on every call regardless of convertView, so each bind costs a full
		// layout inflation.
		convertView=inflater.inflate(R.layout.gv_item3, null);
		ViewHolder viewHolder=new ViewHolder();
		viewHolder.text=(TextView)convertView.findViewById(R.id.gv3name);
		convertView.setTag(viewHolder);
		viewHolder.text.setText(typesIcons.get(position).getName());
		return convertView;
	}
	class ViewHolder{
		public TextView text;
	}
}
