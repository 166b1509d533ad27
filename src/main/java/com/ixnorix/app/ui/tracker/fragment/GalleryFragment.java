/*
 * Shows weight entries as a three-column photo grid and lets the user pick one as the before or
 * after picture of a comparison. On view creation it queues a gallery fetch and registers on the
 * event bus. The sticky result lands in GetMonthWeightLossEvents, which builds the adapter or
 * shows the no-data text. A tap on a cell comes back through onGalleryItemClick, which saves that
 * entry's image, date and weight in app preferences under keys chosen by type and opens a
 * TransformationFragment.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.tracker.FetchGalleryData;
import com.ixnorix.app.model.tracker.WeightLoss;
import com.ixnorix.app.ui.tracker.TrackerActivity;
import com.ixnorix.app.ui.tracker.adapter.GalleryRecyclerAdapter;
import com.ixnorix.app.ui.tracker.adapter.onGalleryItemClickInterface;
import com.ixnorix.app.utils.TrackerUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryFragment extends Fragment implements onGalleryItemClickInterface {

    @BindView(R.id.rv_gallery_recycleview)
    RecyclerView gallery_rv;
    @BindView(R.id.tv_gallery_nodata)
    TextView nodata_tv;

    /**
     * Either "before" or "after" selects which preference keys a tap writes; any other value makes
     * taps do nothing.
     */
    String type;

    public GalleryFragment(String type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        // Stored in the arguments as well as the field so the value outlives the instance.
        setArguments(args);
    }

    /**
     * For the system, which rebuilds the fragment after a restart; onCreate reads the arguments.
     */
    public GalleryFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the constructor's value with the saved argument, which is the only source
        // after a rebuild through the empty constructor.
        type = getArguments().getString("type");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        ButterKnife.bind(this, view);
        getData();
        // Registering after queuing the job still works because the result is a sticky event,
        // delivered on registration if it already arrived.
        AppDelegate.get().getEventBus().register(this);

        return view;
    }

    /**
     * A fresh layout manager and adapter are made on each call, replacing any earlier grid.
     */
    void setAdapter(List<WeightLoss> weightLosses) {
        gallery_rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        GalleryRecyclerAdapter gallery_recyclerAdapter = new GalleryRecyclerAdapter(weightLosses, this);
        gallery_rv.setAdapter(gallery_recyclerAdapter);

    }

    void getData() {
        AppDelegate.get().getJobManager().addJob(new FetchGalleryData());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void GetMonthWeightLossEvents(FireStoreEvent.GetMonthWeightLossEvents event) {

        if (event.isSuccess() && event.getWeightLossList()!=null) {
            setAdapter(event.getWeightLossList());
        } else {
            // A failed fetch or a null list swaps the grid for the no-data text.
            nodata_tv.setVisibility(View.VISIBLE);
            gallery_rv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so events stop once the view and its bound
        // fields are gone.
        AppDelegate.get().getEventBus().unregister(this);
    }

    @Override
    public void onGalleryItemClick(WeightLoss weightLoss) {
        if (type.equals("before")) {
            AppDelegate.get().getAppPreference().setStringData("trans_before", weightLoss.getImage());
            AppDelegate.get().getAppPreference().setStringData("trans_before_date", TrackerUtils.getSummaryDate(weightLoss.getCreated_at()));
            // Weight is stored as display text with a unit suffix, e.g. 68 becomes "68 KG".
            AppDelegate.get().getAppPreference().setStringData("trans_before_weight", weightLoss.getWeight()+" KG");
            ((TrackerActivity) getActivity()).setFragmentwithClick(new TransformationFragment());
        }

        if (type.equals("after")) {
            AppDelegate.get().getAppPreference().setStringData("trans_after", weightLoss.getImage());
            AppDelegate.get().getAppPreference().setStringData("trans_after_date",TrackerUtils.getSummaryDate(weightLoss.getCreated_at()));
            AppDelegate.get().getAppPreference().setStringData("trans_after_weight", weightLoss.getWeight()+" KG");
           ((TrackerActivity) getActivity()).setFragmentwithClick(new TransformationFragment());
        }
    }
}
