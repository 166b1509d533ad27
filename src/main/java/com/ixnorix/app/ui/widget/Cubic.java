/*
 * Cubic easing curves over the normalized time time/duration. Each starts at begin and ends at
 * begin plus change.
 */
package com.ixnorix.app.ui.widget;

import com.ixnorix.app.listener.Easing;

/**
 * Simple Cubic-easing.
 *
 */
public class Cubic implements Easing {

    @Override
    public double easeIn(double time, double begin, double change, double duration) {
        // With begin 0, change 8 and duration 2, time 1 gives 8 × 0.125 = 1.
        return change * (time /= duration) * time * time + begin;
    }

    @Override
    public double easeOut(double time, double begin, double change, double duration) {
        return change * ((time = time / duration - 1) * time * time + 1) + begin;
    }

    @Override
    public double easeInOut(double time, double begin, double change, double duration) {
        // Splits the curve at half the duration; with the same numbers, time 1 gives 4.
        if ((time /= duration / 2) < 1) return change / 2 * time * time * time + begin;
        return change / 2 * ((time -= 2) * time * time + 2) + begin;
    }

}
