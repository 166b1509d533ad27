/*
 * Shows a side-by-side before and after photo, each with its date and weight, read from app
 * preferences, and lets the user save the pair as a JPEG. Tapping either half asks the activity to
 * open a GalleryFragment given that side's key. When both images are set, the save button renders
 * the image_rl_view container to a bitmap and writes it to external storage. The saved file is
 * then opened in an image viewer.
 */
package com.ixnorix.app.ui.tracker.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.AppDelegate;
import com.ixnorix.app.R;
import com.ixnorix.app.ui.tracker.TrackerActivity;
import com.ixnorix.app.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

@SuppressWarnings("Duplicates")
public class TransformationFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.iv_trans_before)
    ImageView before_iv;

    @BindView(R.id.iv_trans_after)
    ImageView after_iv;

    @BindView(R.id.tv_trans_before)
    TextView before_tv;

    @BindView(R.id.tv_before_date)
    TextView before_date_tv;

    @BindView(R.id.tv_before_weight)
    TextView before_weifght_tv;

    @BindView(R.id.tv_trans_after)
    TextView after_tv;

    @BindView(R.id.tv_after_date)
    TextView after_date_tv;

    @BindView(R.id.tv_after_weight)
    TextView after_weifght_tv;

    @BindView(R.id.ll_trans_before)
    LinearLayout ll_before;

    @BindView(R.id.ll_trans_after)
    LinearLayout ll_after;

    @BindView(R.id.ll_image_center)
    LinearLayout ll_image;

    @BindView(R.id.ll_trans_save)
    LinearLayout ll_trans_save;

    @BindView(R.id.iv_trans_save)
    ImageView save_iv;

    @BindView(R.id.iv_trans_share)
    ImageView share_iv;

    @BindView(R.id.rl_view)
    RelativeLayout image_rl_view;

    /**
     * Passed to GalleryFragment to name the side that was tapped.
     */
    public static final String GALLER_AFTER = "after";
    public static final String GALLER_BEFORE = "before";


    public TransformationFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transformation, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        save_iv.setOnClickListener(this);
        share_iv.setOnClickListener(this);
        String image_before = AppDelegate.get().getAppPreference().getStringData("trans_before");
        // An empty stored path means no before image yet, so the placeholder text shows instead of
        // the image.
        if (image_before.equals("")) {
            before_iv.setVisibility(View.GONE);
            before_tv.setVisibility(View.VISIBLE);
            before_tv.setVisibility(View.VISIBLE);
        } else {
            before_iv.setVisibility(View.VISIBLE);
            before_tv.setVisibility(View.GONE);
            ImageUtils.showGlideImageWithLoading(before_iv,image_before,true);
            // The date and weight labels are only filled when an image exists; otherwise they are
            // left untouched.
            before_date_tv.setText(AppDelegate.get().getAppPreference().getStringData("trans_before_date"));
            before_weifght_tv.setText(AppDelegate.get().getAppPreference().getStringData("trans_before_weight"));
        }
        String image_after = AppDelegate.get().getAppPreference().getStringData("trans_after");
        if (image_after.equals("")) {
            after_iv.setVisibility(View.GONE);
            after_tv.setVisibility(View.VISIBLE);
        } else {
            after_iv.setVisibility(View.VISIBLE);
            after_tv.setVisibility(View.GONE);
            ImageUtils.showGlideImageWithLoading(after_iv,image_after,true);
            after_date_tv.setText(AppDelegate.get().getAppPreference().getStringData("trans_after_date"));
            after_weifght_tv.setText(AppDelegate.get().getAppPreference().getStringData("trans_after_weight"));
        }

        // The middle strip and the save row need both images. With only one set, for example
        // before but not after, both are hidden, so there is nothing to save.
        if(image_before.equals("") || image_after.equals("")){
            ll_image.setVisibility(View.GONE);
            ll_trans_save.setVisibility(View.GONE);
        }else{
            ll_image.setVisibility(View.VISIBLE);
            ll_trans_save.setVisibility(View.VISIBLE);
        }

        // Opens the picker for the before side; the after listener below does the same with
        // GALLER_AFTER.
        ll_before.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TrackerActivity) getActivity()).setFragmentwithClick(new GalleryFragment(GALLER_BEFORE));
            }
        });
        ll_after.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TrackerActivity) getActivity()).setFragmentwithClick(new GalleryFragment(GALLER_AFTER));
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_trans_save:
                takeScreenshot();
                break;
        }
    }

    private void takeScreenshot() {
        Date now = new Date();
        // The name has second resolution, so a save within the same second as an earlier one
        // writes to the same path.
        CharSequence name = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

        try {
            // image naming and path  to include sd card  appending name you choose for file
            String mPath = Environment.getExternalStorageDirectory().toString() + "/" + name + ".jpg";

            // create bitmap screen capture
            View v1 = image_rl_view;
            // getDrawingCache only returns the rendered view while the cache is enabled, so the
            // bitmap is made between turning it on and off.
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(mPath);

            FileOutputStream outputStream = new FileOutputStream(imageFile);
            // 100 is the top of JPEG's 0 to 100 quality range.
            int quality = 100;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            outputStream.flush();
            outputStream.close();

            // Reached only after the file is written and closed; any failure before this point
            // skips the viewer.
            openScreenshot(imageFile);
        } catch (Throwable e) {
            // Several errors may come out with file handling
            e.printStackTrace();
        }
    }

    /**
     * Asks the system for any activity that can view an image, passing a file URI for the saved
     * JPEG.
     */
    private void openScreenshot(File imageFile) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(imageFile);
        intent.setDataAndType(uri, "image/*");
        startActivity(intent);
    }
}
