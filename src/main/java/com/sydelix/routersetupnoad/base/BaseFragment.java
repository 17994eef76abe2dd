/*
 * Base for data-bound fragments. onCreateView inflates the layout only once and keeps the binding
 * across view recreations, so initViews, initData and initListeners run only on that first
 * inflation. On later calls the kept root view is removed from its old parent before it is
 * returned, because a view can have only one parent. The host activity is cast to BaseActivity, so
 * the fragment has to live in one.
 */
package com.sydelix.routersetupnoad.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @ClassName: BaseFragment
 * @Description: Base fragment class for all the fragments.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    //Activity实例
    protected BaseActivity activity;

    //该Fragment对应的布局绑定类
    protected T binding;

    protected abstract int getLayoutId();

    //初始化控件
    protected abstract void initViews();

    //初始化控件的数据
    protected abstract void initData(Bundle savedInstanceState);

    //初始化listener
    protected abstract void initListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (activity == null) {
            activity = (BaseActivity) getActivity();
        }
        // savedInstanceState is passed on only on the first inflation; later calls don't read it.
        if (binding == null) {
            //为Fragment绑定布局。只绑定一次。
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            //自定义方法
            initViews();
            initData(savedInstanceState);
            initListeners();
        }
        //View视图树中上一级节点
        ViewGroup parent = (ViewGroup) binding.getRoot().getParent();
        //如果视图已有父布局，则先从父布局中移除
        if (parent != null) {
            parent.removeView(binding.getRoot());
        }
        return binding.getRoot();
    }
}
