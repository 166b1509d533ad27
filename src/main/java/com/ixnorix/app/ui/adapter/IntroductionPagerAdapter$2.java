package com.ixnorix.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import at.blogc.android.views.ExpandableTextView;

/**
 * Toggles the text open or shut. The label always names the action the next tap will perform.
 */
class IntroductionPagerAdapter$2 implements View.OnClickListener {
    final IntroductionPagerAdapter this$0;
    final TextView val$buttonToggle;
    final ExpandableTextView val$expandableTextView;

    IntroductionPagerAdapter$2(IntroductionPagerAdapter introductionPagerAdapter, ExpandableTextView expandableTextView, TextView textView) {
        this.this$0 = introductionPagerAdapter;
        this.val$expandableTextView = expandableTextView;
        this.val$buttonToggle = textView;
    }

    public void onClick(View view) {
        if (this.val$expandableTextView.isExpanded()) {
            this.val$expandableTextView.collapse();
            this.val$buttonToggle.setText("See More");
            // Returning here keeps a collapse from falling through to expand.
            return;
        }
        this.val$expandableTextView.expand();
        this.val$buttonToggle.setText("See Less");
    }
}
