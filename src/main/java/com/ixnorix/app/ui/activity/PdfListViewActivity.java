/*
 * Lists PDFs in a three-column grid: onCreate binds views and queues a fetch job, and the result
 * arrives later as a sticky event handled on the main thread. The handler keeps only active
 * entries and hands them to a new grid adapter.
 */
package com.ixnorix.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.event.FireStoreEvent;
import com.ixnorix.app.job.firestore.FetchPdfsJob;
import com.ixnorix.app.model.firestore.PdfModel;
import com.ixnorix.app.ui.adapter.PdfGridAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Pdf_Activity
 **/
public class PdfListViewActivity extends BaseAppCompatActivity {

    RecyclerView searchGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdflistview);
        init();
        fetchPdfs();
    }

    private void init() {
        ButterKnife.bind(this);
        setToolbarwithback(getResources().getColor(R.color.white), R.string.menu_pdf);
    }

    private void fetchPdfs() {
        AppDelegate.get().getJobManager().addJob(new FetchPdfsJob());
    }

    /**
     * Sticky, so a response posted before this screen subscribed still reaches it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPdfDataEvent(FireStoreEvent.PDFsResponseEvent event) {
        // Null or unsuccessful events are ignored, leaving the grid empty.
        if (event != null && event.isSuccess()) {
            event.removeSelf();
            //set rv adapter
            searchGrid.setLayoutManager(new GridLayoutManager(this, 3));
            PdfGridAdapter recylerViewAdapter = new PdfGridAdapter(this);
            // The event's getOurTeam getter supplies the PDF list here, which is filtered before
            // display.
            recylerViewAdapter.setItemList(getFilterList(event.getOurTeam()));
            searchGrid.setAdapter(recylerViewAdapter);
        }
    }

    /**
     * Keeps is_active entries in their original order: for A active, B inactive, C active it
     * returns A, C, and an empty input gives an empty grid. The input list must be non-null.
     */
    private List<PdfModel> getFilterList(List<PdfModel> pdfModels) {
        List<PdfModel> filter_list=new ArrayList<>();
        for (int i=0;i<pdfModels.size();i++) {
        if(pdfModels.get(i).is_active){
            filter_list.add(pdfModels.get(i));

        }}

        return filter_list;
    }

    public static void startPdfView(Context context) {
        Intent intent = new Intent(context, PdfListViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }
}
