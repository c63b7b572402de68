/*
 * Fixed-size centred dialog, sized from the dp_300 and dp_140 dimension resources, that shows a
 * progress bar and a text line which the caller updates through setProgress and setProssTv while a
 * download runs.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.oversea.baselib.dialog.BaseDialog
import com.biz.oversea.baselib.dialog.BaseFragmentBindingDialog
import com.biz.oversea.baselib.utils.UtilKit
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.DialogDownloadBinding

/**
 * Description: 下载弹窗

 */
class DownLoadDialog : BaseFragmentBindingDialog<DialogDownloadBinding, DownLoadDialog> (
    UtilKit.context.resources.getDimensionPixelSize(R.dimen.dp_300),UtilKit.context.resources.getDimensionPixelSize(R.dimen.dp_140)) {
    override fun getViewBindind(inflater: LayoutInflater, container: ViewGroup?): DialogDownloadBinding {
        return DialogDownloadBinding.inflate(inflater)
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the caller must close it when the
     * download ends.
     */
    override fun initweight(view: View, savedInstanceState: Bundle?) {
        setCancelable(false)
        setGravity(Gravity.CENTER)
        setAnimStyle(BaseDialog.AnimStyle.IOS)
    }
    /**
     * Writes straight into the bound progress bar, so it is meaningful only after the view binding
     * has been created.
     */
    fun setProgress(pross:Int){
        bindinglayout.downPb.progress = pross
    }
    fun setProssTv(proostr:String){
        bindinglayout.tv.text = proostr
    }
}
