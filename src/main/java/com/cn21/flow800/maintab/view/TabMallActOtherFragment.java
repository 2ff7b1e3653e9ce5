/*
 * List fragment that sets tabType to 3 before super.onCreate, so its presenter loads top-level
 * type group 3.
 */
package com.cn21.flow800.maintab.view;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class TabMallActOtherFragment extends TabMallActFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        tabType = 3;
        super.onCreate(savedInstanceState);
    }
}
