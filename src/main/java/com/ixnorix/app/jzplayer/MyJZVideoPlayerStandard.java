package com.ixnorix.app.jzplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

/**
 * The app's player: a thumbnail (thumbImageView, filled by the caller) with a play button over it
 * until the video starts. A tap on the playing video pauses it, and the play button resumes.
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
        videoView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == videoView) {
            pauseOrResume();
        } else if (thumbImageView.getVisibility() == View.VISIBLE) {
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
