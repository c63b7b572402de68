/*
 * Base activity that styles the status and navigation bars, inflates the subclass's ViewBinding
 * and wraps its root in a shared base layout that also holds a network-error ViewStub. It also
 * applies light or night window styling from a stored flag, and plays a slide-style transition on
 * every start and finish. The order inside onCreate matters: the binding is created before
 * super.onCreate, so getBaseView and getLayoutView, which both read it, find it initialised if the
 * parent calls them during its own onCreate.
 */
package com.garlevel.sgnews.ui.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.biz.oversea.baselib.mvvm.BaseVMActivity
import com.biz.oversea.baselib.utils.StatusBarUtil
import com.garlevel.sgnews.utils.MMKVUtils

abstract class BaseUserVMActivity<VM : ViewModel, VB : ViewBinding> : BaseVMActivity<VM>() {
    /**
     * Assigned only in onCreate from inflateLayout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun inflateLayout(layoutInflater: LayoutInflater): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        setNavigationBarColor(getNavigationBarColor())
        // Dark status-bar text is applied only on the translucent path; the opaque path always
        // uses a white bar and leaves the font mode untouched.
        if (isStatusTrans()) {
            StatusBarUtil.setTranslucent(this, 0)
            if (isStatusBarFontDarkColor()) {
                StatusBarUtil.setStatusBarLightMode(this, true)
            }
        } else {
            StatusBarUtil.setColor(this, Color.WHITE)
        }
        binding = inflateLayout(layoutInflater)
        super.onCreate(savedInstanceState)
        // The night flag is read from MMKV storage after super.onCreate, so the window styling is
        // applied once the parent has finished creating the window content.
        if (MMKVUtils.getIsNight()) {
            setWidonwNightLight()
        } else {
            setWidonwLight()
        }

    }

    /**
     * The binding root is added first and the error ViewStub second, so the stub sits above the
     * content in the base container; setNetWeakPanel receives that stub to inflate on demand.
     */
    override fun getBaseView(): View {
        val baseRoot =
            LayoutInflater.from(mContext).inflate(com.garlevel.sg_news.activity.R.layout.layout_base, null) as ViewGroup
        baseRoot.addView(binding.root)
        val netViewStub = LayoutInflater.from(mContext)
            .inflate(com.garlevel.sg_news.activity.R.layout.layout_account_net_error, null, false) as ViewStub
        baseRoot.addView(netViewStub)
        setNetWeakPanel(netViewStub)
        return baseRoot
    }

    override fun getLayoutView(): View {
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * 全局activity切换动画
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        overridePendingTransition(
                com.biz.oversea.baselib.R.anim.account_activity_enter,
                com.biz.oversea.baselib.R.anim.account_activity_stay
        )
    }

    /**
     * Uses the reverse pair of the start animation (stay, then exit) so the closing screen slides
     * out over the one below.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
                com.biz.oversea.baselib.R.anim.account_activity_stay,
                com.biz.oversea.baselib.R.anim.account_activity_exit
        )
    }

    /**
     * Same enter/stay pair as startActivity, so result-returning launches look identical to normal
     * ones.
     */
    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        overridePendingTransition(
                com.biz.oversea.baselib.R.anim.account_activity_enter,
                com.biz.oversea.baselib.R.anim.account_activity_stay
        )
    }
}
