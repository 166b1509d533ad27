/*
 * Feeds a list of expandable groups to a RecyclerView, with question rows as group headers and
 * answer rows as their children. The base adapter flattens the groups into positions and calls
 * these hooks: the create methods inflate a row layout, and the bind methods fill it from the
 * group or child found at that position.
 */
package com.ixnorix.app.ui.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnorix.app.R;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class FAQAdapter extends ExpandableRecyclerViewAdapter<QuestionViewHolder, AnswerViewHolder> {


    public FAQAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public QuestionViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false applies the parent's layout params without adding the view, since the
        // RecyclerView attaches it later.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question,
                parent, false);
        return new QuestionViewHolder(view);
    }

    @Override
    public AnswerViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer, parent,
                false);
        return new AnswerViewHolder(view);
    }

    @Override
    public void onBindChildViewHolder(AnswerViewHolder holder, int flatPosition,
                                      ExpandableGroup group, int childIndex) {
        // The cast requires every item in each group to be an Answer, as Question declares; any
        // other item type throws ClassCastException.
        final Answer answer = (Answer) group.getItems().get(childIndex);
        holder.onBind(answer);
    }

    @Override
    public void onBindGroupViewHolder(QuestionViewHolder holder, int flatPosition,
                                      ExpandableGroup group) {
        holder.setQuestionTitle(group);
    }
}
