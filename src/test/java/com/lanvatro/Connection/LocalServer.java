package com.lanvatro.Connection;

import com.lanvatro.server.ApiServer;

import org.junit.rules.ExternalResource;

/** Starts the replacement server on this machine and points the app's settings at it. */
public class LocalServer extends ExternalResource {
    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        server = ApiServer.start();
        System.setProperty("lanvatro.api", server.url());
        System.setProperty("lanvatro.broadcasts", server.url());
        // The app builds its Retrofit once and keeps it: build it again for this server.
        ApiConnection.retrofit = null;
        ApiCallBack.retrofit = ApiConnection.getClient();
    }

    @Override
    protected void after() {
        try {
            server.stop();
        } catch (java.io.IOException ignored) {
        }
    }
}
