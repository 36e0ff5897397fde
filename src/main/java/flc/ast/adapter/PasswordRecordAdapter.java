/*
 * Lists stored password entries. Each row shows a category icon and label, the entry name, and a
 * password whose masking can be toggled per row. The single item provider (view type 1) picks the
 * icon and label from the entry's type code 1, 2 or 3. It then uses the entry's selected flag both
 * for the eye toggle's state and for choosing how the password text is transformed.
 */
package flc.ast.adapter;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.PasswordRecordBean;

import hytg.rkal.ayer.R;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class PasswordRecordAdapter extends StkProviderMultiAdapter<PasswordRecordBean> {
    public PasswordRecordAdapter() {
        addItemProvider(new StkEmptyProvider<>(169));
        addItemProvider(new PasswordRecordProvider());
    }

    public class PasswordRecordProvider extends BaseItemProvider<PasswordRecordBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_password_record;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public void convert(BaseViewHolder helper, PasswordRecordBean item) {
            // A type other than 1, 2 or 3 matches no case, so the icon and label are left
            // untouched and a recycled cell may keep the previous entry's category.
            switch (item.getType()) {
                case 1:
                    helper.setImageResource(R.id.ivPasswordRecordIcon, R.drawable.aagsb);
                    helper.setText(R.id.tvHistoryType, getContext().getString(R.string.type_company_name));
                    break;
                case 2:
                    helper.setImageResource(R.id.ivPasswordRecordIcon, R.drawable.aajtb);
                    helper.setText(R.id.tvHistoryType, getContext().getString(R.string.type_family_name));
                    break;
                case 3:
                    helper.setImageResource(R.id.ivPasswordRecordIcon, R.drawable.aaqtb);
                    helper.setText(R.id.tvHistoryType, getContext().getString(R.string.type_other_name));
                    break;
            }
            helper.setText(R.id.tvHistoryName, item.getName());
            helper.getView(R.id.ivHistorySee).setSelected(item.isSelected());
            TextView textView = helper.getView(R.id.tvHistoryPassword);
            // When selected is true, PasswordTransformationMethod masks the text with dots. When
            // it is false, HideReturnsTransformationMethod shows it in clear, keeping the eye
            // icon's state and the masking in step.
            textView.setTransformationMethod(item.isSelected() ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
            // Each bind sets both the transformation and the text, so a recycled row never carries
            // over the prior row's masking.
            textView.setText(item.getPassword());
        }
    }
}
