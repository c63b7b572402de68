/*
 * The dialog fills mine from MMKV when its view is built, then asks the view model for the
 * category JSON; when that arrives, others is rebuilt from it minus anything already in mine. Each
 * grid's adapter holds one of the two lists, so every move edits the lists and then notifies both
 * adapters. Nothing is stored until saveBack, which writes mine and hands that same list to the
 * confirm listener.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.biz.oversea.baselib.dialog.BaseDialog
import com.biz.oversea.baselib.dialog.BaseFragmentMvvmDialog
import com.blankj.utilcode.util.GsonUtils
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.CategoryBean
import com.garlevel.sgnews.bean.CategoryResponse
import com.garlevel.sgnews.databinding.DialogSettingcagrayBinding
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.view.channel.DragGrid

/**
 * Channel editor. "Mine" is the saved channel list (MMKV "channel", CategoryBean JSON); "more" is
 * every server category not in it (showType "2" and "3" left out, as the channel tabs do). A tap
 * moves a channel to the other grid (fixed channels stay), a long press and drag reorders mine, and
 * saveBack stores mine and passes it to the confirm listener. channelCount is the number of tabs
 * the caller shows; the editor reads the saved list itself.
 */
class SettingCargrayDialog(channelCount: Int) :
    BaseFragmentMvvmDialog<DialogSettingcagrayBinding, NewsViewModel, SettingCargrayDialog>(-1, -1) {
    /**
     * Backing lists of the two grids; each adapter keeps a reference to one of them, so they are
     * changed in place and never replaced.
     */
    private val mine = ArrayList<CategoryBean>()
    private val others = ArrayList<CategoryBean>()
    private val mineAdapter = ChannelAdapter(mine)
    private val otherAdapter = ChannelAdapter(others)

    override fun getViewBindind(inflater: LayoutInflater, container: ViewGroup?): DialogSettingcagrayBinding {
        return DialogSettingcagrayBinding.inflate(inflater, container, false)
    }

    override fun initweight(view: View, savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
        mine.clear()
        // A null saved list leaves mine empty, so every shown category lands in the more grid.
        mine.addAll(MMKVUtils.getChannelbeanList() ?: arrayListOf())
        bindinglayout.userGridView.adapter = mineAdapter
        bindinglayout.otherGridView.adapter = otherAdapter
        // A channel whose fixed is "1" ignores the tap; any other is removed and appended to the
        // end of others.
        bindinglayout.userGridView.setOnItemClickListener { _, _, position, _ ->
            if (TextUtils.equals("1", mine[position].fixed)) return@setOnItemClickListener
            others.add(mine.removeAt(position))
            mineAdapter.notifyDataSetChanged()
            otherAdapter.notifyDataSetChanged()
        }
        // Any channel in the more grid can join mine and is appended at its end.
        bindinglayout.otherGridView.setOnItemClickListener { _, _, position, _ ->
            mine.add(others.removeAt(position))
            mineAdapter.notifyDataSetChanged()
            otherAdapter.notifyDataSetChanged()
        }
        bindinglayout.saveBack.setOnClickListener {
            // The JSON is written before the listener runs, so the listener and the stored list
            // hold the same order.
            MMKVUtils.setChannelItem(GsonUtils.toJson(mine))
            mconfirmlistener?.onconfirmClick(this, mine)
            dismissAllowingStateLoss()
        }
        viewModel.categoryStrLivedata.observe(viewLifecycleOwner) { json ->
            val response = GsonUtils.fromJson(json, CategoryResponse::class.java)
            // Only ret 1 is used; any other reply, or JSON that parses to null, leaves others as
            // it was.
            if (response?.ret != 1) return@observe
            // Cleared and rebuilt, so channels moved into others before the reply are replaced by
            // the server list minus mine.
            others.clear()
            response.listCategory?.forEach { category ->
                if (!TextUtils.equals(category.showType, "2") && !TextUtils.equals(category.showType, "3")
                    && mine.none { it.id == category.id }) {
                    others.add(category)
                }
            }
            otherAdapter.notifyDataSetChanged()
        }
        viewModel.getListCategoryStr()
    }

    private class ChannelAdapter(val list: ArrayList<CategoryBean>) : BaseAdapter(), DragGrid.DragAdapter {
        override fun getCount(): Int = list.size

        override fun getItem(position: Int): Any = list[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled rows are reused as they are; only the name text is bound again.
            val view = convertView
                ?: LayoutInflater.from(parent.context).inflate(R.layout.subscribe_category_item, parent, false)
            view.findViewById<TextView>(R.id.text_item).text = list[position].name
            return view
        }

        /**
         * Called by DragGrid to move an item: it is removed at from and inserted at to, e.g.
         * [A,B,C] with from 0 and to 2 gives [B,C,A].
         */
        override fun exchange(from: Int, to: Int) {
            list.add(to, list.removeAt(from))
            notifyDataSetChanged()
        }
    }
}
