/*
 * Maps each method and path to a handler, and all handlers share one Store that they read and
 * change in place. Each handler reads the Request's named fields and checks them, throwing
 * ApiError with a status code and a message in Chinese and English when a check fails. On success
 * it returns either a map of the fields the app's model expects or a Reply holding a message.
 * Several lookups go through the same helpers: hotel, hotelItem, itemName and the comma-list
 * parser at the end.
 */
package com.peltadex.server;

import com.peltadex.server.Store.Comment;
import com.peltadex.server.Store.Hotel;
import com.peltadex.server.Store.Traveler;
import com.peltadex.server.Store.User;
import com.peltadex.server.StubServer.ApiError;
import com.peltadex.server.StubServer.Part;
import com.peltadex.server.StubServer.Reply;
import com.peltadex.server.StubServer.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: the paths of ObsApiService (hotels filtered, sorted and paged,
 * a hotel's rooms, the user's travelers, comments published with photos, listed and removed).
 */
final class ObsHandlers {

    /** HotelConstants.hotelFacilities codes and the amenity numbers each stands for. */
    private static final Map<String, List<String>> FACILITIES = new LinkedHashMap<>();

    static {
        FACILITIES.put("A", Arrays.asList("1", "2"));
        FACILITIES.put("B", Arrays.asList("3", "4"));
        FACILITIES.put("C", Arrays.asList("5", "6"));
        FACILITIES.put("D", Arrays.asList("7", "8"));
        FACILITIES.put("E", Arrays.asList("9", "10"));
        FACILITIES.put("11", Collections.singletonList("11"));
    }

    /** The highest price of the filter's range bar; a bound there means "no upper bound". */
    private static final int PRICE_TOP = 500;

    private ObsHandlers() {
    }

    static void register(StubServer server, Store store) {
        server.route("GET", "obs/hotel/filter", r -> hotels(store, r));
        server.route("GET", "obs/hotel/detail", r -> hotelDetail(store, r));
        server.route("POST", "obs/flight/link/add", r -> saveTraveler(store, r));
        server.route("GET", "obs/flight/link/list", r -> travelers(store, r));
        server.route("POST", "obs/flight/link/del", r -> deleteTraveler(store, r));
        server.route("POST", "comment/publish", r -> publish(store, r));
        server.route("POST", "comment/list", r -> comments(store, r));
        server.route("POST", "comment/remove", r -> removeComments(store, r));
    }

    static Hotel hotel(Store store, int id) throws ApiError {
        Hotel hotel = store.hotels.get(id);
        if (hotel == null) {
            throw new ApiError(StubServer.NOT_FOUND, "没有这家酒店 (no hotel " + id + ")");
        }
        return hotel;
    }

