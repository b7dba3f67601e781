/*
 * Shared constants: "1"/"0" favourite flags, an extra key, two broadcast identifiers and a success
 * code of one.
 */
package com.lanvatro;

public class Const {
    public static final String FAVOURITE = "1";
    public static final String UN_FAVOURITE = "0";
    public static final String EXTRA_FAVORITE_MODEL = "EXTRA_FAVORITE_MODEL";
    public static final String FAVORITE_BROADCAST_RECEIVER = "com.redspark.favorite_broadcast_receiver";
    public static final String MERGE_BROADCAST_RECEIVER = "com.redspark.merge_broadcast_receiver";
    /**
     * Same value as Constants.STATUS_CODE.OK.
     */
    public static final int SUCCESS_CODE = 1;
}
