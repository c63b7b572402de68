/*
 * Glide target that puts any loaded drawable into the ImageView and keeps a reference when it is a
 * GifDrawable. Callers can later start or stop playback through resumePlaying and pausePlaying,
 * and both do nothing until a GIF has arrived.
 */
package com.garlevel.sgnews.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition

class GifTarget constructor(iv: ImageView) : ImageViewTarget<Drawable>(iv) {
    private var gifDrawable: GifDrawable? = null

    /**
     * Left empty so the base class sets nothing; onResourceReady places the drawable itself.
     */
    override fun setResource(resource: Drawable?) {
        //ignore
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        super.onResourceReady(resource, transition)
        setDrawable(resource)
        // Non-GIF drawables are still shown but leave the stored reference unchanged.
        if (resource is GifDrawable) {
            gifDrawable = resource
        }
    }

    /**
     * 开始播放gif图
     */
    fun resumePlaying() {
        gifDrawable?.start()
    }

    /**
     * 停止播放gif图
     */
    fun pausePlaying() {
        gifDrawable?.stop()
    }
}
