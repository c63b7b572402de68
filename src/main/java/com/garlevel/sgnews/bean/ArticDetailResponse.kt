/*
 * Article detail reply: inherits ret and msg, and adds the article and a recommendation list.
 */
package com.garlevel.sgnews.bean

class ArticDetailResponse: BaseResponse(){
    var data: ArticBean? = null
    var recommend: ArrayList<NewsPub>? = null
}
