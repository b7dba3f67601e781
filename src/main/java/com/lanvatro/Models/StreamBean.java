/*
 * Mirrors a live stream record decoded from JSON: identity, transcoding and delivery settings,
 * connection details, player and hosted-page settings, playback URLs, timestamps, extra category
 * data and related links. Nested static classes model the sub-objects, and each field name is the
 * JSON key Gson maps it from. The class only stores values; no method here derives one field from
 * another or validates any of them. Keys missing from the JSON leave object fields null and
 * primitive fields at false or 0.
 */
package com.lanvatro.Models;

import java.util.List;

public class StreamBean {

    /**
     * Distinct from stream_id on IrisStream.StreamBean; no code here relates the two.
     */
    private String id;
    private String name;

    /**
     * Transcoder and billing settings are plain strings, so any value the server sends is stored
     * without a check against a fixed set.
     */
    private String transcoder_type;
    private String billing_mode;

    private String broadcast_location;
    /**
     * Primitive boolean, so an absent key reads as false and cannot be told apart from an explicit
     * false.
     */
    private boolean recording;
    private String closed_caption_type;
    private boolean low_latency;
    private String encoder;
    private String delivery_method;

    /**
     * Single text value, kept alongside target_delivery_protocol and the delivery_protocols list;
     * each is stored as received and none is checked against the others.
     */
    private String delivery_protocol;
    private String target_delivery_protocol;
    private boolean use_stream_source;
    /**
     * Null when the response carries no source_connection_information object; read its fields only
     * after a null check.
     */
    private SourceConnectionInformationBean source_connection_information;

    private boolean video_fallback;
    private String player_id;
    /**
     * Player id, type and flags as received; player_responsive and player_countdown default to
     * false when absent.
     */
    private String player_type;
    private boolean player_responsive;

    /**
     * Defaults to 0 when the key is absent, the same value an explicit 0 would give.
     */
    private int player_width;
    private boolean player_countdown;
    private String player_embed_code;
    /**
     * One playback URL as a string; the per-protocol lists in direct_playback_urls are held
     * separately and are not derived from it.
     */
    private String player_hls_playback_url;

    /**
     * Hosted-page flag, title and URL are independent fields; a true flag does not guarantee that
     * the title or URL is non-null.
     */
    private boolean hosted_page;
    private String hosted_page_title;
    private String hosted_page_url;
    private boolean hosted_page_sharing_icons;

    /**
     * Groups playback entries by protocol; null when the key is absent.
     */
    private DirectPlaybackUrlsBean direct_playback_urls;
    /**
     * Width and height are stored apart and both default to 0; a caller that divides one by the
     * other, say 1920 by 1080 for about 1.78, must first rule out a height of 0.
     */
    private int aspect_ratio_width;
    private int aspect_ratio_height;

    /**
     * Timestamps kept as unparsed strings; sorting by them compares characters, which matches time
     * order only if the server uses a fixed-width format.
     */
    private String created_at;
    private String updated_at;

    /**
     * Null when absent; holds cover and category fields that IrisStream.StreamBean keeps flat on
     * itself instead.
     */
    private OtherDataBean other_data;
    /**
     * List of protocol names as plain strings; null when the key is absent, empty when the JSON
     * array is empty.
     */
    private List<String> delivery_protocols;

    /**
     * Null when the key is absent; order follows the JSON array.
     */
    private List<StreamTargetsBean> stream_targets;
    /**
     * Each link keeps rel, method and href as text.
     */
    private List<LinksBean> links;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTranscoder_type() {
        return transcoder_type;
    }

    public void setTranscoder_type(String transcoder_type) {
        this.transcoder_type = transcoder_type;
    }

    public String getBilling_mode() {
        return billing_mode;
    }

    public void setBilling_mode(String billing_mode) {
        this.billing_mode = billing_mode;
    }

    public String getBroadcast_location() {
        return broadcast_location;
    }

    public void setBroadcast_location(String broadcast_location) {
        this.broadcast_location = broadcast_location;
    }

    /**
     * Boolean getters use the is prefix; Gson reads the fields directly, so these method names do
     * not affect decoding.
     */
    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public String getClosed_caption_type() {
        return closed_caption_type;
    }

