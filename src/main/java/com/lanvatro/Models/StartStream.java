/*
 * Holds an ErrorWowza object and a live_stream object whose only field is state, a string.
 */
package com.lanvatro.Models;

public class StartStream {


    /**
     * Gson would read this from a key literally named errorWowza; it stays null when that key is
     * absent.
     */
    private ErrorWowza errorWowza;

    public ErrorWowza getErrorWowza() {
        return errorWowza;
    }

    public void setErrorWowza(ErrorWowza errorWowza) {
        this.errorWowza = errorWowza;
    }

    private LiveStreamBean live_stream;

    public LiveStreamBean getLive_stream() {
        return live_stream;
    }

    public void setLive_stream(LiveStreamBean live_stream) {
        this.live_stream = live_stream;
    }

    public static class LiveStreamBean {

        private String state;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
