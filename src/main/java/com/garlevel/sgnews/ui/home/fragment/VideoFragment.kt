/*
 * Shows a scrollable tab strip over a ViewPager2 of news item pages, built from categories that
 * NewsViewModel loads. While typelist is empty, each resume shows the loader and asks for
 * categories. The categoryData observer keeps the children of categories whose showType is "2",
 * then initTablayout builds one SGNewsItemFragment and one tab per entry. The fragment list is the
 * same object the adapter got in initvp, so initData must run before initView. The selected tab is
 * bold at sp_19 and the others are plain at sp_16, and a listener swaps these styles on selection.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.CategoryBean
import com.garlevel.sgnews.databinding.FragmentHomeBinding
import com.garlevel.sgnews.ui.home.adapter.SGNewsVPAdapter
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.search.SearchActivity

class VideoFragment : BaseBindingVMFragment<NewsViewModel, FragmentHomeBinding>() {
    companion object{
        fun newInstance() = VideoFragment()
    }
    /**
     * initvp hands this same list to SGNewsVPAdapter, so initTablayout refills it in place and
     * then notifies the adapter; assigning a new list here would leave the adapter holding the old
     * one.
     */
    var mewsFrammentlist:ArrayList<Fragment>?=null
    var vpadapter:SGNewsVPAdapter?=null
    /**
     * Kept so that initTablayout can remove the previous listener before adding a new one;
     * otherwise each category reload would stack another listener.
     */
    private var tabSelectedListener:TabLayout.OnTabSelectedListener?=null
    /**
     * Position i in the tab strip and in the pager both index this list; while it is empty,
     * OnEveryResume keeps requesting categories.
     */
    val typelist= ArrayList<CategoryBean>()

    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun initData() {
        mewsFrammentlist= ArrayList<Fragment>()
    }

    override fun OnfirstResume() {

    }

    override fun OnEveryResume() {
        // After a failed load, or a load where no category matched, the list stays empty, so every
        // resume retries.
        if(typelist.size==0){
            showLoading()
            viewModel.getListCategory()
        }
    }

    override fun initView() {
        super.initView()
        binding.sousuoCl.setOnClickListener {
            SearchActivity.startAction(requireContext())

        }
        // A non-Success result only hides the loader and leaves the current tabs and pages. A
        // Success with a null value still clears typelist and rebuilds, which gives zero tabs.
        viewModel.categoryData.observe(this){
            dismissLoading()
            if(it is Success){
                typelist.clear()
                if(it.value!=null) {
                val data = it.value as ArrayList<CategoryBean>?
                    // Tabs are the children of the categories whose showType is "2"
                    for (bean in data!!) {
                        if (bean!=null && TextUtils.equals(bean.showType,"2")) {
                            if (bean.child!=null){
                                for (child in bean.child!!) {
                                    if(child!=null){
                                        typelist.add(child)
                                    }
                                }
                            }
                        }
                    }
                }
                initTablayout()
            }
        }
        initvp()
        // With autoRefresh false, the mediator fills tabs only on attach and not on adapter
        // changes, so the styled tabs from initTablayout are kept; smoothScroll true applies to
        // its own tab-to-page sync.
        TabLayoutMediator(binding.newstypeTb, binding.newsVp, false, true) { tab, position ->
            var binding: View= LayoutInflater.from(requireContext())
                .inflate(R.layout.tab_view, null)
            val contentTv = binding.findViewById<TextView>(R.id.content_tv)
            contentTv.text=typelist[position].name
            tab.customView =binding
        }.attach()

    }

    fun initTablayout() {
        mewsFrammentlist?.clear()
        binding.newstypeTb.removeAllTabs()
        binding.newstypeTb.tabMode=TabLayout.MODE_SCROLLABLE
        typelist.forEachIndexed { index, NewsTypeBean ->
            mewsFrammentlist?.add(SGNewsItemFragment.newInstance(NewsTypeBean.id,NewsTypeBean.showType))
            // The first tab added to a just-emptied TabLayout becomes selected, so index 0 gets
            // the selected style up front.
            if(index==0)binding.newstypeTb.addTab(binding.newstypeTb.newTab().setCustomView(LayoutInflater.from(requireContext())
                .inflate(R.layout.tab_view, null).apply {
                    this.findViewById<TextView>(R.id.content_tv).apply {
                        this.typeface = Typeface.DEFAULT_BOLD
                        this.text=NewsTypeBean.name
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimensionPixelSize(R.dimen.sp_19).toFloat())

                    }
                }
            ))
            else binding.newstypeTb.addTab(binding.newstypeTb.newTab().setCustomView(LayoutInflater.from(requireContext())
                .inflate(R.layout.tab_view, null).apply {
                    this.findViewById<TextView>(R.id.content_tv).apply {
                        this.typeface = Typeface.DEFAULT
                        this.text=NewsTypeBean.name
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimensionPixelSize(R.dimen.sp_16).toFloat())
                    }
                }
            ))
        }
        vpadapter?.notifyDataSetChanged()
        // All pages stay alive, as on the home pager: a page rebuilt by the adapter would keep a cleared ViewModel.
        binding.newsVp.offscreenPageLimit = typelist.size.coerceAtLeast(1)
        tabSelectedListener?.let { binding.newstypeTb.removeOnTabSelectedListener(it) }
        val listener = object :TabLayout.OnTabSelectedListener{
            // This fires both on a tap and when a swipe moves the selection, which is why the page
            // is changed only when it differs.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as ConstraintLayout).findViewById<TextView>(R.id.content_tv).apply {
                    this.typeface = Typeface.DEFAULT_BOLD
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimensionPixelSize(R.dimen.sp_19).toFloat())
                }


                // smoothScroll false jumps straight to the page without passing through the ones
                // between; a swipe has already brought the pager there.
                if (binding.newsVp.currentItem != tab!!.position) binding.newsVp.setCurrentItem(tab.position,false)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as ConstraintLayout).findViewById<TextView>(R.id.content_tv).apply {
                    this.typeface = Typeface.DEFAULT
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, this.resources.getDimensionPixelSize(R.dimen.sp_16).toFloat())
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        }
        tabSelectedListener = listener
        binding.newstypeTb.addOnTabSelectedListener(listener)

    }

    fun initvp() {
        // This stays null when mewsFrammentlist has not been created, and the pager then gets no
        // adapter.
        vpadapter=mewsFrammentlist?.let { SGNewsVPAdapter(requireActivity(), it) }
        binding.newsVp.isUserInputEnabled=true
        binding.newsVp.adapter=vpadapter

    }

    override fun refreshData() {

    }

    override fun initEvent() {

    }

}
