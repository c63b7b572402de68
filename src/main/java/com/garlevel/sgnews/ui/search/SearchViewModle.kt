/*
 * Runs a paged news search in viewModelScope and publishes each outcome through newlistData as a
 * NetResult. The request goes to GetNewsRepository.searchNews, and the reply string is parsed by
 * Gson as NewsResonse. Its ret field then decides between Success, carrying newslist, and Failure,
 * carrying msg.
 */
package com.garlevel.sgnews.ui.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.biz.oversea.baselib.mvvm.BaseViewModel
import com.blankj.utilcode.util.GsonUtils
import com.biz.oversea.netlib.util.Failure
import com.biz.oversea.netlib.util.NetResult
import com.biz.oversea.netlib.util.Success
import com.garlevel.sgnews.api.GetNewsRepository
import com.garlevel.sgnews.bean.NewsPub
import com.garlevel.sgnews.bean.NewsResonse
import kotlinx.coroutines.launch

class SearchViewModle: BaseViewModel() {
    /**
     * Observers receive every search outcome here, and postValue lets the coroutine publish from
     * any thread.
     */
    val newlistData  = MutableLiveData<NetResult<ArrayList<NewsPub>>>()

    //新闻列表
     fun searchNews(cid:String,startid:Int,keyValue:String)= viewModelScope.launch{
         try {
             val param = HashMap<String, String>()
             param.put("cid", cid)
             param.put("count", "10")
             param.put("startid", startid.toString())
             param.put("key", keyValue)

             val mresponse = GetNewsRepository.searchNews(param)
             val mNewsResonse = GsonUtils.fromJson<NewsResonse>(mresponse, NewsResonse::class.java)
             // Only ret == 1 counts as success, so a null parse result also falls to Failure, with
             // a null message.
             if (mNewsResonse?.ret == 1) {
                 newlistData.postValue(Success(mNewsResonse?.newslist))
             } else {
                 newlistData.postValue(Failure(Throwable(mNewsResonse?.msg)))
             }
         }catch (e:Exception){
             // Network and parsing exceptions are posted as Failure too, so observers handle every
             // error the same way.
             newlistData.postValue(Failure(e))
         }
    }
}
