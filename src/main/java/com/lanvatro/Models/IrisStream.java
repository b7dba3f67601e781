/*
 * Describes one entry in a stream list: its id, its joined and favourite flags as strings, and a
 * nested record of the stream's details. With Gson, each field name is the JSON key it is read
 * from, so renaming a field leaves it null after decoding without any error. The nested StreamBean
 * is a separate class from the top-level com.lanvatro.Models.StreamBean, and inside this file the
 * bare name always means the nested one.
 */
package com.lanvatro.Models;

public class IrisStream {

    private String stream_id;
    /**
     * Kept as raw text rather than a boolean, so callers compare the value themselves; if the key
     * is absent from the JSON it stays null.
     */
    private String is_joined;
    /**
     * Separate from stream.is_favourite below; nothing here copies one into the other, so the two
     * can disagree. FavoriteModel(String, String) turns such text into a boolean.
     */
    private String is_favourite;
    /**
     * Null when the response has no stream object; check before calling getters on it.
     */
    private StreamBean stream;

    public String getIs_favourite() {
        return is_favourite;
    }

    public void setIs_favourite(String is_favourite) {
        this.is_favourite = is_favourite;
    }

    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public String getIs_joined() {
        return is_joined;
    }

    public void setIs_joined(String is_joined) {
        this.is_joined = is_joined;
    }

    public StreamBean getStream() {
        return stream;
    }

    public void setStream(StreamBean stream) {
        this.stream = stream;
    }

    /**
     * Flat stream details: category id, name and image sit directly on this class rather than
     * under a nested object.
     */
    public static class StreamBean {

        private String stream_id;
        private String stream_status;
        private String cat_id;
        private String live_stream_id;
        /**
         * Stored as plain text; nothing here checks that it is a well-formed URL.
         */
        private String stream_recording_url;
        private String stream_title;
        private String cat_image;
        private String stream_cover;
        private String cat_name;
        private String user_id;
        private String stream_creator;
        /**
         * Kept as an unparsed string, so ordering streams by it compares text, not time.
         */
        private String created_time;
        private String is_favourite;

        public String getIs_favourite() {
            return is_favourite;
        }

        public void setIs_favourite(String is_favourite) {
            this.is_favourite = is_favourite;
        }

        public String getStream_title() {
            return stream_title;
        }

        public void setStream_title(String stream_title) {
            this.stream_title = stream_title;
        }

        public String getStream_cover() {
            return stream_cover;
        }

        public void setStream_cover(String stream_cover) {
            this.stream_cover = stream_cover;
        }

        public String getLive_stream_id() {
            return live_stream_id;
        }

        public void setLive_stream_id(String live_stream_id) {
            this.live_stream_id = live_stream_id;
        }

        public String getStream_recording_url() {
            return stream_recording_url;
        }

        public void setStream_recording_url(String stream_recording_url) {
            this.stream_recording_url = stream_recording_url;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getCat_image() {
            return cat_image;
        }

        public void setCat_image(String cat_image) {
            this.cat_image = cat_image;
        }

        public String getStream_status() {
            return stream_status;
        }

        public void setStream_status(String stream_status) {
            this.stream_status = stream_status;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getStream_creator() {
            return stream_creator;
        }

        public void setStream_creator(String stream_creator) {
            this.stream_creator = stream_creator;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getStream_id() {
            return stream_id;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }
    }
}
