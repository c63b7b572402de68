/*
 * Base for popups tied to an activity. Subclasses supply a layout and override hooks for size,
 * animation, dim level and outside-tap cancelling. initBasePopupWindow must run before showing: it
 * applies those hooks, inflates the layout into mView, keeps the navigation bar hidden and then
 * calls initView, so mView is null until it runs. With the default animation on, showing and
 * dismissing fade the host activity window's alpha between 1.0 and getDimAmount. Placement helpers
 * compute offsets from the popup's fixed or measured size and the anchor's screen position.
 */
package com.biz.oversea.baselib.popwindow;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗封装类
 *
 *
 */

public abstract  class BasePopupWindow<T extends BasePopupWindow> extends PopupWindow {



    protected Activity mContext;
    protected View mView;
    /**
     * Window alpha reached at the end of the show fade, unless getDimAmount is overridden.
     */
    private final static float DEFAULT_DIMAMOUNT = 0.49f;
    /**
     * Stored by setconfimrLister. Nothing in this class calls it.
     */
    public   DialogConfirmorcancelInterface<T> mconfirmlinster;

    private BasePopupWindow(){
    }

    /**
     * Only keeps the activity. The window is configured later by initBasePopupWindow.
     */
    public BasePopupWindow(Activity activity){
        mContext = activity;

    }
    protected abstract int getLayoutId();

    public View getPopView(){
        return mView;
    }

    /**
     * Unchecked cast to whatever view type the caller assigns to. It needs mView, so it only works
     * from initView onward.
     */
    protected <T extends View> T findViewById(int resId){
        return (T) mView.findViewById(resId);
    }

    protected abstract void initView();


    /**
     * 是否设置默认动画
     * @return
     */
    protected boolean isSetDefaultAnim(){
        return true;
    }

    /**
     * 设置默认动画
     * @return
     */
    protected int  setDefaultAnim(){
        return android.R.style.Animation_Dialog;
    }

    /**
     * 设置宽度占满屏幕
     * @return
     */
    protected boolean isWidthMatchParent(){
        return false;
    }

    /**
     * 设置高度占满屏幕
     * @return
     */
    protected boolean isHeightMatchParent(){
        return false;
    }

