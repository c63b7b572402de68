/*
 * Shows the app's common prompts, either as a NormalDialogTips dialog kept in a field or as
 * PopWindowUtils popups built from the tip or storage-permission layouts. The dialog method
 * reports its button presses through the confirm and cancel listeners set on this instance, while
 * each popup method takes its own confirm callback and builds a new popup on every call. In every
 * case a button press runs the callback first and then dismisses the prompt.
 */
package com.biz.oversea.baselib.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.biz.oversea.baselib.R;

import kotlin.jvm.JvmStatic;

/**
 * 模块：dialog弹窗工具类
 * 页面作用：主要针对app常用弹窗进行的封装类
 */
public class PromptDiaogUtil {
    /**
     * Read only when a dialog button is pressed, so setting it after showTipDiaogTwo but before
     * the tap still takes effect; if it is null the press just closes the dialog.
     */
    OnConfirmClickListener onConfirmClickListener;
    OnCancelClickListener onCancelClickListener;
    /**
     * Created lazily and set back to null after either button is pressed, so the next call after a
     * press builds a fresh dialog with the context passed in then.
     */
    private NormalDialogTips normalDialogTips;

    /**
     * 常用的提示弹窗
     *
     * @param contentGravity 内容设置对齐方式一般是：Gravity.CENTER 或者Gravity.LEFT
     */
    @JvmStatic
    public void showTipDiaogTwo(Context mContext,
                                String content,
                                String cancelTxt,
                                String confirmTxt,
                                String title,
                                int contentGravity) {

        // A call made while the dialog is still open reuses it with its original context and only
        // restyles and re-shows it.
        if (normalDialogTips == null) {
            normalDialogTips = new NormalDialogTips(mContext);
        }
        normalDialogTips.title(title)
                .titleTextSize(15f)
                .titleTextColor(mContext.getResources().getColor(R.color.text_color))
                .titleLineColor(-0x1)
                .style(1)
                .cornerRadius(13f)
                .content(content)
                .contentTextColor(mContext.getResources().getColor(R.color.text_color))
                .contentTextSize(14f)
                .contentGravity(contentGravity)
                .btnText(cancelTxt, confirmTxt)
                .btnTextColor(mContext.getResources().getColor(R.color.text_color), mContext.getResources().
                        getColor(R.color.theme_color))
                .btnTextSize(15f, 15f)
                .widthScale(0.85f)
                .show();

        // Neither an outside tap nor the back key closes the dialog, which leaves the two buttons
        // as the way to close it.
        normalDialogTips.setCanceledOnTouchOutside(false);
        normalDialogTips.setCancelable(false);

        // The first lambda belongs to the cancel button and the second to the confirm button, in
        // the same order as btnText(cancelTxt, confirmTxt).
        normalDialogTips.setOnBtnClickL(() -> {
            if (onCancelClickListener != null) {
                onCancelClickListener.cancel();
            }
            if (normalDialogTips != null) {
                normalDialogTips.dismiss();
                normalDialogTips = null;
            }
        }, () -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.confirm();
            }
            if (normalDialogTips != null) {
                normalDialogTips.dismiss();
                normalDialogTips = null;
            }
        });

    }

    /**
     * The parent view only serves as the anchor that showInCenter centres the popup on; listener
     * must be non-null because confirm calls it without a check.
     */
    @JvmStatic
    public void showTipPopTwo(Activity activity,
                              View parent_view,
                              String tipTxt,
                              String confimTxt,
                              String cancelTxt,
                              String content,
                              OnConfirmClickListener listener) {
        PopWindowUtils utils = new PopWindowUtils(activity);
        // The callback receives the view inflated from the layout given to setConView; the cancel
        // button only dismisses and does not notify anyone.
        utils.setOnViewClickListener((view, popUtils) -> {
            TextView tipTv = view.findViewById(R.id.tip_tv);
            TextView cancelBtn = view.findViewById(R.id.cancel_btn);
            TextView confirmBtn = view.findViewById(R.id.confim_btn);
            TextView contentTv = view.findViewById(R.id.content_tv);
            cancelBtn.setOnClickListener(clickView -> utils.dismiss());
            cancelBtn.setText(cancelTxt);
            confirmBtn.setText(confimTxt);
            tipTv.setText(tipTxt);
            contentTv.setText(content);
            // The callback runs before dismiss, so it sees the popup while it is still open.
            confirmBtn.setOnClickListener(clickView -> {
                listener.confirm();
                utils.dismiss();
            });

        }).setConView(R.layout.dialog_tip_layout)
                .showInCenter(parent_view);
    }

    /**
     * The popup is centred over the activity's decor view, so the caller does not need to pass an
     * anchor view.
     */
    @JvmStatic
    public void showTipPopTwo(Activity activity,
                              String tipTxt,
                              String confimTxt,
                              String cancelTxt,
                              String content,
                              OnConfirmClickListener listener) {
        PopWindowUtils utils = new PopWindowUtils(activity);
        utils.setOnViewClickListener((view, popUtils) -> {
            TextView tipTv = view.findViewById(R.id.tip_tv);
            TextView cancelBtn = view.findViewById(R.id.cancel_btn);
            TextView confirmBtn = view.findViewById(R.id.confim_btn);
            TextView contentTv = view.findViewById(R.id.content_tv);
            cancelBtn.setOnClickListener(clickView -> utils.dismiss());
            cancelBtn.setText(cancelTxt);
            confirmBtn.setText(confimTxt);
            tipTv.setText(tipTxt);
            contentTv.setText(content);
            confirmBtn.setOnClickListener(clickView -> {
                listener.confirm();
                utils.dismiss();
            });

        }).setConView(R.layout.dialog_tip_layout)
                .showInCenter(activity.getWindow().getDecorView());
    }


    /**
     * 文件读取权限弹窗提示
     */
    @JvmStatic
    public void showPermissionStorageDiaog(Activity activity, View parent_view, OnConfirmClickListener listener) {
        // The text comes entirely from permission_storage_layout, and only the confirm button
        // calls back; listener must be non-null.
        PopWindowUtils utils = new PopWindowUtils(activity);
        utils.setOnViewClickListener((view, popUtils) -> {
            TextView cancelBtn = view.findViewById(R.id.cancel_btn);
            TextView confirmBtn = view.findViewById(R.id.confim_btn);
            cancelBtn.setOnClickListener(clickView ->
                    utils.dismiss());
            confirmBtn.setOnClickListener(clickView -> {
                listener.confirm();
                utils.dismiss();
            });
        }).setConView(R.layout.permission_storage_layout)
                .showInCenter(parent_view);
    }

    /**
     * Used only by showTipDiaogTwo, since the popup methods take their own listener on each call.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }


    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    /**
     * Runs when the confirm button is pressed, just before the prompt is dismissed.
     */
    public interface OnConfirmClickListener {
        void confirm();
    }

    /**
     * Runs when the cancel button of the dialog from showTipDiaogTwo is pressed, before the dialog
     * is dismissed.
     */
    public interface OnCancelClickListener {
        void cancel();
    }
}
