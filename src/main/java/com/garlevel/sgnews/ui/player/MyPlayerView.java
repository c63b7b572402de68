/*
 * Plays a video with ExoPlayer inside a ConstraintLayout and can also show a first-frame preview.
 * After inflation the child PlayerView is looked up. setVieoUrl builds the player once, binds it
 * to that view and prepares the given URL, and the start, pause, stop and destroy methods all act
 * on that one shared player. initUrl takes a frame on a worker thread and posts it through a
 * main-looper Handler, which rounds its corners and shows it in the preview image. isRun,
 * startPlayer and stopPlayer do not check for null, so they need setVieoUrl to have built the
 * player first.
 */
package com.garlevel.sgnews.ui.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.garlevel.sgnews.R;

import java.io.IOException;
import java.util.HashMap;

public class MyPlayerView extends  ConstraintLayout {
    PlayerView mPlayerView;
    SimpleExoPlayer mPlayer;
    private String videourl;
    ImageView yulan_img;
    ConstraintLayout yulan_cl;
    Context mcontext;
    Handler mhandler;
    public MyPlayerView(@NonNull Context context) {
        this(context,null);
    }

    public MyPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public MyPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mcontext=context;
        // Bound to the main looper so the frame decoded on the worker thread in initUrl is set on
        // the ImageView from the UI thread; message what 1 carries the Bitmap in obj.
        mhandler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    if (msg.what==1) {
                        yulan_img.setImageBitmap(getRoundedCornerBitmap((Bitmap) msg.obj, getResources().getDimensionPixelSize(R.dimen.dp_6)));
                    }
                }catch (Exception e){
                    // Any failure while rounding or setting the preview, such as a null frame from
                    // getVideoFrame, is printed and dropped so the UI thread keeps running.
                    e.printStackTrace();
                }
            }
        };
    }
    /**
     * Returns a new bitmap with transparent corners of the given radius in pixels and leaves the
     * input untouched; for a 100x60 bitmap and radius 12, each corner outside a 12 px arc becomes
     * fully transparent.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int radius) {
        //创建一个和原始图片一样大小位图
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        //创建带有newBitmap的画布
        Canvas canvas = new Canvas(newBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = radius;
        paint.setAntiAlias(true);
        //将画布的底层清空为透明色
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        //画出一个带圆角效果的矩形
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle was drawn, so the grey fill
        // supplies only the shape and is fully replaced by the image.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //将原始图片画到画布上
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return newBitmap;
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must have run before setVieoUrl, which hands the player to this view.
        mPlayerView=findViewById(R.id.big_video);
    }
    public void initUrl(String videourl){
        this.videourl=videourl;
        if (!TextUtils.isEmpty(videourl)&&yulan_img!=null){
            // Frame extraction can block, so it runs off the UI thread and its result goes back
            // through mhandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Message message=mhandler.obtainMessage(1,getVideoFrame(videourl));
                        mhandler.sendMessage(message);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }).start();
        }
    }
    public void setVieoUrl(String videourl){
        this.videourl=videourl;
        // Built once and reused for later URLs until Destroyplayer clears it.
        if (mPlayer==null) {
            mPlayer = new SimpleExoPlayer.Builder(mcontext).build();
            mPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    Player.EventListener.super.onPlaybackStateChanged(state);
                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    Player.EventListener.super.onPlayerError(error);
                }
            });
        }
        MediaItem mediaItem = MediaItem.fromUri(videourl);
        mPlayerView.setPlayer(mPlayer);

        // Set the media item to be played.
        mPlayer.setMediaItem(mediaItem);
        // Prepare the player.
        mPlayer.prepare();
    }
    public boolean isRun(){
        return mPlayer.isPlaying();
    }
    public void startPlayer(){
        mPlayer.play();
    }
    public  void stopPlayer(){
        mPlayer.stop();
    }
    public void pausePlayer(){
        if (mPlayer!=null){
            mPlayer.pause();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);

    }

    /**
     * Clearing the field lets a later setVieoUrl build a fresh player and turns pausePlayer into a
     * no-op.
     */
    public void Destroyplayer(){
        if (mPlayer!=null){
            mPlayer.release();
            mPlayer=null;
        }
    }
    /**
     * Returns the frame nearest to time 0 microseconds, or null if the source cannot be read; the
     * retriever is released in finally on both paths.
     */
    public Bitmap getVideoFrame(String videoPath) throws IOException {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(videoPath, new HashMap<String, String>());
            // 获取第一帧的图片
            return media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            media.release();
        }
        return null;
    }
}
