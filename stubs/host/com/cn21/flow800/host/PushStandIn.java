/*
 * Stand-in for the push server (the com.cn21.push SDK's HTTP API under /push/ on the stand-ins'
 * loopback port, and its MQTT broker). The HTTP endpoints read the SDK's wire: a form POST with
 * appId, p (Base64 XXTEA of "k=v&..." keyed by the app's push secret, the local value) and
 * sign = md5(p + secret). register.do and getServer.do answer a deviceId and the broker's address
 * and account (the password XXTEA/Base64 under the same secret); subscribe.do hands out an openId
 * per public account. The broker is a real one (moquette 0.17) on a free loopback port: it lets
 * registered devices in, and publish() sends a message to a public account's topic (its pubId), as
 * the push server would; the app's acks (/PubAck/V1) are kept.
 */
package com.cn21.flow800.host;

import com.cn21.push.util.CryptoUtil;
import com.google.gson.JsonObject;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static com.cn21.flow800.host.Backend.i;
import static com.cn21.flow800.host.Backend.list;
import static com.cn21.flow800.host.Backend.s;

public final class PushStandIn {

    static final int OK = 0;
    static final int E_SIGN = 15001;
    static final int ALREADY_SUBSCRIBED = 15002;
    static final int NOT_SUBSCRIBED = 15003;
    static final int E_DEVICE = 15004;
    static final int E_PUB = 15005;
    static final int E_PARAM = 15010;
    static final int ALREADY_BOUND = 15013;
    static final int NOT_BOUND = 15014;

    private static final String ACK_TOPIC = "/PubAck/V1";

    /** One registered device: its broker account and its subscriptions (pubId -> openId). */
    private static final class Device {
        final String id;
        final long appId;
        final String password;
        final Map<Long, String> subscriptions = new LinkedHashMap<>();

        Device(String id, long appId, String password) {
            this.id = id;
            this.appId = appId;
            this.password = password;
        }
    }

    private final Backend backend;
    private final JsonObject config;
    private final String secret;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, String> deviceOfHardware = new HashMap<>();
    /** openId -> mobile bound to it. */
    private final Map<String, String> bindings = new HashMap<>();
    private final Map<Long, Integer> acks = new HashMap<>();
    private final Set<Long> read = new HashSet<>();
    private final Set<Long> published = new HashSet<>();
    /** topic -> how many times a client has subscribed to it on the broker. */
    private final Map<String, Integer> brokerTopics = new ConcurrentHashMap<>();
    private final Server broker = new Server();
    private final int brokerPort;
    private long nextMessageId = 7000000001L;

    PushStandIn(Backend backend) throws IOException {
        this.backend = backend;
        this.config = backend.catalog.getAsJsonObject("push");
        this.secret = LocalSecrets.pushSecret();
        this.brokerPort = freePort();
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(brokerPort));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        p.setProperty("netty.epoll", "false");
        IAuthenticator authenticator = (clientId, userName, password) -> {
            synchronized (backend) {
                Device d = devices.get(userName);
                return d != null && password != null
                        && d.password.equals(new String(password, StandardCharsets.UTF_8));
            }
        };
        IAuthorizatorPolicy anyTopic = new IAuthorizatorPolicy() {
            @Override
            public boolean canWrite(Topic topic, String user, String client) {
                return true;
            }

            @Override
            public boolean canRead(Topic topic, String user, String client) {
                return true;
            }
        };
        broker.startServer(new MemoryConfig(p), Collections.singletonList(new Interceptor()), null, authenticator, anyTopic);
        HostStandIns.log("MQTT broker on 127.0.0.1:" + brokerPort);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    void stop() {
        broker.stopServer();
    }

    /** Reads the broker traffic the server cares about: acks, and which topics have subscribers. */
    private final class Interceptor extends AbstractInterceptHandler {
        @Override
        public String getID() {
            return "flow800-push-stand-in";
        }

        @Override
        public void onPublish(InterceptPublishMessage msg) {
            try {
                if (ACK_TOPIC.equals(msg.getTopicName())) {
                    String[] ack = msg.getPayload().toString(StandardCharsets.UTF_8).split(",");
                    if (ack.length == 2) {
                        synchronized (backend) {
                            acks.put(Long.parseLong(ack[0].trim()), Integer.parseInt(ack[1].trim()));
                        }
                        HostStandIns.log("push ack " + ack[0] + " -> " + ack[1]);
                    }
                }
            } catch (NumberFormatException e) {
                HostStandIns.log("push ack unreadable: " + e.getMessage());
            } finally {
                super.onPublish(msg);
            }
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage msg) {
            brokerTopics.merge(msg.getTopicFilter(), 1, Integer::sum);
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            HostStandIns.log("broker session error: " + error);
        }
    }

