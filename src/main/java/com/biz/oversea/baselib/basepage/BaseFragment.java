/*
 * Fragment base that inflates getLayoutId into mRootView in onCreateView and runs initView once
 * the view exists, plus onFullScreen when UIUtils reports full screen. onResume calls
 * OnEveryResume each time and OnfirstResume on the first resume after each view creation, because
 * onDestroyView resets that flag together with finish and mRootView. isValid combines the host
 * activity's state with the finish flag. The loading HUD is only created when a subclass calls
 * initDialog, and initData and initEvent are declared but not called here.
 */
package com.biz.oversea.baselib.basepage;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.biz.oversea.baselib.toast.ToastUtils;
import com.biz.oversea.baselib.utils.UIUtils;
import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class BaseFragment extends Fragment {
    protected KProgressHUD mShowLoading;
    /**
     * Returns the class name, so every instance of one fragment class shares the same tag.
     */
    public Object getTaskTag(){
        return getClass().getName();
    }
    /**
     * Reset to true in onDestroyView, so OnfirstResume runs again when the view is recreated.
     */
    private boolean isFirstload= true;
    protected String TAG;
    protected Context mContext;
    protected View mRootView;
    /**
     * False between onCreateView and onDestroyView; read by isValid.
     */
    private boolean finish;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, so getContext returns the host context.
        this.mContext=getContext();
        TAG = getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        finish = false;
        mRootView = inflater.inflate(getLayoutId(),container,false);
        return mRootView;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation, so findViewById below can reach the root view.
        initView();

        if(UIUtils.isFullScreen()){
            onFullScreen();
        }
    }

    /**
     * 初始化控件
     */
    protected abstract void initView();

    @LayoutRes
    protected abstract int getLayoutId();

    protected void onFullScreen() {
    }

    public <T extends View> T findViewById(int id) {
        // Searches mRootView, which is null before onCreateView and after onDestroyView, so a call
        // at those times throws.
        return mRootView.findViewById(id);
    }



    public void showToast(CharSequence hint) {
        // Null or empty hints show nothing.
        if (TextUtils.isEmpty(hint))
            return;
       ToastUtils.makeText(getContext(), hint, Toast.LENGTH_SHORT).show();
    }

    protected abstract void initEvent();

    protected abstract void initData();

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume OnEveryResume runs before OnfirstResume.
        OnEveryResume();
        if(isFirstload){
            isFirstload=false;
            OnfirstResume();
        }
    }
    protected abstract void OnEveryResume();
    protected abstract void OnfirstResume();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissLoading();
        isFirstload= true;
        finish = true;
        // Clearing the root here means the fragment no longer references the destroyed view
        // hierarchy.
        this.mRootView = null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Default returns false; this class itself never calls it.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /*
        初始化loading
     */
    protected void initDialog() {
        // requireContext throws when the fragment is not attached, so call this after onAttach;
        // until it runs, showLoading and dismissLoading do nothing.
        mShowLoading = KProgressHUD.create(requireContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
    }

    /**
     * 显示loading
     */
    public void showLoading() {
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



    public boolean isValid() {
        return getActivity() != null && !getActivity().isFinishing() && !finish;
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        if(getActivity()==null){
            return;
        }
        // Changes the alpha of the whole host window, not just this fragment's view.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


}
