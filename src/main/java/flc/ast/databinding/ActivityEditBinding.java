/*
 * Keeps typed references to a layout's views: a RelativeLayout container, two EditText inputs, two
 * ImageViews and three TextViews. ActivityEditBindingImpl hands these views to the constructor,
 * and screen code then reads the inputs or attaches listeners through the public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEditBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText etEditName;
    @NonNull
    public final EditText etEditPassword;
    @NonNull
    public final ImageView ivEditBack;
    @NonNull
    public final ImageView ivEditConfirm;
    @NonNull
    public final TextView tvEditCompany;
    @NonNull
    public final TextView tvEditFamily;
    @NonNull
    public final TextView tvEditOther;

    /**
     * Passes the first three arguments to ViewDataBinding and stores each view as given, with no
     * null or type checks beyond the parameter types.
     */
    public ActivityEditBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, EditText etEditName, EditText etEditPassword, ImageView ivEditBack, ImageView ivEditConfirm, TextView tvEditCompany, TextView tvEditFamily, TextView tvEditOther) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.etEditName = etEditName;
        this.etEditPassword = etEditPassword;
        this.ivEditBack = ivEditBack;
        this.ivEditConfirm = ivEditConfirm;
        this.tvEditCompany = tvEditCompany;
        this.tvEditFamily = tvEditFamily;
        this.tvEditOther = tvEditOther;
    }
}
