package com.cn21.flowcon.vpn;

public final class R {

    public static final class string {
        public static final int app_name = 2131099852;
    }
}
