/*
 * Bottom-sheet picker showing AreaSg entries in a three-column grid, with single selection kept in
 * each entry's select flag. On open, the entry whose id matches the stored current code is marked.
 * A tap clears every flag and marks the tapped entry, and the confirm button hands the first
 * marked entry to the confirm listener or shows a toast when none is marked.
 */
package com.garlevel.sgnews.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.biz.oversea.baselib.basepage.BaseApplication
import com.biz.oversea.baselib.dialog.BaseDialog
import com.biz.oversea.baselib.dialog.BaseFragmentBindingDialog
import com.biz.oversea.baselib.toast.ToastUtils
import com.garlevel.sgnews.R
import com.garlevel.sgnews.bean.AreaSg
import com.garlevel.sgnews.databinding.DialogMorescscodeBinding
import com.garlevel.sgnews.ui.adapter.MoreScodeAdapter
import com.garlevel.sgnews.utils.MMKVUtils

class MoreScScodeDialog(arelist: ArrayList<AreaSg>) :
    BaseFragmentBindingDialog<DialogMorescscodeBinding, MoreScScodeDialog>(
        -1,
        BaseApplication.appContext.resources.getDimensionPixelSize(R.dimen.dp_595)
    ) {
    var curare: AreaSg? = null
    /**
     * Holds the caller's list itself, so select flags changed here stay on the caller's objects
     * after the dialog closes.
     */
    var marelist: ArrayList<AreaSg> = arelist

    override fun getViewBindind(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogMorescscodeBinding {
        return DialogMorescscodeBinding.inflate(inflater)
    }

    override fun initweight(view: View, savedInstanceState: Bundle?) {


        setGravity(Gravity.BOTTOM)
        setAnimStyle(BaseDialog.AnimStyle.BOTTOM)

        bindinglayout.confirmBtn.setOnClickListener {
            // Takes the first marked entry in list order; curare is not reset between clicks, so
            // it keeps its last value.
            for (are in marelist){
                if (are.select){
                    curare = are
                    break
                }
            }
            if (curare == null){
                ToastUtils.show("请选择首钢号")
                return@setOnClickListener
            }

            mconfirmlistener?.onconfirmClick(this@MoreScScodeDialog,curare)
        }

        for (tmpArea in marelist){
            // Only sets flags, never clears them, so entries the caller had already marked stay
            // marked.
            if (TextUtils.equals(tmpArea.id, MMKVUtils.getCurentSgCode().id)) tmpArea.select = true
        }

        val moreScodeAdapter = MoreScodeAdapter(R.layout.dialog_grid_scod_item, marelist,null)
        bindinglayout.sgRcy.adapter = moreScodeAdapter
        bindinglayout.sgRcy.layoutManager = GridLayoutManager(context,3)
        moreScodeAdapter.setOnItemClickListener { adapter, view, position ->
            for (are in marelist){
                are.select = false
            }
            marelist[position].select = true
            // A full refresh is used so that the previously marked cell is redrawn as unmarked as
            // well.
            moreScodeAdapter.notifyDataSetChanged()
        }

        bindinglayout.closeDialog.setOnClickListener { dismissAllowingStateLoss() }
    }
}
