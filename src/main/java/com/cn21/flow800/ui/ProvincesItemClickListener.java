/*
 * Saves the tapped province and closes the selection screen. The item's ID is written through
 * EncodedPrefs under the PROVINCESELECT key, using AppConfig.secret.
 */
package com.cn21.flow800.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cn21.flow800.config.AppConfig;
import com.cn21.flow800.model.ContactItem;
import com.cn21.flow800.prefs2.EncodedPrefs;
import com.cn21.flow800.util.DateUtils;
import com.cn21.flow800.util.Logger;

class ProvincesItemClickListener implements AdapterView.OnItemClickListener {
    final ProvincesSelectionActivity activity;

    ProvincesItemClickListener(ProvincesSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is ignored; every other position goes to the adapter's getItemAt unchanged.
        if(position!=0) {
            final ContactItem item = activity.provinceAdapter.getItemAt(position);

            try {
                // A failed save is only logged, and the screen is finished either way.
                EncodedPrefs.saveValue(activity, AppConfig.secret, "PROVINCESELECT", item.ID);
            } catch (Exception e) {
                Logger.logException(e);
            }

            if (!DateUtils.isBlank(item.name) && !DateUtils.isBlank(item.ID)) {

            }

                    activity.finish();

        }
    }
}
