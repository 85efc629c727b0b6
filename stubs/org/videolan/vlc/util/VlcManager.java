// Stand-in for org.videolan.vlc.util.VlcManager (a helper of a VLC player module, not served by Maven Central):
// keeps the one LibVLC instance of the application, created on first use with the application context.
package org.videolan.vlc.util;

import android.content.Context;

import org.videolan.libvlc.LibVLC;

import java.util.ArrayList;

public class VlcManager {

    private static LibVLC sLibVLC;

    private VlcManager() {
    }

    public static synchronized LibVLC getInstance(Context context) {
        if (sLibVLC == null) {
            ArrayList<String> options = new ArrayList<>();
            options.add("--audio-time-stretch");
            sLibVLC = new LibVLC(context.getApplicationContext(), options);
        }
        return sLibVLC;
    }
}
