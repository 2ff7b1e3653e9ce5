/*
 * Binds the detail screen's views into fields of a DetailActivity and releases them again,
 * following the Butterknife Unbinder contract. The constructor looks up each view by resource id
 * in the given source through the Finder and stores it in the matching target field, and unbind
 * later clears those same fields. Construction must happen after the layout holding these ids is
 * in place, and unbind may run only once per binder.
 */
package com.cn21.flow800.detail;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.detail.view.DownloadProgressBar;
import com.cn21.flow800.ui.view.FLScrollView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

/**
 * T lets a DetailActivity subclass be passed as the target; only fields declared on DetailActivity
 * are written.
 */
public class DetailViewBinder<T extends DetailActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which sets it to null; that null is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Each findRequiredViewAsType call throws IllegalStateException if the id is missing from
     * source or the view has another type, and the quoted string names the field in that message.
     * Lookups stop at the first failure, so later fields stay unset.
     */
    public DetailViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.mScrollview = finder.findRequiredViewAsType(source, R.id.detail_scrollview, "field 'mScrollview'",
                FLScrollView.class);
        target.mTitleBar = finder.findRequiredViewAsType(source, R.id.detail_title_bar, "field 'mTitleBar'",
                FLTitleBar.class);
        target.mBackBtnShape = finder.findRequiredViewAsType(source, R.id.detail_title_bar_back_btn_shape, "field 'mBackBtnShape'",
                ImageView.class);
        target.mBackBtnIv = finder.findRequiredViewAsType(source, R.id.detail_title_bar_back_btn_iv, "field 'mBackBtnIv'",
                ImageView.class);
        target.mBackBtn = finder.findRequiredViewAsType(source, R.id.detail_title_bar_back_btn, "field 'mBackBtn'",
                RelativeLayout.class);
        target.mShareBtnShape = finder.findRequiredViewAsType(source, R.id.detail_title_bar_share_btn_shape, "field 'mShareBtnShape'",
                ImageView.class);
        target.mShareBtnIv = finder.findRequiredViewAsType(source, R.id.detail_title_bar_share_btn_iv, "field 'mShareBtnIv'",
                ImageView.class);
        target.mShareBtn = finder.findRequiredViewAsType(source, R.id.detail_title_bar_share_btn, "field 'mShareBtn'",
                RelativeLayout.class);
        target.mPageContainer = finder.findRequiredViewAsType(source, R.id.detail_page_container, "field 'mPageContainer'",
                LinearLayout.class);
        target.mBannerImage = finder.findRequiredViewAsType(source, R.id.detail_banner_image, "field 'mBannerImage'",
                ImageView.class);
        // This view is looked up with findRequiredView, so it is stored as a plain View with no
        // type check; only its presence is required.
        target.mThirdPartyText = finder.findRequiredView(source, R.id.detail_third_party_text, "field 'mThirdPartyText'");
        target.mShopIcon = finder.findRequiredViewAsType(source, R.id.detail_shop_icon, "field 'mShopIcon'",
                ImageView.class);
        target.mShopBtn = finder.findRequiredViewAsType(source, R.id.detail_shop_rl, "field 'mShopBtn'",
                RelativeLayout.class);
        target.mFavoritesIcon = finder.findRequiredViewAsType(source, R.id.detail_favorites_icon, "field 'mFavoritesIcon'",
                ImageView.class);
        target.mFavoritesText = finder.findRequiredViewAsType(source, R.id.detail_favorites_tv, "field 'mFavoritesText'",
                TextView.class);
        target.mFavoritesBtn = finder.findRequiredViewAsType(source, R.id.detail_favorites_rl, "field 'mFavoritesBtn'",
                RelativeLayout.class);
        target.mServiceBtn = finder.findRequiredViewAsType(source, R.id.detail_service_rl, "field 'mServiceBtn'",
                RelativeLayout.class);
        // The view at this id must be a DownloadProgressBar or a subclass, or the typed lookup
        // fails.
        target.mDownloadProgressBtn = finder.findRequiredViewAsType(source, R.id.detail_download_progress_btn, "field 'mDownloadProgressBtn'",
                DownloadProgressBar.class);
        target.mGetBtn = finder.findRequiredViewAsType(source, R.id.detail_get_btn, "field 'mGetBtn'",
                Button.class);
        target.mGetBtnLayout = finder.findRequiredViewAsType(source, R.id.detail_get_btn_layout, "field 'mGetBtnLayout'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        final T target = this.target;
        // A second call finds target null and throws, so each binder must be unbound exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing every field drops the activity's references to its views, so after unbind the
        // activity sees null here; any field added to the constructor needs a matching line in
        // this list.
        target.mScrollview = null;
        target.mTitleBar = null;
        target.mBackBtnShape = null;
        target.mBackBtnIv = null;
        target.mBackBtn = null;
        target.mShareBtnShape = null;
        target.mShareBtnIv = null;
        target.mShareBtn = null;
        target.mPageContainer = null;
        target.mBannerImage = null;
        target.mThirdPartyText = null;
        target.mShopIcon = null;
        target.mShopBtn = null;
        target.mFavoritesIcon = null;
        target.mFavoritesText = null;
        target.mFavoritesBtn = null;
        target.mServiceBtn = null;
        target.mDownloadProgressBtn = null;
        target.mGetBtn = null;
        target.mGetBtnLayout = null;

        // Nulling target last marks the binder as used up, so a later unbind throws.
        this.target = null;
    }
}
