/*
 * Pages through the images of one post in a ViewPager. instantiateItem inflates a page for a
 * gallery entry, sizes the image when the entry has known dimensions and loads it with Glide while
 * a progress bar shows. It then wires a single/double click listener that hands the post back
 * through ItemClickListener. The post is stored as a tag on the page's frame, so the click handler
 * can read it from the clicked view. getCount, isViewFromObject and destroyItem follow the
 * PagerAdapter contract, where the inflated view itself is the page key.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.GalleryModel;
import com.ixnorix.app.model.firestore.PostModel;
import com.ixnorix.app.ui.widget.DoubleClickListener;
import com.ixnorix.app.ui.widget.FillSideImageView;
import com.ixnorix.app.utils.CommonUtils;

public class PostImageSliderAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private Context context;
    private PostModel model;
    /**
     * May be null, so the click handlers check it before calling.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener{
        void onImageDoubleClick(PostModel model);
        void onImageSingleClick(PostModel model, View postImage, ProgressBar postImageItemProgress);
    }

    public PostImageSliderAdapter(Context context, PostModel model,ItemClickListener itemClickListener) {

        this.model = model;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_image_slider, container, false);

        final FillSideImageView imageView = view.findViewById(R.id.postImageView);
        final ProgressBar imageProgress = view.findViewById(R.id.postImageItemProgress);
        final View frameLayout = view.findViewById(R.id.postFrameLayout);
        ImageView playIcon = view.findViewById(R.id.postVideoPlayIcon);


        // Indexes the gallery by page position, which getCount keeps within the gallery's size.
        GalleryModel galleryModel = model.getGallery().get(position);

        frameLayout.setTag(model);


        // The play icon only overlays pages of posts whose type is video, ignoring case.
        playIcon.setVisibility( model.getPost_type().equalsIgnoreCase("video") ? View.VISIBLE : View.GONE);


        Log.d("w-h" ,galleryModel.getWidth() + "-" + galleryModel.getHeight());
        Log.d("image_w-h" ,context.getResources().getDisplayMetrics()  .widthPixels + "");
        // The target width is the screen width less 80 pixels, so 1080 becomes 1000. It is passed
        // with the entry's height to CommonUtils.getLayoutParamsForImage.
        int width = context.getResources().getDisplayMetrics().widthPixels -80;

        try {


            // A zero width or height means the size is unknown, so the image keeps its inflated
            // layout params.
            if (galleryModel.getWidth() != 0 && galleryModel.getHeight() != 0) {
                imageView.setLayoutParams(CommonUtils.getLayoutParamsForImage(context, width,galleryModel.getHeight()));
            }

            imageProgress.setVisibility(View.VISIBLE);

            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20));
            String profileURL = "";
            // A non-empty image URL on the post wins over the gallery entry's URL, so in that case
            // every page loads the same URL.
            if (!model.getImage_url().isEmpty()) {
                profileURL = model.getImage_url();
            } else {
                profileURL = galleryModel.getImage_url();
            }
            Glide.with(context).load(profileURL).dontAnimate().dontTransform()
                    .skipMemoryCache(false)
                    .priority(Priority.IMMEDIATE)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks hide the spinner once loading ends and return false, so
                        // Glide still updates the image view.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            imageProgress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageProgress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(imageView);
        } catch (Exception e) {
            // Any error while sizing or starting the load hides the spinner, so it does not spin
            // forever.
            imageProgress.setVisibility(View.GONE);
        }

        // The page must be added to the container before it is returned, as PagerAdapter requires.
        container.addView(view);

        initGestureEvents(frameLayout, imageProgress, imageView);

        return view;
    }

    /**
     * Attaches to the frame rather than the image. The single-click callback also gets the image
     * and its progress bar, so the receiver can work with them.
     */
    private void initGestureEvents(View view, ProgressBar postImageItemProgress, View postImage){



        DoubleClickListener doubleClick = new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                PostModel model = (PostModel) v.getTag();
                if (itemClickListener != null)
                    itemClickListener.onImageSingleClick(model, postImage,postImageItemProgress);
            }

            @Override
            public void onDoubleClick(View v) {
                PostModel model = (PostModel) v.getTag();
                if (itemClickListener != null)
                    itemClickListener.onImageDoubleClick(model);
            }
        };

        view.setOnClickListener(doubleClick);

    }

    @Override
    public int getCount() {
        if (model == null || model.getGallery().isEmpty())
            return 0;
        return model.getGallery().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity check that matches the view returned by instantiateItem.
        return view == (View) o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
