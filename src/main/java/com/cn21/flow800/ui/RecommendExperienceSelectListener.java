/*
 * Stores the chosen experience option: its title is parsed as an integer into experienceType, and
 * its subtitle becomes the displayed text.
 */
package com.cn21.flow800.ui;

import android.view.View;

import com.cn21.flow800.ui.dialog200.OptionMenuDialog;
import com.cn21.flow800.ui.model.ListItem;

class RecommendExperienceSelectListener implements OptionMenuDialog.OnOptionClickListener {
    final RecommendActivity activity;

    RecommendExperienceSelectListener(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionClick(View view, ListItem selection) {
        // A non-numeric title makes parseInt throw NumberFormatException before the text field is
        // updated.
        activity.experienceType = Integer.parseInt(selection.getTitle());
        activity.mRecommendEtExperience.setInputText(selection.getSubtitle());
    }
}
