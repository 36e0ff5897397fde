/*
 * Binds each AudioFormat to a row of item_ae_audio_format, showing the value of name() in lower
 * case and selecting the row whose item is the same instance as selectedFormat.
 */
package com.valtaza.audio.edit.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.audio.edit.databinding.ItemAeAudioFormatBinding;

import hytg.rkal.ayer.R;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.audio.AudioFormat;

public class AudioFormatAdapter extends BaseDBRVAdapter<AudioFormat, ItemAeAudioFormatBinding> {

    public AudioFormat selectedFormat;

    public AudioFormatAdapter() {
        super(R.layout.item_ae_audio_format, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ItemAeAudioFormatBinding> holder, AudioFormat item) {
        ItemAeAudioFormatBinding binding = holder.getDataBinding();
        String name = item.name().toLowerCase();
        binding.tvName.setText(name);
        // This is read at bind time, so a new selectedFormat shows only once the rows bind again.
        binding.tvName.setSelected(selectedFormat == item);
    }
}
