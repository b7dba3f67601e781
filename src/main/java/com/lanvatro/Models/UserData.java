/*
 * Holds one user's account record for Gson mapping. Each field is bound to a JSON key by
 * @SerializedName and is read or replaced through plain getters and setters that do no checks. The
 * class is Serializable, so a whole record with its String and boolean fields can pass through
 * Java serialization. No field is validated or tied to another. A key absent from the JSON leaves
 * its String null and its boolean false.
 */
package com.lanvatro.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserData implements Serializable {
    /**
     * The annotation pins the JSON key, so renaming this Java field would not change the key that
     * Gson reads or writes.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("user_fname")
    @Expose
    private String user_fname;
    @SerializedName("user_lname")
    @Expose
    private String user_lname;
    @SerializedName("user_image")
    @Expose
    private String user_image;
    @SerializedName("user_email")
    @Expose
    private String user_email;
    @SerializedName("user_device")
    @Expose
    private String user_device;
    @SerializedName("user_device_token")
    @Expose
    private String user_device_token;
    @SerializedName("user_login_type")
    @Expose
    private String user_login_type;
    @SerializedName("remember_token")
    @Expose
    private String remember_token;
    /**
     * This is a primitive boolean, so a missing or null "is_subscribed" key leaves it false, and
     * callers cannot tell an absent value from a false one.
     */
    @SerializedName("is_subscribed")
    @Expose
    private boolean is_subscribed;
    /**
     * The same default applies here: a missing or null "is_expired" key leaves the flag false.
     */
    @SerializedName("is_expired")
    @Expose
    private boolean is_expired;
    /**
     * This is kept as a String rather than a boolean, so Gson stores whatever text the JSON holds
     * without turning it into true or false.
     */
    @SerializedName("send_notification")
    @Expose
    private String send_notification;
    @SerializedName("subscription_id")
    @Expose
    private String subscription_id;



    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_fname() {
        return user_fname;
    }

    public void setUser_fname(String user_fname) {
        this.user_fname = user_fname;
    }

    public String getUser_lname() {
        return user_lname;
    }

    public void setUser_lname(String user_lname) {
        this.user_lname = user_lname;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public String getUser_email() {
        return user_email;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getUser_device() {
        return user_device;
    }

    public void setUser_device(String user_device) {
        this.user_device = user_device;
    }

    public String getUser_device_token() {
        return user_device_token;
    }

    public void setUser_device_token(String user_device_token) {
        this.user_device_token = user_device_token;
    }

    public String getUser_login_type() {
        return user_login_type;
    }

    public void setUser_login_type(String user_login_type) {
        this.user_login_type = user_login_type;
    }

    public String getRemember_token() {
        return remember_token;
    }

    public void setRemember_token(String remember_token) {
        this.remember_token = remember_token;
    }

    /**
     * The getter keeps the field's "is_" prefix after the usual "is", giving isIs_subscribed.
     */
    public boolean isIs_subscribed() {
        return is_subscribed;
    }

    public void setIs_subscribed(boolean is_subscribed) {
        this.is_subscribed = is_subscribed;
    }

    public String getSend_notification() {
        return send_notification;
    }

    public void setSend_notification(String send_notification) {
        this.send_notification = send_notification;
    }

    /**
     * This getter is named after the field itself, while its setter is setIs_expired, so the pair
     * is not named like isIs_subscribed and setIs_subscribed.
     */
    public boolean is_expired() {
        return is_expired;
    }

    public void setIs_expired(boolean is_expired) {
        this.is_expired = is_expired;
    }

    public String getSubscription_id() {
        return subscription_id;
    }

    public void setSubscription_id(String subscription_id) {
        this.subscription_id = subscription_id;
    }
}
