/*
 * Opens the city selection screen for the tapped province, passing the province name in the
 * "province_name" intent extra.
 */
package com.cn21.flow800.ui.widget.citylist.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.util.Logger;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener{

    final ProvinceSelectActivity activity;

    ProvinceItemClickListener(ProvinceSelectActivity activity){
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l){
        try{
            // Adapter items are expected to be province name strings. The province screen is not
            // finished, so it stays underneath the new one.
            String provinceName = (String)adapterview.getAdapter().getItem(i);
            Intent intent = new Intent(activity.context, CitySelectActivity.class);
            intent.putExtra("province_name", provinceName);
            activity.startActivity(intent);
        } catch(Exception e){
            // A failed cast or launch is only logged, and no screen opens.
            Logger.logException(e);
        }
    }
}
