/*
 * A confirmation popup that explains a permission request and forwards its two button taps to the
 * listener set on the base popup. The view fields are assigned in initView, so setContent and
 * setBackGroundView work only after initView has run.
 */
package com.biz.oversea.baselib.popwindow

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.biz.oversea.baselib.R
import com.biz.oversea.baselib.utils.UIUtils

/**
 * 请求权限提示框
 */
class RequestPermisonPop(context: Activity) : BasePopupWindow<RequestPermisonPop>(context) {
    lateinit var content_tv: TextView
    lateinit var cancel_btn: TextView
    lateinit var confim_btn: TextView
    lateinit var shuline: View
    lateinit var root_view: ConstraintLayout

    init {
        initBasePopupWindow()
        // The width is the screen width minus UIUtils.getPixels(78f), which leaves a side margin.
        setWidth(getScreenWidht() - UIUtils.getPixels(78f))
    }

    override fun getLayoutId(): Int {
        return R.layout.permisson_pop
    }

    override fun initView() {
        content_tv = findViewById(R.id.content_tv)
        cancel_btn = findViewById(R.id.cancel_btn)
        confim_btn = findViewById(R.id.confim_btn)
        shuline = findViewById(R.id.shuline)
        root_view = findViewById(R.id.root_view)

        cancel_btn.setOnClickListener {
            mconfirmlinster?.onCancelClick(this)
            // Cancel notifies the listener and then always dismisses, even when no listener is
            // set.
            dismiss()
        }
        confim_btn.setOnClickListener {
            // Confirm passes an empty string as dataobj and does not dismiss, so the listener has
            // to close the popup.
            mconfirmlinster?.onconfirmClick(this, "")
        }
    }

    fun setContent(content: String): RequestPermisonPop {
        content_tv.text = content
        // Both setters return this so calls can be chained.
        return this
    }

    fun setBackGroundView(drawableId: Int): RequestPermisonPop {
        root_view.setBackgroundResource(drawableId)
        return this
    }
}
