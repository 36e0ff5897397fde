// Stand-in for com.hjq.bar.TitleBar (a title-bar view): a back button, the title and a right title.
package com.hjq.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends LinearLayout {
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;

    public TitleBar(Context context, AttributeSet attrs) {
        // The title and other XML attributes in attrs are ignored here, unlike the library's
        // TitleBar, which reads them.
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));
        mLeftView = addText("<", 0);
        mTitleView = addText(null, 1);
        mTitleView.setGravity(Gravity.CENTER);
        mRightView = addText(null, 0);
    }

    private TextView addText(CharSequence text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setPadding(24, 0, 24, 0);
        addView(view, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    public TitleBar setTitle(int id) {
        mTitleView.setText(id);
        return this;
    }

    public TitleBar setRightTitle(int id) {
        mRightView.setText(id);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }

    public TextView getRightView() {
        return mRightView;
    }
}
