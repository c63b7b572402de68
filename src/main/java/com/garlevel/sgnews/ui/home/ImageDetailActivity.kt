/*
 * Shows one news item as a pager of its pictures, loaded by the id in the launching intent. The
 * screen also has toolbar actions to like, share, comment, list reviews and collect. initView sets
 * up the click handlers and the observers for four NewsViewModel LiveData streams, and only then
 * requests the detail. The detail observer fills newsPub, supported and the pager, and the share,
 * review and like handlers read that state afterwards. A loading spinner is shown before each
 * request and hidden by the observer that receives its result, whether it succeeds or not.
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

import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.DetailNewsResponse
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.databinding.ActivityImagedetailBinding
import com.garlevel.sgnews.ui.adapter.ImgNewsDetailAdapter
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.dialog.CommentDialog
import com.garlevel.sgnews.ui.dialog.ShareDialog
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue

import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer

class ImageDetailActivity : BaseUserVMActivity<NewsViewModel, ActivityImagedetailBinding>() {

    var newsId: String? = null
    var newsPub: NewsPub? = null
    var isMute = false
    /**
     * Thumbnail URL for sharing. It is rebuilt on each share tap from the face image path, the
     * medium size marker and the image name.
     */
    var imgurl: String? = null
    /**
     * 1 when the current user has liked this news, otherwise 0. It is set from the detail reply
     * and flipped after each successful like request.
     */
    var supported = 0
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityImagedetailBinding {
        return ActivityImagedetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        newsId = intent.getStringExtra("newsId")
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.starIv.setOnClickListener {
            newsId?.let {
                showLoading()
                viewModel.addNewsSuport(it)
            }
        }
        binding.shareIv.setOnClickListener {
            imgurl = newsPub?.newsPubExt?.faceimgpath + PublicValue.IMG_SIZE_M + newsPub?.newsPubExt?.faceimgname
            ShareDialog().setconfimrLister(object : DialogConfirmorcancelInterface<ShareDialog> {
                override fun onconfirmClick(t: ShareDialog, data: Any?) {
                    // Maps the dialog's key to a share platform. Each check stands alone, so a key
                    // that matches none leaves platform null.
                    var platform: SHARE_MEDIA? = null
                    if (TextUtils.equals("wx",data.toString())){
                        platform  = SHARE_MEDIA.WEIXIN
                    }
                    if (TextUtils.equals("qq",data.toString())){
                        platform  = SHARE_MEDIA.QQ
                    }
                    if (TextUtils.equals("sna",data.toString())){
                        platform  = SHARE_MEDIA.SINA
                    }
                    if (TextUtils.equals("wxpengyou",data.toString())){
                        platform  = SHARE_MEDIA.WEIXIN_CIRCLE
                    }
                    if (TextUtils.equals("wxshoucang",data.toString())){
                        platform  = SHARE_MEDIA.WEIXIN_FAVORITE
                    }

                    // The shared link is the server's share page for this news id. The short title
                    // is used as both the title and the description.
                    val umWeb = UMWeb(PublicValue.BASEURL+"/sgApp/shareNews.do?newsid="+newsId)
                    umWeb.setTitle(newsPub?.shorttitle)//标题
                    umWeb.setDescription(newsPub?.shorttitle)
                    umWeb.setThumb(UMImage(this@ImageDetailActivity,imgurl));  //缩略图

                    ShareAction(this@ImageDetailActivity).withMedia(umWeb)
                        .setPlatform(platform)
                        .share()


                }

                override fun onCancelClick(t: ShareDialog) {
                }
            }).show(this@ImageDetailActivity)
        }
        binding.newplIv.setOnClickListener {
            // Nothing happens until an id is known. With zero or unknown reviews, a toast is shown
            // instead of opening IssueListActivity.
            val id = newsId ?: return@setOnClickListener
            val reviewCount: Int = newsPub?.newsPubExt?.reviewcount ?: 0
            if (reviewCount == 0){
                ToastUtils.show("还没有任何评论哟")
                return@setOnClickListener
            }

            IssueListActivity.actionStart(
                this@ImageDetailActivity,
                id,0
            )
        }
        binding.shoucangIv.setOnClickListener {
            // A user id above -1 counts as logged in. Otherwise the login screen opens.
            if (MMKVUtils.getUserId() > -1) {
                ToastUtils.show("收藏还没有提供接口啲")
            } else {
                LoginActivity.actionStart(this@ImageDetailActivity)
            }
        }
        binding.plTxtTv.setOnClickListener {
            commentDialog = CommentDialog(this@ImageDetailActivity).setListener(
                object : CommentDialog.Listener {
                    // Empty text or text over 200 characters is rejected with a toast and the
                    // dialog stays open; for example, 200 characters passes and 201 fails. Valid
                    // text is posted if the user is logged in, otherwise the login screen opens,
                    // and the dialog is dismissed in both cases.
                    override fun commentContent(result: String?) {
                        if (TextUtils.isEmpty(result)) {
                            ToastUtils.show("请填写评论，不能为空哦")
                            return
                        }
                        if ((result?.length ?: 0) > 200) {
                            ToastUtils.show("评论字数应小于200字")
                            return
                        }
                        if (MMKVUtils.getUserId() > -1) {
                            showLoading()
                            viewModel.postComment(result!!, newsId!!, 0, "")
                        } else {
                            LoginActivity.actionStart(this@ImageDetailActivity)
                        }
                        commentDialog?.dismiss()
                    }
                })
            commentDialog?.show()
        }
        // Only Success is handled, and any other result just hides the spinner. The reply is cast
        // to DetailNewsResponse and its NewsPub is kept for the share and review handlers.
        // supported picks the filled or empty star icon.
        viewModel.newDetailLiveData.observe(this, Observer {
            dismissLoading()
            when (it) {
                is Success -> {
                    val newsDetailResponse: DetailNewsResponse? =
                        it.value as DetailNewsResponse?
                    val newsBean: NewsPub? = newsDetailResponse?.data
                    newsPub = newsBean
                    supported = newsBean?.supported ?: 0
                    binding.starIv.setImageResource(if (supported == 1) R.drawable.icon_yizan else R.drawable.icon_weizan)
                    val listpic = newsBean?.listpic
                    // An adapter is attached only when at least one picture exists. With an empty
                    // or null list, the pager gets no new adapter.
                    if (listpic != null && listpic.size > 0) {
                        val imgNewsDetailAdapter =
                            ImgNewsDetailAdapter(listpic, newsPub?.title, this)
                        binding.pager.adapter = imgNewsDetailAdapter
                        binding.pager.setCurrentItem(0)
                    }
                }
                else -> {}
            }
        })
        viewModel.plLiveData.observe(this, Observer {
            dismissLoading()
            when (it) {
                is Success -> {
                    ToastUtils.show("评论成功")
                    // After a successful comment, the review list is requested again for this
                    // news.
                    newsId?.let { id -> viewModel.getNewsReview("-1", id) }
                }
                else -> {}
            }
        })
        viewModel.addSuportLiveData.observe(this, Observer() {
            dismissLoading()
            when (it) {
                is Success -> {
                    // The server toggles the like, so the icon follows it.
                    supported = 1 - supported
                    binding.starIv.setImageResource(if (supported == 1) R.drawable.icon_yizan else R.drawable.icon_weizan)
                    // For example, supported going from 0 to 1 swaps in the filled star and pulses
                    // it. Going from 1 to 0 only swaps the icon.
                    if (supported == 1) startStarAnimal()
                }
                else -> {}
            }
        })
        // Review likes act on curentStarView, which must already point at the tapped star when the
        // result arrives. On failure it is cleared, so a later pulse has no view to scale.
        viewModel.reviewaddSuportLiveData.observe(this, Observer() {
            dismissLoading()
            when (it) {
                is Success -> {
                    (curentStarView!! as ImageView).setImageResource(R.drawable.icon_yizan)
                    startReviewStarAnimal()
                }
                else -> {
                    curentStarView = null
                }
            }
        })
        // The detail request goes out last, once every observer is registered, using the id from
        // the intent.
        showLoading()
        viewModel.getNewsDetail(newsId!!)
    }

    override fun onConfigurationChanged(configure: Configuration) {
        super.onConfigurationChanged(configure)
        val orientation = configure.orientation
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
        }
    }

    /**
     * Kept so the dialog's listener can dismiss the same dialog after handling the input.
     */
    var commentDialog: CommentDialog? = null
    /**
     * Scales the like star from 1 to 1.5 and back to 1 over 500 ms at constant speed. scaleX and
     * scaleY take the same value on each frame.
     */
    fun startStarAnimal() {
        val animator = ValueAnimator.ofFloat(1f, 1.5f, 1f)
        animator.addUpdateListener {
            val cuVale = it.getAnimatedValue() as Float
            binding.starIv.scaleX = cuVale
            binding.starIv.scaleY = cuVale
        }
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    var curentStarView: View? = null
    /**
     * The same 500 ms pulse, applied to curentStarView. Safe calls skip frames if the view has
     * been cleared.
     */
    fun startReviewStarAnimal() {
        val animator = ValueAnimator.ofFloat(1f, 1.5f, 1f)
        animator.addUpdateListener {
            val cuVale = it.getAnimatedValue() as Float
            curentStarView?.scaleX = cuVale
            curentStarView?.scaleY = cuVale
        }
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    /**
     * Releases any JCVideoPlayer playback when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        JCVideoPlayer.releaseAllVideos()
    }

    companion object {
        /**
         * Passes the news id in the "newsId" extra, which initView reads and needs before it
         * requests the detail.
         */
        fun startAction(fromcontext: Context, newsId: String) {
            val intent = Intent(fromcontext, ImageDetailActivity::class.java)
            intent.putExtra("newsId", newsId)
            fromcontext.startActivity(intent)
        }
    }

}
