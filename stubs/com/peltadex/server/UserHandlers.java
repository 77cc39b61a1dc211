package com.peltadex.server;

import com.peltadex.server.Store.User;
import com.peltadex.server.StubServer.ApiError;
import com.peltadex.server.StubServer.Part;
import com.peltadex.server.StubServer.RawReply;
import com.peltadex.server.StubServer.Reply;
import com.peltadex.server.StubServer.Request;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server: users (sign-in by SMS code or third-party id, logout, nickname,
 * signature, feedback), their collections of spots, topics and routes, their system messages, and
 * the avatar upload token with the storage cloud's upload (POST /upload) it is good for, and the
 * uploaded photos that it keeps (GET files/<key>).
 */
final class UserHandlers {

    /** The secret of the third-party sign-in signature: MD5(SIGN_SECRET + key + openid). */
    private static final String SIGN_SECRET = "1@3$545";

    private UserHandlers() {
    }

    static void register(StubServer server, Store store) {
        server.route("POST", "sms/verify", r -> smsVerify(store, r));
        server.route("POST", "login", r -> thirdPartyLogin(store, r));
        server.route("POST", "logout", r -> logout(store, r));
        server.route("POST", "user/nickname/modify", r -> nickname(store, r));
        server.route("POST", "user/personsign/modify", r -> signature(store, r));
        server.route("POST", "user/feedback/add", r -> feedback(store, r));
        server.route("POST", "user/photo/uptoken", r -> uploadToken(store, r));
        server.route("POST", "upload", r -> upload(store, r));
        server.route("GET", "files/", r -> file(store, r));
        server.route("POST", "scenic_spots/collect/add", r -> collect(store, r, "spot", true));
        server.route("POST", "scenic_spots/collect/cancel", r -> collect(store, r, "spot", false));
        server.route("POST", "topic/collect/add", r -> collect(store, r, "topic", true));
        server.route("POST", "topic/collect/cancel", r -> collect(store, r, "topic", false));
        server.route("GET", "route/collect/add", r -> collect(store, r, "route", true));
        server.route("GET", "route/collect/cancel", r -> collect(store, r, "route", false));
        server.route("GET", "topic/isTopicByCol", r -> isTopicCollected(store, r));
        server.route("GET", "user/collect/ss", r -> spotCollection(store, r));
        server.route("GET", "user/collect/topic", r -> topicCollection(store, r));
        server.route("GET", "user/collect/route", r -> routeCollection(store, r));
        server.route("GET", "system/countByMessage", r -> messageCount(store, r));
        server.route("GET", "system/listMessage", r -> messages(store, r));
        server.route("GET", "system/updateUserMessage", r -> markMessages(store, r));
    }

