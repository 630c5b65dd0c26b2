package telbenia.com;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }

    public static final class drawable {
        public static final int background = 0x7f020000;
        public static final int but1 = 0x7f020001;
        public static final int but2 = 0x7f020002;
        public static final int but3 = 0x7f020003;
        public static final int but4 = 0x7f020004;
        public static final int but5 = 0x7f020005;
        public static final int fon = 0x7f020006;
        public static final int ic_launcher = 0x7f020007;
        public static final int info_button = 0x7f020008;
        public static final int logo = 0x7f020009;
        public static final int off = 0x7f02000a;
        public static final int plus = 0x7f02000b;
        public static final int refresh = 0x7f02000c;
        public static final int zalivka = 0x7f02000d;
        public static final int zalivka2 = 0x7f02000e;
    }

    public static final class id {
        public static final int adView = 0x7f05001c;
        public static final int button1 = 0x7f05001f;
        public static final int button10 = 0x7f050028;
        public static final int button11 = 0x7f050027;
        public static final int button12 = 0x7f050026;
        public static final int button13 = 0x7f05002a;
        public static final int button14 = 0x7f050029;
        public static final int button15 = 0x7f05002c;
        public static final int button16 = 0x7f05002b;
        public static final int button17 = 0x7f05002e;
        public static final int button18 = 0x7f05002f;
        public static final int button19 = 0x7f050030;
        public static final int button2 = 0x7f05001d;
        public static final int button20 = 0x7f050031;
        public static final int button21 = 0x7f050033;
        public static final int button22 = 0x7f050034;
        public static final int button23 = 0x7f050035;
        public static final int button24 = 0x7f050036;
        public static final int button25 = 0x7f050038;
        public static final int button26 = 0x7f050039;
        public static final int button27 = 0x7f05003a;
        public static final int button28 = 0x7f05003b;
        public static final int button29 = 0x7f05003d;
        public static final int button3 = 0x7f05001e;
        public static final int button30 = 0x7f05003e;
        public static final int button31 = 0x7f05003f;
        public static final int button32 = 0x7f050040;
        public static final int button33 = 0x7f050042;
        public static final int button34 = 0x7f050043;
        public static final int button35 = 0x7f050044;
        public static final int button36 = 0x7f050045;
        public static final int button37 = 0x7f050047;
        public static final int button38 = 0x7f050048;
        public static final int button39 = 0x7f050049;
        public static final int button4 = 0x7f050020;
        public static final int button40 = 0x7f05004a;
        public static final int button41 = 0x7f05004c;
        public static final int button42 = 0x7f05004d;
        public static final int button43 = 0x7f05004e;
        public static final int button44 = 0x7f05004f;
        public static final int button45 = 0x7f050051;
        public static final int button46 = 0x7f050052;
        public static final int button47 = 0x7f050053;
        public static final int button48 = 0x7f050054;
        public static final int button49 = 0x7f050056;
        public static final int button5 = 0x7f050021;
        public static final int button50 = 0x7f050057;
        public static final int button51 = 0x7f050058;
        public static final int button52 = 0x7f050059;
        public static final int button6 = 0x7f050024;
        public static final int button7 = 0x7f050022;
        public static final int button8 = 0x7f050023;
        public static final int button9 = 0x7f050025;
        public static final int ddd = 0x7f05001a;
        public static final int imageView1 = 0x7f050000;
        public static final int imageView2 = 0x7f050017;
        public static final int imageView3 = 0x7f050018;
        public static final int imageView4 = 0x7f050019;
        public static final int image_1 = 0x7f050004;
        public static final int image_2 = 0x7f050005;
        public static final int image_3 = 0x7f050006;
        public static final int image_4 = 0x7f050007;
        public static final int images = 0x7f050003;
        public static final int linearLayout1 = 0x7f05001b;
        public static final int tableLayout1 = 0x7f050002;
        public static final int tableLayout2 = 0x7f050008;
        public static final int tableRow1 = 0x7f050012;
        public static final int tableRow10 = 0x7f050046;
        public static final int tableRow11 = 0x7f05004b;
        public static final int tableRow12 = 0x7f050050;
        public static final int tableRow13 = 0x7f050055;
        public static final int tableRow2 = 0x7f05000f;
        public static final int tableRow3 = 0x7f05000c;
        public static final int tableRow4 = 0x7f050009;
        public static final int tableRow5 = 0x7f05002d;
        public static final int tableRow6 = 0x7f050032;
        public static final int tableRow7 = 0x7f050037;
        public static final int tableRow8 = 0x7f05003c;
        public static final int tableRow9 = 0x7f050041;
        public static final int textView1 = 0x7f050001;
        public static final int textView10 = 0x7f050015;
        public static final int textView11 = 0x7f050016;
        public static final int textView2 = 0x7f050013;
        public static final int textView3 = 0x7f050014;
        public static final int textView4 = 0x7f050010;
        public static final int textView5 = 0x7f050011;
        public static final int textView6 = 0x7f05000d;
        public static final int textView7 = 0x7f05000e;
        public static final int textView8 = 0x7f05000a;
        public static final int textView9 = 0x7f05000b;
    }

    public static final class layout {
        public static final int main = 0x7f030000;
        public static final int main2 = 0x7f030001;
        public static final int main3 = 0x7f030002;
    }

    public static final class string {
        public static final int Spots = 0x7f040008;
        public static final int a_index = 0x7f040005;
        public static final int admob_publisher_id = 0x7f04001c;
        public static final int aindex = 0x7f040011;
        public static final int app_name = 0x7f040001;
        public static final int btton1 = 0x7f040002;
        public static final int button2 = 0x7f040003;
        public static final int code = 0x7f040014;
        public static final int hello = 0x7f040000;
        public static final int info = 0x7f040010;
        public static final int k_index = 0x7f040006;
        public static final int kindex = 0x7f040012;
        public static final int nodata = 0x7f04000a;
        public static final int opisanie = 0x7f040013;
        public static final int pogoda = 0x7f04000b;
        public static final int pogoda2 = 0x7f04000c;
        public static final int pogoda3 = 0x7f04000d;
        public static final int pogoda4 = 0x7f04000e;
        public static final int pogoda5 = 0x7f04000f;
        public static final int solarflyx = 0x7f040004;
        public static final int sost1 = 0x7f040015;
        public static final int sost2 = 0x7f040016;
        public static final int sost3 = 0x7f040017;
        public static final int sost4 = 0x7f040018;
        public static final int sost5 = 0x7f040019;
        public static final int sost6 = 0x7f04001a;
        public static final int sost7 = 0x7f04001b;
        public static final int tittle = 0x7f040007;
        public static final int weawer = 0x7f040009;
    }
}