    // ---- HTTP ----

    String handle(HostHttp.Call call) {
        String name = call.path.substring("/push/".length());
        JsonObject answer;
        synchronized (backend) {
            answer = answer(name, call);
        }
        if (i(answer, "errorCode") != OK) {
            HostStandIns.log("push " + name + " -> " + s(answer, "errorCode") + " " + s(answer, "errorMsg"));
        }
        return Backend.GSON.toJson(answer);
    }

    private JsonObject answer(String name, HostHttp.Call call) {
        long appId;
        try {
            appId = Long.parseLong(call.field("appId"));
        } catch (NumberFormatException e) {
            return result(E_PARAM, "缺少appId");
        }
        JsonObject app = null;
        for (JsonObject a : list(config.getAsJsonArray("apps"))) {
            if (a.get("appId").getAsLong() == appId) {
                app = a;
            }
        }
        String p = call.field("p");
        if (app == null || p.isEmpty() || !MallApi.md5(p + secret).equalsIgnoreCase(call.field("sign"))) {
            return result(E_SIGN, "签名错误");
        }
        Map<String, String> f;
        try {
            f = HostHttp.parseQuery(CryptoUtil.decrypt(p, secret), new LinkedHashMap<>());
        } catch (Exception e) {
            return result(E_SIGN, "参数解密失败");
        }
        switch (name) {
            case "register.do":
                return register(appId, f);
            case "getServer.do": {
                Device d = devices.get(value(f, "deviceId"));
                return d == null ? result(E_DEVICE, "设备未注册") : serverInfo(d);
            }
            case "getPriority.do": {
                JsonObject o = new JsonObject();
                o.addProperty("result", "10000");
                o.addProperty("msg", "成功");
                o.addProperty("version", s(config, "sdk_version"));
                o.addProperty("package", s(app, "packageName"));
                return o;
            }
            case "subscribe.do":
                return subscribe(f);
            case "unSubscribe.do": {
                Device d = devices.get(value(f, "deviceId"));
                if (d == null) {
                    return result(E_DEVICE, "设备未注册");
                }
                Long pubId = pubId(f);
                if (pubId == null || d.subscriptions.remove(pubId) == null) {
                    return result(NOT_SUBSCRIBED, "尚未订阅，不能取消订阅");
                }
                return result(OK, "取消订阅成功");
            }
            case "bind/accountInfo.do": {
                String openId = value(f, "openId");
                String mobile = value(f, "mobile");
                if (!knownOpenId(openId) || mobile.isEmpty()) {
                    return result(E_PARAM, "openId或手机号无效");
                }
                if (mobile.equals(bindings.get(openId))) {
                    return result(ALREADY_BOUND, "已绑定账号");
                }
                bindings.put(openId, mobile);
                return result(OK, "绑定成功");
            }
            case "unbind/accountInfo.do":
                return bindings.remove(value(f, "openId")) == null
                        ? result(NOT_BOUND, "尚未绑定账号") : result(OK, "解绑成功");
            case "getPubAccount.do": {
                JsonObject pub = pub(pubId(f));
                if (pub == null) {
                    return result(E_PUB, "公众号不存在");
                }
                JsonObject o = result(OK, "成功");
                JsonObject info = new JsonObject();
                info.addProperty("pubId", pub.get("pubId").getAsLong());
                info.addProperty("appPackageName", s(pub, "appPackageName"));
                o.add("pubInfo", info);
                o.add("packageList", new com.google.gson.JsonArray());
                return o;
            }
            case "markReadMsg.do": {
                try {
                    long msgId = Long.parseLong(value(f, "msgId"));
                    if (!published.contains(msgId)) {
                        return result(E_PARAM, "消息不存在");
                    }
                    read.add(msgId);
                    return result(OK, "成功");
                } catch (NumberFormatException e) {
                    return result(E_PARAM, "msgId无效");
                }
            }
            default:
                return result(E_PARAM, "未知接口" + name);
        }
    }

