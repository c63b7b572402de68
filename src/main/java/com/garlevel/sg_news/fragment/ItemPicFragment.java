/*
 * Shows one picture page whose regions link to articles. onCreateView reads the PicArticles from
 * the "obj" argument and starts LoadNewsAsyncTask, which fetches the large picture from the local
 * cache or the network in the background, then on the UI thread scales it into the ImageMap, adds
 * one polygon per article and attaches the touch listener. Touches highlight the polygon under the
 * finger, a tap opens SGNewsDetailsActivity with the polygon's tag as newsid, and the handler
 * clears each highlight after a delay. The scale in min and the shapes in shapesCache are shared
 * by drawing, touch handling and the handler.
 */
package com.garlevel.sg_news.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.garlevel.imageloader.tools.FileUtils;
import com.garlevel.imageloader.tools.ImageDownLoader;
import com.garlevel.news.picshow.utils.BitmapUtil;
import com.garlevel.sg_news.activity.R;
import com.garlevel.sg_news.activity.SGNewsDetailsActivity;
import com.garlevel.sg_news.model.PicArticle;
import com.garlevel.sg_news.model.PicArticles;
import com.garlevel.sg_news.tools.ArticlesTools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.yoojia.imagemap.ImageMap;
import net.yoojia.imagemap.core.PolyShape;
import net.yoojia.imagemap.core.Shape;

@SuppressLint("NewApi")
public class ItemPicFragment extends Fragment {

	private ImageMap map;

	private Dialog proDialog;

	private PicArticles picArt;

	/**
	 * Maps each shape's tag to its shape; articles sharing a tag keep only the last shape here,
	 * though every shape is still added to the map.
	 */
	private Map<Object, Shape> shapesCache;

	private Bitmap bitmap;

	private FileUtils utils;

	private ImageDownLoader mImageDownLoader;

	private boolean isExis; // 判断文件是否存在

	private LoadNewsAsyncTask task;

	private RelativeLayout categorybar_layout;

	/**
	 * with_b and hight_b hold the loaded bitmap's width and height in pixels; they are passed to
	 * ArticlesTools.getNums with each article's coordinates.
	 */
	private int with_b;

	private int hight_b;

	/**
	 * x1 and y1 hold the press position; x2 and y2 hold the release position, compared with it to
	 * tell a tap from a drag.
	 */
	float x1 = 0;

	float x2 = 0;

	float y1 = 0;

	float y2 = 0;

	/**
	 * Display scale of the bitmap, set in initImagView; the shapes are given its reciprocal
	 * through onScale.
	 */
	private float min;

	int screenWidth;

	int screenHeight;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View contextView = inflater.inflate(R.layout.fragment_pic, container, false);

		String sdk = Build.VERSION.SDK;
		if (Integer.parseInt(sdk) >= 14) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		shapesCache = new HashMap<Object, Shape>();

		map = (ImageMap) contextView.findViewById(R.id.imagemap); // 创建controller
		utils = new FileUtils(getActivity());
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		picArt = (PicArticles) getArguments().getSerializable("obj");

		// The cache file name joins the last two path segments of the large picture URL, so
		// ".../abc/pic.jpg" becomes "abcpic.jpg"; initValidata uses the same rule.
		String[] time = picArt.getPicurl_big().split("/");
		String date = time[time.length - 2];
		String newName = date + time[time.length - 1];
		isExis = utils.isFileExists(newName);
		task = new LoadNewsAsyncTask();
		task.execute();

