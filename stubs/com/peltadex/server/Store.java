package com.peltadex.server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the app's server: the in-memory data of one server instance. The places, topics,
 * routes, hotels, example trips and feeds come from seed.json beside this class; users, tokens,
 * collections, comments, trips, travelers, messages and uploads are made while it runs.
 */
final class Store {

    /** The place types and their int codes as the app uses them (PoiModel.poi_type). */
    static final String[] TYPES = {"ss", "tiyan", "meishi", "gouwu", "yule", "zhusu"};

    static final class Region {
        int id;
        String name;
        int provinceId;
        int cityId;
        int fromCity;
        int defaultDay;
        int minTourDay;
        String img;
        double lat;
        double lon;
    }

    static final class Dic {
        String p_code;
        String code;
        String value;
    }

    static final class Item {
        int id;
        String name;
        int price;
        String img;
        int count;
    }

    static final class Photo {
        int id;
        String img;
        int userId;
        int score;
        String time;
    }

    static final class Place {
        int id;
        String type;
        int pid;
        String name;
        String enName;
        String alias;
        List<Integer> regionIds;
        double lat;
        double lon;
        String img;
        List<String> imgs;
        String tags;
        List<String> natures;
        int important;
        String importantStr;
        int rank;
        double score;
        int visits;
        int recomTime;
        String desc15;
        String desc150;
        String intro;
        String address;
        String openTime;
        String ticket;
        String website;
        String phone;
        String stay;
        String bestTime;
        String traffic;
        String tips;
        String season;
        String classify;
        List<Dic> dics;
        List<Item> items;
        int hasStay;
        int hasDining;
        int isNight;
        transient List<Photo> photos;

        int typeCode() {
            for (int i = 0; i < TYPES.length; i++) {
                if (TYPES[i].equals(type)) {
                    return i + 1;
                }
            }
            return 0;
        }
    }

    static final class Topic {
        int id;
        String title;
        String secTitle;
        String img;
        String keywords;
        String descp;
    }

    static final class RouteDay {
        String citys;
        String description;
        List<Integer> spots;
    }

    static final class Route {
        int id;
        String title;
        String subTitle;
        String description;
        String img;
        int score;
        int crowdIndex;
        String selectedRate;
        List<RouteDay> days;
    }

    static final class Room {
        String roomName;
        String img;
        String bedTypeStr;
        String mealsStr;
        int price;
    }

    static final class Hotel {
        int id;
        String vendorId;
        String name;
        String img;
        List<String> imgs;
        int level;
        String typeStr;
        double score;
        String amenities;
        String zone;
        int area;
        double lat;
        double lon;
        List<Room> rooms;

        int price() {
            int min = 0;
            for (Room room : rooms) {
                if (min == 0 || room.price < min) {
                    min = room.price;
                }
            }
            return min;
        }
    }

    static final class Area {
        int id;
        String name;
        double lat;
        double lon;
    }

    static final class Zone {
        String id;
        String name;
    }

    static final class Section {
        String title;
        String type;
        List<Integer> ids;
    }

    static final class Home {
        List<Integer> strategy;
        List<Section> sections;
    }

    static final class Example {
        int id;
        String name;
        String fromDate;
        String nick;
        String sign;
        List<List<Integer>> days;
        List<Integer> hotels;
    }

    static final class Comment {
        int id;
        int itemId;
        int itemType;
        int userId;
        String time;
        String text;
        float score;
        int cream;
        List<String> imgs;
    }

    static final class Message {
        int id;
        String title;
        String content;
        String time;
        int state;
    }

    static final class Traveler {
        int id;
        String linkName;
        String enSurname;
        String enName;
        String sex;
        String birthday;
        String phone;
        int credentialType;
        String credentialNo;
        int countryId;
    }

    static final class User {
        int id;
        String phone;
        String openid;
        int openType;
        String nickName;
        String photo;
        String sign;
        transient String token;
        transient Set<Integer> spots = new LinkedHashSet<>();
        transient Set<Integer> topics = new LinkedHashSet<>();
        transient Set<Integer> routes = new LinkedHashSet<>();
        transient List<Traveler> travelers = new ArrayList<>();
        transient List<Message> messages = new ArrayList<>();
        transient List<String> feedback = new ArrayList<>();
    }

    /** A trip: its points per day and the hotel per night (0: none chosen yet). */
    static final class Plan {
        int id;
        int algoId;
        int userId;
        boolean saved;
        boolean example;
        String name;
        String nick;
        String sign;
        String fromDate;
        List<Integer> regionIds = new ArrayList<>();
        List<List<Integer>> days = new ArrayList<>();
        List<Integer> hotels = new ArrayList<>();
    }

    /** The shape of seed.json. */
    private static final class Seed {
        Region region;
        List<Region> subRegions;
        List<Place> places;
        List<Topic> topics;
        List<Route> routes;
        List<Area> areas;
        Map<String, List<Zone>> bizZones;
        List<Hotel> hotels;
        Home home;
        List<Section> promotions;
        List<Example> examples;
        List<User> users;
        List<Comment> comments;
        List<Message> messages;
        Map<String, List<String>> hobbies;
    }

