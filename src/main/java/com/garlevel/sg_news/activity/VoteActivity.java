/*
 * Shows one vote topic, passed in the intent under vote, as a ViewPager with one VoteItemFragment
 * page per subtopic, plus a tab indicator and a row of dots marking the current page. The next
 * handler asks GetBooleanVoteTools whether every subtopic is answered, collects the chosen ids,
 * and opens a dialog for ID card number, name and phone. Once those pass validation,
 * LoadNewsAsyncTask_vote runs putVote off the UI thread, which sends an HTTP GET to vote.jspx and
 * maps the JSON reply to a result code shown as a toast. A successful vote sets CheckisVote, after
 * which back leaves without asking for confirmation.
 */
package com.garlevel.sg_news.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlevel.Animation.ViewPagerTransformer1;
import com.garlevel.news.utils.CheckIdCard;
import com.garlevel.news.utils.PhoneNumberTools;
import com.garlevel.sg_new.net.utils.SyncHttp;
import com.garlevel.sg_news.fragment.VoteItemFragment;
import com.garlevel.sg_news.model.VoteTopic;
import com.garlevel.sg_news.systemData.SystemData;
import com.garlevel.sg_news.tools.DialogForPro;
import com.garlevel.sg_news.tools.ExitApplication;
import com.garlevel.sg_news.tools.GetBooleanVoteTools;
import com.garlevel.sg_news.tools.SlideImageFooterLayout;
import com.garlevel.sg_news.tools.ToastUtils;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class VoteActivity extends FragmentActivity {

    /**
     * Fields of the identity dialog. Each call to next inflates a new layout and reassigns them,
     * and the positive button reads them.
     */
    private EditText sfz, name, phone;
    private Dialog proDialog;
    /**
     * Result codes that putVote returns and onPostExecute switches on.
     */
    private final int SUCCESS = 0, NONEWS = 1,
            NOMORENEWS = 2,
            LOADERROR = 3;
    private TabPageIndicator indicator;
    private ViewPager pager;
    private RelativeLayout categorybar_layout , date_re;

    FragmentPagerAdapter adapter;
    private TextView title;
    private int postion = 0;
    private VoteTopic votes = null;
    /**
     * Server base for vote.jspx. onCreate replaces it when a saved host and port exist.
     */
    private String address = SystemData.address;

    private ViewGroup mImageCircleView = null;
    private ImageView[] mImageCircleViews;
    private SlideImageFooterLayout mSlideLayout;

    /**
     * Server message from a rejected vote. putVote writes it on the background thread and
     * onPostExecute shows it; an empty value means the generic failure text is shown instead.
     */
    private String msg_for_vote = "";

    /**
     * Becomes true only after a successful submission. From then on, goBack and onKeyDown finish
     * without the confirmation dialog.
     */
    private boolean CheckisVote = false;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setContentView(R.layout.list_item_votelist);


        // Build.VERSION.SDK holds the API level as a string. From level 14 up, the thread policy
        // is replaced with one that permits everything, so StrictMode does not flag disk or
        // network access on the main thread.
        String sdk = Build.VERSION.SDK;
        if (Integer.parseInt(sdk) >= 14) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        String address_temp = getSharedPreferences("data", MODE_PRIVATE)
                .getString("sys_ip_port", "");
        if (!"".equals(address_temp)) {
            address = "http://" + address_temp + "/sgapp";
        }

        // initView must run before initSliding, because initSliding reads votes and the views that
        // initView looks up.
        initView();
        initValidata();
        bindData();
        initListener();
        initSliding();


        ExitApplication.getInstance().addActivity(this);
    }

    private void initView() {
        // Every later step reads votes, so the intent must carry a VoteTopic under vote.
        votes = (VoteTopic) getIntent().getSerializableExtra("vote");

        pager = (ViewPager) findViewById(R.id.pager_dzb_new);
        indicator = (TabPageIndicator) findViewById(R.id.indicator_dzb_new);
        mImageCircleView = (ViewGroup) findViewById(R.id.layout_circle_images_dzb);

        GetBooleanVoteTools tools = new GetBooleanVoteTools();
        tools.FirstVote(this, votes);

        title = (TextView) findViewById(R.id.title);
        title.setText(votes.getTitle());
    }

    private void initSliding() {
        // There is one dot and one page per subtopic, so len sets the size of the dot array, the
        // adapter count and the offscreen limit.
        int len = votes.getSubtopics().size();

        mSlideLayout = new SlideImageFooterLayout(this);
        mSlideLayout.setCircleImageLayout(len);

        mImageCircleViews = new ImageView[len];
        for (int i = 0; i < len; i++) {

            mImageCircleViews[i] = mSlideLayout.getCircleImageLayout(i);

            mImageCircleView.addView(mSlideLayout
                    .getLinearLayout(mImageCircleViews[i], 10, 10));
        }

        adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        pager.setPageTransformer(true, new ViewPagerTransformer1());
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);

        // With len pages allowed offscreen, every subtopic fragment stays alive while the user
        // swipes instead of being torn down.
        pager.setOffscreenPageLimit(len);

        adapter.notifyDataSetChanged();
        // The pager gets its adapter before the indicator is attached, so the indicator can read
        // the page count and titles.
        indicator.setViewPager(pager);

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Marks the selected dot and resets all the others. With three pages and position
                // 1, dot 1 gets dot_selected1 and dots 0 and 2 get dot_none1.
                for (int i = 0; i < mImageCircleViews.length; i++) {
                    mImageCircleViews[position]
                            .setBackgroundResource(R.drawable.dot_selected1);
                    if (position != i) {
                        mImageCircleViews[i]
                                .setBackgroundResource(R.drawable.dot_none1);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        indicator.notifyDataSetChanged();
    }

    private void initListener() {
    }

    private void bindData() {
    }

    private void initValidata() {
    }

    public void next(View view) {
        // When isVote returns false, the else branch reports tools.timu_num + 1 as a question
        // number counted from 1.
        GetBooleanVoteTools tools = new GetBooleanVoteTools();

        boolean b = tools.isVote(this, votes);

        if (b) {
            // The returned string holds two parts joined by AA: the subtopic ids before it and the
            // item ids after it.
            String s = tools.gettVoteSubTopid(this, votes);
            Log.e("vote_error", s.toString());
            String[] s_str = s.split("AA");
            final String votesubtopicids = s_str[0];
            final String voteitermids = s_str[1];

            View layout = LayoutInflater.from(this).inflate(R.layout.report_searchall_vote_layout, null);
            sfz = (EditText) layout.findViewById(R.id.sfz);
            name = (EditText) layout.findViewById(R.id.name);
            phone = (EditText) layout.findViewById(R.id.phone);


            AlertDialog.Builder dialog = new AlertDialog.Builder(VoteActivity.this);
            dialog.setTitle("感谢你的参与，请填写相应的身份信息参与活动");
            dialog.setView(layout);

            // Checks run in the order ID card, phone, then name. The first failure shows a toast
            // and returns before any request is made.
            dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // setting the dialog's private mShowing flag to false keeps it open on invalid input
                    Field field = null;
                    try {
                        field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                        field.setAccessible(true);
                    } catch (Exception e) {

                    }
                    String sfz_str = sfz.getText().toString();
                    String name_str = name.getText().toString();
                    String phone_str = phone.getText().toString();
                    if (!CheckIdCard.isLegal(sfz_str)) {
                        ToastUtils.getToast(VoteActivity.this, "请检查你的身份证信息是否输入正确.").show();
                        try {
                            field.set(dialog, false);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if (!PhoneNumberTools.isMobileNO(phone_str)) {
                        ToastUtils.getToast(VoteActivity.this, "手机号码输入有错误，请核实下.").show();
                        try {
                            field.set(dialog, false);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    // A name made only of spaces counts as empty.
                    if (name_str == null || name_str.replaceAll(" ", "").equals("")) {
                        ToastUtils.getToast(VoteActivity.this, "请输入姓名.").show();
                        try {
                            field.set(dialog, false);
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                        return;
                    }


                    // Valid input sets mShowing back to true, so the dialog closes normally after
                    // this click.
                    try {
                        field.set(dialog, true);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }

                    LoadNewsAsyncTask_vote task_vote = new LoadNewsAsyncTask_vote();

                    // The arguments are positional and must match the order doInBackground passes
                    // them to putVote: name, subtopic ids, item ids, topic id, phone, ID card.
                    task_vote.execute(name_str, votesubtopicids, voteitermids, "" + votes.getVotetopic_id(), phone_str, sfz_str);

                }
            });
            dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Field field = null;
                    try {
                        field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                        field.setAccessible(true);
                    } catch (Exception e) {

                    }
                    // An earlier failed validation may have left mShowing false. Restoring it
                    // first lets dismiss actually close the dialog.
                    try {
                        field.set(dialog, true);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else {
            ToastUtils.getToast(this, "你的第" + (tools.timu_num + 1) + "题没有完成").show();
        }

    }

    private class LoadNewsAsyncTask_vote extends
            AsyncTask<Object, Integer, Integer> {

        @Override
        protected void onPreExecute() {
            // The loading dialog is shown here on the UI thread and dismissed in onPostExecute
            // whatever the result.
            proDialog = DialogForPro.createLoadingDialog(VoteActivity.this, "投票提交中。。。");
            proDialog.show();
        }

        @Override
        protected Integer doInBackground(Object... params) {
            // The parameters arrive as Object and are cast back to String in the order they were
            // given to execute.
            return putVote((String) params[0], (String) params[1],
                    (String) params[2], (String) params[3], (String) params[4],
                    (String) params[5]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            proDialog.dismiss();
            switch (result) {
                case SUCCESS:
                    ToastUtils.getToast(VoteActivity.this, "提交成功，谢谢你的参与").show();
                    // Marks the vote as done, so leaving no longer asks for confirmation.
                    CheckisVote = true;
                    break;
                case NONEWS:
                    // An empty message means no server text came back, so a generic retry toast is
                    // shown instead.
                    if (msg_for_vote.equals("")) {
                        Toast.makeText(VoteActivity.this, "提交失败，请重新提交",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(VoteActivity.this, msg_for_vote,
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case LOADERROR:
                    Toast.makeText(VoteActivity.this, "请检查相应网络环境",
                            Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    public int putVote(final String name,
                       final String votesubtopicids,
                       final String voteitermids,
                       final String votetopicid,
                       final String phone,
                       final String idcard
) {
        // flag starts as LOADERROR, so any failure other than a JSON error, such as a network
        // exception, is reported as a network problem.
        int flag = LOADERROR;
        String retStr = "";
        String url = address + "/vote.jspx";
        String params = "name=" + encodeParam(name)
                + "&votesubtopicids=" + encodeParam(votesubtopicids)
                + "&voteitermids=" + encodeParam(voteitermids)
                + "&votetopicid=" + encodeParam(votetopicid)
                + "&phone=" + encodeParam(phone)
                + "&idcard=" + encodeParam(idcard);
        try {
            SyncHttp syncHttp = new SyncHttp();
            // The values are encoded above, so the query goes in the url and SyncHttp leaves it as is.
            retStr = syncHttp.httpGet(url + "?" + params, "");
            JSONObject jsonObject = new JSONObject(retStr);
            // A ret of 1 means success. Any other value is a rejection whose msg is kept for the
            // toast; for example, ret 0 with a msg gives NONEWS and shows that msg.
            int retCode = jsonObject.getInt("ret");
            if (1 == retCode) {
                flag = SUCCESS;
            } else {
                msg_for_vote = jsonObject.getString("msg");
                flag = NONEWS;
            }
        } catch (JSONException e) {
            // A reply that is not JSON, has no ret, or is a rejection without msg ends up here.
            // Clearing msg_for_vote makes the toast use the generic failure text.
            Log.e("vote_error", "invalid vote response", e);
            msg_for_vote = "";
            flag = NONEWS;
        } catch (Exception e) {
            Log.e("vote_error", "vote request failed", e);
        }
        return flag;
    }

    /**
     * Uses UTF-8 form encoding, so a space becomes + and non-ASCII characters become percent
     * escapes. The raw value would be returned only if UTF-8 were unsupported.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = new VoteItemFragment();
            Bundle args = new Bundle();
            args.putSerializable("vote", (Serializable) votes.getSubtopics().get(position));
            fragment.setArguments(args);

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every tab gets the same fixed title.
            return "ok";
        }

        @Override
        public int getCount() {
            // This count must agree with len in initSliding, because onPageSelected indexes the
            // dot array by page position.
            return votes.getSubtopics().size();
        }

    }

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {

                default:
                    break;
            }
        }
    };




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled here and super is not called for it, so the activity closes only through
        // finish(): directly after a vote, or once the user confirms giving up.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (CheckisVote) {
                finish();
            } else {
                new AlertDialog.Builder(this).setTitle("提示").setMessage("确定放弃这次投票？")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                finish();
                            }
                        }).setNegativeButton("取消", null).show();
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Follows the same rule as the back key: finish at once after a successful vote, otherwise ask
     * for confirmation first.
     */
    public void goBack(android.view.View view) {

        if (CheckisVote) {
            finish();
        } else {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("确定放弃这次投票？")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            finish();
                        }
                    }).setNegativeButton("取消", null).show();
        }
    }
}
