/*
 * Compound row view that inflates its own layout into itself and fills a left label and a center
 * text from XML attributes or setters. Clicks on the middle area go to an optional listener. The
 * click handler is installed during construction and reads the listener field at click time, so a
 * listener set later still receives clicks.
 */
package com.biz.oversea.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.oversea.baselib.R;

public class CustomEditItemView extends LinearLayout {

    private ImageView leftImg; // item左侧图片
    private TextView leftTv;    // 左侧文字
    private TextView textTv;    // 中间文字
    private ImageView rightImg; // item右侧图片
    private LinearLayout lay;   // 中间textView所在的父布局

    public OnClickItemListener listener;

    public CustomEditItemView(Context context) {
        super(context);
        initializeViews(context, null);
    }

    public CustomEditItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context, attrs);
    }

    public CustomEditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context, attrs);
    }

    private void initializeViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views directly to this view, so the
        // lookups below can find them.
        inflater.inflate(R.layout.custom_edit_item_layout, this);

        lay = findViewById(R.id.lay);
        leftTv = findViewById(R.id.left_tv);
        textTv = findViewById(R.id.text_tv);
        rightImg = findViewById(R.id.right_img);

        // Must come after the lookups above, because it uses lay.
        onClickLay();

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomEditItemView);
        // Attributes missing from the XML read as null, so that label stays empty.
        leftTv.setText(typedArray.getText(R.styleable.CustomEditItemView_leftText));
        textTv.setText(typedArray.getText(R.styleable.CustomEditItemView_centerText));

        typedArray.recycle();
    }

    public String getCenterText() {
        return textTv.getText().toString();
    }

    public void setCenterText(String name) {
        textTv.setText(name);
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setLeftText(int id) {
        leftTv.setText(id);
    }


    /**
     * Calling this again swaps in an equivalent handler instead of adding a second one.
     */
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
