/*
 * Settings-style row view with an optional left icon, a center label and a right arrow. Its right
 * side can be switched to an invite-code area with a copy button, or to a bind-state button. The
 * layout is inflated into the view itself, and text, size, boldness and icon come from XML
 * attributes that later setters can change. Clicks on the middle area go to an optional listener
 * read at click time, while the copy and bind buttons get their own handlers through the setters.
 */
package com.biz.oversea.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.oversea.baselib.R;
import com.biz.oversea.baselib.toast.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;

public class CustomItemView extends LinearLayout {

    private ImageView leftImg; // item左侧图片
    private TextView textTv;    // 中间文字
    private ImageView rightImg; // item右侧图片
    private LinearLayout lay;   // 中间textView所在的父布局

    private LinearLayout inviteLayout;
    private TextView inviteCodeValue;
    private TextView copyTextView;

    private TextView bindState;

    public OnClickItemListener listener;

    public CustomItemView(Context context) {
        super(context);
        initializeViews(context, null);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context, attrs);
    }

    public CustomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context, attrs);
    }

    private void initializeViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_item_layout, this);

        lay = findViewById(R.id.lay);
        leftImg = findViewById(R.id.left_img);
        textTv = findViewById(R.id.text_tv);
        rightImg = findViewById(R.id.right_img);

        bindState = findViewById(R.id.bindState);

        inviteLayout = findViewById(R.id.inviteLayout);
        inviteCodeValue = findViewById(R.id.inviteCodeValue);
        copyTextView = findViewById(R.id.copyTextView);

        // Runs after the lookups because it uses lay.
        onClickLay();

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomItemView);
        textTv.setText(typedArray.getText(R.styleable.CustomItemView_text));
        // The fallback is 15sp in pixels, for example 30px when scaledDensity is 2.0.
        int textSize = typedArray.getDimensionPixelSize(R.styleable.CustomItemView_textSize, sp2px(getContext(), 15));
        // Pixel units are used so the already converted size is not scaled a second time.
        textTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        boolean bold = typedArray.getBoolean(R.styleable.CustomItemView_txtBold, false);
        textTv.getPaint().setFakeBoldText(bold);
        leftImg.setBackgroundResource(typedArray.getResourceId(
                R.styleable.CustomItemView_img,
                R.drawable.icon_account_net_error));
        // True, which is also the default, shows the left image, and false hides it with GONE.
        boolean goneLeftImg = typedArray.getBoolean(R.styleable.CustomItemView_goneLeftImg,true);
        leftImg.setVisibility(goneLeftImg ? VISIBLE : GONE);
        typedArray.recycle();
    }

    public int sp2px(Context context, float spVal)
    {
        // Adding 0.5 before truncating rounds to the nearest pixel: 15sp at scaledDensity 2.5
        // gives 37.5 + 0.5, which becomes 38.
        return (int) (spVal * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public int px2sp(Context context, float pxVal)
    {
        // Inverse of sp2px with the same rounding: 38px at scaledDensity 2.5 gives 15.2 + 0.5,
        // which truncates to 15.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxVal / scale + 0.5f);
    }

    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setTextViewText(int id) {
        textTv.setText(id);
    }

    public void setImageViewLeft(int id) {
        leftImg.setBackgroundResource(id);
    }

    //启用邀请码的视图
    public void enableInviteLayout() {
        rightImg.setVisibility(GONE);
        inviteLayout.setVisibility(VISIBLE);
    }

    //配置邀请码
    public void setInviteCodeValue(final String inviteValue) {
        inviteCodeValue.setText(inviteValue);
        // The handler captures this call's value, and each call replaces the previous handler, so
        // a copy uses the code from the latest call.
        copyTextView.setOnClickListener(v -> {
            ClipboardUtils.copyText(inviteValue);
            ToastUtils.show(R.string.copy_success);
        });
    }


    public void enableAccountSecurityLayout() {
        rightImg.setVisibility(GONE);
        bindState.setVisibility(VISIBLE);
    }

    /*绑定*/
    public void setAccountSecurityValue(final boolean isBind, View.OnClickListener onClickListener) {
        // The state is drawn before the caller's listener is attached. Calling updateBindState
        // alone refreshes the look without touching that listener.
        updateBindState(isBind);
        bindState.setOnClickListener(onClickListener);
    }

    public void updateBindState(boolean isBind) {
        // Bound rows show the bind label in grey text on a grey background. Unbound rows show the
        // go-binding label in white on the theme background.
        String value = isBind ? getResources().getString(R.string.bind) : getResources().getString(R.string.go_binding);
        bindState.setText(value);
        int bg = isBind ? R.drawable.btn_grey_bg_14 : R.drawable.btn_theme_bg_14;
        bindState.setBackgroundResource(bg);
        int textColor = isBind ? R.color.text_858585 : R.color.colorWhite;
        bindState.setTextColor(getResources().getColor(textColor));
    }

    public void onClickLay() {
        lay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.itemListener();
                }
            }
        });
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void itemListener();
    }

}
