/*
 * An FAQ entry whose title is the question and whose items are the answers shown when expanded.
 */
package com.ixnorix.app.ui.faq;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class Question extends ExpandableGroup<Answer> {

    public Question(String title, List<Answer> items) {
        super(title, items);
    }
}
