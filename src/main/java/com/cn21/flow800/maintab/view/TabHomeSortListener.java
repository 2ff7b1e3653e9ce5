/*
 * Applies a new sort order. The presenter is reset for it, both sort bars switch tabs together and
 * have their local markers cleared, and the filter manager is reset.
 */
package com.cn21.flow800.maintab.view;

class TabHomeSortListener implements HomeSortbarView.SortListener {
    final TabHomeFragmentV22 fragment;

    TabHomeSortListener(TabHomeFragmentV22 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortSelected(int sort) {
        //此处为切换排序方式
        fragment.homePresenter.resetWithTopLevelType(sort);
        // Sort 1 selects the new tab and sort 3 the hot tab; any other value leaves the tabs as
        // they are.
        if (1 == sort) {
            fragment.mHomeSortbarViewInside.selectNewTab();
            fragment.sortBar.selectNewTab();
        } else if (3 == sort) {
            fragment.mHomeSortbarViewInside.selectHotTab();
            fragment.sortBar.selectHotTab();
        }
        fragment.sortBar.showLocalNormal();
        fragment.mHomeSortbarViewInside.showLocalNormal();
        fragment.homePresenter.resetFilterManager();
    }
}
