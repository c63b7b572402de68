/*
 * Shows an image with polygon hot spots built from one PicArticles entry, fills the touched spot
 * in translucent green and reports its key to a Handler. The constructors store the data array and
 * index, then initDatas creates the area map and focus set, sets up the paint and calls
 * initMapArea, which turns each PicArticle coordinate list into a closed Path keyed by its id. On
 * a touch, checkAreas picks at most one area whose path bounds contain the point, onTouchEvent
 * redraws and sends that key, and onDraw fills the focused path. Hit testing and messages happen
 * only after setHandler has been called.
 */
package com.fenrolia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.garlevel.sg_news.model.PicArticle;
import com.garlevel.sg_news.model.PicArticles;
import com.garlevel.sg_news.tools.String2int;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * @explain 带可点击热点区域的View，此类继承自ImageView。
 */
public class MapAreaView extends ImageView {
    /** 当前上下文 */
    private Context mContext;
    /** 消息处理器,用于发消息给父类，调用父类中的方法 */
    private Handler mHandler;
    /** 使用Set装载选中去的热点区域关键值 */
    private Set<String> mFocus;
    /** 绘制有色区域的画笔 */
    protected Paint paint = new Paint();
    /** 用于判断是否触摸区域具有有效性 */
    protected RectF mPathRectF = new RectF();
    /** 一个Map容器，装载所有的具有点击区域 */
    private Map<String, MapArea> mMapArea;
    /**
     * Only the entry at postion is read, by initMapArea.
     */
    private PicArticles[] data;
    private int postion;

    public MapAreaView(Context context, AttributeSet attrs, PicArticles[] data, int postion) {
        super(context, attrs);
        mContext = context;
        this.data = data;
        this.postion = postion;
        initDatas();
    }

    public MapAreaView(Context context, PicArticles[] data, int postion) {
        super(context);
        mContext = context;
        this.data = data;
        this.postion = postion;
        initDatas();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {

        super.setImageBitmap(bm);
    }

    private void initDatas() {
        mMapArea = new HashMap<String, MapAreaView.MapArea>();
        mFocus = new HashSet<String>();
        paint.setStyle(Paint.Style.FILL);
        // An alpha of 170 out of 255 keeps the image visible under the green fill.
        paint.setARGB(170, 0, 205, 0);
        initMapArea();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // mFocus holds at most one key, because checkAreas stops at the first hit.
        for (String key : mFocus) {
            Path path = mMapArea.get(key).getPath();
            canvas.drawPath(path, paint);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mHandler != null) {
            checkAreas(event);
            if (!mFocus.isEmpty()) {
                for (String key : mFocus) {
                    MapArea area = mMapArea.get(key);
                    invalidate();
                    // The message has what 0, and its obj is the area's key String, the same value
                    // used as the map key.
                    mHandler.obtainMessage(0, area.getPtKeys()).sendToTarget();
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 遍历整个容器，找出Map容器中是否存在触摸区域
     * 
     * @param event
     */
    private void checkAreas(MotionEvent event) {
        mFocus.clear();
        for (String key : mMapArea.keySet()) {
            mPathRectF.setEmpty();
            Path path = mMapArea.get(key).getPath();

            // Only the bounding rectangle is tested. A touch inside a triangle's rectangle but
            // outside the triangle still selects it, and HashMap iteration order decides which key
            // wins when rectangles overlap.
            path.computeBounds(mPathRectF, true);

            if (mPathRectF.contains(event.getX(), event.getY())) {
                mFocus.add(key);
                break;
            }
        }
    }

    /** 初始化绘图区域 */
    public void initMapArea() {

        mMapArea.clear();
        mFocus.clear();

        // Throws if postion is out of range for data. A null picdatas leaves the map empty, so no
        // spot can be hit.
        PicArticles picData = data[postion];
        PicArticle[] picdatas;
        picdatas = picData.getPicArticles();
        if (picdatas != null) {
            for (PicArticle data_one : picdatas) {

                int[] paths = String2int.ToInt(data_one.getCoordinate());
                String ptKeys = data_one.getId() + "";

                MapArea bodyArea = new MapArea(ptKeys, paths);
                // A repeated id replaces the earlier area under the same key.
                mMapArea.put(ptKeys, bodyArea);
            }
        }
    }

    /**
     * 设置父类的Handler
     * 
     * @param handler
     */
    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    /**
     * 表示触摸区域
     * 
     */
    class MapArea {
        /** 作为每个区域的唯一值 */
        private String mPtKeys;
        /** 表示每个热点区域路径 */
        private Path mPath;

        public String getPtKeys() {
            return mPtKeys;
        }

        public void setPtKeys(String mPtKeys) {
            this.mPtKeys = mPtKeys;
        }

        public Path getPath() {
            return mPath;
        }

        public MapArea(String ptKeys, int[] paths) {
            this.mPtKeys = ptKeys;
            mPath = new Path();
            // Values are read as x,y pairs. The first pair starts the path, each later pair adds a
            // line, and close joins back to the start. An odd count makes paths[i + 1] run past
            // the end and throw.
            for (int i = 0, len = paths.length; i < len; i += 2) {
                if (i == 0) {
                    mPath.moveTo(toDip(mContext, paths[i]), toDip(mContext, paths[i + 1]));
                } else {
                    mPath.lineTo(toDip(mContext, paths[i]), toDip(mContext, paths[i + 1]));
                }
            }
            mPath.close();
        }

    }

    /**
     * Multiplies by display density and rounds half up to a whole number. With density 2.0, 100
     * gives 100*2+0.5 = 200.5, truncated to 200.
     */
    private float toDip(Context mContext, float pxValue) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue * scale + 0.5f);
    }
}
