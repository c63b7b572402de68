/*
 * Shows one channel's news as a paged RecyclerView list, with the channel id and a display mode
 * read from the fragment arguments. Refresh, load-more and area switches all call
 * viewModel.getNewsList with the shared startid cursor: -1 asks for the first page, otherwise it
 * holds the id of the last loaded item. The two LiveData observers check that same cursor to
 * decide whether to replace the list or append to it, so it must be set before each request. Taps
 * open a detail screen chosen by mode and news type, or ask the user to log in. In mode "4" the
 * fragment registers with EventBus while resumed and handles a sticky location event and an
 * area-switch event.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.AreaSg
import com.garlevel.sgnews.bean.LocaltionBean
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.bean.SwitchSgcode
import com.garlevel.sgnews.databinding.FragmentRecycleBinding
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.dialog.MoreScScodeDialog
import com.garlevel.sgnews.ui.dialog.ProviceSwitchDialog
import com.garlevel.sgnews.ui.home.AllWebViewActivity
import com.garlevel.sgnews.ui.home.ImageDetailActivity
import com.garlevel.sgnews.ui.home.LinkDetailActivity
import com.garlevel.sgnews.ui.home.NewsDetailActivity
import com.garlevel.sgnews.ui.home.VideoDetailActivity
import com.garlevel.sgnews.ui.home.adapter.NewListAdapter
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.MyDateUtilts
import com.garlevel.sgnews.utils.PublicValue
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SGNewsItemFragment:BaseBindingVMFragment<NewsViewModel, FragmentRecycleBinding>() {
    /**
     * Channel id from the arguments; while it is null, no list request is ever made.
     */
    var cid:String?=null
    /**
     * Paging cursor read by both the request and the response handlers: -1 means reload from the
     * top, any other value is the id of the last adapter item.
     */
    var startid=-1
    /**
     * Display mode from the arguments, defaulting to "0"; "4" turns on EventBus handling and
     * saving the area list, and "5" opens taps as links.
     */
    var showType="0"
    var newsadapter:NewListAdapter?=null
    /**
     * Non-null only while the province dialog is showing, so a repeated location event cannot open
     * a second one.
     */
    var porDialog: ProviceSwitchDialog?=null

    /**
     * The binding is inflated without the parent, so parent and attachToParent are ignored.
     */
    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRecycleBinding {
        return FragmentRecycleBinding.inflate(inflater)
    }

    /**
     * Resets the cursor so the first load replaces the list rather than appending to it.
     */
    override fun OnfirstResume() {
        startid=-1
        cid?.let { viewModel.getNewsList(it,startid,showType) }
    }

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber registers
     * twice, and this runs on every resume.
     */
    override fun OnEveryResume() {
        JCVideoPlayer.releaseAllVideos()
        if(TextUtils.equals("4",showType) && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
    }

    override fun initView() {
        super.initView()
        // These keys are written by newInstance.
        cid=arguments?.getString("cid")
        showType=arguments?.getString("showType")?:"0"
        var layoutManager=LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        newsadapter=NewListAdapter()
        binding.itemNewsRcy.layoutManager=layoutManager
        binding.itemNewsRcy.adapter=newsadapter
        // Adds 2dp above and below each row and draws a divider under each visible row.
        binding.itemNewsRcy.addItemDecoration(object : RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                context?.resources?.let {
                    it.getDimensionPixelSize(R.dimen.dp_2).let {
                        outRect.set(0,it,0,it)
                    }
                }
            }

            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val childCount = parent.childCount
                // Each divider is a rectangle 0.5dp tall at the child's bottom, inset 14dp from
                // the left and right edges; missing resources fall back to 0.
                for (i in 0..childCount-1){
                    val child = parent.getChildAt(i)
                    val position = IntArray(2)
                    child.getLocationOnScreen(position)
                    val strokeWidth=(context?.resources?.getDimensionPixelSize(R.dimen.dp_0_5)?:0)
                    //线的x坐标
                    val sx = (child.left + (context?.resources?.getDimensionPixelSize(R.dimen.dp_14)?:0)).toFloat()
                    //线的终点x坐标
                    val ex = (child.right.toFloat() - (context?.resources?.getDimensionPixelSize(R.dimen.dp_14)?:0))
                    //线的y坐标
                    val bottom = child.bottom.toFloat()
                    //画笔
                    val paint = Paint()
                    paint.style= Paint.Style.FILL_AND_STROKE
                    paint.color = Color.parseColor("#E5E5E5")
                    c.drawRect(sx, bottom, ex, bottom+strokeWidth, paint)
                }
            }
        })
        // The child click listener below fires only for view ids registered here.
        newsadapter?.addChildClickViewIds(R.id.more_cl)
        newsadapter?.setOnItemClickListener { adapter, view, position ->
            newsadapter?.data?.get(position)?.let {
                // Rows without a publish time ignore taps.
                if(TextUtils.isEmpty(it.publishtime)){
                    return@setOnItemClickListener
                }
                // Content opens when the item is from the current year or the stored user id is
                // positive; otherwise the user is asked to log in.
                if(MyDateUtilts.iscureentyear(it.publishtime) || MMKVUtils.getUserId()>0){
                    // Mode "5" opens a link page, with the share image path built as filePath +
                    // size marker + fileName.
                    if(TextUtils.equals("5",showType)){
                        var intent=Intent(requireContext(),LinkDetailActivity::class.java)
                        intent.putExtra("url",it.url)
                        intent.putExtra("title",it.title)
                        intent.putExtra("shareimg",it.liveFile.filePath+PublicValue.IMG_SIZE_M+it.liveFile.fileName)
                        startActivity(intent)
                    }else{
                        // Records the id as read and rebinds that row before navigating.
                        MMKVUtils.setReadId(it.newsPubExt.newsid.toString())
                        adapter.notifyItemChanged(position)
                        // Type 1 opens the image viewer and type 7 opens a web view of
                        // newsPubExt.url. Otherwise showstyle 5 or a non-empty audio list opens
                        // the video screen, and anything else opens the article, but only when
                        // newsid is positive.
                        if(it.newsPubExt.type == 1){
                            ImageDetailActivity.startAction(requireContext(),it.newsPubExt.newsid.toString())
                        }else if(it.newsPubExt.type ==7){
                            AllWebViewActivity.actionStart(requireContext(),it.title,it.newsPubExt.url)
                        }else{
                            if(it.newsPubExt.showstyle ==5 ||  it.listaudio.isNotEmpty()){
                                VideoDetailActivity.startAction(requireContext(),it.newsPubExt.newsid.toString())
                            }else{
                                if(it.newsPubExt.newsid>0)
                                    NewsDetailActivity.startAction(requireContext(),it.newsPubExt.newsid.toString(),it.newsPubExt.faceimgpath+PublicValue.IMG_SIZE_M+it.newsPubExt.faceimgname)
                            }
                        }
                    }
                }else{
                    // Confirming dismisses the prompt and opens login; cancelling only closes it.
                    GeneralPromptDialog("取消","确定","您还没有登录,现在去登录吗?").setconfimrLister(object :DialogConfirmorcancelInterface<GeneralPromptDialog>{
                        override fun onconfirmClick(
                            diaog: GeneralPromptDialog,
                            dataobj: Any?
                        ) {
                            diaog.dismissAllowingStateLoss()
                            LoginActivity.actionStart(requireContext())
                        }

                        override fun onCancelClick(dialog: GeneralPromptDialog) {
                        }


                    }).show(requireActivity())
                }
                }
        }
        // Tapping more_cl shows the row's area list. The chosen AreaSg goes straight to
        // onSwitchEvent, with the same effect as receiving a SwitchSgcode event.
        newsadapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.more_cl->{
                   var newsBean= adapter.data.get(position) as NewsPub
                    MoreScScodeDialog(newsBean.newsarealist).setconfimrLister(object :DialogConfirmorcancelInterface<MoreScScodeDialog>{
                        override fun onconfirmClick(dialog: MoreScScodeDialog, dataobj: Any?) {
                            dialog.dismissAllowingStateLoss()
                            onSwitchEvent(SwitchSgcode(dataobj as AreaSg))
                        }

                        override fun onCancelClick(dialog: MoreScScodeDialog) {
                        }

                    }).show(requireActivity())
                }
            }
        }
        //滚动到底部和顶部回调监听
        binding.itemNewsRcy.addOnScrollListener(object:RecyclerView.OnScrollListener(){

            // When scrolling stops with the last or the first item visible, playing videos are
            // released and a log line is written; pages are loaded by refreshLayout, not here.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                //获取最后一个可见的位置
               layoutManager?.findLastVisibleItemPosition()?.let {lastVisibleItem->

                    //判断是否滚动到底部
                    if (lastVisibleItem + 1 == layoutManager.itemCount && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        JCVideoPlayer.releaseAllVideos()
                        Log.d("SGNewsItemFragment","加载更多111111")
                    }
                }

                //判断是否滚动到顶部
                if (layoutManager?.findFirstVisibleItemPosition() == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    JCVideoPlayer.releaseAllVideos()
                    Log.d("SGNewsItemFragment","加载更多22222222")
                }

                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        with(viewModel){
            // On Success with a value, a first-page cursor (<0) ends the refresh and replaces the
            // list, otherwise it ends load-more and appends; a failure ends both so neither
            // spinner keeps running.
            newlistData.observe(this@SGNewsItemFragment){
                dismissLoading()
                if(it is Success){
                    it.value?.let {
                        if(startid<0){
                            binding.refreshLayout.finishRefresh()
                            newsadapter?.setList(it)
                        }else{
                            binding.refreshLayout.finishLoadMore()
                            newsadapter?.addData(it)
                        }
                    }
                }else{
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }
            // A first page is built from the common list, then one blank NewsPub holding
            // newsarealist, then the area list. For example, 3 common and 5 area items give 9 rows
            // with the area holder at index 3. Later pages append only area news.
            commonnewLiveData.observe(this@SGNewsItemFragment){
                dismissLoading()
                if (it is Success){
                    if (startid<0){
                        binding.refreshLayout.finishRefresh()
                        newsadapter?.setList(null)
                        var newslist=ArrayList<NewsPub>()
                        newslist.addAll(it.value?.commonendnewslist?: emptyList())
                        var newsBean= NewsPub()
                        newsBean.newsarealist=it.value?.newsarealist
                        newsBean.itemType
                        newslist.add(newsBean)
                        // Only mode "4" saves the area list, and onMainEvent exits early while
                        // none is saved.
                        if(TextUtils.equals(showType,"4")){
                            MMKVUtils.setSgList(it.value?.newsarealist)
                        }
                        newslist.addAll(it.value?.commonendareanewslist?: emptyList())
                        newsadapter?.setList(newslist)
                    }else{
                        binding.refreshLayout.finishLoadMore()
                        newsadapter?.addData(it.value?.commonendareanewslist?: emptyList())
                    }


                }
            }
        }
        // Pulling to refresh resets the cursor so the response replaces the list.
        binding.refreshLayout.setOnRefreshListener {
            JCVideoPlayer.releaseAllVideos()
            startid=-1
            cid?.let { viewModel.getNewsList(it,startid,showType) }
        }
        // An empty list has no last id to page from, so load-more ends at once. Otherwise, if the
        // last row's id is 1052, the next request passes startid 1052.
        binding.refreshLayout.setOnLoadMoreListener {
            JCVideoPlayer.releaseAllVideos()
            if(newsadapter!!.data.size==0){
                binding.refreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }else{
             startid=newsadapter!!.data.get(newsadapter!!.data.size-1).id
            }
            cid?.let { viewModel.getNewsList(it,startid,showType) }
        }
    }

    /**
     * Handles a sticky location event. All sticky events are cleared first, even when the method
     * then returns, so the same location is not delivered again on the next register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMainEvent(provebean: LocaltionBean){
        EventBus.getDefault().removeAllStickyEvents()
        var sdlist=MMKVUtils.getSgList()
        if(sdlist==null){
            return
        }
        if(porDialog!=null){
            return
        }
        // The dialog offers a switch to the event's province name.
        porDialog=ProviceSwitchDialog(provebean.proName)
        porDialog?.setconfimrLister(object : DialogConfirmorcancelInterface<ProviceSwitchDialog> {
            override fun onconfirmClick(diaog: ProviceSwitchDialog, dataobj: Any?) {
                diaog.dismissAllowingStateLoss()
                porDialog=null
                var selectarea=dataobj as AreaSg
                // Any choice other than the "keep current channel" entry saves the area and its
                // province, then reloads from the top with a loading indicator.
                if(!TextUtils.equals("保持当前频道",selectarea.name)){
                    MMKVUtils.setCurentSgCode(selectarea)
                    MMKVUtils.setProvName(selectarea.province)
                    startid=-1
                    showLoading()
                    cid?.let { viewModel.getNewsList(it,startid,showType) }
                }
            }

            // Clearing the field lets a later location event show the dialog again.
            override fun onCancelClick(dialog: ProviceSwitchDialog) {
                porDialog=null
            }

        })
        porDialog?.show(requireActivity())
    }
    /**
     * Saves the chosen area and its province, then reloads the channel from the first page with a
     * loading indicator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchEvent(curar:SwitchSgcode){
        MMKVUtils.setCurentSgCode(curar.sgCode)
        MMKVUtils.setProvName(curar.sgCode?.province)
        startid=-1
        showLoading()
        cid?.let { viewModel.getNewsList(it,startid,showType) }
    }

    /**
     * Mirrors OnEveryResume: videos stop, and mode "4" clears sticky events and unregisters so the
     * event handlers run only while resumed.
     */
    override fun onPause() {
        super.onPause()
        JCVideoPlayer.releaseAllVideos()
        if(TextUtils.equals("4",showType)){
            EventBus.getDefault().removeAllStickyEvents()
            EventBus.getDefault().unregister(this)
        }
    }

    override fun initData() {
    }

    override fun initEvent() {

    }

    companion object{
        /**
         * Stores both values in the arguments bundle, where initView reads them.
         */
        fun newInstance(cid:String,showType:String):SGNewsItemFragment{
            val fragment=SGNewsItemFragment()
            fragment.arguments=Bundle().apply {
                putString("cid",cid)
                putString("showType",showType)
            }
            return fragment
        }
    }

    override fun refreshData() {

    }
}
