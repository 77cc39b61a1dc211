package com.peltadex.server;

import com.peltadex.server.Store.Place;
import com.peltadex.server.Store.User;
import com.peltadex.server.StubServer.ApiError;
import com.peltadex.server.StubServer.Part;
import com.peltadex.server.StubServer.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's server: the places of the region (home feed, search, region list, place
 * lists, spot and place details, sub-spots, nearby places, articles feed, photo upload), written
 * in the JSON shapes of the app's models (home, route and detail packages).
 */
final class PlaceHandlers {

    private static final String GUIDE = " guideIntro guideAddress guideOpenTime guideTicket guideWebsite guidePhone"
            + " guideStay guideBestTime guideTraffic guideTips longitude latitude recomTime recomTimeStr isCityArea"
            + " hasDining divisionMode playCount importantStr natureStr isCollect imgCount isSeasonal ";
    /** The JSON names of each model's spot entry (ScenicSpotDetailModel.SsBean and so on). */
    private static final String SS_KEYS = "id name enName type pid pssName tag description15 description150"
            + " important hasStay hasPlay score goBeenCount poiType cityName countryName regionName isTag top_img"
            + " cover_img regionIds imgStrList bdTypeStr bdPreferStr bdHappyIndex bdCrowdIndex" + GUIDE;
    private static final String SUB_KEYS = "id name enName aliasName type pid description15 description150 hasPlay"
            + " img" + GUIDE;
    private static final String NEARBY_KEYS = "distance distanceStr id name enName type pid description150"
            + " hasPlay score img natureList" + GUIDE;
    static final String LINE_KEYS = "id name enName description15 description150 hasPlay poiType poiTypeStr img"
            + " cityId cityName" + GUIDE;
    private static final String BROWSE_KEYS = "id name cityName cover_img description15 importantStr recomTimeStr"
            + " goBeenCount natureList";

    private PlaceHandlers() {
    }

    /** The entries of the map named in keys (space separated), in that order. */
    static Map<String, Object> only(Map<String, Object> map, String keys) {
        Map<String, Object> kept = new LinkedHashMap<>();
        for (String key : keys.trim().split("\\s+")) {
            if (map.containsKey(key)) {
                kept.put(key, map.get(key));
            }
        }
        return kept;
    }

    static void register(StubServer server, Store store) {
        server.route("GET", "chart/wuyuan", r -> home(store));
        server.route("POST", "chart/search/3315", r -> search(store, r));
        server.route("GET", "city/3315/region", r -> regions(store));
        server.route("GET", "poi/list", r -> poiList(store, r));
        server.route("GET", "poi/detail", r -> poiDetail(store, r));
        server.route("GET", "scenic_spots/guide", r -> guide(store, r));
        server.route("GET", "scenic_spots/related", r -> related(store, r));
        server.route("GET", "scenic_spots/listNearbyss", r -> nearby(store, r));
        server.route("GET", "plan/listSSBrowse", r -> spotBrowse(store, r));
        server.route("GET", "chart/wuyuan/promotion_explores", r -> promotions(store));
        server.route("POST", "chart/gallery/new", r -> uploadPhotos(store, r));
    }

    /** HomeModel: the strategy tiles (topics) first, then the sections of spots, routes and topics. */
    private static Object home(Store store) {
        List<Object> charts = new ArrayList<>();
        List<Object> tiles = new ArrayList<>();
        for (int id : store.home.strategy) {
            tiles.add(homeItem(store, "topic", id));
        }
        charts.add(chart("chartTitle", "攻略精选", tiles));
        for (Store.Section section : store.home.sections) {
            List<Object> items = new ArrayList<>();
            for (int id : section.ids) {
                items.add(homeItem(store, section.type, id));
            }
            charts.add(chart("chartTitle", section.title, items));
        }
        return Collections.singletonMap("result", Collections.singletonMap("dataList", charts));
    }

