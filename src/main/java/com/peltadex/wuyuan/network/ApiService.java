/*
 * Declares the HTTP endpoints of the travel back end as a Retrofit interface, from which Retrofit
 * generates a proxy whose methods each return an unstarted Call. Every result is a BaseResponse,
 * typed with the model its data is parsed into, or left raw where only the outcome is read. POST
 * methods send form-encoded fields from a HashMap, while GET methods send named @Query values or a
 * whole @QueryMap. Paths come from UrlManage constants and resolve against the base URL that
 * MyNetwork gives Retrofit; MyNetwork creates this proxy once and wraps each method in an enqueue
 * call.
 */
package com.peltadex.wuyuan.network;

import com.peltadex.wuyuan.collect.model.LineCollectModel;
import com.peltadex.wuyuan.collect.model.SpotCollectModel;
import com.peltadex.wuyuan.collect.model.ThemeCollectModel;
import com.peltadex.wuyuan.detail.model.IsTopicCollectModel;
import com.peltadex.wuyuan.detail.model.NearbyScenicSpotListModel;
import com.peltadex.wuyuan.detail.model.POIDetailModel;
import com.peltadex.wuyuan.detail.model.ScenicSpotDetailModel;
import com.peltadex.wuyuan.detail.model.SubScenicSpotListModel;
import com.peltadex.wuyuan.discover.model.DiscoverModel;
import com.peltadex.wuyuan.gallery.model.UploadImageModel;
import com.peltadex.wuyuan.home.model.HomeModel;
import com.peltadex.wuyuan.home.model.SearchResultModel;
import com.peltadex.wuyuan.login.model.UserModel;
import com.peltadex.wuyuan.message.model.MessageCountModel;
import com.peltadex.wuyuan.message.model.MessageModel;
import com.peltadex.wuyuan.mine.model.QiuNiuModel;
import com.peltadex.wuyuan.route.model.LineDetailModel;
import com.peltadex.wuyuan.route.model.LineModel;
import com.peltadex.wuyuan.route.model.PlanDetailModel;
import com.peltadex.wuyuan.route.model.PlanListModel;
import com.peltadex.wuyuan.route.model.PoiModel;
import com.peltadex.wuyuan.route.model.RegionListModel;
import com.peltadex.wuyuan.route.model.SpotModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Each method only builds a Call; nothing goes over the network until the caller runs execute or
 * enqueue, and one Call can be run only once.
 */
public interface ApiService {
    @FormUrlEncoded
    @POST(UrlManage.SMS_VERITY)
    Call<BaseResponse<UserModel>> smsVerity(@FieldMap HashMap<String, String> map);

    /**
     * The raw BaseResponse gives the converter no data type, so callers can read only the
     * wrapper's own fields.
     */
    @FormUrlEncoded
    @POST(UrlManage.USER_CHANGE_NICKNAME)
    Call<BaseResponse> changeNickname(@FieldMap HashMap<String, String> map);

    @GET(UrlManage.HOME)
    Call<BaseResponse<HomeModel>> getHomeModel();

    @FormUrlEncoded
    @POST(UrlManage.SEARCH)
    Call<BaseResponse<SearchResultModel>> getSearchResult(@FieldMap HashMap<String, String> map);

    @GET(UrlManage.REGION_LIST_URL)
    Call<BaseResponse<RegionListModel>> getRegionListModel();

    @GET(UrlManage.ROUTE_HOME)
    Call<BaseResponse<PlanListModel>> getRouteHomeModel(
            @Query("appKey") String appKey, @Query("token") String token,
            @Query("start") int start, @Query("limit") int limit);

    /**
     * Takes the same paging parameters as getRouteHomeModel, but no token is sent.
     */
    @GET(UrlManage.ROUTE_HOME_EXAMPLE)
    Call<BaseResponse<PlanListModel>> getRouteHomeExampleModel(
            @Query("appKey") String appKey,
            @Query("start") int start, @Query("limit") int limit);

    @FormUrlEncoded
    @POST(UrlManage.DELETE_ROUTE)
    Call<BaseResponse> deletePlan(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.SAVE_PLAN)
    Call<BaseResponse> savePlan(@FieldMap HashMap<String, String> map);

    @GET(UrlManage.PLAN_DETAIL)
    Call<BaseResponse<PlanDetailModel>> getPlanDetail(@Query("id") int id, @Query("ver") int ver);

    @FormUrlEncoded
    @POST(UrlManage.CHANGE_HOTEL)
    Call<BaseResponse<PlanDetailModel>> changeHotel(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.LOGIN)
    Call<BaseResponse<UserModel>> login(@FieldMap HashMap<String, String> map);

    @GET(UrlManage.ROUTE_LINE_LIST)
    Call<BaseResponse<LineModel>> getLineList(@QueryMap HashMap<String, String> map);

    @GET(UrlManage.SPOT_LIST)
    Call<BaseResponse<SpotModel>> getSpotList(@QueryMap HashMap<String, String> map);

    @GET(UrlManage.POI_LIST)
    Call<BaseResponse<PoiModel>> getPoiList(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.LOGOUT)
    Call<BaseResponse> logout(@FieldMap HashMap<String, String> map);

