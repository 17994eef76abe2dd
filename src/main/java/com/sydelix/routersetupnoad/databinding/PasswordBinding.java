/*
 * Binds the password screen's toolbar include, tab strip and pager by id. Unlike the other
 * screens, the include's id here is toolbar_layout, not title, so the nested TitleBinding is named
 * toolbarLayout.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sydelix.routersetupnoad.R;

public class PasswordBinding extends BaseBinding {
    public final TitleBinding toolbarLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public PasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbarLayout = DataBindingUtil.bind(root.findViewById(R.id.toolbar_layout), bindingComponent);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
    }
}
