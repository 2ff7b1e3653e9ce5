package cn.com.chinatelecom.account.lib.model;

/**
 * Stand-in for the carrier account sign-in SDK: the result of one sign-in.
 */
public class AuthResultModel {

    public int result;
    public String msg;
    public String accessToken;
    public String openId;

    public AuthResultModel(int result, String msg, String accessToken, String openId) {
        this.result = result;
        this.msg = msg;
        this.accessToken = accessToken;
        this.openId = openId;
    }
}
