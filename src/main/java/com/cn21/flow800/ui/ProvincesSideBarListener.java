/*
 * Moves the province list when a letter on the side index bar is picked. The adapter's
 * getPositionForSection maps the letter's first character to a row, and -1 leaves the list where
 * it is.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.ui.view.LettersRightSideSideBar;
import com.cn21.flow800.util.Logger;

class ProvincesSideBarListener implements LettersRightSideSideBar.OnLetterChangedListener {
    final ProvincesSelectionActivity activity;

    ProvincesSideBarListener(ProvincesSelectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLetterSelected(String letter) {
        //scroll list to the first corresponding items when user click on the SideBar
        try {
            // An empty letter string makes charAt throw; that failure, like any other here, is
            // caught and logged.
            int pos = activity.provinceAdapter.getPositionForSection(letter.charAt(0));
            if (pos != -1)
                activity.provinceListView.setSelection(pos);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }
}