    /**
     *  设置宽度
     * @return
     */
    protected int getDialogWidth(){
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 设置高度
     * @return
     */
    protected int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    public void initBasePopupWindow(){
        if (isSetDefaultAnim()){
            setAnimationStyle(setDefaultAnim());
        }
        setBackgroundDrawable(new BitmapDrawable());
        //点击外部可取消
        this.setOutsideTouchable(isCancelableOutside());
        //没有edittext setFocusable(true) 点击返回键才有效
        this.setFocusable(true);
        //自动占满
        if (getDialogWidth()>0){
            this.setWidth(getDialogWidth());
        }else{
            if (!isWidthMatchParent()){
                this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        // Same rule as the width: only a positive value is used as a fixed height.
        if(getDialogHeight()>0){
            this.setHeight(getDialogHeight());
        }  else{
            if (!isHeightMatchParent()){
                this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        // The layout is inflated with a null parent, so the root's XML layout size is not applied.
        // The size comes from the setWidth and setHeight calls above.
        mView= LayoutInflater.from(mContext).inflate(getLayoutId(),null);
        //隐藏底部虚拟按键
        hideBottomNavInner();
        //系统栏重新显示时再次隐藏
        mView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                hideBottomNavInner();
            }
        });

        // This goes through the override below, which measures mView and installs the back-key
        // listener. initView runs last so subclasses can look up views in the inflated layout.
        setContentView(mView);
        initView();
    }




    @Override
    public void setContentView(View contentView) {
        // A null view is ignored. Measuring here gives measured sizes that the placement helpers
        // can read.
        if (contentView != null){
            contentView.measure(View.MeasureSpec.UNSPECIFIED,View.MeasureSpec.UNSPECIFIED);
            addKeyListener(contentView);
            super.setContentView(contentView);
        }

    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The fade starts after the window is shown, and only when the default animation is on.
        if (isSetDefaultAnim()){
            showAnimator().start();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the drop-down position is computed from the anchor's screen
        // coordinates and passed to showAtLocation. For example, an anchor at (100, 400) that is
        // 50 tall puts the popup at (100, 450).
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }


        if (isSetDefaultAnim()){
            showAnimator().start();
        }
    }


    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Same as above, with the offsets added, so xoff 10 and yoff 5 give (110, 455).
            showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
        if (isSetDefaultAnim()){

            showAnimator().start();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (isSetDefaultAnim()){
            showAnimator().start();
        }
    }

    @Override
    public void dismiss() {


        // The popup window closes first. The fade back to full alpha then runs on the activity
        // window, which stays open.
        super.dismiss();
        if (isSetDefaultAnim()){
            dismissAnimator().start();
        }
    }

    /**
     * The listener set in initBasePopupWindow reapplies these flags whenever the system UI
     * visibility changes.
     */
    protected void hideBottomNavInner(){
        //隐藏虚拟按键 防止弹出窗口底部会加虚拟栏高度
        mView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    protected boolean isCancelableOutside(){
        return true;
    }

    /**
     * Fades the activity window alpha from 1.0 down to getDimAmount over 360 ms. Subclasses may
     * replace it.
     */
    protected ValueAnimator showAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(1.0f,getDimAmount());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                backgroundAlpha(alpha);
            }
        });
        valueAnimator.setDuration(360);
        return valueAnimator;
    }

    /**
     * The reverse fade, from the dim amount back to 1.0, over 320 ms.
     */
    private ValueAnimator dismissAnimator() {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(getDimAmount(), 1.0f);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float alpha = (float) animation.getAnimatedValue();
                backgroundAlpha(alpha);
            }
        });
        valueAnimator.setDuration(320);
        return valueAnimator;
    }

    public float getDimAmount() {
        return DEFAULT_DIMAMOUNT;
    }

    /**
     * The content view must be focusable to receive key events. Back dismisses the popup and
     * consumes the event; other keys pass through.
     */
    private void addKeyListener(View contentView){
        if (contentView!=null){
            contentView.setFocusable(true);
            contentView.setFocusableInTouchMode(true);
            contentView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismiss();
                        return true;
                    }
                    return false;
                }
            });

        }
    }

    public void showAtWindowCenter(){
        // Centered over the host activity's decor view, with no offset.
        showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 放在左侧竖直居中
     *
     * @param view
     */
    public void showAtLeftVerticalCenter(View view) {
        int dialogWidth = 0;
        // A fixed width uses getWidth. With WRAP_CONTENT or MATCH_PARENT, getWidth is negative, so
        // the measured content width is used instead.
        if (getDialogWidth() > 0 || getWidth() > 0) {
            dialogWidth = getWidth();
        } else {
            mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            dialogWidth = getContentView().getMeasuredWidth();
        }
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        // An x offset of minus the width puts the popup's right edge at the anchor's left edge.
        // The y offset lines up the vertical centers: with a popup 200 tall and an anchor 40 tall,
        // y is -120, so the top sits 80 above the anchor's top and both centers are 20 below it.
        super.showAsDropDown(view, -dialogWidth, -(getContentView().getMeasuredHeight() + view.getHeight()) / 2, Gravity.START);

    }

    /**
     * 放在左侧底部对齐
     *
     * @param view
     */
    public void showAtLeft(View view) {
        int dialogWidth = 0;
        if (getDialogWidth() > 0 || getWidth() > 0) {
            dialogWidth = getWidth();
        } else {
            mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            dialogWidth = getContentView().getMeasuredWidth();
        }
        // The extra 10 px leaves a gap on the left. A y offset of minus the anchor height lines
        // the popup's top up with the anchor's top.
        super.showAsDropDown(view, -dialogWidth - 10, -view.getHeight(), Gravity.START);

    }


    /**
     * 底部水平居中
     *
     * @param view
     */
    public void showAtBottomHorizontalCenter(View view) {
        int dialogWidth = 0;
        if (getDialogWidth() > 0 || getWidth() > 0) {
            dialogWidth = getWidth();
        } else {
            mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            dialogWidth = getContentView().getMeasuredWidth();
        }

        int dialogHeight = 0;
        if (getDialogHeight() > 0 || getHeight() > 0) {
            dialogHeight = getHeight();
        } else {
            mView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            dialogHeight = getContentView().getMeasuredHeight();
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Centers the popup under the anchor: a popup 300 wide under an anchor 100 wide gives
        // -100.
        int xOffset = -(dialogWidth - view.getWidth()) / 2;
        int screenWidht = getScreenWidht();
        //在屏幕宽度之内
        if (location[0] + xOffset + dialogWidth > screenWidht) {
            xOffset = xOffset - (location[0] + xOffset + dialogWidth - screenWidht);
        }
        int screenHeight = getScreenHeight();
        // Leaves a 5 px gap below the anchor. If that would pass the screen bottom, the popup
        // flips above the anchor, 5 px above its top, using the anchor's measured height.
        int yOffset = 5;
        if (location[1] + view.getHeight() + yOffset + dialogHeight > screenHeight) {
            yOffset = -dialogHeight - yOffset - view.getMeasuredHeight();
        }
        super.showAsDropDown(view, xOffset, yOffset, Gravity.START);
    }



    /**
     * 背景透明度动画
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the whole activity window's alpha, not the popup's, and adds FLAG_DIM_BEHIND on
        // every animation frame.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        mContext.getWindow().setAttributes(lp);
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * Returns this cast to T so that calls can chain on the subclass type.
     */
    public T  setconfimrLister(DialogConfirmorcancelInterface<T> confimrLister){
       this. mconfirmlinster = confimrLister;
       return (T) this;
    }


    /**
     * 获取屏幕宽高
     * @return
     */

    public int getScreenWidht(){
        // Pixel width from the activity's display metrics. The height read here is unused.
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        return widthPixels;
    }

    public int getScreenHeight(){
        // Pixel height from the same metrics, used to decide whether to flip the popup above the
        // anchor.
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        return heightPixels;
    }


}
