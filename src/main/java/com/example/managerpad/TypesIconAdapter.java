/*
 * Grid adapter over a list of TypesIcon items. The row layout is fixed by the kl value given at
 * construction: 1 shows an icon decoded from the item's file path with its name, and 2 shows a
 * 1-based number with the name. getView reuses convertView through a per-layout holder stored in
 * the view tag, and because kl never changes, the tag type always matches the layout.
 */
package com.example.managerpad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TypesIconAdapter extends BaseAdapter{
	private List<TypesIcon> typesIcons=new ArrayList<TypesIcon>();
	private LayoutInflater inflater;
	private int kl;
	public TypesIconAdapter(List<TypesIcon> lti,int kl,Context context){
		inflater=LayoutInflater.from(context);
		// Keeps the caller's list itself, so later changes to it show up after
		// notifyDataSetChanged.
		typesIcons=lti;
		this.kl=kl;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the grid shows nothing.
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
		ViewHolder viewHolder;
		ViewHolder2 viewHolder2;
		if(kl==1){
			if(convertView==null){
				convertView=inflater.inflate(R.layout.gv_item, null);
				viewHolder=new ViewHolder();
				viewHolder.image=(ImageView)convertView.findViewById(R.id.gviv);
				viewHolder.text=(TextView)convertView.findViewById(R.id.gvtv);
				convertView.setTag(viewHolder);
			}else{
				viewHolder=(ViewHolder)convertView.getTag();
			}
			 // The bitmap is decoded from disk on every bind, with no cache.
			 Bitmap bit=BitmapFactory.decodeFile(typesIcons.get(position).getPath());
			 viewHolder.image.setImageBitmap(bit);
			viewHolder.text.setText(typesIcons.get(position).getName());
		}else if(kl==2){
			if(convertView==null){
				convertView=inflater.inflate(R.layout.gv_item2, null);
				viewHolder2=new ViewHolder2();
				viewHolder2.text=(TextView)convertView.findViewById(R.id.gvmun);
				
				viewHolder2.text2=(TextView)convertView.findViewById(R.id.gvname);
				convertView.setTag(viewHolder2);
			}else{
				viewHolder2=(ViewHolder2)convertView.getTag();
			}
			// Shows the id plus one, so an item with id 0 is labelled 1.
			viewHolder2.text.setText(String.valueOf(typesIcons.get(position).getId()+1));
			viewHolder2.text2.setText(typesIcons.get(position).getName());
		}
		
		return convertView;
	} 
	class ViewHolder{
	       public ImageView image;
	        public TextView text;
	    }
	class ViewHolder2{
		public TextView text;
		public TextView text2;
	}
}
