/*
 * Shows RunImage entries as banner pages, each with a rounded image and an optional summary line.
 * Tapping a page opens another screen based on the tapped entry. The screen is a web page when the
 * entry has a url; otherwise it depends on newstype and newsid.
 */
package com.garlevel.sgnews.ui.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.RunImage
import com.garlevel.sgnews.ui.home.AllWebViewActivity
import com.garlevel.sgnews.ui.home.ImageDetailActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.VideoDetailActivity
import com.garlevel.sgnews.utils.PublicValue
import com.youth.banner.adapter.BannerAdapter

/**
 * Describe: This a class of banner adapter
 */

class MyBannerAdapter(var mrunimglist:ArrayList<RunImage>,var mcontext: Context):BannerAdapter<RunImage,MyBannerAdapter.BannerViewHolder>(mrunimglist) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(mcontext).inflate(R.layout.banner_item,parent,false)
        return BannerViewHolder(view)
    }

    /**
     * Each bind sets the image, the summary and a fresh click listener for this holder's current
     * entry.
     */
    override fun onBindView(holder: BannerViewHolder?, data: RunImage?, position: Int, size: Int) {
        // The path, size constant and name are joined into one string. The news-detail branch
        // below also passes this string along.
        val imgurl = data?.imgpath+ PublicValue.IMG_SIZE_M+data?.imgname
        ImageLoaderUtil.loadRoundImage(imgurl,holder?.banner_img,mcontext.resources.getDimensionPixelSize(R.dimen.dp_6),true,R.drawable.icon_default_img)
        if (holder?.summry_tv!=null)
        // The summary comes from mrunimglist at position, not from data. So the list and the
        // position must line up with the bound entry.
        holder.summry_tv?.text=mrunimglist[position].summary
        //实现点击事件监听
        holder?.itemView?.tag=data
        holder?.itemView?.setOnClickListener{
            val runimg=it.tag as RunImage
            if(!TextUtils.isEmpty(runimg.url)){
                AllWebViewActivity.actionStart(mcontext,runimg.summary,runimg.url)
            }else{
                // With no url, newstype 1 opens image detail and 5 opens video detail. Any other
                // type opens news detail only when newsid is positive, so a newsid of 0 does
                // nothing.
                if(runimg.newstype==1) {
                    ImageDetailActivity.startAction(mcontext,runimg.newsid.toString())
                }else if(runimg.newstype==7){
                    AllWebViewActivity.actionStart(mcontext,runimg.summary,runimg.url)
                }else if(runimg.newstype==5){
                    VideoDetailActivity.startAction(mcontext,runimg.newsid.toString())
                }else {
                    if (runimg.newsid >0) {
                        NewsDetailActivity.startAction(mcontext,runimg.newsid.toString(),imgurl)
                    }
                }
            }
        }
    }

    /**
     * The views are looked up once per holder. They are nullable, so the bind code null-checks
     * them before use.
     */
    class BannerViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        var banner_img:ImageView? =itemView.findViewById(R.id.banner_img)
        var summry_tv:TextView? =itemView.findViewById(R.id.summry_tv)
    }

}
