/*
 * Extends BaseResponse with a nullable PaperPage list, a PaperBean and a share URL, all null until
 * assigned.
 */
package com.garlevel.sgnews.bean

import com.garlevel.sgnews.ui.home.bean.szb.PaperPage
import java.util.ArrayList

class PagerResponse : BaseResponse(){
    var pages: ArrayList<PaperPage>? = null
    var paper: PaperBean? = null
    var shareurl: String? = null
}
