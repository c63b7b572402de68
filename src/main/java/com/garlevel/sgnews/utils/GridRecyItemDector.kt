/*
 * RecyclerView decoration that reserves space around each item and paints a white strip along the
 * right edge of each visible child. getItemOffsets runs for every item during layout and reads
 * pixel sizes from dimension resources through the stored context. onDraw runs before the children
 * are drawn, so the strips sit beneath the item content.
 */
package com.garlevel.sgnews.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlevel.sgnews.R

class GridRecyItemDector constructor(context: Context) :RecyclerView.ItemDecoration(){
    var mcontext = context
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // If resources come back null, no offsets are set at all; a missing bottom size falls back
        // to 0 instead.
        val left_right=mcontext.resources?.getDimensionPixelSize(R.dimen.dp_6) ?: return
        val bottom=mcontext.resources?.getDimensionPixelSize(R.dimen.dp_126) ?: 0

        // Rect order is left, top, right, bottom: no left inset, the dp_6 size above and to the
        // right, and the dp_126 size below each item.
        outRect.set(0,left_right,left_right,bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount=parent.childCount
        for (i in 0 until childCount){
            val child=parent!!.getChildAt(i)
            val location=IntArray(2)
            child.getLocationOnScreen(location)
            val size=mcontext.resources?.getDimensionPixelSize(R.dimen.dp_0_5)
            val left=child.right.toFloat()
            // The strip starts at the child's right edge and extends by the dp_10 size, covering
            // the child's full height.
            val right=left+(mcontext.resources?.getDimensionPixelSize(R.dimen.dp_10) ?: 0)
            val top=child.top.toFloat()
            val bottom=child.bottom.toFloat()

            val paint=Paint()
            paint.setStyle(Paint.Style.FILL_AND_STROKE)
            paint.setColor(Color.parseColor("#ffffff"))
            c?.drawRect(left,top,right,bottom,paint)

        }


    }

}
