/*
 * Shows the user's own comments as two pages, news comments and newspaper comments, in a ViewPager
 * driven by a TabLayout. initData builds one MyIssueFragment per type, passing the type id as a
 * string. initView then sets up the title bar, styles the tabs and attaches the pager, in that
 * order. typelist indexes line up with fragment positions, so both lists must keep the same order
 * and length.
 */
package com.garlevel.sgnews.ui.mine.activity

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.ActivType
import com.garlevel.sgnews.databinding.ActivityMypubliserBinding
import com.garlevel.sgnews.ui.base.BaseUserVMActivity
import com.garlevel.sgnews.ui.home.adapter.SGNewsVPAdapter
import com.garlevel.sgnews.ui.home.fragment.MyIssueFragment
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel

class MyIssueActivity : BaseUserVMActivity<NewsViewModel, ActivityMypubliserBinding>() {

    /**
     * Tab order is fixed here: index 0 is news comments and index 1 is newspaper comments, and
     * each entry's number matches the type string given to the fragment at the same position.
     */
    val typelist: ArrayList<ActivType> by lazy {
        ArrayList<ActivType>().apply {
            add(ActivType("新闻评论", 0))
            add(ActivType("报纸评论", 1))
        }
    }

    /**
     * Filled in initData and read by initVp, so initData must run first or the lateinit access
     * throws.
     */
    lateinit var mewsFrammentlist: ArrayList<Fragment>
    lateinit var vpadapter: SGNewsVPAdapter

    override fun initData() {
        super.initData()
        mewsFrammentlist = ArrayList()
        // The type string here must match typelist at the same index, since the mediator labels
        // tab N from typelist[N].
        mewsFrammentlist.add(MyIssueFragment.newInstance("0", ""))
        mewsFrammentlist.add(MyIssueFragment.newInstance("1", ""))
    }

    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMypubliserBinding {
        return ActivityMypubliserBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        binding.include.run {
            titleTv.text = "我的评论"
            backIv.setOnClickListener {
                finish()
            }
        }
        initTablayout()
        initVp()
    }

    /**
     * Builds the first tab views and registers a listener that switches each tab between the
     * selected look (bold, color_003, sp_17) and the unselected look (regular, white, sp_15).
     */
    fun initTablayout() {
        binding.actTab.removeAllTabs()
        binding.actTab.tabMode = TabLayout.MODE_FIXED
        typelist.forEachIndexed { index, activType ->
            if (index == 0) {
                binding.actTab.addTab(
                    binding.actTab.newTab().setCustomView(
                        LayoutInflater.from(this).inflate(R.layout.act_tab, null).run {
                            this.findViewById<TextView>(R.id.content_tv).apply {
                                typeface = Typeface.DEFAULT_BOLD
                                text = typelist[index].name
                                setTextColor(ContextCompat.getColor(this@MyIssueActivity, R.color.color_003))
                                // The dimension is read in pixels and set with COMPLEX_UNIT_PX, so
                                // it is not scaled a second time.
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimensionPixelSize(R.dimen.sp_17).toFloat()
                                )
                            }
                            this
                        }
                    )
                )
            } else {
                binding.actTab.addTab(
                    binding.actTab.newTab().setCustomView(
                        LayoutInflater.from(this).inflate(R.layout.act_tab, null).run {
                            this.findViewById<TextView>(R.id.content_tv).apply {
                                typeface = Typeface.DEFAULT
                                text = typelist[index].name
                                setTextColor(ContextCompat.getColor(this@MyIssueActivity, R.color.white))
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    resources.getDimensionPixelSize(R.dimen.sp_15).toFloat()
                                )
                            }
                            this
                        }
                    )
                )
            }
        }
        // Registered before initVp attaches the mediator, so it also restyles the tabs the
        // mediator creates.
        binding.actTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as ConstraintLayout).run {
                    val view = this.findViewById<TextView>(R.id.content_tv)
                    view.apply {
                        typeface = Typeface.DEFAULT_BOLD
                        setTextColor(ContextCompat.getColor(this@MyIssueActivity, R.color.color_003))
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelSize(R.dimen.sp_17).toFloat()
                        )
                    }
                }
                // Moves the pager without animation to the tapped tab; pager index equals tab
                // index because both lists share one order.
                binding.newsVp.setCurrentItem(tab!!.position, false)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as ConstraintLayout).run {
                    val view = this.findViewById<TextView>(R.id.content_tv)
                    view.apply {
                        typeface = Typeface.DEFAULT
                        setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimensionPixelSize(R.dimen.sp_15).toFloat()
                        )
                        setTextColor(ContextCompat.getColor(this@MyIssueActivity, R.color.white))
                    }
                }
            }

            // Tapping the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    fun initVp() {
        vpadapter = SGNewsVPAdapter(this, mewsFrammentlist)
        binding.newsVp.adapter = SGNewsVPAdapter(this, mewsFrammentlist)
        // Attach clears the tabs added by initTablayout and creates one per page, labelled from
        // typelist[position]. With autoRefresh false, the tabs are built only at attach and are
        // not rebuilt when the adapter changes.
        TabLayoutMediator(binding.actTab,binding.newsVp, false, true) { tab, position ->
            val view = LayoutInflater.from(this).inflate(R.layout.tab_view, null)
            view.findViewById<TextView>(R.id.content_tv).text =
                typelist[position].name
            tab.customView = view
        }.attach()
    }



}
