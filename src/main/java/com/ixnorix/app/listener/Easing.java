package com.ixnorix.app.listener;

/**
 * An easing curve: maps a time in 0..duration onto a value from begin to begin + change.
 */
public interface Easing {

    double easeIn(double time, double begin, double change, double duration);

    double easeOut(double time, double begin, double change, double duration);

    double easeInOut(double time, double begin, double change, double duration);
}
