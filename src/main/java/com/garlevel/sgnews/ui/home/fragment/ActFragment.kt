/*
 * Shows the activity categories as a row of tabs over a pager, with one ActNewsItemFragment page
 * per category. On each resume while no categories are loaded, it shows the loading view and asks
 * NewsViewModel for the category list. The actyCategoryData observer puts a "全部" entry with value
 * -1 first, then rebuilds the tabs and the pager. typelist and mewsFrammentlist are filled in the
 * same loop, so a tab position, a page position and a category index all point at the same entry.
 * initTablayout must run before initVp, because initVp hands the freshly built fragment list to
 * the adapter.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.ActivType
import com.garlevel.sgnews.databinding.FragmentActBinding
import com.garlevel.sgnews.ui.home.adapter.SGNewsVPAdapter
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.ui.search.SearchActivity

class ActFragment:BaseBindingVMFragment<NewsViewModel,FragmentActBinding>() {
    /**
     * Created in initData and refilled by initTablayout, so it must exist before the first
     * category result arrives.
     */
    lateinit var mewsFrammentlist:ArrayList<Fragment>
    /**
     * Empty until a Success arrives, and OnEveryResume uses that emptiness to decide whether to
     * fetch.
     */
    val typelist = ArrayList<ActivType>()
    lateinit var vpadapter:SGNewsVPAdapter

    companion object{

        fun newInstance() : ActFragment = ActFragment()
    }
    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentActBinding {
        return FragmentActBinding.inflate(inflater)
    }

    override fun initData() {
        mewsFrammentlist= ArrayList()
    }

    override fun initView() {
        super.initView()
        binding.sousuoCl.setOnClickListener {
            SearchActivity.startAction(requireContext())
        }
        // On a non-Success result, loading is dismissed and both lists stay as they were, so
        // typelist remains empty and the next resume fetches again. A null value still yields the
        // single "全部" tab.
        viewModel.actyCategoryData.observe(this,{
            dismissLoading()
            if(it is Success){
                // Clearing first means a repeated Success replaces the categories instead of
                // appending a second set.
                typelist.clear()
                typelist.add(ActivType("全部", -1))
                typelist.addAll(it.value?: ArrayList())
                initTablayout()
                initVp()
            }
        })

    }

    override fun OnfirstResume() {
    }

    override fun OnEveryResume() {
       // Once a Success has filled typelist, later resumes do not reload the categories.
       if(typelist.size==0){
           showLoading()
           viewModel.getActListCategory()
       }
    }

    fun initTablayout(){
        // Both lists are emptied together so a rebuild keeps them the same length and in the same
        // order.
        mewsFrammentlist.clear()
        binding.actTab.removeAllTabs()
        typelist.forEachIndexed { index, newsType ->
            mewsFrammentlist.add(ActNewsItemFragment.newInstance(newsType.name!!,newsType.value!!))
            // Index 0 gets the selected style (bold, color_003, sp_17) and the others the
            // unselected style (white, sp_15), matching what the listener below applies.
            if(index==0){
                binding.actTab.addTab(binding.actTab.newTab().setCustomView(LayoutInflater.from(requireContext()).inflate(R.layout.act_tab,null).apply {
                    findViewById<TextView>(R.id.content_tv).run {
                        typeface = Typeface.DEFAULT_BOLD
                        setTextColor(ContextCompat.getColor(requireContext(),R.color.color_003))
                        setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.sp_17).toFloat())
                        text = newsType.name
                    }
                }))
            }else{
                binding.actTab.addTab(binding.actTab.newTab().setCustomView(LayoutInflater.from(requireContext()).inflate(R.layout.act_tab,null).apply {
                    findViewById<TextView>(R.id.content_tv).run {
                        typeface = Typeface.DEFAULT
                        setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                        setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.sp_15).toFloat())
                        text = newsType.name
                    }
                }))

            }
        }
        // A new listener is added on each call, so every listener registered so far runs on a tab
        // change.
        binding.actTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The cast requires act_tab's root view to be a ConstraintLayout; a tab without a
                // custom view fails here.
                val layout = tab?.customView as ConstraintLayout
                layout.findViewById<TextView>(R.id.content_tv).run {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(ContextCompat.getColor(requireContext(),R.color.color_003))
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.sp_17).toFloat())
                }
                // Jumps straight to the page with no scroll animation, unless the pager is already on it.
                if (binding.newsVp.currentItem != tab!!.position) binding.newsVp.setCurrentItem(tab.position,false)

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Reverses the selected style: regular weight, sp_15, white.
                val layout = tab?.customView as ConstraintLayout
                layout.findViewById<TextView>(R.id.content_tv).run {
                    typeface = Typeface.DEFAULT
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.sp_15).toFloat())
                    setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })

    }

     /**
      * Must run after initTablayout, because the adapter and offscreenPageLimit both take the
      * fragment list built there.
      */
     fun initVp(){
         vpadapter = SGNewsVPAdapter(requireActivity(), mewsFrammentlist)
         binding.newsVp.adapter = vpadapter
         // All pages stay alive, as on the home pager: a page rebuilt by the adapter would keep a cleared ViewModel.
         binding.newsVp.offscreenPageLimit = mewsFrammentlist.size
         // Maps three fixed radio buttons to pages 0, 1 and 2 with no animation; any other checked
         // id leaves the pager where it is.
         binding.newstypeRg.setOnCheckedChangeListener { group, checkedId ->
             if (checkedId == R.id.sg_start_rb) binding.newsVp.setCurrentItem(0,false)
              if (checkedId == R.id.sub_invest_rb) binding.newsVp.setCurrentItem(1,false)
              if (checkedId == R.id.sub_linesign_rb) binding.newsVp.setCurrentItem(2,false)
         }
         // autoRefresh is false and smoothScroll is true; the mediator's listener runs before the
         // tab listener above, which then finds the pager on the page and leaves its scroll alone.
         // On attach the mediator clears the tabs
         // and makes one per adapter page using act_tab in the unselected style; selecting the
         // current tab then restyles it through the listener. position indexes typelist, which has
         // the same size as mewsFrammentlist.
         TabLayoutMediator(binding.actTab,binding.newsVp, false,true) { tab, position ->
             //通过自定义获取的tab
             val tabView =  LayoutInflater.from(requireContext()).inflate(R.layout.act_tab, null)
             // Only the text view is styled here; typeface is not set, so the selected-style
             // restyle comes from the listener.
             val tv = tabView.findViewById(R.id.content_tv) as TextView
             //设置文本
             tv.text = typelist[position].name
             // position is a pager page, so typelist[position] is valid only while both lists have
             // the same size.
             tv.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
             tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen.sp_15).toFloat())
             tab.customView = tabView
         }.attach()

     }


    override fun initEvent() {
    }

    override fun refreshData() {
    }

}
