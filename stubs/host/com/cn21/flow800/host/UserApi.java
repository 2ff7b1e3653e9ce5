/*
 * Part of the backend stand-in (stubs/host, see Backend): the account endpoints — SMS check code
 * and sign-in (the code is logged in place of an SMS), sign-out, profile and avatar, the mine
 * page, messages (listed, marked read, deleted), collections, participated activities,
 * appointments and evaluations, the wallet (balance, goods, exchange, records, award tasks),
 * special-activity recharges and the traffic records.
 */
package com.cn21.flow800.host;

import com.cn21.flow800.host.Backend.ApiError;
import com.cn21.flow800.host.Backend.Req;
import com.cn21.flow800.host.Backend.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static com.cn21.flow800.host.Backend.copy;
import static com.cn21.flow800.host.Backend.i;
import static com.cn21.flow800.host.Backend.list;
import static com.cn21.flow800.host.Backend.newestFirst;
import static com.cn21.flow800.host.Backend.ok;
import static com.cn21.flow800.host.Backend.page;
import static com.cn21.flow800.host.Backend.s;

final class UserApi {

    static final String E_CODE = "10010";
    static final String E_PROFILE = "10011";
    static final String E_RECHARGED = "10019";
    static final String E_BALANCE = "10030";
    static final String E_REFERRER = "10039";
    static final String E_SQUARE_TAKEN = "10045";
    static final String E_NO_PARTICIPATION = "10070";
    static final String E_ACTIVITY_COLLECTED = "10024";
    static final String E_ACTIVITY_NOT_COLLECTED = "10025";
    static final String E_BRAND_COLLECTED = "10027";
    static final String E_BRAND_NOT_COLLECTED = "10028";

    private UserApi() {
    }

