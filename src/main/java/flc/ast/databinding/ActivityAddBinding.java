package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the add screen that have ids. Each field is set once by the constructor.
 */
public abstract class ActivityAddBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final EditText etAddName;
    @NonNull
    public final EditText etAddPassword;
    @NonNull
    public final ImageView ivAddBack;
    @NonNull
    public final ImageView ivAddConfirm;
    @NonNull
    public final ImageView tvAddCompany;
    @NonNull
    public final ImageView tvAddFamily;
    @NonNull
    public final ImageView tvAddOther;

    /**
     * The subclass casts its mapped views into these arguments by position. Swapping two of the
     * same type still compiles but swaps the fields.
     */
    public ActivityAddBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, EditText etAddName, EditText etAddPassword, ImageView ivAddBack, ImageView ivAddConfirm, ImageView tvAddCompany, ImageView tvAddFamily, ImageView tvAddOther) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.etAddName = etAddName;
        this.etAddPassword = etAddPassword;
        this.ivAddBack = ivAddBack;
        this.ivAddConfirm = ivAddConfirm;
        this.tvAddCompany = tvAddCompany;
        this.tvAddFamily = tvAddFamily;
        this.tvAddOther = tvAddOther;
    }
}
