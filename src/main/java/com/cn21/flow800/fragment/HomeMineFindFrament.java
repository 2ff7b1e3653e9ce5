/*
 * Builds the "mine" page as three menu groups rendered by MenuBuilder into one container: a phone
 * entry showing the login name, a records, flow and ranking group, and a share, help and settings
 * group. Login state is read from LoginSession before the menus are built and again on every
 * onStart, which finds the phone entry's text view by its fixed id and updates it. onPause saves
 * SettingsStore. Each menu item gets its own click listener object from a small factory method.
 */
package com.cn21.flow800.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn21.flow800.HelpAndFeedbackActivity;
import com.cn21.flow800.R;
import com.cn21.flow800.SettingActivity;
import com.cn21.flow800.manager.LoginSession;
import com.cn21.flow800.menu.MenuBuilder;
import com.cn21.flow800.menu.MenuItem;
import com.cn21.flow800.util.SettingsStore;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 主页发现页面
 */
public class HomeMineFindFrament extends BaseFrament {
    private LinearLayout menuContainer;
    /**
     * Boxed Boolean: refreshLoginState must succeed at least once, or the unboxing checks in
     * buildMenus and onStart throw NullPointerException.
     */
    private Boolean loggedIn;
    private String userName = "";
    private List<MenuItem> menuItems;
    private MenuItem wdsjItem;
    /**
     * Ids given to the phone entry's text views in buildMenus, so onStart can find the name view
     * inside menuContainer.
     */
    private final int textViewId = 0x00fff012;
    private final int subTextViewId = 0x00fff013;

    /**
     * 构建界面
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View root = inflater.inflate(R.layout.home_fragment_page2, null);
        menuContainer = (LinearLayout) root.findViewById(R.id.common_menu_container);
        //更新用户登陆信息
        this.refreshLoginState();
        //显示菜单，设置菜单项
        MenuBuilder.build(getActivity(), buildMenus(), menuContainer);
        //强制刷新界面
        menuContainer.invalidate();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Login state is read again on each start, so a login or logout made elsewhere shows when
        // the page returns.
        this.refreshLoginState();
        // Finds the view tagged with textViewId and sets it to the user name or the not-logged-in
        // text.
        TextView textView = (TextView) menuContainer.findViewById(textViewId);
        if (loggedIn) {
            textView.setText(userName);
        } else {
            textView.setText("未登录");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Any failure while saving settings is printed and does not stop the pause.
            SettingsStore.getInstance(getActivity()).save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取用户信息
     */
    private void refreshLoginState() {
        try {
            // Both values are read in one try: if getUserName throws, loggedIn has the new value
            // while userName keeps the previous one.
            loggedIn = LoginSession.isLogin(getActivity());
            userName = LoginSession.getUserName(getActivity());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 菜单项
     */
    private List<List<MenuItem>> buildMenus() {
        List<List<MenuItem>> menuGroups = new ArrayList<>();
        menuItems = new ArrayList<>();
        // The "我的手机" label is replaced at once by the user name or the not-logged-in text.
        wdsjItem = new MenuItem(R.drawable.common_menu_wdsj, "我的手机", myPhoneClickListener(getActivity(), null));
        if (loggedIn) {
            wdsjItem.setText(userName);
        } else {
            wdsjItem.setText("未登录");
        }
        wdsjItem.setTextViewId(textViewId);
        wdsjItem.setSubTextViewId(subTextViewId);
        menuItems.add(wdsjItem);
        List<MenuItem> group2 = new ArrayList<>();
        group2.add(new MenuItem(R.drawable.common_menu_lqjl, "领取记录", recordClickListener(getActivity(), null)));
        group2.add(new MenuItem(R.drawable.common_menu_wdll, "我的流量", myFlowClickListener(getActivity())));
        group2.add(new MenuItem(R.drawable.common_menu_phb, "流量排行", rankClickListener(getActivity())));
        List<MenuItem> group3 = new ArrayList<>();
        group3.add(new MenuItem(R.drawable.common_menu_fxghy, "分享给好友", shareClickListener(getActivity())));
        group3.add(new MenuItem(R.drawable.common_menu_bzyfk, "帮助与反馈", helpClickListener(getActivity(), HelpAndFeedbackActivity.class, null)));
        group3.add(new MenuItem(R.drawable.common_menu_sz, "设置", settingClickListener(getActivity(), SettingActivity.class, null)));
        // Groups are added in this order: phone entry, then records group, then share group.
        menuGroups.add(menuItems);
        menuGroups.add(group2);
        menuGroups.add(group3);
        return menuGroups;
    }

    /**
     * 流量排行响应
     */
    private View.OnClickListener rankClickListener(final Context context) {
        return new MineRankClickListener(this, context);
    }

    /**
     * 分享给好友响应
     */
    private View.OnClickListener shareClickListener(final Context context) {
        return new MineShareClickListener(this, context);
    }

    /**
     * 我的手机响应
     */
    private View.OnClickListener myPhoneClickListener(final Context context, @Nullable final Bundle args) {
        // Each factory returns a new listener holding this fragment and the given context.
        return new MinePhoneClickListener(this, context, args);
    }

    /**
     * 领取记录响应
     */
    private View.OnClickListener recordClickListener(final Context context, @Nullable final Bundle args) {
        return new MineRecordClickListener(this, context);
    }

    /**
     * 我的流量响应
     */
    private View.OnClickListener myFlowClickListener(final Context context) {
        return new MineFlowClickListener(this, context);
    }

    /**
     * 帮助与反馈响应
     */
    private View.OnClickListener helpClickListener(final Context context, final Class<?> toActClass, @Nullable final Bundle args) {
        return new MineHelpClickListener(this, context, toActClass, args);
    }

    /**
     * 设置响应
     */
    private View.OnClickListener settingClickListener(final Context context, final Class<?> toActClass, @Nullable final Bundle args) {
        return new MineSettingClickListener(this, context, toActClass, args);
    }
}
