/*
 * Lazily builds one Retrofit instance with a lenient Gson converter and hands the same instance
 * back on every later call.
 */
package com.lanvatro.Connection.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    private static Retrofit retrofitWowza = null;

    public static Retrofit getClientWowza() {

        if (retrofitWowza == null) {

            // Lenient mode lets Gson accept JSON that strict parsing would reject, such as
            // unquoted names or single-quoted strings.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            retrofitWowza = new Retrofit.Builder()
                    .baseUrl("https://dev.example/developer/streaming_app/wowza_demo/")
                    .addConverterFactory(GsonConverterFactory.create(gson)).build();

        }

        return retrofitWowza;
    }

}
