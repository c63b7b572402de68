/*
 * Shows a tabbed pager of subscription news: each of the three labels in typelist gets one
 * SubscritNewsItemFragment page in a ViewPager2 and a tab whose custom view is inflated from
 * tab_view. initData creates the page list and initView fills the labels. OnfirstResume then wires
 * the adapter, the TabLayoutMediator, the per-label tabs and pages, and a selection listener that
 * restyles tab text. The selected tab is bold at the sp_19 dimension and the others use the
 * default face at sp_16.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.MediaData
import com.garlevel.sgnews.databinding.FragmentSubcrinewsBinding
import com.garlevel.sgnews.ui.home.adapter.SGNewsVPAdapter

class SubcriNewsFragment :
    BaseBindingVMFragment<HomeFragmentViewModel, FragmentSubcrinewsBinding>() {

    /**
     * Tab labels in display order; a label's index is its pager position and the argument passed
     * to SubscritNewsItemFragment.newInstance.
     */
    val typelist = arrayListOf<String>()
    var vpadapter: SGNewsVPAdapter? = null
    /**
     * Pages for the pager, one per label; this same list instance is handed to SGNewsVPAdapter in
     * initvp and only filled afterwards by the loop in OnfirstResume.
     */
    var mewsFrammentlist: ArrayList<Fragment>? = null

    override fun initData() {
        mewsFrammentlist = arrayListOf()
    }

    override fun initView() {
        super.initView()
        typelist.add("关注")
        typelist.add("最新")
        typelist.add("热榜")
        // MODE_FIXED spreads the three tabs across the TabLayout width instead of letting them
        // scroll.
        binding.newstypeTb.tabMode = TabLayout.MODE_FIXED
    }

    override fun OnfirstResume() {

        initvp()

        // With autoRefresh false the mediator does not rebuild tabs when the adapter changes, and
        // smoothScroll true animates the pager on tab clicks; each tab it creates shows the label
        // at the same index.
        TabLayoutMediator(binding.newstypeTb, binding.subnewVp, false, true) { tab, position ->
            val tabview =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.tab_view, null)
            tabview.findViewById<TextView>(R.id.content_tv).text = typelist[position]
            tab.customView = tabview//重写tab排列
        }.attach()

        // Index 0 gets the selected look (bold, sp_19) up front, because the listener below only
        // restyles tabs when the selection changes later.
        for ((i, value) in typelist.withIndex()) { //判断是否为第一个
            mewsFrammentlist?.add(SubscritNewsItemFragment.newInstance(i))
            if (i == 0) {
                binding.newstypeTb.addTab(
                    binding.newstypeTb.newTab().setCustomView(
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.tab_view, null).apply {
                                findViewById<TextView>(R.id.content_tv).apply {
                                    typeface = Typeface.DEFAULT_BOLD
                                    text = value
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        resources.getDimensionPixelSize(R.dimen.sp_19).toFloat()
                                    )
                                }

                            })
                )
            } else {
                binding.newstypeTb.addTab(
                    binding.newstypeTb.newTab().setCustomView(
                        LayoutInflater.from(requireContext())
                            .inflate(R.layout.tab_view, null).apply {
                                findViewById<TextView>(R.id.content_tv).apply {
                                    typeface = Typeface.DEFAULT
                                    text = value
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        resources.getDimensionPixelSize(R.dimen.sp_16).toFloat()
                                    )
                                }
                            }
                    )
                )
            }
        }

        binding.newstypeTb.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The cast requires the tab to have a custom view whose root is a ConstraintLayout, as
            // tab_view provides.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as ConstraintLayout).findViewById<TextView>(R.id.content_tv)
                    .apply {
                        typeface = Typeface.DEFAULT_BOLD
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelSize(R.dimen.sp_19).toFloat()
                        )
                    }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as ConstraintLayout).findViewById<TextView>(R.id.content_tv)
                    .apply {
                        typeface = Typeface.DEFAULT
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelSize(R.dimen.sp_16).toFloat()
                        )
                    }
            }

            // Reselecting keeps the current style, so nothing needs to change.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

    }

    override fun OnEveryResume() {
    }

    override fun initEvent() {
    }

    override fun initBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): FragmentSubcrinewsBinding {
        return FragmentSubcrinewsBinding.inflate(inflater)
    }

    override fun refreshData() {
    }

    fun initvp() {
        // If mewsFrammentlist is still null, the let is skipped and the pager gets a null adapter;
        // isUserInputEnabled lets the user swipe between pages.
        vpadapter = mewsFrammentlist?.let { SGNewsVPAdapter(requireActivity(), it) }
        binding.subnewVp.isUserInputEnabled = true
        binding.subnewVp.adapter = vpadapter
    }

    companion object {
        var listMedia: ArrayList<MediaData>? = null

        fun newInstance(): SubcriNewsFragment {
            return SubcriNewsFragment()
        }
    }
}
