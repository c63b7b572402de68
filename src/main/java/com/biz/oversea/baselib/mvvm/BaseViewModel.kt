/*
 * Runs onAutoDestroy at most once: the subclass may call it itself, otherwise onCleared calls it.
 */
package com.biz.oversea.baselib.mvvm

import androidx.lifecycle.ViewModel

/**
 *    desc : ViewModel
 */
abstract class BaseViewModel : ViewModel() {
    private var isDestroy = false
    protected var TAG = this.javaClass.simpleName

    /**
     * 用户没有主动调用onAutoDestroy（）方法，则框架将在this时间进行自动调用
     */
    final override fun onCleared() {
        super.onCleared()
        if (isDestroy) return
        onAutoDestroy()
    }

    /**
     * 手动销毁
     */
    open fun onAutoDestroy(){
        isDestroy = true
    }

}
