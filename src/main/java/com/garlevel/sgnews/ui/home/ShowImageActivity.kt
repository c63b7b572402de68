package com.garlevel.sgnews.ui.home

import android.view.LayoutInflater
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.bumptech.glide.Glide
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.ActivityShowImageBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity

/**
 * Shows one picture full screen, zoomable and movable. The "imgSrc" extra is an image URL or a
 * local file path.
 */
class ShowImageActivity : BaseUserVMActivity<BaseViewModel, ActivityShowImageBinding>() {

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityShowImageBinding {
        return ActivityShowImageBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        val imgSrc = intent.getStringExtra("imgSrc") ?: ""
        binding.back.setOnClickListener { finish() }
        Glide.with(this).load(imgSrc).error(R.drawable.image_load_error).into(binding.showImage)
    }
}