    public void setClosed_caption_type(String closed_caption_type) {
        this.closed_caption_type = closed_caption_type;
    }

    public boolean isLow_latency() {
        return low_latency;
    }

    public void setLow_latency(boolean low_latency) {
        this.low_latency = low_latency;
    }

    public String getEncoder() {
        return encoder;
    }

    public void setEncoder(String encoder) {
        this.encoder = encoder;
    }

    public String getDelivery_method() {
        return delivery_method;
    }

    public void setDelivery_method(String delivery_method) {
        this.delivery_method = delivery_method;
    }

    public String getDelivery_protocol() {
        return delivery_protocol;
    }

    public void setDelivery_protocol(String delivery_protocol) {
        this.delivery_protocol = delivery_protocol;
    }

    public String getTarget_delivery_protocol() {
        return target_delivery_protocol;
    }

    public void setTarget_delivery_protocol(String target_delivery_protocol) {
        this.target_delivery_protocol = target_delivery_protocol;
    }

    public boolean isUse_stream_source() {
        return use_stream_source;
    }

    public void setUse_stream_source(boolean use_stream_source) {
        this.use_stream_source = use_stream_source;
    }

    public int getAspect_ratio_width() {
        return aspect_ratio_width;
    }

    public void setAspect_ratio_width(int aspect_ratio_width) {
        this.aspect_ratio_width = aspect_ratio_width;
    }

    public int getAspect_ratio_height() {
        return aspect_ratio_height;
    }

    public void setAspect_ratio_height(int aspect_ratio_height) {
        this.aspect_ratio_height = aspect_ratio_height;
    }

    public SourceConnectionInformationBean getSource_connection_information() {
        return source_connection_information;
    }

    public void setSource_connection_information(SourceConnectionInformationBean source_connection_information) {
        this.source_connection_information = source_connection_information;
    }

    public boolean isVideo_fallback() {
        return video_fallback;
    }

