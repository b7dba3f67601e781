/*
 * Holds one invitee address that Gson fills from the user_email key and getUser_email hands back.
 */
package com.lanvatro.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the fetch_invitees answer.
 */
public class Email {
    @SerializedName("user_email")
    @Expose
    private String user_email;

    public String getUser_email() {
        return user_email;
    }
}
