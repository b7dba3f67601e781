package com.lanvatro.Utilities;

import java.io.File;

/**
 * <b> IConvertCallback </b>
 * <br>
 * <br>
 * <li>
 *     This is callback interface which is helps whether covert call is successed or not
 * </li>
 */
public interface IConvertCallback
{
    /**
     * <b> onSuccess </b>
     * <br>
     * <br>
     * <li>
     *     Whether convert call is successed this function will trigger
     * </li>
     * @param convertedFile : - a file which is converted in video
     */
    void onSuccess(File convertedFile);

    /**
     * <b> onFailure </b>
     * <br>
     * <br>
     * <li>
     *     Whether convert call is failed this function will trigger
     * </li>
     * @param error : - Exception which is helps error information
     */
    void onFailure(Exception error);
}