    /**
     * HotelModel: hotels of recomAreaId filtered by price (lowPrice..highPrice; 0/0 none, 500 open
     * above), levelVal ("0" any), amenities (A-E, 11; all needed) and bizZoneIds; sorted by
     * orderbyWay (0 rating, 1 price up, 2 price down); the current hotelId first, marked
     * initSelected; paged by start and limit.
     */
    private static Object hotels(Store store, Request r) throws ApiError {
        int order = r.integer("orderbyWay", 0);
        if (order < 0 || order > 2) {
            throw new ApiError(StubServer.WRONG, "排序方式应为0、1或2 (orderbyWay must be 0, 1 or 2)");
        }
        int area = r.integer("recomAreaId", 0);
        int low = r.integer("lowPrice", 0);
        int high = r.integer("highPrice", 0);
        List<String> levels = list(r.opt("levelVal"));
        if (levels.equals(Collections.singletonList("0"))) {
            levels.clear();
        }
        List<String> facilities = list(r.opt("amenities"));
        for (String code : facilities) {
            if (!FACILITIES.containsKey(code)) {
                throw new ApiError(StubServer.WRONG, "未知的设施 amenities=" + code + " (unknown facility)");
            }
        }
        List<String> zones = list(r.opt("bizZoneIds"));
        int current = r.integer("hotelId", 0);
        List<Hotel> found = new ArrayList<>();
        for (Hotel h : store.hotels.values()) {
            int price = h.price();
            boolean ok = area == 0 || h.area == area;
            ok &= price >= low && (high <= 0 || high >= PRICE_TOP || price <= high);
            ok &= levels.isEmpty() || levels.contains(String.valueOf(h.level));
            ok &= zones.isEmpty() || zones.contains(h.zone);
            List<String> has = list(h.amenities);
            for (String code : facilities) {
                ok &= !Collections.disjoint(has, FACILITIES.get(code));
            }
            if (ok) {
                found.add(h);
            }
        }
        Comparator<Hotel> sort = order == 0 ? Comparator.comparingDouble((Hotel h) -> -h.score)
                : order == 1 ? Comparator.comparingInt(Hotel::price) : Comparator.comparingInt((Hotel h) -> -h.price());
        found.sort(Comparator.comparing((Hotel h) -> h.id != current).thenComparing(sort).thenComparingInt(h -> h.id));
        List<Object> list = new ArrayList<>();
        for (Hotel h : Store.page(found, r.integer("start", 0), r.integer("limit", 10))) {
            Map<String, Object> m = hotelItem(store, h);
            m.put("initSelected", h.id == current ? 1 : 0);
            list.add(m);
        }
        return Collections.singletonMap("list", list);
    }

