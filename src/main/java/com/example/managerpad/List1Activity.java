/*
 * Builds a category browser over folders on external storage. onCreate turns the "dlist" key (c1
 * to c7) into a folder name through dlistthis, which also highlights the matching icon. getlist
 * then fills the lti list with getFileDir and binds it to a TypesIconAdapter in one of two
 * layouts. Grid taps go through openUnknownFile, which opens List2Activity for folders. Each
 * category click calls dlistun before dlistthis so that only the chosen icon stays highlighted.
 * The sixth and seventh icons and the bottom text buttons open fixed files, a web page or the
 * update check instead.
 */
package com.example.managerpad;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.publicClass.UpdateOnLine;
import com.example.publicClass.pcActivity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one category folder under rootPath as a grid. The five top icons switch between categories;
 * tapping a subfolder opens List2Activity, and any other entry goes to viewFile.
 */
public class List1Activity extends pcActivity {
	private GridView gridView;//gridview控件            
	private SharedPreferences sp;
	private static int vItem=0;
	private IntentFilter intentFilter;
	private static int lItem = 0;	
	private String path;
    /**
     * Every category folder and every fixed document or video path in this class lies under this
     * directory. getlist appends a page name that already ends in a slash.
     */
    private final String rootPath = "/sdcard/.padvendor/管理PAD内容"; 
    private TypesIconAdapter adapter;
	/**
	 * Backing list shared by reference with the current adapter. getFileDir only appends to it, so
	 * it must be emptied before another category is loaded, or entries from both folders would
	 * pile up.
	 */
	private List<TypesIcon> lti = new ArrayList<TypesIcon>();
    
	private static String nUrl;
	private static String nZip;
	String url = "";          
	int istatus = 0;          
	int iversion = 1;         
	String infomation = "";   
	/**
	 * 1 until the first getlist call and 0 from then on, so that the first load skips the clear
	 * step.
	 */
	private int dic=1;        
	
