/*
 * Shows one month's weight-loss logbook. It queues a fetch job for the selected month and year,
 * and the result comes back as a sticky bus event on the main thread, which either fills the list
 * or shows the no-data text. The prev and next arrows move the month, relabel the header and fetch
 * again. A delete tap from the adapter queues a delete job, and a successful delete event triggers
 * a fresh fetch. The fragment is subscribed only from `onCreateView` to `onDestroyView`, so
 * results are handled only while the views exist.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.tracker.DeleteEntryJob;
import com.ixnorix.app.job.firestore.tracker.FetchMonthWeightLoss;
import com.ixnorix.app.model.tracker.WeightLoss;
import com.ixnorix.app.ui.tracker.adapter.LogbookRecyclerAdapter;
import com.ixnorix.app.utils.TrackerUtils;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LogbookFragment extends Fragment implements View.OnClickListener, LogbookRecyclerAdapter.OnLogbookDeleteEntryInterface{



    // Views are bound by LogbookFragment$$ViewBinder
    RecyclerView recyclerView;
    LinearLayout logbook_header_ll;
    ImageView prev_iv;
    ImageView next_iv;
    TextView name_tv;
    TextView nodata_tv;

    /**
     * The selected month starts from the current date when the fragment is constructed, so it is
     * not reset when the view is recreated.
     */
    Calendar calendar=Calendar.getInstance();
    /**
     * `month` uses Calendar's 0-based range (0 to 11), and `onClick` keeps it there.
     */
    int month=calendar.get(Calendar.MONTH);
    int year= calendar.get(Calendar.YEAR);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_logbook, container, false);
        ButterKnife.bind(this,view);
        initView();
        // Registering once the views are bound means a sticky event delivered on registration
        // finds them ready. Unregistering in onDestroyView limits delivery to the view's lifetime.
        AppDelegate.get().getEventBus().register(this);
        return view;
    }

    private void initView(){
        // The label gets the month as 1-based (`month+1`), so `MONTH` 0 is passed as 1.
        name_tv.setText(TrackerUtils.getLogbookMonthName(month+1)+" "+year);
        next_iv.setOnClickListener(this);
        prev_iv.setOnClickListener(this);
        // Every `initView` call, including each arrow tap, queues a new fetch. Setting the
        // listeners again is harmless.
        getData();
    }


    void getData(){
        // The job receives the 0-based month, unlike the label above.
        AppDelegate.get().getJobManager().addJob(new FetchMonthWeightLoss(month,year));
    }


    /**
     * This runs only for a successful, non-null result. It shows the list and header again, which
     * the failure branch may have hidden, and builds a new layout manager and adapter for every
     * result.
     */
    void setAdapter(List<WeightLoss> weightLossList){
        nodata_tv.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        logbook_header_ll.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        float movingAverage=TrackerUtils.getMovingAverage(weightLossList);
        String loss_week=TrackerUtils.getLossWeek(weightLossList);
        // The moving average is formatted to two decimals in the default locale, so 71.456 becomes
        // "71.46".
        LogbookRecyclerAdapter adapter=new LogbookRecyclerAdapter(weightLossList,String.format("%.2f",movingAverage),loss_week,this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Event bus registration happens in onCreateView, after the views are bound. Because the
        // subscribers are sticky, the last posted event is delivered as soon as registration happens.
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppDelegate.get().getEventBus().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_logbook_next:
                // Next at month 11 wraps to month 0 of the following year. Prev mirrors this,
                // taking month 0 to month 11 of the previous year.
                if(month==11){
                    month=0;
                    year++;
                }else {
                    month++;
                }
                initView();
                break;
            case R.id.iv_logbook_prev:
                if(month==0){
                    month=11;
                    year--;
                }else {
                    month--;
                }
                initView();
                break;
        }
    }

    //region EventBus

    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void GetMonthWeightLossEvents(FireStoreEvent.GetMonthWeightLossEvents event){
        // Both failure and a null list show the no-data text.
        if (event.isSuccess() && event.getWeightLossList()!=null){
            setAdapter(event.getWeightLossList());
        }else {
            nodata_tv.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            logbook_header_ll.setVisibility(View.GONE);
        }
    }
    //endregion


    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void DeleteEntryEventSticky(FireStoreEvent.DeleteEntryEventSticky event){
        // Because this event is sticky, a successful delete still held by the bus is delivered
        // again on the next registration, and that triggers one more fetch.
        if(event.isSuccess()){
            getData();
        }
    }

    @Override
    public void onClickLogbookDelete(String id) {
        // The adapter supplies the entry id. The list refreshes only when the delete event reports
        // success.
        AppDelegate.get().getJobManager().addJob(new DeleteEntryJob(id));
    }
}
