// Stand-in for the K4L video trimmer view: a video with start/end bars, a mute choice and ffmpeg cutting on save.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;

import java.io.File;
import java.util.Locale;

import life.knowledge4.videotrimmer.interfaces.OnK4LVideoListener;
import life.knowledge4.videotrimmer.interfaces.OnTrimVideoListener;

public class K4LVideoTrimmer extends FrameLayout {
    private final VideoView videoView;
    private final TextView info;
    private final SeekBar startBar;
    private final SeekBar endBar;
    private final CheckBox removeSound;
    private OnTrimVideoListener trimListener;
    private OnK4LVideoListener videoListener;
    private Uri source;
    private int maxDuration; // seconds; 0 = no limit
    private int duration;    // all positions in milliseconds
    private int mStartPosition;
    private int mEndPosition;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        videoView = new VideoView(context);
        column.addView(videoView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        info = new TextView(context);
        column.addView(info);
        startBar = new SeekBar(context);
        column.addView(startBar);
        endBar = new SeekBar(context);
        column.addView(endBar);
        removeSound = new CheckBox(context);
        removeSound.setText("Remove sound");
        column.addView(removeSound);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("Cancel");
        buttons.addView(cancel);
        Button save = new Button(context);
        save.setText("Save clip");
        buttons.addView(save);
        column.addView(buttons);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        SeekBar.OnSeekBarChangeListener moved = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser)
                    select(bar == startBar ? progress : mStartPosition, bar == endBar ? progress : mEndPosition, bar == startBar);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        };
        startBar.setOnSeekBarChangeListener(moved);
        endBar.setOnSeekBarChangeListener(moved);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                setDuration(mp.getDuration());
                if (videoListener != null)
                    videoListener.onVideoPrepared();
            }
        });
        videoView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (videoView.isPlaying())
                        videoView.pause();
                    else
                        videoView.start();
                }
                return true;
            }
        });
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trimListener != null)
                    trimListener.cancelAction();
            }
        });
        save.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                trim();
            }
        });
    }

    public void setMaxDuration(int seconds) {
        maxDuration = seconds;
        select(mStartPosition, mEndPosition, true);
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        trimListener = listener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener listener) {
        videoListener = listener;
    }

    public void setVideoURI(Uri uri) {
        source = uri;
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(getContext(), uri);
            setDuration(Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            retriever.release();
        } catch (Exception e) {
            setDuration(0); // the player reports it once prepared
        }
        videoView.setVideoURI(uri);
    }

    public void setVideoInformationVisibility(boolean visible) {
        info.setVisibility(visible ? VISIBLE : GONE);
    }

    /** True when the user chose to drop the clip's sound. */
    public boolean handleAudio() {
        return removeSound.isChecked();
    }

    public int getmStartPosition() {
        return mStartPosition;
    }

    public int getmEndPosition() {
        return mEndPosition;
    }

    public void destroy() {
        videoView.stopPlayback();
    }

    private void setDuration(int millis) {
        duration = Math.max(millis, 0);
        startBar.setMax(duration);
        endBar.setMax(duration);
        select(0, duration, true);
    }

    // Keeps 0 <= start <= end <= duration and end - start <= maxDuration; the bar not moved gives way.
    private void select(int start, int end, boolean startMoved) {
        int longest = maxDuration > 0 ? maxDuration * 1000 : duration;
        start = Math.max(0, Math.min(start, duration));
        end = Math.max(0, Math.min(end, duration));
        if (startMoved)
            end = Math.min(Math.max(end, start), start + longest);
        else
            start = Math.max(Math.min(start, end), end - longest);
        if (start != mStartPosition)
            videoView.seekTo(start);
        mStartPosition = start;
        mEndPosition = end;
        startBar.setProgress(start);
        endBar.setProgress(end);
        info.setText(String.format(Locale.US, "Clip %s - %s (%.1f s of at most %d s)",
                clock(start), clock(end), (end - start) / 1000f, longest / 1000));
    }

    private static String clock(int millis) {
        return String.format(Locale.US, "%02d:%02d.%d", millis / 60000, millis / 1000 % 60, millis / 100 % 10);
    }

    private static String seconds(int millis) {
        return String.format(Locale.US, "%.3f", millis / 1000.0);
    }

    // Cuts [start, end) of the source into a new MP4 (sound kept; handleAudio() tells the caller).
    private void trim() {
        if (trimListener == null)
            return;
        if (source == null || mEndPosition <= mStartPosition) {
            trimListener.onError("Choose a start before the end of the clip");
            return;
        }
        videoView.pause();
        File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null)
            dir = getContext().getCacheDir();
        dir.mkdirs();
        final File out = new File(dir, "trim_" + System.currentTimeMillis() + ".mp4");
        String input = source.getScheme() == null || "file".equals(source.getScheme()) ? source.getPath() : source.toString();
        String[] cmd = {"-y", "-ss", seconds(mStartPosition), "-i", input, "-t", seconds(mEndPosition - mStartPosition),
                "-preset", "ultrafast", out.getAbsolutePath()};
        try {
            FFmpeg.getInstance(getContext()).execute(cmd, new ExecuteBinaryResponseHandler() {
                @Override
                public void onStart() {
                    trimListener.onTrimStarted();
                }

                @Override
                public void onProgress(String line) {
                    if (line.matches(".*time=\\d+:\\d+:[\\d.]+ bitrate=.*"))
                        trimListener.onProgress(line);
                }

                @Override
                public void onSuccess(String output) {
                    trimListener.getResult(Uri.fromFile(out));
                }

                @Override
                public void onFailure(String output) {
                    trimListener.onError("Could not cut the clip");
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            trimListener.onError(e.getMessage());
        }
    }
}
