/*
 * Shows a pull-to-refresh list of picture articles for the paper id passed in the fragment
 * arguments, and opens a tapped article in a detail activity. Every load goes through
 * LoadNewsAsyncTask. Its background step calls getNewsByPapaeridAndVername, which fills the shared
 * data list from a cached or freshly fetched JSON reply. Its post step then copies data into
 * pLists, the list the adapter renders, on the main thread. The first load starts in onCreateView,
 * and pull-to-refresh (through mHandler) and the load-more button each start a fresh task.
 */
package com.garlevel.sg_news.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.garlevel.news.fresh.RefreshableView;
import com.garlevel.news.fresh.RefreshableView.PullToRefreshListener;
import com.garlevel.sg_new.adapter.PicNewsListAdapter;
import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.activity.NewsPicNewsActivity;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.Article;
import com.garlevel.sg_news.systemData.SystemData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.afinal.simplecache.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PicNewsListFragment extends Fragment
{
	private View mView;
	private Context mContext;
	private List<Article> pLists;
	private PicNewsListAdapter picnewsListAdapter;
	private Button mLoadMoreBtn;
	private View loadMoreLayout;
    private int pageNum;
    private String papaerid;
    private String vername;
    /**
     * Replaced before every execute, because an AsyncTask instance can run only once and a second
     * execute throws.
     */
    private LoadNewsAsyncTask loadNewsAsyncTask = new LoadNewsAsyncTask();
    private RelativeLayout categorybar_layout;
    private ProgressBar mLoadnewsProgress;
	/**
	 * NEWSCOUNT is not read below; SUCCESS through LOADERROR are the status codes
	 * getNewsByPapaeridAndVername returns and onPostExecute switches on.
	 */
	private final int NEWSCOUNT = 10;
    private final int SUCCESS = 0;
    private final int NONEWS = 1;
    private final int NOMORENEWS = 2;
    private final int LOADERROR = 3;
    /**
     * Request code for the detail activity started from an item click.
     */
    private final int NEW_DETAIL = 1;
	private Dialog proDialog;
	 /**
	  * Filled on the background thread by getNewsByPapaeridAndVername and read only in
	  * onPostExecute, after doInBackground has returned.
	  */
	 private List<Article> data = null;   
	 /**
	  * Default server base, which initView replaces when a saved host is present.
	  */
	 private String address = SystemData.address;
	 private RefreshableView refreshableView; 
	 private ListView  upload_files;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
         mView = inflater.inflate(R.layout.picnewslist, container, false);
         // Footer inflated with no parent; the task's pre and post steps update its button text
         // and progress bar.
         loadMoreLayout = inflater.inflate(R.layout.loadmore, null);
         mLoadMoreBtn = (Button) loadMoreLayout.findViewById(R.id.loadmore_btn);
         // Looks the bar up in the host activity, so that activity's layout must contain
         // categorybar_layout or the next line throws.
         this.categorybar_layout = (RelativeLayout) this.getActivity().findViewById(R.id.categorybar_layout);
         categorybar_layout.setVisibility(View.GONE);
         mLoadnewsProgress = (ProgressBar) loadMoreLayout.findViewById(R.id.loadmore_progress);
         this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
         // Records "picnews" as the current fragment in the private "postion" preferences; commit
         // writes synchronously.
         SharedPreferences postion= this.getActivity().getSharedPreferences("postion", Context.MODE_PRIVATE); 
         Editor edit = postion.edit();//获取编辑器 
         edit.putString("fragment", "picnews"); 
         edit.commit();//提交修改  
         pageNum=1;
         // Both lists must exist before initValidata, which wraps pLists in the adapter and starts
         // the task that fills data.
         pLists = new ArrayList<Article>();
         data = new ArrayList<Article>(); 
         // initView must run first, since it assigns upload_files and the address that the load
         // uses.
         initView();
         initValidata();
 		 bindData();
 		 initListener();
		return mView;
	}

	private void initView()
	{		         
         String address_temp = this.getActivity().getSharedPreferences("data", Context.MODE_PRIVATE).getString("sys_ip_port", "");   
         if(!"".equals(address_temp)){
    		 address = "http://"+address_temp+"/sgapp";
    	 }
         refreshableView  = (RefreshableView) mView.findViewById(R.id.picrefreshable_view);
         upload_files = (ListView) mView.findViewById(R.id.piclistnews_Path);
	}

	private void initValidata()
	{
		mContext = mView.getContext();
	    // Requires fragment arguments; if no Bundle was set, getArguments returns null and this
	    // line throws.
	    papaerid = getArguments().getString("papaerid");
	    vername  = getArguments().getString("vername");
	    picnewsListAdapter = new PicNewsListAdapter(mContext, pLists);
	    upload_files.setAdapter(picnewsListAdapter);
	    loadNewsAsyncTask = new LoadNewsAsyncTask();
	    // Starts the first load; doInBackground ignores these three parameters.
	    loadNewsAsyncTask.execute("",pageNum,true);
	}

	private void bindData()
	{
		
	}
	
	private void initListener()
	{
		this.mLoadMoreBtn.setOnClickListener(loadMoreListener);
		 upload_files.setOnItemClickListener(new OnItemClickListener (){
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long id) { 
				Intent intent = new Intent(PicNewsListFragment.this.getActivity(),NewsPicNewsActivity.class);
                // The cast requires Article to be Serializable, and the position indexes pLists
                // directly because the list has no header views.
                intent.putExtra("data", (Serializable)pLists.get(position));
                PicNewsListFragment.this.startActivityForResult(intent, NEW_DETAIL);
                PicNewsListFragment.this.getActivity().overridePendingTransition(
                        R.anim.push_left_in, R.anim.push_right_out);
	         }}); 
		 
		 refreshableView.setOnRefreshListener(new PullToRefreshListener() {
			 @Override
			 public void onRefresh() {
			  // The refresh is posted as message 12, and finishRefreshing runs at once, so the
			  // pull indicator closes before the new data arrives.
			  Message message =  new Message();
			  message.what=12;
			  mHandler.sendMessage(message);
			  refreshableView.finishRefreshing();
			 }
			}, 0);		
		
	}
    /**
     * Bound to the looper of the thread that builds the fragment; only message 12 acts, and it
     * starts a fresh load of the same page.
     */
    private Handler mHandler  = new Handler() { 
        
    	@Override
    	public void handleMessage(Message msg) { 
    		super.handleMessage(msg); 
    		switch  (msg.what) { 
    		case 12 : 
    				 LoadNewsAsyncTask	loadNewsAsyncTask = new LoadNewsAsyncTask();
	   			    loadNewsAsyncTask.execute("",pageNum,true); 
    			break ; 
    		} 
    	} 
    	
    };
	
	
	 
    private OnClickListener loadMoreListener = new OnClickListener()
    {
        public void onClick(View v)
        {
        	 loadNewsAsyncTask = new LoadNewsAsyncTask();
             // doInBackground ignores its arguments, so both branches reload the same list and
             // differ only in the flag passed.
             if (pLists.size() > 0)
             {               
                     loadNewsAsyncTask.execute("", pageNum, false);
             }
             else
             {
                loadNewsAsyncTask.execute("", pageNum , true);
             }

        }
    };
    /**
     * Returns one of the status codes. data is cleared first, so a failed load leaves it empty and
     * onPostExecute then empties the visible list.
     */
    public int getNewsByPapaeridAndVername(String papaerid) {
    	data.clear();

    	String url = this.address+"/getPicList.jspx";
    	String params = "papaerid="+papaerid;
    	
    	// The full URL is the cache key; papaerid 7 gives address + "/getPicList.jspx?papaerid=7".
    	String url_true = url+"?"+params; 
    	// 3 is LOADERROR, returned unless a reply with ret equal to 1 is parsed.
    	int state = 3;
    	try {
 
    		ACache mCache = ACache.get(getActivity());
    		 String retStr = mCache.getAsString(url_true);  
    		 if (retStr == null) {
    			 SyncHttp syncHttp = new SyncHttp();
        		  retStr = syncHttp.httpGet(url, params);
        		JSONObject jsonObject = new JSONObject(retStr);
        		int retCode = jsonObject.getInt("ret");
        		 if (1 == retCode) {
        			 Article[] anns = getArticles(jsonObject);
                   
     				for (Article info : anns) {
     					data.add(info);
     				}
     				if (anns.length > 0) {
     					// Only non-empty replies are cached, for 600 seconds under ACache's
     					// saveTime; an empty reply is fetched again on every load.
     					mCache.put(url_true,retStr,600);
     					state = SUCCESS;
     				} else {
     					state = NONEWS;
     				}
       
        		}
     	
    		} else {
    			// A cache hit is parsed the same way but not stored again, so its expiry is not
    			// extended.
    			JSONObject jsonObject = new JSONObject(retStr);
        		int retCode = jsonObject.getInt("ret");
        		 if (1 == retCode) {
        			 Article[] anns = getArticles(jsonObject);
                   
     				for (Article info : anns) {
     					data.add(info);
     				}
     				if (anns.length > 0) {
     					state = SUCCESS;
     				} else {
     					state = NONEWS;
     				}
       
        		}
    		}
    		 

    	} catch (Exception e) {
    		// Any network, JSON or missing-field failure lands here with state still LOADERROR,
    		// because state is assigned only after parsing and caching succeed.
    		return state;
    	}

    	 
    	
    	return state;
    }
    /**
     * Maps each element of the "data" array to an Article; for example, three objects give an
     * Article[3] in array order.
     */
    private static Article[] getArticles(JSONObject jsonObject) throws JSONException {
        JSONArray recordList = jsonObject.getJSONArray("data");
        Article[] textInfos = new Article[recordList.length()];
        for (int i = 0; i < recordList.length(); i++) {
            JSONObject obj_list = (JSONObject) recordList.opt(i);
            
            Article textInfo = new Article();
            // author, id, images, perVerImgUrl, publishDate and title are required: a missing one
            // throws JSONException and fails the whole load.
            textInfo.setAuthor(obj_list.getString("author"));
            textInfo.setId(obj_list.getInt("id"));
            textInfo.setImages(obj_list.getString("images"));
            textInfo.setPerVerImgUrl(obj_list.getString("perVerImgUrl"));
            textInfo.setPublishDate(obj_list.getString("publishDate").toString());
            textInfo.setTitle(obj_list.getString("title"));
            try{
     		   // imagesinfo and digest are optional and default to an empty string when absent.
     		   textInfo.setImagesInfo(obj_list.getString("imagesinfo"));
     		}catch(Exception e){
     			textInfo.setImagesInfo("");
     		}
       	 try{
  		   textInfo.setDigest(obj_list.getString("digest"));
  		}catch(Exception e){
  			textInfo.setDigest("");
  		}
            textInfos[i] = textInfo;
        }
        return textInfos;
    }
    
    private class LoadNewsAsyncTask extends AsyncTask<Object, Integer, Integer>
    {
        @Override
        protected void onPreExecute()
        {
            // Shows the footer's progress bar and loading text until onPostExecute hides them.
            mLoadnewsProgress.setVisibility(View.VISIBLE);
            mLoadMoreBtn.setText(R.string.loadmore_txt);
        }

        @Override
        protected Integer doInBackground(Object... params)
        {

            int num = getNewsByPapaeridAndVername(papaerid);   
            return num;
        }

        @Override
        protected void onPostExecute(Integer result)
        {
            super.onPostExecute(result);
            // The adapter's list is replaced here, on the main thread, and the adapter told at once;
            // SUCCESS matches no case and shows no toast.
            pLists.clear();
            pLists.addAll(data);
            picnewsListAdapter.notifyDataSetChanged();
            switch (result)
            {
                case NONEWS:
                    Toast.makeText(mContext, R.string.no_news, Toast.LENGTH_LONG).show();
                    break;
                case NOMORENEWS:
                    Toast.makeText(mContext, R.string.no_more_news, Toast.LENGTH_LONG).show();
                    break;
                case LOADERROR:
                    Toast.makeText(mContext, R.string.load_news_failure, Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs for every result, including SUCCESS, so the footer always returns to idle.
            mLoadnewsProgress.setVisibility(View.GONE);
            mLoadMoreBtn.setText("");
        }
    }


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultIntent)
    {
		
        // Compares the result code, not the request code, with NEW_DETAIL, and its only case does
        // nothing.
        switch (resultCode)
        {
        case NEW_DETAIL:
            break;
        }
    }
	  private static long exitTime = System.currentTimeMillis() - 1500;

}
