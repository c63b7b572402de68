/*
 * Shared prompt dialog that shows one message with either a cancel/confirm pair or a single
 * confirm button. Every constructor and setTipsText run the incoming text through the same check:
 * a string containing one of several network-failure fragments is replaced by a fixed
 * no-connection message. Fields are set through constructors or the chaining setters before
 * showing, and initweight copies them into the views, with clicks reported through
 * mconfirmlistener.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.biz.oversea.baselib.dialog.BaseDialog
import com.biz.oversea.baselib.dialog.BaseFragmentBindingDialog
import com.garlevel.sgnews.databinding.DialogGeneralpromptBinding

/*************************************************************************************
 * 描述：整个项目通用的弹窗展示
 *************************************************************************************/
class GeneralPromptDialog :
    BaseFragmentBindingDialog<DialogGeneralpromptBinding, GeneralPromptDialog> {
    var tipstr: String? = null
    var onlyonebtn = false
    var meventType: Int? = 0
    var mcancelstr: String? = null
    var mconfirmstr: String? = null

    constructor()
    constructor(mtipstr: String?) : super() {
        // The match is case-sensitive substring search; for example
        // "java.net.SocketTimeoutException: timeout" contains "timeout" and is replaced, while a
        // null or empty message passes through unchanged.
        tipstr =
            if (!TextUtils.isEmpty(mtipstr) && (mtipstr!!.contains("Failed to connect") || mtipstr.contains(
                    "timeout"
                ) || mtipstr.contains("resolve host") || mtipstr.contains("connection reset"))
            ) {
                "无法连接服务器，请检查网络"
            } else {
                mtipstr
            }
    }

    constructor(mtipstr: String?, onebutton: Boolean) : super() {
        tipstr =
            if (!TextUtils.isEmpty(mtipstr) && (mtipstr!!.contains("Failed to connect") || mtipstr.contains(
                    "timeout"
                ) || mtipstr.contains("resolve host") || mtipstr.contains("connection reset"))
            ) {
                "无法连接服务器，请检查网络"
            } else {
                mtipstr
            }
        onlyonebtn = onebutton
    }

    /**
     * Unlike the other constructors, this one also turns a null or empty message into the
     * no-connection text, so the dialog never shows blank.
     */
    constructor(cancelstr: String, confirmstr: String, mtipstr: String?) : super() {
        mcancelstr = cancelstr
        mconfirmstr = confirmstr
        tipstr =
            if (!TextUtils.isEmpty(mtipstr) && (mtipstr!!.contains("Failed to connect") || mtipstr.contains(
                    "timeout"
                ) || mtipstr.contains("resolve host") || mtipstr.contains("connection reset"))
            ) {
                "无法连接服务器，请检查网络"
            } else {
                if (TextUtils.isEmpty(mtipstr)) "无法连接服务器，请检查网络" else mtipstr
            }
    }

    override fun getViewBindind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGeneralpromptBinding {
        return DialogGeneralpromptBinding.inflate(inflater, container, false)

    }

    override fun initweight(view: View, savedInstanceState: Bundle?) {
        setDialogCancel(false)
        setGravity(Gravity.CENTER)
        setAnimStyle(BaseDialog.AnimStyle.IOS)
        // A null message is shown as an empty string rather than failing.
        bindinglayout.contentTv.text = tipstr ?: ""
        // Cancel notifies the listener and then closes the dialog, while the two-button confirm
        // below does not dismiss, leaving closing to the listener.
        bindinglayout.cancelBtn.setOnClickListener {
            mconfirmlistener?.onCancelClick(this)
            dismissAllowingStateLoss()
        }
        bindinglayout.sureBt.setOnClickListener { mconfirmlistener?.onconfirmClick(this, null) }
        // The single confirm button closes the dialog first and only then notifies the listener.
        bindinglayout.onlySureBt.setOnClickListener {
            dismissAllowingStateLoss()
            mconfirmlistener?.onconfirmClick(this, null)
        }
        // Exactly one of the button row and the single button is visible, chosen by onlyonebtn at
        // view creation.
        if (onlyonebtn) {
            bindinglayout.normalLl.visibility = View.GONE
            bindinglayout.onlySureBt.visibility = View.VISIBLE
        } else {
            bindinglayout.normalLl.visibility = View.VISIBLE
            bindinglayout.onlySureBt.visibility = View.GONE
        }
        // Custom labels replace the layout defaults only when non-empty.
        if (!TextUtils.isEmpty(mcancelstr)) {
            bindinglayout.cancelBtn.text = mcancelstr
        }
        if (!TextUtils.isEmpty(mconfirmstr)) {
            bindinglayout.sureBt.text = mconfirmstr
        }
    }

    /**
     * The text view is filled only in initweight, so this must be called before the view is
     * created for the new text to show.
     */
    fun setTipsText(mtipstr: String?): GeneralPromptDialog {

        tipstr =
            if (!TextUtils.isEmpty(mtipstr) && (mtipstr!!.contains("Failed to connect") || mtipstr.contains(
                    "timeout"
                ) || mtipstr.contains("resolve host") || mtipstr.contains("connection reset"))
            ) {
                "无法连接服务器，请检查网络"
            } else {
                mtipstr
            }
        return this
    }


    fun setoneButton(): GeneralPromptDialog {
        onlyonebtn = true
        return this
    }

    fun setEventType(eventType: Int): GeneralPromptDialog {
        meventType = eventType
        return this
    }
}
