package com.lanvatro.Models;

/**
 * One chat row of a stream as the Firebase store keeps it: user_comment, user_name, user_id,
 * user_image and type (0 = event line, 1 = comment, 2 = abuse report).
 */
public class CommentsModel {

    private String user_comment;
    private String user_name;
    private String user_id;
    private String user_image;
    private int type;

    public CommentsModel() {
    }

    public String getUser_comment() {
        return user_comment;
    }

    public void setUser_comment(String user_comment) {
        this.user_comment = user_comment;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_image() {
        return user_image;
    }

    public void setUser_image(String user_image) {
        this.user_image = user_image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
