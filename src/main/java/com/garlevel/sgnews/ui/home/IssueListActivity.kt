/*
 * Shows a paged list of reviews for one news item and lets the user toggle support on a single
 * review. Refresh and load-more set startid, then call getIssue, which sends one of two view-model
 * requests. The getReviewLiveData observer replaces reviewlist when startid is "-1" and appends to
 * it otherwise, then notifies the adapter built on that same list. A star click stores the clicked
 * view and its ReviewBean before requesting support. The reviewaddSuportLiveData observer then
 * flips the tag, the bean's supported field and the icon. actionStart supplies the "newsId" and
 * "type" extras that initView reads.
 */
package com.garlevel.sgnews.ui.home

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.netlib.util.Success
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.ReviewBean
import com.garlevel.sgnews.databinding.ActivityAllreviewBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.RecycleItemDecorat

class IssueListActivity : BaseUserVMActivity<NewsViewModel, ActivityAllreviewBinding>() {

    /**
     * "-1" requests the first page; the list observer compares against this value when the result
     * arrives, so it must still hold the value that the request was sent with.
     */
    var startid: String = "-1"

    /**
     * Built over reviewlist itself, so changes to that list appear only after
     * notifyDataSetChanged.
     */
    var plAdapter: BaseQuickAdapter<*, BaseViewHolder>? = null

    val reviewlist = arrayListOf<ReviewBean>()
    /**
     * Set together with curentReview by the star click handler and read by the support observer;
     * only one pair is kept, so a second click before the first reply overwrites the first.
     */
    var curentStarView: View? = null
    private var curentReview: ReviewBean? = null
    lateinit var newsId: String
    /**
     * 0 makes getIssue call getNewsReview; any other value calls getArcNewsReview.
     */
    var issuType = 0