    /** UserModel: any 4-digit code signs in the phone's user, made on first sign-in. */
    private static Object smsVerify(Store store, Request r) throws ApiError {
        String phone = r.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiError(StubServer.WRONG, "手机号格式不正确 (bad phone number)");
        }
        if (!r.str("code").matches("\\d{4}")) {
            throw new ApiError(StubServer.WRONG, "验证码错误 (wrong code)");
        }
        User user = null;
        for (User u : store.users.values()) {
            if (phone.equals(u.phone)) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser(store, "用户" + phone.substring(7), "");
            user.phone = phone;
        }
        return userModel(store.signIn(user));
    }

    /** UserModel: a WeChat/QQ/Weibo id signs in its user when the signature is right. */
    private static Object thirdPartyLogin(Store store, Request r) throws ApiError {
        String openid = r.str("openid");
        int type = r.integer("type");
        if (type < 1 || type > 3) {
            throw new ApiError(StubServer.WRONG, "未知的登录方式 type=" + type + " (unknown sign-in kind)");
        }
        if (!md5(SIGN_SECRET + r.str("key") + openid).equalsIgnoreCase(r.str("signature"))) {
            throw new ApiError(StubServer.REFUSED, "签名错误 (bad signature)");
        }
        User user = null;
        for (User u : store.users.values()) {
            if (openid.equals(u.openid) && u.openType == type) {
                user = u;
            }
        }
        if (user == null) {
            user = newUser(store, r.opt("user_name").isEmpty() ? "旅行者" + store.users.size() : r.opt("user_name"),
                    r.opt("img_url"));
            user.openid = openid;
            user.openType = type;
        }
        return userModel(store.signIn(user));
    }

    private static User newUser(Store store, String nickName, String photo) {
        User user = new User();
        user.id = store.newId();
        user.nickName = nickName;
        user.photo = photo;
        user.sign = "";
        store.users.put(user.id, user);
        return user;
    }

    private static Object userModel(User user) {
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("userId", user.id);
        extra.put("userForHH", new LinkedHashMap<>());
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("nickName", user.nickName);
        entity.put("photo", user.photo);
        entity.put("personSign", user.sign);
        entity.put("extraInfo", extra);
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("token", user.token);
        model.put("user", entity);
        return model;
    }

    private static Object logout(Store store, Request r) throws ApiError {
        store.user(r);
        store.tokens.remove(r.opt("token"));
        return new Reply("已退出登录", null);
    }

    /** New nickname from nickName (or nickname, content): 1 to 15 characters. */
    private static Object nickname(Store store, Request r) throws ApiError {
        User user = store.user(r);
        user.nickName = text(r, 15, "nickName", "nickname", "content");
        return new Reply("修改成功", userModel(user));
    }

    /** New signature from personSign (or signature, content): 1 to 15 characters. */
    private static Object signature(Store store, Request r) throws ApiError {
        User user = store.user(r);
        user.sign = text(r, 15, "personSign", "signature", "content");
        return new Reply("修改成功", userModel(user));
    }

    /** Feedback from content (or feedback); kept with the signed-in user, if any. */
    private static Object feedback(Store store, Request r) throws ApiError {
        String text = text(r, 500, "content", "feedback");
        User user = store.userOrNull(r);
        if (user != null) {
            user.feedback.add(text);
        }
        return new Reply("感谢您的反馈", null);
    }

    private static String text(Request r, int max, String... names) throws ApiError {
        for (String name : names) {
            String v = r.opt(name);
            if (!v.isEmpty()) {
                if (v.length() > max) {
                    throw new ApiError(StubServer.WRONG, "内容不能超过" + max + "个字 (too long)");
                }
                return v;
            }
        }
        throw new ApiError(StubServer.MISSING, "缺少参数 " + names[0] + " (missing parameter)");
    }

    /** QiuNiuModel: a key for the user's new avatar and an upload token good for it. */
    private static Object uploadToken(Store store, Request r) throws ApiError {
        User user = store.user(r);
        Map<String, Object> m = new LinkedHashMap<>();
        String key = "avatar/" + user.id + "/" + Store.newToken().substring(0, 12) + ".jpg";
        String upToken = "up-" + Store.newToken();
        store.uploadTokens.put(upToken, key + "|" + user.id);
        m.put("key", key);
        m.put("uptoken", upToken);
        return m;
    }

    /**
     * The storage cloud's upload: multipart key, token and file. Answers {"key"} with 200, or 401
     * when the token was not handed out for that key; the avatar becomes the user's photo.
     */
    private static Object upload(Store store, Request r) {
        String grant = store.uploadTokens.get(r.opt("token"));
        if (grant == null || !grant.startsWith(r.opt("key") + "|")) {
            return new RawReply(401, Collections.singletonMap("error", "bad token"));
        }
        Part file = r.files.get("file");
        if (file == null || file.bytes.length == 0) {
            return new RawReply(400, Collections.singletonMap("error", "no file"));
        }
        store.uploadTokens.remove(r.opt("token"));
        String key = r.opt("key");
        keep(store, key, file.bytes);
        User user = store.users.get(Integer.parseInt(grant.substring(grant.indexOf('|') + 1)));
        user.photo = "https://assets.example/" + key;
        return new RawReply(200, Collections.singletonMap("key", key));
    }

    /** Keeps uploaded bytes under a key; returns the image URL they are served under. */
    static String keep(Store store, String key, byte[] bytes) {
        store.uploads.put(key, bytes);
        return store.baseUrl + "/files/" + key;
    }

    /**
     * GET files/<key>: the bytes kept under that key, or 404. An image style asked for as
     * "<key>-<style>" (the comment rows ask for "-planspot.ios") gets the image as it was kept.
     */
    private static Object file(Store store, Request r) {
        String key = r.path.substring("files/".length());
        byte[] bytes = store.uploads.get(key);
        if (bytes == null && key.lastIndexOf('-') > 0) {
            bytes = store.uploads.get(key.substring(0, key.lastIndexOf('-')));
        }
        return bytes == null ? new RawReply(404, Collections.singletonMap("error", "no file")) : new RawReply(200, bytes);
    }

    /** Collects (add) or uncollects a spot or place, topic or route by id. */
    private static Object collect(Store store, Request r, String kind, boolean add) throws ApiError {
        User user = store.user(r);
        int id = r.integer("id");
        Set<Integer> set;
        if ("spot".equals(kind)) {
            store.place(id);
            set = user.spots;
        } else if ("topic".equals(kind)) {
            topic(store, id);
            set = user.topics;
        } else {
            PlanHandlers.route(store, id);
            set = user.routes;
        }
        if (add && !set.add(id)) {
            throw new ApiError(StubServer.REFUSED, "已经收藏过了 (already collected)");
        }
        if (!add && !set.remove(id)) {
            throw new ApiError(StubServer.REFUSED, "还没有收藏 (not collected)");
        }
        return new Reply(add ? "收藏成功" : "已取消收藏", null);
    }

    private static Store.Topic topic(Store store, int id) throws ApiError {
        Store.Topic topic = store.topics.get(id);
        if (topic == null) {
            throw new ApiError(StubServer.NOT_FOUND, "没有这篇文章 (no topic " + id + ")");
        }
        return topic;
    }

    /** IsTopicCollectModel of the signed-in user. */
    private static Object isTopicCollected(Store store, Request r) throws ApiError {
        User user = store.user(r);
        int id = r.integer("id");
        topic(store, id);
        return Collections.singletonMap("isCollect", user.topics.contains(id) ? 1 : 0);
    }

    /** Newest first, paged by start and count. */
    private static List<Integer> newest(Set<Integer> ids, Request r) throws ApiError {
        List<Integer> list = new ArrayList<>(ids);
        Collections.reverse(list);
        return Store.page(list, r.integer("start", 0), r.integer("count", 20));
    }

    /** SpotCollectModel. */
    private static Object spotCollection(Store store, Request r) throws ApiError {
        User user = store.user(r);
        List<Object> list = new ArrayList<>();
        for (int id : newest(user.spots, r)) {
            Store.Place p = store.places.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("type", "ss".equals(p.type) ? (p.pid == 0 ? 1 : 2) : p.typeCode());
            m.put("poiTypeStr", p.type);
            m.put("name", p.name);
            m.put("img", p.img);
            m.put("description15", p.desc15);
            list.add(m);
        }
        return Collections.singletonMap("list", list);
    }

    /** ThemeCollectModel. */
    private static Object topicCollection(Store store, Request r) throws ApiError {
        User user = store.user(r);
        List<Object> list = new ArrayList<>();
        for (int id : newest(user.topics, r)) {
            Store.Topic t = store.topics.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.id);
            m.put("title", t.title);
            m.put("secTitle", t.secTitle);
            m.put("img", t.img);
            list.add(m);
        }
        return Collections.singletonMap("list", list);
    }

    /** LineCollectModel. */
    private static Object routeCollection(Store store, Request r) throws ApiError {
        User user = store.user(r);
        List<Object> list = new ArrayList<>();
        for (int id : newest(user.routes, r)) {
            Store.Route route = store.routes.get(id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", route.id);
            m.put("title", route.title);
            m.put("subTitle", route.subTitle);
            m.put("img", route.img);
            m.put("dayCount", route.days.size());
            list.add(m);
        }
        return Collections.singletonMap("list", list);
    }

    /** MessageCountModel: the user's messages in state (0 unread, the default; 1 read). */
    private static Object messageCount(Store store, Request r) throws ApiError {
        User user = store.user(r);
        int state = r.integer("state", 0);
        int count = 0;
        for (Store.Message m : user.messages) {
            if (m.state == state) {
                count++;
            }
        }
        return Collections.singletonMap("count", count);
    }

    /** MessageModel: newest first, paged by start and limit, optionally only those in state. */
    private static Object messages(Store store, Request r) throws ApiError {
        User user = store.user(r);
        List<Store.Message> chosen = new ArrayList<>();
        for (Store.Message m : user.messages) {
            if (r.opt("state").isEmpty() || m.state == r.integer("state")) {
                chosen.add(0, m);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Message m : Store.page(chosen, r.integer("start", 0), r.integer("limit", 20))) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", m.id);
            map.put("title", m.title);
            map.put("content", m.content);
            map.put("createTime", m.time);
            map.put("state", m.state);
            list.add(map);
        }
        return Collections.singletonMap("list", list);
    }

    /** Sets the state (default 1, read) of the messages in id, or of all without it. */
    private static Object markMessages(Store store, Request r) throws ApiError {
        User user = store.user(r);
        List<Integer> ids = PlaceHandlers.ids(r.opt("id"));
        int state = r.integer("state", 1);
        for (int id : ids) {
            if (user.messages.stream().noneMatch(m -> m.id == id)) {
                throw new ApiError(StubServer.NOT_FOUND, "没有这条消息 (no message " + id + ")");
            }
        }
        int changed = 0;
        for (Store.Message m : user.messages) {
            if (ids.isEmpty() || ids.contains(m.id)) {
                m.state = state;
                changed++;
            }
        }
        return new Reply("已更新" + changed + "条消息", null);
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