    private static Map<String, Object> chart(String key, String title, List<Object> items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, title);
        m.put("dataList", items);
        return m;
    }

    private static Map<String, Object> homeItem(Store store, String type, int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("dataId", id);
        m.put("dataType", type);
        m.put("regionName", store.region.name);
        if ("topic".equals(type)) {
            Store.Topic t = store.topics.get(id);
            m.put("dataTitle", t.title);
            m.put("dataImg", t.img);
            m.put("title", "<p>" + t.title + "</p>");
            m.put("subTitle", t.secTitle);
            m.put("descp", t.descp);
            m.put("keywords", t.keywords);
        } else if ("route".equals(type)) {
            Store.Route r = store.routes.get(id);
            m.put("dataTitle", r.title);
            m.put("dataImg", r.img);
            m.put("title", r.title);
            m.put("subTitle", r.subTitle);
            m.put("descp", r.description);
            m.put("dayCount", r.days.size());
        } else {
            Place p = store.places.get(id);
            m.put("dataTitle", p.name);
            m.put("dataImg", p.img);
            m.put("title", p.name);
            m.put("ssName", p.name);
            m.put("ssDescp", p.desc15);
            m.put("poiTypeStr", p.type);
            m.put("keywords", p.tags);
            m.put("regionName", store.regionName(p));
        }
        return m;
    }

    /** SearchResultModel: places whose name, alias, tags or short text hold the keywords. */
    private static Object search(Store store, Request r) throws ApiError {
        String[] words = r.str("keywords").toLowerCase().split("\\s+");
        List<Place> hits = new ArrayList<>();
        for (Place p : store.places.values()) {
            String text = (p.name + " " + p.enName + " " + p.alias + " " + p.tags + " " + p.desc15 + " "
                    + String.join(" ", p.natures)).toLowerCase();
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all) {
                hits.add(p);
            }
        }
        hits.sort(Comparator.comparing((Place p) -> !p.name.toLowerCase().contains(words[0]))
                .thenComparing(p -> p.pid != 0).thenComparingInt(p -> p.rank));
        List<Object> result = new ArrayList<>();
        for (Place p : hits) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", p.id);
            m.put("poiType", p.typeCode());
            m.put("ssName", p.name);
            m.put("poiTypeStr", p.type);
            result.add(m);
        }
        return Collections.singletonMap("result", result);
    }

    /** RegionListModel: the region and its sub-regions, which poi/list takes as regionIds. */
    private static Object regions(Store store) {
        List<Object> list = new ArrayList<>();
        List<Store.Region> all = new ArrayList<>();
        all.add(store.region);
        all.addAll(store.subRegions);
        for (Store.Region region : all) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", region.id);
            m.put("name", region.name);
            m.put("erectImg", region.img);
            m.put("defaultDay", region.defaultDay);
            m.put("citys", Collections.singletonList(Collections.singletonMap("id", region.cityId)));
            list.add(m);
        }
        return Collections.singletonMap("rlist", list);
    }

    /** Top-level places of a type in the regions, open on the date, by rank, paged. */
    static List<Place> listed(Store store, String type, Request r) throws ApiError {
        if (!Arrays.asList(Store.TYPES).contains(type)) {
            throw new ApiError(StubServer.WRONG, "未知的地点类型 type=" + type + " (unknown type)");
        }
        List<Integer> regions = ids(r.str("regionIds"));
        String date = date(r.opt("beginDate"));
        List<Place> list = new ArrayList<>();
        for (Place p : store.places.values()) {
            if (p.type.equals(type) && p.pid == 0 && inRegions(p, regions) && inSeason(p, date)) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingInt(p -> p.rank));
        return list;
    }

    /** PoiModel of poi/list. regionIds -1 means every region. */
    private static Object poiList(Store store, Request r) throws ApiError {
        List<Place> all = listed(store, r.str("type"), r);
        List<Object> list = new ArrayList<>();
        for (Place p : Store.page(all, r.integer("start", 0), r.integer("limit", 20))) {
            list.add(poi(store, p));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", all.size());
        result.put("poiList", list);
        return Collections.singletonMap("result", result);
    }

    private static Map<String, Object> poi(Store store, Place p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("poi_id", p.id);
        m.put("poi_type", p.typeCode());
        m.put("poi_type_str", p.type);
        m.put("poi_name", p.name);
        m.put("poi_score", String.valueOf(p.score));
        m.put("poi_description_15", p.desc15);
        m.put("poi_classify_desc", p.classify);
        m.put("impress_score", p.visits);
        m.put("gobeen_percent", goBeenPercent(p) + "%");
        m.put("city_id", store.region.cityId);
        m.put("city_name", store.region.name);
        m.put("region_id", p.regionIds.get(0));
        m.put("regionName", store.regionName(p));
        m.put("tag", p.tags);
        m.put("important", p.important);
        m.put("importantStr", p.importantStr);
        m.put("recom_time", p.recomTime / 60.0);
        m.put("recom_time_str", Store.minutesStr(p.recomTime));
        m.put("top_img", p.img);
        m.put("cover_img", p.img);
        m.put("guide_ticket", p.ticket);
        m.put("latitude", p.lat);
        m.put("longitude", p.lon);
        m.put("bd_crowd_index", String.valueOf(goBeenPercent(p)));
        m.put("bd_happy_index", String.valueOf(p.score));
        m.put("bd_prefer_str", p.natures.isEmpty() ? "" : p.natures.get(0));
        m.put("dicList", dics(p));
        m.put("itemList", items(p));
        return m;
    }

    /** The share of the region's visitors who went to the place, in percent, as the screens read it. */
    private static int goBeenPercent(Place p) {
        return Math.min(99, p.visits / 1000);
    }

    /** A place's recommended items, as the list's itemList and the detail's poiRecommendList. */
    private static List<Object> items(Place p) {
        List<Object> items = new ArrayList<>();
        for (Store.Item item : p.items) {
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", item.id);
            i.put("price", item.price);
            i.put("item_name", item.name);
            i.put("cover_img", item.img);
            i.put("cover_img_id", item.id);
            i.put("poi_type", p.typeCode());
            i.put("recmd_count", item.count);
            i.put("prImgList", Collections.singletonList(item.img));
            items.add(i);
        }
        return items;
    }

    private static List<Object> dics(Place p) {
        List<Object> list = new ArrayList<>();
        int n = 0;
        for (Store.Dic d : p.dics) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("p_code", d.p_code);
            m.put("code", d.code);
            m.put("value", d.value);
            m.put("level", 1);
            m.put("item_id", p.id);
            m.put("group_id", ++n);
            list.add(m);
        }
        return list;
    }

    /** POIDetailModel of a place of the five other types (type must match the place). */
    private static Object poiDetail(Store store, Request r) throws ApiError {
        Place p = store.place(r.integer("poiId"), r.str("type"));
        date(r.opt("beginDate"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("poi_name", p.name);
        m.put("alias_name", p.alias);
        m.put("isCollect", collected(store, r, p.id));
        m.put("region", store.regionName(p));
        m.put("province", "江西");
        m.put("province_id", store.region.provinceId);
        m.put("country", "中国");
        m.put("country_id", 1);
        m.put("city_name", store.region.name);
        m.put("trafficHubCity", "婺源");
        m.put("traffic_hub_city_id", store.region.cityId);
        m.put("impress_score", p.visits);
        m.put("score", p.score);
        m.put("poi_score", String.valueOf(p.score));
        m.put("tag", p.tags);
        m.put("isTag", p.tags.isEmpty() ? 0 : 1);
        m.put("poi_classify_desc", p.classify);
        m.put("recom_time", p.recomTime / 60.0);
        m.put("recom_time_str", Store.minutesStr(p.recomTime));
        m.put("description_15", p.desc15);
        m.put("description_150", p.desc150);
        m.put("guide_intro", p.intro);
        m.put("guide_address", p.address);
        m.put("guide_open_time", p.openTime);
        m.put("guide_ticket", p.ticket);
        m.put("guide_website", p.website);
        m.put("guide_phone", p.phone);
        m.put("guide_stay", p.stay);
        m.put("guide_best_time", p.bestTime);
        m.put("guide_traffic", p.traffic);
        m.put("guide_tips", p.tips);
        m.put("has_stay", p.hasStay);
        m.put("has_dining", p.hasDining);
        m.put("is_night", p.isNight);
        m.put("is_city_area", store.cityArea(p));
        m.put("latitude", p.lat);
        m.put("longitude", p.lon);
        m.put("top_img", p.img);
        m.put("cover_img", p.img);
        List<Object> imgs = new ArrayList<>();
        for (Store.Photo photo : p.photos) {
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", photo.id);
            i.put("ssId", p.id);
            i.put("img", photo.img);
            i.put("score", photo.score);
            i.put("description", p.name);
            i.put("createType", photo.userId == 0 ? 0 : 1);
            i.put("createUserId", photo.userId);
            i.put("createTime", photo.time);
            imgs.add(i);
        }
        m.put("imgList", imgs);
        m.put("dicList", dics(p));
        m.put("poiRecommendList", items(p));
        return Collections.singletonMap("result", m);
    }

    /** The camel-case spot shape shared by the spot detail, sub-spots, nearby list and routes. */
    static Map<String, Object> spot(Store store, Place p, User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("name", p.name);
        m.put("enName", p.enName);
        m.put("aliasName", p.alias);
        m.put("type", "ss".equals(p.type) ? (p.pid == 0 ? 1 : 2) : p.typeCode());
        m.put("pid", p.pid);
        m.put("poiType", p.typeCode());
        m.put("poiTypeStr", p.type);
        m.put("cityId", store.region.cityId);
        m.put("cityName", store.region.name);
        m.put("regionName", store.regionName(p));
        m.put("description15", p.desc15);
        m.put("description150", p.desc150);
        m.put("guideIntro", p.intro);
        m.put("guideAddress", p.address);
        m.put("guideOpenTime", p.openTime);
        m.put("guideTicket", p.ticket);
        m.put("guideWebsite", p.website);
        m.put("guidePhone", p.phone);
        m.put("guideStay", p.stay);
        m.put("guideBestTime", p.bestTime);
        m.put("guideTraffic", p.traffic);
        m.put("guideTips", p.tips);
        m.put("latitude", p.lat);
        m.put("longitude", p.lon);
        m.put("recomTime", p.recomTime / 60.0);
        m.put("recomTimeStr", Store.minutesStr(p.recomTime));
        m.put("score", p.score);
        m.put("hasPlay", 1);
        m.put("hasStay", p.hasStay);
        m.put("hasDining", p.hasDining);
        m.put("isCityArea", store.cityArea(p));
        m.put("divisionMode", 0);
        m.put("img", p.img);
        m.put("top_img", p.img);
        m.put("cover_img", p.img);
        m.put("playCount", p.visits);
        m.put("important", p.important);
        m.put("importantStr", p.importantStr);
        m.put("natureStr", String.join(",", p.natures));
        m.put("isCollect", user != null && user.spots.contains(p.id) ? 1 : 0);
        m.put("imgCount", p.photos.size());
        m.put("isSeasonal", p.season.isEmpty() ? 0 : 1);
        return m;
    }

    /** ScenicSpotDetailModel of a spot or sub-spot. */
    private static Object guide(Store store, Request r) throws ApiError {
        Place p = store.place(r.integer("id"), "ss");
        date(r.opt("beginDate"));
        Map<String, Object> m = spot(store, p, store.userOrNull(r));
        Place parent = p.pid == 0 ? null : store.places.get(p.pid);
        m.put("pssName", parent == null ? "" : parent.name);
        m.put("tag", p.tags);
        m.put("isTag", p.tags.isEmpty() ? 0 : 1);
        m.put("goBeenCount", String.valueOf(p.visits));
        m.put("countryName", "中国");
        m.put("bdTypeStr", p.classify);
        m.put("bdPreferStr", p.natures.isEmpty() ? "" : p.natures.get(0));
        m.put("bdHappyIndex", p.score);
        m.put("bdCrowdIndex", goBeenPercent(p));
        m.put("regionIds", p.regionIds);
        List<String> imgs = new ArrayList<>();
        for (Store.Photo photo : p.photos) {
            imgs.add(photo.img);
        }
        m.put("imgStrList", imgs);
        return Collections.singletonMap("ss", only(m, SS_KEYS));
    }

    /** SubScenicSpotListModel: the sub-spots of a spot. */
    private static Object related(Store store, Request r) throws ApiError {
        Place p = store.place(r.integer("id"), "ss");
        date(r.opt("beginDate"));
        List<Object> subs = new ArrayList<>();
        for (Place child : store.places.values()) {
            if (child.pid == p.id) {
                subs.add(only(spot(store, child, store.userOrNull(r)), SUB_KEYS));
            }
        }
        return Collections.singletonMap("sub", subs);
    }

    /**
     * NearbyScenicSpotListModel: places of the same type as ssId, nearest to lat/lon first, within
     * 30 km; entry "p" (trip building) leaves out sub-spots.
     */
    private static Object nearby(Store store, Request r) throws ApiError {
        Place self = store.place(r.integer("ssId"));
        double lat = r.number("lat");
        double lon = r.number("lon");
        boolean plan = "p".equals(r.opt("entry"));
        List<Place> near = new ArrayList<>();
        Map<Integer, Integer> metres = new HashMap<>();
        for (Place p : store.places.values()) {
            int d = Store.distance(lat, lon, p.lat, p.lon);
            if (p.id != self.id && p.type.equals(self.type) && d <= 30000 && !(plan && p.pid != 0)) {
                near.add(p);
                metres.put(p.id, d);
            }
        }
        near.sort(Comparator.comparingInt(p -> metres.get(p.id)));
        List<Object> list = new ArrayList<>();
        for (Place p : Store.page(near, 0, 6)) {
            Map<String, Object> m = spot(store, p, store.userOrNull(r));
            m.put("recomTime", (int) Math.ceil(p.recomTime / 60.0));
            m.put("distance", String.valueOf(metres.get(p.id)));
            m.put("distanceStr", String.format("%.1f", metres.get(p.id) / 1000.0));
            m.put("natureList", natures(p));
            list.add(only(m, NEARBY_KEYS));
        }
        return Collections.singletonMap("list", list);
    }

    /** SpotModel: the spots of each region asked for, open on the date. */
    private static Object spotBrowse(Store store, Request r) throws ApiError {
        List<Object> regions = new ArrayList<>();
        for (int region : ids(r.str("regionIds"))) {
            Request one = new Request(r.method, r.path);
            one.params.putAll(r.params);
            one.params.put("regionIds", String.valueOf(region));
            List<Object> spots = new ArrayList<>();
            for (Place p : Store.page(listed(store, "ss", one), r.integer("start", 0), r.integer("limit", 20))) {
                Map<String, Object> m = spot(store, p, store.userOrNull(r));
                m.put("goBeenCount", p.visits);
                m.put("natureList", natures(p));
                spots.add(only(m, BROWSE_KEYS));
            }
            regions.add(Collections.singletonMap("ssList", spots));
        }
        return Collections.singletonMap("regionDetail", regions);
    }

    /** DiscoverModel: the promotion charts of topics. */
    private static Object promotions(Store store) {
        List<Object> charts = new ArrayList<>();
        for (Store.Section section : store.promotions) {
            List<Object> items = new ArrayList<>();
            for (int id : section.ids) {
                Store.Topic t = store.topics.get(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("dataId", t.id);
                m.put("title", t.title);
                m.put("tImg", t.img);
                items.add(m);
            }
            charts.add(chart("chartTitle", section.title, items));
        }
        return Collections.singletonMap("result", Collections.singletonMap("dataList", charts));
    }

    /** Adds the uploaded images (image0..n) to the photos of place dataId. */
    private static Object uploadPhotos(Store store, Request r) throws ApiError {
        User user = store.user(r);
        Place p = store.place(r.integer("dataId"));
        int score = r.integer("score", 0);
        if (r.files.isEmpty()) {
            throw new ApiError(StubServer.MISSING, "没有收到图片 (no image)");
        }
        for (Part part : r.files.values()) {
            Store.Photo photo = new Store.Photo();
            photo.id = store.newId();
            photo.img = UserHandlers.keep(store, "gallery/" + p.id + "/" + photo.id + "-" + part.fileName, part.bytes);
            photo.userId = user.id;
            photo.score = score;
            photo.time = Store.now();
            p.photos.add(photo);
        }
        return new StubServer.Reply("上传成功", new LinkedHashMap<>());
    }

    static List<Object> natures(Place p) {
        List<Object> natures = new ArrayList<>();
        for (String n : p.natures) {
            natures.add(Collections.singletonMap("value", n));
        }
        return natures;
    }

    static int collected(Store store, Request r, int id) {
        User user = store.userOrNull(r);
        return user != null && user.spots.contains(id) ? 1 : 0;
    }

    static boolean inRegions(Place p, List<Integer> regions) {
        if (regions.contains(-1)) {
            return true;
        }
        for (int id : regions) {
            if (p.regionIds.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** True when the place has no season or the date (yyyy-MM-dd, "" = any) falls in it. */
    static boolean inSeason(Place p, String date) {
        if (p.season.isEmpty() || date.isEmpty()) {
            return true;
        }
        String day = date.substring(5);
        String[] range = p.season.split("~");
        return day.compareTo(range[0]) >= 0 && day.compareTo(range[1]) <= 0;
    }

    /** Checks a yyyy-MM-dd date ("" passes). */
    static String date(String value) throws ApiError {
        if (!value.isEmpty() && !value.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new ApiError(StubServer.WRONG, "日期格式应为 yyyy-MM-dd (bad date): " + value);
        }
        return value;
    }

    static List<Integer> ids(String csv) throws ApiError {
        List<Integer> ids = new ArrayList<>();
        for (String s : csv.split(",")) {
            String t = s.trim();
            if (t.contains(":")) {
                t = t.substring(t.lastIndexOf(':') + 1);
            }
            if (t.isEmpty()) {
                continue;
            }
            try {
                ids.add(Integer.parseInt(t));
            } catch (NumberFormatException e) {
                throw new ApiError(StubServer.WRONG, "编号应为数字 (ids must be numbers): " + csv);
            }
        }
        return ids;
    }
}
