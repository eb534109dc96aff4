/*
 * Lists the files of one folder that List1Activity passes as an absolute path in the "dlist"
 * extra. onCreate labels the header with the folder's parent name and its own name. It then calls
 * getlist, which fills the shared lti list with getFileDir and binds it to a TypesIconTwoAdapter.
 * getFileDir keeps only files, strips known extensions from display names and orders the items by
 * the key from getnum. The bottom text buttons play the operation video, open the service site or
 * start the update check, and the back icon finishes the activity.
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
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files of the single folder passed as the absolute path "dlist", ordered by the numeric
 * prefix of their names. Tapping an item hands it to viewFile.
 */
public class List2Activity extends pcActivity {                    
	private GridView gridView;//gridview控件            
	private SharedPreferences sp;
	private static int vItem=0;
	private IntentFilter intentFilter;
	private static int lItem = 0;	
	private String path;
    private final String rootPath = "/sdcard/.padvendor/管理PAD内容"; 
    private TypesIconTwoAdapter adapter;
	/**
	 * Backing list shared by reference with the adapter. Display names in it have already lost
	 * their extensions, while getPath still gives the full file path.
	 */
	private List<TypesIcon> lti = new ArrayList<TypesIcon>();
    
	private static String nUrl;
	private static String nZip;
	String url = "";          
	int istatus = 0;          
	int iversion = 1;         
	String infomation = "";     
	/**
	 * Starts at 1, so the first getlist call skips clearing lti.
	 */
	private int dic=1;           
	
