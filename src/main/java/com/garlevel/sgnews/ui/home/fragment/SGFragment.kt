/*
 * Hosts two news pages in a ViewPager2 that the user switches only through a radio group, plus a
 * search entry that opens SearchActivity. It subscribes to EventBus from initView to onDestroyView
 * so that a VGState event can show or hide the radio group while the view exists.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.VGState
import com.garlevel.sgnews.databinding.FragmentSgBinding
import com.garlevel.sgnews.ui.home.adapter.SGNewsVPAdapter
import com.garlevel.sgnews.ui.search.SearchActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SGFragment : BaseBindingVMFragment<HomeFragmentViewModel, FragmentSgBinding>() {

    companion object {
        fun newInstance(): SGFragment {
            return SGFragment()
        }
    }
    override fun initBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) = FragmentSgBinding.inflate(inflater)

    override fun initData() {
    }

    override fun initEvent() {
    }

    override fun refreshData() {
    }

    override fun OnEveryResume() {
    }

    override fun OnfirstResume() {
    }

    override fun initView() {
        super.initView()
        // EventBus rejects registering the same subscriber twice, and initView can run again when
        // the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.sousuoCl.setOnClickListener {
            SearchActivity.startAction(requireContext())
        }
        val catagorys = arrayListOf<Fragment>()
        catagorys.add(SGNewsFragment.newInstance())
        catagorys.add(SubcriNewsFragment.newInstance())
        // Swiping is disabled so the page can only change through the radio group and stays in
        // step with the checked button.
        binding.newsVp.setUserInputEnabled(false)
        binding.newsVp.adapter = SGNewsVPAdapter(requireActivity(), catagorys)
        // A limit equal to the page count keeps both news fragments alive instead of recreating
        // them on each switch.
        binding.newsVp.setOffscreenPageLimit(catagorys.size)
        binding.newstypeRg.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.sg_news_rb) {
                // Index 0 and 1 follow the order the fragments were added to catagorys.
                binding.newsVp.setCurrentItem(0, false)
            }
            if (checkedId == R.id.sub_news_rb) {
                binding.newsVp.setCurrentItem(1, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the handler can change view visibility directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setNewsVPVisoble(visible: VGState) {
        binding.newstypeRg.setVisibility(if (visible.visible) View.VISIBLE else View.GONE)
    }
}