    static void register(Backend b) {
        b.on("getCheckCode.do", r -> {
            String phone = r.need("phone_id");
            if (!Backend.isPhone(phone)) {
                throw new ApiError(Backend.E_PHONE, "请输入正确的手机号码");
            }
            String code = String.format("%06d", b.random.nextInt(1000000));
            b.checkCodes.put(phone, new String[]{code, String.valueOf(b.now() + Backend.CODE_TTL_MS)});
            HostStandIns.log("SMS to " + phone + ": 您的验证码是" + code + "，5分钟内有效");
            return ok("验证码已发送");
        });
        b.on("clientLogin.do", r -> login(b, r));
        b.on("clientLogout.do", r -> {
            r.user();
            b.sessions.remove(r.str("access_token"));
            return ok("已退出登录");
        });
        b.on("getUserInfo.do", r -> r.user().info(null));
        b.on("updateUserInfo.do", r -> {
            User u = r.user();
            String nickname = r.str("nickname");
            int sex = r.num("sex", u.sex);
            int age = r.num("age", u.age);
            if (r.f.containsKey("nickname") && (nickname.isEmpty() || nickname.length() > 16)) {
                throw new ApiError(E_PROFILE, "昵称长度应为1-16个字");
            }
            if (sex < 0 || sex > 2 || age < 0 || age > 150) {
                throw new ApiError(E_PROFILE, "资料格式不正确");
            }
            if (r.f.containsKey("nickname")) {
                u.nickname = nickname;
            }
            u.sex = sex;
            u.age = age;
            return ok("修改成功");
        });
        b.on("uploadHeadPic.do", r -> {
            User u = r.user();
            byte[] image = r.files.get("media");
            if (image == null || image.length == 0) {
                throw new ApiError(Backend.E_PARAM, "缺少头像文件");
            }
            String path = "/files/avatar/" + b.nextId(u.phone + "-") + ".jpg";
            b.files.put(path, image);
            u.header = "@HOST@" + path;
            JsonObject o = ok("上传成功");
            o.addProperty("header", u.header);
            return o;
        });
        b.on("getMyPageUserInfo.do", r -> {
            User u = r.user();
            JsonObject o = copy(b.catalog.getAsJsonObject("service_contact"));
            int unpaid = 0;
            int directional = 0;
            for (MallApi.Order order : b.orders.values()) {
                if (order.phone.equals(u.phone)) {
                    if (order.status == 1) {
                        unpaid++;
                    }
                    if (order.isDirectionalInUse()) {
                        directional++;
                    }
                }
            }
            o.addProperty("order_count", String.valueOf(unpaid));
            o.addProperty("ticket_count", String.valueOf(u.exchanges.size()));
            o.addProperty("balance", u.balance);
            o.addProperty("directional_flow", directional);
            return o;
        });
        b.on("bindRecommendPhone.do", r -> {
            User u = r.user();
            String ref = r.need("ref_phone_id");
            if (!Backend.isPhone(ref)) {
                throw new ApiError(Backend.E_PHONE, "请输入正确的手机号码");
            }
            if (ref.equals(u.phone)) {
                throw new ApiError(E_REFERRER, "不能填写自己的手机号码");
            }
            if (!u.refPhone.isEmpty()) {
                throw new ApiError(E_REFERRER, "您已填写过推荐人");
            }
            u.refPhone = ref;
            return ok("推荐人绑定成功");
        });
        b.on("packageQuery.do", r -> {
            r.user();
            JsonObject plan = b.catalog.getAsJsonObject("plan");
            int total = i(plan, "total_nondirect");
            int used = Math.min(total, i(plan, "used_nondirect"));
            JsonObject o = new JsonObject();
            o.addProperty("used_percent", total == 0 ? 0 : used * 100 / total);
            o.addProperty("used_nondirect", used);
            o.addProperty("residue_nondirect", total - used);
            return o;
        });

        // messages
        b.on("getMessageList.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : r.user().messages) {
                list.add(Backend.wireMessage(m));
            }
            return page(list, r, "item");
        });
        b.on("handleMessages.do", r -> {
            User u = r.user();
            int type = r.num("handle_type", 0);
            if (type != 1 && type != 2) {
                throw new ApiError(Backend.E_PARAM, "handle_type应为1(已读)或2(删除)");
            }
            int done = 0;
            for (String id : r.need("message_ids").split(",")) {
                for (Iterator<JsonObject> it = u.messages.iterator(); it.hasNext(); ) {
                    JsonObject m = it.next();
                    if (!id.trim().isEmpty() && id.trim().equals(s(m.getAsJsonObject("extra"), "messageId"))) {
                        if (type == 1) {
                            m.addProperty("isNew", 1);
                        } else {
                            it.remove();
                        }
                        done++;
                    }
                }
            }
            if (done == 0) {
                throw new ApiError(Backend.E_PARAM, "消息不存在");
            }
            return ok(type == 1 ? "已标为已读" : "已删除");
        });

        // collections
        b.on("collectActivity.do", r -> collect(r.user().collectedActivities, checkedActivity(b, r), true, E_ACTIVITY_COLLECTED));
        b.on("delCollectionActivity.do", r -> collect(r.user().collectedActivities, checkedActivity(b, r), false, E_ACTIVITY_NOT_COLLECTED));
        b.on("getCollectionActivities.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : newestFirst(new ArrayList<>(r.user().collectedActivities))) {
                list.add(ContentApi.listItem(b, b.activity(id)));
            }
            return page(list, r, "item");
        });
        b.on("collectBrand.do", r -> collect(r.user().collectedBrands, checkedBrand(b, r), true, E_BRAND_COLLECTED));
        b.on("delCollectionBrand.do", r -> collect(r.user().collectedBrands, checkedBrand(b, r), false, E_BRAND_NOT_COLLECTED));
        b.on("getCollectionBrands.do", r -> {
            User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (String id : newestFirst(new ArrayList<>(u.collectedBrands))) {
                list.add(ContentApi.brandInfo(b, b.brand(id), r, u));
            }
            return page(list, r, "item");
        });

        // participation, appointments, evaluations
        b.on("uploadParticipatedActivity.do", r -> {
            User u = r.user();
            String id = checkedActivity(b, r);
            u.participated.remove(id);
            u.participated.put(id, b.now());
            JsonObject o = new JsonObject();
            o.addProperty("activity_id", id);
            return o;
        });
        b.on("getParticipatedActivities.do", r -> {
            User u = r.user();
            if (u.participated.isEmpty()) {
                throw new ApiError(E_NO_PARTICIPATION, "暂无参与的活动");
            }
            List<JsonObject> list = new ArrayList<>();
            for (String id : newestFirst(new ArrayList<>(u.participated.keySet()))) {
                list.add(ContentApi.listItem(b, b.activity(id)));
            }
            return page(list, r, "item");
        });
        b.on("delParticipatedActivity.do", r -> {
            String id = r.need("activity_id");
            if (r.user().participated.remove(id) == null) {
                throw new ApiError(Backend.E_PARAM, "未参与该活动");
            }
            JsonObject o = new JsonObject();
            o.addProperty("activity_id", id);
            return o;
        });
        b.on("uploadActivityAppointmentInfo.do", r -> {
            User u = r.user();
            JsonObject a = b.activity(checkedActivity(b, r));
            String phone = r.need("phone_id");
            if (!Backend.isPhone(phone)) {
                throw new ApiError(Backend.E_PHONE, "请输入正确的手机号码");
            }
            JsonObject param;
            try {
                JsonElement e = new JsonParser().parse(r.str("appointment_param"));
                param = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (JsonSyntaxException e) {
                throw new ApiError(Backend.E_PARAM, "appointment_param格式错误");
            }
            JsonObject o = new JsonObject();
            o.addProperty("appoint_id", b.nextId("AP"));
            o.addProperty("activity_id", s(a, "activity_id"));
            o.addProperty("appoint_phone_id", s(a, "appoint_phone_id"));
            o.addProperty("contact_person", r.need("contact_person"));
            o.addProperty("phone_id", phone);
            o.addProperty("address", r.str("address"));
            o.addProperty("city_code", r.str("city_code"));
            o.addProperty("credit_card_number", r.str("credit_card_number"));
            o.addProperty("top_level_type", i(a, "top_level_type"));
            o.add("appointment_param", param);
            u.appointments.add(o);
            return ok("预约成功");
        });
        b.on("getActivityAppointmentInfo.do", r -> page(newestFirst(r.user().appointments), r, "item"));
        b.on("uploadActivityEvaluationInfo.do", r -> {
            User u = r.user();
            String id = checkedActivity(b, r);
            if (u.evaluations.containsKey(id)) {
                throw new ApiError(ContentApi.E_EVALUATED, "您已评价过该活动");
            }
            JsonObject e = new JsonObject();
            for (String key : new String[]{"real_activity", "arrival_rate", "easy_participation"}) {
                int score = r.num(key, 0);
                if (score < 1 || score > 5) {
                    throw new ApiError(Backend.E_PARAM, "评分应为1-5");
                }
                e.addProperty(key, score);
            }
            u.evaluations.put(id, e);
            return ok("评价成功");
        });

        // wallet
        b.on("getBalance.do", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("balance", r.user().balance);
            return o;
        });
        b.on("getGoodsList.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : list(b.wallet.getAsJsonArray("goods"))) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"goods_id", "name", "logo_url", "market_price"}) {
                    o.add(key, g.get(key));
                }
                list.add(o);
            }
            return page(list, r, "item");
        });
        b.on("getGoodsInfo.do", r -> {
            JsonObject o = copy(walletGoods(b, r.need("goods_id")));
            o.remove("goods_id");
            return o;
        });
        b.on("exchangeGoods.do", r -> {
            User u = r.user();
            JsonObject g = walletGoods(b, r.need("goods_id"));
            int price = i(g, "exchange_price");
            if (u.balance < price) {
                throw new ApiError(E_BALANCE, "余额不足，当前余额" + u.balance + "，需要" + price);
            }
            u.balance -= price;
            u.inOut.add(b.inOutRecord("兑换" + s(g, "name"), price));
            u.inOut.get(u.inOut.size() - 1).addProperty("type", "2");
            JsonObject record = new JsonObject();
            record.addProperty("order_id", b.nextId("EX"));
            record.addProperty("name", s(g, "name"));
            record.addProperty("logo_url", s(g, "logo_url"));
            record.addProperty("status", 1);
            record.addProperty("phone_id", u.phone);
            record.addProperty("exchange_date", b.time("yyyy-MM-dd HH:mm"));
            u.exchanges.add(record);
            return ok("兑换成功，" + s(g, "name") + "将在24小时内到账");
        });
        b.on("getGoodsExchangRecord.do", r -> page(newestFirst(r.user().exchanges), r, "item"));
        b.on("getTrafficInOutRecord.do", r -> {
            String type = r.need("type");
            if (!"1".equals(type) && !"2".equals(type)) {
                throw new ApiError(Backend.E_PARAM, "type应为1(收入)或2(支出)");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : newestFirst(r.user().inOut)) {
                if (type.equals(e.has("type") ? s(e, "type") : "1")) {
                    JsonObject o = copy(e);
                    o.remove("type");
                    list.add(o);
                }
            }
            return page(list, r, "item");
        });
        b.on("getActivityListByAwardType.do", r -> {
            String awardType = r.need("award_type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : list(b.activities)) {
                if (awardType.equals(s(a, "award_type"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", s(a, "activity_title"));
                    o.addProperty("type_name", s(a, "source_desc"));
                    o.addProperty("traffic", i(a, "award_traffic"));
                    o.addProperty("href", s(a, "href"));
                    list.add(o);
                }
            }
            return page(list, r, "item");
        });

        // special-activity recharges and the traffic they bring
        b.on("specialActivityTrafficRecharge.do", r -> {
            User u = r.user();
            JsonObject a = b.activity(checkedActivity(b, r));
            String id = s(a, "activity_id");
            if (i(a, "award_traffic") <= 0) {
                throw new ApiError(ContentApi.E_NO_ACTIVITY, "该活动不送流量");
            }
            if ("recharged".equals(u.specialRecharges.get(id))) {
                throw new ApiError(E_RECHARGED, "您已领取过该活动的流量");
            }
            if ("1".equals(r.str("is_check"))) {
                u.specialRecharges.put(id, "signed");
                return ok("报名成功");
            }
            int traffic = i(a, "award_traffic");
            u.specialRecharges.put(id, "recharged");
            u.balance += traffic;
            u.inOut.add(b.inOutRecord(s(a, "activity_title"), traffic));
            JsonObject record = new JsonObject();
            record.addProperty("activity_name", s(a, "activity_title"));
            record.addProperty("account_time", b.time("yyyyMMddHHmmss"));
            record.addProperty("traffic", String.valueOf(traffic));
            record.addProperty("traffic_attr", "全国流量");
            record.addProperty("logo_url", s(a, "logo_url"));
            u.traffic.add(record);
            b.addMessage(u, "流量到账", s(a, "activity_title") + "的" + traffic + "M流量已到账", "4", "");
            return ok("领取成功，" + traffic + "M流量已到账");
        });
        b.on("getExchangeRecord.do", r -> {
            User u = r.user();
            String queryType = r.str("query_type");
            String month = b.time("yyyyMM");
            String year = b.time("yyyy");
            List<JsonObject> list = new ArrayList<>();
            int monthTraffic = 0;
            int yearTraffic = 0;
            for (JsonObject t : newestFirst(u.traffic)) {
                String time = s(t, "account_time");
                int traffic = i(t, "traffic");
                monthTraffic += time.startsWith(month) ? traffic : 0;
                yearTraffic += time.startsWith(year) ? traffic : 0;
                if ("1".equals(queryType) && !time.startsWith(month) || "2".equals(queryType) && !time.startsWith(year)) {
                    continue;
                }
                list.add(t);
            }
            JsonObject o = page(list, r, "item");
            o.addProperty("phone_id", u.phone);
            o.addProperty("query_type", queryType);
            o.addProperty("month_traffic", String.valueOf(monthTraffic));
            o.addProperty("year_traffic", String.valueOf(yearTraffic));
            return o;
        });

        // the square
        b.on("checkOrderRight.do", r -> {
            User u = r.user();
            if (u.squareMonths.containsValue(b.time("yyyyMM"))) {
                throw new ApiError(E_SQUARE_TAKEN, "本月已参与过广场活动");
            }
            return ok("本月可参与");
        });
        b.on("participateActivityOfSquare.do", r -> {
            User u = r.user();
            JsonObject a = b.activity(checkedActivity(b, r));
            if (!a.has("square") || !a.get("square").getAsBoolean()) {
                throw new ApiError(ContentApi.E_NO_ACTIVITY, "该活动不在广场中");
            }
            String month = b.time("yyyyMM");
            if (u.squareMonths.containsValue(month)) {
                throw new ApiError(E_SQUARE_TAKEN, "本月已参与过广场活动");
            }
            u.squareMonths.put(s(a, "activity_id"), month);
            u.participated.put(s(a, "activity_id"), b.now());
            return ok("参与成功");
        });
    }

    private static JsonObject login(Backend b, Req r) {
        int type = r.num("login_type", 1);
        // carrier logins (2, 3) name the phone by their token; phone_id may be empty there
        String phone = type == 2 || type == 3 ? b.carrierTokens.get(r.str("code")) : r.need("phone_id");
        if (phone == null) {
            throw new ApiError(Backend.E_LOGIN, "账号认证失败，请重新登录");
        }
        if (!Backend.isPhone(phone)) {
            throw new ApiError(Backend.E_PHONE, "请输入正确的手机号码");
        }
        if (type == 1) {
            String[] sent = b.checkCodes.get(phone);
            if (sent == null || Long.parseLong(sent[1]) < b.now()) {
                throw new ApiError(E_CODE, "验证码已失效，请重新获取");
            }
            if (!sent[0].equals(r.str("check_code"))) {
                throw new ApiError(E_CODE, "验证码错误");
            }
            b.checkCodes.remove(phone);
        } else if (type == 2 || type == 3) {
            if (!phone.equals(b.carrierTokens.remove(r.str("code")))) {
                throw new ApiError(Backend.E_LOGIN, "账号认证失败，请重新登录");
            }
        } else {
            throw new ApiError(Backend.E_PARAM, "不支持的登录方式");
        }
        User u = b.user(phone);
        String token = b.issueSession(phone);
        b.lastSignedIn = phone;
        HostStandIns.log("login " + phone + " (type " + type + ")");
        return u.info(token);
    }

    private static JsonObject collect(java.util.Set<String> set, String id, boolean add, String error) {
        if (add ? !set.add(id) : !set.remove(id)) {
            throw new ApiError(error, add ? "已收藏" : "未收藏");
        }
        return ok(add ? "收藏成功" : "已取消收藏");
    }

    static String checkedActivity(Backend b, Req r) {
        String id = r.need("activity_id");
        if (b.activity(id) == null) {
            throw new ApiError(ContentApi.E_NO_ACTIVITY, "活动不存在或已下线");
        }
        return id;
    }

    private static String checkedBrand(Backend b, Req r) {
        JsonObject brand = ContentApi.brandOf(b, r.need("brand_id"));
        if (brand == null) {
            throw new ApiError(ContentApi.E_NO_BRAND, "品牌不存在");
        }
        return s(brand, "brand_id");
    }

    private static JsonObject walletGoods(Backend b, String id) {
        JsonObject g = Backend.find(b.wallet.getAsJsonArray("goods"), "goods_id", id);
        if (g == null) {
            throw new ApiError(Backend.E_PARAM, "商品不存在");
        }
        return g;
    }
}
