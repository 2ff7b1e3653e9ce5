/*
 * Part of the backend stand-in (stubs/host, see Backend): the content endpoints — activity lists
 * with their filters and sorting, cards, filter conditions, activity detail, brands, themes,
 * search (hot words, keyword match, search by type), notices, the square, special-sale menus, the
 * discover list, check update, service contact and the reports the app uploads — answered from
 * seed/*.json.
 */
package com.cn21.flow800.host;

import com.cn21.flow800.host.Backend.ApiError;
import com.cn21.flow800.host.Backend.Req;
import com.cn21.flow800.host.Backend.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.cn21.flow800.host.Backend.copy;
import static com.cn21.flow800.host.Backend.d;
import static com.cn21.flow800.host.Backend.has;
import static com.cn21.flow800.host.Backend.i;
import static com.cn21.flow800.host.Backend.list;
import static com.cn21.flow800.host.Backend.ok;
import static com.cn21.flow800.host.Backend.page;
import static com.cn21.flow800.host.Backend.s;

final class ContentApi {

    static final String E_NO_ACTIVITY = "10013";
    static final String E_NO_BRAND = "10026";
    static final String E_EVALUATED = "10061";
    static final String E_RECOMMENDED = "10022";

    private static final String[] SEARCH_TYPES = {"", "活动", "品牌", "特卖", "城市", "商城"};

    private ContentApi() {
    }

