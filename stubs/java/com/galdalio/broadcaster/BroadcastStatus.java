// Stand-in for the broadcasting SDK's BroadcastStatus.
package com.galdalio.broadcaster;

public enum BroadcastStatus {
    IDLE, STARTING, BROADCASTING, FINISHING
}
