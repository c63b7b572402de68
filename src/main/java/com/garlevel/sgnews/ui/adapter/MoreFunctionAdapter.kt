/*
 * Renders a sectioned list in which each ListTypeModel row is either a heading (type 0) or a
 * nested four-column grid of ThirdServBean entries. The row type comes from the model through the
 * library's multi-item mechanism. Taps inside a grid are forwarded to the RecycleItemListner given
 * to the constructor, so the hosting screen decides what a tap does.
 */
package com.garlevel.sgnews.ui.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.ThirdServBean
import com.garlevel.sgnews.ui.mine.bean.ListTypeModel

class MoreFunctionAdapter(recyLisenr: RecycleItemListner) :
    BaseMultiItemQuickAdapter<ListTypeModel, BaseViewHolder>() {
    var mRecycleItemListner: RecycleItemListner = recyLisenr

    init {

        addItemType(0, R.layout.recyvle_title_item)

        addItemType(1, R.layout.recycle_grid_item)

    }

    override fun convert(holder: BaseViewHolder, item: ListTypeModel) {
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.tag_title, item.title)
            }
            else -> {
                // A new layout manager and MenuAdapter are created on every bind of a grid row,
                // replacing whatever a recycled holder held.
                val manager = GridLayoutManager(context, 4)
                holder.getView<RecyclerView>(R.id.child_grid_rcy).layoutManager = manager
                var menuAdapter = MenuAdapter(R.layout.recycle_menu_item)
                // Grid rows must carry a non-null listmenu; the !! throws otherwise.
                menuAdapter.setList(item.listmenu!!)
                holder.getView<RecyclerView>(R.id.child_grid_rcy).adapter = menuAdapter

                menuAdapter.setOnItemClickListener { adapter, view, position ->
                    val data = adapter.data[position] as ThirdServBean
                    mRecycleItemListner.onItemGridListener(data)
                }
                // The divider shows only at layout position 1, for example on the first grid that
                // follows a heading at position 0.
                if (holder.layoutPosition == 1) {
                    holder.getView<View>(R.id.line_view).visibility = View.VISIBLE
                } else {
                    holder.getView<View>(R.id.line_view).visibility = View.GONE
                }

            }
        }

    }
}