    static void register(Backend b) {
        b.on("queryActivityList.do", r -> activityPage(b, r, filter(b, r, true)));
        b.on("getActivityListByType.do", r -> {
            List<JsonObject> list = filter(b, r, false);
            int type = r.num("type", 0);
            list.removeIf(a -> type > 0 && i(a, "activity_type") != type);
            list.sort(byNewest());
            return activityPage(b, r, list);
        });
        b.on("getThemeActivityList.do", r -> {
            JsonObject theme = theme(b, r.need("theme_id"));
            List<JsonObject> list = themeActivities(b, theme, r.num("user_operator", 0));
            list.sort(byNewest());
            return activityPage(b, r, list);
        });
        b.on("getBrandActivityList.do", r -> {
            JsonObject brand = brandOf(b, r.need("brand_id"));
            if (brand == null) {
                throw new ApiError(E_NO_BRAND, "品牌不存在");
            }
            String brandId = s(brand, "brand_id");
            List<JsonObject> list = filter(b, r, false);
            list.removeIf(a -> !brandId.equals(s(a, "brand_id")));
            list.sort(byNewest());
            return activityPage(b, r, list);
        });
        b.on("cardList.do", r -> cards(b, r));
        b.on("getActivityConditions.do", r -> conditions(b, r));
        b.on("getActivityInfo.do", r -> detail(b, r));
        b.on("getDynamicNotify.do", r -> {
            JsonArray notices = b.catalog.getAsJsonArray("notices");
            if (notices.size() == 0) {
                throw new ApiError(E_NO_ACTIVITY, "暂无公告");
            }
            return copy(notices.get(notices.size() - 1).getAsJsonObject());
        });
        b.on("getParamInfoList.do", r -> {
            JsonObject o = new JsonObject();
            o.add("item", b.catalog.get("param_infos"));
            return o;
        });
        b.on("getServiceContactInfomation.do", r -> copy(b.catalog.getAsJsonObject("service_contact")));
        b.on("getHotSearchList.do", r -> {
            JsonObject o = new JsonObject();
            o.add("item", b.catalog.get("hot_words"));
            return o;
        });
        b.on("keywordMatch.do", r -> keywordMatch(b, r.need("keyword")));
        b.on("keywordSearchByType.do", r -> {
            int type = r.num("type", 1);
            if (type < 1 || type >= SEARCH_TYPES.length) {
                throw new ApiError(Backend.E_PARAM, "搜索类型错误");
            }
            JsonObject o = page(search(b, r.need("keyword"), type), r, "item");
            o.addProperty("type", type);
            o.addProperty("type_name", SEARCH_TYPES[type]);
            return o;
        });
        b.on("getBrandList.do", r -> {
            boolean needActivity = r.num("need_activity", 0) == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject brand : list(b.brands)) {
                JsonObject o = brandInfo(b, brand, r, r.userOrNull());
                if (!needActivity || !s(o, "activity_title").isEmpty()) {
                    list.add(o);
                }
            }
            return page(list, r, "item");
        });
        b.on("getBrandInformation.do", r -> {
            JsonObject brand = brandOf(b, r.need("brand_id"));
            if (brand == null) {
                throw new ApiError(E_NO_BRAND, "品牌不存在");
            }
            return brandInfo(b, brand, r, r.userOrNull());
        });
        b.on("getThemeActivityStatInfo.do", r -> {
            JsonArray classes = new JsonArray();
            for (JsonObject c : list(b.catalog.getAsJsonArray("themes"))) {
                JsonArray items = new JsonArray();
                for (JsonObject theme : list(c.getAsJsonArray("item"))) {
                    JsonObject t = copy(theme);
                    t.remove("activity_ids");
                    t.addProperty("count", String.valueOf(themeActivities(b, theme, r.num("user_operator", 0)).size()));
                    items.add(t);
                }
                JsonObject o = new JsonObject();
                o.addProperty("classify_name", s(c, "classify_name"));
                o.add("item", items);
                classes.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("classify_item", classes);
            return o;
        });
        b.on("getActivityListOfSquare.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : list(b.activities)) {
                if (a.has("square") && a.get("square").getAsBoolean()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("activity_id", s(a, "activity_id"));
                    o.addProperty("banner_url", s(a, "banner_url"));
                    // jump type 2 opens the activity's own detail: the app reads its id from href
                    o.addProperty("href", i(a, "jump_type") == 2 ? s(a, "activity_id") : s(a, "href"));
                    o.addProperty("participants", String.valueOf(b.participants(a)));
                    o.addProperty("title", s(a, "activity_title"));
                    o.addProperty("jump_type", i(a, "jump_type"));
                    list.add(o);
                }
            }
            return page(list, r, "item");
        });
        b.on("getMenuByType.do", r -> {
            String type = r.str("menu_type");
            String province = r.str("province_code");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : list(b.catalog.getAsJsonArray("menus"))) {
                if ((type.isEmpty() || type.equals(s(m, "menu_type")))
                        && (province.isEmpty() || has(m, "province_codes", "CN00") || has(m, "province_codes", province))) {
                    list.add(m);
                }
            }
            return page(list, r, "item");
        });
        b.on("getFoundActivity.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : filter(b, r, false)) {
                JsonObject o = new JsonObject();
                o.addProperty("activity_id", s(a, "activity_id"));
                o.addProperty("found_id", s(a, "activity_id"));
                o.addProperty("activity_name", s(a, "activity_title"));
                o.addProperty("activity_desc", s(a, "short_activity_desc"));
                o.addProperty("activity_href", s(a, "href"));
                // each entry is a seeded activity: type 1 opens its detail (2 would be a web link)
                o.addProperty("activity_type", 1);
                o.addProperty("logo_url", s(a, "logo_url"));
                list.add(o);
            }
            return page(list, r, "item");
        });
        b.on("checkUpdate.do", r -> {
            JsonObject v = b.catalog.getAsJsonObject("version");
            int current = r.num("version_no", 0);
            int type = current >= i(v, "latest_version_no") ? 10003
                    : current < i(v, "force_below_version_no") ? 10002 : 10001;
            JsonObject o = new JsonObject();
            o.addProperty("update_type", type);
            o.addProperty("latest_version_no", i(v, "latest_version_no"));
            o.addProperty("latest_version_name", s(v, "latest_version_name"));
            o.addProperty("download_url", "@HOST@/download/" + s(v, "apk_name"));
            o.addProperty("update_desc", s(v, "update_desc"));
            return o;
        });
        b.on("uploadStartupInfo.do", r -> report(b, r, "province_name", "city_name", "contain_location", "os_version",
                "device_model", "cpu_model", "network", "screen_resolution"));
        b.on("uploadClickEvent.do", r -> report(b, r, "event_type", "click_data"));
        b.on("uploadShareEvent.do", r -> {
            r.need("share_channel");
            return report(b, r, "share_channel", "type", "id");
        });
        b.on("uploadComplaint.do", r -> {
            r.need("activity_id");
            r.need("complaint_type");
            return report(b, r, "activity_id", "activity_type", "complaint_type", "complaint_desc", "contact_information");
        });
        b.on("uploadBusinessCooperationInfo.do", r -> {
            r.need("name");
            if (!Backend.isPhone(r.need("phone_id"))) {
                throw new ApiError(Backend.E_PHONE, "手机号码格式不正确");
            }
            return report(b, r, "name", "phone_id", "company_name", "cooperation_type", "remark");
        });
        b.on("recommendActivity.do", r -> {
            String url = r.need("url");
            for (JsonObject e : b.events(r.name)) {
                if (url.equals(s(e, "url"))) {
                    throw new ApiError(E_RECOMMENDED, "该活动已有人推荐过了");
                }
            }
            return report(b, r, "activity_id", "url", "desc", "recharge_case");
        });
    }

    // ---- activity lists ----

    /**
     * The activities the request's filters keep: city, operator and, for the activity feed
     * (feed = true), activity type, top-level type (or its group), price range, card type, phone
     * brand and contract period, sorted by sort_rule as the app's sort bars send it (1 newest, 3 hot,
     * 4 local ones first, 5 cheapest; 0 and others: hot).
     */
    static List<JsonObject> filter(Backend b, Req r, boolean feed) {
        String city = r.str("city_code");
        int operator = r.num("operator", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : list(b.activities)) {
            if (inCity(a, city) && forOperator(a, operator) && (!feed || matches(b, a, r, null))) {
                list.add(a);
            }
        }
        list.sort(sortRule(b, r.num("sort_rule", 1)));
        return list;
    }

    static boolean inCity(JsonObject a, String city) {
        if (city.isEmpty() || "CN00".equals(city)) {
            return true;
        }
        for (JsonElement e : a.getAsJsonArray("city_codes")) {
            String code = e.getAsString();
            if ("CN00".equals(code) || city.startsWith(code) || code.startsWith(city)) {
                return true;
            }
        }
        return false;
    }

    static boolean forOperator(JsonObject a, int operator) {
        return operator <= 0 || !a.has("operators") || has(a, "operators", String.valueOf(operator));
    }

    /** The feed's own filters; skip names the one filter left out (for the conditions list). */
    private static boolean matches(Backend b, JsonObject a, Req r, String skip) {
        int type = r.num("activity_type", 0);
        if (!"activity_type".equals(skip) && type > 0 && i(a, "activity_type") != type) {
            return false;
        }
        int top = r.num("top_level_type", 0);
        int group = r.num("top_level_type_group", 0);
        // the app sends a group with the group's first type as top_level_type: the group rules
        if (!"top_level_type".equals(skip) && group <= 0) {
            if (top > 0 && i(a, "top_level_type") != top) {
                return false;
            }
        } else if (group > 0 && !inGroup(b, a, group)) {
            return false;
        }
        String price = priceRange(b, r.str("price_range"));
        if (!"price_range".equals(skip) && !price.isEmpty() && !"-1".equals(price) && !inPriceRange(a, price)) {
            return false;
        }
        for (String key : new String[]{"card_type", "phone_band", "contract_period"}) {
            String value = r.str(key);
            if (!key.equals(skip) && !value.isEmpty() && !"-1".equals(value) && !value.equals(s(a, key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean inGroup(Backend b, JsonObject a, int group) {
        JsonObject groups = b.catalog.getAsJsonObject("top_level_type_groups");
        return groups.has(String.valueOf(group)) && has(groups, String.valueOf(group), s(a, "top_level_type"));
    }

    /** The range of a price choice: the app sends a choice's code, or the range the user typed. */
    static String priceRange(Backend b, String price) {
        JsonObject item = Backend.find(b.catalog.getAsJsonObject("filters").getAsJsonArray("price_range_items"), "items_code", price);
        return item == null || !item.has("range") ? price : s(item, "range");
    }

    /** "a-b" in yuan, "a-" without a top. */
    static boolean inPriceRange(JsonObject a, String range) {
        String[] parts = range.split("-", -1);
        try {
            double fee = d(a, "activity_fee");
            double low = parts[0].isEmpty() ? 0 : Double.parseDouble(parts[0]);
            double high = parts.length < 2 || parts[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(parts[1]);
            return fee >= low && fee <= high;
        } catch (NumberFormatException e) {
            throw new ApiError(Backend.E_PARAM, "价格区间格式错误");
        }
    }

    static Comparator<JsonObject> sortRule(Backend b, int rule) {
        switch (rule) {
            case 1:
                return byNewest();
            case 4:
                return Comparator.comparing((JsonObject a) -> has(a, "city_codes", "CN00")).thenComparing(byNewest());
            case 5:
                return Comparator.comparingDouble(a -> d(a, "activity_fee"));
            default:
                return Comparator.comparingInt((JsonObject a) -> b.participants(a)).reversed();
        }
    }

    static Comparator<JsonObject> byNewest() {
        return Comparator.comparing((JsonObject a) -> s(a, "release_time")).reversed();
    }

    /** An activity as the lists carry it (model.ActivityInfo reads the fields it knows). */
    static JsonObject listItem(Backend b, JsonObject a) {
        JsonObject o = copy(a);
        o.addProperty("participants", b.participants(a));
        return o;
    }

    static JsonObject activityPage(Backend b, Req r, List<JsonObject> activities) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : activities) {
            items.add(listItem(b, a));
        }
        JsonObject o = page(items, r, "item");
        o.addProperty("activity_notice_desc", "为你找到" + items.size() + "个活动");
        return o;
    }

    private static JsonObject cards(Backend b, Req r) {
        List<JsonObject> list = filter(b, r, false);
        JsonArray series = new JsonArray();
        for (JsonObject s : list(b.catalog.getAsJsonArray("card_series"))) {
            JsonArray items = new JsonArray();
            for (JsonObject a : list) {
                if (i(a, "card_series") == i(s, "card_series")) {
                    items.add(listItem(b, a));
                }
            }
            if (items.size() > 0) {
                JsonObject o = copy(s);
                o.add("item", items);
                series.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("items", series);
        return o;
    }

    /**
     * The filter lists of the feed: each keeps its "all" entry and the values some activity has
     * under the other current filters, so no choice leads to an empty list.
     */
    private static JsonObject conditions(Backend b, Req r) {
        String[][] lists = {
                {"top_level_type_items", "top_level_type"}, {"activity_type_items", "activity_type"},
                {"price_range_items", "price_range"}, {"card_type_items", "card_type"},
                {"phone_brand_items", "phone_band"}, {"contract_period_items", "contract_period"}};
        JsonObject filters = b.catalog.getAsJsonObject("filters");
        JsonObject o = new JsonObject();
        o.add("sort_rule_items", filters.get("sort_rule_items"));
        for (String[] l : lists) {
            JsonArray kept = new JsonArray();
            for (JsonObject item : list(filters.getAsJsonArray(l[0]))) {
                String code = s(item, "items_code");
                if ("0".equals(code) && !"contract_period".equals(l[1]) || "-1".equals(code)) {
                    kept.add(item);
                    continue;
                }
                for (JsonObject a : list(b.activities)) {
                    boolean value = "price_range".equals(l[1]) ? inPriceRange(a, priceRange(b, code)) : code.equals(s(a, l[1]));
                    if (value && matches(b, a, r, l[1])) {
                        kept.add(item);
                        break;
                    }
                }
            }
            o.add(l[0], kept);
        }
        return o;
    }

    private static JsonObject detail(Backend b, Req r) {
        JsonObject a = b.activity(r.need("activity_id"));
        if (a == null) {
            throw new ApiError(E_NO_ACTIVITY, "活动不存在或已下线");
        }
        User user = r.userOrNull();
        String id = s(a, "activity_id");
        JsonObject o = copy(a);
        o.remove("item");
        o.addProperty("participants", b.participants(a));
        o.addProperty("is_collected", user != null && user.collectedActivities.contains(id) ? "1" : "0");
        JsonObject evaluation = new JsonObject();
        double[] sums = new double[3];
        int n = 0;
        for (User u : b.users.values()) {
            JsonObject e = u.evaluations.get(id);
            if (e != null) {
                sums[0] += i(e, "real_activity");
                sums[1] += i(e, "arrival_rate");
                sums[2] += i(e, "easy_participation");
                n++;
            }
        }
        evaluation.addProperty("is_evaluated", user != null && user.evaluations.containsKey(id) ? 1 : 0);
        evaluation.addProperty("real_activity", n == 0 ? "" : String.format("%.1f", sums[0] / n));
        evaluation.addProperty("arrival_rate", n == 0 ? "" : String.format("%.1f", sums[1] / n));
        evaluation.addProperty("easy_participation", n == 0 ? "" : String.format("%.1f", sums[2] / n));
        o.add("activity_evaluation", evaluation);
        JsonArray recommended = new JsonArray();
        if (a.has("recom_goods")) {
            for (JsonElement g : a.getAsJsonArray("recom_goods")) {
                JsonObject goods = b.goods(g.getAsInt());
                if (goods != null) {
                    JsonObject item = new JsonObject();
                    item.addProperty("goods_id", i(goods, "goods_id"));
                    item.addProperty("goods_name", s(goods, "goods_name"));
                    item.addProperty("goods_price", s(goods, "goods_original_price"));
                    item.addProperty("goods_sale_price", s(goods, "goods_price"));
                    item.addProperty("goods_pic_addr", s(goods, "goods_pic_addr"));
                    item.addProperty("goods_visible", i(goods, "visible"));
                    item.addProperty("goods_type", i(goods, "goods_type"));
                    recommended.add(item);
                }
            }
        }
        o.add("recom_goods_items", recommended);
        return o;
    }

    // ---- brands, themes ----

    static JsonObject brandInfo(Backend b, JsonObject brand, Req r, User user) {
        String id = s(brand, "brand_id");
        int participants = 0;
        JsonObject latest = null;
        for (JsonObject a : list(b.activities)) {
            if (id.equals(s(a, "brand_id")) && inCity(a, r.str("city_code")) && forOperator(a, r.num("operator", 0))) {
                participants += b.participants(a);
                if (latest == null || s(a, "release_time").compareTo(s(latest, "release_time")) > 0) {
                    latest = a;
                }
            }
        }
        int collectors = 0;
        for (User u : b.users.values()) {
            if (u.collectedBrands.contains(id)) {
                collectors++;
            }
        }
        JsonObject o = copy(brand);
        o.addProperty("participants", String.valueOf(participants));
        o.addProperty("collect_times", String.valueOf(i(brand, "collect_times") + collectors));
        o.addProperty("is_collected", user != null && user.collectedBrands.contains(id) ? 1 : 0);
        o.addProperty("activity_title", latest == null ? "" : s(latest, "activity_title"));
        o.addProperty("release_time", latest == null ? "" : s(latest, "release_time"));
        return o;
    }

    /** A brand by its id, or the store's brand by mch_id (the mall opens a store's page with it). */
    static JsonObject brandOf(Backend b, String id) {
        JsonObject brand = b.brand(id);
        return brand != null ? brand : Backend.find(b.brands, "mch_id", id);
    }

    private static JsonObject theme(Backend b, String themeId) {
        for (JsonObject c : list(b.catalog.getAsJsonArray("themes"))) {
            JsonObject theme = Backend.find(c.getAsJsonArray("item"), "theme_id", themeId);
            if (theme != null) {
                return theme;
            }
        }
        throw new ApiError(Backend.E_PARAM, "专题不存在");
    }

    private static List<JsonObject> themeActivities(Backend b, JsonObject theme, int operator) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : theme.getAsJsonArray("activity_ids")) {
            JsonObject a = b.activity(id.getAsString());
            if (a != null && forOperator(a, operator)) {
                list.add(a);
            }
        }
        return list;
    }

    // ---- search ----

    private static JsonObject keywordMatch(Backend b, String keyword) {
        JsonArray items = new JsonArray();
        for (int type = 1; type < SEARCH_TYPES.length && items.size() < 10; type++) {
            for (JsonObject hit : search(b, keyword, type)) {
                if (items.size() < 10) {
                    JsonObject o = new JsonObject();
                    o.addProperty("title", s(hit, "title"));
                    o.addProperty("type", type);
                    items.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("item", items);
        return o;
    }

    /** The items of one search type whose name (or brand, tags, city) holds the keyword. */
    static List<JsonObject> search(Backend b, String keyword, int type) {
        List<JsonObject> hits = new ArrayList<>();
        switch (type) {
            case 1:
                for (JsonObject a : list(b.activities)) {
                    if (holds(keyword, a, "activity_title", "product_name", "brand_name", "tags")) {
                        hits.add(searchItem(s(a, "activity_id"), s(a, "activity_title"), s(a, "logo_url"), s(a, "brand_name"),
                                s(a, "tags"), String.valueOf(b.participants(a)), s(a, "href")));
                        JsonObject o = hits.get(hits.size() - 1);
                        o.addProperty("brand_name", s(a, "product_name"));
                        o.addProperty("release_time", s(a, "release_time"));
                        o.addProperty("activity_fee", s(a, "activity_fee"));
                        o.addProperty("top_level_type", s(a, "top_level_type"));
                    }
                }
                break;
            case 2:
                for (JsonObject brand : list(b.brands)) {
                    if (holds(keyword, brand, "brand_name", "brand_desc")) {
                        hits.add(searchItem(s(brand, "brand_id"), s(brand, "brand_name"), s(brand, "logo_url"),
                                s(brand, "brand_desc"), "", String.valueOf(i(brand, "collect_times")), ""));
                    }
                }
                break;
            case 3:
                for (JsonObject m : list(b.catalog.getAsJsonArray("menus"))) {
                    if (holds(keyword, m, "menu_name", "product_name")) {
                        hits.add(searchItem(s(m, "menu_id"), s(m, "product_name"), s(m, "logo_url"), s(m, "menu_name"),
                                "", s(m, "participants"), s(m, "href")));
                    }
                }
                break;
            case 4:
                for (JsonObject c : list(b.cities.getAsJsonArray("cities"))) {
                    if (holds(keyword, c, "city_name", "province_name")) {
                        hits.add(searchItem(s(c, "city_code"), s(c, "city_name"), "", s(c, "province_name"), "", "0", ""));
                    }
                }
                break;
            default:
                for (JsonObject g : list(b.goods)) {
                    if (i(g, "visible") == 1 && holds(keyword, g, "goods_name", "tags")) {
                        hits.add(searchItem(s(g, "goods_id"), s(g, "goods_name"), s(g, "goods_pic_addr"), s(g, "goods_price"),
                                s(g, "tags"), String.valueOf(i(g, "sales_count")), ""));
                    }
                }
                break;
        }
        return hits;
    }

    private static boolean holds(String keyword, JsonObject o, String... keys) {
        for (String key : keys) {
            if (s(o, key).contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject searchItem(String id, String title, String logo, String desc, String tags,
                                         String participants, String href) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        o.addProperty("logo_url", logo);
        o.addProperty("desc", desc);
        o.addProperty("tags", tags);
        o.addProperty("participants", participants);
        o.addProperty("href", href);
        return o;
    }

    // ---- reports ----

    /** Keeps what the app reported (readable through Backend.events) and answers success. */
    private static JsonObject report(Backend b, Req r, String... keys) {
        JsonObject e = new JsonObject();
        e.addProperty("endpoint", r.name);
        e.addProperty("time", b.now());
        User user = r.userOrNull();
        e.addProperty("phone", user == null ? "" : user.phone);
        for (String key : keys) {
            e.addProperty(key, r.str(key));
        }
        b.events.add(e);
        return ok("提交成功");
    }
}
