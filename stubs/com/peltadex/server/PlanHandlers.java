/*
 * Serves trip and recommended-route requests from the in-memory Store, with register binding each
 * method and path on the StubServer to the handlers below. Generating a trip collects distinct
 * non-stay points, or picks them by interest codes, and settles a day count. It then orders the
 * points by repeatedly moving to the nearest unvisited one and splits that order into days by
 * visiting time before storing the new unsaved plan. planModel turns any stored plan into timed
 * day lines: the clock starts at DAY_START, a walking or taxi leg is inserted between positions,
 * and each day closes at that night's hotel or at the area nearest its last stop. Changing a hotel
 * stores a new plan that keeps the source's algoId, and saving marks a plan as kept and can remove
 * the trip it replaces. The list handlers page their results with the request's start and limit,
 * or with cursor and limit.
 */
package com.peltadex.server;

import com.peltadex.server.Store.Place;
import com.peltadex.server.Store.Plan;
import com.peltadex.server.Store.User;
import com.peltadex.server.StubServer.ApiError;
import com.peltadex.server.StubServer.Reply;
import com.peltadex.server.StubServer.Request;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the app's server: trips and recommended routes. plan/geneby builds a trip from the
 * chosen points over the days from the start date, ordering them by distance and splitting them
 * into days of about eight hours; every day starts at 08:30, is joined by taxi or walking legs and
 * ends "back at the hotel" (a hotel chosen through plan/changeHotel, or none yet).
 * <p>
 * plan/geneby form fields: token (the interceptor adds it), startDate (or fromDate, beginDate;
 * yyyy-MM-dd), ids (or points, poiIds: comma list of place ids, "type:id" also read), days (or
 * dayCount; else endDate; else from the points' visiting times), regionIds (default the region),
 * and for a one-key trip without ids: hobby (comma list of Constants.HOBBY_SELECT_CODE codes).
 */
final class PlanHandlers {

    private static final int DAY_START = 8 * 60 + 30;
    private static final int DAY_MINUTES = 8 * 60;

    private PlanHandlers() {
    }

    static void register(StubServer server, Store store) {
        server.route("GET", "chart/plans", r -> myPlans(store, r));
        server.route("GET", "chart/plan/examples", r -> examples(store, r));
        server.route("GET", "plan", r -> planModel(store, plan(store, r.integer("id"))));
        server.route("POST", "plan/geneby", r -> generate(store, r));
        server.route("POST", "plan/changeHotel", r -> changeHotel(store, r));
        server.route("POST", "plan/save", r -> save(store, r));
        server.route("POST", "plan/delPlan", r -> delete(store, r));
        server.route("GET", "plan/listRoute", r -> routeList(store, r));
        server.route("GET", "route", r -> routeDetail(store, r));
    }

    static Store.Route route(Store store, int id) throws ApiError {
        Store.Route route = store.routes.get(id);
        if (route == null) {
            throw new ApiError(StubServer.NOT_FOUND, "没有这条线路 (no route " + id + ")");
        }
        return route;
    }

    private static Plan plan(Store store, int id) throws ApiError {
        Plan plan = store.plans.get(id);
        if (plan == null) {
            throw new ApiError(StubServer.NOT_FOUND, "没有这个行程 (no trip " + id + ")");
        }
        return plan;
    }

    private static void appKey(Request r) throws ApiError {
        if (!"wuyuan".equals(r.str("appKey"))) {
            throw new ApiError(StubServer.WRONG, "appKey 不正确 (wrong appKey)");
        }
    }

    /** PlanListModel of the user's saved trips, newest first. */
    private static Object myPlans(Store store, Request r) throws ApiError {
        appKey(r);
        User user = store.user(r);
        List<Plan> mine = new ArrayList<>();
        for (Plan plan : store.plans.values()) {
            if (plan.saved && !plan.example && plan.userId == user.id) {
                mine.add(0, plan);
            }
        }
        return planList(store, mine, r);
    }

    /** PlanListModel of the example trips shown to guests. */
    private static Object examples(Store store, Request r) throws ApiError {
        appKey(r);
        List<Plan> examples = new ArrayList<>();
        for (Plan plan : store.plans.values()) {
            if (plan.example) {
                examples.add(plan);
            }
        }
        return planList(store, examples, r);
    }

    private static Object planList(Store store, List<Plan> plans, Request r) throws ApiError {
        List<Object> list = new ArrayList<>();
        for (Plan plan : Store.page(plans, r.integer("start", 0), r.integer("limit", 20))) {
            User owner = store.users.get(plan.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("plan_id", plan.id);
            m.put("dataId", plan.id);
            m.put("plan_name", plan.name);
            m.put("sub_title", subTitle(store, plan));
            m.put("from_date_str", plan.fromDate);
            m.put("day_count", plan.days.size());
            m.put("plan_cover_img", cover(store, plan));
            m.put("set_cover_img", cover(store, plan));
            m.put("isExample", plan.example ? "1" : "0");
            m.put("is_elite", plan.example ? 1 : 0);
            m.put("user_id", plan.userId);
            m.put("user_nick_name", owner != null ? owner.nickName : plan.nick);
            m.put("user_person_sign", owner != null ? owner.sign : plan.sign);
            list.add(m);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("count", plans.size());
        result.put("dataList", list);
        return Collections.singletonMap("result", result);
    }

    /** A new unsaved trip of the user from the chosen points (or interests) and dates. */
    private static Object generate(Store store, Request r) throws ApiError {
        User user = store.user(r);
        String start = r.opt("beginDate");
        if (start.isEmpty()) {
            throw new ApiError(StubServer.MISSING, "请选择出发日期 (missing beginDate)");
        }
        Calendar from = calendar(start);
        List<Place> points = new ArrayList<>();
        Set<Integer> seen = new LinkedHashSet<>();
        for (int id : PlaceHandlers.ids(r.opt("points"))) {
            Place p = store.place(id);
            if ("zhusu".equals(p.type)) {
                throw new ApiError(StubServer.WRONG, "住宿不能作为兴趣点 (a stay is not a point): " + id);
            }
            if (seen.add(id)) {
                points.add(p);
            }
        }
        int days = r.integer("dayCount", 0);
        if (points.isEmpty()) {
            if (r.opt("hobby").isEmpty()) {
                throw new ApiError(StubServer.MISSING, "没有添加兴趣点 (no points and no hobby)");
            }
            days = days > 0 ? days : store.region.defaultDay;
            points = byHobby(store, r.opt("hobby"), days);
        }
        if (days == 0) {
            int minutes = 0;
            for (Place p : points) {
                minutes += p.recomTime;
            }
            days = Math.max(1, Math.min(points.size(), (minutes + DAY_MINUTES - 1) / DAY_MINUTES));
        }
        if (days < 1 || days > 15) {
            throw new ApiError(StubServer.WRONG, "行程天数应为1到15天 (days must be 1 to 15)");
        }
        Plan plan = new Plan();
        plan.id = store.newId();
        plan.algoId = plan.id;
        plan.userId = user.id;
        plan.fromDate = new SimpleDateFormat("yyyy-MM-dd").format(from.getTime());
        String regions = r.opt("regionIds");
        plan.regionIds.addAll(regions.isEmpty() ? Collections.singletonList(store.region.id) : PlaceHandlers.ids(regions));
        plan.days.addAll(split(order(store, points), days));
        for (int i = 0; i < days; i++) {
            plan.hotels.add(0);
        }
        plan.name = store.region.name + days + "日游";
        store.plans.put(plan.id, plan);
        return planModel(store, plan);
    }

    /** Places matching the interest words, best first, about three per day. */
    private static List<Place> byHobby(Store store, String codes, int days) throws ApiError {
        List<String> words = new ArrayList<>();
        for (String code : codes.split(",")) {
            // The app sends its code with "0" and the day count appended (PlanConfig.setHobby):
            // "05" for 3 days comes as "0503"; the code is the first two digits.
            String key = code.trim().length() > 2 ? code.trim().substring(0, 2) : code.trim();
            List<String> w = store.hobbies.get(key);
            if (w == null) {
                throw new ApiError(StubServer.WRONG, "未知的偏好 hobby=" + code + " (unknown interest)");
            }
            words.addAll(w);
        }
        List<Place> candidates = new ArrayList<>();
        Map<Integer, Integer> hits = new LinkedHashMap<>();
        for (Place p : store.places.values()) {
            if (p.pid != 0 || "zhusu".equals(p.type)) {
                continue;
            }
            int n = 0;
            for (String w : words) {
                if ((p.tags + p.classify + String.join(",", p.natures) + p.name).contains(w)) {
                    n++;
                }
            }
            hits.put(p.id, n);
            candidates.add(p);
        }
        candidates.sort(Comparator.comparingInt((Place p) -> -hits.get(p.id))
                .thenComparing(p -> !"ss".equals(p.type)).thenComparingInt(p -> p.rank));
        return Store.page(candidates, 0, days * 3);
    }

    /** Visiting order: from the first point always on to the nearest one not yet visited. */
    private static List<Place> order(Store store, List<Place> points) {
        List<Place> left = new ArrayList<>(points);
        List<Place> ordered = new ArrayList<>();
        Place at = left.isEmpty() ? null : left.remove(0);
        while (at != null) {
            ordered.add(at);
            Place next = null;
            for (Place p : left) {
                if (next == null || Store.distance(at.lat, at.lon, p.lat, p.lon)
                        < Store.distance(at.lat, at.lon, next.lat, next.lon)) {
                    next = p;
                }
            }
            left.remove(next);
            at = next;
        }
        return ordered;
    }

    /** Splits the ordered points into the days, each near an equal share of visiting time. */
    private static List<List<Integer>> split(List<Place> ordered, int days) {
        int remaining = 0;
        for (Place p : ordered) {
            remaining += Math.max(30, p.recomTime);
        }
        List<List<Integer>> result = new ArrayList<>();
        int index = 0;
        for (int day = 0; day < days; day++) {
            List<Integer> ids = new ArrayList<>();
            int share = remaining / (days - day);
            int used = 0;
            while (index < ordered.size()) {
                int minutes = Math.max(30, ordered.get(index).recomTime);
                boolean leaveForLater = ordered.size() - index <= days - day - 1;
                if (!ids.isEmpty() && (leaveForLater || used + minutes / 2 > share)) {
                    break;
                }
                ids.add(ordered.get(index++).id);
                used += minutes;
            }
            remaining -= used;
            result.add(ids);
        }
        return result;
    }

    /** A copy of the trip with targetHotelId for the nights of origHotelId (0: nights without one). */
    private static Object changeHotel(Store store, Request r) throws ApiError {
        User user = store.user(r);
        Plan source = plan(store, r.integer("planId"));
        if (source.example || source.userId != user.id) {
            throw new ApiError(StubServer.REFUSED, "只能修改自己的行程 (not your trip)");
        }
        int origin = r.integer("origHotelId", 0);
        Store.Hotel target = ObsHandlers.hotel(store, r.integer("targetHotelId"));
        List<Integer> nights = new ArrayList<>();
        for (int i = 0; i < source.hotels.size(); i++) {
            if (source.hotels.get(i) == origin && (origin != 0 || area(store, source, i).id == target.area)) {
                nights.add(i);
            }
        }
        for (int i = 0; nights.isEmpty() && i < source.hotels.size(); i++) {
            if (source.hotels.get(i) == origin) {
                nights.add(i);
            }
        }
        if (nights.isEmpty()) {
            throw new ApiError(StubServer.NOT_FOUND, "行程中没有这家酒店 (hotel " + origin + " not in the trip)");
        }
        Plan plan = new Plan();
        plan.id = store.newId();
        plan.algoId = source.algoId;
        plan.userId = user.id;
        plan.name = source.name;
        plan.fromDate = source.fromDate;
        plan.regionIds.addAll(source.regionIds);
        plan.days.addAll(source.days);
        plan.hotels.addAll(source.hotels);
        for (int night : nights) {
            plan.hotels.set(night, target.id);
        }
        store.plans.put(plan.id, plan);
        return planModel(store, plan);
    }

    /** Keeps the trip planId in the user's list; invalidPlanId (the trip it replaces) is removed. */
    private static Object save(Store store, Request r) throws ApiError {
        appKey(r);
        User user = store.user(r);
        Plan plan = plan(store, r.integer("planId"));
        if (plan.example || plan.userId != user.id) {
            throw new ApiError(StubServer.REFUSED, "只能保存自己的行程 (not your trip)");
        }
        plan.saved = true;
        String invalid = r.opt("invalidPlanId");
        if (!invalid.isEmpty()) {
            Plan old = store.plans.get(r.integer("invalidPlanId"));
            if (old != null && old != plan && !old.example && old.userId == user.id) {
                store.plans.remove(old.id);
            }
        }
        return new Reply("保存成功", null);
    }

    private static Object delete(Store store, Request r) throws ApiError {
        appKey(r);
        User user = store.user(r);
        Plan plan = plan(store, r.integer("id"));
        if (plan.example) {
            throw new ApiError(StubServer.REFUSED, "示例行程不能删除 (examples can't be deleted)");
        }
        if (plan.userId != user.id) {
            throw new ApiError(StubServer.REFUSED, "只能删除自己的行程 (not your trip)");
        }
        store.plans.remove(plan.id);
        return new Reply("删除成功", null);
    }

    private static Calendar calendar(String date) throws ApiError {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setLenient(false);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(format.parse(PlaceHandlers.date(date)));
            return c;
        } catch (ParseException e) {
            throw new ApiError(StubServer.WRONG, "日期不正确 (bad date): " + date);
        }
    }

    private static String cover(Store store, Plan plan) {
        for (List<Integer> day : plan.days) {
            for (int id : day) {
                return store.places.get(id).img;
            }
        }
        return store.region.img;
    }

    private static String subTitle(Store store, Plan plan) {
        Set<String> names = new LinkedHashSet<>();
        for (List<Integer> day : plan.days) {
            for (int id : day) {
                names.add(store.regionName(store.places.get(id)));
            }
        }
        return names.isEmpty() ? store.region.name : String.join("·", names);
    }

    /** The area to stay in after day i: the chosen hotel's, else the nearest to the last stop. */
    private static Store.Area area(Store store, Plan plan, int day) {
        int hotel = plan.hotels.get(day);
        if (hotel != 0) {
            return store.areas.get(store.hotels.get(hotel).area);
        }
        double lat = store.region.lat;
        double lon = store.region.lon;
        List<Integer> points = plan.days.get(day);
        if (!points.isEmpty()) {
            Place last = store.places.get(points.get(points.size() - 1));
            lat = last.lat;
            lon = last.lon;
        }
        Store.Area best = null;
        for (Store.Area a : store.areas.values()) {
            if (best == null || Store.distance(lat, lon, a.lat, a.lon) < Store.distance(lat, lon, best.lat, best.lon)) {
                best = a;
            }
        }
        return best;
    }

    /** PlanDetailModel: the trip's days with their stops, legs and hotels, as timed lines. */
    static Object planModel(Store store, Plan plan) throws ApiError {
        Calendar day = calendar(plan.fromDate);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<Object> dayList = new ArrayList<>();
        for (int i = 0; i < plan.days.size(); i++) {
            List<Map<String, Object>> line = new ArrayList<>();
            int[] clock = {DAY_START};
            double[] at = null;
            if (i > 0) {
                Map<String, Object> out = hotelStop(store, plan, i - 1);
                out.put("startTime", time(DAY_START));
                out.put("endTime", time(DAY_START));
                line.add(out);
                at = position(out);
            }
            Set<String> towns = new LinkedHashSet<>();
            for (int id : plan.days.get(i)) {
                Place p = store.places.get(id);
                towns.add(store.regionName(p));
                if (at != null) {
                    line.add(leg(at, p.lat, p.lon, clock));
                }
                Map<String, Object> stop = new LinkedHashMap<>();
                stop.put("id", p.id);
                stop.put("type", p.type);
                stop.put("name", p.name);
                stop.put("tag", p.tags);
                stop.put("description15", p.desc15);
                List<String> imgs = new ArrayList<>();
                for (Store.Photo photo : p.photos) {
                    imgs.add(photo.img);
                }
                stop.put("imgs", Store.page(imgs, 0, 4));
                stop.put("latitude", p.lat);
                stop.put("longitude", p.lon);
                stop.put("duration", p.recomTime);
                stop.put("startTime", time(clock[0]));
                clock[0] += p.recomTime;
                stop.put("endTime", time(clock[0]));
                line.add(stop);
                at = new double[]{p.lat, p.lon};
            }
            Map<String, Object> back = hotelStop(store, plan, i);
            if (at != null) {
                line.add(leg(at, (Double) back.get("latitude"), (Double) back.get("longitude"), clock));
            }
            back.put("startTime", time(clock[0]));
            back.put("endTime", time(clock[0]));
            line.add(back);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("dayDateStr", format.format(day.getTime()));
            d.put("cityStr", towns.isEmpty() ? store.region.name : String.join("-", towns));
            d.put("dayLine", line);
            dayList.add(d);
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", plan.id);
        p.put("algoId", plan.algoId);
        p.put("name", plan.name);
        p.put("subTitle", subTitle(store, plan));
        p.put("setCoverImg", cover(store, plan));
        p.put("fromDateStr", plan.fromDate);
        p.put("fromCity", store.region.fromCity);
        p.put("regionIds", plan.regionIds);
        p.put("dayList", dayList);
        return Collections.singletonMap("plan", p);
    }

    /** The "back at the hotel" stop of night i (isAssign 0 and a hotel-less entry if none yet). */
    private static Map<String, Object> hotelStop(Store store, Plan plan, int night) {
        Store.Area area = area(store, plan, night);
        Store.Hotel hotel = store.hotels.get(plan.hotels.get(night));
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("id", hotel == null ? 0 : hotel.id);
        h.put("name", hotel == null ? "" : hotel.name);
        h.put("latitude", hotel == null ? area.lat : hotel.lat);
        h.put("longitude", hotel == null ? area.lon : hotel.lon);
        Map<String, Object> stop = new LinkedHashMap<>();
        stop.put("id", hotel == null ? 0 : hotel.id);
        stop.put("type", "hotel");
        stop.put("name", hotel == null ? "回到酒店" : hotel.name);
        stop.put("latitude", h.get("latitude"));
        stop.put("longitude", h.get("longitude"));
        stop.put("isAssign", hotel == null ? 0 : 1);
        stop.put("recomAreaId", area.id);
        stop.put("recomAreaName", area.name);
        stop.put("vendorId", hotel == null ? "" : hotel.vendorId);
        stop.put("hotelList", Collections.singletonList(h));
        return stop;
    }

    private static double[] position(Map<String, Object> stop) {
        return new double[]{(Double) stop.get("latitude"), (Double) stop.get("longitude")};
    }

    /** A leg: walking under 1 km (80 m a minute), else a taxi (500 m a minute plus 5). */
    private static Map<String, Object> leg(double[] from, double lat, double lon, int[] clock) {
        int metres = (int) Math.round(Store.distance(from[0], from[1], lat, lon) * 1.3);
        boolean walk = metres < 1000;
        int minutes = walk ? Math.max(1, metres / 80) : metres / 500 + 5;
        Map<String, Object> leg = new LinkedHashMap<>();
        leg.put("type", "smallTraffic");
        leg.put("name", walk ? "步行" : "打车");
        leg.put("stTypeCode", walk ? "8" : "1");
        leg.put("stTypeStr", walk ? "步行" : "打车");
        leg.put("distance", metres);
        leg.put("trafficDuration", minutes);
        leg.put("startTime", time(clock[0]));
        clock[0] += minutes;
        leg.put("endTime", time(clock[0]));
        return leg;
    }

    private static String time(int minutes) {
        return String.format("%02d:%02d", (minutes / 60) % 24, minutes % 60);
    }

    /** LineModel: for each region asked for, the recommended routes through it, paged by cursor. */
    private static Object routeList(Store store, Request r) throws ApiError {
        User user = store.userOrNull(r);
        int limit = r.integer("limit", 20);
        int cursor = Math.max(1, r.integer("cursor", 1));
        List<Object> routeList = new ArrayList<>();
        for (int regionId : PlaceHandlers.ids(r.str("regionIds"))) {
            Store.Region region = regionId == store.region.id ? store.region : null;
            for (Store.Region sub : store.subRegions) {
                region = sub.id == regionId ? sub : region;
            }
            if (region == null) {
                throw new ApiError(StubServer.NOT_FOUND, "没有这个地区 (no region " + regionId + ")");
            }
            List<Store.Route> routes = new ArrayList<>();
            for (Store.Route route : store.routes.values()) {
                boolean inside = false;
                for (Store.RouteDay d : route.days) {
                    for (int id : d.spots) {
                        inside |= store.places.get(id).regionIds.contains(regionId);
                    }
                }
                if (inside) {
                    routes.add(route);
                }
            }
            List<Object> rlist = new ArrayList<>();
            for (Store.Route route : Store.page(routes, (cursor - 1) * limit, limit)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", route.id);
                m.put("title", route.title);
                m.put("subTitle", route.subTitle);
                m.put("description", route.description);
                m.put("dayCount", route.days.size());
                m.put("img", route.img);
                m.put("coverImg", route.img);
                m.put("score", route.score);
                m.put("crowdIndex", route.crowdIndex);
                m.put("selectedRate", route.selectedRate);
                m.put("running", 1);
                m.put("regionId", regionId);
                m.put("isCollect", user != null && user.routes.contains(route.id) ? 1 : 0);
                List<Object> spots = new ArrayList<>();
                for (Store.RouteDay d : route.days) {
                    for (int id : d.spots) {
                        Map<String, Object> s = PlaceHandlers.spot(store, store.places.get(id), user);
                        s.put("recomTime", String.valueOf(store.places.get(id).recomTime / 60.0));
                        spots.add(PlaceHandlers.only(s, PlaceHandlers.LINE_KEYS));
                    }
                }
                m.put("ssList", spots);
                rlist.add(m);
            }
            Map<String, Object> city = new LinkedHashMap<>();
            city.put("id", region.cityId);
            city.put("name", region.name);
            city.put("isFirst", 1);
            city.put("trafficHubCityId", store.region.cityId);
            city.put("recomAreaId", area(store, region).id);
            city.put("latitude", (int) Math.round(region.lat));
            city.put("longitude", (int) Math.round(region.lon));
            Map<String, Object> reg = new LinkedHashMap<>();
            reg.put("id", region.id);
            reg.put("name", region.name);
            reg.put("defaultDay", region.defaultDay);
            reg.put("minTourDay", region.minTourDay);
            reg.put("citys", Collections.singletonList(city));
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("region", reg);
            entry.put("regionNum", 1);
            entry.put("regionId", region.id);
            entry.put("count", routes.size());
            entry.put("rlist", rlist);
            routeList.add(entry);
        }
        return Collections.singletonMap("routeList", routeList);
    }

    private static Store.Area area(Store store, Store.Region region) {
        Store.Area best = null;
        for (Store.Area a : store.areas.values()) {
            if (best == null || Store.distance(region.lat, region.lon, a.lat, a.lon)
                    < Store.distance(region.lat, region.lon, best.lat, best.lon)) {
                best = a;
            }
        }
        return best;
    }

    /** LineDetailModel of a recommended route (id): its days and their stops. */
    private static Object routeDetail(Store store, Request r) throws ApiError {
        Store.Route route = route(store, r.integer("id"));
        User user = store.userOrNull(r);
        List<Object> days = new ArrayList<>();
        for (Store.RouteDay d : route.days) {
            List<Object> spots = new ArrayList<>();
            for (int id : d.spots) {
                Place p = store.places.get(id);
                Map<String, Object> s = new LinkedHashMap<>();
                s.put("id", p.id);
                s.put("name", p.name);
                s.put("cityName", store.regionName(p));
                s.put("poiTypeStr", p.type);
                s.put("description", p.desc150);
                s.put("experienceTag", p.tags);
                s.put("recomTimeStr", Store.minutesStr(p.recomTime));
                s.put("top_img", p.img);
                s.put("latitude", p.lat);
                s.put("longitude", p.lon);
                List<Object> imgs = new ArrayList<>();
                for (Store.Photo photo : Store.page(p.photos, 0, 4)) {
                    imgs.add(Collections.singletonMap("img", photo.img));
                }
                s.put("imgList", imgs);
                spots.add(s);
            }
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("citys", d.citys);
            day.put("description", d.description);
            day.put("ssList", spots);
            days.add(day);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", route.id);
        m.put("title", route.title);
        m.put("subTitle", route.subTitle);
        m.put("img", route.img);
        m.put("dayCount", route.days.size());
        m.put("isCollect", user != null && user.routes.contains(route.id) ? 1 : 0);
        m.put("dayList", days);
        return Collections.singletonMap("route", m);
    }
}
