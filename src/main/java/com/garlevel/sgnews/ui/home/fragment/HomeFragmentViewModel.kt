/*
 * An empty BaseViewModel subclass that serves as FollowFragment's view model type.
 */
package com.garlevel.sgnews.ui.home.fragment

import com.biz.oversea.baselib.mvvm.BaseViewModel

class HomeFragmentViewModel : BaseViewModel()
