/*
 * On every resume the adapter's list is replaced with the favourites read from MMKV, or an empty
 * list when none are stored. A tap hands the item to open, which picks the detail screen from the
 * item's fields.
 */
package com.garlevel.sgnews.ui.home

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.databinding.ActivityShoucanBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.adapter.ShoucangNewListAdapter
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue

/**
 * The favourites kept on this device (MMKVUtils "shoucang"); a tap opens the item. The list is
 * read again on every resume, since a detail page can remove its item.
 */
class ShoucangActivity : BaseUserVMActivity<BaseViewModel, ActivityShoucanBinding>() {
    private val adapter = ShoucangNewListAdapter()

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityShoucanBinding {
        return ActivityShoucanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.titleTv.text = "我的收藏"
        binding.backIv.setOnClickListener { finish() }
        binding.subnewRcy.layoutManager = LinearLayoutManager(this)
        binding.subnewRcy.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            open(adapter.data[position] as NewsPub)
        }
    }

    override fun onResume() {
        super.onResume()
        // setList replaces rather than appends, so an item removed elsewhere is gone when the
        // screen returns.
        adapter.setList(MMKVUtils.getShoucang() ?: arrayListOf())
    }

    private fun open(item: NewsPub) {
        val artic = item.articBean
        // An item with an article bean opens in the e-paper detail with paper "sgrb"; its news
        // fields are not looked at.
        if (artic != null) {
            EPagerNewsDetailAcitivity.startAction(this, artic.id, "sgrb")
            return
        }
        val ext = item.newsPubExt
        val newsid = ext.newsid.toString()
        // The first matching case wins: type is tested before showstyle, so a type 7 item with
        // showstyle 5 opens as a web page. An item matching none, such as newsid 0 with no audio,
        // opens nothing.
        when {
            ext.type == 1 -> ImageDetailActivity.startAction(this, newsid)
            ext.type == 7 -> AllWebViewActivity.actionStart(this, item.title, ext.url)
            ext.showstyle == 5 || item.listaudio.isNotEmpty() -> VideoDetailActivity.startAction(this, newsid)
            // The thumbnail URL is faceimgpath, then IMG_SIZE_M, then faceimgname, joined with no
            // separator.
            ext.newsid > 0 -> NewsDetailActivity.startAction(
                this, newsid, ext.faceimgpath + PublicValue.IMG_SIZE_M + ext.faceimgname
            )
        }
    }
}
