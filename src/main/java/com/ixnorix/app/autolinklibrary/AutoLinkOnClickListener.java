package com.ixnorix.app.autolinklibrary;

/**
 * Call back when a link is clicked.
 */
public interface AutoLinkOnClickListener {
    /**
     * @param autoLinkMode The auto link mode
     * @param matchedText Matched text
     */
    void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String matchedText);
}
