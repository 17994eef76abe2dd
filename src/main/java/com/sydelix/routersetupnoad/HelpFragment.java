/*
 * Help screen fragment: the base class inflates fragment_help through getLayoutId, and this class
 * adds no data, views or listeners of its own.
 */
package com.sydelix.routersetupnoad;

import android.os.Bundle;

import com.sydelix.routersetupnoad.databinding.HelpBinding;
import com.sydelix.routersetupnoad.base.BaseFragment;

public class HelpFragment extends BaseFragment<HelpBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initListeners() {

    }
}