	@Override   
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_list1);
		
		// The starting category arrives as a key c1 to c7. An unmatched key gives an empty page
		// name, so path becomes rootPath plus a slash and neither layout branch in getlist sets an
		// adapter.
		Intent intent = getIntent();
		String dlist = intent.getStringExtra("dlist");
		getlist(dlistthis(dlist));
		
		// The "UserInfo" preferences are read only by the service-site button.
		sp = super.getSharedPreferences("UserInfo", pcActivity.MODE_PRIVATE);
		ImageView iv1=(ImageView) findViewById(R.id.li1);
		ImageView iv2=(ImageView) findViewById(R.id.li2);
		ImageView iv3=(ImageView) findViewById(R.id.li3);
		ImageView iv4=(ImageView) findViewById(R.id.li4);
		ImageView iv5=(ImageView) findViewById(R.id.li5);
		ImageView iv6=(ImageView) findViewById(R.id.li6);
		ImageView iv7=(ImageView) findViewById(R.id.li7);
		//设置监听
		iv1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlistun();
				getlist(dlistthis("c1"));
			}
		});
		iv2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlistun();
				getlist(dlistthis("c2"));
			}
		});
		iv3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlistun();
				getlist(dlistthis("c3"));
			}
		});
		iv4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlistun();
				getlist(dlistthis("c4"));
			}
		});
		iv5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dlistun();
				getlist(dlistthis("c5"));
			}
		});
		iv6.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Unlike the first five icons, this one and the next open a single fixed file and
				// leave the grid and the icon highlight unchanged.
				openThePdf("管理PAD内容/企业宣传册/示例公司企业宣传册 .pdf");
			}
		});
		iv7.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The type is set together with the file URI, so the view intent resolves against
				// apps registered for video/mp4 even though the file ends in .flv.
				Intent intent=new Intent("android.intent.action.VIEW"); 
				String type = "video/mp4";
				Uri uri = Uri.parse("file:///sdcard/.padvendor/管理PAD内容/PAD操作说明/PAD使用操作管理.flv");
				intent.setDataAndType(uri, type);
			    startActivity(intent);
			}
		});
		
		//返回
		ImageView goback = (ImageView)findViewById(R.id.go_back);
		goback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		//操作说明视频
		TextView cc_1 = (TextView) findViewById(R.id.padczsm);
		cc_1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent("android.intent.action.VIEW"); 
				String type = "video/mp4";
				Uri uri = Uri.parse("file:///sdcard/.padvendor/管理PAD内容/PAD使用操作/PAD使用操作.flv");
				intent.setDataAndType(uri, type);
			    startActivity(intent);
			}
		});
		
		//打开服务网站
		TextView cc_2 = (TextView) findViewById(R.id.fwzcpt);
		cc_2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				SharedPreferences.Editor editor = sp.edit();  
				String userName = sp.getString("L_USER_NAME", "");
               	String password2 = sp.getString("L_PASSWORD", "");
				Intent intent = new Intent(); 
               	// Opens the service site in whichever app handles a view intent for an http URI.
               	intent.setAction("android.intent.action.VIEW");    
               	Uri content_url = Uri.parse("http://t.padvendor.example/");   
	            intent.setData(content_url);
	            startActivity(intent); 
			}
		});
		
		//功能更新	
		TextView cc_3 = (TextView) findViewById(R.id.zxgx);
		cc_3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The update check is handed to UpdateOnLine, built with this activity.
				UpdateOnLine uol = new UpdateOnLine(List1Activity.this);
				uol.markUpdate();
			}
		});
 
	}
	
	
	private void getlist(String pagename){
		
			// dic starts at 1, so the first call skips the clear while adapter is still null; so does
			// a call after a start on c6 or c7, whose pagename makes no adapter.
			// Later calls empty the shared list and notify the old adapter before it is replaced.
			if (dic!=1 && adapter!=null){
				lti.clear();
				adapter.notifyDataSetChanged();
			}
			dic=0;
	        //gridview显示 图片+文字名称
			path = rootPath + "/"+pagename;
	        gridView = (GridView) findViewById(R.id.gridview); 
	        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); 
	        
	        // The first three folders hold .jpg covers and use mode 1 with no top padding. The
	        // other two list every entry in mode 2 with different spacing. Any other page name
	        // matches neither branch, so no adapter is set.
	        if(pagename.equals("各岗位工作常规手册/") || pagename.equals("管理类常规手册/") || pagename.equals("课程体系介绍/")){
	        	gridView.setPadding(0, 0, 0, 0);               
	        	gridView.setVerticalSpacing(30);               
	        	gridView.setHorizontalSpacing(33);            
	        	
	        	// getFileDir must run before the adapter is built so that lti already holds the
	        	// sorted, renamed entries. The adapter's mode number matches kl.
	        	getFileDir(path,1);//设置每个gridview的内容
	        	adapter = new TypesIconAdapter(lti,1,this);      
	        	gridView.setAdapter(adapter);           
	        	
	        }else if (pagename.equals("幼儿园制度大全/") || pagename.equals("幼儿园表格大全/")){
	        	gridView.setPadding(0, 30, 0, 0); 
	        	gridView.setVerticalSpacing(51);  
	        	gridView.setHorizontalSpacing(25);
	        	
	        	getFileDir(path,2);
	        	adapter = new TypesIconAdapter(lti,2,this);
	        	gridView.setAdapter(adapter);
	        }
	        
	        // The listener captures this call's pagename. Registering it again on each getlist
	        // keeps the jpg-to-pdf rule in step with the category being shown.
	        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        	@Override
	        	public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
		        	String ltipath = lti.get(position).getPath();
		        	if(pagename.equals("各岗位工作常规手册/") || pagename.equals("管理类常规手册/") || pagename.equals("课程体系介绍/")){
		        		// Items in the first group are cover images, and the document opened is
		        		// the .pdf at the same path: "01.Rules.jpg" opens "01.Rules.pdf". replace
		        		// changes every ".jpg" in the path.
		        		ltipath = ltipath.replace(".jpg", ".pdf");
		        	} 
	        		openUnknownFile(ltipath);
	        	}
	        });
		}
    
    /**
     * A directory is handed to List2Activity with its full path as "dlist". Anything else is
     * passed to viewFile.
     */
    private void openUnknownFile(String filePath) {                        
        // isDirectory is also false for a path that does not exist, so anything that is not an
        // existing directory goes to viewFile.
        File file = new File(filePath);
        if (file.isDirectory()) {                                 
        	Intent intent = new Intent(this,List2Activity.class);   
        	// Here "dlist" carries an absolute folder path, not a c1 to c7 key as List1Activity
        	// receives.
        	intent.putExtra("dlist", filePath);
        	startActivity(intent);
        }else{                                                         
        	viewFile(filePath);
        }
        
    }


	//将内容里面的文件夹遍历进list 同时为其设置标号，防止乱序 
    private void getFileDir(String strPath,int kl) {                  
    	File f = new File(strPath);                                   
        File[] files = f.listFiles();                                 
        
        //不通格式的处理规则
        
        TypesIcon ti;                                                 
          // The null test covers listFiles returning null when strPath is not a readable
          // directory; nothing is added then. The index i follows listFiles order and is replaced
          // after sorting.
          for (int i = 0; files != null && i < files.length; i++) {
                File file = files[i];             
                
                // Mode 1 keeps only entries whose whole path contains ".jpg". Folders and other
                // files are skipped.
                if(file.getPath().indexOf(".jpg")>-1 && kl==1){                       
                	String name = file.getName().replace(".jpg","");         
                	ti = new TypesIcon(i, name, file.getPath());          
            		lti.add(ti);   
            		                        
            	}else if(kl==2){
            		ti = new TypesIcon(i, file.getName(), file.getPath());   
            		lti.add(ti);  
            	}  
          }
          
          //按gb2312编码排序
          TypesIcon tit;                                               
          // Exchange sort by the hex spelling of each name's GB2312 bytes. Equal keys are not
          // swapped. Digits compare one at a time, so "10.A" (31302e41) comes before "2.B"
          // (322e42).
          for(int l=0;l<lti.size();l++){                               
        	  for(int j=l+1;j<lti.size();j++){
        		  String a = getHexString(lti.get(l).getName(),  "gb2312");
        		  String b = getHexString(lti.get(j).getName(),  "gb2312");
        		  if(a.compareTo(b)>0){                                 
        			  tit= lti.get(l);
    				  lti.set(l,lti.get(j));
    				  lti.set(j, tit);
        		  }
        	  }
          }
          
          //去掉名称前的序号并重新编号
          for(int l=0;l<lti.size();l++){
			  TypesIcon ti2 = lti.get(l);
			  String[] tn = ti2.getName().split("\\."); 
			  String name = ti2.getName().replace(tn[0]+".", "");         
			  TypesIcon ti3 = new TypesIcon(l, name, ti2.getPath());        
			  lti.set(l,ti3);
          }
          
    }
    
    /**
     * Writes each byte of s in the given charset as lowercase hex digits with no padding, so a
     * byte below 0x10 gives one digit. The 0xFF mask keeps bytes above 0x7F from sign-extending:
     * byte -74 gives "b6". This class passes only "gb2312".
     */
    public static String getHexString(String s, String charset){                   
    	byte[] b = null;                                                           
        StringBuffer sb = new StringBuffer();                                      
        try {                                                                      
			b = s.getBytes(charset);                                               
		} catch (UnsupportedEncodingException e) {                                 
			e.printStackTrace();                                                   
		}                                                                          
        for (int i = 0; i < b.length; i++) {                                       
            sb.append(Integer.toHexString(b[i] & 0xFF));                           
        }                                                                          
        return sb.toString();                                                      
    }                                                                              

	
	/**
	 * Called before dlistthis on every category click, so the previous highlight is removed.
	 */
	private void dlistun(){         //茅屋文件夹列表初始化为不选状态 
	    findViewById(R.id.li1).setBackgroundResource(R.drawable.li1a);
	    findViewById(R.id.li2).setBackgroundResource(R.drawable.li2a);
	    findViewById(R.id.li3).setBackgroundResource(R.drawable.li3a);
	    findViewById(R.id.li4).setBackgroundResource(R.drawable.li4a);
	    findViewById(R.id.li5).setBackgroundResource(R.drawable.li5a);
	    findViewById(R.id.li6).setBackgroundResource(R.drawable.li6a);
	    findViewById(R.id.li7).setBackgroundResource(R.drawable.li7a);
	}
	
	/**
	 * Maps a key c1 to c7 to its folder name with a trailing slash and switches that icon to its
	 * "b" drawable. Any other key changes no icon and returns an empty string.
	 */
	private String dlistthis(String rkid){    //茅屋文件夹列表设置选中状态 
		String pagename="";
		if(rkid.equals("c1")){
		    findViewById(R.id.li1).setBackgroundResource(R.drawable.li1b);
		    pagename = "管理类常规手册/";
		}else if(rkid.equals("c2")){
		    findViewById(R.id.li2).setBackgroundResource(R.drawable.li2b);
		    pagename = "各岗位工作常规手册/";
		}else if(rkid.equals("c3")){
		    findViewById(R.id.li3).setBackgroundResource(R.drawable.li3b);
		    pagename = "幼儿园制度大全/";
		}else if(rkid.equals("c4")){
		    findViewById(R.id.li4).setBackgroundResource(R.drawable.li4b);
		    pagename = "幼儿园表格大全/";
		}else if(rkid.equals("c5")){
		    findViewById(R.id.li5).setBackgroundResource(R.drawable.li5b);
		    pagename = "课程体系介绍/";
		}else if(rkid.equals("c6")){
		    findViewById(R.id.li6).setBackgroundResource(R.drawable.li6b);
		    pagename = "企业宣传册/";
		}else if(rkid.equals("c7")){
		    findViewById(R.id.li7).setBackgroundResource(R.drawable.li7b);
		    pagename = "PAD操作说明/";
		}
		return pagename;
	}

	private void openThePdf(String openFile){
		// openFile is relative to /sdcard/.padvendor/. The path passed by the sixth icon begins
		// with the same folder as rootPath.
		viewFile("/sdcard/.padvendor/" + openFile);
	}
	
}
