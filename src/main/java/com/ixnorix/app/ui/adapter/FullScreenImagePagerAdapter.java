/*
 * Pages through one PostModel's gallery images full screen in a ViewPager. For each gallery
 * position, instantiateItem inflates a page and starts a Glide load into its GestureImageView,
 * with a progress spinner that is hidden when the load ends either way. It then adds the page to
 * the container and returns the view itself as the page key, which isViewFromObject and
 * destroyItem both rely on. Touches on each image go through a GestureDetector that tells the
 * SlidePanelListener to hide or collapse the slide panel.
 */
package com.ixnorix.app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixnorix.app.R;
import com.ixnorix.app.gestureimage.GestureImageView;
import com.ixnorix.app.model.firestore.GalleryModel;
import com.ixnorix.app.model.firestore.PostModel;

public class FullScreenImagePagerAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private PostModel model;
    /**
     * The listener may be null. Every callback checks it before use.
     */
    private SlidePanelListener slidePanelListener;

    public FullScreenImagePagerAdapter(Context context, PostModel model, SlidePanelListener slidePanelListener) {
        this.model = model;
        this.context = context;
        this.slidePanelListener = slidePanelListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.image_fullscreen_preview, container, false);
        GestureImageView imageView = (GestureImageView) view.findViewById(R.id.imagepreview);
        final ProgressBar imageProgress = (ProgressBar) view.findViewById(R.id.progress_imagePreview);
        // The pager takes positions from getCount, so position runs from 0 to gallery size minus
        // one.
        GalleryModel galleryModel = model.getGallery().get(position);
        try {
            Glide.with(context)
                    .load(galleryModel.getImage_url())
                    .dontAnimate()
                    .dontTransform()
                    .skipMemoryCache(false)
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageProgress.setVisibility(View.GONE);
                            // Returning false lets Glide continue its default failure handling.
                            // This listener only clears the spinner.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageProgress.setVisibility(View.GONE);
                            // Returning false lets Glide put the drawable on the GestureImageView
                            // as usual.
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            // If building or starting the request throws, the spinner is still hidden, so the page
            // does not show loading indefinitely.
            imageProgress.setVisibility(View.GONE);
        }
        container.addView(view);
        initGestureEvents(imageView);
        // The returned view is the page key: isViewFromObject compares by identity, and
        // destroyItem removes this same view.
        return view;
    }

    /**
     * Long press and scroll hide the panel, and a confirmed single tap collapses it. Every finger
     * lift also collapses it, so during a drag the panel is hidden and then collapsed again on
     * ACTION_UP.
     */
    private void initGestureEvents(GestureImageView view) {
        final GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                if (slidePanelListener != null) {
                    slidePanelListener.hideSlidePanel();
                }

                super.onLongPress(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (slidePanelListener != null) {
                    slidePanelListener.hideSlidePanel();
                }

                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (slidePanelListener != null) {
                    slidePanelListener.collapseSlidePanel();
                }

                return super.onSingleTapConfirmed(e);
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event first, so it can recognise long presses, scrolls
                // and taps independently of the lift check below.
                gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (slidePanelListener != null) {
                        slidePanelListener.collapseSlidePanel();
                    }
                }
                // Returning false leaves the event unconsumed, so the GestureImageView's own touch
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    public int getCount() {
        // There are zero pages when there is no post or its gallery is empty. getGallery() itself
        // must not return null.
        return (model != null && !model.getGallery().isEmpty() ? model.getGallery().size() : 0);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((View) object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the page view that instantiateItem returned.
        container.removeView(((View) object));
    }

    public interface SlidePanelListener {
        void collapseSlidePanel();
        void hideSlidePanel();
    }
}
