/*
 * Shows a dialog fragment whose content comes from a ViewBinding that the subclass creates, and
 * keeps the window's size, gravity, margins and animation in fields that are applied to the dialog
 * window. The subclass inflates its views in getViewBindind and fills them in initweight.
 * onViewCreated sets the defaults before it calls initweight, so any settings made in initweight
 * replace them. onStart copies the fields into the window attributes. Each show path first asks
 * isRepeatedShow, which drops a second show of the same tag within 500 ms.
 */
package com.biz.oversea.baselib.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface

abstract class BaseFragmentBindingDialog<VB : ViewBinding,T>() : DialogFragment() {
    constructor(targetDialog: DialogFragment) : this() {

    }

    private val mThemeResId: Int = -1

    /**
     * -1 means no style has been chosen yet. setGravity picks a style only while the value is -1,
     * and onStart replaces a remaining -1 with the default style.
     */
    private var mAnimations = -1  //动画的显示的方式

    /**
     * Uptime in ms of the last show attempt. It works with sShowTag in isRepeatedShow, and both
     * belong to this instance only.
     */
    var sLastTime: Long = 0

    var sShowTag: String? = null

    private var mGravity = Gravity.CENTER

    /**
     * -1 is ViewGroup.LayoutParams.MATCH_PARENT; onStart writes it to the window width.
     */
    private var mWidth: Int = -1
    override fun onAttach(context: Context) {

        super.onAttach(context)
    }

    var mconfirmlistener: DialogConfirmorcancelInterface<T>? = null
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bindinglayout: VB


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        bindinglayout = getViewBindind(inflater, container)
        return bindinglayout.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window stays non-focusable until the dialog is shown, when the listener below clears
        // the flag. That listener replaces any show listener that was set on the dialog before.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        dialog?.setOnShowListener {
            dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
        dialog?.window?.setDimAmount(0.55f)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        // These defaults run before initweight, so a subclass can override the style, gravity and
        // dim there.
        setAnimStyle(BaseDialog.AnimStyle.IOS)
        setGravity(Gravity.CENTER)
        initweight(view, savedInstanceState)

