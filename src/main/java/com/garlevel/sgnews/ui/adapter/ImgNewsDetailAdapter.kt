/*
 * Pager adapter that builds each picture page on demand from a binding and removes it on destroy;
 * the page's root view doubles as the key object the pager tracks.
 */
package com.garlevel.sgnews.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.garlevel.sgnews.bean.NewsFile
import com.garlevel.sgnews.databinding.ImgNewsDetailItemBinding
import com.garlevel.sgnews.utils.PublicValue

/**
 * One page per picture of an image news: the large picture (filePath + IMG_SIZE_L + fileName) in a
 * zoomable view, with "position/count" and the news title below it.
 */
class ImgNewsDetailAdapter(list: ArrayList<NewsFile>, title: String?, ctx: Context) : PagerAdapter() {
    private val mlist = list
    private val mtitle = title ?: ""
    private val mcontext = ctx

    override fun getCount(): Int = mlist.size

    /**
     * Works because instantiateItem returns the root view itself.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemBinding = ImgNewsDetailItemBinding.inflate(LayoutInflater.from(mcontext), container, false)
        val file = mlist[position]
        // Plain concatenation, so a null filePath or fileName becomes the text "null" in the URL.
        ImageLoaderUtil.loadImage(file.filePath + PublicValue.IMG_SIZE_L + file.fileName, itemBinding.image)
        // Pages count from 1: position 0 of 5 shows "1/5", then two spaces and the title.
        itemBinding.imgState.text = "${position + 1}/${mlist.size}  $mtitle"
        container.addView(itemBinding.root)
        return itemBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
