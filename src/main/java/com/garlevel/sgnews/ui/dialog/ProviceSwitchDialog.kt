/*
 * Non-cancelable dialog that offers a channel switch on arriving in the province named by
 * mproName. It lists each stored AreaSg whose province text occurs inside that name, then the
 * current channel renamed for display. The row whose id matches the stored current code is
 * highlighted. Tapping any row, the appended current one included, passes that AreaSg to the
 * confirm listener without dismissing the dialog, and getTextString colours the header in three
 * ranges.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.biz.oversea.baselib.basepage.BaseApplication
import com.biz.oversea.baselib.dialog.BaseFragmentBindingDialog
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.AreaSg
import com.garlevel.sgnews.databinding.DialogProvcswitchBinding
import com.garlevel.sgnews.utils.MMKVUtils

class ProviceSwitchDialog(proName: String) :
    BaseFragmentBindingDialog<DialogProvcswitchBinding, ProviceSwitchDialog>(
        ScreenUtils.getAppScreenWidth() - BaseApplication.appContext.resources.getDimensionPixelSize(
            R.dimen.dp_40
        ), -2
    ) {
    var mproName = proName

    override fun getViewBindind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogProvcswitchBinding {
        return DialogProvcswitchBinding.inflate(inflater)
    }

    override fun initweight(view: View, savedInstanceState: Bundle?) {

        // Back presses and outside touches cannot close it, so it stays open until code dismisses
        // it.
        isCancelable = false

        bindinglayout.tipsTv.text = getTextString()

        var sgs = MMKVUtils.getSgList()
        var provceNeed: ArrayList<AreaSg> = ArrayList()

        for (tsg in sgs) {
            // This is a substring match: a province text found anywhere in the name matches, and
            // an empty province matches every name.
            if (mproName.contains(tsg.province)) {
                provceNeed.add(tsg)
            }
        }
        var curSg = MMKVUtils.getCurentSgCode()
        curSg.name = "保持当前频道"
        // Appended last so it is always the final row; if the current channel also matched above,
        // it is listed twice.
        provceNeed.add(curSg)

        val sgAdapter = object :
            BaseQuickAdapter<AreaSg, BaseViewHolder>(R.layout.dialog_sgcode_item, provceNeed) {
            override fun convert(holder: BaseViewHolder, item: AreaSg) {
                val itemTxv = holder.getView<TextView>(R.id.item_content_tv)
                itemTxv.text = item.name
                // Reads the stored code on every bind instead of caching it.
                if (TextUtils.equals(item.id, MMKVUtils.getCurentSgCode().id)) {
                    itemTxv.setTextColor(ContextCompat.getColor(context, R.color.white))
                    itemTxv.setBackgroundResource(R.drawable.shape_26_gradient)
                } else {
                    itemTxv.setTextColor(ContextCompat.getColor(context, R.color.color_333))
                    itemTxv.setBackgroundResource(R.drawable.shape_26_f9f9)
                }
            }

        }
        bindinglayout.sgcodeRcy.adapter = sgAdapter
        bindinglayout.sgcodeRcy.layoutManager = LinearLayoutManager(context)
        sgAdapter.setOnItemClickListener { adapter, view, position ->
            mconfirmlistener?.onconfirmClick(this@ProviceSwitchDialog, sgAdapter.data[position])
        }
    }

    /**
     * The offsets assume the fixed text: four leading characters, a space at index 4, the name
     * from index 5, another space, then the rest. For a two-character name the yellow span covers
     * 5 to 7 and the tail span covers 8 to 11, with ends exclusive.
     */
    fun getTextString(): SpannableStringBuilder {
        val builder = SpannableStringBuilder("您已到达 $mproName 是否切换以下频道")

        val blackSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_333))
        val yellowSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_092))
        // a span object can only cover one range, so the tail needs its own
        val tailBlackSpan = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_333))

        // Covers indices 0 to 3, which are the four leading characters.
        builder.setSpan(blackSpan, 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.setSpan(yellowSpan, 5, 5 + mproName.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.setSpan(tailBlackSpan, 5 + mproName.length + 1, 5 + mproName.length + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return builder
    }
}
