package com.ixnorix.app.autolinklibrary;

/**
 * Kinds of text AutoLinkTextView can turn into clickable links. MODE_CUSTOM has no pattern of its
 * own, so it links nothing.
 */
public enum AutoLinkMode {
    MODE_HASHTAG,
    MODE_MENTION,
    MODE_URL,
    MODE_PHONE,
    MODE_EMAIL,
    MODE_CUSTOM
}
