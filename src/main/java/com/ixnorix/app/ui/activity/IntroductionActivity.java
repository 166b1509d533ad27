/*
 * Introduction pager whose pages come from banners loaded by a background job, plus a get-started
 * button that opens the blog list. onCreate binds the views and queues FetchBannersJob; the result
 * arrives as a sticky BannersResponseEvent on the main thread, which sets pageSize and installs
 * the adapter. The scroll listener reads pageSize and callingFrom to decide whether to show the
 * button. Until a successful event arrives, pageSize stays 0 and the button is never shown.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.FetchBannersJob;
import com.ixnorix.app.ui.adapter.IntroductionPagerAdapter;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroductionActivity extends BaseAppCompatActivity {

    ViewPager viewPager;
    DotsIndicator dotsIndicator;
    int pageSize = 0;
    Button getstarted_bt;
    /**
     * Set from the launch intent in init; defaults to the menu value when the extra is absent.
     */
    int callingFrom = CALL_FROM_MENU;
    public static final String CALL_FROM = "call_from";
    public static final int CALL_FROM_MENU = 1001;
    public static final int CALL_FROM_SIGNUP = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);
        init();
        fetchBanners();
    }

    private void init() {
        ButterKnife.bind(this);
        setToolbarwithback(getResources().getColor(R.color.white), R.string.menu_how_to_work);
        callingFrom = getIntent().getIntExtra(CALL_FROM, CALL_FROM_MENU);
        if (callingFrom == CALL_FROM_SIGNUP) {
            // In the signup flow the toolbar is hidden, leaving the get-started button as the way
            // forward.
            topActivityToolbar.setVisibility(View.GONE);
        }
        getstarted_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadDashboard();
            }
        });
        // Example: with four banners pageSize is 4, so the button appears while position 3 is the
        // page being scrolled and only in the signup flow.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Only the last page shows the button, and only after signup
                if (pageSize == (i + 1) && callingFrom == CALL_FROM_SIGNUP) {
                    getstarted_bt.setVisibility(View.VISIBLE);
                } else {
                    getstarted_bt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void loadDashboard() {
        startActivity(new Intent(this, BlogListActivity.class));
        // Finishing removes the introduction from the back stack, so Back from the blog list does
        // not return here.
        finish();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    private void fetchBanners() {
        AppDelegate.get().getJobManager().addJob(new FetchBannersJob());
    }

    //Response Event
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPdfDataEvent(FireStoreEvent.BannersResponseEvent event) {
        // A null or failed event is ignored and left in place; only a successful one is consumed.
        if (event != null && event.isSuccess()) {
            event.removeSelf();
            pageSize = event.getOurTeam().size();
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Screen height in dp, e.g. 1920 px at density 3.0 gives 640 dp, which the adapter
            // receives.
            float dpHeight = displayMetrics.heightPixels / displayMetrics.density;
            IntroductionPagerAdapter introductionPagerAdapter = new IntroductionPagerAdapter(this,
                    event.getOurTeam(), dpHeight);
            viewPager.setAdapter(introductionPagerAdapter);
            dotsIndicator.setViewPager(viewPager);
        }
    }

    /**
     * Only CALL_FROM_SIGNUP changes behaviour; any other value acts like CALL_FROM_MENU, keeping
     * the toolbar and never showing the button.
     */
    public static void startIntroductionView(Context context, int redirectTo) {
        Intent intent = new Intent(context, IntroductionActivity.class);
        intent.putExtra(CALL_FROM, redirectTo);
        context.startActivity(intent);
    }
}
