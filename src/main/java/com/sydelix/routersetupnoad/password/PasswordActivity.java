/*
 * Screen with two tabs, router passwords and help, shown in a view pager linked to a tab layout.
 * BaseActivity inflates the layout and then calls initData, which builds the pager adapter from
 * matching lists of fragments and tab titles. The toolbar comes from the included toolbar layout
 * and is titled with the router passwords string.
 */
package com.sydelix.routersetupnoad.password;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.sydelix.routersetupnoad.HelpFragment;
import com.sydelix.routersetupnoad.R;
import com.sydelix.routersetupnoad.base.BaseActivity;
import com.sydelix.routersetupnoad.databinding.PasswordBinding;

import java.util.ArrayList;
import java.util.List;

public class PasswordActivity extends BaseActivity<PasswordBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        setupViewPager();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PasswordFragment());
        fragments.add(new HelpFragment());
        // Titles pair with fragments by index: 0 is the password tab and 1 is the help tab.
        List<String> tabText = new ArrayList<>();
        tabText.add(getString(R.string.password));
        tabText.add(getString(R.string.tittle_help));
        PwdPagerAdapter adapter = new PwdPagerAdapter(getSupportFragmentManager(), fragments, tabText);
        binding.viewPager.setAdapter(adapter);
        // The tab layout takes each tab's label from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // A limit of 3 is more than the two pages, so neither page is torn down when the user
        // switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.router_passwords);
    }

    @Override
    protected Toolbar getToolbar() {
        // binding is already set here, because setupToolbar runs after
        // DataBindingUtil.setContentView.
        return binding.toolbarLayout.toolbar;
    }

    /**
     * This two-argument variant has an empty body, so it writes nothing to either bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }
}
