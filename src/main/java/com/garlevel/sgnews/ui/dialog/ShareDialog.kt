/*
 * Shows a bottom sheet of five share targets. Tapping one sends a fixed key string ("wx", "qq",
 * "sna", "wxpengyou" or "wxshoucang") to the confirm listener, if one is set, and then closes the
 * sheet. The caller decides what each key means. ActDetailActivity maps the keys onto SHARE_MEDIA
 * platforms, so a key renamed here must be renamed there too.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.oversea.baselib.dialog.BaseDialog
import com.biz.oversea.baselib.dialog.BaseFragmentBindingDialog
import com.garlevel.sgnews.databinding.ShareDialogBinding

class ShareDialog : BaseFragmentBindingDialog<ShareDialogBinding, ShareDialog>() {
    override fun getViewBindind(inflater: LayoutInflater, container: ViewGroup?): ShareDialogBinding {
        return ShareDialogBinding.inflate(layoutInflater)
    }

    /**
     * Each handler dismisses with state loss allowed, so a tap that arrives after the host has
     * saved its state still closes the sheet. The dismissal runs even when no listener is set.
     */
    override fun initweight(view: View, savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
        bindinglayout.wxLogin.setOnClickListener { view ->
            if(mconfirmlistener!=null){
                mconfirmlistener!!.onconfirmClick(this, "wx")
            }
            dismissAllowingStateLoss()
        }
        bindinglayout.qqLogin.setOnClickListener { view ->
            if(mconfirmlistener!=null){
                mconfirmlistener!!.onconfirmClick(this, "qq")
            }
            dismissAllowingStateLoss()
        }
        bindinglayout.xlLogin.setOnClickListener { view ->
            if(mconfirmlistener!=null){
                mconfirmlistener!!.onconfirmClick(this, "sna")
            }
            dismissAllowingStateLoss()
        }
        bindinglayout.wxPengyouLogin.setOnClickListener { view ->
            if(mconfirmlistener!=null){
                mconfirmlistener!!.onconfirmClick(this, "wxpengyou")
            }
            dismissAllowingStateLoss()
        }
        bindinglayout.wxShoucangLogin.setOnClickListener { view ->
            if(mconfirmlistener!=null){
                mconfirmlistener!!.onconfirmClick(this, "wxshoucang")
            }
            dismissAllowingStateLoss()
        }
    }
}
