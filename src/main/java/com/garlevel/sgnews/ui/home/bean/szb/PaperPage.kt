package com.garlevel.sgnews.ui.home.bean.szb

/**
 * One page of an e-paper issue (getPagesInfo.do pages[]): faceImg is the thumbnail URL, pageImg the
 * full page; articles carry their hot zones when getArticleFlag=true was asked.
 */
data class PaperPage(
    var id: String? = null,
    var pageNo: String? = null,
    var pageName: String? = null,
    var faceImg: String? = null,
    var pageImg: String? = null,
    var articles: ArrayList<PaperArticle>? = null
)

/**
 * An article on a page; coordinate is "x1,y1,x2,y2,..." in percent of the page (see ArticlesTools.getNums).
 */
data class PaperArticle(
    var id: String? = null,
    var title: String? = null,
    var coordinate: String? = null
)
