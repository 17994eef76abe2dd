/*
 * Language picker screen. Each of the seven cards stores a language code on the application
 * singleton, then opens the home screen and finishes this one, so back does not return here.
 */
package com.sydelix.routersetupnoad;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.sydelix.routersetupnoad.databinding.LangBinding;
import com.sydelix.routersetupnoad.util.Navigator;
import com.sydelix.routersetupnoad.base.BaseActivity;

public class LanguageActivity extends BaseActivity<LangBinding> implements View.OnClickListener {
    @Override
    protected Toolbar getToolbar() {
        return binding.title.toolbar;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.select_lang);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lang;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle bundle) {

    }

    @Override
    protected void initListeners() {
        // All seven cards share this activity as their listener, so onClick tells them apart by
        // view id.
        binding.cvEnglish.setOnClickListener(this);
        binding.cvArabic.setOnClickListener(this);
        binding.cvFrench.setOnClickListener(this);
        binding.cvIndonesian.setOnClickListener(this);
        binding.cvPortuguese.setOnClickListener(this);
        binding.cvSpanish.setOnClickListener(this);
        binding.cvRussian.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch opens home and finishes; only the stored code differs, and default opens
        // home without changing the stored language.
        switch (v.getId()){
            case R.id.cv_french:
                PasswordApplication.getInstance().setLanguage("fr");
                Navigator.openHome(this);
                finish();
                break;
            case R.id.cv_spanish:
                PasswordApplication.getInstance().setLanguage("es");
                Navigator.openHome(this);
                finish();
                break;
            case R.id.cv_portuguese:
                PasswordApplication.getInstance().setLanguage("pt");
                Navigator.openHome(this);
                finish();
                break;
            case R.id.cv_russian:
                PasswordApplication.getInstance().setLanguage("ru");
                Navigator.openHome(this);
                finish();
                break;
            case R.id.cv_arabic:
                PasswordApplication.getInstance().setLanguage("ar");
                Navigator.openHome(this);
                finish();
                break;
            case R.id.cv_indonesian:
                // "in" is the legacy code that Java's Locale uses for Indonesian.
                PasswordApplication.getInstance().setLanguage("in");
                Navigator.openHome(this);
                finish();
                break;
            case R.id.cv_english:
                PasswordApplication.getInstance().setLanguage("en");
                Navigator.openHome(this);
                finish();
                break;
            default:
                Navigator.openHome(this);
                finish();
                break;
        }
    }
}
