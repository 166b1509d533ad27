/*
 * Shows the latest weight entry and a four-column grid of trending achievers, with buttons that
 * lead to a settings screen and a before/after screen. onCreateView binds the layout, wires the
 * two buttons, registers on the app event bus and queues two fetch jobs. Each job's result comes
 * back as a sticky event that a @Subscribe handler receives on the main thread. The handler either
 * fills the views or swaps in a no-data panel.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.tracker.FetchSummaryData;
import com.ixnorix.app.job.firestore.tracker.FetchTrendingAchivers;
import com.ixnorix.app.model.tracker.WeightLoss;
import com.ixnorix.app.ui.tracker.TrackerActivity;
import com.ixnorix.app.ui.tracker.adapter.TrendingRecyclerAdapter;
import com.ixnorix.app.utils.ImageUtils;
import com.ixnorix.app.utils.TrackerUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummaryFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_summary_weight)
    TextView weight_tv;

    @BindView(R.id.iv_summary_weightimg)
    ImageView weight_iv;

    @BindView(R.id.iv_summary_setting)
    ImageView setting_iv;

    @BindView(R.id.iv_summary_transformation)
    ImageView trans_iv;

    @BindView(R.id.tv_summary_day)
    TextView day_tv;

    @BindView(R.id.tv_achiver_nodata)
    TextView tv_achiver_nodata;

    @BindView(R.id.sv_summary)
    ScrollView scrollView;

    @BindView(R.id.rl_summary_nodata)
    RelativeLayout nodata_rl;

    @BindView(R.id.rv_summary_trending)
    RecyclerView trending_rv;


    public SummaryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary, container, false);
        // Must run before initView, since the view fields stay null until bound.
        ButterKnife.bind(this, view);
        initView(view);
        // Registered once the views are bound and unregistered in onDestroyView, so each view is
        // paired with exactly one unregister.
        AppDelegate.get().getEventBus().register(this);
        getData();
        return view;
    }

    private void initView(View view) {
        setting_iv.setOnClickListener(this);
        trans_iv.setOnClickListener(this);
    }

    /**
     * Queues the two fetch jobs and returns at once; their results only reach this fragment
     * through the event handlers below.
     */
    void getData() {
        AppDelegate.get().getJobManager().addJob(new FetchSummaryData());
        AppDelegate.get().getJobManager().addJob(new FetchTrendingAchivers());
    }

    /**
     * Being sticky, the last posted event of this type is handed over as soon as register runs, so
     * a recreated view shows the previous result without waiting for the new job.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetSummaryWeightLossEvents(FireStoreEvent.GetSummaryWeightLossEvents event) {
        // A failed fetch, a null list and an empty list all lead to the no-data panel. Otherwise
        // only the first entry is shown, so with a list of three entries the other two are
        // ignored.
        if (event.isSuccess() && event.getWeightLossList() != null && !event.getWeightLossList().isEmpty()) {
            WeightLoss weightLoss = event.getWeightLossList().get(0);
            weight_tv.setText(weightLoss.getWeight() + " KG");
            day_tv.setText(TrackerUtils.getSummaryDate(weightLoss.getCreated_at()));
            // An empty image string leaves weight_iv as it was.
            if (!weightLoss.getImage().equals("")) {
                ImageUtils.showGlideImageWithLoading(weight_iv, weightLoss.getImage(), true);
            }
            scrollView.setVisibility(View.VISIBLE);
            nodata_rl.setVisibility(View.GONE);
        } else {
            scrollView.setVisibility(View.GONE);
            nodata_rl.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetTrendinfUsersEvents(FireStoreEvent.GetTrendinfUsersEvents event) {
        // Unlike the summary handler, an empty but non-null list still shows the grid, which then
        // has no items.
        if (event.isSuccess() && event.getWeightLossList() != null) {
            tv_achiver_nodata.setVisibility(View.GONE);
            trending_rv.setVisibility(View.VISIBLE);
            // Each event replaces both the layout manager and the adapter, so a repeated event
            // rebuilds the grid rather than adding to it.
            trending_rv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            TrendingRecyclerAdapter adapter = new TrendingRecyclerAdapter(event.getWeightLossList());
            trending_rv.setAdapter(adapter);

        } else {
            tv_achiver_nodata.setVisibility(View.VISIBLE);
            trending_rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is destroyed, so no handler touches views that are being
        // released.
        AppDelegate.get().getEventBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_summary_setting:
                ((TrackerActivity) getActivity()).setFragment(new SummarySettingFragment());
                break;
            case R.id.iv_summary_transformation:
                // Blanks both stored image paths before opening TransformationFragment, which
                // reads these keys and shows its placeholders when they are empty.
                AppDelegate.get().getAppPreference().setStringData("trans_before", "");
                AppDelegate.get().getAppPreference().setStringData("trans_after", "");
                ((TrackerActivity) getActivity()).setFragment(new TransformationFragment());
                break;
        }
    }
}