    private static Map<String, Object> hotelItem(Store store, Hotel h) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", h.id);
        m.put("vendor_id", h.vendorId);
        m.put("name", h.name);
        m.put("img", h.img);
        m.put("typeStr", h.typeStr);
        m.put("businessZoneName", zoneName(store, h.zone));
        m.put("score", h.score);
        m.put("price", h.price());
        m.put("amenities", h.amenities);
        m.put("gcjLat", h.lat);
        m.put("gcjLon", h.lon);
        return m;
    }

    private static String zoneName(Store store, String zone) {
        for (List<Store.Zone> zones : store.bizZones.values()) {
            for (Store.Zone z : zones) {
                if (z.id.equals(zone)) {
                    return z.name;
                }
            }
        }
        return "";
    }

    /** HotelDetailModel of hotelId (or id): photos and rooms, with the list's fields beside. */
    private static Object hotelDetail(Store store, Request r) throws ApiError {
        Hotel h = hotel(store, r.opt("hotelId").isEmpty() ? r.integer("id") : r.integer("hotelId"));
        Map<String, Object> m = hotelItem(store, h);
        List<Object> imgs = new ArrayList<>();
        imgs.add(Collections.singletonMap("previewUrl", h.img));
        for (String img : h.imgs) {
            imgs.add(Collections.singletonMap("previewUrl", img));
        }
        m.put("imgList", imgs);
        List<Object> rooms = new ArrayList<>();
        for (Store.Room room : h.rooms) {
            Map<String, Object> rm = new LinkedHashMap<>();
            rm.put("roomName", room.roomName);
            rm.put("img", room.img);
            rm.put("bedTypeStr", room.bedTypeStr);
            rm.put("mealsStr", room.mealsStr);
            rm.put("price", room.price);
            rooms.add(rm);
        }
        m.put("roomList", rooms);
        return Collections.singletonMap("hotel", m);
    }

    /** Adds a traveler, or edits the user's traveler id when given. */
    private static Object saveTraveler(Store store, Request r) throws ApiError {
        User user = store.user(r);
        String name = r.str("linkName");
        if (name.length() > 10) {
            throw new ApiError(StubServer.WRONG, "请输入正确的名字 (name of 1 to 10 characters)");
        }
        int kind = r.integer("credentialType");
        String number = r.str("credentialNo");
        if (kind == 1 && !number.matches("\\d{17}[\\dXx]")) {
            throw new ApiError(StubServer.WRONG, "身份证号码应为18位 (ID card number must have 18 characters)");
        }
        if (kind == 2 && !number.matches("[A-Za-z0-9]{5,17}")) {
            throw new ApiError(StubServer.WRONG, "护照号码格式不正确 (bad passport number)");
        }
        if (kind != 1 && kind != 2) {
            throw new ApiError(StubServer.WRONG, "证件类型应为1或2 (credentialType must be 1 or 2)");
        }
        String birthday = r.opt("birthday");
        if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw new ApiError(StubServer.WRONG, "出生日期格式不正确 (bad birthday)");
        }
        Traveler t = null;
        if (!r.opt("id").isEmpty()) {
            int id = r.integer("id");
            for (Traveler each : user.travelers) {
                t = each.id == id ? each : t;
            }
            if (t == null) {
                throw new ApiError(StubServer.NOT_FOUND, "没有这位旅客 (no traveler " + id + ")");
            }
        } else {
            t = new Traveler();
            t.id = store.newId();
            user.travelers.add(t);
        }
        t.linkName = name;
        t.credentialType = kind;
        t.credentialNo = number;
        t.birthday = birthday;
        t.enSurname = r.opt("enSurname");
        t.enName = r.opt("enName");
        t.phone = r.opt("phone");
        t.sex = r.opt("sex");
        t.countryId = r.integer("countryId", 0);
        return new Reply("保存成功", null);
    }

    /** TravelerModel of the user. */
    private static Object travelers(Store store, Request r) throws ApiError {
        User user = store.user(r);
        List<Object> list = new ArrayList<>();
        for (Traveler t : user.travelers) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("linkName", t.linkName);
            m.put("enSurname", t.enSurname);
            m.put("enName", t.enName);
            m.put("sex", t.sex);
            m.put("birthday", t.birthday);
            m.put("phone", t.phone);
            m.put("credentialType", t.credentialType);
            m.put("credentialNo", t.credentialNo);
            list.add(m);
        }
        return Collections.singletonMap("linkMans", list);
    }

    private static Object deleteTraveler(Store store, Request r) throws ApiError {
        User user = store.user(r);
        int id = r.integer("linkId");
        if (!user.travelers.removeIf(t -> t.id == id)) {
            throw new ApiError(StubServer.NOT_FOUND, "没有这位旅客 (no traveler " + id + ")");
        }
        return new Reply("删除成功", null);
    }

    /** What a comment's row calls its item's kind, by itemType. */
    private static final String[] KIND_NAMES = {"", "景点", "景点", "酒店", "体验", "美食", "购物", "娱乐", "住宿"};

    /** The name of a commented item: itemType 3 is a hotel, the others places of that kind. */
    private static String itemName(Store store, int itemType, int itemId) throws ApiError {
        String[] kinds = {"", "ss", "ss", "hotel", "tiyan", "meishi", "gouwu", "yule", "zhusu"};
        if (itemType < 1 || itemType >= kinds.length) {
            throw new ApiError(StubServer.WRONG, "未知的评论类型 itemType=" + itemType + " (unknown kind)");
        }
        if (itemType == 3) {
            return hotel(store, itemId).name;
        }
        Store.Place p = store.place(itemId, kinds[itemType]);
        if (itemType <= 2 && (p.pid == 0) != (itemType == 1)) {
            throw new ApiError(StubServer.WRONG, "itemType " + itemType + " 与地点不符 (kind does not fit the spot)");
        }
        return p.name;
    }

    /** Publishes a comment (multipart) of at least 15 characters, with its images. */
    private static Object publish(Store store, Request r) throws ApiError {
        User user = store.user(r);
        Comment c = new Comment();
        c.itemId = r.integer("itemId");
        c.itemType = r.integer("itemType");
        itemName(store, c.itemType, c.itemId);
        c.text = r.str("comment");
        if (c.text.length() < 15) {
            throw new ApiError(StubServer.WRONG, "请最少输入15个字符 (at least 15 characters)");
        }
        c.score = (float) (r.opt("score").isEmpty() ? 0 : r.number("score"));
        if (c.score < 0 || c.score > 5) {
            throw new ApiError(StubServer.WRONG, "评分应在0到5之间 (score must be 0 to 5)");
        }
        if (c.score == 0 && c.itemType != 1 && c.itemType != 2 && c.itemType != 4) {
            throw new ApiError(StubServer.MISSING, "请进行评分 (a score is needed)");
        }
        c.id = store.newId();
        c.userId = user.id;
        c.time = Store.now();
        c.imgs = new ArrayList<>();
        for (Map.Entry<String, Part> part : r.files.entrySet()) {
            String key = "comments/" + c.id + "/" + part.getKey() + "-" + part.getValue().fileName;
            c.imgs.add(UserHandlers.keep(store, key, part.getValue().bytes));
        }
        store.comments.add(c);
        return new Reply("上传成功", null);
    }

    /**
     * CommentListModel: qType "all" lists the comments of itemId, "self" the signed-in user's
     * (or userId's); isCream 1 keeps only the selected ones; newest first, paged.
     */
    private static Object comments(Store store, Request r) throws ApiError {
        String q = r.str("qType");
        int itemId = 0;
        int userId = 0;
        if ("all".equals(q)) {
            itemId = r.integer("itemId");
        } else if ("self".equals(q)) {
            User user = store.userOrNull(r);
            userId = user != null ? user.id : r.integer("userId", 0);
            if (userId == 0) {
                throw new ApiError(StubServer.NO_LOGIN, "请先登录 (sign in first)");
            }
        } else {
            throw new ApiError(StubServer.WRONG, "qType 应为 all 或 self (qType must be all or self)");
        }
        boolean cream = r.integer("isCream", 2) == 1;
        List<Comment> chosen = new ArrayList<>();
        for (Comment c : store.comments) {
            if ((itemId == 0 || c.itemId == itemId) && (userId == 0 || c.userId == userId) && (!cream || c.cream == 1)) {
                chosen.add(0, c);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Comment c : Store.page(chosen, r.integer("start", 0), r.integer("limit", 20))) {
            User author = store.users.get(c.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.id);
            m.put("itemId", c.itemId);
            m.put("itemType", c.itemType);
            m.put("itemName", itemName(store, c.itemType, c.itemId));
            m.put("sourceTypeStr", KIND_NAMES[c.itemType]);
            m.put("nickName", author.nickName);
            m.put("photo", author.photo);
            m.put("createTime", c.time);
            m.put("commentDesp", c.text);
            m.put("score", c.score);
            m.put("isCream", c.cream);
            List<Object> imgs = new ArrayList<>();
            for (String img : c.imgs) {
                imgs.add(Collections.singletonMap("imgUrl", img));
            }
            m.put("imgList", imgs);
            list.add(m);
        }
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("count", chosen.size());
        model.put("list", list);
        return model;
    }

    /** Removes the user's own comments in ids. */
    private static Object removeComments(Store store, Request r) throws ApiError {
        User user = store.user(r);
        List<Integer> ids = PlaceHandlers.ids(r.str("ids"));
        List<Comment> gone = new ArrayList<>();
        for (int id : ids) {
            Comment found = null;
            for (Comment c : store.comments) {
                found = c.id == id ? c : found;
            }
            if (found == null) {
                throw new ApiError(StubServer.NOT_FOUND, "没有这条评论 (no comment " + id + ")");
            }
            if (found.userId != user.id) {
                throw new ApiError(StubServer.REFUSED, "只能删除自己的评论 (not your comment)");
            }
            gone.add(found);
        }
        store.comments.removeAll(gone);
        return new Reply("删除成功", null);
    }

    private static List<String> list(String csv) {
        List<String> list = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty()) {
                list.add(s.trim());
            }
        }
        return list;
    }
}
