/*
 * Part of the backend stand-in (stubs/host, see Backend): the mall — number attribution, goods
 * lists with their filters, goods detail, goods collections, store goods — orders and their state
 * machine (created unpaid; cancel; paid only through the stand-in's own Java call, as a payment
 * provider would report it; confirm receipt; refund application and progress), and the
 * exclusive-flow (directional) lists and bought orders.
 */
package com.cn21.flow800.host;

import com.cn21.flow800.host.Backend.ApiError;
import com.cn21.flow800.host.Backend.Req;
import com.cn21.flow800.host.Backend.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.cn21.flow800.host.Backend.copy;
import static com.cn21.flow800.host.Backend.d;
import static com.cn21.flow800.host.Backend.has;
import static com.cn21.flow800.host.Backend.i;
import static com.cn21.flow800.host.Backend.list;
import static com.cn21.flow800.host.Backend.newestFirst;
import static com.cn21.flow800.host.Backend.ok;
import static com.cn21.flow800.host.Backend.page;
import static com.cn21.flow800.host.Backend.s;

final class MallApi {

    static final String E_NO_STORE_GOODS = "10058";
    static final String E_WITHDRAWN = "10068";
    static final String E_NO_GOODS = "10069";
    static final String E_DIRECTIONAL_TAKEN = "10071";
    static final String E_NOT_RECHARGEABLE = "10072";
    static final String E_ORDER_STATE = "10073";

    /** The flow mall's size picker: seven slots, filled up with these sizes (MB). */
    static final int FLOW_SLOTS = 7;
    static final int[] STANDARD_SIZES = {50, 100, 200, 500, 1024, 2048, 3072};
    /** Operator names by operator_code, as the app names them. */
    static final String[] OPERATOR_NAMES = {"", "电信", "联通", "移动"};
    /** What the app's favourites read for goods (FavoriteHelper's CollectCallback, DeleteCallback). */
    static final String E_GOODS_COLLECTED = "10065";
    static final String E_GOODS_NOT_COLLECTED = "10066";

    private MallApi() {
    }

    /** One order and its state: 1 unpaid, 2 cancelled, 5 recharge failed, 6 paid and delivered, 7 received, 8 refunding. */
    static final class Order {
        final Backend b;
        final String id;
        final String phone;
        final JsonObject goods;
        final String rechargeNum;
        int payMethod;
        int status = 1;
        final String created;
        final List<JsonObject> refundSteps = new ArrayList<>();

        Order(Backend b, String phone, JsonObject goods, String rechargeNum, int payMethod) {
            this.b = b;
            this.id = b.nextId("OD");
            this.phone = phone;
            this.goods = goods;
            this.rechargeNum = rechargeNum;
            this.payMethod = payMethod;
            this.created = b.time("yyyy-MM-dd HH:mm:ss");
        }

        String message() {
            switch (status) {
                case 1: return "待付款";
                case 2: return "已取消";
                case 5: return "充值失败";
                case 6: return "已到账";
                case 7: return "交易成功";
                case 8: return "退款中";
                default: return "处理中";
            }
        }

        String remind() {
            switch (status) {
                case 1: return "请尽快完成支付";
                case 2: return "订单已取消";
                case 5: return "充值未成功，可申请退款";
                case 6: return "流量已充入" + rechargeNum + "，请确认到账";
                case 7: return "感谢您的购买";
                case 8: return "退款申请已提交，请耐心等待";
                default: return "";
            }
        }

        JsonObject status2() {
            JsonObject o = new JsonObject();
            o.addProperty("order_status_code", status);
            o.addProperty("order_status_msg", message());
            o.addProperty("order_status_remind", remind());
            return o;
        }

        void move(int from, int to) {
            if (status != from) {
                throw new ApiError(E_ORDER_STATE, "订单当前状态为" + message() + "，不能进行此操作");
            }
            status = to;
        }

