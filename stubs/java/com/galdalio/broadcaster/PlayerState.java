// Stand-in for the broadcasting SDK's PlayerState.
package com.galdalio.broadcaster;

public enum PlayerState {
    CREATED, LOADING, BUFFERING, PLAYING, PAUSED, COMPLETED, ERROR, CLOSED
}
