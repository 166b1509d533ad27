/*
 * Turns lightweight markers in short texts into Android spans and removes the markers. It supports
 * *bold*, _italic_, ~strike~, headings sized by #, ## or ###, and colours wrapped in [r], [g], [b]
 * or [y]. One lazily created instance holds an ordered list of PatternMeta.
 * convertMarkDownSpannable runs each entry over the same builder in list order, so later patterns
 * see text that earlier ones have already stripped. replaceMarkdownPattern applies each span and
 * deletes the markers while tracking the shifting offsets.
 */
package com.ixnorix.app.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.ixnorix.app.App;
import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;

import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Minimal markdown-like span conversion for short message texts.
 */
public class SimpleMarkdownHelper {

    private static final LogFactory.Log log = LogFactory.getLog(SimpleMarkdownHelper.class);

    private List<PatternMeta> supportedPatternList;

    private static SimpleMarkdownHelper instance;

    /**
     * Created on the first call and reused afterwards, so the pattern list is built only once.
     */
    public static SimpleMarkdownHelper get() {
        if (instance == null) {
            instance = new SimpleMarkdownHelper();
        }
        return instance;
    }

    private SimpleMarkdownHelper() {
        initPatterns();
    }

    private void initPatterns() {
        log.debug("initPatterns called");
        supportedPatternList = new LinkedList<>();
        supportedPatternList.add(new PatternMeta("*", "*") {
            @Override
            Object getSpanObject() {
                return new StyleSpan(Typeface.BOLD);
            }
        });
        supportedPatternList.add(new PatternMeta("_", "_") {
            @Override
            Object getSpanObject() {
                return new StyleSpan(Typeface.ITALIC);
            }
        });
        supportedPatternList.add(new PatternMeta("~", "~") {
            @Override
            Object getSpanObject() {
                return new StrikethroughSpan();
            }
        });
        // Headings are added longest first: if "#" ran first, its "#+" would match "###" but
        // remove only one character, leaving "##" behind. ### maps to medium size, ## to large and
        // # to largest.
        supportedPatternList.add(new PatternMeta("###") {
            @Override
            Object getSpanObject() {
                return new AbsoluteSizeSpan(App.getInstance().getResources()
                        .getDimensionPixelSize(R.dimen.text_size_medium));
            }
        });
        supportedPatternList.add(new PatternMeta("##") {
            @Override
            Object getSpanObject() {
                return new AbsoluteSizeSpan(App.getInstance().getResources()
                        .getDimensionPixelSize(R.dimen.text_size_large));
            }
        });
        supportedPatternList.add(new PatternMeta("#") {
            @Override
            Object getSpanObject() {
                return new AbsoluteSizeSpan(App.getInstance().getResources()
                        .getDimensionPixelSize(R.dimen.text_size_largest));
            }
        });
        // Each colour's marker is its first letter in brackets, for example [r]…[r] for red;
        // Color.parseColor resolves the name when a span is made.
        supportedPatternList.add(new ColorPatternMeta("red"));
        supportedPatternList.add(new ColorPatternMeta("green"));
        supportedPatternList.add(new ColorPatternMeta("blue"));
        supportedPatternList.add(new ColorPatternMeta("yellow"));
    }

    public SpannableStringBuilder convertMarkDownSpannable(CharSequence textToConvert) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textToConvert);
        for (PatternMeta pm : supportedPatternList) {
            replaceMarkdownPattern(pm, builder);
        }
        return builder;
    }

    public SpannableStringBuilder convertMarkDownSpannableForUsername(CharSequence textToConvert) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textToConvert);
        replaceMarkdownPattern(new PatternMeta("@", " ") {
            @Override
            Object getSpanObject() {
                return new StyleSpan(Typeface.BOLD);
            }

            @Override
            boolean removesEndMarker() {
                // The space after a username separates it from the next word.
                return false;
            }
        }, builder);
        return builder;
    }

    /**
     * True if any list pattern matches anywhere; the username pattern is not checked.
     */
    public boolean isLikeMarkdownText(CharSequence text) {
        for (PatternMeta pm : supportedPatternList) {
            Matcher m = pm.getPattern().matcher(text);
            if (m.find()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The matcher scans a snapshot string, so each match is shifted left by encountered, the
     * marker count deleted so far. For "a *b* c *d*", the first match is 2–5 with the span on 3–4,
     * and encountered becomes 2. The second match is at 8–11 in the snapshot, which is shifted to
     * 6–9, putting the span on 7–8.
     */
    private void replaceMarkdownPattern(PatternMeta pm, SpannableStringBuilder builder) {
        int encountered = 0;
        Matcher m = pm.getPattern().matcher(builder.toString());
        while (m.find()) {
            int start = m.start() - encountered;
            int end = m.end() - encountered;
            // The span covers only the text between the markers. EXCLUSIVE_EXCLUSIVE keeps text
            // inserted at either edge from picking up the style. Deleting the markers
            // afterwards shifts the span left along with the text.
            builder.setSpan(pm.getSpanObject(), start + pm.startPadding, end - pm.endPadding, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int endMarker = pm.removesEndMarker() ? pm.endPadding : 0;
            // The end marker is deleted before the start marker; deleting the start first would
            // shift end left by startPadding and remove the wrong characters.
            builder.delete(end - endMarker, end);
            builder.delete(start, start + pm.startPadding);
            encountered += pm.startPadding + endMarker;
        }
    }

    private abstract static class PatternMeta {
        private final Pattern pattern;
        private final int startPadding;
        private final int endPadding;

        /**
         * The lazy (.+?) pairs each opener with the nearest closer and needs at least one
         * character between them, so "**" alone is not matched.
         */
        private PatternMeta(String s, String e) {
            startPadding = s.length();
            endPadding = e.length();
            pattern = Pattern.compile(getEscapedRegExString(s) + "(.+?)" + getEscapedRegExString(e));
        }

        /**
         * Matches one or more markers, then text up to the first ., ! or ?, which is included.
         * With none of these, the match backtracks to the last whitespace, so "#Big news" matches
         * only "#Big ". The span runs to the end of the match, and nothing is removed at the end.
         */
        private PatternMeta(String s) {
            startPadding = s.length();
            endPadding = 0;
            pattern = Pattern.compile(getEscapedRegExString(s) + "+[^.!?]*[.!?\\s]");
        }

        /**
         * Backslash-escapes regex metacharacters; "[r]" becomes \[r\], while "#", "@", letters and
         * spaces pass through unchanged.
         */
        private String getEscapedRegExString(String s) {
            String escaped = "";
            for (int i = 0; i < s.length(); i++) {
                char chr = s.charAt(i);
                if ("<([{\\^-=$!|]})?*+.>".indexOf(chr) != -1) {
                    escaped += "\\" + chr;
                } else {
                    escaped += chr;
                }
            }
            return escaped;
        }

        abstract Object getSpanObject();

        /**
         * Returning false keeps the end marker in the text; the username pattern uses this to keep
         * its trailing space.
         */
        boolean removesEndMarker() {
            return true;
        }

        private Pattern getPattern() {
            return pattern;
        }
    }

    private class ColorPatternMeta extends PatternMeta {

        private String color;

        public ColorPatternMeta(String color) {
            super("[" + color.charAt(0) + "]", "[" + color.charAt(0) + "]");
            this.color = color;
        }

        @Override
        Object getSpanObject() {
            return new ForegroundColorSpan(Color.parseColor(color));
        }
    }
}
