/*
 * Shows one image full screen in a gesture-enabled image view, with a progress bar until loading
 * ends. The caller starts the activity through startSelf with a url and a source flag. onCreate
 * reads those extras and loads the image with Glide for 0 or Picasso for 1. Tapping the close area
 * finishes the activity.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gw.swipeback.SwipeBackLayout;
import com.ixnorix.app.R;
import com.ixnorix.app.gestureimage.GestureImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class MultiTouchActivity extends AppCompatActivity {

    /**
     * Extra keys shared by startSelf, which writes them, and onCreate, which reads them.
     */
    private static final String IMAGE_URL_EXTRA = "image_url_extra";
    private static final String IMAGE_SOURCE_EXTRA = "image_src_extra";
    @BindView(R.id.icon_cross)
    ImageView icon_cross;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multitouch);
        ButterKnife.bind(this);
        GestureImageView imageView = (GestureImageView) findViewById(R.id.touchImageView);
        final ProgressBar imgProgressBar = (ProgressBar) findViewById(R.id.imgProgressBar);
        // A missing source extra defaults to 0, which means Glide. Any value other than 0 or 1
        // loads nothing and leaves the progress bar showing.
        int imageSrc = getIntent().getIntExtra(IMAGE_SOURCE_EXTRA, 0);
        if (imageSrc == 0) {
            // Caches the decoded resource on disk. Both listener methods hide the progress bar and
            // return false, so Glide still handles the failure or sets the drawable on the view
            // itself.
            Glide
                    .with(imageView.getContext())
                    .load(getIntent().getStringExtra(IMAGE_URL_EXTRA))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imgProgressBar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imgProgressBar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        } else if (imageSrc == 1) {
            // Shows the placeholder while loading. The callback hides the progress bar on both
            // success and error.
            Picasso.with(this)
                    .load(getIntent().getStringExtra(IMAGE_URL_EXTRA))
                    .placeholder(R.drawable.drawable_place_holder)
                    .into(imageView, new Callback() {
                @Override
                public void onSuccess() {
                    imgProgressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    imgProgressBar.setVisibility(View.GONE);
                }
            });
        }

    }

    private void attachSwipeBack() {
        SwipeBackLayout mSwipeBackLayout = new SwipeBackLayout(this);
        // swipe from the bottom edge
        mSwipeBackLayout.setDirectionMode(8);
        mSwipeBackLayout.attachToActivity(this);
    }

    /**
     * imageSrc picks the loader in onCreate: 0 for Glide, 1 for Picasso.
     */
    public static void startSelf(Context ctx, String imageURL,int imageSrc) {
        Intent intent = new Intent(ctx, MultiTouchActivity.class);
        intent.putExtra(IMAGE_URL_EXTRA, imageURL);
        intent.putExtra(IMAGE_SOURCE_EXTRA, imageSrc);
        ctx.startActivity(intent);
    }

    /**
     * Closes the viewer. Clicks reach this method from the layoutCross view through the binder's
     * debounced listener.
     */
    @OnClick(R.id.layoutCross)
    public void onClickCross(View v) {
        finish();
    }

}