    override fun initView() {
        super.initView()
        // Defaults to 0 when the extra is missing.
        issuType = intent.getIntExtra("type",0)
        binding.includTitle.titleTv.setText("评论列表")
        binding.includTitle.backIv.setOnClickListener {
            this.finish()
        }
        newsId = intent.getStringExtra("newsId").toString()

        binding.smartRefrsh.setOnRefreshListener {
            startid = "-1"
            getIssue()
        }
        binding.smartRefrsh.setOnLoadMoreListener {
            // Load-more pages from the id of the last review already shown; with none shown yet
            // it loads the first page.
            startid = if (reviewlist.isEmpty()) "-1" else reviewlist.last().id.toString()
            getIssue()
        }
        viewModel.getReviewLiveData.observe(this) { status ->
            dismissLoading()
            // Both finish calls run for every result, success or failure, so whichever indicator
            // is pending stops.
            binding.smartRefrsh.finishRefresh()
            binding.smartRefrsh.finishLoadMore()
            when (status) {
                is Success -> {
                    // A Success carrying a null value leaves the list unchanged.
                    status.value?.let {
                        // For example, after a refresh startid is "-1", so the page replaces the
                        // list; after load-more with last id 57, startid is "57", so the page is
                        // appended.
                        if (TextUtils.equals("-1", startid)) {
                            reviewlist.clear()
                            reviewlist.addAll(it)
                            plAdapter?.notifyDataSetChanged()
                        } else {
                            reviewlist.addAll(it)
                            plAdapter?.notifyDataSetChanged()
                        }


                    }
                }
                else -> {

                }
            }
        }

        // The star view's tag holds the support state: "1" supported, "0" not
        viewModel.reviewaddSuportLiveData.observe(this) { status ->
            dismissLoading()
            when (status) {
                is Success -> {
                    // The toggle follows the view's tag, not the response: "0" becomes "1", and
                    // anything else, including a null tag (read as "null"), becomes "0".
                    if (TextUtils.equals("0", curentStarView?.tag.toString())) {
                        curentStarView?.setTag("1")
                        curentReview?.supported = "1"
                        (curentStarView as ImageView).setImageResource(R.drawable.icon_yizan)
                        // The animation plays only when a review becomes supported.
                        this.startReviewStarAnimal()
                    } else {
                        curentStarView?.setTag("0")
                        curentReview?.supported = "0"
                        (curentStarView as ImageView).setImageResource(R.drawable.icon_weizan)
                    }
                }
                else -> {
                    curentStarView = null
                }
            }
        }

        plAdapter = object :
            BaseQuickAdapter<ReviewBean, BaseViewHolder>(R.layout.recycle_pl_item, reviewlist) {
            override fun convert(holder: BaseViewHolder, item: ReviewBean) {
                if (TextUtils.equals(item.userid, MMKVUtils.getUserId().toString())) {
                    holder.getView<ImageView>(R.id.author_iv).visibility = View.VISIBLE
                } else {
                    holder.getView<ImageView>(R.id.author_iv).visibility = View.GONE
                }
                if (TextUtils.equals("1", item.supported)) {
                    holder.getView<ImageView>(R.id.star_iv).setImageResource(R.drawable.icon_yizan)
                } else {
                    holder.getView<ImageView>(R.id.star_iv).setImageResource(R.drawable.icon_weizan)
                }
                // The tag is reset from item.supported on every bind, so a recycled row carries
                // the state of the review it now shows.
                holder.getView<ImageView>(R.id.star_iv).setTag(item.supported)
                holder.setText(R.id.username_tv, item.username)
                holder.setText(R.id.content_tv, item.body)
                holder.setText(R.id.time_tv, MyDateUtilts.formatDate(item.createtime))
                // A null or empty photo shows the default head instead of loading an image.
                if (TextUtils.isEmpty(item.userphoto)) {
                    holder.getView<ImageView>(R.id.userhead_iv)
                        .setImageResource(R.drawable.icon_default_head)
                } else {
                    ImageLoaderUtil.loadRoundImage(
                        item.userphoto,
                        holder.getView(R.id.userhead_iv),
                        resources.getDimensionPixelSize(R.dimen.dp_18),
                        true,
                        R.drawable.icon_default_head
                    )
                }
            }

        }

        // The star view must be registered here for setOnItemChildClickListener to receive its
        // clicks.
        plAdapter?.addChildClickViewIds(R.id.star_iv)
        binding.reviewRcy.adapter = plAdapter
        binding.reviewRcy.addItemDecoration(RecycleItemDecorat(this@IssueListActivity))
        binding.reviewRcy.layoutManager = LinearLayoutManager(this@IssueListActivity)

        plAdapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.getId() == R.id.star_iv) {
                val item = adapter.data[position]
                (item as ReviewBean).apply {
                    // A review with a null id is ignored: no loading indicator and no request.
                    id?.let {
                        curentStarView = view
                        curentReview = this
                        showLoading()
                        viewModel.reviewaddNewsSuport(it)
                    }
                }
            }
        }

        // The first load uses the initial startid of "-1", so the list observer treats it as a
        // replacement.
        showLoading()
        this.getIssue()
    }


    /**
     * Scales the stored star view 1 → 1.5 → 1 over 500 ms at a constant rate; if curentStarView is
     * null, the updates do nothing.
     */
    fun startReviewStarAnimal() {
        val animator = ValueAnimator.ofFloat(1f, 1.5f, 1f)
        animator.addUpdateListener { animation ->
            val scaleValue = animation.animatedValue as Float
            curentStarView?.setScaleX(scaleValue)
            curentStarView?.setScaleY(scaleValue)
        }
        animator.duration = 500
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

   /**
    * Reads the current startid and newsId, so callers must set startid before calling.
    */
   fun getIssue(){
       if(issuType==0) {
           viewModel.getNewsReview(startid, newsId)
       }else{
           viewModel.getArcNewsReview(startid, newsId)
       }
    }


    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityAllreviewBinding {
        return ActivityAllreviewBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Passes newsId and type as the extras that initView reads back.
         */
        fun actionStart(fromContext: Context,newsId:String,type:Int) {
            Intent(fromContext, IssueListActivity::class.java).also {
                it.putExtra("newsId",newsId)
                it.putExtra("type",type)
                fromContext.startActivity(it)
            }
        }
    }

}
