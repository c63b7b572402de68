/*
 * Title row view that inflates its layout into itself and styles it from XML. It takes a title
 * text plus separate background colors for the title and for the whole item, each falling back to
 * white. The title can be replaced later from a string or from a string resource.
 */
package com.biz.oversea.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.oversea.baselib.R;

public class CustomItemTitleView extends LinearLayout {

    private TextView titleTv;    // title
    private FrameLayout fLay;   // 整个 Item 的布局

    public OnClickItemListener listener;

    public CustomItemTitleView(Context context) {
        super(context);
        initializeViews(context, null);
    }

    public CustomItemTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeViews(context, attrs);
    }

    public CustomItemTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initializeViews(context, attrs);
    }

    private void initializeViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.custom_title_item_layout, this);

        // Read before the lookups below. The order is harmless, because the values are applied
        // only after the views are found.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomItemTitleView);

        titleTv = findViewById(R.id.title_tv);
        fLay = findViewById(R.id.fLay);

        titleTv.setText(typedArray.getText(R.styleable.CustomItemTitleView_text));
        // White is used when an attribute is absent, so an unstyled row is white both behind the
        // text and around it.
        titleTv.setBackgroundColor(typedArray.getColor(R.styleable.CustomItemTitleView_textBgColor, Color.parseColor("#FFFFFF")));
        fLay.setBackgroundColor(typedArray.getColor(R.styleable.CustomItemTitleView_itemBgColor, Color.parseColor("#FFFFFF")));
        // Recycling after the last read returns the array to the system, so no reads may follow.
        typedArray.recycle();
    }

    public void setText(int id) {
        titleTv.setText(id);
    }

    public void setText(String tv) {
        titleTv.setText(tv);
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    public interface OnClickItemListener {
        void itemListener();
    }

}
