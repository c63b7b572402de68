/*
 * Supplies layout ids and binding callbacks for a grouped secondary list, where each header,
 * ordinary row and optional footer is bound from a BaseGroupedItem. The context is handed in
 * through setContext. Footer and grid support default to off, because their layout-id methods
 * return 0 unless an implementation overrides them.
 */
package com.biz.oversea.baselib.widget.linkage.contract;

import android.content.Context;

import com.biz.oversea.baselib.widget.linkage.adapter.viewholder.LinkageSecondaryFooterViewHolder;
import com.biz.oversea.baselib.widget.linkage.adapter.viewholder.LinkageSecondaryHeaderViewHolder;
import com.biz.oversea.baselib.widget.linkage.adapter.viewholder.LinkageSecondaryViewHolder;
import com.biz.oversea.baselib.widget.linkage.bean.BaseGroupedItem;

public interface ILinkageSecondaryAdapterConfig<T extends BaseGroupedItem.ItemInfo> {


    /**
     * 从外面传入Context
     * @param context
     */
    void setContext(Context context);


    /**
     * 获取linear layout header的布局Id
     * @return
     */
    int getHeaderLayoutId();

    /**
     * 获取header布局包含的TextViewId
     * @return
     */
    int getHeaderTextViewId();


    /**
     * Layout id for ordinary rows in linear mode, paired with onBindViewHolder.
     */
    int getLinearLayoutId();

    /**
     * 处理线性布局数据绑定
     */
    void onBindViewHolder(LinkageSecondaryViewHolder holder, BaseGroupedItem<T> item);


    /**
     * 处理headerView数据绑定
     */
    void onBindHeaderViewHolder(LinkageSecondaryHeaderViewHolder holder, BaseGroupedItem<T> item);



    /**
     * 这个方法默认返回了0， 如果为0，不执行该逻辑
     * @return 底部的view layout Id
     */
    default int getFooterLayoutId(){
        return 0;
    }


    /**
     * 绑定footer数据
     */
    default void onBindFooterViewHolder(LinkageSecondaryFooterViewHolder holder, BaseGroupedItem<T> item){

    }

    /**
     * 网格布局Id， 如果返回0， 表示项目不需要网格布局
     * @return
     */
    default int getGridLayoutId(){
        return 0;
    }

    /**
     * 网格布局显示的列数
     * @return
     */
    default int getSpanCountOfGridMode(){
        // Default column count of two, used unless an implementation overrides it.
        return 2;
    }
}
