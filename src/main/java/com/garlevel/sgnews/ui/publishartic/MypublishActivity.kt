/*
 * Shows the user's published items as two fragment pages in a pager linked to a tab strip.
 * initData builds the fragment list, and initView then builds styled tabs and attaches the pager,
 * so initData must run before initView. A selected tab shows bold color_003 text at sp_17, and an
 * unselected tab shows plain white text at sp_15. The tab listener swaps these two styles and
 * moves the pager to match.
 */
package com.garlevel.sgnews.ui.publishartic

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
import com.garlevel.sgnews.ui.home.fragment.BaoliaoFragment
import com.garlevel.sgnews.ui.home.fragment.TougaoFragment

class MypublishActivity : BaseUserVMActivity<PublisherViewModel,ActivityMypubliserBinding>() {
    /**
     * Assigned only in initVp, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vpadapter: SGNewsVPAdapter
    /**
     * Tab labels in page order. Index i must match page i of mewsFrammentlist, because the
     * mediator reads typelist[position] for each adapter position.
     */
    val typelist by lazy {
        arrayListOf<ActivType>(ActivType("报料", 0), ActivType("投稿", 1))
    }
    lateinit var mewsFrammentlist: ArrayList<Fragment>

    override fun initData() {
        super.initData()
        // A fresh list is created here, so a repeated initData call does not add duplicate pages.
        mewsFrammentlist= arrayListOf()
        mewsFrammentlist.add(BaoliaoFragment.newInstance("", "")) // 报料
        mewsFrammentlist.add(TougaoFragment.newInstance("", ""))   // 投稿
    }
    override fun initView() {
        super.initView()
        binding.include.titleTv.text="我的发布"
        binding.include.backIv.setOnClickListener {
            finish()
        }

        // initVp needs the tab strip and mewsFrammentlist, so it runs last.
        initTablayout()

        initVp()
    }
    fun initTablayout(){
        // Clearing first keeps a repeated call from adding duplicate tabs.
        binding.actTab.removeAllTabs() // 删除原有的
        binding.actTab.tabMode = TabLayout.MODE_FIXED
        typelist.forEachIndexed { idx, actType ->
            if(idx==0){
                binding.actTab.addTab(
                binding.actTab.newTab().setCustomView(
                    LayoutInflater.from(this@MypublishActivity)
                        .inflate(R.layout.act_tab, null).apply {
                            this.findViewById<TextView>(R.id.content_tv).let {
                                it.typeface=Typeface.DEFAULT_BOLD
                                it.text = actType.name
                                it.setTextColor(
                                   ContextCompat. getColor(this@MypublishActivity,R.color.color_003)
                                )
                                // The size is given in pixels because getDimensionPixelSize has
                                // already converted the sp dimension. Passing the SP unit here
                                // would scale the text twice.
                                it.setTextSize(TypedValue.COMPLEX_UNIT_PX,it.resources.getDimensionPixelSize(R.dimen.sp_17).toFloat())
                            }
                        }
                   )
                )

            }else{
                binding.actTab.addTab(
                    binding.actTab.newTab().setCustomView(
                        LayoutInflater.from(this@MypublishActivity)
                            .inflate(R.layout.act_tab, null).apply {
                                this.findViewById<TextView>(R.id.content_tv).let {
                                    it.typeface=Typeface.DEFAULT
                                    it.text = actType.name
                                    it.setTextColor(
                                        ContextCompat. getColor(this@MypublishActivity,R.color.white)
                                    )
                                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX,it.resources.getDimensionPixelSize(R.dimen.sp_15).toFloat())
                                }
                            }
                    )
                )

            }

        }
        binding.actTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.customView as ConstraintLayout).run {
                    val tv= findViewById<TextView>(R.id.content_tv)
                    tv.typeface=Typeface.DEFAULT_BOLD
                    tv.setTextColor(
                        ContextCompat. getColor(this@MypublishActivity,R.color.color_003)
                    )
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.resources.getDimensionPixelSize(R.dimen.sp_17).toFloat())
                }
               // The page changes without animation. tab!! cannot fail here, because a null tab
               // would already have failed the cast above.
               binding.newsVp.setCurrentItem(tab!!.position,false)

            }

            // Restores the plain style, mirroring the initial style of every tab except the first.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as ConstraintLayout).run {
                    val tv= findViewById<TextView>(R.id.content_tv)
                    tv.typeface=Typeface.DEFAULT
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.resources.getDimensionPixelSize(R.dimen.sp_15).toFloat())
                    tv.setTextColor(
                        ContextCompat. getColor(this@MypublishActivity,R.color.white)
                    )
                }

            }

            // Tapping the current tab again does nothing.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })
    }

//左右滑动
fun initVp() {
    vpadapter = SGNewsVPAdapter(this, mewsFrammentlist)
    binding.newsVp.adapter = SGNewsVPAdapter(this, mewsFrammentlist)

    // autoRefresh is false, so tabs are not rebuilt when adapter data changes. smoothScroll is
    // true. The lambda runs once per page and gives each tab a tab_view custom view.
    val mediator = TabLayoutMediator(binding.actTab, binding.newsVp, false, true) { tab, position ->
        val view = LayoutInflater.from(this).inflate(R.layout.tab_view, null)
        val tv:TextView = view.findViewById(R.id.content_tv)
        tv.text = typelist[position].name

        tab.customView=view
    }
    // attach requires the adapter set above, and it rebuilds the tabs from the adapter, so the
    // tabs added in initTablayout are replaced by those built in the lambda.
    mediator.attach()
}

    /**
     * Supplies the view binding that the base activity exposes as binding.
     */
    override fun inflateLayout(layoutInflater: LayoutInflater): ActivityMypubliserBinding {
         return ActivityMypubliserBinding.inflate(layoutInflater)
    }
}
