package com.ixnorix.app.jzplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.ixnorix.app.log.LogFactory;

/**
 * Embedded video player: plays the URL given to setUp in a VideoView. One player plays at a time;
 * the static calls act on that current player, as the screens' lifecycle methods use them.
 * Subclasses show the controls for each state.
 */
public abstract class JZVideoPlayer extends FrameLayout implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener {
    private static final LogFactory.Log log = LogFactory.getLog(JZVideoPlayer.class);

    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;

    /**
     * Told what the user did with a player; type is one of the ON_ constants.
     */
    public interface JZUserAction {
        int ON_CLICK_START_ICON = 0;
        int ON_CLICK_PAUSE = 3;
        int ON_CLICK_RESUME = 4;
        int ON_AUTO_COMPLETE = 6;
        int ON_QUIT_FULLSCREEN = 8;

        void onEvent(int type, String url, int screen);
    }

    private static JZVideoPlayer currentPlayer;
    private static JZUserAction jzUserAction;

    protected final VideoView videoView;
    protected String url;
    protected String title;
    protected int currentScreen = SCREEN_WINDOW_NORMAL;
    private ViewGroup.LayoutParams normalLayoutParams;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * Gets the player ready for url without starting it. A SCREEN_WINDOW_FULLSCREEN player fills
     * its parent until backPress returns it to its own size.
     */
    public void setUp(String url, int screen, String title) {
        if (currentPlayer == this) {
            releaseAllVideos();
        }
        this.url = url;
        this.title = title;
        if (screen == SCREEN_WINDOW_FULLSCREEN && currentScreen != SCREEN_WINDOW_FULLSCREEN && getLayoutParams() != null) {
            normalLayoutParams = getLayoutParams();
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        currentScreen = screen;
        onStateNormal();
    }

    /**
     * Plays from the start, stopping whichever player was playing.
     */
    protected void startVideo() {
        if (url == null) {
            return;
        }
        if (currentPlayer != this) {
            releaseAllVideos();
        }
        currentPlayer = this;
        onEvent(JZUserAction.ON_CLICK_START_ICON);
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
        onStatePlaying();
    }

    protected void pauseOrResume() {
        if (videoView.isPlaying()) {
            onEvent(JZUserAction.ON_CLICK_PAUSE);
            videoView.pause();
            onStatePause();
        } else {
            onEvent(JZUserAction.ON_CLICK_RESUME);
            videoView.start();
            onStatePlaying();
        }
    }

    private void release() {
        videoView.stopPlayback();
        onStateNormal();
    }

    protected void onEvent(int type) {
        if (jzUserAction != null) {
            jzUserAction.onEvent(type, url, currentScreen);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        onEvent(JZUserAction.ON_AUTO_COMPLETE);
        if (currentPlayer == this) {
            currentPlayer = null;
        }
        release();
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        log.error("video error " + what + "/" + extra + " for " + url);
        if (currentPlayer == this) {
            currentPlayer = null;
        }
        release();
        // Handled here: the player shows its thumbnail and play button again instead of a dialog.
        return true;
    }

    /**
     * Stopped or not started: nothing plays.
     */
    protected abstract void onStateNormal();

    protected abstract void onStatePlaying();

    protected abstract void onStatePause();

    public static void setJzUserAction(JZUserAction userAction) {
        jzUserAction = userAction;
    }

    /**
     * Stops the current player and forgets it.
     */
    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            JZVideoPlayer player = currentPlayer;
            currentPlayer = null;
            player.release();
        }
    }

    /**
     * Pauses the current player if it is playing; a tap on it resumes.
     */
    public static void goOnPlayOnPause() {
        if (currentPlayer != null && currentPlayer.videoView.isPlaying()) {
            currentPlayer.videoView.pause();
            currentPlayer.onStatePause();
        }
    }

    /**
     * Returns a full-screen current player to its own size and reports the back press as used;
     * otherwise returns false.
     */
    public static boolean backPress() {
        JZVideoPlayer player = currentPlayer;
        if (player == null || player.currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            return false;
        }
        player.currentScreen = SCREEN_WINDOW_NORMAL;
        if (player.normalLayoutParams != null) {
            player.setLayoutParams(player.normalLayoutParams);
            player.normalLayoutParams = null;
        }
        player.onEvent(JZUserAction.ON_QUIT_FULLSCREEN);
        return true;
    }
}
