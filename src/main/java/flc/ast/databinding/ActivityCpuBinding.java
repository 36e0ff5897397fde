/*
 * Holds direct references to the views of one layout: a RelativeLayout container, a single
 * ImageView and twelve TextViews. A concrete subclass passes all of them to the constructor in one
 * call. After that, the public final fields let calling code set text or listeners without
 * searching the view tree. Nothing here reads or writes the views; the class only keeps them.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCpuBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivCpuBack;
    @NonNull
    public final TextView tvCpuAbi;
    @NonNull
    public final TextView tvCpuCacheTips;
    @NonNull
    public final TextView tvCpuCoreCount;
    @NonNull
    public final TextView tvCpuFirstCache;
    @NonNull
    public final TextView tvCpuFourthCache;
    @NonNull
    public final TextView tvCpuFrequency;
    @NonNull
    public final TextView tvCpuMaxThreads;
    @NonNull
    public final TextView tvCpuModel;
    @NonNull
    public final TextView tvCpuProcessorCount;
    @NonNull
    public final TextView tvCpuSecondCache;
    @NonNull
    public final TextView tvCpuThirdCache;
    @NonNull
    public final TextView tvCpuThreadCount;

    /**
     * Forwards bindingComponent, root and localFieldCount to ViewDataBinding so it can manage the
     * root view and track that many observable fields, then stores each view argument unchanged.
     * Callers must pass non-null views of the declared types, since no check is made here.
     */
    public ActivityCpuBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout container, ImageView ivCpuBack, TextView tvCpuAbi, TextView tvCpuCacheTips, TextView tvCpuCoreCount, TextView tvCpuFirstCache, TextView tvCpuFourthCache, TextView tvCpuFrequency, TextView tvCpuMaxThreads, TextView tvCpuModel, TextView tvCpuProcessorCount, TextView tvCpuSecondCache, TextView tvCpuThirdCache, TextView tvCpuThreadCount) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.ivCpuBack = ivCpuBack;
        this.tvCpuAbi = tvCpuAbi;
        this.tvCpuCacheTips = tvCpuCacheTips;
        this.tvCpuCoreCount = tvCpuCoreCount;
        this.tvCpuFirstCache = tvCpuFirstCache;
        this.tvCpuFourthCache = tvCpuFourthCache;
        this.tvCpuFrequency = tvCpuFrequency;
        this.tvCpuMaxThreads = tvCpuMaxThreads;
        this.tvCpuModel = tvCpuModel;
        this.tvCpuProcessorCount = tvCpuProcessorCount;
        this.tvCpuSecondCache = tvCpuSecondCache;
        this.tvCpuThirdCache = tvCpuThirdCache;
        this.tvCpuThreadCount = tvCpuThreadCount;
    }
}
