/*
 * Shows news categories as tabs over a ViewPager2, with one SGNewsItemFragment page per category.
 * When the fragment resumes with no categories, it requests them. The categoryData observer then
 * fills typelist and saves it, and initTablayout rebuilds the pages and tabs from it. typelist
 * gives tab and page order, and mewsFrammentlist is the list the pager adapter is built on.
 * Separate observers show upgrade dialogs for version data and forward a visibility flag over
 * EventBus as VGState.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.biz.oversea.baselib.popwindow.DialogConfirmorcancelInterface
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.CategoryBean
import com.garlevel.sgnews.bean.VGState
import com.garlevel.sgnews.databinding.FragmentSgnewsBinding
import com.garlevel.sgnews.ui.dialog.GeneralPromptDialog
import com.garlevel.sgnews.ui.dialog.SettingCargrayDialog
import com.garlevel.sgnews.ui.home.adapter.SGNewsVPAdapter
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.utils.APkNewUpgradeHandler
import com.garlevel.sgnews.utils.FragmentListener
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.StringUtils

import org.greenrobot.eventbus.EventBus

class SGNewsFragment : BaseBindingVMFragment<NewsViewModel, FragmentSgnewsBinding>() {

    /**
     * Page fragments, one per entry of typelist at the same index. initTablayout clears and
     * refills this list and then notifies the adapter built on it.
     */
    var mewsFrammentlist: ArrayList<Fragment>? = null
    var vpadapter: SGNewsVPAdapter? = null
    /**
     * Categories currently shown, in tab order. Entry i names tab i and page i. An empty list
     * means nothing is loaded yet, and OnEveryResume uses that as its signal to fetch.
     */
    val typelist: ArrayList<CategoryBean> = ArrayList()
    var fragmentListener: FragmentListener? = null
    /**
     * Kept so that initTablayout can remove the previous listener before adding a new one.
     * Otherwise each rebuild would stack another listener, and every tab change would run all of
     * them.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null
    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentSgnewsBinding = FragmentSgnewsBinding.inflate(inflater)

    override fun initData() {
        mewsFrammentlist = ArrayList()
    }

    companion object {
        fun newInstance() = SGNewsFragment()
    }

    override fun OnfirstResume() {
    }

    /**
     * Fetches only while no categories are held, so later resumes keep the current tabs. The
     * categoryData observer dismisses the loading indicator.
     */
    override fun OnEveryResume() {
        if (typelist.size == 0) {
            showLoading()
            viewModel.getListCategory()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun initView() {
        super.initView()
        binding.moreTab.setOnClickListener {
            // The dialog is given the current number of shown channels.
            val dialog = SettingCargrayDialog(typelist.size)
            // The dialog saves the edited channels before it reports; the tabs follow them.
            dialog.setconfimrLister(object : DialogConfirmorcancelInterface<SettingCargrayDialog> {
                override fun onconfirmClick(dialog: SettingCargrayDialog, dataobj: Any?) {
                    typelist.clear()
                    MMKVUtils.getChannelbeanList()?.let { typelist.addAll(it) }
                    initTablayout()
                }

                override fun onCancelClick(dialog: SettingCargrayDialog) {
                }
            })
            dialog.show(requireActivity())
        }

        viewModel.categoryData.observe(this) {
            dismissLoading()
            when (it) {
                is Success -> {
                    typelist.clear()
                    // A saved list that is null or empty counts as 0 and takes the first-run
                    // branch. That branch keeps the server categories whose showType is neither
                    // "2" nor "3", then saves them as the channel list. For example, server
                    // showTypes 1,2,3,1 give two tabs.
                    if ((MMKVUtils.getChannelList()?.size ?: 0) == 0) {
                        val selectplist = it.value as ArrayList<CategoryBean>?
                        selectplist?.forEach {categoryBean->
                            if (!TextUtils.equals(categoryBean.showType,"2")&&!TextUtils.equals(categoryBean.showType,"3"))
                                typelist.add(categoryBean)
                        }
                        val typeliststring = GsonUtils.toJson(typelist)
                        MMKVUtils.setChannelItem(typeliststring)
                    } else {
                        // Keeps the saved channels whose id still exists in the server list, in
                        // saved order. The saved entries are the ones added, not the server
                        // copies. For example, saved [A,C] and server [C,B,A] give [A,C]. A server
                        // list with a repeated id adds the matching saved entry once per repeat.
                        typelist.clear()
                        val selectplist = it.value as ArrayList<CategoryBean>?
                        selectplist?.let { selectlist ->
                            MMKVUtils.getChannelbeanList()?.forEach { mmkv_typebean ->
                                selectlist.forEach { select_typebean ->
                                    if (mmkv_typebean.id == (select_typebean).id) {
                                        typelist.add(mmkv_typebean)
                                    }
                                }
                            }
                         }
                        // The intersected list is saved back, so channels the server dropped are
                        // also gone from storage.
                        val typeliststring = GsonUtils.toJson(typelist)
                        MMKVUtils.setChannelItem(typeliststring)
                    }
                    initTablayout()
                }
                else -> {}
            }
        }
        viewModel.versionLiveData.observe(this)
        {
            dismissLoading()
            when (it) {
                is Success -> {
                    // A dialog appears only when isUpgrage accepts the reported version.
                    // isBxUpgrage then chooses between a dialog built with setoneButton and one
                    // built without it. Both start the same download on confirm.
                    val version = StringUtils.isUpgrage(it.value?.version)
                    if (version) {
                        val bxUpgrage = StringUtils.isBxUpgrage(it.value?.version)
                        if (bxUpgrage) {
                            val dialog = GeneralPromptDialog(
                                "暂不更新",
                                "立即下载",
                                "发现新版本，是否立即更新？\n${it.value?.description}"
                            )
                                .setoneButton()
                                .setconfimrLister(object :
                                    DialogConfirmorcancelInterface<GeneralPromptDialog> {
                                    override fun onconfirmClick(
                                        dialog: GeneralPromptDialog,
                                        dataobj: Any?
                                    ) {
                                        val apKNewUpgradeHandler =
                                            APkNewUpgradeHandler(requireContext())
                                        // The url is asserted non-null, so a missing url throws
                                        // here when the user confirms.
                                        apKNewUpgradeHandler.UpgradeApplication(
                                            it.value?.url!!,
                                            it.value?.version,
                                            "1"
                                        )
                                    }

                                    override fun onCancelClick(dialog: GeneralPromptDialog) {
                                    }
                                })
                            dialog.show(requireActivity())
                        } else {
                            val dialog = GeneralPromptDialog(
                                "暂不更新", "立即下载",
                                "发现新版本，是否立即更新？\n${it.value?.description}"
                            )
                                .setconfimrLister(object :
                                    DialogConfirmorcancelInterface<GeneralPromptDialog> {
                                    override fun onconfirmClick(
                                        dialog: GeneralPromptDialog,
                                        dataobj: Any?
                                    ) {
                                        val apKNewUpgradeHandler =
                                            APkNewUpgradeHandler(requireContext())
                                        apKNewUpgradeHandler.UpgradeApplication(
                                            it.value?.url!!,
                                            it.value?.version,
                                            "1"
                                        )
                                    }

                                    override fun onCancelClick(dialog: GeneralPromptDialog) {
                                    }
                                })
                            dialog.show(requireActivity())
                        }
                    }
                }
                else -> {}
            }
        }
        viewModel.visibleLiveData.observe(this){
            // Only the exact string "0" posts VGState(false). Any other value, null included,
            // posts VGState(true).
            if (TextUtils.equals("0",it)){
                EventBus.getDefault().post(
                    VGState(
                        false
                    )
                )
            }else{
                EventBus.getDefault().post(
                    VGState(
                        true
                    )
                )
            }
        }
        // The adapter must exist before the mediator attaches, since attach reads the pager's
        // adapter.
        initvp()
        // The arguments are autoRefresh false and smoothScroll true. Because autoRefresh is off,
        // the mediator does not rebuild tabs when the adapter changes, and initTablayout adds the
        // tabs itself. The label callback indexes typelist, so the tab count must match it.
        TabLayoutMediator(
            binding.newstypeTb,
            binding.newsVp,
            false,
            true
        ) { tab, i ->
            val view =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.tab_view, null)
            val contentTv =
                view.findViewById<TextView>(R.id.content_tv)
            contentTv.text = typelist[i].name
            tab.customView = view
        }.attach()
    }

    /**
     * Rebuilds pages and tabs from typelist, and must run after any change to typelist. The first
     * tab is styled bold at sp_19 and the rest regular at sp_16 by hand. This is because the
     * selection listener is added after the tabs, and TabLayout selects the first added tab before
     * that listener exists.
     */
    fun initTablayout() {
        mewsFrammentlist?.clear()
        binding.newstypeTb.removeAllTabs()
        binding.newstypeTb.tabMode = TabLayout.MODE_SCROLLABLE
        typelist.forEachIndexed { index, typebean ->
            mewsFrammentlist?.add(SGNewsItemFragment.newInstance(typebean.id, typebean.showType))
            if (index == 0) {
                binding.newstypeTb.addTab(
                    binding.newstypeTb.newTab().setCustomView(
                        LayoutInflater.from(requireContext()).inflate(R.layout.tab_view, null).apply {
                            val contentTv = findViewById<TextView>(R.id.content_tv)
                            contentTv.typeface = Typeface.DEFAULT_BOLD
                            contentTv.text = typebean.name
                            contentTv.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                contentTv.resources.getDimensionPixelSize(R.dimen.sp_19).toFloat()
                            )
                        }
                    )
                )
            } else {
                binding.newstypeTb.addTab(
                    binding.newstypeTb.newTab().setCustomView(
                        LayoutInflater.from(requireContext()).inflate(R.layout.tab_view, null).apply {
                            val contentTv = findViewById<TextView>(R.id.content_tv)
                            contentTv.typeface = Typeface.DEFAULT
                            contentTv.text = typebean.name
                            contentTv.setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                contentTv.resources.getDimensionPixelSize(R.dimen.sp_16).toFloat()
                            )
                        }
                    )
                )
            }
        }
        vpadapter?.notifyDataSetChanged()
        // All pages stay alive, as on the home pager: a page rebuilt by the adapter would keep a cleared ViewModel.
        binding.newsVp.offscreenPageLimit = typelist.size.coerceAtLeast(1)
        tabSelectedListener?.let { binding.newstypeTb.removeOnTabSelectedListener(it) }
        binding.newstypeTb.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab views come from tab_view, and this cast expects its root to be a
                // ConstraintLayout. A null tab or a different root type throws.
                val tabPositionView = tab?.customView as ConstraintLayout
                val tabPositionTv = tabPositionView.findViewById<TextView>(R.id.content_tv)
                tabPositionTv.typeface = Typeface.DEFAULT_BOLD
                tabPositionTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tabPositionTv.resources.getDimensionPixelSize(R.dimen.sp_19).toFloat()
                )
                // Tab taps switch pages without the scroll animation; a swipe has already brought the pager there.
                if (binding.newsVp.currentItem != tab!!.position) binding.newsVp.setCurrentItem(tab.position, false)
            }

            // Reverts the tab to the unselected style, regular at sp_16, mirroring onTabSelected.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabPositionView = tab?.customView as ConstraintLayout
                val tabPositionTv = tabPositionView.findViewById<TextView>(R.id.content_tv)
                tabPositionTv.typeface = Typeface.DEFAULT
                tabPositionTv.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tabPositionTv.resources.getDimensionPixelSize(R.dimen.sp_16).toFloat()
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        }.also { tabSelectedListener = it })

    }

    /**
     * The adapter is created only when mewsFrammentlist is already set by initData. Otherwise
     * vpadapter stays null and the pager has no adapter.
     */
    fun initvp() {
        vpadapter = mewsFrammentlist?.let { SGNewsVPAdapter(requireActivity(), it) }
        binding.newsVp.isUserInputEnabled = true
        binding.newsVp.adapter = vpadapter
        binding.newsVp.setOnTouchListener(TouchInterceptor(binding.newsVp)) //防抖处理

    }

    override fun refreshData() {
    }

    override fun initEvent() {
    }

    /**
     * Blocks upward drags on the pager. Each event's y is compared with the y of the event just
     * before it, not only with the down event. While the finger moves up, the pager is held on its
     * current page without animation and the event is consumed. For example, previous y 300 and
     * move y 280 give true, while a move to 320 gives false and the event passes through.
     */
    class TouchInterceptor(private val viewPager2: ViewPager2) :
        View.OnTouchListener {
        private var downY = 0f
        private var isScrollingUp = false
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_MOVE -> isScrollingUp = downY > motionEvent.y
                // A new touch clears the flag, so the first event of a gesture is never consumed.
                MotionEvent.ACTION_DOWN -> isScrollingUp = false
            }

            // Updated on every event, so the next MOVE compares against the most recent position.
            downY = motionEvent.y
            if (isScrollingUp) {
                viewPager2.setCurrentItem(viewPager2.currentItem, false)
                return true
            }
            return false
        }
    }


    /**
     * Shrinks pages as they move away from the centre. At position 0 the scale is 1,1, and at ±1
     * it is 0.9 in x and 0.8 in y. Pages further out stay at 0.9 by 0.8. For example, position
     * -0.5 gives scaleX 0.95 and scaleY 0.9.
     */
    inner class TransFormer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // The two ranges are symmetric: position p and -p give the same scale.
            if (position >= -1.0f && position <= 0.0f) {
                page.scaleX = 1.0f + position * 0.1f
                page.scaleY = 1.0f + position * 0.2f
            } else if (position > 0.0f && position < 1.0f) {
                page.scaleX = 1.0f - position * 0.1f
                page.scaleY = 1.0f - position * 0.2f
            } else {
                page.scaleX = 0.9f
                page.scaleY = 0.8f
            }

        }

    }

}
