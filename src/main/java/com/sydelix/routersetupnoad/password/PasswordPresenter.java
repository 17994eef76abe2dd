/*
 * Presenter that, on attachView, creates a resource-backed data source from the stored context and
 * at once pushes every loaded entry to the view. attachView has to be called before any loading,
 * because loadPasswords uses both view and dataSource.
 */
package com.sydelix.routersetupnoad.password;

import android.content.Context;

import java.util.ArrayList;

/**
 * @ClassName: PasswordPresenter
 */
public class PasswordPresenter {
    //显示层接口
    private PasswordView view;
    //数据访问层接口
    private PasswordDataSource dataSource;
    //上下文
    private Context context;

    public PasswordPresenter(Context context) {
        this.context = context;
    }

    public void attachView(PasswordView view) {
        this.view = view;
        //创建数据源和数据
        dataSource = new ResourcePasswordDataSource(context);
        // The load happens synchronously, so the view gets its data before attachView returns.
        loadPasswords();
    }

    // load Passwords by calling dataSource
    private void loadPasswords() {
        //返回资源中所有 Passwords
        ArrayList<SydeLixEntry> data = dataSource.loadPasswords();
        view.showPasswords(data);
    }
}
