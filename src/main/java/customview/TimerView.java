/*
 * Shows the time since startTimer as HH:MM:SS. A Runnable on a main-looper Handler redraws the
 * text and reposts itself until stopTimer removes it.
 */
package customview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A text view that counts up as HH:MM:SS from startTimer until stopTimer, which leaves the last
 * value shown.
 */
public class TimerView extends TextView {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStartTime;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // For example, 3725 s elapsed shows as 01:02:05.
            long seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000;
            setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
            // The delay aims at the next whole second after the start. At 1300 ms elapsed it waits
            // 700 ms, so lateness does not add up across ticks.
            mHandler.postDelayed(this, 1000 - (SystemClock.elapsedRealtime() - mStartTime) % 1000);
        }
    };

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRunning() {
        return mRunning;
    }

    /** Starts counting from 00:00:00, also when already running. */
    public void startTimer() {
        // Drops any queued tick, so a restart never leaves two loops running.
        mHandler.removeCallbacks(mTick);
        mStartTime = SystemClock.elapsedRealtime();
        mRunning = true;
        mTick.run();
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mTick);
        mRunning = false;
    }
}
