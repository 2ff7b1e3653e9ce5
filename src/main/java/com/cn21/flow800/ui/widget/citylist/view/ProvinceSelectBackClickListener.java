/*
 * Finishes the owning province selection activity whenever the attached view is clicked, with no
 * other side effect.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.view.View;

class ProvinceSelectBackClickListener implements View.OnClickListener{

    final ProvinceSelectActivity activity;

    ProvinceSelectBackClickListener(ProvinceSelectActivity activity){
        this.activity = activity;
    }

    public void onClick(View view){
        activity.finish();
    }
}
