/*
 * Base activity that supplies a lazily created ViewModel of the subclass's type and adds slide
 * transitions to launches and to finish. onCreate calls initData, initView and initEvent in that
 * order after super.onCreate, so subclasses set up state before views and listeners; all three are
 * empty here.
 */
package com.biz.oversea.baselib.mvvm

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.annotation.AnimRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.biz.oversea.baselib.R
import com.biz.oversea.baselib.basepage.BaseActivity
import com.biz.oversea.baselib.utils.GenericTypeUtils

abstract class BaseVMActivity<T : ViewModel> : BaseActivity() {
    /**
     * Created on first access rather than at construction; ViewModelProvider keyed to this
     * activity returns the same instance while the activity's ViewModelStore lives.
     */
    protected val viewModel: T by lazy { initViewModel() }
    private val isShowEnterAnim: Boolean = true
    private val isShowExitAnim: Boolean = true

    protected open fun initViewModel(): T {
        // ViewModel 的类型取自子类的第一个泛型参数
        return ViewModelProvider(this).get(GenericTypeUtils.getTypeCls(this, 0))
    }

    open fun isShowEnterAnim(): Boolean = isShowEnterAnim

    open fun isShowExitAnim(): Boolean = isShowExitAnim

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initData()
        this.initView()
        this.initEvent()
    }

    /**
     * overridePendingTransition must run right after the launch call to apply to that transition;
     * subclasses turn it off by overriding isShowEnterAnim.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        if (isShowEnterAnim()) {
            overridePendingTransition(enterTransitionAnim(), exitTransitionAnim())
        }
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)

        if (isShowEnterAnim()) {
            overridePendingTransition(enterTransitionAnim(), exitTransitionAnim())
        }
    }

    override fun finish() {
        super.finish()
        if (isShowExitAnim()) {
            overridePendingTransition(enterTransitionAnim(), exitTransitionAnim())
        }
    }

    @AnimRes
    open fun enterTransitionAnim(): Int{
        return R.anim.anim_right_to_left
    }

    @AnimRes
    open fun exitTransitionAnim(): Int{
        return R.anim.anim_left_to_right
    }

    override fun initData() {

    }

    override fun initView() {

    }

    override fun initEvent() {

    }

    open override fun initDialog() {
        super.initDialog()
    }

    /**
     * Zero saturation maps every colour to grey, and drawing the whole decor view through a
     * hardware layer with this paint applies the filter to everything in the window.
     */
    protected fun setGrayscaleModel() {
        val paint = Paint()
        val cm = ColorMatrix()
        cm.setSaturation(0f)//设置饱和度
        val filter = ColorMatrixColorFilter(cm)
        paint.colorFilter = filter
        window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

}
