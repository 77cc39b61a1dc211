/*
 * Collects server addresses and endpoint paths as string constants, so request declarations can
 * use them inside annotations, which accept only compile-time constants.
 */
package com.peltadex.wuyuan.network;

public class UrlManage {
    public static final String BASE_URL = "https://api.travelapp.example";
    /**
     * Ends with a slash, which Retrofit requires of a base URL. The relative paths below have no
     * leading slash, so they are appended after this URL's path.
     */
    public static final String BASE_OBS_URL = "https://obs.travelapp.example/";
    /**
     * Ends with an open id parameter, so a caller appends an id value to form the page address.
     */
    public static final String H5_BASE_URL = "https://m.travelapp.example/biz/topic/prevTopicByDb.do?id=";
    public static final String CONTRACT_URL = "https://api.travelapp.example/privacy/index.html";

    /**
     * Relative paths with no leading slash, resolved against the base URL of whichever Retrofit
     * instance uses them. ObsApiService takes the comment publish, list and remove paths from this
     * block, so those three resolve against BASE_OBS_URL.
     */
    public static final String HOME = "chart/wuyuan";
    public static final String SEARCH = "chart/search/3315";

    public static final String ROUTE_HOME_EXAMPLE = "chart/plan/examples";
    public static final String ROUTE_DETAIL = "route";
    public static final String MAKE_ROUTE = "plan/gene";
    public static final String MAKE_SMART_ROUTE = "plan/geneby";
    public static final String CHANGE_HOTEL = "plan/changeHotel";
    public static final String SAVE_PLAN = "plan/save";
    public static final String PLAN_DETAIL = "plan";
    public static final String COLLECT_TOPIC = "topic/collect/add";
    public static final String UNCOLLECT_TOPIC = "topic/collect/cancel";
    public static final String DISCOVER_LIST = "chart/wuyuan/promotion_explores";
    public static final String ROUTE_HOME = "chart/plans";
    public static final String POI_LIST = "poi/list";
    public static final String SUB_SCENIC_SPOT_LIST = "scenic_spots/related";
    public static final String LINE_COLLECT_LIST = "user/collect/route";
    public static final String THEME_COLLECT_LIST = "user/collect/topic";
    public static final String SPOT_COLLECT_LIST = "user/collect/ss";
    public static final String IS_TOPIC_COLLECT = "topic/isTopicByCol";
    public static final String COLLECT_SCENIC_SPOT = "scenic_spots/collect/add";
    public static final String UNCOLLECT_SCENIC_SPOT = "scenic_spots/collect/cancel";
    public static final String REGION_LIST_URL = "city/3315/region";
    public static final String NEARBY_SCENIC_SPOT_LIST = "scenic_spots/listNearbyss";
    public static final String SCENIC_SPOT_DETAIL = "scenic_spots/guide";
    public static final String UPLOAD_IMAGE = "chart/gallery/new";
    public static final String GET_QIUNIU_UPLOADINFO = "user/photo/uptoken";
    /**
     * Published through a multipart body built in ObsNetwork.uploadComment, not through form
     * fields.
     */
    public static final String UPLOAD_COMMENT = "comment/publish";
    public static final String COMMENT_LIST = "comment/list";
    public static final String LOGIN = "login";
    public static final String LOGOUT = "logout";
    public static final String SMS_VERITY = "sms/verify";
    public static final String USER_CHANGE_NICKNAME = "user/nickname/modify";
    public static final String ROUTE_COLLECT_ADD = "route/collect/add";
    public static final String ROUTE_COLLECT_CANCEL = "route/collect/cancel";
    public static final String MODIFY_NICKNAME = "user/nickname/modify";
    public static final String MODIFY_SIGNATURE = "user/personsign/modify";
    public static final String FEEDBACK = "user/feedback/add";
    public static final String MESSAGE_UPDATE = "system/updateUserMessage";
    public static final String POI_DETAIL = "poi/detail";
    public static final String DELETE_COMMENT = "comment/remove";
    public static final String MESSAGE_COUNT = "system/countByMessage";
    public static final String MESSAGE_LIST = "system/listMessage";
    public static final String DELETE_ROUTE = "plan/delPlan";
    public static final String SPOT_LIST = "plan/listSSBrowse";
    public static final String ROUTE_LINE_LIST = "plan/listRoute";

    /**
     * Every path in this block starts with obs/ and is requested by ObsApiService, so each
     * resolves under BASE_OBS_URL. For example, HOTEL_DETAIL becomes that base followed by
     * obs/hotel/detail.
     */
    public static final String HOTEL_LIST_WITH_FILTER = "obs/hotel/filter";
    public static final String HOTEL_DETAIL = "obs/hotel/detail";
    /**
     * ObsNetwork.modifyTraveler also posts to this path, so adding and modifying a traveler share
     * one endpoint.
     */
    public static final String ADD_TRAVELER = "obs/flight/link/add";
    public static final String TRAVELER_LIST = "obs/flight/link/list";
    public static final String DEL_TRAVELER = "obs/flight/link/del";
}
