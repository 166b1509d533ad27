package com.ixnorix.app.ui.tracker.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixnorix.app.R;

/**
 * Settings page opened from the summary's gear icon. Its layout holds no views the code works
 * with, so the fragment only shows it.
 */
public class SummarySettingFragment extends Fragment {

    public SummarySettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_summary_setting, container, false);
    }
}
