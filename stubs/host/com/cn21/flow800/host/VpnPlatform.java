/*
 * Stand-in for the exclusive-flow VPN order platform the VPN SDK (com.cn21.flowcon.vpn,
 * ProxyController) asks, under /flowcon/ on the stand-ins' loopback port. Form POSTs signed with
 * sign = md5(appId + timestamp + secret) (the local VPN secret); getOpenId.do answers the openId
 * of the subscriber this device's network shows (the phone last signed in), queryOrders.do the
 * usable exclusive-flow orders of an openId or of the accessToken DfOrderSelect.do handed out,
 * from the backend's paid directional orders. The proxy they name moves no packets.
 */
package com.cn21.flow800.host;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static com.cn21.flow800.host.Backend.i;
import static com.cn21.flow800.host.Backend.s;

final class VpnPlatform {

    static final int OK = 10000;
    static final int E_SIGN = 10001;
    static final int E_NO_USER = 10004;
    static final int E_SESSION = 10014;

    private final Backend backend;
    private final String appId;
    private final String secret;
    private final String proxyPort;

    VpnPlatform(Backend backend, int proxyPort) {
        this.backend = backend;
        this.appId = s(backend.catalog.getAsJsonObject("vpn"), "appId");
        this.secret = LocalSecrets.vpnSecret();
        this.proxyPort = String.valueOf(proxyPort);
    }

    String handle(HostHttp.Call call) {
        String name = call.path.substring(call.path.lastIndexOf('/') + 1);
        JsonObject answer;
        synchronized (backend) {
            answer = answer(name, call);
        }
        return Backend.GSON.toJson(answer).replace("@HOST@", backend.root);
    }

    private JsonObject answer(String name, HostHttp.Call call) {
        String timestamp = call.field("timestamp");
        if (!appId.equals(call.field("appId"))
                || !MallApi.md5(call.field("appId") + timestamp + secret).equalsIgnoreCase(call.field("sign"))) {
            return result(E_SIGN, "签名校验失败");
        }
        try {
            if (Math.abs(Long.parseLong(timestamp) - backend.now()) > Backend.MAX_SKEW_MS) {
                return result(E_SESSION, "请求已过期");
            }
        } catch (NumberFormatException e) {
            return result(E_SIGN, "缺少timestamp");
        }
        if ("getOpenId.do".equals(name)) {
            if (backend.lastSignedIn == null) {
                return result(E_NO_USER, "未识别到当前网络的用户");
            }
            JsonObject o = result(OK, "成功");
            o.addProperty("openId", openId(backend.lastSignedIn));
            return o;
        }
        if (!"queryOrders.do".equals(name)) {
            return result(E_SIGN, "未知接口" + name);
        }
        String openId = call.field("openId");
        String token = call.field("accessToken");
        String phone = null;
        for (Backend.User u : backend.users.values()) {
            if (!openId.isEmpty() && openId.equals(openId(u.phone)) || !token.isEmpty() && token.equals(u.vpnToken)) {
                phone = u.phone;
            }
        }
        if (phone == null) {
            return result(E_SESSION, "会话已失效");
        }
        JsonArray orders = new JsonArray();
        for (MallApi.Order order : MallApi.directionalOrders(backend, phone)) {
            JsonObject o = new JsonObject();
            o.addProperty("orderId", order.id);
            o.addProperty("status", 3);
            o.addProperty("host", "127.0.0.1");
            o.addProperty("port", proxyPort);
            o.addProperty("key", MallApi.md5(order.id + secret).substring(0, 16));
            o.addProperty("dayUsed", 0L);
            o.addProperty("monthRemain", (long) i(order.goods, "flow_size") * 1024 * 1024);
            o.addProperty("normalQuota", 0L);
            JsonArray apps = new JsonArray();
            for (JsonObject app : MallApi.apps(order.goods)) {
                JsonObject a = new JsonObject();
                a.addProperty("packageName", s(app, "item_app_id"));
                a.addProperty("appName", s(app, "item_app_name"));
                apps.add(a);
            }
            o.add("apps", apps);
            orders.add(o);
        }
        JsonObject answer = result(OK, "成功");
        if (!token.isEmpty()) {
            JsonObject detail = new JsonObject();
            detail.addProperty("accessToken", token);
            detail.add("orders", orders);
            answer.add("detail", detail);
        } else {
            answer.add("detail", orders);
        }
        HostStandIns.log("VPN orders of " + phone + " (reqType " + call.field("reqType") + "): " + orders.size());
        return answer;
    }

    static String openId(String phone) {
        return "oid" + MallApi.md5("openId" + phone).substring(0, 12);
    }

    private static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("resCode", code);
        o.addProperty("resMsg", message);
        return o;
    }
}
