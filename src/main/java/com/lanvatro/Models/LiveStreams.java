/*
 * Groups a stream-list response into three lists of IrisStream under the keys history, current and
 * my_streams.
 */
package com.lanvatro.Models;

import java.util.List;

public class LiveStreams {


    /**
     * Each list is null, not empty, when its key is missing from the decoded JSON, so check before
     * iterating.
     */
    private List<IrisStream> history;
    private List<IrisStream> current;

    private List<IrisStream> my_streams;

    public List<IrisStream> getHistory() {
        return history;
    }

    public void setHistory(List<IrisStream> history) {
        this.history = history;
    }

    public List<IrisStream> getCurrent() {
        return current;
    }

    public void setCurrent(List<IrisStream> current) {
        this.current = current;
    }

    public List<IrisStream> getMy_streams() {
        return my_streams;
    }

    public void setMy_streams(List<IrisStream> my_streams) {
        this.my_streams = my_streams;
    }
}
