/*
 * Binds a question header row and restyles it when its group opens or closes. The expandable list
 * library calls expand and collapse on the holder; each lets the base class run first, then sets
 * the arrow rotation, title color, divider and left indicator.
 */
package com.ixnorix.app.ui.faq;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnorix.app.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

/**
 * Question ViewHolder
 */
public class QuestionViewHolder extends GroupViewHolder {

    private TextView questionTitle;
    private ImageView arrowIndicator;
    private View devider_view;
    private View left_indicator;
    private View questionRoot;

    /**
     * Kept from the item view to resolve colors.
     */
    private Context mContext;

    public QuestionViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();

        questionTitle = itemView.findViewById(R.id.tv_question);
        arrowIndicator = itemView.findViewById(R.id.img_indicator);
        questionRoot = itemView.findViewById(R.id.root_question);
        devider_view = itemView.findViewById(R.id.view_devider_qusadp);
        left_indicator = itemView.findViewById(R.id.view_left_indicator);
    }

    public void setQuestionTitle(ExpandableGroup group) {
        questionTitle.setText(group.getTitle());
    }

    @Override
    public void expand() {
        super.expand();
        // The arrow points at 270 degrees when open and 90 degrees when closed.
        arrowIndicator.setRotation(270);
        questionTitle.setTextColor(mContext.getResources().getColor(R.color.appThemePink));
        // The divider hides and the left indicator shows while expanded; collapse reverses both.
        devider_view.setVisibility(View.GONE);
        left_indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void collapse() {
        super.collapse();
        arrowIndicator.setRotation(90);
        // Only collapse sets the background, so before the first collapse the row keeps its
        // layout's background.
        questionRoot.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        questionTitle.setTextColor(mContext.getResources().getColor(R.color.black));
        devider_view.setVisibility(View.VISIBLE);
        left_indicator.setVisibility(View.GONE);
    }
}
