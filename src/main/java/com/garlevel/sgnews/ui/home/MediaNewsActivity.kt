/*
 * Shows a paged news list for one media source and a button to follow or unfollow it. initView
 * reads the launch extras, sets up the list and its dividers, and registers observers on the view
 * model's list and subscription results. It then starts the first load. startid connects requests
 * and responses: each request sets it first, and the list observer checks its sign to choose
 * between replacing the list and appending to it. subType holds the current follow state and
 * oldsubType its value at launch. Both exit paths compare them and post SwitchMedia only when they
 * differ.
 */
package com.garlevel.sgnews.ui.home

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.MediaNewsBean
import com.garlevel.sgnews.bean.SwitchMedia
import com.garlevel.sgnews.databinding.ActivityMedianewsBinding
import com.garlevel.sgnews.ui.adapter.MediaNewsAdapter
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.utils.MMKVUtils
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import org.greenrobot.eventbus.EventBus

class MediaNewsActivity : BaseUserVMActivity<NewsViewModel, ActivityMedianewsBinding>(){
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMedianewsBinding {
        return ActivityMedianewsBinding.inflate(layoutInflater)
    }

    var newsadapter: MediaNewsAdapter? = null
    /**
     * Paging cursor. -1 means the first page; otherwise it is the id of the last loaded item. The
     * list observer reads it when a response arrives, so every request must set it before calling
     * the view model.
     */
    var startid = -1

    /**
     * "-1" means followed, as the button styling branches show; any other value is treated as not
     * followed.
     */
    var subType = ""
    /**
     * Keeps the launch value of subType so leaving the screen can tell whether the follow state
     * really changed.
     */
    var oldsubType = ""
    var mediaids = ""
    var mediaName = ""

    override fun initView() {
        super.initView()
        mediaids = intent.getStringExtra("mediaids").toString()
        mediaName = intent.getStringExtra("mediaName").toString()
        subType = intent.getStringExtra("subType").toString()
        oldsubType = intent.getStringExtra("subType").toString()
        binding.titleTv.text = mediaName

        // Following and then unfollowing returns subType to its launch value, so nothing is posted
        // in that case.
        binding.backIv.setOnClickListener {
            if(!TextUtils.equals(oldsubType,subType)){
                EventBus.getDefault().post(SwitchMedia())
            }
            finish()
        }

        if(TextUtils.equals("-1",subType)){
            binding.fansTv.text = "已关注"
            binding.fansTv.setTextColor(ContextCompat.getColor(this, com.garlevel.sg_news.activity.R.color.colorGray))
            binding.fansTv.setBackgroundResource(R.drawable.shape_29_gray)
        }else{
            binding.fansTv.text = "关注"
            binding.fansTv.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding.fansTv.setBackgroundResource(R.drawable.shape_gradient_29_32_097)
        }

        binding.fansTv.setOnClickListener {
            showLoading()
            // Sends the current state; subMediaStrLivedata's observer flips subType only after a
            // successful result.
            viewModel.modifySubscriptions(subType, mediaids)
        }

        val layoutManager = LinearLayoutManager(this@MediaNewsActivity,LinearLayoutManager.VERTICAL,false)
        newsadapter = MediaNewsAdapter()
        binding.subnewRcy.layoutManager = layoutManager
        binding.subnewRcy.adapter = newsadapter
        // Gives each row 2 dp above and below it. onDraw paints a thin gray bar under every
        // visible child, inset 14 dp from each side.
        binding.subnewRcy.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                resources?.let {
                    val dimensionPixelSize = it.getDimensionPixelSize(R.dimen.dp_2)
                    outRect.set(0, dimensionPixelSize, 0, dimensionPixelSize)
                }
            }

            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(canvas, parent, state)
                // With no visible children lastIndex is -1, so no divider is drawn.
                val lastIndex = parent.childCount - 1

