/*
 * Declares the Retrofit endpoints for the hotel, traveler and comment services, each returning a
 * Call that wraps a BaseResponse. Calls with a payload give it as the type parameter, while calls
 * with no payload use the raw BaseResponse type. Paths come from UrlManage and resolve against the
 * base URL of the Retrofit instance that creates the proxy.
 */
package com.peltadex.wuyuan.network;

import com.peltadex.wuyuan.detail.model.CommentListModel;
import com.peltadex.wuyuan.hotel.model.HotelDetailModel;
import com.peltadex.wuyuan.hotel.model.HotelModel;
import com.peltadex.wuyuan.traveler.model.TravelerModel;

import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ObsApiService {

    /**
     * The body is sent unchanged, so the caller must build the whole multipart request, including
     * its boundary and content type.
     */
    @POST(UrlManage.UPLOAD_COMMENT)
    Call<BaseResponse> uploadComment(@Body RequestBody multipartBody);

    /**
     * FieldMap is accepted only together with FormUrlEncoded; the map entries become the
     * URL-encoded request body.
     */
    @FormUrlEncoded
    @POST(UrlManage.COMMENT_LIST)
    Call<BaseResponse<CommentListModel>> getCommentList(@FieldMap HashMap<String, String> params);

    /**
     * Although this is a POST, the parameters go into the URL query string, not the body.
     */
    @POST(UrlManage.DELETE_COMMENT)
    Call<BaseResponse> deleteComment(@QueryMap HashMap<String, String> params);

    @GET(UrlManage.HOTEL_LIST_WITH_FILTER)
    Call<BaseResponse<HotelModel>> getHotelList(@QueryMap HashMap<String, String> params);

    @GET(UrlManage.HOTEL_DETAIL)
    Call<BaseResponse<HotelDetailModel>> getHotelDetail(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST(UrlManage.ADD_TRAVELER)
    Call<BaseResponse> addTraveler(@FieldMap HashMap<String, String> params);

    @GET(UrlManage.TRAVELER_LIST)
    Call<BaseResponse<TravelerModel>> getTraveler(@QueryMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST(UrlManage.DEL_TRAVELER)
    Call<BaseResponse> delTraveler(@FieldMap HashMap<String, String> params);
}
