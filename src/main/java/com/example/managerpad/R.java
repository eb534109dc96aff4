package com.example.managerpad;

public final class R {
    public static final class anim {
        public static final int fade_out=0x7f040000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int backc=0x7f020001;
        public static final int bottom=0x7f020002;
        public static final int c1=0x7f020003;
        public static final int c2=0x7f020004;
        public static final int c3=0x7f020005;
        public static final int c4=0x7f020006;
        public static final int c5=0x7f020007;
        public static final int c6=0x7f020008;
        public static final int c7=0x7f020009;
        public static final int c8=0x7f02000a;
        public static final int copy=0x7f02000b;
        public static final int e1=0x7f02000c;
        public static final int e10=0x7f02000d;
        public static final int e11=0x7f02000e;
        public static final int e12=0x7f02000f;
        public static final int e2=0x7f020010;
        public static final int e3=0x7f020011;
        public static final int e4=0x7f020012;
        public static final int e5=0x7f020013;
        public static final int e6=0x7f020014;
        public static final int e7=0x7f020015;
        public static final int e8=0x7f020016;
        public static final int e9=0x7f020017;
        public static final int ex=0x7f020018;
        public static final int fh=0x7f020019;
        public static final int flash=0x7f02001a;
        public static final int go_back=0x7f02001b;
        public static final int ic_launcher=0x7f02001c;
        public static final int ic_launcher1=0x7f02001d;
        public static final int lbj=0x7f02001e;
        public static final int li1a=0x7f02001f;
        public static final int li1b=0x7f020020;
        public static final int li2a=0x7f020021;
        public static final int li2b=0x7f020022;
        public static final int li3a=0x7f020023;
        public static final int li3b=0x7f020024;
        public static final int li4a=0x7f020025;
        public static final int li4b=0x7f020026;
        public static final int li5a=0x7f020027;
        public static final int li5b=0x7f020028;
        public static final int li6a=0x7f020029;
        public static final int li6b=0x7f02002a;
        public static final int li7a=0x7f02002b;
        public static final int li7b=0x7f02002c;
        public static final int listbk=0x7f02002d;
        public static final int pkubgc=0x7f02002e;
        public static final int top=0x7f02002f;
        public static final int top_bg=0x7f020030;
        public static final int top_right=0x7f020031;
        public static final int toplogo=0x7f020032;
    }
    public static final class id {
        public static final int action_settings=0x7f090021;
        public static final int c1=0x7f09000d;
        public static final int c2=0x7f09000e;
        public static final int c3=0x7f09000f;
        public static final int c4=0x7f090011;
        public static final int c5=0x7f090010;
        public static final int c6=0x7f090012;
        public static final int c7=0x7f090013;
        public static final int c8=0x7f090014;
        public static final int fwzcpt=0x7f09001f;
        public static final int go_back=0x7f090009;
        public static final int gridview=0x7f090008;
        public static final int gv3name=0x7f09001a;
        public static final int gviv=0x7f090016;
        public static final int gvmun=0x7f090018;
        public static final int gvname=0x7f090019;
        public static final int gvtv=0x7f090017;
        public static final int includetop=0x7f09000c;
        public static final int l2l=0x7f09000a;
        public static final int l2r=0x7f09000b;
        public static final int lg_password=0x7f09001c;
        public static final int lg_username=0x7f09001b;
        public static final int lg_userpassword=0x7f09001d;
        public static final int li1=0x7f090001;
        public static final int li2=0x7f090002;
        public static final int li3=0x7f090003;
        public static final int li4=0x7f090004;
        public static final int li5=0x7f090005;
        public static final int li6=0x7f090006;
        public static final int li7=0x7f090007;
        public static final int linearLayout1=0x7f090000;
        public static final int padczsm=0x7f09001e;
        public static final int splashlayout=0x7f090015;
        public static final int zxgx=0x7f090020;
    }
    public static final class layout {
        public static final int activity_list1=0x7f030000;
        public static final int activity_list2=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int flashscreen=0x7f030003;
        public static final int fragment_main=0x7f030004;
        public static final int gv_item=0x7f030005;
        public static final int gv_item2=0x7f030006;
        public static final int gv_item3=0x7f030007;
        public static final int login_mess=0x7f030008;
        public static final int top=0x7f030009;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060002;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
