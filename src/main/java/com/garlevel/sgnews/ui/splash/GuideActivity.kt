/*
 * Shows three fixed guide images in binding.guidVp. Each page is bound by a BaseQuickAdapter that
 * sets the page's ImageView from GuideBean.imgId. A tap on the last page (position 2) calls
 * MMKVUtils.setFirstIn(false), opens HomeActivity and finishes the activity. Taps on the other
 * pages do nothing.
 */
package com.garlevel.sgnews.ui.splash

import android.content.Intent
import android.view.LayoutInflater
import android.widget.ImageView
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.GuideBean
import com.garlevel.sgnews.databinding.ActivityGuideBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.HomeActivity
import com.garlevel.sgnews.utils.MMKVUtils

class GuideActivity  : BaseUserVMActivity<BaseViewModel, ActivityGuideBinding>()  {
    /**
     * Set on the first tap of the last page, so later taps return early and HomeActivity is not
     * started twice.
     */
    var isclick=false
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // The order of the adds fixes the page order, so index 2, which the click listener checks,
        // is new_feature_3.
        val data= mutableListOf<GuideBean>()
        GuideBean().apply {
            imgId= R.drawable.new_feature_1
            data.add(this)
        }
        GuideBean().apply {
            imgId= R.drawable.new_feature_2
            data.add(this)
        }
        GuideBean().apply {
            imgId= R.drawable.new_feature_3
            data.add(this)
        }
        object : BaseQuickAdapter<GuideBean, BaseViewHolder>(R.layout.guid_vp_item,data){
            override fun convert(holder: BaseViewHolder, item: GuideBean) {
                holder.getView<ImageView>(R.id.guid_img).setImageResource(item.imgId)
            }
        }.also {
            binding.guidVp.adapter=it
            it.setOnItemClickListener { adapter, view, position ->
                if (position==2){
                    if (isclick){
                        return@setOnItemClickListener
                    }
                    isclick=true
                    MMKVUtils.setFirstIn(false)
                    startActivity(Intent(this@GuideActivity,HomeActivity::class.java))
                    finish()
                }
            }
        }
    }
}
