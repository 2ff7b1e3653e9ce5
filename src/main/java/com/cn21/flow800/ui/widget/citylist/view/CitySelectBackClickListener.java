/*
 * Finishes the owning city selection activity when the attached view is clicked, without posting
 * any city selection.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.view.View;

class CitySelectBackClickListener implements View.OnClickListener{

    final CitySelectActivity activity;

    CitySelectBackClickListener(CitySelectActivity activity){
        this.activity = activity;
    }

    public void onClick(View view){
        activity.finish();
    }
}
