/*
 * Configures a query screen for either an IP lookup or a phone-number lookup, chosen by the static
 * queryType before the activity starts. It then passes the typed text to QueryResultActivity
 * through that class's static fields. initView sets the title, hint and keyboard type for the
 * chosen mode. A text watcher keeps the confirm button's selected state in step with whether the
 * field has text. The confirm handler refuses empty input, then copies the mode and text across
 * before starting the result screen.
 */
package flc.ast.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityQueryBinding;

import hytg.rkal.ayer.R;

public class QueryActivity extends BaseAc<ActivityQueryBinding> {

    /**
     * Must be assigned before this activity is launched, because initView reads it once; 1 selects
     * IP mode and 2 selects phone mode.
     */
    public static int queryType;

    @Override
    public int onCreate() {
        return R.layout.activity_query;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.containerLayout);
        // Any value other than 1 or 2 leaves the layout's default title, hint and input type.
        switch (queryType) {
            case 1:
                mDataBinding.titleText.setText(R.string.ip_query_title);
                mDataBinding.nameText.setText(R.string.ip_query_title);
                mDataBinding.contentEdit.setHint(R.string.et_ip_query_content_tip);
                mDataBinding.contentEdit.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                break;
            case 2:
                mDataBinding.titleText.setText(R.string.attribution_query_title);
                mDataBinding.nameText.setText(R.string.attribution_query_title);
                mDataBinding.contentEdit.setHint(R.string.et_attribution_query_content_tip);
                mDataBinding.contentEdit.setInputType(EditorInfo.TYPE_CLASS_PHONE);
                break;
        }
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmImage.setOnClickListener(this);
        //输入框监听
        mDataBinding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Marks the confirm button selected only while the field holds at least one
                // character, so clearing the text deselects it again.
                mDataBinding.confirmImage.setSelected(editable.length() > 0);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivQueryBack) {
            finish();
        } else {
            // Any id other than ivQueryBack falls through to BaseAc's click handling.
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivQueryConfirm) {
            if (TextUtils.isEmpty(mDataBinding.contentEdit.getText().toString())) {
                ToastUtils.showShort(R.string.et_query_content_tips);
                return;
            }
            // Both static fields are set before startActivity so the result screen finds them
            // filled in when it starts.
            QueryResultActivity.queryResultType = queryType;
            QueryResultActivity.queryResultContent = mDataBinding.contentEdit.getText().toString();
            startActivity(QueryResultActivity.class);
        }
    }
}
