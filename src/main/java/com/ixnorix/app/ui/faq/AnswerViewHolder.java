/*
 * Holds the answer text view for a child row of the expandable FAQ list and fills it from an
 * Answer.
 */
package com.ixnorix.app.ui.faq;

import android.view.View;
import android.widget.TextView;

import com.ixnorix.app.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

/**
 * Answer ViewHolder
 */
public class AnswerViewHolder extends ChildViewHolder {

    private TextView answerText;

    public AnswerViewHolder(View itemView) {
        super(itemView);
        // Looked up once per holder, so each rebind only sets text.
        answerText = itemView.findViewById(R.id.tv_answer);
    }

    public void onBind(Answer answer) {
        answerText.setText(answer.getAnswer());
    }
}
