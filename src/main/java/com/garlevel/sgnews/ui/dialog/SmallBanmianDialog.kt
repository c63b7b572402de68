/*
 * Shows a bottom sheet with a horizontal strip of page thumbnails, one per PaperPage, and reports
 * the tapped page's position to the confirm listener. The list passed to the constructor goes
 * straight to the adapter. The position sent back therefore indexes that same list, and the caller
 * can look the page up in it. Unlike ShareDialog, a tap here does not dismiss the sheet.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.oversea.baselib.dialog.BaseDialog
import com.biz.oversea.baselib.dialog.BaseFragmentBindingDialog
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.DialogMorebanmianBinding
import com.garlevel.sgnews.ui.home.bean.szb.PaperPage
import com.garlevel.sgnews.utils.GridRecyItemDector

class SmallBanmianDialog(pages:ArrayList<PaperPage>) : BaseFragmentBindingDialog<DialogMorebanmianBinding, SmallBanmianDialog>() {

    var mpages: ArrayList<PaperPage>
    init {
        mpages=pages
    }
    override fun getViewBindind(inflater: LayoutInflater, container: ViewGroup?): DialogMorebanmianBinding {
        return DialogMorebanmianBinding.inflate(inflater)
    }

    override fun initweight(view: View, savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
        // Each row inflates small_banmian_img and loads the page's faceImg into its banmian_iv
        // image view.
        var adapter=object: BaseQuickAdapter<PaperPage, BaseViewHolder>(R.layout.small_banmian_img,
            mpages) {
            override fun convert(holder: BaseViewHolder, item: PaperPage) {
                ImageLoaderUtil.loadImage(
                    item.faceImg,
                    holder.getView<ImageView>(R.id.banmian_iv)
                )
            }
        }
        bindinglayout.smallRcy.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        bindinglayout.smallRcy.addItemDecoration(GridRecyItemDector(requireContext()))
        bindinglayout.smallRcy.adapter = adapter

        // The position is the adapter index, 0 for the leftmost thumbnail. Nothing is sent when no
        // listener is set.
        adapter.setOnItemClickListener { adapter, view, position ->
            if(mconfirmlistener!=null){
                mconfirmlistener!!.onconfirmClick(this, position)
            }
        }
    }
}