    private JsonObject register(long appId, Map<String, String> f) {
        String hardware = value(f, "sn").isEmpty() ? value(f, "imei") : value(f, "sn");
        String key = appId + "/" + hardware;
        Device d = devices.get(deviceOfHardware.get(key));
        if (d == null) {
            d = new Device(String.valueOf(7000001 + devices.size()), appId,
                    Long.toHexString(backend.random.nextLong() & Long.MAX_VALUE));
            devices.put(d.id, d);
            deviceOfHardware.put(key, d.id);
            HostStandIns.log("push device " + d.id + " registered (" + value(f, "model") + ")");
        }
        return serverInfo(d);
    }

    private JsonObject serverInfo(Device d) {
        JsonObject o = result(OK, "成功");
        o.addProperty("deviceId", d.id);
        o.addProperty("keepAliveInterval", i(config, "keep_alive_interval"));
        JsonObject server = new JsonObject();
        server.addProperty("host", "127.0.0.1");
        server.addProperty("port", String.valueOf(brokerPort));
        server.addProperty("userName", d.id);
        try {
            server.addProperty("password", CryptoUtil.encrypt(d.password, secret));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        o.add("serverInfo", server);
        return o;
    }

    private JsonObject subscribe(Map<String, String> f) {
        Device d = devices.get(value(f, "deviceId"));
        if (d == null) {
            return result(E_DEVICE, "设备未注册");
        }
        Long pubId = pubId(f);
        if (pub(pubId) == null) {
            return result(E_PUB, "公众号不存在");
        }
        String openId = d.subscriptions.get(pubId);
        JsonObject o;
        if (openId != null) {
            o = result(ALREADY_SUBSCRIBED, "已订阅");
        } else {
            openId = "op" + MallApi.md5(pubId + "/" + d.id).substring(0, 16);
            d.subscriptions.put(pubId, openId);
            o = result(OK, "订阅成功");
        }
        o.addProperty("openId", openId);
        return o;
    }

    private boolean knownOpenId(String openId) {
        for (Device d : devices.values()) {
            if (d.subscriptions.containsValue(openId)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject pub(Long pubId) {
        if (pubId == null) {
            return null;
        }
        for (JsonObject pub : list(config.getAsJsonArray("pub_accounts"))) {
            if (pub.get("pubId").getAsLong() == pubId) {
                return pub;
            }
        }
        return null;
    }

    private static Long pubId(Map<String, String> f) {
        try {
            return Long.parseLong(value(f, "pubId"));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String value(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }

    private static JsonObject result(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorMsg", message);
        return o;
    }

    // ---- calls for tests and the start runner ----

    /**
     * Publishes a message to a public account's topic, as the push server sends one: the message
     * (Message2 fields: title, content, sendTime, ...) keeps its numeric msgId or gets one, and gets
     * dispatch 1 (to the app and the message centre) and a ttl unless it has them. Returns the msgId.
     */
    public long publish(long pubId, JsonObject message) {
        JsonObject m = Backend.wireMessage(message);
        long msgId;
        synchronized (backend) {
            try {
                msgId = Long.parseLong(s(m, "msgId"));
            } catch (NumberFormatException e) {
                msgId = nextMessageId++;
            }
            published.add(msgId);
        }
        m.addProperty("msgId", msgId);
        if (!m.has("dispatch")) {
            m.addProperty("dispatch", 1);
        }
        if (!m.has("ttl")) {
            m.addProperty("ttl", 86400);
        }
        byte[] payload = Backend.GSON.toJson(m).replace("@HOST@", backend.root).getBytes(StandardCharsets.UTF_8);
        broker.internalPublish(MqttMessageBuilders.publish()
                .topicName(String.valueOf(pubId))
                .qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false)
                .payload(Unpooled.copiedBuffer(payload))
                .build(), "flow800-push-server");
        HostStandIns.log("push message " + msgId + " published to " + pubId);
        return msgId;
    }

    /**
     * How many times clients have subscribed to the public account's topic on the broker; the app
     * connects with a clean session, so each connection subscribes again.
     */
    public int subscriptions(long pubId) {
        return brokerTopics.getOrDefault(String.valueOf(pubId), 0);
    }

    /** The result code the app acked a message with (200, 201, ...), or null before its ack. */
    public Integer ack(long msgId) {
        synchronized (backend) {
            return acks.get(msgId);
        }
    }

    /** Whether the app reported the message read (markReadMsg.do). */
    public boolean isRead(long msgId) {
        synchronized (backend) {
            return read.contains(msgId);
        }
    }
}
