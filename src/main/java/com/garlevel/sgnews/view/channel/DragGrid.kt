package com.garlevel.sgnews.view.channel

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView

/**
 * The "my channels" grid of the channel editor: as tall as its rows (see OtherGridView), and its
 * items can be reordered by a long press and a drag. While dragging, each time the finger comes
 * over another item the adapter, which must implement [DragAdapter], is asked to move the dragged
 * item there.
 */
class DragGrid @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : OtherGridView(context, attrs, defStyle) {

    /** Implemented by the grid's adapter: move the item at [from] to [to] and refresh. */
    interface DragAdapter {
        fun exchange(from: Int, to: Int)
    }

    private var dragPosition = AdapterView.INVALID_POSITION

    init {
        setOnItemLongClickListener { _, view, position, _ ->
            startDrag(view, position)
            true
        }
    }

    private fun startDrag(view: View, position: Int) {
        if (adapter !is DragAdapter) return
        dragPosition = position
        view.alpha = 0.5f
        parent?.requestDisallowInterceptTouchEvent(true)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (dragPosition == AdapterView.INVALID_POSITION) {
            return super.onTouchEvent(ev)
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val over = pointToPosition(ev.x.toInt(), ev.y.toInt())
                if (over != AdapterView.INVALID_POSITION && over != dragPosition) {
                    (adapter as DragAdapter).exchange(dragPosition, over)
                    dragPosition = over
                    post { markDragged() }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> stopDrag()
        }
        return true
    }

    private fun markDragged() {
        for (i in 0 until childCount) {
            getChildAt(i).alpha = if (firstVisiblePosition + i == dragPosition) 0.5f else 1f
        }
    }

    private fun stopDrag() {
        dragPosition = AdapterView.INVALID_POSITION
        for (i in 0 until childCount) getChildAt(i).alpha = 1f
        parent?.requestDisallowInterceptTouchEvent(false)
    }
}
