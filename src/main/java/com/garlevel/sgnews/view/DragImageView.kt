package com.garlevel.sgnews.view

import android.content.Context
import android.util.AttributeSet

/**
 * The full-screen picture of ShowImageActivity: pinch to zoom, drag to move, double tap to fit
 * (the work is ZoomImageView's).
 */
class DragImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ZoomImageView(context, attrs, defStyle)
