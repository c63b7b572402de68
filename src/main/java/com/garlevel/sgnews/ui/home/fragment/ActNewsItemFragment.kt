/*
 * Shows one category page of activities in a vertical list. The category value comes from the
 * fragment arguments, and the list is requested once, on the first resume. The actlistData
 * observer copies each Success into actdataList, which is the same list object the adapter
 * displays, and then redraws. A tap either shows a toast for an activity that has not started yet,
 * or records the row as read and opens its detail screen.
 */
package com.garlevel.sgnews.ui.home.fragment

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.biz.oversea.baselib.toast.ToastUtils
import com.biz.oversea.netlib.util.Success
import com.biz.oversea.userlogic.BaseBindingVMFragment
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.Active
import com.garlevel.sgnews.databinding.FragmentRecycleBinding
import com.garlevel.sgnews.ui.home.ActDetailActivity
import com.garlevel.sgnews.ui.home.adapter.ActNewsAdapter
import com.garlevel.sgnews.ui.home.viewmodel.ActFragmentViewModle
import com.garlevel.sgnews.utils.MMKVUtils
import com.garlevel.sgnews.utils.PublicValue

class ActNewsItemFragment: BaseBindingVMFragment<ActFragmentViewModle,FragmentRecycleBinding>() {
    var newsadapter: ActNewsAdapter? = null
    /**
     * This instance is handed to ActNewsAdapter, so it must be changed in place rather than
     * reassigned for the adapter to see the rows.
     */
    var actdataList:ArrayList<Active> = ArrayList<Active>()
    /**
     * Stays 0 when the argument is missing; the first tab of ActFragment passes -1.
     */
    var actType=0


    companion object{
        /**
         * "name" is stored, but only "value" is read back in this class.
         */
        fun newInstance(  name: String,value:Int): ActNewsItemFragment {
            val args = Bundle()
            args.putString("name",name)
            args.putInt("value",value)
            val fragment = ActNewsItemFragment()
            fragment.arguments = args
            return fragment
        }


    }
    override fun initBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentRecycleBinding {
        return FragmentRecycleBinding.inflate(inflater)
    }

    override fun initData() {
        actType = arguments?.getInt("value")?:0


    }

    override fun OnfirstResume() {
        // The category is sent as text, so the first tab asks for "-1".
        viewModel.getActNewsList(actType.toString())
    }

    override fun OnEveryResume() {
    }

    override fun initView() {
        super.initView()

        val manager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,
            false)
        newsadapter = ActNewsAdapter(R.layout.recycle_act_smallimg_item,actdataList)

        binding.itemNewsRcy.layoutManager = manager
        binding.itemNewsRcy.adapter = newsadapter
        binding.itemNewsRcy.addItemDecoration(
            object : RecyclerView.ItemDecoration() {

                // Adds dp_2 above and below every row, so two adjacent rows are 2 × dp_2 apart.
                // Without a context, no offset is set.
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    context?.resources?.getDimensionPixelSize(R.dimen.dp_2)
                        ?.let { outRect.set(0, it, 0, it) }
                }

                /**
                 * 主要是在绘制前做些处理。
                 */
                override fun onDraw(
                    c: Canvas,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.onDraw(c, parent, state)
                    // Draws a divider under each visible child, inset by dp_14 on both sides and
                    // dp_0_5 tall. For example, if dp_14 is 42 px, a child spanning 0 to 1080 gets
                    // a line from x 42 to x 1038 along its bottom edge.
                    val lastLayout = parent.childCount - 1
                    if (lastLayout >= 0) {
                        for (i in 0..lastLayout) {
                            val childAt = parent.getChildAt(i)
                            val location = IntArray(2)
                            childAt.getLocationOnScreen(location)
                            // Despite its name, this value is the divider's thickness, added to
                            // bottom to give the rectangle's lower edge.
                            val left: Float = (context?.resources?.getDimensionPixelSize(
                                R.dimen.dp_0_5)?:0).toFloat()
                            val startX = (childAt.left+(context?.resources?.getDimensionPixelSize(
                                R.dimen.dp_14)?:0)).toFloat()
                            val stopX = (childAt.right-(context?.resources?.getDimensionPixelSize(
                                R.dimen.dp_14)?:0)).toFloat()
                            val bottom = childAt.bottom.toFloat()
                            val paint = Paint()
                            paint.style = Paint.Style.FILL_AND_STROKE
                            paint.color = Color.parseColor("#E5E5E5")
                            c.drawRect(startX, bottom, stopX, bottom + left, paint)
                        }
                    }
                }
            }
        )


        newsadapter?.setOnItemClickListener{adapter,view ,position->
            newsadapter?.data?.get(position)?.let {
            	// A row whose activeFlag contains "未开始" only shows a toast, and nothing is marked
            	// read.
            	if (it.activeFlag.contains("未开始")){
            	    ToastUtils.show("活动未开始")
            	}else{
                    // The id is stored before notifyItemChanged so the row is bound again after
                    // the read record exists.
                    MMKVUtils.setReadId(it.id.toString())
                    adapter.notifyItemChanged(position)
            	    // The detail image address is built as imgpath + IMG_SIZE_M + imgname.
            	    ActDetailActivity.actionStart(requireContext(),it.type.toString(),it.relationid.toString(),it.title,it.imgpath+PublicValue.IMG_SIZE_M+it.imgname)
            	}


            }



            }

    // Registered during initView with the fragment as the lifecycle owner.
    viewModel.actlistData.observe(this,{
        if(it is Success){
            // Each Success replaces the list, so a re-created view does not repeat rows.
            actdataList.clear()
            actdataList.addAll(it.value ?: emptyList())
            newsadapter?.notifyDataSetChanged()
        }

    })

    }

    override fun onPause() {
        super.onPause()
    }

    override fun initEvent() {
    }

    override fun refreshData() {

    }
}
