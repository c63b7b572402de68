/*
 * RecyclerView decoration that adds equal space above and below each item and paints a thin grey
 * divider under each visible child, inset from both sides. Offsets come from dimension resources
 * through the stored context during layout. onDraw then paints one rectangle per attached child
 * before the items themselves are drawn.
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

class RecycleItemDecorat constructor(context: Context) :RecyclerView.ItemDecoration(){
    var mcontext = context
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val left_right=mcontext.resources?.getDimensionPixelSize(R.dimen.dp_2) ?: return

        // Top and bottom each get the dp_2 size with no side insets, so two adjacent items end up
        // twice that amount apart.
        outRect.set(0,left_right,0,left_right)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount=parent.childCount
        for (i in 0 until childCount){
            val child=parent!!.getChildAt(i)
            val location=IntArray(2)
            child.getLocationOnScreen(location)
            val size=mcontext.resources?.getDimensionPixelSize(R.dimen.dp_0_5) ?: 0
            // The divider is inset by the dp_14 size on both sides. For example, a child spanning
            // 0 to 300 px with dp_14 at 28 px gets a line from 28 to 272.
            val left=child.left+(mcontext.resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0).toFloat()
            val right=child.right-(mcontext.resources?.getDimensionPixelSize(R.dimen.dp_14) ?: 0).toFloat()
            // The line starts at the child's bottom edge and is dp_0_5 tall, so it falls in the
            // space below the item rather than over it.
            val top=child.bottom.toFloat()
            val bottom=child.bottom+size.toFloat()

            val paint=Paint()
            paint.setStyle(Paint.Style.FILL_AND_STROKE)
            paint.setColor(Color.parseColor("#E5E5E5"))
            c?.drawRect(left,top,right,bottom,paint)

        }


    }

}
