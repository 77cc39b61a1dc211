/*
 * Holds one process-wide Retrofit client for the hotel, traveler and comment service, with one
 * method per endpoint that builds a Call and enqueues it. getInstance builds the client, creates
 * the ObsApiService proxy into the service field, and only then publishes the instance, so every
 * wrapper can use service without a null check. Each wrapper returns at once. Results arrive later
 * through the supplied ResponseCallBack, which sorts them into success, server failure or network
 * error.
 */
package com.peltadex.wuyuan.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.luck.picture.lib.entity.LocalMedia;
import com.peltadex.wuyuan.BuildConfig;
import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.hotel.model.HotelDetailModel;
import com.peltadex.wuyuan.hotel.model.HotelModel;
import com.peltadex.wuyuan.traveler.model.TravelerModel;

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

public class ObsNetwork {

    /**
     * Volatile so that a thread which sees a non-null instance also sees the fields that were set
     * before it was published in getInstance.
     */
    private static volatile ObsNetwork instance = null;
    private Retrofit retrofit;
    private ObsApiService service;
    private static Gson gson;

    private ObsNetwork() {
        OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder builder = okHttpClient.newBuilder();
        // Connect, read and write may each take up to 30 seconds. With connection retry on, a
        // failed route can be retried before onFailure is reached.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        // Interceptors run in the order they are added, so the debug logger sees each request
        // after BaseInterceptor has changed it.
        builder.addInterceptor(new BaseInterceptor());
        if (BuildConfig.DEBUG) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
        okHttpClient = builder.build();
        retrofit =
                new Retrofit.Builder()
                        .baseUrl(UrlManage.BASE_OBS_URL)
                        .addConverterFactory(
                                GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                        .client(okHttpClient)
                        .build();
    }

    public static ObsNetwork getInstance() {
        // Double-checked locking: the outer test skips the lock once the client exists, and the
        // inner test stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (ObsNetwork.class) {
                if (instance == null) {
                    ObsNetwork network = new ObsNetwork();
                    // The proxy is created before instance is assigned; assigning first would let
                    // another thread call a wrapper while service is still null.
                    network.create(ObsApiService.class);
                    gson = new Gson();
                    instance = network;
                }
            }
        }
        return instance;
    }

    public ObsApiService getService() {
        return service;
    }

    /**
     * Because of the cast, the argument must be ObsApiService or a subtype of it. The returned
     * object is a second proxy, separate from the one kept in the service field.
     */
    public <T> T create(Class<T> service) {
        this.service = (ObsApiService) retrofit.create(service);
        return retrofit.create(service);
    }

    public void getCommentList(HashMap<String, String> params, ResponseCallBack<BaseResponse<CommentListModel>> callBack) {
        Call<BaseResponse<CommentListModel>> call = service.getCommentList(params);
        call.enqueue(callBack);
    }

    public void deleteComment(HashMap<String, String> params, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = service.deleteComment(params);
        call.enqueue(callBack);
    }

    /**
     * Builds a form-multipart body from six text parts followed by one file part per image. For
     * example, two images add parts image0 and image1, each named after its compressed file and
     * typed application/octet-stream.
     */
    public void uploadComment(List<LocalMedia> imgs, String itemId, String itemName, String itemType, String comment, String score, String token, ResponseCallBack<BaseResponse> callBack) {
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        multipartBody.addFormDataPart("itemId", itemId);
        multipartBody.addFormDataPart("itemName", itemName);
        multipartBody.addFormDataPart("itemType", itemType);
        multipartBody.addFormDataPart("comment", comment);
        multipartBody.addFormDataPart("score", score);
        multipartBody.addFormDataPart("token", token);

        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                // Uses the compressed path, so each LocalMedia is expected to carry one. OkHttp
                // reads the file contents when the body is written, not at this point.
                File file = new File(imgs.get(i).getCompressPath());
                multipartBody.addFormDataPart(
                        "image" + i,
                        file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
        }
        RequestBody requestBody = multipartBody.build();

        Call<BaseResponse> call = service.uploadComment(requestBody);
        call.enqueue(callBack);
    }

    public void getHotelList(HashMap<String, String> params, ResponseCallBack<BaseResponse<HotelModel>> callBack) {
        Call<BaseResponse<HotelModel>> call = service.getHotelList(params);
        call.enqueue(callBack);
    }

    public void getHotelDetail(HashMap<String, String> params, ResponseCallBack<BaseResponse<HotelDetailModel>> callBack) {
        Call<BaseResponse<HotelDetailModel>> call = service.getHotelDetail(params);
        call.enqueue(callBack);
    }

    public void modifyTraveler(HashMap<String, String> params, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = service.addTraveler(params);
        call.enqueue(callBack);
    }

    public void getTravelerList(HashMap<String, String> params, ResponseCallBack<BaseResponse<TravelerModel>> callBack) {
        Call<BaseResponse<TravelerModel>> call = service.getTraveler(params);
        call.enqueue(callBack);
    }

    public void delTraveler(HashMap<String, String> params, ResponseCallBack<BaseResponse> callBack) {
        Call<BaseResponse> call = service.delTraveler(params);
        call.enqueue(callBack);
    }
}
