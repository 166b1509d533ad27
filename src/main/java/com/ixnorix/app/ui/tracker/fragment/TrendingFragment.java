/*
 * Lists trending achievers in a vertical list. onCreateView binds the layout, registers on the app
 * event bus and queues the fetch job. The job's result arrives as a sticky event on the main
 * thread, and the handler either fills the list or shows the no-data text.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.tracker.FetchTrendingAchivers;
import com.ixnorix.app.ui.tracker.adapter.TrendingFragRecyclerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("Duplicates")
public class TrendingFragment extends Fragment {
    @BindView(R.id.rv_trneding_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_trending_nodata)
    TextView nodata_tv;


    public TrendingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trending, container, false);
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so registration lasts exactly as long as the
        // bound view.
        AppDelegate.get().getEventBus().register(this);
        initView();
        return view;
    }

    private void initView() {
        // Only queues the job; the list is filled later by GetTrendinfUsersEvents.
        AppDelegate.get().getJobManager().addJob(new FetchTrendingAchivers());
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        AppDelegate.get().getEventBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Sticky, so the last event of this type posted before register is delivered as soon as
     * register runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetTrendinfUsersEvents(FireStoreEvent.GetTrendinfUsersEvents event) {
        // A null list or a failed fetch shows the no-data text, while an empty list still shows
        // the list view with no rows.
        if (event.isSuccess() && event.getWeightLossList() != null) {
            nodata_tv.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The layout manager and adapter are rebuilt on each event, so a repeated event
            // replaces the rows.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            TrendingFragRecyclerAdapter adapter = new TrendingFragRecyclerAdapter(event.getWeightLossList());
            recyclerView.setAdapter(adapter);
        } else {
            nodata_tv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }


}
