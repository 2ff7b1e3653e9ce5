/*
 * Holds app-wide static settings: the version string, the account, key strings, and two padding
 * sizes converted from dp to pixels. Static fields are set when the class is first loaded, so
 * FLApplication.getInstance() must already return the application by then. Each nested holder
 * class sets its key only when that holder is first used.
 */
package com.cn21.flow800.config;

import com.cn21.flow800.FLApplication;
import com.cn21.flow800.util.DisplayUtils;
import com.cn21.msclib.Helper;

/**
 * 控制类，控制app配置选项，如版本号和key等
 */

public class AppConfig {
    public static String versionName = "2.1.0";
    /**
     * The signed-in account (AccountStore.getAccount), read once at start.
     */
    public static String account;
    public static String secret = new String(Helper.sabf74());

    //主要用于控制界面常用PADDING值
    public final static int smallPaddingPx = DisplayUtils.dipToPx(FLApplication.getInstance().getResources(),10);
    public final static int largePaddingPx = DisplayUtils.dipToPx(FLApplication.getInstance().getResources(),15);

    public static class KeyHolderOne {
        public static String key = "885700519EF36F4D40B2ED9C1AAE5E27B855EEC5";
    }

    public static class KeyHolderTwo {
        public static String key ="62DCE4B39A9178B0AB2A3AA8BF7DE36D90AF16B98C64813330EFC9EB946795FE076F92A4";
    }

    public static class KeyHolderThree {
        public final static String key = new String(Helper.sa3992());
    }

    public static class KeyHolderFour {
        public static String key = new String(Helper.sa8cc2());
    }

}
