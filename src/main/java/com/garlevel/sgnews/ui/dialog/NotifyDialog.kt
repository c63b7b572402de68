/*
 * Fixed-size dialog whose cancel button dismisses it and whose confirm button reports "ok" to the
 * confirm listener.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.oversea.baselib.dialog.BaseFragmentBindingDialog
import com.biz.oversea.baselib.utils.UtilKit
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.DialogNotifytionBinding

class NotifyDialog :
    BaseFragmentBindingDialog<DialogNotifytionBinding, NotifyDialog>(
        UtilKit.context.resources.getDimensionPixelSize(R.dimen.dp_240),
        UtilKit.context.resources.getDimensionPixelSize(R.dimen.dp_250),
    ) {
    override fun getViewBindind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNotifytionBinding {
        return DialogNotifytionBinding.inflate(inflater)
    }


    override fun initweight(view: View, savedInstanceState: Bundle?) {
        bindinglayout.cancelBtn.setOnClickListener { dismissAllowingStateLoss() }
        bindinglayout.confimBtn.setOnClickListener {
            // The dialog stays open after confirm, so closing it is up to the listener.
            mconfirmlistener?.onconfirmClick(this@NotifyDialog, "ok")
        }
    }
}
