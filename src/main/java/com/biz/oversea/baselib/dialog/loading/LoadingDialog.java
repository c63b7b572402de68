/*
 * Shows a loading dialog with a looping frame animation, set up through chained setters before
 * show(). show() tears down any dialog it still holds, then inflates the layout, starts the
 * animation and builds a fresh Dialog. dismiss() and the cancel listener both stop the animation
 * and clear mLoadingDialog and isShow, so isShowing() follows whichever path closed it. The
 * setters affect only the next show().
 */
package com.biz.oversea.baselib.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.biz.oversea.baselib.R;

public class LoadingDialog {
    private Context context;
    private Dialog mLoadingDialog;

    private AnimationDrawable animationDrawabl;
    /**
     * True from the end of show() until dismiss() or a user cancel; dismiss() does nothing while
     * it is false.
     */
    private boolean isShow;

    private String msg = "加载中···";
    private boolean cancelable = true;
    private boolean outCancelable = true;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public LoadingDialog setTitleText(String msg) {
        this.msg = msg;
        return this;
    }

    public LoadingDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public LoadingDialog setCanceledOnTouchOutside(boolean outCancelable) {
        this.outCancelable = outCancelable;
        return this;
    }

    public void show() {
        // Closes any dialog from an earlier show(); otherwise it would stay on screen after its
        // reference is overwritten below.
        dismiss();
        View v = View.inflate(context, R.layout.dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView img = (ImageView) v.findViewById(R.id.loadimg);
        img.setBackgroundResource(R.drawable.loading_animal_list);
        animationDrawabl = (AnimationDrawable) img.getBackground();
        // Loops the frame list instead of halting on the last frame.
        animationDrawabl.setOneShot(false);
        if (animationDrawabl.isRunning()) {
            animationDrawabl.stop();
        }
        animationDrawabl.start();
        mLoadingDialog = new Dialog(context, R.style.LoadingDialog);// 创建自定义样式dialog
        mLoadingDialog.setCancelable(cancelable);
        mLoadingDialog.setCanceledOnTouchOutside(outCancelable);
        // Captures this particular dialog so the cancel listener can tell whether mLoadingDialog
        // has since been replaced by a later show(); a late cancel from an old dialog then leaves
        // the new one's state alone.
        final Dialog dialog = mLoadingDialog;
        mLoadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (mLoadingDialog == dialog) {
                    if (animationDrawabl != null) {
                        animationDrawabl.stop();
                    }
                    mLoadingDialog = null;
                    isShow = false;
                }
            }
        });
        mLoadingDialog.setContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置布局
        mLoadingDialog.show();
        isShow = true;

    }

    public void dismiss() {
        if (mLoadingDialog != null && isShow) {
            if(animationDrawabl != null){
                animationDrawabl.stop();
            }
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
            isShow = false;
        }
    }

    public boolean isShowing(){
        return isShow;
    }
}
