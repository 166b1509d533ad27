package com.ixnorix.app.jzplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.event.Events;
import com.ixnorix.app.ui.widget.DoubleClickListener;

/**
 * The app's player: a thumbnail (thumbImageView, filled by the caller) with a play button over it
 * until the video starts. A tap on the playing video pauses it, and the play button resumes; a
 * double tap on it is posted as a GetVideoDoubleTapEvent for the screen to act on.
 */
public class MyJZVideoPlayerStandard extends JZVideoPlayer implements View.OnClickListener {
    public final ImageView thumbImageView;
    private final ImageView startButton;

    public MyJZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public MyJZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        thumbImageView.setOnClickListener(this);
        startButton.setOnClickListener(this);
        videoView.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                pauseOrResume();
            }

            @Override
            public void onDoubleClick(View v) {
                AppDelegate.get().getEventBus().postSticky(new Events.GetVideoDoubleTapEvent(true));
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (thumbImageView.getVisibility() == View.VISIBLE) {
            startVideo();
        } else {
            pauseOrResume();
        }
    }

    @Override
    protected void onStateNormal() {
        thumbImageView.setVisibility(View.VISIBLE);
        startButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStatePlaying() {
        thumbImageView.setVisibility(View.GONE);
        startButton.setVisibility(View.GONE);
    }

    @Override
    protected void onStatePause() {
        startButton.setVisibility(View.VISIBLE);
    }
}
