/*
 * Loads newspaper pages and the list of available dates through GetNewsRepository, parsing the
 * returned JSON strings with Gson. It launches coroutines in viewModelScope and publishes results
 * with postValue. A ret of 1 counts as success. getPages stores shareurl before posting pages, so
 * a PageLiveData observer that reads shareurl sees the value from the same response.
 */
package com.garlevel.sgnews.ui.home.fragment.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.RetrofitFactory
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.NetResult
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.DateResonseBean
import com.garlevel.sgnews.bean.PagerResponse
import com.garlevel.sgnews.ui.home.bean.szb.PaperPage
import kotlinx.coroutines.launch

class PagerViewmodel :BaseViewModel() {
    val PageLiveData=MutableLiveData<NetResult<ArrayList<PaperPage>>>()
    val PageDateLiveData=MutableLiveData<NetResult<ArrayList<String>>>()
    /**
     * This receives the paper's publishDate, or null when the response has no paper.
     */
    val pageTimeLiveData=MutableLiveData<String>()
    /**
     * Holds the share link from the last successful getPages call, or an empty string when that
     * response had none.
     */
    var shareurl="";
    /**
     * Network and parse exceptions land in the catch and reach observers as Failure(e).
     */
    fun getPages(paperName:String,dateTime:String)=viewModelScope.launch {
        try {
            val map=HashMap<String,String>()
            map.put("pSName",paperName)
            map.put("getArticleFlag","true")
            map.put("date",dateTime)
            val result=GetNewsRepository.getPages(map)
            val responses=GsonUtils.fromJson(result,PagerResponse::class.java)
            // A null parse result also takes the else branch; its msg is then null.
            if(responses?.ret==1){
                shareurl=responses.shareurl?:""
                PageLiveData.postValue(  Success(responses.pages))
                pageTimeLiveData.postValue(responses.paper?.publishDate)
            }else{
                // Observers get a generic Failure (not toasted), and the server's msg goes to
                // handleError.
                PageLiveData.postValue(  Failure(Throwable("请求失败"), false))
                RetrofitFactory.handleError(Throwable(responses?.msg),true)
            }

        }catch (e:Exception){
            PageLiveData.postValue(  Failure(e))

        }
    }

    /**
     * The paper name is fixed. A ret other than 1 posts nothing, so PageDateLiveData observers see
     * no update; only exceptions reach handleError.
     */
    fun getPagerDate() = viewModelScope.launch {
        try {
            val params=HashMap<String,String>()
            params.put("pname","sgrb")
            val result=GetNewsRepository.getPagerDate(params)
            val responses=GsonUtils.fromJson(result,DateResonseBean::class.java)
            if(responses?.ret==1){
                PageDateLiveData.postValue(  Success(responses.date))
            }
        }catch (e:Exception){
            RetrofitFactory.handleError(e,true)
        }
    }


}