        void paid() {
            move(1, 6);
            User u = b.users.get(phone);
            if (u != null) {
                b.addMessage(u, "充值成功", s(goods, "goods_name") + "已充入" + rechargeNum, "7", "");
            }
        }

        void rechargeFailed() {
            move(6, 5);
            refundSteps.add(step("充值失败"));
        }

        JsonObject step(String text) {
            JsonObject o = new JsonObject();
            o.addProperty("order_process", text);
            o.addProperty("order_time", b.time("yyyy-MM-dd HH:mm:ss"));
            return o;
        }

        boolean isDirectionalInUse() {
            return i(goods, "goods_type") == 2 && (status == 6 || status == 7);
        }

        JsonObject summary() {
            JsonObject o = new JsonObject();
            o.addProperty("order_id", id);
            for (String key : new String[]{"logo_addr", "store_name", "goods_name", "goods_pic_addr", "mch_id", "band_app_id"}) {
                o.addProperty(key, s(goods, key));
            }
            o.addProperty("goods_id", i(goods, "goods_id"));
            o.addProperty("goods_type", i(goods, "goods_type"));
            o.addProperty("total_fee", s(goods, "goods_price"));
            o.addProperty("recharge_num", rechargeNum);
            o.addProperty("order_status_code", status);
            o.addProperty("order_status_msg", message());
            o.addProperty("bottom_note", status == 5 ? remind() : "");
            return o;
        }

        JsonObject detail() {
            JsonObject o = summary();
            o.add("param_items", goods.has("param_items") ? goods.get("param_items") : new JsonArray());
            o.addProperty("order_status_remind", remind());
            o.addProperty("order_start_date", created);
            JsonObject contact = b.catalog.getAsJsonObject("service_contact");
            o.addProperty("platform_serv_qq", s(contact, "service_qq"));
            o.addProperty("key_qq", s(contact, "key"));
            o.addProperty("store_serv_type", i(goods, "service_type"));
            o.addProperty("store_serv_num", s(goods, "service_num"));
            o.addProperty("pay_method", payMethod);
            o.addProperty("pay_method_msg", payMethod == 2 ? "微信支付" : "支付宝");
            for (String key : new String[]{"recharge_info", "remind_info", "activity_pic_addr", "activity_link_addr"}) {
                o.addProperty(key, s(goods, key));
            }
            JsonObject where = attribution(b, rechargeNum);
            o.addProperty("spare_operator_region", s(where, "province_name") + OPERATOR_NAMES[i(where, "operator_code")]);
            o.addProperty("dir_flow_type", i(goods, "dir_flow_type"));
            o.add("dir_flow_item", goods.has("dir_flow_item") ? goods.get("dir_flow_item") : new JsonArray());
            return o;
        }
    }

    static Order order(Backend b, String id) {
        Order order = b.orders.get(id);
        if (order == null) {
            throw new IllegalArgumentException("no order " + id);
        }
        return order;
    }

