/*
 * Shows one tab of a subscribed-news screen: a paged news list and, on tab 0 for a logged-in user,
 * a horizontal strip of media accounts with follow buttons. initView builds the adapters and
 * observers, and OnfirstResume starts loading. A logged-out user gets the news list directly. A
 * logged-in user gets member info first; its observer marks each shared media entry as followed or
 * not and then requests the first news page. Follow changes, the "more" dialog and SwitchMedia
 * events all reload member info, and the event subscription runs from initView to onDestroyView.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.MediaData
import com.garlevel.sgnews.bean.MediaNewsBean
import com.garlevel.sgnews.bean.MemberInfo
import com.garlevel.sgnews.bean.SwitchMedia
import com.garlevel.sgnews.databinding.FramentitemSubnewsBinding
import com.garlevel.sgnews.ui.adapter.MediaNewsAdapter
import com.garlevel.sgnews.ui.dialog.MoreMediaDialog
import com.garlevel.sgnews.ui.home.MediaImageDetailActivity
import com.garlevel.sgnews.ui.home.MediaNewsActivity
import com.garlevel.sgnews.ui.home.MediaNewsDetailActivity
import com.garlevel.sgnews.ui.home.MediaVideoDetailActivity
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.login.LoginActivity
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SubscritNewsItemFragment:BaseBindingVMFragment<NewsViewModel,FramentitemSubnewsBinding>() {
    /**
     * Set from newsType in initView and sent as a string with every news request: tabs 0 and 1
     * send 0, tab 2 sends 1.
     */
    var subType=0//0的已订阅;1的推荐;2热文
    /**
     * Paging cursor: -1 asks for the first page and tells the list observer to replace the data.
     * Any other value is the id of the last loaded item, and the result is appended.
     */
    var startid=-1
    var newsadapter: MediaNewsAdapter?=null
    var newsType=0//头条0；视频2；热点1
    /**
     * Filled only from MemberInfo.medias and passed to every news request, so a logged-out user's
     * requests carry whatever it held at creation.
     */
    var mediaids=""//订阅的媒体ID集合（用逗号隔开）
    /**
     * Built only for tab 0 with a logged-in user; otherwise it stays null, and the null-safe calls
     * on it later do nothing.
     */
    var mediaAdapter: BaseQuickAdapter<MediaData, BaseViewHolder>?=null

    companion object {
        /**
         * The index stored here is read back in initView as newsType, with 0 when the argument is
         * missing.
         */
        fun newInstance(index : Int): SubscritNewsItemFragment{
            val bundle= Bundle()
            bundle.putInt("index",index)
            val fragment= SubscritNewsItemFragment()
            fragment.arguments=bundle
            return fragment
        }
    }
    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FramentitemSubnewsBinding {
        return FramentitemSubnewsBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()

    }
    override fun onPause() {
        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun onSwitchEvent(curar: SwitchMedia) {
        viewModel.getMemberInfo()
    }
    override fun initView() {
        super.initView()

        // The check matters because EventBus throws if the same subscriber registers twice.
        // onDestroyView unregisters, so a recreated view registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        newsType=arguments?.getInt("index",0)?:0//将新闻类型设置上去
        if(newsType==0){
            // A user id of -1 counts as logged out, which matches the test in OnfirstResume.
            if(MMKVUtils.getUserId()>-1){
                binding.unloginRcy.visibility= View.GONE
                //配置媒体头像列表
                mediaAdapter=object :BaseQuickAdapter<MediaData,BaseViewHolder>(
                    R.layout.recycle_media_item, SubcriNewsFragment.listMedia ) {
                    // Binds a media entry: its name, a rounded image whose URL is built from
                    // server path, image path, size segment and file name, and a follow button
                    // styled by subType.
                    override fun convert(holder: BaseViewHolder, item: MediaData) {
                        holder.setText(R.id.media_name,item.name)
                        ImageLoaderUtil.loadRoundImage(
                            PublicValue.IMAGE_SERVER_PATH + item.imgPath + PublicValue.IMG_SIZE_M + item.imgName
                            , holder.getView(R.id.me_img),
                            context.resources.getDimensionPixelSize(R.dimen.dp_8),
                            false
                        )
                        // "-1" is the followed marker written by the member info observer; any
                        // other value shows the follow style.
                        if(TextUtils.equals("-1",item.subType)){
                            holder.setText(R.id.fans_tv,"已关注")
                            holder.getView<TextView>(R.id.fans_tv).setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.color_EEE))
                            holder.getView<TextView>(R.id.fans_tv).setBackgroundResource(R.drawable.shape_29_gray_qian)
                        }else{
                            holder.setText(R.id.fans_tv,"关注")
                            holder.getView<TextView>(R.id.fans_tv).setTextColor(ContextCompat.getColor(requireContext(),
                                R.color.white))
                            holder.getView<TextView>(R.id.fans_tv).setBackgroundResource(R.drawable.shape_gradient_29_32_097)
                        }
                    }
                }
                binding.mediaRcy.adapter=mediaAdapter
                binding.mediaRcy.layoutManager= LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                mediaAdapter?.addChildClickViewIds(R.id.fans_tv)
                // Opens the media page with the tapped entry's id, name and subType, passing empty
                // strings when name or subType are null.
                mediaAdapter?.setOnItemClickListener { adapter, view, position ->
                    MediaNewsActivity.actionStart(requireActivity(),mediaAdapter?.data?.get(position)?.id,mediaAdapter?.data?.get(position)?.name?:"",
                        mediaAdapter?.data?.get(position)?.subType?:"")
                }
                // Sends the entry's current subType with its id so the view model can switch the
                // state. On success, subMediaStrLivedata triggers a member info reload, which
                // restyles the strip and refreshes the news.
                mediaAdapter?.setOnItemChildClickListener { adapter, view, position ->
                    showLoading()
                    viewModel.modifySubscriptions(mediaAdapter?.data?.get(position)?.subType?:"",mediaAdapter?.data?.get(position)?.id?:"")//修改订阅状态
                }
                binding.moreCl.setOnClickListener {
                    val moreMedia =
                        MoreMediaDialog().setconfimrLister(object :
                            DialogConfirmorcancelInterface<MoreMediaDialog> {
                            override fun onconfirmClick(
                                dialog: MoreMediaDialog,
                                dataobj: Any?
                            ) {
                                // Confirming the dialog reloads member info, so follows changed
                                // inside it reach the strip and the news request.
                                dialog.dismissAllowingStateLoss()
                                showLoading()
                                viewModel.getMemberInfo()
                            }

                            override fun onCancelClick(dialog: MoreMediaDialog) {

                            }
                        })
                    moreMedia.show(requireActivity())
                }


            }else{
                binding.unloginRcy.visibility= View.VISIBLE
                binding.unloginRcy.setOnClickListener {
                    LoginActivity.actionStart(requireContext())
                }
            }
        }else{
            binding.mediaView.visibility= View.GONE
        }

        // Any index other than 0, 1 or 2 keeps the default subType 0.
        if(newsType==0){
            subType = 0
        }
        if(newsType==1){
            subType = 0
        }
        if(newsType==2){
            subType = 1
        }

        val manager= LinearLayoutManager(requireContext(),LinearLayoutManager.VERTICAL,false)
        newsadapter= MediaNewsAdapter()
        binding.subnewRcy.layoutManager=manager
        binding.subnewRcy.adapter=newsadapter
        // Gives each row 2dp above and below, then paints a 0.5dp grey line under each visible
        // child.
        binding.subnewRcy.addItemDecoration(object :RecyclerView.ItemDecoration(){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // While the fragment is detached, context is null and the offsets fall back to 0.
                outRect.set(0,context?.resources?.getDimensionPixelSize(R.dimen.dp_2)?:0,0,context?.resources?.getDimensionPixelSize(R.dimen.dp_2)?:0)

            }
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                val childCount = parent.childCount
                for (x in 0..childCount - 1) {
                    val child = parent.getChildAt(x)
                    child. getLocationOnScreen(IntArray(2) { 0 })
                    // The line spans the row's width minus 14dp on each side and starts at the
                    // child's bottom edge, inside the 2dp bottom gap.
                    val rect=
                        Rect(
                            child.left+(context?.resources?.getDimensionPixelSize(R.dimen.dp_14)?:0),
                            child.bottom,
                            child.right-(context?.resources?.getDimensionPixelSize(R.dimen.dp_14)?:0),
                            child.bottom+(context?.resources?.getDimensionPixelSize(R.dimen.dp_0_5)?:0),
                        )

                    val pain = Paint()
                    pain.style = Paint.Style.FILL_AND_STROKE
                    pain.color = Color.parseColor("#E5E5E5")
                    c.drawRect(
                        rect, pain
                    )
                    if (x == childCount - 1) {
                        break
                    }
                }
            }
        })

        newsadapter?.addChildClickViewIds(R.id.more_cl)
        newsadapter?.setOnItemClickListener{ adapter, _, position ->
            val bindata=newsadapter?.data?.get(position)
            if(bindata!=null){
                // The id is stored as read before the row is rebound, so the rebind can see it.
                MMKVUtils.setReadId(bindata.id.toString())
                adapter.notifyItemChanged(position)
                // Type "0" opens the article page, "1" the image page and "2" the video page; any
                // other type only marks the item as read.
                if(TextUtils.equals("0",bindata.type)){
                    MediaNewsDetailActivity.startAction(requireContext(),bindata.id.toString())
                }
                if(TextUtils.equals("1",bindata.type)){
                    MediaImageDetailActivity.startAction(requireContext(),bindata.id.toString())
                }
                if(TextUtils.equals("2",bindata.type)){
                    MediaVideoDetailActivity.startAction(requireContext(),bindata.id.toString())
                }
            }
        }
        // Every result hides the loading indicator. A non-null success replaces the list when
        // startid is negative and appends otherwise. A null success leaves the refresh and
        // load-more states as they are. A failure ends both states.
        viewModel.mediaNewlistData.observe(viewLifecycleOwner){
            dismissLoading()
            when(it){
                is Success->{
                    val data= it.value as ArrayList<MediaNewsBean>?
                    if(data!=null){
                        if (startid<0){//刷新/第一次加载
                            binding.refreshLayout.finishRefresh()
                            newsadapter?.setList(data)
                        }else{//加载更多
                            binding.refreshLayout.finishLoadMore()
                            newsadapter?.addData(data)
                        }
                    }
                }
                else->{
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
        // Both success and failure reset the cursor and request the first page, so a failed call
        // reuses the previous mediaids.
        viewModel.memberInfoLiveData.observe(viewLifecycleOwner){
            dismissLoading()
            when(it){
                is Success->{
                    val data=it.value as MemberInfo?
                    if(data!=null){
                        mediaids=data.medias?:""
                        // Example: medias "3,7" splits into ["3","7"], so an entry with id "7"
                        // becomes "-1" and one with id "5" becomes "1".
                        val medias=mediaids.split(",")
                        // Each entry of the shared media list is marked "-1" (subscribed) if its
                        // id is in the comma-separated medias, else "1"; the list may have been
                        // filled after the strip adapter was built, so it is handed over again.
                        SubcriNewsFragment.listMedia?.forEach{temp->
                            if(medias.any {p-> TextUtils.equals(p,temp.id) }){
                                temp.subType="-1"//已订阅状态
                            }else{
                                temp.subType="1"//推荐状态
                            }
                        }
                        mediaAdapter?.setList(SubcriNewsFragment.listMedia)
                    }
                }
                else->{

                }
            }
            startid=-1
            showLoading()//刷新接口 有了媒体号列表如何加载所有媒体号的新闻
            viewModel.getMediaNewsList(mediaids,subType.toString(),startid.toString())
        }
        // Only a success reloads member info; a failure just hides the loading indicator.
        viewModel.subMediaStrLivedata.observe(viewLifecycleOwner){
            dismissLoading()
            when(it){
                is Success->{
                    viewModel.getMemberInfo()
                }
                else->{

                }
            }
        }
        // Playing videos are released before the list is replaced, and the cursor is reset to
        // request the first page.
        binding.refreshLayout.setOnRefreshListener {
            JCVideoPlayer.releaseAllVideos()//释放所有视频
            startid=-1
            viewModel.getMediaNewsList(mediaids,subType.toString(),startid.toString())
        }
        binding.refreshLayout.setOnLoadMoreListener {
            JCVideoPlayer.releaseAllVideos()//释放所有视频
            // With no items there is no last id to page from, so load-more ends at once without a
            // request.
            if(newsadapter!!.data.isEmpty()){
                binding.refreshLayout.finishLoadMore()
                return@setOnLoadMoreListener
            }
            // The cursor is the last item's id as an Int: if the last id is "1024", startid
            // becomes 1024, and the observer appends the result.
            startid=newsadapter!!.data.get(newsadapter!!.data.size - 1).id!!.toInt()
            viewModel.getMediaNewsList(mediaids,subType.toString(),startid.toString())
        }

    }

    /**
     * A logged-out user goes straight to the first news page with "-1". A logged-in user goes
     * through getMemberInfo, whose observer requests the news after updating mediaids.
     */
    override fun OnfirstResume() {
        startid=-1
        showLoading()
        if(MMKVUtils.getUserId()==-1){
            viewModel.getMediaNewsList(mediaids,subType.toString(),"-1")
        }else{
            viewModel.getMemberInfo()
        }
    }

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun OnEveryResume() {
    }

    override fun refreshData() {
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the registration in initView, so SwitchMedia events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }
}
