/*
 * Writes one debug log line per player event with the video URL; only the start event also logs
 * the screen mode, and a type without its own case is logged with its raw number.
 */
package com.ixnorix.app.jzplayer;

import com.ixnorix.app.log.LogFactory;

/**
 * Logs what the user does with the embedded video players.
 */
public class MyUserActionStandard implements JZVideoPlayer.JZUserAction {
    private static final LogFactory.Log log = LogFactory.getLog(MyUserActionStandard.class);

    /**
     * JZVideoPlayer calls this on the instance registered through setJzUserAction, passing that
     * player's url and currentScreen.
     */
    @Override
    public void onEvent(int type, String url, int screen) {
        switch (type) {
            case ON_CLICK_START_ICON:
                log.debug("video start: " + url + " screen " + screen);
                break;
            case ON_CLICK_PAUSE:
                log.debug("video pause: " + url);
                break;
            case ON_CLICK_RESUME:
                log.debug("video resume: " + url);
                break;
            case ON_AUTO_COMPLETE:
                log.debug("video complete: " + url);
                break;
            case ON_QUIT_FULLSCREEN:
                log.debug("video quit full screen: " + url);
                break;
            default:
                log.debug("video action " + type + ": " + url);
                break;
        }
    }
}
