// Stand-in for the broadcasting SDK's Broadcaster: no camera or streaming platform; it runs a broadcast's states, takes plain pictures and reads its viewer counts from the broadcast look-up.
package com.galdalio.broadcaster;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Broadcaster {

    public enum AudioSetting {HIGH_QUALITY, NORMAL_QUALITY, OFF}

    public interface Observer {
        void onConnectionStatusChange(BroadcastStatus status);

        void onStreamHealthUpdate(int health);

        void onConnectionError(ConnectionError error, String message);

        void onCameraError(CameraError error);

        void onChatMessage(String message);

        void onResolutionsScanned();

        void onCameraPreviewStateChanged();

        void onBroadcastInfoAvailable(String name, String value);

        void onBroadcastIdAvailable(String broadcastId);
    }

    public interface ViewerCountObserver {
        void onCurrentViewersUpdated(long viewers);

        void onTotalViewersUpdated(long viewers);
    }

    public interface PictureObserver {
        void onPictureStored(File picture);
    }

    public interface LocalMediaObserver {
        void onLocalMediaStored(File file);
    }

    static final long STARTUP_MS = 500;
    static final long HEALTH_INTERVAL_MS = 1000;

    private final Context context;
    private final Observer observer;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ViewerCountObserver viewerCountObserver;
    private BroadcastStatus status = BroadcastStatus.IDLE;
    private SurfaceViewWithAutoAR cameraSurface;
    private int cameraId;
    private String broadcastId;

    public Broadcaster(Context context, String applicationId, Observer observer) {
        this.context = context;
        this.observer = observer;
    }

    /** No sound is captured, so there is no audio to set. */
    public void setAudioQuality(AudioSetting setting) {
    }

    public void setCaptureSounds(boolean captureSounds) {
    }

    /** Toggles between the back camera ("0") and the front one ("1"). */
    public void switchCamera() {
        cameraId = 1 - cameraId;
    }

    public String getCameraId() {
        return String.valueOf(cameraId);
    }

    public void setViewerCountObserver(ViewerCountObserver observer) {
        viewerCountObserver = observer;
    }

    /** Idle, with a preview surface, and allowed to use the camera and the microphone. */
    public boolean canStartBroadcasting() {
        return status == BroadcastStatus.IDLE && cameraSurface != null
                && context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** STARTING, then a new broadcast id and BROADCASTING, then stream health every second while live. */
    public void startBroadcast() {
        if (status != BroadcastStatus.IDLE) {
            return;
        }
        setStatus(BroadcastStatus.STARTING);
        main.postDelayed(goLive, STARTUP_MS);
    }

    private final Runnable goLive = this::goLive;
    private final Runnable health = this::reportHealth;

    private void goLive() {
        setStatus(BroadcastStatus.BROADCASTING);
        broadcastId = UUID.randomUUID().toString();
        observer.onBroadcastIdAvailable(broadcastId);
        main.postDelayed(health, HEALTH_INTERVAL_MS);
    }

    private void reportHealth() {
        if (status == BroadcastStatus.BROADCASTING) {
            main.postDelayed(health, HEALTH_INTERVAL_MS);
            // Nothing is uploaded, so the upload never falls behind: full health.
            observer.onStreamHealthUpdate(100);
            readViewerCounts();
        }
    }

    /** Reports who watches, as the broadcast look-up (the same one the player reads) counts them. */
    private void readViewerCounts() {
        String uri = System.getProperty("lanvatro.broadcasts", "https://api.irisplatform.io/") + "broadcasts/" + broadcastId;
        new Thread(() -> {
            JSONObject resource = BroadcastPlayer.read(uri);
            main.post(() -> {
                if (resource != null && viewerCountObserver != null && status == BroadcastStatus.BROADCASTING) {
                    viewerCountObserver.onCurrentViewersUpdated(resource.optLong("currentViewers"));
                    viewerCountObserver.onTotalViewersUpdated(resource.optLong("totalViewers"));
                }
            });
        }).start();
    }

    /** FINISHING then IDLE; nothing when no broadcast is running. */
    public void stopBroadcast() {
        if (status != BroadcastStatus.STARTING && status != BroadcastStatus.BROADCASTING) {
            return;
        }
        main.removeCallbacks(goLive);
        main.removeCallbacks(health);
        setStatus(BroadcastStatus.FINISHING);
        setStatus(BroadcastStatus.IDLE);
    }

    private void setStatus(BroadcastStatus newStatus) {
        status = newStatus;
        main.post(() -> observer.onConnectionStatusChange(newStatus));
    }

    /** Smallest first. */
    public List<Resolution> getSupportedPictureResolutions() {
        return Arrays.asList(new Resolution(640, 480), new Resolution(1280, 720), new Resolution(1920, 1080));
    }

    /** Writes a JPEG of the asked size (one plain colour: there is no camera image) and reports it. */
    public void takePicture(File target, Resolution resolution, PictureObserver pictureObserver) {
        Bitmap picture = Bitmap.createBitmap(resolution.width, resolution.height, Bitmap.Config.RGB_565);
        picture.eraseColor(Color.DKGRAY);
        try (OutputStream out = new FileOutputStream(target)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            main.post(() -> pictureObserver.onPictureStored(target));
        } catch (IOException e) {
            main.post(() -> observer.onCameraError(CameraError.PICTURE_FAILED));
        } finally {
            picture.recycle();
        }
    }

    /** No media is captured, so no local copy is written. */
    public void storeLocalMedia(File file, LocalMediaObserver localMediaObserver) {
    }

    public void setCameraSurface(SurfaceViewWithAutoAR surface) {
        cameraSurface = surface;
    }

    public void setRotation(int rotation) {
    }

    public void setMaxLiveResolution(int width, int height) {
    }

    public void onActivityResume() {
        if (cameraSurface != null) {
            main.post(observer::onCameraPreviewStateChanged);
        }
    }

    /** Ends any broadcast without further reports: the screen is gone. */
    public void onActivityDestroy() {
        main.removeCallbacksAndMessages(null);
        status = BroadcastStatus.IDLE;
        cameraSurface = null;
    }
}
