package com.ixnorix.app.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

/**
 * Tells single taps from double taps: a second tap within DOUBLE_CLICK_TIME_DELTA ms gives
 * onDoubleClick; a lone tap gives onSingleClick once that time has passed without a second one.
 */
public abstract class DoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_CLICK_TIME_DELTA = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long lastClickTime;
    private Runnable pendingSingleClick;

    @Override
    public void onClick(final View v) {
        long now = SystemClock.uptimeMillis();
        if (pendingSingleClick != null && now - lastClickTime < DOUBLE_CLICK_TIME_DELTA) {
            handler.removeCallbacks(pendingSingleClick);
            pendingSingleClick = null;
            onDoubleClick(v);
            return;
        }
        lastClickTime = now;
        pendingSingleClick = new Runnable() {
            @Override
            public void run() {
                pendingSingleClick = null;
                onSingleClick(v);
            }
        };
        handler.postDelayed(pendingSingleClick, DOUBLE_CLICK_TIME_DELTA);
    }

    public abstract void onSingleClick(View v);

    public abstract void onDoubleClick(View v);
}
