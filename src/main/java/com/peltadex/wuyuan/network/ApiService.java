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

public interface ApiService {
    @FormUrlEncoded
    @POST("sms/verify")
    Call<BaseResponse<UserModel>> smsVerity(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("user/nickname/modify")
    Call<BaseResponse> changeNickname(@FieldMap HashMap<String, String> map);

    @GET("chart/wuyuan")
    Call<BaseResponse<HomeModel>> getHomeModel();

    @FormUrlEncoded
    @POST("chart/search/3315")
    Call<BaseResponse<SearchResultModel>> getSearchResult(@FieldMap HashMap<String, String> map);

    @GET("city/3315/region")
    Call<BaseResponse<RegionListModel>> getRegionListModel();

    @GET("chart/plans")
    Call<BaseResponse<PlanListModel>> getRouteHomeModel(
            @Query("appKey") String appKey, @Query("token") String token,
            @Query("start") int start, @Query("limit") int limit);

    @GET("chart/plan/examples")
    Call<BaseResponse<PlanListModel>> getRouteHomeExampleModel(
            @Query("appKey") String appKey,
            @Query("start") int start, @Query("limit") int limit);

    @FormUrlEncoded
    @POST("plan/delPlan")
    Call<BaseResponse> deletePlan(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("plan/save")
    Call<BaseResponse> savePlan(@FieldMap HashMap<String, String> map);

    @GET("plan")
    Call<BaseResponse<PlanDetailModel>> getPlanDetail(@Query("id") int id, @Query("ver") int ver);

    @FormUrlEncoded
    @POST("plan/changeHotel")
    Call<BaseResponse<PlanDetailModel>> changeHotel(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("login")
    Call<BaseResponse<UserModel>> login(@FieldMap HashMap<String, String> map);

    @GET("plan/listRoute")
    Call<BaseResponse<LineModel>> getLineList(@QueryMap HashMap<String, String> map);

    @GET("plan/listSSBrowse")
    Call<BaseResponse<SpotModel>> getSpotList(@QueryMap HashMap<String, String> map);

    @GET("poi/list")
    Call<BaseResponse<PoiModel>> getPoiList(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("logout")
    Call<BaseResponse> logout(@FieldMap HashMap<String, String> map);

    @GET("topic/isTopicByCol")
    Call<BaseResponse<IsTopicCollectModel>> getIsTopicCollect(
            @Query("id") int id, @Query("token") String token);

    @FormUrlEncoded
    @POST("topic/collect/add")
    Call<BaseResponse> collectTopic(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("topic/collect/cancel")
    Call<BaseResponse> uncollectTopic(@FieldMap HashMap<String, String> map);

    @GET("scenic_spots/guide")
    Call<BaseResponse<ScenicSpotDetailModel>> getScenicSpotDetail(
            @Query("id") int id,
            @Query("beginDate") String beginDate,
            @Query("dayCount") int dayCount,
            @Query("token") String token);

    @GET("scenic_spots/related")
    Call<BaseResponse<SubScenicSpotListModel>> getSubScenicSpotList(
            @Query("id") int id,
            @Query("beginDate") String beginDate,
            @Query("dayCount") int dayCount);

    @GET("scenic_spots/listNearbyss")
    Call<BaseResponse<NearbyScenicSpotListModel>> getNearbyScenicSpotList(
            @Query("lat") double lat,
            @Query("lon") double lon,
            @Query("entry") String entry,
            @Query("ssId") int ssId);

    @FormUrlEncoded
    @POST("scenic_spots/collect/add")
    Call<BaseResponse> collectScenicSpot(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("scenic_spots/collect/cancel")
    Call<BaseResponse> uncollectScenicSpot(@FieldMap HashMap<String, String> map);

    @POST("chart/gallery/new")
    Call<BaseResponse<UploadImageModel>> uploadImage(@Body RequestBody file);

    @GET("poi/detail")
    Call<BaseResponse<POIDetailModel>> getPOIDetail(
            @Query("poiId") int poiId,
            @Query("type") String type,
            @Query("beginDate") String beginDate,
            @Query("dayCount") int dayCount,
            @Query("token") String token);

    @GET("route")
    Call<BaseResponse<LineDetailModel>> getRouteDetail(@QueryMap HashMap<String, String> map);

    @GET("route/collect/add")
    Call<BaseResponse> collectRoute(@QueryMap HashMap<String, String> map);

    @GET("route/collect/cancel")
    Call<BaseResponse> uncollectRoute(@QueryMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("user/feedback/add")
    Call<BaseResponse> submitFeedback(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("user/nickname/modify")
    Call<BaseResponse> modifyNickName(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("user/personsign/modify")
    Call<BaseResponse> modifySignature(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("user/photo/uptoken")
    Call<BaseResponse<QiuNiuModel>> getQiuNiuInfo(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("plan/geneby")
    Call<BaseResponse<PlanDetailModel>> makeRoute(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("plan/geneby")
    Call<BaseResponse<PlanDetailModel>> makeSmartRoute(@FieldMap HashMap<String, String> map);

    @GET("chart/wuyuan/promotion_explores")
    Call<BaseResponse<DiscoverModel>> getDiscoverList();

    @GET("system/listMessage")
    Call<BaseResponse<MessageModel>> getMessageList(@QueryMap HashMap<String, String> map);

    @GET("system/updateUserMessage")
    Call<BaseResponse> updateMessage(@QueryMap HashMap<String, String> map);

    @GET("system/countByMessage")
    Call<BaseResponse<MessageCountModel>> getMessageCount(@QueryMap HashMap<String, String> map);

    @GET("user/collect/route")
    Call<BaseResponse<LineCollectModel>> getLineCollectList(@QueryMap HashMap<String, String> map);

    @GET("user/collect/ss")
    Call<BaseResponse<SpotCollectModel>> getSpotCollectList(@QueryMap HashMap<String, String> map);

    @GET("user/collect/topic")
    Call<BaseResponse<ThemeCollectModel>> getThemeCollectList(@QueryMap HashMap<String, String> map);
}
