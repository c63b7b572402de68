package com.biz.oversea.baselib.widget.linkage.contract;

import android.content.Context;
import android.view.View;

import com.biz.oversea.baselib.widget.linkage.adapter.viewholder.LinkagePrimaryViewHolder;

/**
 * Config for primary group rows. The default onItemClick is empty, so overriding it is optional,
 * and an override must update the changed item positions itself.
 */
public interface ILinkagePrimaryAdapterConfig {

    /**
     * 获取布局layoutId
     */
    int getLayoutId();

    /**
     * group title的textView
     * 设置文字
     * @return
     */
    int getGroupTitleViewId();

    /**
     * 把上下文传进来
     */
    void setContext(Context context);

    /**
     * 传入左边根View， 的点击事件.
     * 例如改变背景色等
     */
    int getRootViewId();

    /**
     *
     * @param holder
     * @param itemSelected group item是否被选中
     * @param groupTitle group name
     */
    void onBindViewHolder(LinkagePrimaryViewHolder holder, boolean itemSelected, String groupTitle);

    /**
     * 需要根据状态，更改层级关系逻辑, 可在此重载item的点击事件, 注意在此重新设置点击事件时，需要自己更新差异项位置
     */
    default void onItemClick(LinkagePrimaryViewHolder holder, View v, String title) {

    }


}
