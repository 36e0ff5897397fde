/*
 * Maps a layout tag to its generated binding class by reflection instead of a fixed table, and
 * hands the library modules' layouts to their own mappers through collectDependencies.
 * getDataBinder turns the tag into a class name and builds the binding through its
 * (DataBindingComponent, View) constructor. getLayoutId reads the matching R.layout field. Neither
 * method keeps state.
 */
package hytg.rkal.ayer;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's binding mapper. Each app layout's root tag "layout/name_0" names its binding,
 * flc.ast.databinding.NameBindingImpl; the library modules' layouts go to their own mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Views without a "layout/" string tag get null, meaning this mapper has no binding for
        // them.
        Object tag = view.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return null;
        }
        // Cuts off the prefix and the last "_" suffix, so "layout/activity_main_0" gives
        // "activity_main".
        String layout = ((String) tag).substring(7, ((String) tag).lastIndexOf('_'));
        // A tag that names a different layout than layoutId is an error rather than a miss.
        if (!layout.equals(view.getResources().getResourceEntryName(layoutId))) {
            throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
        }
        StringBuilder name = new StringBuilder("flc.ast.databinding.");
        // Capitalises each "_" part: "activity_main" becomes
        // flc.ast.databinding.ActivityMainBindingImpl.
        for (String part : layout.split("_")) {
            name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        try {
            return (ViewDataBinding) Class.forName(name.append("BindingImpl").toString())
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ClassNotFoundException e) {
            // A missing class is treated as "not this mapper's layout" and returns null.
            return null;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Layouts with several root views get no binding from this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return 0;
        }
        try {
            // Looks up the R.layout field named by the tag, so "layout/activity_main_0" gives
            // R.layout.activity_main; no such field gives 0.
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>();
        result.add(new com.valtaza.cast.screen.DataBinderMapperImpl());
        result.add(new com.valtaza.screenshot.DataBinderMapperImpl());
        result.add(new com.valtaza.audio.edit.DataBinderMapperImpl());
        result.add(new com.valtaza.landevscanner.lib.DataBinderMapperImpl());
        result.add(new com.valtaza.media.recorder.DataBinderMapperImpl());
        return result;
    }
}