    @GET(UrlManage.IS_TOPIC_COLLECT)
    Call<BaseResponse<IsTopicCollectModel>> getIsTopicCollect(
            @Query("id") int id, @Query("token") String token);

    @FormUrlEncoded
    @POST(UrlManage.COLLECT_TOPIC)
    Call<BaseResponse> collectTopic(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.UNCOLLECT_TOPIC)
    Call<BaseResponse> uncollectTopic(@FieldMap HashMap<String, String> map);

    /**
     * beginDate is passed through as text, so the caller sets its format; id and dayCount are sent
     * as decimal numbers.
     */
    @GET(UrlManage.SCENIC_SPOT_DETAIL)
    Call<BaseResponse<ScenicSpotDetailModel>> getScenicSpotDetail(
            @Query("id") int id,
            @Query("beginDate") String beginDate,
            @Query("dayCount") int dayCount,
            @Query("token") String token);

    @GET(UrlManage.SUB_SCENIC_SPOT_LIST)
    Call<BaseResponse<SubScenicSpotListModel>> getSubScenicSpotList(
            @Query("id") int id,
            @Query("beginDate") String beginDate,
            @Query("dayCount") int dayCount);

    /**
     * Retrofit turns the doubles into text through their string form, so a lat of 29.25 is sent as
     * "29.25", and ssId is sent as a decimal.
     */
    @GET(UrlManage.NEARBY_SCENIC_SPOT_LIST)
    Call<BaseResponse<NearbyScenicSpotListModel>> getNearbyScenicSpotList(
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("entry") String entry,
            @Query("ssId") int ssId);

    @FormUrlEncoded
    @POST(UrlManage.COLLECT_SCENIC_SPOT)
    Call<BaseResponse> collectScenicSpot(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.UNCOLLECT_SCENIC_SPOT)
    Call<BaseResponse> uncollectScenicSpot(@FieldMap HashMap<String, String> map);

    /**
     * Carries no form or multipart annotation, so the prebuilt RequestBody is sent as is, and its
     * own content type becomes the request's. When the body comes from MyNetwork.uploadImage, that
     * type is multipart form data.
     */
    @POST(UrlManage.UPLOAD_IMAGE)
    Call<BaseResponse<UploadImageModel>> uploadImage(@Body RequestBody file);

    /**
     * All five values go into the query string; a null type, beginDate or token is left out of the
     * URL.
     */
    @GET(UrlManage.POI_DETAIL)
    Call<BaseResponse<POIDetailModel>> getPOIDetail(
            @Query("poiId") int poiId,
            @Query("type") String type,
            @Query("beginDate") String beginDate,
            @Query("dayCount") int dayCount,
            @Query("token") String token);

    @GET(UrlManage.ROUTE_DETAIL)
    Call<BaseResponse<LineDetailModel>> getRouteDetail(@QueryMap HashMap<String, String> map);

    /**
     * Route collection and cancellation use GET with a query map, unlike topic and scenic-spot
     * collection, which POST form fields.
     */
    @GET(UrlManage.ROUTE_COLLECT_ADD)
    Call<BaseResponse> collectRoute(@QueryMap HashMap<String, String> map);

    @GET(UrlManage.ROUTE_COLLECT_CANCEL)
    Call<BaseResponse> uncollectRoute(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.FEEDBACK)
    Call<BaseResponse> submitFeedback(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.MODIFY_NICKNAME)
    Call<BaseResponse> modifyNickName(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.MODIFY_SIGNATURE)
    Call<BaseResponse> modifySignature(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.GET_QIUNIU_UPLOADINFO)
    Call<BaseResponse<QiuNiuModel>> getQiuNiuInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("plan/geneby")
    Call<BaseResponse<PlanDetailModel>> makeRoute(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST(UrlManage.MAKE_SMART_ROUTE)
    Call<BaseResponse<PlanDetailModel>> makeSmartRoute(@FieldMap HashMap<String, String> map);

    @GET(UrlManage.DISCOVER_LIST)
    Call<BaseResponse<DiscoverModel>> getDiscoverList();

    @GET(UrlManage.MESSAGE_LIST)
    Call<BaseResponse<MessageModel>> getMessageList(@QueryMap HashMap<String, String> map);

    /**
     * Message status changes go out as a GET with query parameters, not as a form POST.
     */
    @GET(UrlManage.MESSAGE_UPDATE)
    Call<BaseResponse> updateMessage(@QueryMap HashMap<String, String> map);

    @GET(UrlManage.MESSAGE_COUNT)
    Call<BaseResponse<MessageCountModel>> getMessageCount(@QueryMap HashMap<String, String> map);

    /**
     * The three collection lists share one shape: a query map goes in and a list model comes out.
     * Any paging or filter keys must already be in the map.
     */
    @GET(UrlManage.LINE_COLLECT_LIST)
    Call<BaseResponse<LineCollectModel>> getLineCollectList(@QueryMap HashMap<String, String> map);

    @GET(UrlManage.SPOT_COLLECT_LIST)
    Call<BaseResponse<SpotCollectModel>> getSpotCollectList(@QueryMap HashMap<String, String> map);

    @GET(UrlManage.THEME_COLLECT_LIST)
    Call<BaseResponse<ThemeCollectModel>> getThemeCollectList(@QueryMap HashMap<String, String> map);
}
