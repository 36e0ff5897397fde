/*
 * Connects this module's ten layouts to their data-binding classes, in both directions. A layout
 * resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. The
 * switch in getDataBinder uses that number to build the binding, but only after the root view's
 * tag matches the expected "layout/<name>_0" string. getLayoutId goes the other way, from a tag
 * string back to the resource id through InnerLayoutIdLookup, and convertBrIdToString names
 * variable ids through InnerBrLookup. collectDependencies returns the mappers of the other
 * libraries this module builds on.
 */
package com.valtaza.audio.edit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.audio.edit.databinding.DialogAeAudioRenameBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeConcatBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeCropBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeFormatConvertBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAePitchSpeedBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeRetBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeVoiceChangeBindingImpl;
import com.valtaza.audio.edit.databinding.ItemAeAudioFormatBindingImpl;
import com.valtaza.audio.edit.databinding.LayoutAeAudioPlayBindingImpl;
import com.valtaza.audio.edit.databinding.LayoutAeSpeedPitchBindingImpl;

import hytg.rkal.ayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The static tables below are filled once, when the class and its nested classes load, and are
 * only read after that.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 on purpose. SparseIntArray.get returns 0 for a missing key, so 0 can
     * only mean "not one of this module's layouts".
     */
    private static final int LAYOUT_DIALOGAEAUDIORENAME = 1;

    private static final int LAYOUT_FRAGMENTAECONCAT = 2;

    private static final int LAYOUT_FRAGMENTAECROP = 3;

    private static final int LAYOUT_FRAGMENTAEFORMATCONVERT = 4;

    private static final int LAYOUT_FRAGMENTAEPITCHSPEED = 5;

    private static final int LAYOUT_FRAGMENTAERET = 6;

    private static final int LAYOUT_FRAGMENTAEVOICECHANGE = 7;

    private static final int LAYOUT_ITEMAEAUDIOFORMAT = 8;

    private static final int LAYOUT_LAYOUTAEAUDIOPLAY = 9;

    private static final int LAYOUT_LAYOUTAESPEEDPITCH = 10;

    /**
     * Keys are R.layout ids and values are the LAYOUT_ constants above. The initial capacity of 10
     * matches the ten entries put in the static block.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        // Example: R.layout.fragment_ae_crop maps to 3, so a later getDataBinder call with that id
        // takes the LAYOUT_FRAGMENTAECROP case.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ae_audio_rename, LAYOUT_DIALOGAEAUDIORENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ae_concat, LAYOUT_FRAGMENTAECONCAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ae_crop, LAYOUT_FRAGMENTAECROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ae_format_convert, LAYOUT_FRAGMENTAEFORMATCONVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ae_pitch_speed, LAYOUT_FRAGMENTAEPITCHSPEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ae_ret, LAYOUT_FRAGMENTAERET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ae_voice_change, LAYOUT_FRAGMENTAEVOICECHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ae_audio_format, LAYOUT_ITEMAEAUDIOFORMAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ae_audio_play, LAYOUT_LAYOUTAEAUDIOPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ae_speed_pitch, LAYOUT_LAYOUTAESPEEDPITCH);
    }

    /**
     * Builds the binding for a layout whose root is a single view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View view,
            int layoutId) {
        // An id this module does not know looks up as 0, which skips the whole block and falls
        // through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout the tag is required. A null tag throws a RuntimeException rather
            // than returning null, so a view inflated without its tag fails loudly.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGAEAUDIORENAME: {
                    // The constant string comes first in equals, so a tag of any type compares
                    // without a cast. A non-matching tag, such as the tag of a different layout,
                    // throws IllegalArgumentException that reports the received value.
                    if ("layout/dialog_ae_audio_rename_0".equals(tag)) {
                        return new DialogAeAudioRenameBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ae_audio_rename is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAECONCAT: {
                    if ("layout/fragment_ae_concat_0".equals(tag)) {
                        return new FragmentAeConcatBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ae_concat is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAECROP: {
                    if ("layout/fragment_ae_crop_0".equals(tag)) {
                        return new FragmentAeCropBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ae_crop is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAEFORMATCONVERT: {
                    if ("layout/fragment_ae_format_convert_0".equals(tag)) {
                        return new FragmentAeFormatConvertBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ae_format_convert is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAEPITCHSPEED: {
                    if ("layout/fragment_ae_pitch_speed_0".equals(tag)) {
                        return new FragmentAePitchSpeedBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ae_pitch_speed is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAERET: {
                    if ("layout/fragment_ae_ret_0".equals(tag)) {
                        return new FragmentAeRetBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ae_ret is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAEVOICECHANGE: {
                    if ("layout/fragment_ae_voice_change_0".equals(tag)) {
                        return new FragmentAeVoiceChangeBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ae_voice_change is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMAEAUDIOFORMAT: {
                    if ("layout/item_ae_audio_format_0".equals(tag)) {
                        return new ItemAeAudioFormatBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ae_audio_format is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTAEAUDIOPLAY: {
                    if ("layout/layout_ae_audio_play_0".equals(tag)) {
                        return new LayoutAeAudioPlayBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ae_audio_play is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTAESPEEDPITCH: {
                    if ("layout/layout_ae_speed_pitch_0".equals(tag)) {
                        return new LayoutAeSpeedPitchBindingImpl(mapperComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ae_speed_pitch is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every case
        // either returns or throws.
        return null;
    }

    /**
     * Variant for a layout inflated as several root views. No layout here has a case, so any call
     * that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent mapperComponent, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] below
        // from failing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. The other views in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The switch has no cases, so a known layout with a non-null tag still reaches return
            // null.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    /**
     * Maps a root tag string back to its R.layout id. A null tag or an unknown tag returns 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The lookup needs an exact match on the whole tag string, for example
        // "layout/fragment_ae_ret_0" gives R.layout.fragment_ae_ret.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, so any other id returns null from SparseArray.get.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Each call builds five new mapper instances in a fixed order. Callers that need them again
     * get fresh objects, not shared ones.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.selranor.bottomtrackviewlib.DataBinderMapperImpl());
        result.add(new com.joe.joevideolib.DataBinderMapperImpl());
        result.add(new com.valtaza.common.res.DataBinderMapperImpl());
        result.add(new stark.common.basic.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the names of binding variable ids, keyed by id.
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only entry and is named "_all".
            sKeys.put(0, "_all");
        }
    }

    /**
     * Works as the inverse of the tag checks in getDataBinder. Each key here must equal the string
     * tested there for the same layout, or getLayoutId and getDataBinder disagree about a view.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            // Ten entries, one per layout, each pointing from the "_0" tag to the same R.layout id
            // used in INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/dialog_ae_audio_rename_0", R.layout.dialog_ae_audio_rename);
            sKeys.put("layout/fragment_ae_concat_0", R.layout.fragment_ae_concat);
            sKeys.put("layout/fragment_ae_crop_0", R.layout.fragment_ae_crop);
            sKeys.put("layout/fragment_ae_format_convert_0", R.layout.fragment_ae_format_convert);
            sKeys.put("layout/fragment_ae_pitch_speed_0", R.layout.fragment_ae_pitch_speed);
            sKeys.put("layout/fragment_ae_ret_0", R.layout.fragment_ae_ret);
            sKeys.put("layout/fragment_ae_voice_change_0", R.layout.fragment_ae_voice_change);
            sKeys.put("layout/item_ae_audio_format_0", R.layout.item_ae_audio_format);
            sKeys.put("layout/layout_ae_audio_play_0", R.layout.layout_ae_audio_play);
            sKeys.put("layout/layout_ae_speed_pitch_0", R.layout.layout_ae_speed_pitch);
        }
    }
}
