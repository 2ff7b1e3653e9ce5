/*
 * Binds the mine tab's views onto TabMineFragment's fields and later clears them, following the
 * ButterKnife binder pattern. The constructor looks up each view in source through the Finder and
 * writes it straight into the fragment. unbind nulls the same 26 fields and drops the target.
 * Binding happens once at construction, and unbind may run only once after that, because a second
 * call throws.
 */
package com.cn21.flow800.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.CircleImageView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class TabMineFragmentBinder<T extends TabMineFragment> implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * source is where the Finder searches. Each quoted string names the field in the error raised
   * when a required view is missing.
   */
  public TabMineFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Typed lookups: each view must exist under its id and have the given class. Otherwise the
    // Finder throws, and any fields after the failing one stay unset.
    target.mTabMineSetting = finder.findRequiredViewAsType(source, R.id.tab_mine_user_setting, "field 'mTabMineSetting'", ImageView.class);
    target.mTabMineSettingTV = finder.findRequiredViewAsType(source, R.id.tab_mine_user_setting_tv, "field 'mTabMineSettingTV'", TextView.class);
    target.mTabMineTitlebar = finder.findRequiredViewAsType(source, R.id.tab_mine_titlebar, "field 'mTabMineTitlebar'", FLTitleBar.class);
    target.mTabMineScrollLl = finder.findRequiredViewAsType(source, R.id.tab_mine_scroll_ll, "field 'mTabMineScrollLl'", LinearLayout.class);
    target.mTabMineNameTv = finder.findRequiredViewAsType(source, R.id.tab_mine_name_tv, "field 'mTabMineNameTv'", TextView.class);
    target.mTabMineLogoIm = finder.findRequiredViewAsType(source, R.id.tab_mine_logo_im, "field 'mTabMineLogoIm'", CircleImageView.class);
    target.mTabMineSexIm = finder.findRequiredViewAsType(source, R.id.tab_mine_sex_im, "field 'mTabMineSexIm'", ImageView.class);
    target.mTabMinePhoneTv = finder.findRequiredViewAsType(source, R.id.tab_mine_phone_tv, "field 'mTabMinePhoneTv'", TextView.class);
    // Wallet, ticket, order and DF balance buttons. Their amount and count TextViews are bound
    // further down, after the header and QQ views.
    target.mTabMineWalletBtn = finder.findRequiredViewAsType(source, R.id.layout_btn_wallet, "field 'mTabMineWalletBtn'", RelativeLayout.class);
    target.mTabMineTicketBtn = finder.findRequiredViewAsType(source, R.id.layout_btn_ticket, "field 'mTabMineTicketBtn'", RelativeLayout.class);
    target.mTabMineOrderBtn = finder.findRequiredViewAsType(source, R.id.layout_btn_order, "field 'mTabMineOrderBtn'", RelativeLayout.class);
    target.mTabMineDFOrderBtn = finder.findRequiredViewAsType(source, R.id.layout_btn_dfbalance, "field 'mTabMineDFOrderBtn'", RelativeLayout.class);
    target.mTabMineHeadBackground = finder.findRequiredViewAsType(source, R.id.tab_mine_head_view, "field 'mTabMineHeadBackground'", RelativeLayout.class);
    target.mTabMineQQ = finder.findRequiredViewAsType(source, R.id.tab_mine_tv_qq, "field 'mTabMineQQ'", TextView.class);
    target.mTabBalance = finder.findRequiredViewAsType(source, R.id.balance_tv_amount, "field 'mTabBalance'", TextView.class);
    target.mTabTicket = finder.findRequiredViewAsType(source, R.id.ticket_tv_count, "field 'mTabTicket'", TextView.class);
    target.mTabOrder = finder.findRequiredViewAsType(source, R.id.order_tv_count, "field 'mTabOrder'", TextView.class);
    target.mTabDFBalance = finder.findRequiredViewAsType(source, R.id.dfbalance_tv_count, "field 'mTabDFBalance'", TextView.class);
    // Menu rows are bound as plain Views with no type check, so any view type under these ids is
    // accepted.
    target.menuParticipate = finder.findRequiredView(source, R.id.tab_mine_menu_participate, "field 'menuParticipate'");
    target.menuFavourites = finder.findRequiredView(source, R.id.tab_mine_menu_favourites, "field 'menuFavourites'");
    target.menuReservation = finder.findRequiredView(source, R.id.tab_mine_menu_reservation, "field 'menuReservation'");
    target.menuMessage = finder.findRequiredView(source, R.id.tab_mine_menu_message, "field 'menuMessage'");
    target.menuInvite = finder.findRequiredView(source, R.id.tab_mine_menu_invite, "field 'menuInvite'");
    target.menuBusiness = finder.findRequiredView(source, R.id.tab_mine_menu_business, "field 'menuBusiness'");
    target.menuHelp = finder.findRequiredView(source, R.id.tab_mine_menu_help, "field 'menuHelp'");
    target.menuReport = finder.findRequiredView(source, R.id.tab_mine_menu_report, "field 'menuReport'");
  }

  @Override
  public void unbind() {
    // The target is read into a local before the check, so the rest of the method works on a
    // non-null reference.
    T target = this.target;
    // A second unbind after the target has been cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here, so the fragment keeps no view references
    // after unbinding. Any field added to one list must also be added to the other.
    target.mTabMineSetting = null;
    target.mTabMineSettingTV = null;
    target.mTabMineTitlebar = null;
    target.mTabMineScrollLl = null;
    target.mTabMineNameTv = null;
    target.mTabMineLogoIm = null;
    target.mTabMineSexIm = null;
    target.mTabMinePhoneTv = null;
    target.mTabMineWalletBtn = null;
    target.mTabMineTicketBtn = null;
    target.mTabMineOrderBtn = null;
    target.mTabMineDFOrderBtn = null;
    target.mTabMineHeadBackground = null;
    target.mTabMineQQ = null;
    target.mTabBalance = null;
    target.mTabTicket = null;
    target.mTabOrder = null;
    target.mTabDFBalance = null;
    target.menuParticipate = null;
    target.menuFavourites = null;
    target.menuReservation = null;
    target.menuMessage = null;
    target.menuInvite = null;
    target.menuBusiness = null;
    target.menuHelp = null;
    target.menuReport = null;

    // Clearing the target last is what makes a later unbind fail the check above.
    this.target = null;
  }
}
