package com.cn21.flow800.mall.view;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.cn21.flow800.R;
import com.cn21.flow800.testing.AppTestCase;
import com.cn21.flow800.ui.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MallFragmentTest extends AppTestCase {

    @Test
    public void mallTabListsGoods() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tabbar_layout);
        tabs.getChildAt(1).performClick();
        idleFor(100);
        MallFragment mall = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f);
            if (f instanceof MallFragment) mall = (MallFragment) f;
        }
        final MallFragment m = mall;
        idleFor(3000);
        waitFor("goods", () -> m.smoothListView.getAdapter() != null && m.smoothListView.getAdapter().getCount() > 5);
    }
}
