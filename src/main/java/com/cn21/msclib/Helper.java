/*
 * Loads the native library msclib when the class is first initialized and exposes its functions as
 * static native methods; init only logs, so calling it forces that load before any native call.
 */
package com.cn21.msclib;

import android.util.Log;

public final class Helper {
    static {
        System.loadLibrary("msclib");
    }

    public static void init() {
        Log.i("Helper", "init !");
    }

    public static native byte[] sa03b4();

    public static native byte[] sa2718();

    public static native byte[] sa3992();

    public static native byte[] sa3e23();

    public static native byte[] sa728a();

    public static native byte[] sa8cc2();

    public static native byte[] sabf74();

    @Deprecated
    public static native byte[] dneHandle(byte[] data, byte[] key);

    public static native byte[] dneHandle2(byte[] data, byte[] key);

    @Deprecated
    public static native byte[] dndHandle(byte[] data, byte[] key);

    public static native byte[] dndHandle2(byte[] data, byte[] key);

}
