/*
 * Builds one shared Retrofit client for the travel API and exposes each ApiService endpoint as an
 * asynchronous method that takes a callback. getInstance lazily constructs the instance under a
 * class lock and runs create, which stores the ApiService proxy in service. Only after that does
 * it publish the instance, so the wrappers can dereference service. The constructor sets up OkHttp
 * with 60-second timeouts, connection retry, BaseInterceptor and, in debug builds, full body
 * logging, followed by a Gson converter. Each wrapper builds a Call from the proxy and hands it to
 * enqueue, so results arrive through the ResponseCallBack rather than as return values;
 * uploadImage assembles a multipart body first.
 */
package com.peltadex.wuyuan.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltadex.wuyuan.BuildConfig;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyNetwork {

    /**
     * volatile is what makes the double-checked locking in getInstance work: a thread that sees a
     * non-null instance also sees the fields that were set before it was assigned.
     */
    private static volatile MyNetwork instance = null;
    /**
     * Built once in the constructor and never replaced; create asks it for every proxy.
     */
    private Retrofit retrofit;
    /**
     * Static, and set inside getInstance's locked block with default settings. It is separate from
     * the null-serializing Gson that is given to the converter.
     */
    private static Gson gson;
    /**
     * Null until create runs. Every wrapper below calls methods on it, so a MyNetwork used before
     * create would throw NullPointerException.
     */
    private ApiService service;


    /**
     * Private, so instances come only from getInstance.
     */
    private MyNetwork() {
        // Calling newBuilder on a fresh client starts from OkHttp's defaults, which the next lines
        // then override.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Connect, read and write each get their own 60-second limit, so a slow call fails on
        // whichever phase stalls, not on a 60-second total.
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // Application interceptors run in the order they are added, so BaseInterceptor sees each
        // request before the logger does, and the logger records the request as BaseInterceptor
        // passes it on.
        builder.addInterceptor(new BaseInterceptor());

        // BODY level logs headers and full request and response bodies, including token fields,
        // and it is enabled only in debug builds.
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }

        OkHttpClient okHttpClient = builder.build();

        // The converter's Gson writes nulls out as JSON null instead of dropping the field, and
        // the same Gson parses responses into the BaseResponse models.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://api.travel.example")
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .serializeNulls().create()))
                .client(okHttpClient)
                .build();
    }

    /**
     * The first null check skips the lock once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each building an instance.
     */
    public static MyNetwork getInstance() {
        if (instance == null)
            synchronized (MyNetwork.class) {
                if (instance == null) {
                    // Built in a local variable so that instance never points to an object whose
                    // service is still null.
                    MyNetwork network = new MyNetwork();
                    network.create(ApiService.class);
                    gson = new Gson();
                    // Assigned last, after create and the Gson setup, so publishing the volatile
                    // field also publishes both.
                    instance = network;
                }
            }
        return instance;
    }

    /**
     * Returns the proxy stored by create, for callers that need a Call directly instead of a
     * wrapper.
     */
    public ApiService getService() {
        return this.service;
    }

    // Also stores the created proxy as this instance's ApiService.
    public <T> T create(Class<T> service) {
        // The cast succeeds only for ApiService; passing any other interface throws
        // ClassCastException here, before anything is returned.
        this.service = (ApiService) this.retrofit.create(service);
        // Returns a second proxy from a fresh retrofit.create call, not the one just stored; both
        // use the same Retrofit and client.
        return this.retrofit.create(service);
    }

    /**
     * Every wrapper follows this pattern: the proxy builds a new Call, and enqueue runs it on
     * OkHttp's dispatcher and reports the outcome to callBack, which therefore has to be a
     * Retrofit Callback. A new Call is needed per request because a Call can run only once.
     */
    public void veritySMS(HashMap<String, String> map, ResponseCallBack<BaseResponse<UserModel>> callBack) {
        Call<BaseResponse<UserModel>> call = this.service.smsVerity(map);
        call.enqueue(callBack);
    }

    public void changeNickName(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = this.service.changeNickname(map);
        call.enqueue(callBack);
    }

    public void getHomeModel(ResponseCallBack<BaseResponse<HomeModel>> callBack) {
        Call<BaseResponse<HomeModel>> call = this.service.getHomeModel();
        call.enqueue(callBack);
    }

    public void getSearchResult(HashMap<String, String> map, ResponseCallBack<BaseResponse<SearchResultModel>> callBack) {
        Call<BaseResponse<SearchResultModel>> call = this.service.getSearchResult(map);
        call.enqueue(callBack);
    }

    public void getRegionListModel(ResponseCallBack<BaseResponse<RegionListModel>> callBack) {
        Call<BaseResponse<RegionListModel>> call = this.service.getRegionListModel();
        call.enqueue(callBack);
    }

    /**
     * start and limit are forwarded unchanged as query values, and no bounds are checked here.
     */
    public void getRouteHomeModel(String appKey, String token, int start, int limit, ResponseCallBack<BaseResponse<PlanListModel>> callBack) {
        Call<BaseResponse<PlanListModel>> call = this.service.getRouteHomeModel(appKey, token, start, limit);
        call.enqueue(callBack);
    }

    public void getRouteHomeExampleModel(String appKey, int start, int limit, ResponseCallBack<BaseResponse<PlanListModel>> callBack) {
        Call<BaseResponse<PlanListModel>> call = this.service.getRouteHomeExampleModel(appKey, start, limit);
        call.enqueue(callBack);
    }

    public void deletePlan(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = this.service.deletePlan(map);
        call.enqueue(callBack);
    }

    public void savePlan(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = this.service.savePlan(map);
        call.enqueue(callBack);
    }

    public void getPlanDetail(int id, int ver, ResponseCallBack<BaseResponse<PlanDetailModel>> callBack) {
        Call<BaseResponse<PlanDetailModel>> call = this.service.getPlanDetail(id, ver);
        call.enqueue(callBack);
    }

    /**
     * The form map is sent exactly as given, and this method adds nothing to it, so any
     * credentials must already be inside.
     */
    public void login(HashMap<String, String> map, ResponseCallBack<BaseResponse<UserModel>> callBack) {
        Call<BaseResponse<UserModel>> call = this.service.login(map);
        call.enqueue(callBack);
    }

    public void getLineList(HashMap<String, String> map, ResponseCallBack<BaseResponse<LineModel>> callBack) {
        Call<BaseResponse<LineModel>> call = this.service.getLineList(map);
        call.enqueue(callBack);
    }

    public void getSpotList(HashMap<String, String> map, ResponseCallBack<BaseResponse<SpotModel>> callBack) {
        Call<BaseResponse<SpotModel>> call = this.service.getSpotList(map);
        call.enqueue(callBack);
    }

    public void getPoiList(HashMap<String, String> map, ResponseCallBack<BaseResponse<PoiModel>> callBack) {
        Call<BaseResponse<PoiModel>> call = this.service.getPoiList(map);
        call.enqueue(callBack);
    }

    public void logout(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = this.service.logout(map);
        call.enqueue(callBack);
    }

    public void getIsTopicCollect(int id, String token, ResponseCallBack<BaseResponse<IsTopicCollectModel>> callBack) {
        Call<BaseResponse<IsTopicCollectModel>> call = this.service.getIsTopicCollect(id, token);
        call.enqueue(callBack);
    }

    public void collectTopic(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = this.service.collectTopic(map);
        call.enqueue(callBack);
    }

    public void uncollectTopic(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = this.service.uncollectTopic(map);
        call.enqueue(callBack);
    }

    public void getScenicSpotDetail(int id, String beginDate, int dayCount, String token, ResponseCallBack<BaseResponse<ScenicSpotDetailModel>> callBack) {
        Call<BaseResponse<ScenicSpotDetailModel>> call = this.service.getScenicSpotDetail(id, beginDate, dayCount, token);
        call.enqueue(callBack);
    }

    public void getSubScenicSpotList(int id, String beginDate, int dayCount, ResponseCallBack<BaseResponse<SubScenicSpotListModel>> callBack) {
        Call<BaseResponse<SubScenicSpotListModel>> call = this.service.getSubScenicSpotList(id, beginDate, dayCount);
        call.enqueue(callBack);
    }

    /**
     * The coordinates are forwarded unchanged, so any rounding or range check has to happen before
     * this call.
     */
    public void getNearbyScenicSpotList(double lat, double lon, String entry, int ssId, ResponseCallBack<BaseResponse<NearbyScenicSpotListModel>> callBack) {
        Call<BaseResponse<NearbyScenicSpotListModel>> call = this.service.getNearbyScenicSpotList(lat, lon, entry, ssId);
        call.enqueue(callBack);
    }

    public void collectScenicSpot(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = this.service.collectScenicSpot(map);
        call.enqueue(callBack);
    }

    public void uncollectScenicSpot(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = this.service.uncollectScenicSpot(map);
        call.enqueue(callBack);
    }

    public void getPOIDetail(int poiId, String type, String beginDate, int dayCount, String token, ResponseCallBack<BaseResponse<POIDetailModel>> callBack) {
        Call<BaseResponse<POIDetailModel>> call = service.getPOIDetail(poiId, type, beginDate, dayCount, token);
        call.enqueue(callBack);
    }

    /**
     * Builds a multipart/form-data body with three text parts, followed by one file part per
     * image. The text parts are dataId, taken from poiId, then score and token.
     */
    public void uploadImage(List<LocalMedia> imgs, String poiId, String score, String token, ResponseCallBack<BaseResponse<UploadImageModel>> callBack) {
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBody.addFormDataPart("dataId", poiId);
        multipartBody.addFormDataPart("score", score);
        multipartBody.addFormDataPart("token", token);
        // A null or empty list still sends the request, carrying only the three text parts.
        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                // The compressed copy is uploaded, not the original. A null compress path makes
                // the File constructor throw NullPointerException.
                File file = new File(imgs.get(i).getCompressPath());
                // Parts are named by position, so two images give image0 and image1, each carrying
                // its file's name. The file is read when the body is written, so it must still
                // exist until the upload runs.
                multipartBody.addFormDataPart("image" + i, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }

        RequestBody requestBody = multipartBody.build();
        // The body already carries its multipart content type and boundary, and the proxy passes
        // them through unchanged.
        Call<BaseResponse<UploadImageModel>> call = service.uploadImage(requestBody);
        call.enqueue(callBack);
    }

    public void getRouteDetail(HashMap<String, String> map, ResponseCallBack<BaseResponse<LineDetailModel>> callBack) {
        Call<BaseResponse<LineDetailModel>> call = service.getRouteDetail(map);
        call.enqueue(callBack);
    }

    /**
     * Sends its map as GET query parameters, following the endpoint declaration, not as a form
     * body.
     */
    public void collectRoute(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = service.collectRoute(map);
        call.enqueue(callBack);
    }

    public void uncollectRoute(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = service.uncollectRoute(map);
        call.enqueue(callBack);
    }

    public void submitFeedback(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = service.submitFeedback(map);
        call.enqueue(callBack);
    }

    public void modifyNickname(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = service.modifyNickName(map);
        call.enqueue(callBack);
    }

    public void modifySignature(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = service.modifySignature(map);
        call.enqueue(callBack);
    }

    public void getQiuNiuInfo(HashMap<String, String> map, ResponseCallBack<BaseResponse<QiuNiuModel>> callBack) {
        Call<BaseResponse<QiuNiuModel>> call = service.getQiuNiuInfo(map);
        call.enqueue(callBack);
    }

    public void makeRoute(HashMap<String, String> map, ResponseCallBack<BaseResponse<PlanDetailModel>> callBack) {
        Call<BaseResponse<PlanDetailModel>> call = service.makeRoute(map);
        call.enqueue(callBack);
    }

    /**
     * The wrapper's name differs from the endpoint's: it calls makeSmartRoute.
     */
    public void makeSmartPlan(HashMap<String, String> map, ResponseCallBack<BaseResponse<PlanDetailModel>> callBack) {
        Call<BaseResponse<PlanDetailModel>> call = service.makeSmartRoute(map);
        call.enqueue(callBack);
    }

    public void getDiscoverList(ResponseCallBack<BaseResponse<DiscoverModel>> callBack) {
        Call<BaseResponse<DiscoverModel>> call = service.getDiscoverList();
        call.enqueue(callBack);
    }

    public void getMessageList(HashMap<String, String> map, ResponseCallBack<BaseResponse<MessageModel>> callBack) {
        Call<BaseResponse<MessageModel>> call = service.getMessageList(map);
        call.enqueue(callBack);
    }

    /**
     * Calls updateMessage, which also sends its map as GET query parameters.
     */
    public void updateMessageStatus(HashMap<String, String> map, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = service.updateMessage(map);
        call.enqueue(callBack);
    }

    public void getMessageCount(HashMap<String, String> map, ResponseCallBack<BaseResponse<MessageCountModel>> callBack) {
        Call<BaseResponse<MessageCountModel>> call = service.getMessageCount(map);
        call.enqueue(callBack);
    }

    /**
     * Wraps getLineCollectList; the spot and theme wrappers that follow do the same for their own
     * lists.
     */
    public void getLineCollect(HashMap<String, String> map, ResponseCallBack<BaseResponse<LineCollectModel>> callBack) {
        Call<BaseResponse<LineCollectModel>> call = service.getLineCollectList(map);
        call.enqueue(callBack);
    }

    public void getSpotCollect(HashMap<String, String> map, ResponseCallBack<BaseResponse<SpotCollectModel>> callBack) {
        Call<BaseResponse<SpotCollectModel>> call = service.getSpotCollectList(map);
        call.enqueue(callBack);
    }

    public void getThemeCollect(HashMap<String, String> map, ResponseCallBack<BaseResponse<ThemeCollectModel>> callBack) {
        Call<BaseResponse<ThemeCollectModel>> call = service.getThemeCollectList(map);
        call.enqueue(callBack);
    }

    /**
     * The response is parsed as PlanDetailModel, the same type makeRoute and makeSmartPlan return.
     */
    public void changeHotel(HashMap<String, String> map, ResponseCallBack<BaseResponse<PlanDetailModel>> callBack) {
        Call<BaseResponse<PlanDetailModel>> call = service.changeHotel(map);
        call.enqueue(callBack);
    }
}
