// Stand-in for the broadcasting SDK's Resolution: a picture size in pixels.
package com.galdalio.broadcaster;

public final class Resolution {

    final int width;
    final int height;

    Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
