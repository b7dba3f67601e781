package com.lanvatro.Utilities;

/**
 * Audio formats the recorded commentary is converted to; getFormat is the file extension.
 */
public enum AudioFormat {
    AAC("aac");

    private final String format;

    AudioFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }
}
