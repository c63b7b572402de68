/*
 * Shows one image of an Article with its caption, picking the image by the "position" argument as
 * an index into the semicolon-separated image list. onCreateView chooses the caption, derives a
 * cache file name from the last two path segments of the image URL, encodes the URL and starts
 * LoadNewsAsyncTask. That task shows a loading dialog only when no cached file exists, then calls
 * initValidata, which uses the cached bitmap or downloads and caches a new one. isExis and url,
 * set in onCreateView, are read later by the task.
 */
package com.garlevel.sg_news.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.imageloader.tools.FileUtils;
import com.garlevel.news.picshow.utils.BitmapUtil;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.model.Article;
import com.garlevel.sg_news.tools.DialogForPro;

import java.io.IOException;

import org.apache.commons.httpclient.URI;
import org.apache.commons.httpclient.URIException;

public class PicItemFragment extends Fragment{
	private Article data;
	private int num;
	private ImageView img;
	private TextView img_shuoming;
	private FileUtils utils;
	private boolean isExis;
	private String url;
	private LoadNewsAsyncTask task;
	/** 加载进度条 */
	private Dialog proDialog;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View contextView = inflater.inflate(R.layout.fragment_item_pic,
				container, false);
		img=(ImageView)contextView.findViewById(R.id.img);
		img_shuoming=(TextView)contextView.findViewById(R.id.img_shuoming);
		img_shuoming.setMovementMethod(ScrollingMovementMethod.getInstance());
		utils=new FileUtils(getActivity());
		final Bundle mBundle = getArguments();
		data = (Article) mBundle.getSerializable("obj");
		num=mBundle.getInt("position"); 
		String url_temp=data.getImages().split(";")[num];
		String shuoming=data.getImagesInfo();
		String shuoming1= data.getDigest();
		// Falls back to the digest when the captions are empty or consist only of "|" characters,
		// since split drops trailing empty strings and "||" yields length 0.
		if("".equals(shuoming)||shuoming.split("\\|").length==0)
		{
			img_shuoming.setText(shuoming1);
		}
		else
		{
			try {
				img_shuoming.setText(shuoming.split("\\|")[num]);
			} catch (Exception e) {
				img_shuoming.setText("");
			}
		}
		
		// The cache name joins the last two URL segments, so ".../d1/p.jpg" becomes "d1p.jpg"; the
		// URL needs at least two "/" separated parts.
		String[] time = url_temp.split("/");
		String date = time[time.length - 2];
		String newName = date + time[time.length - 1];
		isExis=utils.isFileExists(newName);
		URI uri=null;
		try {
			// Passing escaped=false makes the URI encode the raw string as UTF-8, escaping
			// characters such as spaces; if that fails, the raw string is used below.
			uri=new URI(url_temp,false,"UTF-8");
		} catch (URIException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		if(uri!=null)
		{
			url = uri.toString();
		}
		else
		{
			url=data.getImages().split(";")[num];
		}
		task=new LoadNewsAsyncTask();
		task.execute();
		return contextView;
	}
	private void initValidata()
	{
		// Recomputes the same name as onCreateView, so isExis and the lookup here refer to the
		// same cache file.
		String[] time = data.getImages().split(";")[num].split("/");
		//获取id号
		String date = time[time.length - 2];
		String newName = date + time[time.length - 1];
		Bitmap bitmap = utils.getBitmap(newName);
		if(bitmap==null)
		{
			try {
				// If the download throws IOException, nothing is saved and the image stays empty,
				// while onPostExecute still closes the dialog.
				bitmap = BitmapUtil.returnBitMap(url);
				utils.savaBitmap(newName, bitmap);
				img.setImageBitmap(bitmap);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		else
		{
			img.setImageBitmap(bitmap);
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	/** 加载报纸新闻的异步任务类 */
	private class LoadNewsAsyncTask extends AsyncTask<Object, Integer, Integer> {
		@Override
		protected void onPreExecute() {
			// The dialog exists only when the file was not cached, so the dismiss in onPostExecute
			// is guarded by the same flag.
			if(!isExis)
			{
				proDialog = DialogForPro.createLoadingDialog(getActivity(),
						"数据加载中。。。");
				proDialog.show();
			}
		}

		@Override
		protected Integer doInBackground(Object... params) {
			// doInBackground does no work, so the cache read and any download in initValidata run
			// on the UI thread inside onPostExecute.
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			initValidata();
			if(!isExis)
			{
			proDialog.dismiss();
			}
		}
	}
}
