/*
 * Looks up the language screen's title include and one card per offered language, seven in all,
 * under the layout's root. The title is its own TitleBinding, and the cards are plain views with
 * no listener set here.
 */
package com.sydelix.routersetupnoad.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.CardView;
import android.view.View;

import com.sydelix.routersetupnoad.R;

public class LangBinding extends BaseBinding {
    public final TitleBinding title;
    public final CardView cvEnglish;
    public final CardView cvArabic;
    public final CardView cvFrench;
    public final CardView cvIndonesian;
    public final CardView cvPortuguese;
    public final CardView cvSpanish;
    public final CardView cvRussian;

    public LangBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // This is a nested binding on the included root, reached as title.toolbar.
        title = DataBindingUtil.bind(root.findViewById(R.id.title), bindingComponent);
        cvEnglish = root.findViewById(R.id.cv_english);
        cvArabic = root.findViewById(R.id.cv_arabic);
        cvFrench = root.findViewById(R.id.cv_french);
        cvIndonesian = root.findViewById(R.id.cv_indonesian);
        cvPortuguese = root.findViewById(R.id.cv_portuguese);
        cvSpanish = root.findViewById(R.id.cv_spanish);
        cvRussian = root.findViewById(R.id.cv_russian);
    }
}
