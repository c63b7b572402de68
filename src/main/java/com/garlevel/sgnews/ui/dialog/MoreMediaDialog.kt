/*
 * Shows a bottom-sheet grid of media sources, three per row, each with a round thumbnail and a
 * follow label styled by the item's subType. Tapping an item shows the host activity's loading
 * indicator and asks NewsViewModel to modify that subscription. The result comes back through
 * subMediaStrLivedata, which hides the indicator and, on Success only, passes "ok" to the confirm
 * listener. The grid is not refreshed here, so any change to it is left to that listener.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.oversea.baselib.basepage.BaseActivity
import com.biz.oversea.baselib.basepage.BaseApplication
import com.biz.oversea.baselib.dialog.BaseDialog
import com.biz.oversea.baselib.dialog.BaseFragmentMvvmDialog
import com.biz.oversea.baselib.image.ImageLoaderUtil
import com.biz.oversea.netlib.util.Success
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.MediaData
import com.garlevel.sgnews.databinding.DialogMoremdediaBinding
import com.garlevel.sgnews.ui.home.fragment.SubcriNewsFragment
import com.garlevel.sgnews.ui.home.viewmodel.NewsViewModel
import com.garlevel.sgnews.utils.PublicValue

class MoreMediaDialog :
    BaseFragmentMvvmDialog<DialogMoremdediaBinding, NewsViewModel, MoreMediaDialog>(
        -1,
        BaseApplication.appContext.resources.getDimensionPixelSize(R.dimen.dp_595)
    ) {

    /**
     * Nullable so the item-click lambda can read the tapped item back through it; it is assigned
     * in initweight before the click listener is attached.
     */
    var mediaAdapter: BaseQuickAdapter<MediaData, BaseViewHolder>? = null

    override fun getViewBindind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogMoremdediaBinding {
        return DialogMoremdediaBinding.inflate(inflater, container, false)
    }

    override fun initweight(view: View, savedInstanceState: Bundle?) {
        setGravity(Gravity.BOTTOM)
        setAnimStyle(BaseDialog.AnimStyle.BOTTOM)

        bindinglayout.closeDialog.setOnClickListener { dismissAllowingStateLoss() }

        // The adapter is built over the list held on SubcriNewsFragment, so the grid shows
        // whatever that list contains when the dialog opens.
        val curMediaList = SubcriNewsFragment.listMedia
        mediaAdapter =
            object :
                BaseQuickAdapter<MediaData, BaseViewHolder>(R.layout.recycle_media_item, curMediaList) {
                override fun convert(holder: BaseViewHolder, item: MediaData) {
                    holder.setText(R.id.media_name, item.name)
                    // The URL is the server path, imgPath, a slash, then "M_" before imgName; for
                    // example imgPath "img/a" and imgName "p.jpg" give IMAGE_SERVER_PATH +
                    // "img/a/M_p.jpg".
                    ImageLoaderUtil.loadRoundImage(
                        PublicValue.IMAGE_SERVER_PATH + item.imgPath + "/" + "M_" + item.imgName,
                        holder.getView(R.id.me_img),
                        context.resources.getDimensionPixelSize(R.dimen.dp_8),
                        false
                    )

                    // A subType of "-1" gets the grey text and background, and any other value
                    // gets white text on the gradient; both branches set all three properties, so
                    // a recycled holder never keeps the previous item's style.
                    if (TextUtils.equals("-1", item.subType)){
                        holder.setText(R.id.fans_tv,"已关注")
                        holder.getView<TextView>(R.id.fans_tv).setTextColor(ContextCompat.getColor(requireContext(),R.color.color_EEE))
                        holder.getView<TextView>(R.id.fans_tv).setBackgroundResource(R.drawable.shape_29_gray_qian)
                    }else{
                        holder.setText(R.id.fans_tv,"关注")
                        holder.getView<TextView>(R.id.fans_tv).setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                        holder.getView<TextView>(R.id.fans_tv).setBackgroundResource(R.drawable.shape_gradient_29_32_097)
                    }
                }
            }
        bindinglayout.run {
            mediaRcy.adapter = mediaAdapter
            mediaRcy.layoutManager = GridLayoutManager(context, 3)
        }
        mediaAdapter?.setOnItemClickListener { adapter, view, position ->
            (requireActivity() as BaseActivity).showLoading()
            // A missing subType or id becomes an empty string and the call is still made.
            viewModel.modifySubscriptions(mediaAdapter?.data?.get(position)?.subType?:"",mediaAdapter?.data?.get(position)?.id?:"")
        }

        // Observed with the dialog as lifecycle owner, so updates stop once it is destroyed; the
        // loading indicator is hidden for every result, failures included.
        viewModel.subMediaStrLivedata.observe(this) { result ->
            (requireActivity() as BaseActivity).dismissLoading()
            if (result is Success) {
                mconfirmlistener?.onconfirmClick(this@MoreMediaDialog,"ok")
            }
        }
    }
}
