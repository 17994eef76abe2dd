/*
 * Chains data binding lookups across mappers: a lookup asks the app's mapper first, then each of
 * its dependency mappers in list order, and returns the first answer found. A null from
 * getDataBinder or convertBrIdToString, or a 0 from getLayoutId, means not found and passes the
 * question on. If no mapper knows the answer, that same value comes back.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The mapper that DataBindingUtil creates. It answers by asking the app's DataBinderMapperImpl
 * first and then each mapper of its collectDependencies(); subclasses answer for themselves.
 */
public class DataBinderMapper {
    // Read by ViewDataBinding: 14 and above keep the binding under the R.id.dataBinding tag.
    static final int TARGET_MIN_SDK = 14;

    private List<DataBinderMapper> mappers;

    /**
     * The list is built on first use and kept, so the app mapper and its dependencies are created
     * once per DataBinderMapper.
     */
    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            DataBinderMapper app = new com.sydelix.routersetupnoad.DataBinderMapperImpl();
            mappers = new ArrayList<>();
            mappers.add(app);
            // The base collectDependencies returns an empty list, so a mapper that doesn't
            // override it adds nothing here.
            mappers.addAll(app.collectDependencies());
        }
        return mappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            // 0 is the not-found value, so a layout id of 0 can never be returned as a match.
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
