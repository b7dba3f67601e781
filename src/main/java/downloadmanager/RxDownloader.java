package downloadmanager;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Android's DownloadManager as Observables. A download starts when download is called; its
 * Observable gives the stored file's path and completes once the system reports the download
 * done, or fails with the DownloadManager reason.
 */
public class RxDownloader {

    private static RxDownloader instance;

    /**
     * Where download(url, fileName, mimeType) stores: a folder (the file goes in it under
     * fileName) or the file's own path. When null, the public Download folder is used.
     */
    public String destination;

    private final Context context;
    private final DownloadManager downloadManager;
    private final Map<Long, AsyncSubject<String>> pending = new HashMap<>();

    private RxDownloader(Context context) {
        this.context = context;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onDownloadComplete(intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public static synchronized RxDownloader getInstance(Context context) {
        // One per application (a test run starts a new one each time).
        if (instance == null || instance.context != context.getApplicationContext())
            instance = new RxDownloader(context.getApplicationContext());
        return instance;
    }

    public Observable<String> download(DownloadManager.Request request) {
        AsyncSubject<String> subject = AsyncSubject.create();
        pending.put(downloadManager.enqueue(request), subject);
        return subject.asObservable();
    }

    /**
     * A download of the same url that is still running is shared instead of fetched a second time.
     */
    public Observable<String> download(String url, String fileName, String mimeType) {
        for (Map.Entry<Long, AsyncSubject<String>> entry : pending.entrySet()) {
            Cursor cursor = query(entry.getKey());
            boolean same = cursor.moveToFirst()
                    && url.equals(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI)));
            cursor.close();
            if (same)
                return entry.getValue().asObservable();
        }
        File target = destination != null ? new File(destination)
                : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (target.isDirectory())
            target = new File(target, fileName);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setMimeType(mimeType)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationUri(Uri.fromFile(target));
        return download(request);
    }

    private void onDownloadComplete(long id) {
        AsyncSubject<String> subject = pending.remove(id);
        if (subject == null)
            return;
        Cursor cursor = query(id);
        String path = null;
        int reason = -1;
        if (cursor.moveToFirst()) {
            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                path = localUri != null ? Uri.parse(localUri).getPath() : null;
            } else {
                reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            }
        }
        cursor.close();
        if (path != null) {
            subject.onNext(path);
            subject.onCompleted();
        } else {
            subject.onError(new IllegalStateException("Download " + id + " failed, reason " + reason));
        }
    }

    private Cursor query(long id) {
        return downloadManager.query(new DownloadManager.Query().setFilterById(id));
    }
}