                if (lastIndex >= 0) {
                    for (i in 0..lastIndex) {
                        val childAt: View = parent.getChildAt(i)
                        val locations = IntArray(2)
                        childAt.getLocationOnScreen(locations)
                        val diver =
                            resources?.getDimensionPixelSize(R.dimen.dp_0_5)
                                ?: 0

                        val startX =
                            childAt.left + (resources?.getDimensionPixelSize(R.dimen.dp_14)
                                ?: 0)
                        val endX =
                            childAt.right - (resources?.getDimensionPixelSize(R.dimen.dp_14)
                                ?: 0)

                        // The bar starts at the child's bottom edge and sits inside the 2 dp
                        // bottom offset. For example, with bottom 300 px and a divider height of 1
                        // px, the rect spans y 300 to 301.
                        val startY: Float? = childAt.bottom.toFloat()
                        val stopY = startY!! + diver

                        val paint = Paint()
                        paint.style = Paint.Style.FILL_AND_STROKE
                        paint.color = Color.parseColor("#E5E5E5")
                        canvas.drawRect(startX.toFloat(), startY!!, endX.toFloat(), stopY, paint)

                        if (i == lastIndex) {
                            break
                        }
                    }
                }
            }
        })

        // Marks the item read by its id (as MediaNewsAdapter checks it) and redraws that row. Type "0", "1" and "2" open the
        // text, image and video detail screens. Other types are only marked read.
        newsadapter!!.setOnItemClickListener { adapter, view, position ->
            newsadapter?.data?.let {
                val o = it[position]
                if(o!=null){
                    MMKVUtils.setReadId(o.id.toString())
                    adapter.notifyItemChanged(position)
                    if (TextUtils.equals("0", o.type)) {
                        MediaNewsDetailActivity.startAction(this@MediaNewsActivity,o.id.toString())
                    }
                    if (TextUtils.equals("1", o.type)) {
                        MediaImageDetailActivity.startAction(this@MediaNewsActivity,o.id.toString())
                    }
                    if (TextUtils.equals("2", o.type)) {
                        MediaVideoDetailActivity.startAction(this@MediaNewsActivity,o.id.toString())
                    }
                }
            }
        }

        // A failure finishes both refresh and load-more, so whichever indicator is running stops.
        viewModel.mediaNewlistData.observe(this) {
            // Runs for every result, which closes the dialog opened by the first load; refresh and
            // load-more never open one.
            dismissLoading()
            when (it) {
                is Success -> {
                    (it.value as ArrayList<MediaNewsBean>?)?.let { list ->
                        if (startid < 0) {
                            binding.refreshLayout.finishRefresh()
                            newsadapter?.setList(list)
                        } else {
                            binding.refreshLayout.finishLoadMore()
                            newsadapter?.addData(list)
                        }
                    }


                }
                else -> {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }

        // On success the state is flipped between "-1" and "1", and the button is restyled with
        // the same label, color and background used at startup. A failure leaves both the state
        // and the button unchanged.
        viewModel.subMediaStrLivedata.observe(this){
            dismissLoading()
            when (it) {
                is Success -> {
                    if(TextUtils.equals("-1",subType)){
                        subType = "1"
                        ToastUtils.show("取消订阅")
                        binding.fansTv.text = "关注"
                        binding.fansTv.setTextColor(ContextCompat.getColor(this, R.color.white))
                        binding.fansTv.setBackgroundResource(R.drawable.shape_gradient_29_32_097)
                    }else{
                        ToastUtils.show("订阅成功")
                        subType = "-1"
                        binding.fansTv.text = "已关注"
                        binding.fansTv.setTextColor(ContextCompat.getColor(this, com.garlevel.sg_news.activity.R.color.colorGray))
                        binding.fansTv.setBackgroundResource(R.drawable.shape_29_gray)
                    }
                }
                else -> {}
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            // Stops any playing video before the list is replaced, and sends the request with the
            // cursor reset to -1.
            JCVideoPlayer.releaseAllVideos()
            startid = -1
            viewModel.getMediaNewsList(mediaids.toString() , "0" , startid.toString())
        }

        binding.refreshLayout.setOnLoadMoreListener {
            JCVideoPlayer.releaseAllVideos()
            // With an empty list there is no item to page from, so load-more ends without a
            // request.
            if (newsadapter!!.data!!.size == 0) {
                binding.refreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            // The last item's id becomes the cursor. As long as that id is not negative, the
            // response is appended.
            val o = newsadapter?.data!![newsadapter!!.data!!.size - 1]
            startid = o.id!!.toInt()
            viewModel.getMediaNewsList(mediaids.toString() , "0" , startid.toString())
        }

        // Reset before the first request so its response replaces the list.
        startid = -1
        showLoading()
        // Every load asks for list type "0"; subType is the follow state, not a list type.
        viewModel.getMediaNewsList(mediaids.toString() , "0" , "-1")

    }

    // 手机返回按钮
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Follows the same rule as the back icon. Returning true keeps the default back handling
        // from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(!TextUtils.equals(oldsubType,subType)){
                EventBus.getDefault().post(SwitchMedia())
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Stores the three extras under the keys initView reads; mediaids may be null.
         */
        fun actionStart(fromContext: Activity, mediaids: String? ,mediaName : String, subType: String) {
            val intent = Intent(fromContext, MediaNewsActivity::class.java)
            intent.putExtra("mediaids", mediaids)
            intent.putExtra("mediaName", mediaName)
            intent.putExtra("subType", subType)
            fromContext.startActivity(intent)
        }

    }

}
