package com.lanvatro.server;

import java.time.LocalDate;

/** Lets a test move a subscription's end into the past, as time would. */
public class Clock {
    public static void expire(ApiServer server, String email) {
        synchronized (server) {
            ApiServer.User u = server.byEmail(email);
            u.start = LocalDate.now().minusDays(31);
            u.end = LocalDate.now().minusDays(1);
        }
    }
}
