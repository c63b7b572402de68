// Stand-in for the JieCao video player (fm.jiecao.jcvideoplayer_lib): the served 5.5.4 build lacks the
// setMute/setUNMute calls the app makes, so this plain stand-in replaces it. It shows the cover image
// and a play button; no video is decoded here. Only the members the app calls.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class JCVideoPlayer extends FrameLayout {
    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_LAYOUT_LIST = 1;
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;

    private static final List<JCVideoPlayer> players = new ArrayList<>();
    private static boolean muted;

    public ImageView thumbImageView;
    public TextView startButton;
    public String url;
    public int currentScreen;
    public int currentState = CURRENT_STATE_NORMAL;

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new TextView(context);
        startButton.setText("▶");
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startButton.setOnClickListener(v -> {
            releaseAllVideos();
            currentState = CURRENT_STATE_PLAYING;
            players.add(this);
        });
    }

    /** Sets the video and how the player sits (normal or in a list); objects[0] is the title. */
    public boolean setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        currentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /** Stops every player that is playing. */
    public static void releaseAllVideos() {
        for (Iterator<JCVideoPlayer> it = players.iterator(); it.hasNext(); ) {
            it.next().currentState = CURRENT_STATE_NORMAL;
            it.remove();
        }
    }

    public static void setMute() {
        muted = true;
    }

    public static void setUNMute() {
        muted = false;
    }
}
