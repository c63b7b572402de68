/*
 * Base for the app's screens. onCreate runs a fixed sequence: an optional orientation request and
 * translucency conversion before super.onCreate, then status and navigation bar setup, the content
 * view, the window background, the loading dialog, and registration with NetNoticeCentre and
 * BaseApplication; onDestroy undoes the registrations. On API 26 and 27 (the isShitSystemVersion
 * range) translucent or floating windows get special handling, and setRequestedOrientation paints
 * a background and leaves translucency before it requests the orientation. Subclasses shape this
 * flow by overriding the boolean hooks and getLayoutView/getBaseView, and they implement initData,
 * initView and initEvent, which this class declares but never calls.
 */
package com.biz.oversea.baselib.basepage;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.biz.oversea.baselib.R;
import com.biz.oversea.baselib.SimpleViewStubProxy;
import com.biz.oversea.baselib.log.LogUtils;
import com.biz.oversea.baselib.net.NetNotice;
import com.biz.oversea.baselib.net.NetNoticeCentre;
import com.biz.oversea.baselib.utils.StatusBarUtil;
import com.biz.oversea.baselib.utils.UIUtils;
import com.blankj.utilcode.util.BrightnessUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity extends AppCompatActivity implements NetNotice {

    /**
     * Intent extra key read by isLandscape; a true boolean stored under it makes changeOrientation
     * request landscape.
     */
    public static final String LANDSCAPE = "Landscape";
    /**
     * Built by initDialog during onCreate and null before that, which showLoading and
     * dismissLoading allow for.
     */
    protected KProgressHUD mShowLoading;
    /**
     * Null until setNetWeakPanel is called, so the weak-network show and dismiss methods do
     * nothing before then.
     */
    protected SimpleViewStubProxy<View> mNetWeakPanel;
    protected Context mContext;
    protected String TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation and translucency are requested before super.onCreate, ahead of any content
        // being set.
        if (isChangeOrientationOnCreate()) {
            changeOrientation();
        }
        if (isTranslucent()) {
            convertToTranslucent();
        }
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        mContext = this;
        initStatusBar();
        // Goes through the overridden setContentView(View), so when addNetView is true and
        // getBaseView returns a view, that base view is used instead of the layout view.
        setContentView(getLayoutView());

        if (needSetBgColor()) {
            fillWindowBackground();
        }

        initDialog();
        // Registered both as a NetNotice listener and with the application's activity tracking;
        // onDestroy removes both.
        NetNoticeCentre.getInstance().addNotice(this);
        ((BaseApplication) getApplication()).addActivity(this);

    }

    /**
     * Landscape is requested whenever the intent asks for it; portrait is only forced outside API
     * 26/27, where the declared orientation is left alone.
     */
    protected void changeOrientation() {
        if (isLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (!isShitSystemVersion()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected boolean isLandscape() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return false;
        }
        return bundle.getBoolean(LANDSCAPE, false);
    }

    /**
     * 适配Android 8.0透明主题背景，设置颜色
     *
     * @param requestedOrientation requestedOrientation
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26/27 a translucent or floating window first gets an opaque background and is
        // converted out of translucency, so the orientation request that follows applies to an
        // opaque activity.
        if (isShitSystemVersion() && isTranslucentOrFloating()) {
            fillWindowBackground();
            UIUtils.convertActivityFromTranslucent(this);
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Reads the platform Window styleable array by reflection and passes the resolved attributes
     * to the hidden ActivityInfo.isTranslucentOrFloating; any reflection failure is logged and the
     * result is false.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            int[] styleableRes =
                    (int[]) Class.forName("com.android.internal.R$styleable")
                            .getField("Window")
                            .get(null);
            if (styleableRes != null) {
                final TypedArray ta = obtainStyledAttributes(styleableRes);
                try {
                    Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                    m.setAccessible(true);
                    isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                    m.setAccessible(false);
                } finally {
                    // Recycled in finally so the TypedArray is released even when the reflective
                    // call throws.
                    ta.recycle();
                }
            }
        } catch (Exception e) {
            LogUtils.e(TAG, e.toString());
        }
        return isTranslucentOrFloating;
    }

    /**
     * Used both for needSetBgColor in onCreate and before leaving translucency in
     * setRequestedOrientation.
     */
    private void fillWindowBackground() {
        //统一fill一个背景色
        getWindow().getDecorView().setBackgroundResource(R.color.bg_activity_color);
    }

    /**
     * True only on API 26 and 27; this gates the translucency default, the portrait lock and the
     * extra work in setRequestedOrientation.
     */
    protected boolean isShitSystemVersion() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }

    /**
     * 是否添加网络通知栏，如果子类需要自己操作网络通知可以覆盖该方法，返回false即可
     */
    protected boolean addNetView() {
        return true;
    }

    /**
     * 获取基本的View，默认为null
     *
     * @return View
     */
    public View getBaseView() {
        return null;
    }

    public View getLayoutView() {
        return null;
    }

    /**
     * Both overloads follow one rule: the argument is used unless addNetView is true and
     * getBaseView returns a view, in which case that base view is set and the argument is ignored.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        if (!addNetView()) {
            super.setContentView(layoutResID);
            return;
        }
        View bv = getBaseView();
        if (bv == null) {
            super.setContentView(layoutResID);
            return;
        }
        super.setContentView(bv);
    }

    @Override
    public void setContentView(View view) {
        if (!addNetView()) {
            super.setContentView(view);
            return;
        }
        View bv = getBaseView();
        if (bv == null) {
            super.setContentView(view);
            return;
        }
        super.setContentView(bv);
    }

    /**
     * Empty default for the NetNotice callback; subclasses override it to react when the centre
     * reports a change.
     */
    @Override
    public void netChange(boolean have) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.dismissLoading();
        ((BaseApplication) getApplication()).removeActivity(this);
        // Listener removal and the context swap share one try block, so an exception from
        // removeNotice also skips the swap, and every exception here is swallowed.
        try {
            NetNoticeCentre.getInstance().removeNotice(this);
            swapActivityWithApplicationContext();
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the mContext field of a static sInstance singleton with the Application, so that
     * singleton stops referencing this activity. On API 23 and above with the matching
     * manufacturer it patches a clipboard manager class; otherwise it patches an emergency-mode
     * manager class, and where that class is absent Class.forName throws, which onDestroy
     * swallows.
     */
    private void swapActivityWithApplicationContext() throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException {
        // toLowerCase makes the manufacturer comparison case-insensitive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.MANUFACTURER.toLowerCase().equals("samsung")) {
            Class<?> clsImm = Class.forName("com.samsung.android.content.clipboard.SemClipboardManager");
            Field sInstance = clsImm.getDeclaredField("sInstance");
            sInstance.setAccessible(true);
            Object sInstanceValue = sInstance.get(null);

            Field mContext = clsImm.getDeclaredField("mContext");
            mContext.setAccessible(true);
            mContext.set(sInstanceValue, getApplication());
            return;
        }
        Class<?> clsImm = Class.forName("com.samsung.android.emergencymode.SemEmergencyManager");
        Field sInstance = clsImm.getDeclaredField("sInstance");
        sInstance.setAccessible(true);
        Object sInstanceValue = sInstance.get(null);

        Field mContext = clsImm.getDeclaredField("mContext");
        mContext.setAccessible(true);
        mContext.set(sInstanceValue, getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LogUtils.i("onSaveInstanceState" + outState.toString());
        // Exceptions from the framework's state saving are logged instead of propagating.
        try {
            super.onSaveInstanceState(outState);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Creates, but does not show, a cancellable indeterminate spinner with half-strength dimming;
     * protected so subclasses can restyle it.
     */
    protected void initDialog() {
        mShowLoading = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    /**
     * 显示loading
     */
    public void showLoading() {
        // The isShowing checks mean repeated calls neither show twice nor dismiss an already
        // hidden dialog.
        if (mShowLoading != null && !mShowLoading.isShowing()) {
            mShowLoading.show();
        }
    }

    /**
     * 关闭loading
     */
    public void dismissLoading() {
        if (mShowLoading != null && mShowLoading.isShowing()) {
            mShowLoading.dismiss();
        }
    }


    public void showNetWeakNotice() {
        if (mNetWeakPanel != null)
            mNetWeakPanel.setVisibility(View.VISIBLE);
    }

    public void dismissNetWeakNotice() {
        if (mNetWeakPanel != null)
            mNetWeakPanel.setVisibility(View.GONE);
    }

    public void setNetWeakPanel(ViewStub wp) {
        // Each call replaces any earlier proxy.
        this.mNetWeakPanel = new SimpleViewStubProxy<>(wp);
    }


    public boolean isValid() {
        // Only isFinishing is checked.
        return !isFinishing();
    }


    //初始化状态栏
    private void initStatusBar() {
        // The navigation bar colour comes from the overridable getNavigationBarColor. With
        // isStatusTrans true (the default) the status bar is made translucent with argument 0 and,
        // by default, switched to light mode for dark text; otherwise it is painted white.
        setNavigationBarColor(getNavigationBarColor());
        if (isStatusTrans()) {
            StatusBarUtil.setTranslucent(this, 0);
            if (isStatusBarFontDarkColor()) {
                StatusBarUtil.setStatusBarLightMode(this, true);
            }
        } else {
            StatusBarUtil.setColor(this, Color.WHITE);
        }
    }

    /**
     * 设置页面背景是否需要，默认是需要的
     *
     * @return
     */
    protected boolean needSetBgColor() {
        return true;
    }

    /**
     * 导航栏颜色
     *
     * @return
     */
    protected int getNavigationBarColor() {
        return ContextCompat.getColor(this, R.color.bg_activity_color);
    }

    protected void setNavigationBarColor(int color) {
        // Window.setNavigationBarColor exists only from API 21, hence the version guard.
        if (getWindow() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(color);
        }
    }


    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 是否修改透明度
     *
     * @return
     */
    protected boolean isStatusTrans() {
        return true;
    }

    /**
     * 设置状态栏字体是否暗色
     *
     * @return
     */
    protected boolean isStatusBarFontDarkColor() {
        return true;
    }

    /**
     * 是否要在onCreate时改变屏幕方向
     *
     * @return boolean
     */
    protected boolean isChangeOrientationOnCreate() {
        return true;
    }

    /**
     * 是否要透明
     *
     * @return boolean
     */
    protected boolean isTranslucent() {
        // Defaults to true only on API 26/27, so onCreate converts the activity to translucent
        // only there.
        return isShitSystemVersion();
    }

    /**
     * 将activity透明程度改变
     */
    protected void convertToTranslucent() {
        UIUtils.convertActivityToTranslucent(this);
    }

    /**
     * 适配Android 8.0, 退出透明
     *
     * @param activity activity
     */
    public static void convertActivityFromTranslucent(Activity activity) {
        // Calls the hidden Activity.convertFromTranslucent reflectively and swallows every
        // Throwable, so on failure the activity is left as it was; onCreate and
        // setRequestedOrientation use UIUtils rather than this method.
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
        } catch (Throwable t) {
        }
    }


    /**
     * 设置黑夜模式
     */
    public void setWidonwNightLight() {
        // Fixed window brightness values, 20 for night and 100 for day, applied to this activity's
        // window only.
        BrightnessUtils.setWindowBrightness(getWindow(), 20);
    }

    /**
     * 设置白天模式
     */
    public void setWidonwLight() {
        BrightnessUtils.setWindowBrightness(getWindow(), 100);
    }


}
