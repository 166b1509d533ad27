/*
 * Builds one ViewPager page per BannerModel in the list. Each page inflates its binding, sizes and
 * loads the image, fills in the title and page counter, and wires up the expandable description.
 * The view that instantiateItem returns is the page's own root view, which isViewFromObject
 * compares against and destroyItem removes again.
 */
package com.ixnorix.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixnorix.app.databinding.ItemIntroductionBinding;
import com.ixnorix.app.model.firestore.BannerModel;

import java.util.List;

import at.blogc.android.views.ExpandableTextView;

/**
 * One intro page per banner: image, title, a two-line description that "See More" opens, and the
 * page number. The image takes half of the screen height (dpHeight, in dp).
 */
public class IntroductionPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<BannerModel> bannerModelList;
    private final float dpHeight;

    public IntroductionPagerAdapter(Context context, List<BannerModel> bannerModelList, float dpHeight) {
        this.context = context;
        this.bannerModelList = bannerModelList;
        this.dpHeight = dpHeight;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return bannerModelList == null ? 0 : bannerModelList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the root view itself as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching; the container gets the view through addView below.
        ItemIntroductionBinding binding = ItemIntroductionBinding.inflate(LayoutInflater.from(context), container, false);
        BannerModel bannerModel = bannerModelList.get(position);

        ViewGroup.LayoutParams imageParams = binding.introImageView.getLayoutParams();
        // Converts half of dpHeight into pixels: 800 dp at density 2.5 gives 400 × 2.5 = 1000 px,
        // truncated by the int cast.
        imageParams.height = (int) (dpHeight / 2 * context.getResources().getDisplayMetrics().density);
        binding.introImageView.setLayoutParams(imageParams);
        Glide.with(context).load(bannerModel.getImage_url()).into(binding.introImageView);

        binding.tvIntroTitle.setText(bannerModel.getTitle());
        // Counter from 1: the first of 4 pages reads "1/4".
        binding.pagerTv.setText((position + 1) + "/" + getCount());

        final ExpandableTextView expandableTextView = binding.expandableTextView;
        final TextView buttonToggle = binding.expandCollapse;
        expandableTextView.setText(bannerModel.getDescription());
        // Each page starts collapsed, so the label offers expansion.
        buttonToggle.setText("See More");
        expandableTextView.post(new ToggleVisibilityCheck(this, expandableTextView, buttonToggle));
        buttonToggle.setOnClickListener(new ToggleClickListener(this, expandableTextView, buttonToggle));

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Shows the toggle only when the text runs past two lines. getLineCount is 0 before layout, and
     * that would hide it.
     */
    private static class ToggleVisibilityCheck implements Runnable {
        final IntroductionPagerAdapter adapter;
        final TextView buttonToggle;
        final ExpandableTextView expandableTextView;

        ToggleVisibilityCheck(IntroductionPagerAdapter introductionPagerAdapter, ExpandableTextView expandableTextView, TextView textView) {
            this.adapter = introductionPagerAdapter;
            this.expandableTextView = expandableTextView;
            this.buttonToggle = textView;
        }

        public void run() {
            // Three laid-out lines show the toggle; one or two hide it.
            if (this.expandableTextView.getLineCount() <= 2) {
                this.buttonToggle.setVisibility(View.GONE);
            } else {
                this.buttonToggle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Toggles the text open or shut. The label always names the action the next tap will perform.
     */
    private static class ToggleClickListener implements View.OnClickListener {
        final IntroductionPagerAdapter adapter;
        final TextView buttonToggle;
        final ExpandableTextView expandableTextView;

        ToggleClickListener(IntroductionPagerAdapter introductionPagerAdapter, ExpandableTextView expandableTextView, TextView textView) {
            this.adapter = introductionPagerAdapter;
            this.expandableTextView = expandableTextView;
            this.buttonToggle = textView;
        }

        public void onClick(View view) {
            if (this.expandableTextView.isExpanded()) {
                this.expandableTextView.collapse();
                this.buttonToggle.setText("See More");
                // Returning here keeps a collapse from falling through to expand.
                return;
            }
            this.expandableTextView.expand();
            this.buttonToggle.setText("See Less");
        }
    }
}
