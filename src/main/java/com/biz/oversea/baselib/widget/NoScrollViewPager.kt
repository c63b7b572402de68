/*
 * ViewPager whose swipe paging is off unless setCanScroll(true) is called. While off, both touch
 * hooks return false, so gestures pass to child views. While on, exceptions from the parent's
 * handling are logged rather than thrown.
 */
package com.biz.oversea.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.biz.oversea.baselib.log.LogUtils

/**
 * 描述:限制滑动的viewpager
 *
 */
class NoScrollViewPager
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs) {
    // 是否可以滑动
    private var mCanScroll = false

    fun setCanScroll(canScroll: Boolean) {
        mCanScroll = canScroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean = if (mCanScroll) {
        try {
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            LogUtils.e(e)
            // On failure the touch is reported as consumed, while the intercept hook below reports
            // false so the child still gets it.
            true
        }
    } else {
        // 设置为false的时候直接不传递事件
        false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = if (mCanScroll) {
        try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            LogUtils.e(e)
            false
        }
    } else {
        // 设置为false 事件继续传递给子view
        false
    }
}
