/*
 * Lets the user pick audio files from the device's audio library and returns them to the calling
 * screen. initData loads the audio list with MediaLoader.loadAudio through RxUtil. It then either
 * fills the adapter or shows an empty-state image. Tapping an item's selector toggles its selected
 * flag and updates a running count shown in a badge. Confirming with a non-zero count wraps each
 * selected item's path in a FolderBean and returns the list as the "importResultList" extra with
 * RESULT_OK.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAddAdapter;
import flc.ast.bean.FolderBean;
import flc.ast.databinding.ActivityAudioAddBinding;

import hytg.rkal.ayer.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;

public class AudioAddActivity extends BaseAc<ActivityAudioAddBinding> {
    
    private AudioAddAdapter mAudioAddAdapter;
    /**
     * Number of items currently flagged selected. It is kept in step with the adapter's items by
     * the toggle handler, so the badge and the confirm check read it instead of rescanning the
     * list.
     */
    private int count;
    
    @Override
    public int onCreate() {
        return R.layout.activity_audio_add;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        count=0;
        mDataBinding.backImage.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAudioAddAdapter=new AudioAddAdapter();
        mDataBinding.recyclerView.setAdapter(mAudioAddAdapter);
        mAudioAddAdapter.addChildClickViewIds(R.id.ivAudioAddSelector);
        mAudioAddAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>(){
            @Override
            public void accept(List<AudioBean> audioBeans) {
                // An empty result swaps the list for the no-data image; otherwise the list is
                // shown and its data is replaced with the loaded items.
                if (audioBeans.size()==0){
                    mDataBinding.noDataImage.setVisibility(View.VISIBLE);
                    mDataBinding.recyclerView.setVisibility(View.GONE);
                }else {
                    mDataBinding.noDataImage.setVisibility(View.GONE);
                    mDataBinding.recyclerView.setVisibility(View.VISIBLE);
                    mAudioAddAdapter.setList(audioBeans);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                // Emits the whole audio list once, and accept then receives it in a single call.
                emitter.onNext(MediaLoader.loadAudio());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivAudioAddBack:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        AudioBean item=mAudioAddAdapter.getItem(position);
        if (view.getId() == R.id.ivAudioAddSelector) {
            // Each tap flips the flag and moves count by one, so two taps on the same row leave
            // count unchanged.
            if (item.isSelected()){
                count--;
                item.setSelected(false);
            }else {
                count++;
                item.setSelected(true);
            }
            mAudioAddAdapter.notifyItemChanged(position);
            // With zero selected, the badge is hidden and the confirm text takes one color; any
            // selection shows the badge and switches to the other color.
            if (count==0){
                mDataBinding.circleLayout.setVisibility(View.GONE);
                mDataBinding.confirmText.setTextColor(Color.parseColor("#81848B"));
            }else {
                mDataBinding.circleLayout.setVisibility(View.VISIBLE);
                mDataBinding.confirmText.setTextColor(Color.parseColor("#F9A22F"));
            }
            mDataBinding.countText.setText(""+count);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.tvAudioAddConfirm) {
            // Confirming with nothing selected only shows a hint and keeps this screen open.
            if (count==0){
                ToastUtils.showShort(R.string.add_audio_tips);
            }else {
                ArrayList<FolderBean> list=new ArrayList<>();
                // Scans every adapter item rather than relying on count, so the returned list
                // follows the order of the list on screen.
                for (AudioBean audioBean : mAudioAddAdapter.getData()) {
                    if (audioBean.isSelected()){
                        list.add(new FolderBean(audioBean.getPath()));
                    }
                }
                Intent intent=new Intent();
                intent.putExtra("importResultList",list);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }
}