	@Override                
    protected void onCreate(Bundle savedInstanceState) {               
		super.onCreate(savedInstanceState);                            
		requestWindowFeature(Window.FEATURE_NO_TITLE);                 
        setContentView(R.layout.activity_list2);                       
		
		Intent intent = getIntent();                                   
		// This is the absolute folder path from List1Activity's openUnknownFile, with no trailing
		// slash.
		String dlist = intent.getStringExtra("dlist");                 
		sp = super.getSharedPreferences("UserInfo", pcActivity.MODE_PRIVATE);

		// The last two path segments fill the header. For "/sdcard/.padvendor/Root/Forms/Safety",
		// l2l shows "Forms" and l2r shows "Safety". The path needs at least two segments.
		String[] dls = dlist.split("/");                  
		TextView l2l = (TextView) findViewById(R.id.l2l); 
		TextView l2r = (TextView) findViewById(R.id.l2r);  
		l2l.setText(dls[dls.length-2]);
		l2r.setText(dls[dls.length-1]);
		getlist(dlist);                                          
		
		//操作说明视频
		TextView cc_1 = (TextView) findViewById(R.id.padczsm);      
		cc_1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent=new Intent("android.intent.action.VIEW"); 
				String type = "video/mp4";
				// Plays the same operation video as the matching button in List1Activity.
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
				UpdateOnLine uol = new UpdateOnLine(List2Activity.this);                                                         
				uol.markUpdate();                                                                                                
			}                                                                                                                    
		});                                                                                                                      
 
		//返回
		ImageView goback = (ImageView)findViewById(R.id.go_back);
		goback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	
	private void getlist(String pagename){
		
			// getlist is called only once from onCreate, so this branch stays skipped. On a later
			// call it would empty lti and refresh the adapter built by the first call.
			if (dic!=1){
				lti.clear();
				adapter.notifyDataSetChanged();
			}
			dic=0;
	        //gridview显示 图片+文字名称
			path = pagename;
	        gridView = (GridView) findViewById(R.id.gridview); 
	        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); 
	        
	        // lti must be filled and sorted before the adapter wraps it.
	        getFileDir(path);
	        adapter = new TypesIconTwoAdapter(lti,this);      
	        gridView.setAdapter(adapter);              
	        
	        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        	@Override
	        	public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
		        	// Only files are listed, so every tap goes straight to viewFile. position
		        	// indexes lti as sorted by getFileDir.
		        	String ltipath = lti.get(position).getPath();
		        	viewFile(ltipath);      
	        	}
	        });
		}
    
    
    private void openUnknownFile(String filePath) {                            
        File file = new File(filePath);                                     
        if (!file.isDirectory()) {                                             
        	viewFile(file.getPath()); 
        }                                                                      
    }


	//将内容里面的文件遍历进list，去掉扩展名后按序号排序
    private void getFileDir(String strPath) {                   
    	File f = new File(strPath);                                   
        File[] files = f.listFiles();                                 
          
        TypesIcon ti;                                                 
          // listFiles returns null when strPath is not a readable directory; the loop then adds
          // nothing and the grid is empty.
          for (int i = 0; files != null && i < files.length; i++) {
                File file = files[i];             
                
                // Subfolders are skipped, so the grid shows only the files directly inside
                // strPath.
                if(!file.isDirectory()){
            		ti = new TypesIcon(i, file.getName(), file.getPath());
            		// The order of this list matters: ".docx" and ".xlsx" come before ".doc" and
            		// ".xls", so "a.docx" loses its whole extension instead of becoming "ax".
            		// replace strips every occurrence, wherever it sits in the name.
            		String[] hz = {".docx",".xlsx",".doc",".pdf",".xls",".jpg",".png",".JPG",".PNG"};  
            		String qhz = file.getName();                
            		for(int l=0;l<hz.length;l++){               
            			qhz = qhz.replace(hz[l], "");   
            		}                                 
            		ti.setName(qhz);
            		lti.add(ti);   
            		                        
            	}  
          }
          
          //按序号排序
          for(int l=0;l<lti.size();l++){                                      
        	  for(int j=l+1;j<lti.size();j++){                               
        		  double a = getnum(lti.get(l).getName());                                    
        		  double b = getnum(lti.get(j).getName());
        		  if(a > b){                      
        			  TypesIcon tit = lti.get(l);                    
        			  lti.set(l,lti.get(j));
    				  lti.set(j, tit);
        		  }
        	  }
          }
          
    }
    
    

	//获取排序依据的数
	private double getnum(String tin){
		// Removes any document extension, then drops the text after the last dot and parses the
		// rest as a number: "12.考勤" gives 12.0 and "3.1.制度" gives 3.001. A name with no dot gives
		// 0.0 and sorts first. The remaining prefix must parse as a double.
		String[] hz = {".docx",".xlsx",".doc",".pdf",".xls"};            
		for(int x=0;x<hz.length;x++){            
			tin = tin.replace(hz[x], "");
		}                           
		
		String[] xhm = tin.split("\\.");   
		double a = 0.0;                    
		if(xhm.length>1){   
			// replace removes every occurrence of "." plus the last part, leaving the numeric
			// prefix: "3.1.Rules" leaves "3.1".
			tin = tin.replace("."+xhm[xhm.length-1], "");
			// This first parse takes the whole prefix. When the prefix has a sub number, the value
			// is replaced just below.
			a = Double.valueOf(tin);
			// A prefix with a sub number counts it in thousandths, e.g. "3.10" becomes 3.010, which
			// puts it after "3.2" (3.002) and "12.3" (12.003) before "13".
			if(tin.indexOf(".")>-1){                           
				a = Double.valueOf(xhm[0])+Double.valueOf(xhm[1])/1000;
			}
		}                                                    
		return a;
	}
	

	private void dlistun(){        //茅屋文件夹列表初始化为不选状态 
	    findViewById(R.id.li1).setBackgroundResource(R.drawable.li1a);
	    findViewById(R.id.li2).setBackgroundResource(R.drawable.li2a);
	    findViewById(R.id.li3).setBackgroundResource(R.drawable.li3a);
	    findViewById(R.id.li4).setBackgroundResource(R.drawable.li4a);
	    findViewById(R.id.li5).setBackgroundResource(R.drawable.li5a);
	    findViewById(R.id.li6).setBackgroundResource(R.drawable.li6a);
	    findViewById(R.id.li7).setBackgroundResource(R.drawable.li7a);
	}
	
}
