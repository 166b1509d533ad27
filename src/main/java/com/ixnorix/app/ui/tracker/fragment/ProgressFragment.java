package com.ixnorix.app.ui.tracker.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.ui.tracker.TrackerActivity;
import com.ixnorix.app.utils.CommonUtils;
import com.ixnorix.app.utils.ImageUtils;

import java.io.File;

/**
 * Shows a progress photo just taken with the camera. The edit icon takes the photo again, the
 * share icon hands the image file to another app.
 */
public class ProgressFragment extends Fragment implements View.OnClickListener {

    private static final LogFactory.Log log = LogFactory.getLog(ProgressFragment.class);

    private String imagePath;

    /**
     * imagePath is the file the camera wrote the photo to.
     */
    public ProgressFragment(String imagePath) {
        this.imagePath = imagePath;
        Bundle args = new Bundle();
        args.putString("image_path", imagePath);
        setArguments(args);
    }

    /**
     * For the system, which rebuilds the fragment after a restart; onCreate reads the arguments.
     */
    public ProgressFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePath = getArguments().getString("image_path");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_progress, container, false);
        ImageView image_iv = view.findViewById(R.id.iv_progress_img);
        view.findViewById(R.id.iv_progress_edit).setOnClickListener(this);
        view.findViewById(R.id.iv_progress_share).setOnClickListener(this);
        // The camera result is a local file, so it is not kept in the disk cache.
        ImageUtils.showGlideImage(image_iv, imagePath, false);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_progress_edit:
                ((TrackerActivity) getActivity()).checkpermission();
                break;
            case R.id.iv_progress_share:
                shareImage();
                break;
        }
    }

    private void shareImage() {
        File imageFile = new File(imagePath);
        if (!imageFile.exists()) {
            log.warn("progress image missing: " + imagePath);
            return;
        }
        // The image is shared as a file URI, as the transformation screen does.
        CommonUtils.allowFileURI_ON_PostMarshmallow();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
        startActivity(Intent.createChooser(intent, "Share"));
    }
}
