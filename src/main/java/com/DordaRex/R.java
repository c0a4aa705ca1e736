package com.DordaRex;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ball=0x7f020000;
        public static final int blueplayerframes=0x7f020001;
        public static final int credits=0x7f020002;
        public static final int creditspressed=0x7f020003;
        public static final int fa_ad_b=0x7f020004;
        public static final int fa_ad_s=0x7f020005;
        public static final int goal=0x7f020006;
        public static final int goalnet=0x7f020007;
        public static final int greenplayerframe1=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int icon=0x7f02000a;
        public static final int instructions=0x7f02000b;
        public static final int joybutton=0x7f02000c;
        public static final int joystickholder=0x7f02000d;
        public static final int kick=0x7f02000e;
        public static final int kickoffpressed=0x7f02000f;
        public static final int matchlost=0x7f020010;
        public static final int matchwonlast16=0x7f020011;
        public static final int matchwonquarterfinals=0x7f020012;
        public static final int matchwonsemifinals=0x7f020013;
        public static final int matchwonthefinal=0x7f020014;
        public static final int menubackground=0x7f020015;
        public static final int numbers=0x7f020016;
        public static final int optionsmenu=0x7f020017;
        public static final int optionsmenueasypressed=0x7f020018;
        public static final int optionsmenuhardpressed=0x7f020019;
        public static final int optionsmenumainmenupressed=0x7f02001a;
        public static final int pass=0x7f02001b;
        public static final int paused=0x7f02001c;
        public static final int pitch=0x7f02001d;
        public static final int powergauge=0x7f02001e;
        public static final int pressedbut=0x7f02001f;
        public static final int qd_ad_b=0x7f020020;
        public static final int qd_ad_s=0x7f020021;
        public static final int redplayerframes=0x7f020022;
        public static final int selectteammenu=0x7f020023;
        public static final int selectteammenutouched1=0x7f020024;
        public static final int selectteammenutouched2=0x7f020025;
        public static final int selectteammenutouched3=0x7f020026;
        public static final int selectteammenutouched4=0x7f020027;
        public static final int selectteammenutouched5=0x7f020028;
        public static final int sprint=0x7f020029;
        public static final int st_ad_b=0x7f02002a;
        public static final int st_ad_s=0x7f02002b;
        public static final int topmenubuttons=0x7f02002c;
        public static final int topmenubuttonscreditspressed=0x7f02002d;
        public static final int topmenubuttonsexitpressed=0x7f02002e;
        public static final int topmenubuttonsoptionpressed=0x7f02002f;
        public static final int topmenubuttonsplaypressed=0x7f020030;
        public static final int tournamentwon=0x7f020031;
        public static final int whiteplayerframes=0x7f020032;
        public static final int yellowplayerframes=0x7f020033;
    }
}
