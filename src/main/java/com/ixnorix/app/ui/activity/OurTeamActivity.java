/*
 * Shows the team list: onCreate binds views and queues a fetch job, and the result arrives later
 * as a sticky event handled on the main thread, which builds the list's adapter from it.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.FetchOurTeamJob;
import com.ixnorix.app.ui.adapter.OurTeamAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Our_team
 */
public class OurTeamActivity extends BaseAppCompatActivity {

    RecyclerView recyclerView;
    OurTeamAdapter ourTeamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The FAQ layout is reused; its list under rv_faq is what the binder puts in recyclerView.
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);
        setToolbarwithback(getResources().getColor(R.color.white), R.string.title_ourteam);

        fetchOurTeam();
    }

    private void fetchOurTeam() {
        AppDelegate.get().getJobManager().addJob(new FetchOurTeamJob());
    }

    /**
     * Being sticky, a response posted before this screen subscribed is still delivered to it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFaqDataEvent(FireStoreEvent.OurTeamResponseEvent event) {
        // A failed or null event changes nothing, leaving the list without an adapter.
        if (event != null && event.isSuccess()) {
            event.removeSelf();
            //set rv adapter
            recyclerView.setBackgroundColor(getResources().getColor(R.color.light_transparent));
            // Each successful event replaces the layout manager and adapter with fresh ones.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ourTeamAdapter = new OurTeamAdapter(event.getOurTeam(), this);
            recyclerView.setAdapter(ourTeamAdapter);

        }
    }

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, OurTeamActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }
}
