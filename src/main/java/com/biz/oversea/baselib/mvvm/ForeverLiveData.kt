/*
 * MutableLiveData whose observeForever overload ties a forever observer to an owner's lifecycle:
 * the instance watches the owner and, on ON_DESTROY, removes itself from the lifecycle and the
 * observer from the LiveData.
 */
package com.biz.oversea.baselib.mvvm

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.biz.oversea.baselib.log.LogUtils

/**
 *  desc   : 数据总线
 */
class ForeverLiveData<T> : MutableLiveData<T>(), LifecycleObserver {

    private val tag = "ForeverLiveData"
    private var owner: LifecycleOwner? = null
    private var observer: Observer<in T>? = null
    /**
     * Only one owner and observer are stored; a second call replaces the references that onDestroy
     * uses.
     */
    fun observeForever(owner: LifecycleOwner, observer: Observer<in T>) {
        this.owner = owner
        this.observer = observer
        owner.lifecycle.addObserver(this)
        observeForever(observer)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        LogUtils.i(tag, "onDestroy")
        this.owner?.lifecycle?.removeObserver(this)
        if (observer == null) {
            return
        }
        removeObserver(observer!!)
        owner = null
        observer = null
    }
}
