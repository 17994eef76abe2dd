/*
 * Tab with a search box above the router list. BaseFragment calls initData, which sets the layout
 * manager and creates the presenter. attachView loads the entries right away and calls back
 * showPasswords, which creates the adapter. initListeners then hooks up the search box and records
 * the list's scroll state. Each typed or submitted query is posted to the list and sent to the
 * adapter's filter only while the list is idle.
 */
package com.sydelix.routersetupnoad.password;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.AbsListView;

import com.sydelix.routersetupnoad.R;
import com.sydelix.routersetupnoad.base.BaseFragment;
import com.sydelix.routersetupnoad.databinding.SydeLixBinding;

import java.util.ArrayList;

public class PasswordFragment extends BaseFragment<SydeLixBinding> implements SearchView.OnQueryTextListener, PasswordView {

    private PasswordAdapter adapter;
    /**
     * Starts idle. RecyclerView reports the same value, 0, for idle as this AbsListView constant.
     */
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    private PasswordPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_router_password;
    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //初始化列表控件
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        presenter = new PasswordPresenter(activity);
        // attachView calls showPasswords before it returns, so the adapter exists by the time
        // initData finishes.
        presenter.attachView(this);
        SearchView.SearchAutoComplete sac = binding.searchView.findViewById(R.id.search_src_text);
        // The single-argument setTextSize is in scaled pixels, so the search text is 14sp.
        sac.setTextSize(14.0F);
    }

    @Override
    public void showPasswords(ArrayList<SydeLixEntry> data) {
        if (adapter == null) {
            //创建数据源+适配器
            adapter = new PasswordAdapter(activity, data);
            //对列表控件设置适配器把数据源显示出来
            binding.recyclerView.setAdapter(adapter);
        } else {
            // The new list is not handed to the existing adapter; only a refresh of its current
            // rows is requested.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initListeners() {
        binding.searchView.setOnQueryTextListener(this);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //记录列表的滚动状态 scrollState
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        //搜索框里输入完文字点击确定时的回应
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // A query made while the list is scrolling is dropped, not queued, and the list
                // keeps its last filter.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    adapter.getFilter().filter(query);
                }
            }
        });
        // Returning false lets SearchView apply its own default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        //搜索框里输入文字期间的回应
        binding.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                //列表处于滑动或快速滑动状态时，不进行数据的搜索
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    adapter.getFilter().filter(newText);
                }
            }
        });
        return false;
    }

}
