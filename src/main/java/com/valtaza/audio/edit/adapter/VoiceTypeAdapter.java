/*
 * Binds each VoiceType to the same row layout used for audio formats, showing its name field and
 * marking as selected the row whose item is the same instance as selectedType.
 */
package com.valtaza.audio.edit.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.audio.edit.databinding.ItemAeAudioFormatBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import voice.VoiceType;

public class VoiceTypeAdapter extends BaseDBRVAdapter<VoiceType, ItemAeAudioFormatBinding> {

    /**
     * Null leaves every row unselected.
     */
    public VoiceType selectedType;

    public VoiceTypeAdapter() {
        super(R.layout.item_ae_audio_format, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemAeAudioFormatBinding> holder, VoiceType item) {
        ItemAeAudioFormatBinding binding = holder.getDataBinding();
        binding.tvName.setText(item.name);
        binding.tvName.setSelected(selectedType == item);
    }
}
