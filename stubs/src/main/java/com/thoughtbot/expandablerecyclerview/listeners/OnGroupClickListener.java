// Stand-in for thoughtbot expandablerecyclerview's OnGroupClickListener: a group row was clicked.
package com.thoughtbot.expandablerecyclerview.listeners;

public interface OnGroupClickListener {
    /** Returns whether the group is expanded after the click. */
    boolean onGroupClick(int flatPos);
}
