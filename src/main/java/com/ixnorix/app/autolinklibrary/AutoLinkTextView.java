package com.ixnorix.app.autolinklibrary;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TextView that finds hashtags, mentions, URLs, phone numbers and e-mail addresses (the modes
 * added with addAutoLinkMode), colours them and reports a tap on one to the
 * AutoLinkOnClickListener with the mode and the matched text.
 */
public class AutoLinkTextView extends AppCompatTextView {
    // A '#' or '@' preceded by a word character or by the same sign is not a tag, so "a#b" and
    // "user@example.com" are left alone.
    private static final Pattern HASHTAG_PATTERN = Pattern.compile("(?<![\\w#])#[\\p{L}\\p{N}_]+");
    private static final Pattern MENTION_PATTERN = Pattern.compile("(?<![\\w@])@[\\p{L}\\p{N}_.]*[\\p{L}\\p{N}_]");

    private final Set<AutoLinkMode> autoLinkModes = new LinkedHashSet<>();
    private AutoLinkOnClickListener autoLinkOnClickListener;
    // 0 means "not set": the mode is drawn in the link text colour.
    private int hashtagModeColor;
    private int mentionModeColor;

    public AutoLinkTextView(Context context) {
        this(context, null);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addAutoLinkMode(AutoLinkMode... modes) {
        for (AutoLinkMode mode : modes) {
            autoLinkModes.add(mode);
        }
        setText(getText());
    }

    public void setAutoLinkOnClickListener(AutoLinkOnClickListener autoLinkOnClickListener) {
        this.autoLinkOnClickListener = autoLinkOnClickListener;
    }

    public void setHashtagModeColor(int hashtagModeColor) {
        this.hashtagModeColor = hashtagModeColor;
        setText(getText());
    }

    public void setMentionModeColor(int mentionModeColor) {
        this.mentionModeColor = mentionModeColor;
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The super constructor sets the text before the fields of this class exist.
        if (autoLinkModes == null || autoLinkModes.isEmpty() || TextUtils.isEmpty(text)) {
            super.setText(text, type);
            return;
        }
        // Copies spans already on the text (e.g. URLSpans from Linkify) and drops the old links.
        SpannableString spannable = new SpannableString(text);
        for (TouchableSpan old : spannable.getSpans(0, spannable.length(), TouchableSpan.class)) {
            spannable.removeSpan(old);
        }
        for (AutoLinkMode mode : autoLinkModes) {
            Pattern pattern = getPattern(mode);
            if (pattern == null) {
                continue;
            }
            final int color = getColorForMode(mode);
            Matcher matcher = pattern.matcher(spannable);
            while (matcher.find()) {
                final AutoLinkMode matchedMode = mode;
                final String matchedText = matcher.group();
                TouchableSpan span = new TouchableSpan(color, pressedColorOf(color)) {
                    @Override
                    public void onClick(View widget) {
                        if (autoLinkOnClickListener != null) {
                            autoLinkOnClickListener.onAutoLinkTextClick(matchedMode, matchedText);
                        }
                    }
                };
                spannable.setSpan(span, matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!(getMovementMethod() instanceof LinkTouchMovementMethod)) {
            setMovementMethod(new LinkTouchMovementMethod());
        }
        super.setText(spannable, BufferType.SPANNABLE);
    }

    private Pattern getPattern(AutoLinkMode mode) {
        switch (mode) {
            case MODE_HASHTAG:
                return HASHTAG_PATTERN;
            case MODE_MENTION:
                return MENTION_PATTERN;
            case MODE_URL:
                return Patterns.WEB_URL;
            case MODE_PHONE:
                return Patterns.PHONE;
            case MODE_EMAIL:
                return Patterns.EMAIL_ADDRESS;
            default:
                return null;
        }
    }

    private int getColorForMode(AutoLinkMode mode) {
        if (mode == AutoLinkMode.MODE_HASHTAG && hashtagModeColor != 0) {
            return hashtagModeColor;
        }
        if (mode == AutoLinkMode.MODE_MENTION && mentionModeColor != 0) {
            return mentionModeColor;
        }
        ColorStateList linkColors = getLinkTextColors();
        return linkColors != null ? linkColors.getDefaultColor() : Color.BLUE;
    }

    /**
     * The same colour at half opacity.
     */
    private static int pressedColorOf(int color) {
        return Color.argb(Color.alpha(color) / 2, Color.red(color), Color.green(color), Color.blue(color));
    }
}
