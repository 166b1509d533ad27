/*
 * Shows a remote PDF in a pager and lets the user save a copy to the public Downloads folder. The
 * launcher passes id, title and url as intent extras. init hands the url to RemotePDFViewPager,
 * which reports back through the DownloadFile.Listener callbacks. On success, an adapter over the
 * fetched file is attached, the pager is put into the layout and the spinner is swapped for the
 * PDF view. The download button checks the storage permission, then either enqueues a
 * DownloadManager request named after the id or reports that the file is already there.
 */
package com.ixnorix.app.ui.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.R;
import com.ixnorix.app.model.firestore.PdfModel;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import es.voghdev.pdfviewpager.library.util.FileUtil;

import java.io.File;

public class PdfViewActivity extends BaseAppCompatActivity implements DownloadFile.Listener {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.pdf_layout)
    LinearLayout pdfLayout;
    @BindView(R.id.bt_pdf_download)
    Button download_bt;

    private PDFPagerAdapter pdfPagerAdapter;
    private RemotePDFViewPager remotePDFViewPager;
    public static final String INTENT_PDF_ID = "id";
    public static final String INTENT_PDF_TITLE = "title";
    public static final String INTENT_PDF_URL = "url";
    /**
     * These are filled from the intent in init and are null when the launcher left an extra out.
     */
    String id, title, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfview);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        id = getIntent().getStringExtra(INTENT_PDF_ID);
        title = getIntent().getStringExtra(INTENT_PDF_TITLE);
        url = getIntent().getStringExtra(INTENT_PDF_URL);
        setToolbarwithback(getResources().getColor(R.color.white), title);

        // Constructing the pager starts the fetch with this activity as listener, so onSuccess or
        // onFailure runs later and the progress bar stays visible until then.
        remotePDFViewPager = new RemotePDFViewPager(PdfViewActivity.this, url, this);
        download_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkStoragePermission();
            }
        });
    }

    /**
     * Copies the model's id, title and pdf_url into the three extras that init reads back.
     */
    public static void startPdfView(Context context,PdfModel pdfModel) {
        Intent pdfView = new Intent(context, PdfViewActivity.class);
        pdfView.putExtra(INTENT_PDF_ID, pdfModel.id);
        pdfView.putExtra(PdfViewActivity.INTENT_PDF_TITLE, pdfModel.title);
        pdfView.putExtra(INTENT_PDF_URL, pdfModel.pdf_url);
        context.startActivity(pdfView);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        // The adapter opens the fetched file by the name taken from the end of the URL, not by
        // destinationPath.
        pdfPagerAdapter = new PDFPagerAdapter(this, FileUtil.extractFileNameFromURL(url));
        remotePDFViewPager.setAdapter(pdfPagerAdapter);
        // The pager only joins the layout once a file is ready, so a failed fetch leaves the
        // container empty.
        updateLayout();
        progressBar.setVisibility(View.GONE);
        pdfLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(Exception e) {
        // The spinner gives way to a message when the file cannot be fetched.
        progressBar.setVisibility(View.GONE);
        showShortToast(R.string.err_msg_common_network_task_failed);
    }

    @Override
    public void onProgressUpdate(int progress, int total) {
    }

    private void updateLayout() {
        pdfLayout.addView(remotePDFViewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter exists only after a successful fetch, so it stays null if the activity
        // closes before then or after a failure.
        if (pdfPagerAdapter != null) {
            pdfPagerAdapter.close();
        }
    }

    private void startDownloading() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // The saved file is named after the PDF id rather than the URL. For example, id "a1" is
        // saved as Downloads/a1.pdf.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, id + ".pdf");
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    private boolean isFileDownloaded() {
        // This path must name the same file that startDownloading writes, so that a second tap
        // finds it and does not enqueue it again.
        return new File("/storage/emulated/0/Download/" + id + ".pdf").exists() ? true : false;
    }

    private void checkStoragePermission() {
        // Any result other than PERMISSION_GRANTED leads to a runtime request rather than a
        // download.
        int permissionCheck = this.getPackageManager().checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this.getPackageName());
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            if (!isFileDownloaded())
                startDownloading();
            else
                showLongToast("File is downloaded.");
        } else {
            // Request code 1000 is the one onRequestPermissionsResult matches to resume the same
            // download check.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1000: {
                // An empty result array means the request was interrupted. In that case, as when
                // access is denied, nothing is downloaded and no message is shown.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!isFileDownloaded())
                        startDownloading();
                    else
                        showLongToast("File is downloaded.");
                }
                return;
            }
        }
    }

}
