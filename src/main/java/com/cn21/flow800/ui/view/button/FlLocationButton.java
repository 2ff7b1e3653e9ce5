/*
 * Title-bar button that shows the current city with a location icon. It starts from a built-in
 * city name and replaces it with the name stored in UserPrefs unless DateUtils.isBlank reports
 * that name blank. The text size is reduced for longer names.
 */
package com.cn21.flow800.ui.view.button;

import android.content.Context;

import com.cn21.flow800.R;
import com.cn21.flow800.prefs.UserPrefs;
import com.cn21.flow800.ui.view.titlebar.FLTitleBarButton;
import com.cn21.flow800.util.DateUtils;

public class FlLocationButton extends FLTitleBarButton {

    private String city="广州";
    public FlLocationButton(Context context) {
        super(context, null, 2);
        String s = UserPrefs.getGlobalCityName(context);
        if (!DateUtils.isBlank(s)) {
            city=s;
        }
        setText(city);
        setIcon(R.drawable.icon_titlebar_locate_down_white_selector);
        setTextColor(getResources().getColor(R.color.text_titlebar_white_selector));
        getTextView().setMaxEms(3);
        updateCityTextSize(city);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Names longer than two characters get size 13 and shorter ones get 15; for example, a
     * three-character name gives 13. A null name leaves the size unchanged.
     */
    public void updateCityTextSize(String city){
        if(city!=null){
            if(city.length()>2){
                setTextSize(13.0F);
            }else{
                setTextSize(15.0F);
            }
        }
    }

}
