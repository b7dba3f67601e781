package com.lanvatro.Utilities;

/**
 * <b> ILoadCallback </b>
 * <br>
 * <br>
 * <li>
 *     This is callback interface which is helps whether call is successed or not to load require library
 * </li>
 */
public interface ILoadCallback
{
    /**
     * <b> onSuccess </b>
     * <br>
     * <br>
     * <li>
     *     Whether call is successed this function will trigger
     * </li>
     */
    void onSuccess();

    /**
     * <b> onFailure </b>
     * <br>
     * <br>
     * <li>
     *     Whether call is failed this function will trigger
     * </li>
     * @param e : - Exception which is helps error information
     */
    void onFailure(Exception e);
}
