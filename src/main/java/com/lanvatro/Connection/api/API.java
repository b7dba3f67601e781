/*
 * Retrofit interface with three POST endpoints, each returning a Call that sends nothing until
 * executed or enqueued; paths are relative to the builder's base URL.
 */
package com.lanvatro.Connection.api;

import com.lanvatro.Models.LiveStreams;
import com.lanvatro.Models.StartStream;
import com.lanvatro.Models.StreamBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface API {


    @FormUrlEncoded
    @POST("liveStream/create")
    Call<StreamBean> createLiveStream(@Field("title") String stream_title);


    @POST("liveStream/retrive")
    Call<LiveStreams> getLiveStreams();


    @FormUrlEncoded
    @POST("liveStream/perform_action")
    Call<StartStream> startLiveStream(@Field("id") String stream_id);


}
