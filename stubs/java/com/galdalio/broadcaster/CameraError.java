// Stand-in for the broadcasting SDK's CameraError.
package com.galdalio.broadcaster;

public enum CameraError {
    PICTURE_FAILED
}