        dialog?.window?.decorView?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val view = dialog?.currentFocus
            }
            false
        }
    }

    private var mVerticalMargin: Int = 0

    /**
     * -2 is WRAP_CONTENT.
     */
    private var mHeight: Int = -2

    private var mHorizontalMargin: Int = 0

    constructor(width: Int, height: Int) : this() {
        this.mWidth = width
        this.mHeight = height
    }

    abstract fun getViewBindind(
        inflater: LayoutInflater, container: ViewGroup?
    ): VB

    abstract fun initweight(view: View, savedInstanceState: Bundle?)

    override fun onStart() {
        super.onStart()
        if (mAnimations == -1) {
            mAnimations = com.biz.oversea.baselib.dialog.BaseDialog.AnimStyle.DEFAULT
        }
        val window = dialog?.window
        val params = window?.attributes
        // The fields reach the window only here, so setter calls made after this take effect at
        // the next onStart.
        params?.width = mWidth
        params?.height = mHeight
        params?.gravity = mGravity
        params?.windowAnimations = mAnimations

        // The margins are set in percent; the window takes them as fractions of the container size.
        params?.horizontalMargin = mHorizontalMargin / 100f
        // Example: setVerticalMargin(10) gives a verticalMargin of 0.1f.
        params?.verticalMargin = mVerticalMargin / 100f
        dialog?.window?.attributes = params


    }

    fun show(mactivity: FragmentActivity) {
        val manager = mactivity.supportFragmentManager
        // The class name serves as the tag, so all instances of one subclass use the same tag.
        show(manager, getFragmentTag())

    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isRepeatedShow(tag)) {
            return
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // This allows the commit after state is saved, but the added dialog can then be lost when
        // the activity is restored.
        ft.commitAllowingStateLoss()
    }

    /**
     * 使用 transaction 方式将 DialogFragment 显示出来
     *
     * @param transaction       fragment事务
     * @param tag               标签
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        if (isRepeatedShow(tag)) {
            return -1
        }
        transaction.add(this, tag)
        // Returns the commit id when shown, or -1 when skipped.
        return transaction.commitAllowingStateLoss()
    }

    /**
     * 是否重复显示判断
     */
    protected open fun isRepeatedShow(tag: String?): Boolean {
        //同一个 TAG 在 500 毫秒内再次显示时视为重复显示，不再执行显示操作
        val repeatShow = TextUtils.equals(tag, sShowTag) && SystemClock.uptimeMillis() - sLastTime < 500

        //记录本次显示的 Tag
        sShowTag = tag
        // The tag and time are recorded even when the show is dropped. Example: tag A shows at
        // 1000 ms, is dropped at 1300 ms (300 < 500), and is dropped again at 1700 ms because that
        // gap is counted from 1300 ms.
        sLastTime = SystemClock.uptimeMillis()
        return repeatShow
    }

    // 获取当前 Dialog 的标记
    protected fun getFragmentTag(): String {
        return this::class.java.name
    }


    /**
     * 设置对话框点击对话框外是否可见
     *
     * @param dialogcancel   是否取消
     */
    fun setDialogCancel(dialogcancel: Boolean) {
        setCancelable(dialogcancel)
    }

    /**
     * 设置对话框的动画效果
     *  AnimStyle.TOP AnimStyle.LEFT AnimStyle.RIGHT AnimStyle.BOTTOM AnimStyle.DEFAULT
     * @param resId         动画效果的资源文件
     */
    fun setAnimStyle(@StyleRes resId: Int) {
        mAnimations = resId
    }

    /**
    * 设置对话框的位置
    *
    * @param gravity       对齐方式
    */
    fun setGravity(gravity: Int) {
        var absoluteGravity = gravity
        val ctx = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ctx != null) {
            // Before attach there is no context, so the gravity is kept as given. START and END
            // become LEFT or RIGHT for the current layout direction.
            absoluteGravity = Gravity.getAbsoluteGravity(gravity, ctx.resources.configuration.layoutDirection)
        }
        // A gravity that carries other flags, such as BOTTOM | CENTER_HORIZONTAL, matches no
        // branch below, so no style is picked for it.
        mGravity = absoluteGravity

        // 如果没有设置过对话框动画
        if (mAnimations == -1) {

            // 就自动匹配对应的动画
            when (absoluteGravity) {
                Gravity.TOP -> {
                    mAnimations = com.biz.oversea.baselib.dialog.BaseDialog.AnimStyle.TOP
                }
                Gravity.BOTTOM -> {
                    mAnimations = com.biz.oversea.baselib.dialog.BaseDialog.AnimStyle.BOTTOM
                }
                Gravity.LEFT -> {
                    mAnimations = com.biz.oversea.baselib.dialog.BaseDialog.AnimStyle.LEFT
                }
                Gravity.RIGHT -> {
                    mAnimations = com.biz.oversea.baselib.dialog.BaseDialog.AnimStyle.RIGHT
                }
                else -> {
                }
            }
        }
    }


    /**
     * 设置居中距离最顶端的距离
     *
     * @param verticalMargin        垂直距离
     */
    fun setVerticalMargin(verticalMargin: Int) {
        // This is a percent of the container height; onStart converts it to a fraction.
        mVerticalMargin = verticalMargin.toInt()
    }

    /**
     * 设置 Window 水平偏移百分比
     */
    fun setHorizontalMargin(horizontalMargin: Int) {
        mHorizontalMargin = horizontalMargin
    }

    fun setBackGroundAlpha(dimvalue: Float){
        // This acts on the live window, so it does nothing while there is no dialog. A value set
        // before onViewCreated is overwritten there by 0.55.
        dialog?.window?.setDimAmount(dimvalue)
    }

    fun setWidth(mWidth: Int) {
        this.mWidth = mWidth
    }

    fun setHeight(mHeight: Int) {
        this.mHeight = mHeight
    }

    fun setconfimrLister(confirmlistener: DialogConfirmorcancelInterface<T>):T{
        mconfirmlistener = confirmlistener
        // The cast is unchecked, so chaining works only when T is the dialog's own type. Otherwise
        // the caller gets a ClassCastException where the result is used.
        return this as T
    }
}
