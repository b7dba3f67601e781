package com.lanvatro;

import com.google.gson.JsonElement;

/**
 * The envelope of every server reply: {status_code, success, message, data}. data stays a
 * JsonElement so numbers keep the form the server wrote them in.
 */
public class BaseData {

    public int status_code;
    public boolean success;
    public String message;
    public JsonElement data;

    public int getStatus_code() {
        return status_code;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