    Region region;
    List<Region> subRegions;
    final Map<Integer, Place> places = new LinkedHashMap<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<Integer, Route> routes = new LinkedHashMap<>();
    final Map<Integer, Hotel> hotels = new LinkedHashMap<>();
    final Map<Integer, Area> areas = new LinkedHashMap<>();
    Map<String, List<Zone>> bizZones;
    Home home;
    List<Section> promotions;
    List<Message> welcome;
    /** Interest codes of the one-key trip (Constants.HOBBY_SELECT_CODE) and their words. */
    Map<String, List<String>> hobbies;

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, User> tokens = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Integer, Plan> plans = new LinkedHashMap<>();
    /** Upload tokens handed out by user/photo/uptoken, each for one key. */
    final Map<String, String> uploadTokens = new HashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    /** The server's own base URL, under which the uploads are served. */
    String baseUrl;
    private int nextId = 10000;

    private Store() {
    }

    /** A store filled anew from seed.json. */
    static Store seeded() {
        Seed seed;
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, Seed.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json of the server stand-in is unreadable", e);
        }
        Store store = new Store();
        store.region = seed.region;
        store.subRegions = seed.subRegions;
        for (Place p : seed.places) {
            p.photos = new ArrayList<>();
            for (String img : p.imgs) {
                Photo photo = new Photo();
                photo.id = store.newId();
                photo.img = img;
                photo.score = (int) Math.round(p.score);
                photo.time = "2025-05-01 10:00";
                p.photos.add(photo);
            }
            store.places.put(p.id, p);
        }
        for (Topic t : seed.topics) {
            store.topics.put(t.id, t);
        }
        for (Route r : seed.routes) {
            store.routes.put(r.id, r);
        }
        for (Area a : seed.areas) {
            store.areas.put(a.id, a);
        }
        for (Hotel h : seed.hotels) {
            store.hotels.put(h.id, h);
        }
        store.bizZones = seed.bizZones;
        store.home = seed.home;
        store.promotions = seed.promotions;
        store.welcome = seed.messages;
        store.hobbies = seed.hobbies;
        for (User u : seed.users) {
            store.users.put(u.id, u);
        }
        for (Comment c : seed.comments) {
            c.id = store.newId();
            store.comments.add(c);
        }
        for (Example e : seed.examples) {
            Plan plan = new Plan();
            plan.id = e.id;
            plan.algoId = e.id;
            plan.example = true;
            plan.saved = true;
            plan.name = e.name;
            plan.nick = e.nick;
            plan.sign = e.sign;
            plan.fromDate = e.fromDate;
            plan.regionIds.add(store.region.id);
            plan.days.addAll(e.days);
            plan.hotels.addAll(e.hotels);
            store.plans.put(plan.id, plan);
        }
        return store;
    }

    int newId() {
        return nextId++;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The signed-in user named by the token parameter. */
    User user(StubServer.Request request) throws StubServer.ApiError {
        String token = request.opt("token");
        if (token.isEmpty()) {
            throw new StubServer.ApiError(StubServer.NO_LOGIN, "请先登录 (sign in first)");
        }
        User user = tokens.get(token);
        if (user == null) {
            throw new StubServer.ApiError(StubServer.NO_LOGIN, "登录已失效，请重新登录 (token not valid)");
        }
        return user;
    }

    /** The user of the token, or null when the request carries none or an unknown one. */
    User userOrNull(StubServer.Request request) {
        return tokens.get(request.opt("token"));
    }

    /** Gives the user a fresh token (earlier ones stay good); the welcome messages come first. */
    User signIn(User user) {
        user.token = newToken();
        tokens.put(user.token, user);
        if (user.messages.isEmpty()) {
            for (Message m : welcome) {
                Message copy = new Message();
                copy.id = newId();
                copy.title = m.title;
                copy.content = m.content;
                copy.time = now();
                user.messages.add(copy);
            }
        }
        return user;
    }

    Place place(int id) throws StubServer.ApiError {
        Place place = places.get(id);
        if (place == null) {
            throw new StubServer.ApiError(StubServer.NOT_FOUND, "没有这个地点 (no place " + id + ")");
        }
        return place;
    }

    Place place(int id, String type) throws StubServer.ApiError {
        Place place = place(id);
        if (!place.type.equals(type)) {
            throw new StubServer.ApiError(StubServer.WRONG, "地点 " + id + " 不是 " + type + " 类型 (wrong type)");
        }
        return place;
    }

    String regionName(Place place) {
        for (Region sub : subRegions) {
            if (place.regionIds.contains(sub.id)) {
                return sub.name;
            }
        }
        return region.name;
    }

    /** 1 for places within 3 km of the region's centre (the county town). */
    int cityArea(Place place) {
        return distance(region.lat, region.lon, place.lat, place.lon) <= 3000 ? 1 : 0;
    }

    /** Metres between two points on the earth's surface. */
    static int distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return (int) Math.round(2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Minutes as the app writes them: "2小时30分钟". */
    static String minutesStr(int minutes) {
        String s = "";
        int day = minutes / 1440;
        int hour = (minutes % 1440) / 60;
        int minute = minutes % 60;
        if (day > 0) {
            s += day + "天";
        }
        if (hour > 0) {
            s += hour + "小时";
        }
        if (minute > 0) {
            s += minute + "分钟";
        }
        return s.isEmpty() ? "0分钟" : s;
    }

    /** Items start..start+limit of a list. */
    static <T> List<T> page(List<T> list, int start, int limit) {
        int from = Math.max(0, Math.min(start, list.size()));
        int to = limit <= 0 ? list.size() : Math.min(list.size(), from + limit);
        return new ArrayList<>(list.subList(from, to));
    }
}