		return contextView;
	}

	/**
	 * Runs on the background thread. Any exception, including a failed download or a failed save,
	 * replaces the bitmap with the loading drawable.
	 */
	private void initValidata() {
		try {
			String[] time = picArt.getPicurl_big().split("/");
			String date = time[time.length - 2];
			String newName = date + time[time.length - 1];
			bitmap = utils.getBitmap(newName); // 先判断本地是否有文件
			if (bitmap == null) {
				bitmap = BitmapUtil.returnBitMap(picArt.getPicurl_big());
				utils.savaBitmap(newName, bitmap); // 然后下载到本地
			}
		} catch (Exception e) {
			bitmap = BitmapUtil.ReadBitmapById(getActivity(), R.drawable.loading);
		}

	}

	/**
	 * Must run after initValidata has set bitmap. The scale is the smaller of the fits to the
	 * screen width less 40 and the height less 100, times 0.97: for a 1080x1920 screen and a
	 * 1000x2000 bitmap, num_1 is 1.04 and num_2 is 0.91, so min is about 0.883.
	 */
	private void initImagView() {

		with_b = bitmap.getWidth();
		hight_b = bitmap.getHeight();
		float num_1 = ((float) (screenWidth - 40) / with_b);
		float num_2 = ((float) (screenHeight - 100) / hight_b);
		if (num_1 > num_2) {
			this.min = num_2;
		} else {
			this.min = num_1;
		}

		this.min = this.min * (float) 0.97; // 为了界面好看点
		map.setMapBitmap(bitmap, min);

		for (int i = 0; i < picArt.getPicArticles().length; i++) { // 在指定范围内动态画块
			PicArticle p = picArt.getPicArticles()[i];
			// 利用PolyShape实现多边形
			Shape shape = new PolyShape(p.getId(), R.color.white_null);
			String num = ArticlesTools.getNums(picArt.getPicArticles()[i].getCoordinate(), with_b, hight_b);

			shape.setValues(num); // 设置顶点坐标
			shape.setAlaph(0); // 设置填充透明度
			map.addShape(shape); // 添加shape
			shapesCache.put(shape.tag, shape);

		}
	}

	private void initListener() {

		// Returning true consumes every event, so this view receives the whole gesture. Each
		// branch acts only on the first cached shape containing the point and queues a message
		// that resets it.
		map.getHighlightImageView().setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					x1 = event.getX();

					y1 = event.getY();

					Iterator<Shape> itor = shapesCache.values().iterator();
					while (itor.hasNext()) {
						Shape shape = itor.next();
						if (shape.inArea(x1, y1)) {
							Shape shape_new = shapesCache.get(shape.tag);
							// A press highlights at alpha 80, and message 12 resets it 500 ms
							// later.
							shape_new.setAlaph(80);
							shape_new.onScale(1 / min);
							map.addShape(shape_new);
							Message msg = new Message();
							msg.what = 12;
							msg.obj = shape_new;
							handler.sendMessageDelayed(msg, 500);
							break;
						}

					}

				}
				if (event.getAction() == MotionEvent.ACTION_MOVE) {

					// These locals shadow the fields, so a move never changes the stored press
					// position used by the tap test; the highlight is reset by message 13 after
					// 100 ms.
					float x1 = event.getX();

					float y1 = event.getY();

					Iterator<Shape> itor = shapesCache.values().iterator();
					while (itor.hasNext()) {
						Shape shape = itor.next();
						if (shape.inArea(x1, y1)) {
							Shape shape_new = shapesCache.get(shape.tag);
							shape_new.setAlaph(100);
							shape_new.onScale(1 / min);
							map.addShape(shape_new);
							Message msg = new Message();
							msg.what = 13;
							msg.obj = shape_new;
							handler.sendMessageDelayed(msg, 100);
							break;
						}

					}

				}
				if (event.getAction() == MotionEvent.ACTION_UP) {

					x2 = event.getX();
					y2 = event.getY();
					// 只有点击（移动不超过3像素）才打开新闻
					if ((x1 - x2 > 3 || x1 - x2 < -3) || (y1 - y2 > 3 || y1 - y2 < -3)) {
						;

					} else {

						Iterator<Shape> itor = shapesCache.values().iterator();
						while (itor.hasNext()) {
							Shape shape = itor.next();
							if (shape.inArea(x2, y2)) {
								Shape shape_new = shapesCache.get(shape.tag);
								shape_new.setAlaph(100);
								shape_new.onScale(1 / min);

							
								map.addShape(shape_new);

								Intent intent = new Intent(getActivity(), SGNewsDetailsActivity.class);

								int newsid = Integer.parseInt(shape.tag.toString());
								intent.putExtra("newsid", newsid);
								startActivityForResult(intent, 12);
								getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);

								Message msg = new Message();
								msg.what = 11;
								msg.obj = shape_new;
								handler.sendMessageDelayed(msg, 500);
								break;

							}

						}
					}

				}
				return true;
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

	}

	// 异步加载bitmap
	private class LoadNewsAsyncTask extends AsyncTask<Object, Integer, Integer> {

		protected void onPreExecute() {

		}

		protected Integer doInBackground(Object... params) {
			// 加载数据 //如果文件不存在 则去下载数据
			initValidata();
			return null;

		}

		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			initImagView();
			initListener();
		}

	}

	// 异步暂停
	private class LoadNewsAsyncTask_shape extends AsyncTask<Object, Integer, Integer> {

		protected void onPreExecute() {

		}

		protected Integer doInBackground(Object... params) {

			try {
				// Only blocks its background thread for 300 ms; onPostExecute does nothing
				// further.
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			} // 暂停时间

			return null;

		}

		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);

		}

	}

	/**
	 * Message 11 follows a tap that opened an article, 12 follows a press and 13 follows a move.
	 * Each is delivered after its delay, then resets the shape's alpha to 0 and adds it back to the
	 * map.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case 11: // 点击后释放
				Shape shape_new = (Shape) msg.obj;

				shape_new.setAlaph(0);
				shape_new.onScale(1 / min);
				map.addShape(shape_new); // 再加进图像显示控制器内
				break;
			case 12:

				Shape shape_new_test = (Shape) msg.obj;

				shape_new_test.setAlaph(0);
				shape_new_test.onScale(1 / min);
				map.addShape(shape_new_test); // 再加进图像显示控制器内
				break;
			case 13:

				Shape shape = (Shape) msg.obj;

				shape.setAlaph(0);
				shape.onScale(1 / min);
				map.addShape(shape); // 再加进图像显示控制器内
				break;
			}
		}
	};

}
