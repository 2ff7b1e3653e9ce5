package com.cn21.flowcon.vpn;

/**
 * A failed VPN order request; its message is the code, one of ICGVpnProxyManager.EXCEPTION_CODE_*.
 */
public class ICGProxyException extends Exception {

    /**
     * The code travels as the message, so getMessage() returns the EXCEPTION_CODE_* value.
     */
    public ICGProxyException(String code, Throwable cause) {
        super(code, cause);
    }
}
