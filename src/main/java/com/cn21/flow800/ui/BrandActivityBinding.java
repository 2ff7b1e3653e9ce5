/*
 * Wires BrandActivity's view fields to the inflated layout in ButterKnife style. The constructor
 * stores the target and looks up ten required views by resource id through the Finder, casting
 * each one to its field's type. unbind then clears every one of those fields and drops the target,
 * so it can succeed only once per binding. After that, BrandHeadBackgroundAction's null check on
 * mBrandHeadBackground skips header updates.
 */
package com.cn21.flow800.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.button.FLAttentionButton;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

/**
 * activity binding
 * @param <T> type
 */
public class BrandActivityBinding<T extends BrandActivity> implements Unbinder {
    protected T target;

    public BrandActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The quoted text names the field being filled, so a failed lookup can say which view was
        // missing or had the wrong type.
        target.mTitleBar = finder.findRequiredViewAsType(source, R.id.brand_title_bar, "field 'mTitleBar'", FLTitleBar.class);
        target.mBrandHeadBackground = finder.findRequiredViewAsType(source, R.id.brand_head, "field 'mBrandHeadBackground'", RelativeLayout.class);
        target.mBrandLogoIm = finder.findRequiredViewAsType(source, R.id.brand_logo_im, "field 'mBrandLogoIm'", CircleImageView.class);
        target.mBrandName = finder.findRequiredViewAsType(source, R.id.brand_name_tv, "field 'mBrandName'", TextView.class);
        target.mBrandParticipantsTv = finder.findRequiredViewAsType(source, R.id.brand_participants_tv, "field 'mBrandParticipantsTv'", TextView.class);
        target.mBrandCollectTimesTv = finder.findRequiredViewAsType(source, R.id.brand_collect_times_tv, "field 'mBrandCollectTimesTv'", TextView.class);
        target.mBrandDesTv = finder.findRequiredViewAsType(source, R.id.brand_des_tv, "field 'mBrandDesTv'", TextView.class);
        target.mBrandInfoBtnAdd = finder.findRequiredViewAsType(source, R.id.brand_info_btn_add, "field 'mBrandInfoBtnAdd'", FLAttentionButton.class);
        target.mBrandTab = finder.findRequiredViewAsType(source, R.id.brand_tab_layout, "field 'mBrandTab'", TabLayout.class);
        target.mBrandViewPager = finder.findRequiredViewAsType(source, R.id.brand_fragment_pager, "field 'mBrandViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mTitleBar = null;
        target.mBrandHeadBackground = null;
        target.mBrandLogoIm = null;
        target.mBrandName = null;
        target.mBrandParticipantsTv = null;
        target.mBrandCollectTimesTv = null;
        target.mBrandDesTv = null;
        target.mBrandInfoBtnAdd = null;
        target.mBrandTab = null;
        target.mBrandViewPager = null;

        // Dropping the target marks this binding as cleared for the guard above.
        this.target = null;
    }
}
