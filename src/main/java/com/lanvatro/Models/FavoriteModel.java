/*
 * Holds a stream id with a favourite flag, and can be written by Java serialization.
 */
package com.lanvatro.Models;

import com.lanvatro.Const;

import java.io.Serializable;

public class FavoriteModel implements Serializable {
    private boolean isFavorite;
    private String streamId;

    public FavoriteModel(boolean isFavorite, String streamId) {
        this.streamId = streamId;
        this.isFavorite = isFavorite;
    }
    public FavoriteModel(String favorite, String streamId) {
        this.streamId = streamId;
        // Case-insensitive match against Const.FAVOURITE; null or any other text gives false, so a
        // flag string can be passed in without a prior null check.
        this.isFavorite = favorite!=null && favorite.equalsIgnoreCase(Const.FAVOURITE);
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }
}
