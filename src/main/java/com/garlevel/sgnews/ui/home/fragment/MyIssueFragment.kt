/*
 * Shows a paged list of MyIssueBean entries whose source is chosen by the "cid" argument: "0"
 * loads through getMyIssueBynews, any other value through getMyArticleReviewByMemberId. getIssue
 * sends the current startId cursor to the view model, and the myIssueLiveData observer reads
 * startId again when the result arrives, replacing the list for "-1" and appending otherwise.
 * First resume, pull-to-refresh and load-more each set startId before calling getIssue, so that
 * order must hold. A tap on a row opens a detail screen chosen by the same list type.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.MyIssueBean
import com.garlevel.sgnews.databinding.FragmentRecycleBinding
import com.garlevel.sgnews.ui.home.EPagerNewsDetailAcitivity
import com.garlevel.sgnews.ui.home.ImageDetailActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.VideoDetailActivity
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.utils.RecycleItemDecorat

class MyIssueFragment:
    BaseBindingVMFragment<NewsViewModel, FragmentRecycleBinding>() {
    /**
     * Shared between the request and the observer, so changing it while a request is in flight
     * changes whether the result replaces or appends.
     */
    var startId: String = "-1" //分页起点，-1为首页
    var publisAdaper: BaseQuickAdapter<MyIssueBean, BaseViewHolder>? = null
    /**
     * Decides both which endpoint getIssue calls and how a row tap is routed; initData overwrites
     * this default.
     */
    var issuType = "0"

    companion object {
        fun newInstance(cid: String,showType: String): MyIssueFragment {
            val args = Bundle()
            args.putString("cid", cid)
            args.putString("showType", showType)
            val fragment = MyIssueFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentRecycleBinding =
        FragmentRecycleBinding.inflate(inflater, parent, attachToParent)

    override fun initData() {
        // With no arguments or no "cid" key the value becomes the string "null", which is not "0",
        // so the review endpoint and e-paper routing are used.
        issuType = arguments?.get("cid").toString()
    }

    /**
     * Resets the cursor so the first result replaces whatever the adapter held.
     */
    override fun OnfirstResume() {
        startId = "-1"
        showLoading()
        getIssue()
    }

    override fun initView() {
        super.initView()
        binding.itemNewsRcy.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.white
            )
        )
        publisAdaper = object : BaseQuickAdapter<MyIssueBean,
                BaseViewHolder>(R.layout.recycle_myissue_item) {
            override fun convert(holder: BaseViewHolder, item: MyIssueBean) {
                ImageLoaderUtil.loadRoundImage(
                    item.userphoto,
                    holder.getView(R.id.head_iv),
                    resources.getDimensionPixelSize(R.dimen.dp_30),
                    true,
                    R.drawable.icon_default_head
                )
                holder.setText(R.id.nickname_tv, item.username)
                holder.setText(R.id.time_tv, item.createtime)
                holder.setText(R.id.content_tv, item.body)
                holder.setText(R.id.news_title, item.newstitle)
            }

        }
        // Routing depends on issuType, not on the row, so every row in one list opens the same
        // kind of screen except for the news-type split below.
        publisAdaper!!.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.equals("0", issuType)) {
                val bean = publisAdaper!!.data[position]
                if (bean != null) {
                    adapter.notifyItemChanged(position)
                    // "1" opens the image detail, "5" the video detail, any other type the text
                    // detail only when newsid parses to a positive number; a null newsid counts as
                    // 0, so such a row opens nothing.
                    if (TextUtils.equals("1", bean.newstype)) { //	图文新闻
                        ImageDetailActivity.startAction(requireContext(), bean.newsid.toString())
                    } else if (bean.newstype.equals("5")) { //视频新闻
                        VideoDetailActivity.startAction(requireContext(), bean.newsid.toString())
                    } else if ((bean.newsid?.toInt() ?: 0) > 0) { //点击内容
                        NewsDetailActivity.startAction(
                            requireContext(), bean.newsid.toString(),
                            ""
                        )
                    }
                }

            } else {
                // The other list type always opens the e-paper detail with the article id.
                val bean = publisAdaper!!.data[position]
                if (null != bean){
                    EPagerNewsDetailAcitivity.startAction(requireActivity(), bean.newsid.toString() + "", "sgrb")
                }
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            startId = "-1"
            getIssue()
        }
        // The last loaded item's id is the cursor for the next page; with an empty list or a null
        // id it falls back to "-1", so the observer treats that page as a fresh load and replaces
        // the list.
        binding.refreshLayout.setOnLoadMoreListener {
            val bean = publisAdaper?.data?.lastOrNull()
            startId = bean?.id ?: "-1"
            getIssue()
        }
        binding.itemNewsRcy.adapter = publisAdaper
        binding.itemNewsRcy.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemNewsRcy.addItemDecoration(
            RecycleItemDecorat(
                requireContext()
            )
        )

        // The loading dialog is dismissed on every result, success or not, since OnfirstResume
        // shows it before the first request.
        viewModel.myIssueLiveData.observe(viewLifecycleOwner) {
            dismissLoading()
            if (it is Success) {
                // Both indicators are stopped here because a load-more that fell back to "-1" also
                // lands in this branch.
                if (TextUtils.equals(startId, "-1")) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    (it.value as ArrayList<MyIssueBean>?)?.let { list ->
                        publisAdaper!!.setList(
                            list
                        )
                    }
                } else {
                    binding.refreshLayout.finishLoadMore()
                    (it.value as ArrayList<MyIssueBean>?)?.let { list ->
                        publisAdaper!!.addData(
                            list
                        )
                    }
                }

            } else {
                // On a non-Success result the list is left as it was and only the indicators are
                // stopped.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initEvent() {
    }

    override fun refreshData() {
    }

    override fun OnEveryResume() {
    }

    /**
     * Reads startId at call time, so callers must set the cursor first.
     */
    fun getIssue() {
        if (TextUtils.equals("0", issuType)) {
            viewModel.getMyIssueBynews(startId)
        } else {
            viewModel
                .getMyArticleReviewByMemberId(startId)
        }
    }

}
