package com.ixnorix.app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnorix.app.R;
import com.ixnorix.app.autolinklibrary.AutoLinkMode;
import com.ixnorix.app.autolinklibrary.AutoLinkOnClickListener;
import com.ixnorix.app.autolinklibrary.AutoLinkTextView;

/**
 * Vertical layout of an AutoLinkTextView (id expandable_text) and a "See More"/"See Less" toggle
 * (id expand_collapse). Text longer than MAX_COLLAPSED_LINES is cut to that many lines until the
 * toggle is tapped. In a list, the collapsed state of each row is kept in the SparseBooleanArray
 * handed to setText, keyed by position, so a recycled row shows its own state.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 3;

    /**
     * Told the row's position when the user collapses the text, so the list can bring the row
     * back into view.
     */
    public interface MoreLessClickListener {
        void onClickMoreLess(int position);
    }

    private AutoLinkTextView textView;
    private TextView toggleView;
    private boolean collapsed = true;
    private boolean relayout;
    private SparseBooleanArray collapsedStatus;
    private int position;
    private MoreLessClickListener moreLessClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    /**
     * Uses the two children the layout declares; creates them when the layout declares none.
     */
    private void findViews() {
        if (textView != null) {
            return;
        }
        textView = findViewById(R.id.expandable_text);
        if (textView == null) {
            textView = new AutoLinkTextView(getContext());
            textView.setId(R.id.expandable_text);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        toggleView = findViewById(R.id.expand_collapse);
        if (toggleView == null) {
            toggleView = new TextView(getContext());
            toggleView.setId(R.id.expand_collapse);
            addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        showToggleLabel();
        toggleView.setOnClickListener(this);
    }

    public void setText(CharSequence text, SparseBooleanArray collapsedStatus, int position) {
        findViews();
        this.collapsedStatus = collapsedStatus;
        this.position = position;
        collapsed = collapsedStatus.get(position, true);
        showToggleLabel();
        relayout = true;
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
        requestLayout();
    }

    public void setLinkMode(AutoLinkMode mode) {
        findViews();
        textView.addAutoLinkMode(mode);
    }

    /**
     * Takes a colour resource id.
     */
    public void setHashModeColor(int colorRes) {
        findViews();
        textView.setHashtagModeColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * Takes a colour resource id.
     */
    public void setMentionModeColor_(int colorRes) {
        findViews();
        textView.setMentionModeColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void onAutoLinkClickEvent(AutoLinkOnClickListener listener) {
        findViews();
        textView.setAutoLinkOnClickListener(listener);
    }

    public void setClickListner(MoreLessClickListener listener) {
        this.moreLessClickListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }
        collapsed = !collapsed;
        showToggleLabel();
        if (collapsedStatus != null) {
            collapsedStatus.put(position, collapsed);
        }
        textView.setMaxLines(collapsed ? MAX_COLLAPSED_LINES : Integer.MAX_VALUE);
        requestLayout();
        if (collapsed && moreLessClickListener != null) {
            moreLessClickListener.onClickMoreLess(position);
        }
    }

    /**
     * The label names what the next tap does.
     */
    private void showToggleLabel() {
        toggleView.setText(collapsed ? "See More" : "See Less");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only a new text is measured in full to learn whether it needs the toggle.
        if (!relayout || getVisibility() == View.GONE || textView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        relayout = false;
        toggleView.setVisibility(View.GONE);
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textView.getLineCount() <= MAX_COLLAPSED_LINES) {
            return;
        }
        if (collapsed) {
            textView.setMaxLines(MAX_COLLAPSED_LINES);
        }
        toggleView.setVisibility(View.VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