    public void setVideo_fallback(boolean video_fallback) {
        this.video_fallback = video_fallback;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_type() {
        return player_type;
    }

    public void setPlayer_type(String player_type) {
        this.player_type = player_type;
    }

    public boolean isPlayer_responsive() {
        return player_responsive;
    }

    public void setPlayer_responsive(boolean player_responsive) {
        this.player_responsive = player_responsive;
    }

    public int getPlayer_width() {
        return player_width;
    }

    public void setPlayer_width(int player_width) {
        this.player_width = player_width;
    }

    public boolean isPlayer_countdown() {
        return player_countdown;
    }

    public void setPlayer_countdown(boolean player_countdown) {
        this.player_countdown = player_countdown;
    }

    public String getPlayer_embed_code() {
        return player_embed_code;
    }

    public void setPlayer_embed_code(String player_embed_code) {
        this.player_embed_code = player_embed_code;
    }

    public String getPlayer_hls_playback_url() {
        return player_hls_playback_url;
    }

    public void setPlayer_hls_playback_url(String player_hls_playback_url) {
        this.player_hls_playback_url = player_hls_playback_url;
    }

    public boolean isHosted_page() {
        return hosted_page;
    }

    public void setHosted_page(boolean hosted_page) {
        this.hosted_page = hosted_page;
    }

    public String getHosted_page_title() {
        return hosted_page_title;
    }

    public void setHosted_page_title(String hosted_page_title) {
        this.hosted_page_title = hosted_page_title;
    }

    public String getHosted_page_url() {
        return hosted_page_url;
    }

    public void setHosted_page_url(String hosted_page_url) {
        this.hosted_page_url = hosted_page_url;
    }

    public boolean isHosted_page_sharing_icons() {
        return hosted_page_sharing_icons;
    }

    public void setHosted_page_sharing_icons(boolean hosted_page_sharing_icons) {
        this.hosted_page_sharing_icons = hosted_page_sharing_icons;
    }

    public DirectPlaybackUrlsBean getDirect_playback_urls() {
        return direct_playback_urls;
    }

    public void setDirect_playback_urls(DirectPlaybackUrlsBean direct_playback_urls) {
        this.direct_playback_urls = direct_playback_urls;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public OtherDataBean getOther_data() {
        return other_data;
    }

    public void setOther_data(OtherDataBean other_data) {
        this.other_data = other_data;
    }

    public List<String> getDelivery_protocols() {
        return delivery_protocols;
    }

    public void setDelivery_protocols(List<String> delivery_protocols) {
        this.delivery_protocols = delivery_protocols;
    }

    public List<StreamTargetsBean> getStream_targets() {
        return stream_targets;
    }

    public void setStream_targets(List<StreamTargetsBean> stream_targets) {
        this.stream_targets = stream_targets;
    }

    public List<LinksBean> getLinks() {
        return links;
    }

    public void setLinks(List<LinksBean> links) {
        this.links = links;
    }

    /**
     * Connection details as received: a server string, an int port, a stream name, a flag for
     * disabling authentication, and a username and password.
     */
    public static class SourceConnectionInformationBean {

        private String primary_server;
        /**
         * An int, so a missing port reads as 0, which is not a usable port number.
         */
        private int host_port;
        private String stream_name;
        /**
         * Primitive flag; when absent it reads as false, meaning authentication is not disabled.
         */
        private boolean disable_authentication;
        private String username;
        private String password;

        public String getPrimary_server() {
            return primary_server;
        }

        public void setPrimary_server(String primary_server) {
            this.primary_server = primary_server;
        }

        public int getHost_port() {
            return host_port;
        }

        public void setHost_port(int host_port) {
            this.host_port = host_port;
        }

        public String getStream_name() {
            return stream_name;
        }

        public void setStream_name(String stream_name) {
            this.stream_name = stream_name;
        }

        public boolean isDisable_authentication() {
            return disable_authentication;
        }

        public void setDisable_authentication(boolean disable_authentication) {
            this.disable_authentication = disable_authentication;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }

    /**
     * Three protocol lists that all reuse RtmpBean as their element type, so rtsp and wowz entries
     * have the same name, url and output_id shape as rtmp ones.
     */
    public static class DirectPlaybackUrlsBean {
        /**
         * Any of the three lists can be null when its key is missing; one being present says
         * nothing about the others.
         */
        private List<RtmpBean> rtmp;
        private List<RtmpBean> rtsp;
        private List<RtmpBean> wowz;

        public List<RtmpBean> getRtmp() {
            return rtmp;
        }

        public void setRtmp(List<RtmpBean> rtmp) {
            this.rtmp = rtmp;
        }

        public List<RtmpBean> getRtsp() {
            return rtsp;
        }

        public void setRtsp(List<RtmpBean> rtsp) {
            this.rtsp = rtsp;
        }

        public List<RtmpBean> getWowz() {
            return wowz;
        }

        public void setWowz(List<RtmpBean> wowz) {
            this.wowz = wowz;
        }

        /**
         * One playback endpoint: a label, a URL and an output id, all as text.
         */
        public static class RtmpBean {

            private String name;
            private String url;
            /**
             * Ties the entry to an output by id; nothing here looks that id up.
             */
            private String output_id;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getOutput_id() {
                return output_id;
            }

            public void setOutput_id(String output_id) {
                this.output_id = output_id;
            }
        }
    }

    /**
     * Extra data carried under other_data: a cover image plus the category id, name and image.
     */
    public static class OtherDataBean {

        /**
         * The same four names appear as flat fields on IrisStream.StreamBean; the two classes
         * share no code, so a change to one is not reflected in the other.
         */
        private String stream_cover;
        private String cat_id;
        private String cat_name;
        private String cat_image;

        public String getStream_cover() {
            return stream_cover;
        }

        public void setStream_cover(String stream_cover) {
            this.stream_cover = stream_cover;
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
    }

    /**
     * Only the id is kept per target; Gson skips any further keys in each target object.
     */
    public static class StreamTargetsBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * One related link as rel, method and href strings; method is text, not an enum, so any value
     * the server sends is accepted.
     */
    public static class LinksBean {

        private String rel;
        private String method;
        private String href;

        public String getRel() {
            return rel;
        }

        public void setRel(String rel) {
            this.rel = rel;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getHref() {
            return href;
        }

        public void setHref(String href) {
            this.href = href;
        }
    }
}
