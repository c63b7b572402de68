/*
 * Fragment base that calls refreshData once per created view, on the first onResume or
 * setUserVisibleHint(true) that finds isInit set while the fragment is visible. initData and
 * initDialog run in onAttach before any view exists; initEvent runs in onViewCreated, which then
 * sets isInit.
 */
package com.biz.oversea.baselib.mvvm

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.biz.oversea.baselib.basepage.BaseFragment
import com.biz.oversea.baselib.utils.GenericTypeUtils

/**
 *    desc   : ViewModel baseFragment
 */
abstract class BaseVMFragment<T : ViewModel> : BaseFragment() {
    protected var isInit = false
    protected val viewModel: T by lazy { initViewModel() }

    private fun initViewModel(): T {
        return ViewModelProvider(this).get(GenericTypeUtils.getTypeCls(this, 0))
    }

    open override fun onAttach(context: Context) {
        super.onAttach(context)
        initData()
        initDialog()
    }

    /**
     * A true hint that arrives before the view exists does nothing here; onResume catches it
     * later.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            showData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
        isInit = true
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            showData()
        }
    }

    /**
     * Clearing isInit first means later resumes or visibility changes do nothing until
     * onViewCreated sets it again.
     */
    private fun showData() {
        if (isInit) {
            isInit = false
            refreshData()
        }
    }

    protected abstract fun refreshData();

    override fun initView() {
    }

    open override fun initDialog() {
        super.initDialog()
    }

}
