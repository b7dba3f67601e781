package com.lanvatro.fragments;

import com.google.gson.Gson;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.UserData;

import java.util.HashMap;
import java.util.Map;

/** Puts streams on the replacement server as the broadcasting screens do. */
class ServerStreams {
    static int count;

    /** A live stream of the user's under the creator's name, in the category, open to the invitees (comma list) or to all. */
    static IrisStream create(UserData user, String creator, String title, String catId, String invitees) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user.getUser_id());
        params.put("remember_token", user.getRemember_token());
        params.put("title", title);
        params.put("cat_id", catId);
        params.put("invitees", invitees);
        params.put("live_stream_id", "b" + System.nanoTime() + ++count);
        params.put("user_name", creator);
        String body = ApiCallBack.createLiveStreams(params).execute().body().string();
        return new Gson().fromJson(new Gson().fromJson(body, BaseData.class).data, IrisStream.class);
    }

    /** Marks the stream as the user's favourite, as the player does. */
    static void favourite(UserData user, IrisStream stream) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user.getUser_id());
        params.put("remember_token", user.getRemember_token());
        params.put("stream_id", stream.getStream_id());
        params.put("is_favourite", "1");
        LocalServer.send(ApiCallBack.favoriteUnFavorite(params));
    }

    /** Ends the stream; the server records it. */
    static void stop(UserData user, IrisStream stream) throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user.getUser_id());
        params.put("remember_token", user.getRemember_token());
        params.put("live_stream_id", stream.getStream().getLive_stream_id());
        LocalServer.send(ApiCallBack.stopAndUpload(params));
    }
}
