/*
 * Integer priorities for job Params; every job in these files uses HIGH.
 */
package com.ixnorix.app.job;

public class Priority {
    public static int LOW = 0;
    public static int MID = 500;
    public static int HIGH = 1000;
}
