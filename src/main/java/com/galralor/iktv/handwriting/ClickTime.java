/*
 * Holds two shared static fields; PaintPanel sets time back to zero on every touch event it
 * receives.
 */
package com.galralor.iktv.handwriting;

public class ClickTime {
    public static int time = 0;
    public static boolean rate = false;
}
