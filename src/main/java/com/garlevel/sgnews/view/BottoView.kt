/*
 * Bottom navigation bar with five tabs, indexed 0 to 4, inflated from a view binding when the view
 * is constructed. A tap or a setSelected call goes through setImg. setImg resets every icon and
 * label to the unselected look, highlights the chosen tab and reports that tab's view and index to
 * the registered BottomListener. The listener must be set with setLinstener before any tap or
 * selection call, because the lateinit field is read on each of those paths.
 */
package com.garlevel.sgnews.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.garlevel.sgnews.R
import com.garlevel.sgnews.databinding.BottomViewBinding
import com.garlevel.sgnews.view.viewinterface.BottomListener

class BottoView constructor(context: Context,attributes: AttributeSet?) : LinearLayout(context,attributes){
    val mcontext = context
    /**
     * Assigned in initview during construction, so every other member can rely on it.
     */
    lateinit var bindingview:BottomViewBinding
    lateinit var mbottomListener: BottomListener
    /**
     * Constructor for creating the view in code; it passes a null attribute set so XML and code
     * creation share the same init path.
     */
    constructor(context: Context) :this(context,null)

    init {
        // Runs for both constructors and builds the child layout before any caller can reach the
        // binding.
        initview()
    }
fun setLinstener(bottomListener: BottomListener){
    mbottomListener=bottomListener
}
    fun initview() {
        // Inflated without a parent and then added explicitly, so the layout params below set its
        // size: full width and the dp_107 height.
        bindingview = BottomViewBinding.inflate(LayoutInflater.from(mcontext))
        addView(bindingview.root, LayoutParams(LayoutParams.MATCH_PARENT,resources.getDimensionPixelSize(R.dimen.dp_107)))
        // Every tab handler uses the same index order as setSelected and setImg: 0 homeVideo, 1
        // homePager, 2 homeSg, 3 homeAct, 4 homeMine.
        bindingview.homeVideo.setOnClickListener {
            setImg(0)
            mbottomListener.groupListener(it,0)
        }
        bindingview.homePager.setOnClickListener {
            setImg(1)
            mbottomListener.groupListener(it,1)
        }
        bindingview.homeSg.setOnClickListener {
            setImg(2)
            mbottomListener.groupListener(it,2)
        }
        bindingview.homeAct.setOnClickListener {
            setImg(3)
            mbottomListener.groupListener(it,3)
        }
        bindingview.homeMine.setOnClickListener {
            setImg(4)
            mbottomListener.groupListener(it,4)
        }
    }

    /**
     * Selects a tab from code. For example, setSelected(2) highlights homeSg through setImg and
     * passes homeSg with 2 to the listener. Indices outside 0 to 4 clear every highlight and
     * notify no one.
     */
    fun setSelected(position:Int){
        setImg(position)
        //页面切换
        when(position){
            0->{
                mbottomListener.groupListener(bindingview.homeVideo,0)
            }
            1->{
                mbottomListener.groupListener(bindingview.homePager,1)
            }
            2->{
                mbottomListener.groupListener(bindingview.homeSg,2)
            }
            3->{
                mbottomListener.groupListener(bindingview.homeAct,3)
            }
            4->{
                mbottomListener.groupListener(bindingview.homeMine,4)
            }
        }
    }

    fun setImg(position:Int){
        // All five tabs are reset first so that only one highlight remains for a valid index. The
        // when block below only applies the selected look, so this order must be kept.
        bindingview.homeImg.setImageResource(R.drawable.home_video_unselected)
        bindingview.pagerImg.setImageResource(R.drawable.home_pager_unselect)
        bindingview.sgImg.setImageResource(R.drawable.home_sg_unselected)
        bindingview.actImg.setImageResource(R.drawable.home_act_unselect)
        bindingview.mineImg.setImageResource(R.drawable.home_mine)

        // Unselected labels use color_8e8e; only the chosen tab is switched to color_3b8f below.
        bindingview.homeTxt.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e))
        bindingview.pagerTxt.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e))
        bindingview.sgTxt.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e))
        bindingview.actTxt.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e))
        bindingview.mineTxt.setTextColor(ContextCompat.getColor(context, R.color.color_8e8e))
        // The chosen tab gets its selected drawable and a color_3b8f label, and the listener
        // receives that tab's view and index.
        when(position){
            0->{
                bindingview.homeImg.setImageResource(R.drawable.home_video_selected)
                bindingview.homeTxt.setTextColor(ContextCompat.getColor(context, R.color.color_3b8f))
                mbottomListener.groupListener(bindingview.homeVideo,0)
            }
            1->{
                bindingview.pagerImg.setImageResource(R.drawable.home_pager_select)
                bindingview.pagerTxt.setTextColor(ContextCompat.getColor(context, R.color.color_3b8f))
                mbottomListener.groupListener(bindingview.homePager,1)
            }
            2->{
                bindingview.sgImg.setImageResource(R.drawable.home_sg_selected)
                bindingview.sgTxt.setTextColor(ContextCompat.getColor(context, R.color.color_3b8f))
                mbottomListener.groupListener(bindingview.homeSg,2)
            }
            3->{
                bindingview.actImg.setImageResource(R.drawable.home_act_select)
                bindingview.actTxt.setTextColor(ContextCompat.getColor(context, R.color.color_3b8f))
                mbottomListener.groupListener(bindingview.homeAct,3)
            }
            4->{
                bindingview.mineImg.setImageResource(R.drawable.home_mine_select)
                bindingview.mineTxt.setTextColor(ContextCompat.getColor(context, R.color.color_3b8f))
                mbottomListener.groupListener(bindingview.homeMine,4)
            }
        }
    }
}
