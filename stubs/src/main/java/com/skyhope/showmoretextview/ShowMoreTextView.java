// Stand-in for skyhope's ShowMoreTextView: a TextView whose text, when longer than 3 lines, is cut to
// 3 lines ending in "... more"; tapping "more" shows the whole text followed by "less", which folds it
// again.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ShowMoreTextView extends AppCompatTextView {
    /**
     * The line count and both labels are fixed in this stub; the library sets them with
     * setShowingLine, addShowMoreText and addShowLessText, and their colours with setShowMoreColor
     * and setShowLessTextColor.
     */
    private static final int SHOWING_LINES = 3;
    private static final String MORE = "more";
    private static final String LESS = "less";
    private static final String ELLIPSIS = "... ";

    // Not initialised in their declarations: the super constructor already sets the text.
    private CharSequence fullText;
    private boolean expanded;
    private boolean updating;

    public ShowMoreTextView(Context context) {
        this(context, null);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!updating) {
            fullText = text;
            expanded = false;
            post(new Runnable() {
                @Override
                public void run() {
                    applyState();
                }
            });
        }
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            post(new Runnable() {
                @Override
                public void run() {
                    applyState();
                }
            });
        }
    }

    /** Shows the full or the folded text, with its toggle, for the current width. */
    private void applyState() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (fullText == null || width <= 0) {
            return;
        }
        StaticLayout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        SpannableStringBuilder shown = new SpannableStringBuilder();
        if (layout.getLineCount() <= SHOWING_LINES) {
            shown.append(fullText);
        } else if (expanded) {
            shown.append(fullText).append(' ');
            appendToggle(shown, LESS);
        } else {
            int end = layout.getLineEnd(SHOWING_LINES - 1) - ELLIPSIS.length() - MORE.length();
            shown.append(fullText.subSequence(0, Math.max(0, end))).append(ELLIPSIS);
            appendToggle(shown, MORE);
        }
        updating = true;
        setText(shown, BufferType.SPANNABLE);
        updating = false;
    }

    private void appendToggle(SpannableStringBuilder text, String label) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                applyState();
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
