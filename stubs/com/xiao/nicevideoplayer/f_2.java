// Stand-in for a video player library's manager (not served): keeps the playing player and releases it.
package com.xiao.nicevideoplayer;

public final class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }

    /** Makes player the current one, releasing any other. */
    void set(NiceVideoPlayer player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    /** Releases the current player's MediaPlayer. */
    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}
