/*
 * Base for data-bound activities. onCreate applies a saved or system language to the resources and
 * locks portrait. Then, unless the subclass layout id is -1, it inflates the layout through data
 * binding, sets up the toolbar and calls initViews, initData and initListeners in that order, so
 * binding is already set when each hook runs. onResume and onPause forward the activity to the
 * analytics agent, and the toolbar's home arrow acts like the back button.
 */
package com.sydelix.routersetupnoad.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;

import com.sydelix.routersetupnoad.PasswordApplication;
import com.sydelix.routersetupnoad.R;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

/**
 * @ClassName: BaseActivity
 * @Description: Base activity class for all the activities.
 * 所有Activity子类的基类
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity implements Toolbar.OnMenuItemClickListener {

    //该activity对应的布局绑定类
    protected T binding;

    /**
     * Returning -1 skips inflation, toolbar setup and all three init hooks, which leaves binding
     * null.
     */
    protected abstract int getLayoutId();

    //初始化控件
    protected abstract void initViews();

    //初始化控件的数据
    protected abstract void initData(@Nullable Bundle savedInstanceState);

    //初始化listener
    protected abstract void initListeners();

    //根据不同的屏幕尺寸，拿到不同的toolbar
    protected abstract Toolbar getToolbar();

    /**
     * A null or empty result makes setupToolbar show the app name instead.
     */
    protected abstract String getTitleText();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is inflated, so strings read from the layout resolve in the
        // chosen language.
        applyLocale();
        //锁定当前Activity只能竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        int layoutId = getLayoutId();
        // Any other value is passed to DataBindingUtil, so it must be a real layout id.
        if (layoutId != -1) {
            //设置布局并获取绑定实例
            binding = DataBindingUtil.setContentView(this, layoutId);
            //自定义方法适配决定当前Activity的Toolbar
            setupToolbar();
            initViews();
            initData(savedInstanceState);
            initListeners();
        }
    }

    /**
     * Change to last language.
     */
    private void applyLocale() {
        //取得配置信息
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        // Captured before any update so that the last update can pass the real display metrics
        // back in.
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        //判断当前语言
        if (!TextUtils.isEmpty(PasswordApplication.getInstance().getLanguage())) {
            //将应用语言设置为与上次相同
            configuration.locale = new Locale(PasswordApplication.getInstance().getLanguage());
        } else {
            //将应用语言设置为系统默认
            configuration.locale = new Locale(Locale.getDefault().getLanguage());
        }
        // The configuration is written once with null metrics, the cached layouts are flushed, and
        // then it is written again with the captured metrics. new Locale(language) keeps only the
        // language part, so a system default of zh_CN is applied as plain zh.
        resources.updateConfiguration(configuration, null);
        resources.flushLayoutCache();
        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * 根据需要自定义Toolbar的标题
     */
    private void setupToolbar() {
        // If the subclass returns null, the title, action bar, home arrow and menu listener are
        // all skipped.
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            //允许子类自定义标题
            String toolbarTitle = getTitleText();
            if (!TextUtils.isEmpty(toolbarTitle)) {
                //为toolbar设置标题
                toolbar.setTitle(toolbarTitle);
            } else {
                //为toolbar设置默认标题
                toolbar.setTitle(R.string.app_name);
            }
            //为Activity设置带返回键的toolBar
            this.setSupportActionBar(toolbar);
            //是否显示返回键
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Sends toolbar menu clicks to onMenuItemClick, which returns false here unless a
            // subclass overrides it.
            toolbar.setOnMenuItemClickListener(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // This is the id of the up arrow that setupToolbar enables with
            // setDisplayHomeAsUpEnabled.
            case android.R.id.home:
                //相当于系统自带的返回键。
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // By default no toolbar menu click is consumed; subclasses override this to handle their
        // items.
        return false;
    }

}
