/*
 * Shows one image news item in a pager, fetched by the id passed in the launching intent, with
 * like, comment, mute and back controls. initView wires click listeners that call NewsViewModel
 * methods, registers observers on its LiveData, and only then requests the detail. Every observer
 * hides the loading indicator, and most act only on a Success result. The like state is kept
 * locally in supported and flipped on each successful like response. Muting goes through the
 * static JCVideoPlayer switches, and all players are released when the activity is destroyed.
 */
package com.garlevel.sgnews.ui.home

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.DetailMediaNewsResponse
import com.garlevel.sgnews.bean.MediaNewsBean
import com.garlevel.sgnews.bean.NewsFile
import com.garlevel.sgnews.databinding.ActivityImagedetailBinding
import com.garlevel.sgnews.ui.adapter.ImgNewsDetailAdapter
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.CommentDialog
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

class MediaImageDetailActivity:BaseUserVMActivity<NewsViewModel,ActivityImagedetailBinding>() {
    /**
     * Read from the "newsId" extra in initView; it stays null if the extra is missing.
     */
    var newsId: String? = null
    /**
     * Data of the last successful detail response; its imgList and title feed the pager adapter.
     */
    var newsPub: MediaNewsBean? = null
    /**
     * Local mirror of the player mute state; it starts false, so the first tap on setvolumIv
     * mutes.
     */
    var isMute=false
    /**
     * Like state as 0 or 1, starting at 0 and flipped only by successful addSuportLiveData
     * results.
     */
    var supported = 0

    var commentDialog: CommentDialog? = null

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityImagedetailBinding {
        return ActivityImagedetailBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * The "newsId" key must match the one read by getStringExtra in initView.
         */
        fun startAction(fromcontext: Context, newsId: String) {
            val intent =
                Intent(fromcontext, MediaImageDetailActivity::class.java)
            intent.putExtra("newsId", newsId)
            fromcontext.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
        newsId = intent.getStringExtra("newsId")
        binding.backIv.setOnClickListener { finish() }
        // A like request is sent only when newsId is set; the addSuportLiveData observer hides the
        // loading shown here.
        binding.starIv.setOnClickListener {
            newsId?.let {
                showLoading()
                viewModel!!.addNewsSuport(it)
            }
        }
        binding.shoucangIv.setOnClickListener {
            // A user id above -1 counts as logged in; otherwise the login screen opens.
            if (MMKVUtils.getUserId() > -1) {
            ToastUtils.show("收藏还没有提供接口喲")
        } else {
            LoginActivity.actionStart(this)
        }
        }
        binding.setvolumIv.setOnClickListener {
            if (isMute){
                isMute=false
                binding.setvolumIv.setImageResource(R.drawable.jingyin_no_img)
                JCVideoPlayer.setUNMute()
            }else{
                isMute=true
                binding.setvolumIv.setImageResource(R.drawable.jingyin_yes_img)
                JCVideoPlayer.setMute()
            }
        }
        // Each tap builds a new CommentDialog and replaces the reference held in commentDialog.
        binding.plTxtTv.setOnClickListener {
            commentDialog = CommentDialog(this)
                .setListener(object : CommentDialog.Listener {
                    override fun commentContent(content: String?) {
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.show("请填写评论，不能为空哦")
                            return
                        }
                        // A 201-character comment shows a toast and returns before dismiss, so the
                        // dialog stays open for editing.
                        if (content?.length?:0 > 200) {
                            ToastUtils.show("评论字数应小于200字")
                            return
                        }
                        // A logged-out user is sent to login, and the dialog is dismissed in both
                        // branches.
                        if (MMKVUtils.getUserId() > -1) {
                            showLoading()
                            viewModel!!.postComment(content!!, newsId!!, 0, "")
                        } else {
                            LoginActivity.actionStart(this@MediaImageDetailActivity)
                        }
                        commentDialog?.let { it.dismiss() }
                    }
                })
            commentDialog?.let { it.show() }
        }

        // Observers are registered before the request at the end of initView, so its result is
        // handled here.
        viewModel!!.mediaNewDetailLiveData.observe(this, Observer { it ->
            dismissLoading()
            if (it is Success<*>) {
                newsPub = (it.value as DetailMediaNewsResponse?)?.data
                val list: ArrayList<NewsFile>? = newsPub?.imgList
                // The pager gets an adapter only when there is at least one image; a null or empty
                // list leaves it unchanged.
                if (list?.size?:0 > 0) {
                    val imgNewsDetailAdapter =
                        ImgNewsDetailAdapter(list!!, newsPub?.title, this@MediaImageDetailActivity)
                    binding.pager.adapter=imgNewsDetailAdapter
                    binding.pager.currentItem=0
                }
            }
        })

        viewModel!!.plLiveData.observe(this, Observer { it ->
            dismissLoading()
            if (it is Success<*>) {
                ToastUtils.show("评论成功")
                // After a successful comment, reviews are requested again with "-1" as the first
                // argument.
                newsId?.let {
                    viewModel!!.getNewsReview("-1", it)
                }
            }
        })
        viewModel!!.addSuportLiveData.observe(this, Observer { it ->
            dismissLoading()
            if (it is Success<*>) {
                // The server toggles the like, so the icon follows it.
                supported = 1 - supported
                binding.starIv.setImageResource(if (supported == 1) R.drawable.icon_yizan else R.drawable.icon_weizan)
                if (supported == 1) startStarAnimal()
            }
        })
        // On any non-Success result the current star view is cleared, so startReviewStarAnimal
        // then scales nothing.
        viewModel!!.reviewaddSuportLiveData.observe(this, Observer { it ->
            dismissLoading()
            if (it is Success<*>) {
                (curentStarView as ImageView).setImageResource(R.drawable.icon_yizan)
                startReviewStarAnimal()
            }else{
                curentStarView=null
            }
        })
        // The loading indicator shown here is hidden by the mediaNewDetailLiveData observer.
        this.showLoading()
        viewModel!!.getMediaNewsDetail(newsId!!)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {}
            Configuration.ORIENTATION_PORTRAIT -> {}
            else -> {}
        }
    }



    var curentStarView: View?=null
    /**
     * Scales starIv from 1.0 to 1.5 and back to 1.0 over 500 ms with a linear interpolator, so the
     * peak comes at about 250 ms.
     */
    fun startStarAnimal() {


        val valueAnimator =
            ValueAnimator.ofFloat(1.0f, 1.5f, 1.0f).apply {
                addUpdateListener { animation->
                    val value = animation.animatedValue as Float
                    binding.starIv.scaleX=value
                    binding.starIv.scaleY=value
                }
            }
        valueAnimator.duration=500
        valueAnimator.interpolator=LinearInterpolator()
        valueAnimator.start()
    }

    /**
     * Uses the same 500 ms pulse on curentStarView; the null-safe calls leave the scale untouched
     * when it is null.
     */
    fun startReviewStarAnimal() {
        val valueAnimator =
            ValueAnimator.ofFloat(1.0f, 1.5f, 1.0f).apply {
                addUpdateListener { animation->
                    val value = animation.animatedValue as Float
                    curentStarView?.scaleX=value;
                    curentStarView?.scaleY=value;
                }
            }
        valueAnimator.duration=500
        valueAnimator.interpolator=LinearInterpolator()
        valueAnimator.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Static players outlive the activity, so every video is released when it is destroyed.
        JCVideoPlayer.releaseAllVideos()
    }
}
