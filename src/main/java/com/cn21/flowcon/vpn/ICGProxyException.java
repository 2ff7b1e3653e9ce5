package com.cn21.flowcon.vpn;

/**
 * A failed VPN order request; the code is one of ICGVpnProxyManager.EXCEPTION_CODE_*.
 */
public class ICGProxyException extends Exception {

    private final String code;

    public ICGProxyException(String code, Throwable cause) {
        super(code, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
