/*
 * Mutable static texts joined into the caption that ShareConfirmListener sends.
 */
package com.evtavia.photobackgrounderaser.gallery;

public class ShareStrings {
    public static String appName = "Background Changer";
    public static String authorName = " ,,..";
}
