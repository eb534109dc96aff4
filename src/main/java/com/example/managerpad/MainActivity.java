/*
 * Home screen of the pad app. It fills the static settings on polp, starts a login through
 * UserLogin, then wires each tile and text link to its target. Most tiles open List1Activity with
 * a "dlist" extra naming the list to show; others open a video, a PDF, a web page or an online
 * update. Login results arrive later as a broadcast, and the inner receiver calls padLogin, which
 * reads the static fields of lt and hands preference updates to UserLogin. The receiver is
 * registered in onCreate and unregistered in onDestroy.
 */
package com.example.managerpad;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.publicClass.ActivityCollector;
import com.example.publicClass.UpdateOnLine;
import com.example.publicClass.UserLogin;
import com.example.publicClass.lt;
import com.example.publicClass.pcActivity;
import com.example.publicClass.polp;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends pcActivity {

	private IntentFilter intentFilter;
	private MyBroadcastReceiver mbr;
	private static int lItem=0;
	private SharedPreferences sp;
	
	private static int vItem;
	private static String nUrl,nZip;
	String url="";
	int istatus = 0;
	int iversion=1;
	String infomation="";
	
	
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// These static polp fields are set first, before any helper object below is built.
		polp.updateUrl="http://crm.padvendor.example/pad/book/new_jx_beta/?";
		polp.lkey="L_item";
		polp.path=".padvendor/管理PAD内容/";
		polp.spname="UserInfo";
		polp.apkid=2; // 当前的apkid
		
		ActivityCollector.addOneActivity(this);
		UserLogin ul=new UserLogin(MainActivity.this);
		ul.snLogin("L_PASSWORD");
		
		
		//实例化
		intentFilter=new IntentFilter();
		// Only this custom action is accepted; the receiver checks it again and then looks at the
		// "author" extra.
		intentFilter.addAction("com.example.managerpad");
		mbr=new MyBroadcastReceiver();
		registerReceiver(mbr, intentFilter);
		// Must come after polp.spname is assigned above, or it would open whatever file name polp
		// held before.
		sp = getSharedPreferences(polp.spname, Context.MODE_PRIVATE);

		ImageView c1=(ImageView)findViewById(R.id.c1);
		c1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The "dlist" value is not always the tile's own id: c2 sends "c4", c6 sends "c5"
				// and c7 sends "c2".
				Intent intent = new Intent(MainActivity.this,List1Activity.class);   
				intent.putExtra("dlist","c1");
				startActivity(intent);
			}
		});
		
		ImageView c2=(ImageView)findViewById(R.id.c2);
		c2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,List1Activity.class);   
				intent.putExtra("dlist","c4");
				startActivity(intent);								
			}
		});
		
		ImageView c3=(ImageView)findViewById(R.id.c3);
		c3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,List1Activity.class);   
				intent.putExtra("dlist","c3");
				startActivity(intent);
			}
		});
		
		ImageView c5=(ImageView)findViewById(R.id.c5);
		c5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the operation video with ACTION_VIEW and a video/mp4 type, so the system
				// picks the player; the padczsm link below launches the same file.
				Intent intent = new Intent("android.intent.action.VIEW");
				String type = "video/mp4";
				Uri uri = Uri.parse("file:///sdcard/.padvendor/管理PAD内容/PAD操作说明/PAD使用操作管理.flv");
				intent.setDataAndType(uri, type);
				startActivity(intent);
			}
		});
		ImageView c6=(ImageView)findViewById(R.id.c6);
		c6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,List1Activity.class);   
				intent.putExtra("dlist","c5");
				startActivity(intent);	
			}
		});
		ImageView c7=(ImageView)findViewById(R.id.c7);
		c7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,List1Activity.class);   
				intent.putExtra("dlist","c2");
				startActivity(intent);	
			}
		});
		ImageView c8=(ImageView)findViewById(R.id.c8);
		c8.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The path is relative to the content root that openThePdf prepends.
				openThePdf("管理PAD内容/企业宣传册/示例公司企业宣传册 .pdf");
			}
		});
		
		
		TextView cc_1=(TextView)findViewById(R.id.padczsm);  //PAD操作说明
		cc_1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent("android.intent.action.VIEW");
				String type = "video/mp4";
				Uri uri = Uri.parse("file:///sdcard/.padvendor/管理PAD内容/PAD操作说明/PAD使用操作管理.flv");
				intent.setDataAndType(uri, type);
				startActivity(intent);
			}
		});
		
		
		TextView cc_2=(TextView)findViewById(R.id.fwzcpt);
		cc_2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				SharedPreferences.Editor editor = sp.edit();
				String username=sp.getString("L_USER_NAME", "");
				String password=sp.getString("L_PASSWORD", "");
				
				Intent intent = new Intent();
				intent.setAction("android.intent.action.VIEW");
				Uri content_url = Uri.parse("http://t.padvendor.example/");
				
				intent.setData(content_url);
				startActivity(intent);
			}
		});
		
		TextView cc_3=(TextView)findViewById(R.id.zxgx);  //从新更新
		cc_3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				UpdateOnLine uol=new UpdateOnLine(MainActivity.this);
				uol.markUpdate();
				}
			});
					
		
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the receiver registered in onCreate; without this the destroyed activity
		// would leak it.
		unregisterReceiver(mbr);
		
	}
	

	
	
    /**
     * 打开一个pdf档案出来
     */
    private void openThePdf(String openFile){   	
    	
    	// Makes the relative path absolute under external storage, e.g. "管理PAD内容/企业宣传册/…" gains
    	// the shared root prefix, then hands it to the inherited viewFile.
    	viewFile("/sdcard/.padvendor/"+openFile);
    			
    }
	
	
	/**
	 * 广播
	 */
	private class MyBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast whose author extra is not "login", including a missing one, is ignored.
			if(intent.getAction().equals("com.example.managerpad")){				
				String a=intent.getStringExtra("author");
				if("login".equals(a)){
					padLogin();
				}
			}	
		}		
	}
	
	
	/**
	 * Branches are tested in order, so lt.bc wins over status 1 whenever status is not 0. With
	 * status 1 and bc true, only the timeout and password are sent, not L_item or L_major. A
	 * status matching no branch, such as 2 with bc false, does nothing.
	 */
	private void padLogin(){
		
		if(lt.status==0){
			List<List<String>> lls=new ArrayList<List<String>>();
			List<String> ls4=new ArrayList<String>();
			// Status 0 sends the literal "null value" as the password before the dialog, whatever
			// the user then does.
			ls4.add("L_PASSWORD");
			ls4.add("null value");
			lls.add(ls4);
			UserLogin ul=new UserLogin(MainActivity.this);
			ul.editorXml(lls);
			// The dialog cannot be cancelled, so the only way out is OK, which closes this
			// activity.
			new AlertDialog.Builder(this).setCancelable(false) 
            .setTitle("登录信息")  
            .setMessage(lt.infomation)  
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					MainActivity.this.finish();
				}
			})
            .show();
		}else if(lt.bc){
			// Each inner list is one [key, value] pair; this branch sends only L_timeout as 30 and
			// the password from lt.
			List<List<String>> lls=new ArrayList<List<String>>();

			
			List<String> ls=new ArrayList<String>();
			ls.add("L_timeout");
			ls.add("30");
			lls.add(ls);
			
			List<String> ls4=new ArrayList<String>();
			ls4.add("L_PASSWORD");
			ls4.add(lt.password);
			lls.add(ls4);
			UserLogin ul=new UserLogin(MainActivity.this);
			ul.editorXml(lls);
		
			Toast.makeText(MainActivity.this, lt.infomation, Toast.LENGTH_SHORT).show();
		}else if(lt.status==1){

			List<List<String>> lls=new ArrayList<List<String>>();
			List<String> ls=new ArrayList<String>();
			ls.add("L_timeout");
			ls.add("30");
			lls.add(ls);
			List<String> ls2=new ArrayList<String>();
			// Status 1 also sends L_item as 0 and L_major as 1, along with the timeout and
			// password.
			ls2.add("L_item");
			ls2.add("0");
			lls.add(ls2);
			List<String> ls4=new ArrayList<String>();
			ls4.add("L_PASSWORD");
			ls4.add(lt.password);
			lls.add(ls4);
			List<String> ls5=new ArrayList<String>();
			ls5.add("L_major");
			ls5.add("1");
			lls.add(ls5);
			UserLogin ul=new UserLogin(MainActivity.this);
			ul.editorXml(lls);
			Toast.makeText(MainActivity.this, lt.infomation, Toast.LENGTH_SHORT).show();
		}else if(lt.status==3){
			
			// Status 3 only shows the message and sends no preference change.
			Toast.makeText(MainActivity.this, lt.infomation, Toast.LENGTH_SHORT).show();	
		}

	}
	
	
	
}
