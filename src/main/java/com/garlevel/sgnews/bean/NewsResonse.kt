/*
 * Extends BaseResponse with seven nullable lists that stay null until assigned; six hold NewsPub
 * items, while newsarealist holds AreaSg.
 */
package com.garlevel.sgnews.bean

import java.util.ArrayList

class NewsResonse: BaseResponse() {
    var newslist: ArrayList<NewsPub>? = null
    var medianewslist:ArrayList<NewsPub>? = null
    var pushnewslist:ArrayList<NewsPub>? = null
    var newsarealist:ArrayList<AreaSg>? = null
    var commonendnewslist:ArrayList<NewsPub>? = null
    var commonendareanewslist:ArrayList<NewsPub>? = null
    var data:ArrayList<NewsPub>? = null
}
