/*
 * Fragment base that builds its view from a ViewBinding instead of a layout id, returning 0 from
 * getLayoutId and leaving initView empty.
 */
package com.biz.oversea.userlogic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

import com.biz.oversea.baselib.mvvm.BaseVMFragment

abstract class BaseBindingVMFragment<VM : ViewModel, VB : ViewBinding> : BaseVMFragment<VM>() {
    protected lateinit var binding: VB
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
    }

    open override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates only once: a retained mRootView is reused, so binding keeps the first inflated
        // instance across view recreations.
        if (mRootView == null) {
            binding = initBinding(inflater, container, false)
            mRootView = binding.root
        }
        return mRootView
    }

    abstract fun initBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): VB
}
