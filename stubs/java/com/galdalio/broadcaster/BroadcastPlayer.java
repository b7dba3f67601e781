// Stand-in for the broadcasting SDK's player: it reads its broadcast's resource from the server and runs the playback states (no video is decoded).
package com.galdalio.broadcaster;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.MediaController;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class BroadcastPlayer implements MediaController.MediaPlayerControl {

    public interface Observer {
        void onStateChange(PlayerState state);

        void onBroadcastLoaded(boolean live, int width, int height);
    }

    public interface ViewerCountObserver {
        void onCurrentViewersUpdated(long viewers);

        void onTotalViewersUpdated(long viewers);
    }

    /** How often a live broadcast's resource is read again, to learn when it ends and its viewer counts. */
    static final long POLL_MS = 5000;

    private final String resourceUri;
    private final Observer observer;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable poll = () -> fetch(false);
    private final Runnable complete = this::complete;
    private final String viewer = UUID.randomUUID().toString(); // how the server tells this player from other viewers
    private ViewerCountObserver viewerCountObserver;
    private PlayerState state = PlayerState.CREATED;
    private boolean live;
    private int duration;
    private int position;
    private long playingSince;

    public BroadcastPlayer(Context context, String resourceUri, String applicationId, Observer observer) {
        this.resourceUri = resourceUri;
        this.observer = observer;
    }

    /** No video is decoded, so nothing is drawn on the surface. */
    public void setSurfaceView(SurfaceViewWithAutoAR surfaceView) {
    }

    public void setViewerCountObserver(ViewerCountObserver observer) {
        viewerCountObserver = observer;
    }

    /** Reads the resource, then reports onBroadcastLoaded and PLAYING, or ERROR when it cannot be read. */
    public void load() {
        if (state == PlayerState.CREATED) {
            setState(PlayerState.LOADING);
            fetch(true);
        }
    }

    /** Stops quietly: a closed player reports nothing more, and tells the server it no longer watches. */
    public void close() {
        main.removeCallbacksAndMessages(null);
        state = PlayerState.CLOSED;
        new Thread(() -> read(resourceUri + "?viewer=" + viewer + "&left=1")).start();
    }

    public PlayerState getState() {
        return state;
    }

    public boolean isTypeLive() {
        return live;
    }

    private void fetch(boolean first) {
        new Thread(() -> {
            JSONObject answer = read(resourceUri + "?viewer=" + viewer);
            main.post(() -> {
                if (state != PlayerState.CLOSED) {
                    loaded(first, answer);
                }
            });
        }).start();
    }

    /** The JSON document at url, or null when it cannot be read. */
    static JSONObject read(String url) {
        JSONObject resource = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Accept", "application/json");
            if (connection.getResponseCode() / 100 == 2) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                resource = new JSONObject(body.toString("UTF-8"));
            }
            connection.disconnect();
        } catch (Exception e) {
            resource = null;
        }
        return resource;
    }

    private void loaded(boolean first, JSONObject resource) {
        if (resource == null) {
            setState(PlayerState.ERROR);
            return;
        }
        boolean liveNow = isLive(resource);
        if (first) {
            live = liveNow;
            duration = (int) number(resource, "length", "duration"); // milliseconds
            observer.onBroadcastLoaded(live, (int) number(resource, "width"), (int) number(resource, "height"));
            start();
        } else if (!liveNow) {
            setState(PlayerState.COMPLETED);
            return;
        }
        if (live) {
            if (viewerCountObserver != null && resource.has("currentViewers")) {
                viewerCountObserver.onCurrentViewersUpdated((long) number(resource, "currentViewers"));
            }
            if (viewerCountObserver != null && resource.has("totalViewers")) {
                viewerCountObserver.onTotalViewersUpdated((long) number(resource, "totalViewers"));
            }
            main.postDelayed(poll, POLL_MS);
        }
    }

    /** Live when it says so ("live": true or "type"/"state"/"status": "live") and does not say it has ended. */
    private static boolean isLive(JSONObject resource) {
        boolean live = resource.optBoolean("live")
                || "live".equalsIgnoreCase(resource.optString("type"))
                || "live".equalsIgnoreCase(resource.optString("state"))
                || "live".equalsIgnoreCase(resource.optString("status"));
        return live && !resource.optBoolean("ended");
    }

    /** The first of the named fields that holds a number (or a numeric string), else 0. */
    private static double number(JSONObject resource, String... names) {
        for (String name : names) {
            double value = resource.optDouble(name);
            if (!Double.isNaN(value)) {
                return value;
            }
        }
        return 0;
    }

    private void setState(PlayerState newState) {
        state = newState;
        observer.onStateChange(newState);
    }

    private void complete() {
        position = duration;
        setState(PlayerState.COMPLETED);
    }

    @Override
    public void start() {
        if (state == PlayerState.PLAYING || state == PlayerState.CLOSED || state == PlayerState.ERROR) {
            return;
        }
        if (position >= duration) {
            position = 0;
        }
        playingSince = SystemClock.uptimeMillis();
        if (!live) {
            main.postDelayed(complete, duration - position);
        }
        setState(PlayerState.PLAYING);
    }

    @Override
    public void pause() {
        if (state == PlayerState.PLAYING && !live) {
            position = getCurrentPosition();
            main.removeCallbacks(complete);
            setState(PlayerState.PAUSED);
        }
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        if (state != PlayerState.PLAYING) {
            return position;
        }
        return (int) Math.min(duration, position + SystemClock.uptimeMillis() - playingSince);
    }

    @Override
    public void seekTo(int pos) {
        if (live) {
            return;
        }
        boolean playing = state == PlayerState.PLAYING;
        position = Math.max(0, Math.min(pos, duration));
        if (playing) {
            playingSince = SystemClock.uptimeMillis();
            main.removeCallbacks(complete);
            main.postDelayed(complete, duration - position);
        }
    }

    @Override
    public boolean isPlaying() {
        return state == PlayerState.PLAYING;
    }

    /**
     * Fixed at 100 in this stub, which buffers no media. The MediaPlayerControl contract asks for
     * the share of the media buffered so far, and a media controller shows that share as its
     * secondary progress.
     */
    @Override
    public int getBufferPercentage() {
        return 100;
    }

    @Override
    public boolean canPause() {
        return !live;
    }

    @Override
    public boolean canSeekBackward() {
        return !live;
    }

    @Override
    public boolean canSeekForward() {
        return !live;
    }

    /**
     * Fixed at 0 in this stub, which plays no sound and so opens no audio session.
     */
    @Override
    public int getAudioSessionId() {
        return 0;
    }
}
