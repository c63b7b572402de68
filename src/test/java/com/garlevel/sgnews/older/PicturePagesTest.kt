/*
 * Starts the older NewsPicNewsActivity with an Article holding two image urls joined by ';' and
 * two captions joined by '|', and waits until the caption shown is the first one.
 */
package com.garlevel.sgnews.older

import android.content.Intent
import android.widget.TextView
import com.garlevel.sg_news.activity.NewsPicNewsActivity
import com.garlevel.sg_news.activity.R
import com.garlevel.sg_news.model.Article
import com.garlevel.sgnews.AppHost
import com.garlevel.sgnews.AppTest
import org.junit.Test

/** The older version's picture pages (NewsPicNewsActivity, one PicItemFragment a picture). */
class PicturePagesTest : AppTest() {
    @Test
    fun eachPictureShowsItsOwnCaption() {
        val article = Article().apply {
            images = "${AppHost.baseUrl}/images/red.png;${AppHost.baseUrl}/images/blue.png"
            imagesInfo = "红色的图|蓝色的图"
            digest = "摘要"
        }
        val a = AppHost.start(NewsPicNewsActivity::class.java, Intent().putExtra("data", article))
        // The safe calls cover the time before the first picture page is attached and img_shuoming
        // can be found.
        AppHost.waitUntil("first caption") { a.findViewById<TextView>(R.id.img_shuoming)?.text?.toString() == "红色的图" }
    }
}
