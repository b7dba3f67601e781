// Stand-in for the broadcasting SDK's ConnectionError (not raised: the stand-in sends nothing over a network).
package com.galdalio.broadcaster;

public enum ConnectionError {
    CONNECTION_LOST
}
