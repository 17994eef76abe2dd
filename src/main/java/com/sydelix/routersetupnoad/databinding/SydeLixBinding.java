/*
 * Looks up a search field and a list under the layout's root, with no title include. Nothing in
 * this class configures either view beyond finding it.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.sydelix.routersetupnoad.R;

public class SydeLixBinding extends BaseBinding {
    public final SearchView searchView;
    public final RecyclerView recyclerView;

    public SydeLixBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        searchView = root.findViewById(R.id.search_view);
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