    static void register(Backend b) {
        b.on("immediateGetAttribution.do", r -> attribution(b, r.need("phone_id")));
        b.on("getAttribution.do", r -> {
            String phone = r.str("phone_id");
            JsonObject o;
            if (Backend.isPhone(phone)) {
                o = attribution(b, phone);
            } else {
                o = new JsonObject();
                o.addProperty("operator_code", r.num("operator_code", 1));
                // the app sends its province code (e.g. CN44) under province_name
                String province = provinceCode(b, r.str("province_name"));
                o.addProperty("province_code", province);
                o.addProperty("province_name", provinceName(b, province));
            }
            List<JsonObject> goods = goodsFor(b, i(o, "operator_code"), s(o, "province_code"));
            Set<Integer> sizes = new LinkedHashSet<>();
            goods.sort(Comparator.comparingInt(g -> i(g, "flow_size")));
            for (JsonObject g : goods) {
                sizes.add(i(g, "flow_size"));
            }
            // as the app's size picker reads them: seven sizes, the effect_total sold here first
            // (items_id comes back as searchGoodsInfo's config_id), then standard sizes not sold here
            int effective = Math.min(sizes.size(), FLOW_SLOTS);
            List<Integer> shown = new ArrayList<>(sizes).subList(0, effective);
            List<Integer> slots = new ArrayList<>(shown);
            for (int size : STANDARD_SIZES) {
                if (slots.size() < FLOW_SLOTS && !slots.contains(size)) {
                    slots.add(size);
                }
            }
            JsonArray items = new JsonArray();
            for (int size : slots) {
                JsonObject item = new JsonObject();
                item.addProperty("items_id", size);
                item.addProperty("items_name", sizeName(size));
                items.add(item);
            }
            o.add("flow_items", items);
            o.addProperty("effect_total", effective);
            return o;
        });
        b.on("getScreenConditions.do", r -> {
            List<JsonObject> goods = goodsFor(b, r.num("operator_code", 0), r.str("province_code"));
            JsonObject names = b.catalog.getAsJsonObject("mall_filters");
            JsonObject o = new JsonObject();
            JsonArray flow = new JsonArray();
            Set<Integer> sizes = new LinkedHashSet<>();
            goods.sort(Comparator.comparingInt(g -> i(g, "flow_size")));
            for (JsonObject g : goods) {
                if (sizes.add(i(g, "flow_size"))) {
                    JsonObject item = new JsonObject();
                    item.addProperty("items_code", String.valueOf(i(g, "flow_size")));
                    item.addProperty("items_name", sizeName(i(g, "flow_size")));
                    flow.add(item);
                }
            }
            o.add("flow_items", flow);
            o.add("recharge_region_items", present(names.getAsJsonArray("recharge_region_items"), goods,
                    g -> "CN00".equals(s(g, "recharge_region")) ? "1" : "2"));
            o.add("time_limit_items", present(names.getAsJsonArray("time_limit_items"), goods, g -> s(g, "time_limit")));
            o.add("effect_time_items", present(names.getAsJsonArray("effect_time_items"), goods, g -> s(g, "effect_type")));
            return o;
        });
        b.on("searchGoodsInfo.do", r -> {
            List<JsonObject> goods = goodsFor(b, r.num("operator_code", 0), r.str("effect_region"));
            int flowSize = r.num("flow_size", 0);
            int region = r.num("recharge_region", 0);
            int timeLimit = r.num("time_limit", 0);
            int effect = r.num("effect_type", 0);
            int config = r.num("config_id", 0);
            goods.removeIf(g -> flowSize > 0 && i(g, "flow_size") != flowSize
                    || region == 1 && !"CN00".equals(s(g, "recharge_region"))
                    || region == 2 && "CN00".equals(s(g, "recharge_region"))
                    || timeLimit > 0 && i(g, "time_limit") != timeLimit
                    || effect > 0 && i(g, "effect_type") != effect
                    // the app's config_id is the picked size (a flow item of getAttribution.do)
                    || config > 0 && i(g, "flow_size") != config);
            goods.sort(r.num("sort_type", 2) == 1
                    ? Comparator.comparingInt((JsonObject g) -> i(g, "sales_count")).reversed()
                    : Comparator.comparingDouble(g -> d(g, "goods_price")));
            return goodsPage(goods, r);
        });
        b.on("activityJumpToGoodsList.do", r -> {
            String config = r.need("config_id");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : list(b.goods)) {
                if (i(g, "visible") == 1 && has(g, "config_ids", config)) {
                    goods.add(g);
                }
            }
            return goodsPage(goods, r);
        });
        b.on("getGoodsSpec.do", r -> {
            JsonObject g = goods(b, r, false);
            User u = r.userOrNull();
            JsonObject o = wireGoods(g);
            o.addProperty("sales", i(g, "sales_count"));
            // as the app reads it: 2 collected, 1 not
            o.addProperty("is_collected", u != null && u.collectedGoods.contains(i(g, "goods_id")) ? 2 : 1);
            return o;
        });
        b.on("immediateBuyGoods.do", r -> wireGoods(goods(b, r, true)));
        b.on("collectGoods.do", r -> {
            if (!r.user().collectedGoods.add(i(goods(b, r, false), "goods_id"))) {
                throw new ApiError(E_GOODS_COLLECTED, "已收藏");
            }
            return ok("收藏成功");
        });
        b.on("deleteGoodsCollection.do", r -> {
            if (!r.user().collectedGoods.remove(i(goods(b, r, false), "goods_id"))) {
                throw new ApiError(E_GOODS_NOT_COLLECTED, "未收藏");
            }
            return ok("已取消收藏");
        });
        b.on("getGoodsCollection.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int id : newestFirst(new ArrayList<>(r.user().collectedGoods))) {
                list.add(goodsInfo(b.goods(id)));
            }
            return page(list, r, "items");
        });
        b.on("getPageGoods.do", r -> {
            String mch = r.need("mch_id");
            // the brand page asks with its brand id: the brand's store
            JsonObject brand = b.brand(mch);
            if (brand != null && !s(brand, "mch_id").isEmpty()) {
                mch = s(brand, "mch_id");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : list(b.goods)) {
                if (mch.equals(s(g, "mch_id")) && i(g, "visible") == 1) {
                    list.add(goodsInfo(g));
                }
            }
            if (list.isEmpty()) {
                throw new ApiError(E_NO_STORE_GOODS, "该店铺暂无商品");
            }
            return page(list, r, "items");
        });
        b.on("immediateQueryDirectional.do", r -> {
            String phone = r.need("phone_id");
            JsonObject g = goods(b, r, true);
            checkDirectional(b, phone, g);
            return ok("可以订购");
        });

        // orders
        b.on("orderCreate.do", r -> {
            User u = r.user();
            JsonObject g = goods(b, r, true);
            String number = r.need("recharge_num");
            JsonObject where = attribution(b, number);
            if (i(where, "operator_code") != i(g, "operator_code")
                    || !"CN00".equals(s(g, "recharge_region")) && !s(g, "recharge_region").equals(s(where, "province_code"))) {
                throw new ApiError(E_NOT_RECHARGEABLE, "该号码的运营商或地区不能充值此商品");
            }
            checkDirectional(b, number, g);
            Order order = new Order(b, u.phone, g, number, payMethod(r));
            b.orders.put(order.id, order);
            HostStandIns.log("order " + order.id + " created unpaid for " + u.phone);
            return payAnswer(b, order);
        });
        b.on("continuePay.do", r -> {
            Order order = own(b, r);
            if (order.status != 1) {
                throw new ApiError(E_ORDER_STATE, "订单当前状态为" + order.message() + "，不能支付");
            }
            order.payMethod = payMethod(r);
            return payAnswer(b, order);
        });
        b.on("orderQuery.do", r -> {
            Order order = own(b, r);
            JsonObject o = new JsonObject();
            o.addProperty("pay_status", order.status == 1 || order.status == 2 ? "NOTPAY" : "SUCCESS");
            return o;
        });
        b.on("continuePayOrderQuery.do", r -> {
            Order order = own(b, r);
            if (order.status != 1) {
                throw new ApiError(E_ORDER_STATE, "订单当前状态为" + order.message());
            }
            return ok("订单待支付");
        });
        b.on("getOrderDetail.do", r -> own(b, r).detail());
        b.on("pagingOrderSelect.do", r -> {
            User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (Order order : newestFirst(new ArrayList<>(b.orders.values()))) {
                if (order.phone.equals(u.phone)) {
                    list.add(order.summary());
                }
            }
            JsonObject o = page(list, r, "items");
            o.remove("item_count");
            return o;
        });
        b.on("orderCancel.do", r -> {
            Order order = own(b, r);
            order.move(1, 2);
            return order.status2();
        });
        b.on("confirmReceipt.do", r -> {
            Order order = own(b, r);
            order.move(6, 7);
            return order.status2();
        });
        b.on("applyRefund.do", r -> {
            Order order = own(b, r);
            String reason = r.need("refund_reason");
            if (!Backend.isPhone(r.need("phone"))) {
                throw new ApiError(Backend.E_PHONE, "请输入正确的联系电话");
            }
            BigDecimal fee;
            try {
                // the app sends the fee as it shows it, e.g. "¥ 6.00"
                fee = new BigDecimal(r.need("refund_fee").replaceFirst("^¥\\s*", ""));
            } catch (NumberFormatException e) {
                throw new ApiError(Backend.E_PARAM, "退款金额格式错误");
            }
            if (fee.signum() <= 0 || fee.compareTo(new BigDecimal(s(order.goods, "goods_price"))) > 0) {
                throw new ApiError(Backend.E_PARAM, "退款金额不能超过实付金额");
            }
            if (order.status != 5 && order.status != 6) {
                throw new ApiError(E_ORDER_STATE, "订单当前状态为" + order.message() + "，不能申请退款");
            }
            order.status = 8;
            order.refundSteps.add(order.step("提交退款申请：" + reason + "，退款" + fee.toPlainString() + "元"));
            order.refundSteps.add(order.step("商家处理中"));
            return order.status2();
        });
        b.on("getRefundProgress.do", r -> {
            Order order = own(b, r);
            if (order.refundSteps.isEmpty()) {
                throw new ApiError(E_ORDER_STATE, "该订单没有退款申请");
            }
            JsonObject o = new JsonObject();
            o.addProperty("order_status_msg", order.message());
            o.addProperty("order_status_color", order.status == 8 ? "E35C5C" : "999999");
            o.add("items", Backend.array(newestFirst(order.refundSteps)));
            return o;
        });

        // exclusive (directional) flow
        b.on("getDirectionalFlowList.do", r -> {
            int flowSize = r.num("flow_size", 0);
            String region = r.str("recharge_region");
            int operator = r.num("operator_code", 0);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : list(b.goods)) {
                if (i(g, "goods_type") == 2 && i(g, "visible") == 1
                        && (flowSize <= 0 || i(g, "flow_size") == flowSize)
                        && (operator <= 0 || i(g, "operator_code") == operator)
                        && (region.isEmpty() || "0".equals(region) || "CN00".equals(s(g, "recharge_region"))
                        || region.equals(s(g, "recharge_region")))) {
                    goods.add(g);
                }
            }
            JsonObject o = goodsPage(goods, r);
            JsonObject flowcon = b.catalog.getAsJsonObject("flowcon");
            o.addProperty("flow_adver_addr", s(flowcon, "flow_adver_addr"));
            o.addProperty("usage_instructions", s(flowcon, "usage_instructions"));
            return o;
        });
        b.on("introductioinForUse.do", r -> {
            JsonObject flowcon = b.catalog.getAsJsonObject("flowcon");
            JsonObject o = new JsonObject();
            o.addProperty("text_pic_addr", s(flowcon, "text_pic_addr"));
            o.addProperty("steps_pic_addr", s(flowcon, "steps_pic_addr"));
            return o;
        });
        b.on("DfOrderSelect.do", r -> {
            User u = r.user();
            if (u.vpnToken == null) {
                u.vpnToken = "vt" + Long.toHexString(b.random.nextLong() & Long.MAX_VALUE);
            }
            JsonArray items = new JsonArray();
            for (Order order : directionalOrders(b, u.phone)) {
                JsonObject g = order.goods;
                JsonObject o = new JsonObject();
                o.addProperty("order_status", 1);
                o.addProperty("goods_id", i(g, "goods_id"));
                o.addProperty("goods_name", s(g, "goods_name"));
                o.addProperty("goods_pic_addr", s(g, "goods_pic_addr"));
                o.addProperty("monthly_flow_left", i(g, "flow_size"));
                o.addProperty("monthly_flow_used", 0);
                o.addProperty("dir_flow_type", i(g, "dir_flow_type"));
                o.addProperty("expire_time", monthEnd(b));
                o.addProperty("bottom_note", s(g, "remind_info"));
                o.addProperty("third_order_id", order.id);
                List<String> apps = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (JsonObject app : apps(g)) {
                    apps.add(s(app, "item_app_id"));
                    names.add(s(app, "item_app_name"));
                }
                o.addProperty("bind_apps", String.join(",", apps));
                o.addProperty("bind_app_names", String.join(",", names));
                o.add("dir_flow_item", Backend.array(apps(g)));
                items.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("access_token", u.vpnToken);
            o.add("items", items);
            return o;
        });
    }

    // ---- goods ----

    private static JsonObject attribution(Backend b, String phone) {
        if (!Backend.isPhone(phone) || b.operatorOfPhone(phone) == 0) {
            throw new ApiError(Backend.E_PHONE, "无效的手机号码");
        }
        JsonObject city = b.city(b.cityOfPhone(phone));
        JsonObject o = new JsonObject();
        o.addProperty("operator_code", b.operatorOfPhone(phone));
        o.addProperty("province_code", s(city, "province_code"));
        o.addProperty("province_name", s(city, "province_name"));
        return o;
    }

    private static String provinceCode(Backend b, String provinceName) {
        for (JsonObject c : list(b.cities.getAsJsonArray("cities"))) {
            if (s(c, "province_name").equals(provinceName) || s(c, "province_code").equals(provinceName)) {
                return s(c, "province_code");
            }
        }
        return "CN00";
    }

    private static String provinceName(Backend b, String provinceCode) {
        for (JsonObject c : list(b.cities.getAsJsonArray("cities"))) {
            if (s(c, "province_code").equals(provinceCode)) {
                return s(c, "province_name");
            }
        }
        return "全国";
    }

    /** The visible goods one operator sells in a province (nationwide goods and that province's). */
    private static List<JsonObject> goodsFor(Backend b, int operator, String province) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : list(b.goods)) {
            if (i(g, "visible") == 1 && (operator <= 0 || i(g, "operator_code") == operator)
                    && ("CN00".equals(s(g, "recharge_region")) || province.isEmpty() || "CN00".equals(province)
                    || province.equals(s(g, "recharge_region")))) {
                list.add(g);
            }
        }
        return list;
    }

    private static JsonObject goodsPage(List<JsonObject> goods, Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject g : goods) {
            JsonObject o = new JsonObject();
            for (String key : new String[]{"goods_id", "goods_name", "tags", "goods_price", "sales_count", "goods_pic_addr",
                    "goods_type", "flow_size", "band_app_id", "goods_original_price", "activity_info"}) {
                if (g.has(key)) {
                    o.add(key, g.get(key));
                }
            }
            items.add(o);
        }
        return page(items, r, "items");
    }

    private static JsonObject goodsInfo(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"goods_id", "goods_name", "goods_pic_addr", "tags", "goods_price", "sales_count"}) {
            o.add(key, g.get(key));
        }
        o.addProperty("visible", wireVisible(g));
        return o;
    }

    /** A goods' fields as the app reads them (visible in the app's codes). */
    private static JsonObject wireGoods(JsonObject g) {
        JsonObject o = copy(g);
        o.addProperty("visible", wireVisible(g));
        return o;
    }

    /** The app's visible codes: 2 on sale, 1 withdrawn (the seed's visible is 1 on sale, 0 withdrawn). */
    private static int wireVisible(JsonObject g) {
        return i(g, "visible") == 1 ? 2 : 1;
    }

    /** The request's goods: 10069 when there is none, 10068 when it is withdrawn (and forSale). */
    private static JsonObject goods(Backend b, Req r, boolean forSale) {
        int id = r.num("goods_id", 0);
        JsonObject g = b.goods(id);
        if (g == null) {
            throw new ApiError(E_NO_GOODS, "商品不存在");
        }
        if (forSale && i(g, "visible") != 1) {
            throw new ApiError(E_WITHDRAWN, "商品已下架");
        }
        return g;
    }

    private static void checkDirectional(Backend b, String phone, JsonObject g) {
        if (i(g, "goods_type") != 2) {
            return;
        }
        for (Order order : directionalOrders(b, null)) {
            if (order.rechargeNum.equals(phone) && s(order.goods, "band_app_id").equals(s(g, "band_app_id"))) {
                throw new ApiError(E_DIRECTIONAL_TAKEN, "该号码本月已订购此定向流量");
            }
        }
    }

    /** Paid directional orders in use, of a buyer (any buyer when phone is null). */
    static List<Order> directionalOrders(Backend b, String phone) {
        List<Order> list = new ArrayList<>();
        for (Order order : b.orders.values()) {
            if (order.isDirectionalInUse() && (phone == null || order.phone.equals(phone))) {
                list.add(order);
            }
        }
        return list;
    }

    static List<JsonObject> apps(JsonObject goods) {
        return goods.has("dir_flow_item") ? list(goods.getAsJsonArray("dir_flow_item")) : new ArrayList<>();
    }

    private static JsonArray present(JsonArray names, List<JsonObject> goods, java.util.function.Function<JsonObject, String> value) {
        Set<String> values = new LinkedHashSet<>();
        for (JsonObject g : goods) {
            values.add(value.apply(g));
        }
        JsonArray kept = new JsonArray();
        for (JsonElement item : names) {
            if (values.contains(s(item.getAsJsonObject(), "items_code"))) {
                kept.add(item);
            }
        }
        return kept;
    }

    private static String sizeName(int megabytes) {
        return megabytes >= 1024 && megabytes % 1024 == 0 ? megabytes / 1024 + "G" : megabytes + "M";
    }

    private static String monthEnd(Backend b) {
        java.util.Calendar c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("Asia/Shanghai"));
        c.setTimeInMillis(b.now());
        c.set(java.util.Calendar.DAY_OF_MONTH, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        return String.format("%04d-%02d-%02d", c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    // ---- orders ----

    private static int payMethod(Req r) {
        int method = r.num("pay_method", 0);
        if (method != 1 && method != 2) {
            throw new ApiError(Backend.E_PARAM, "不支持的支付方式");
        }
        return method;
    }

    /** The request's order, which must be the signed-in user's. */
    private static Order own(Backend b, Req r) {
        User u = r.user();
        Order order = b.orders.get(r.need("order_id"));
        if (order == null || !order.phone.equals(u.phone)) {
            throw new ApiError(Backend.E_PARAM, "订单不存在");
        }
        return order;
    }

    /** What the payment SDKs need for the order: Alipay's order string (1) or WeChat's PayReq fields (2). */
    private static JsonObject payAnswer(Backend b, Order order) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", order.id);
        String fee = s(order.goods, "goods_price");
        if (order.payMethod == 1) {
            String info = "partner=\"local\"&out_trade_no=\"" + order.id + "\"&subject=\"" + s(order.goods, "goods_name")
                    + "\"&total_fee=\"" + fee + "\"";
            o.addProperty("pay_sign", info + "&sign=\"" + md5(info) + "\"&sign_type=\"MD5\"");
        } else {
            JsonObject p = new JsonObject();
            p.addProperty("appid", "wx-local");
            p.addProperty("partnerid", "local");
            p.addProperty("prepayid", "wx" + order.id);
            p.addProperty("noncestr", Long.toHexString(b.random.nextLong() & Long.MAX_VALUE));
            p.addProperty("timestamp", String.valueOf(b.now() / 1000));
            p.addProperty("package_type", "Sign=WXPay");
            // The sign is the lowercase hex MD5 of these five values joined as they are, with no
            // field names, no sorting and no API key. WeChat Pay instead signs the fields as
            // sorted name=value pairs with the merchant key appended and uppercases the digest.
            p.addProperty("sign", md5(s(p, "appid") + s(p, "partnerid") + s(p, "prepayid") + s(p, "noncestr") + s(p, "timestamp")));
            o.add("pay_sign", p);
        }
        return o;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", x & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
