package com.ixnorix.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

/**
 * Shows the toggle only when the text runs past two lines. getLineCount is 0 before layout, and
 * that would hide it.
 */
class IntroductionPagerAdapter$1 implements Runnable {
    final IntroductionPagerAdapter this$0;
    final TextView val$buttonToggle;
    final ExpandableTextView val$expandableTextView;

    IntroductionPagerAdapter$1(IntroductionPagerAdapter introductionPagerAdapter, ExpandableTextView expandableTextView, TextView textView) {
        this.this$0 = introductionPagerAdapter;
        this.val$expandableTextView = expandableTextView;
        this.val$buttonToggle = textView;
    }

    public void run() {
        if (this.val$expandableTextView.getLineCount() <= 2) {
            this.val$buttonToggle.setVisibility(View.GONE);
        } else {
            this.val$buttonToggle.setVisibility(View.VISIBLE);
        }
    }
}
