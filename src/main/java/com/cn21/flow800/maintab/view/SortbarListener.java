/*
 * Contract of eight void callbacks. Arguments are none, an int index, a NoticeInfo, a FilterGroup
 * list, or an ActivityListResponse paired with a local-only flag and a filter index.
 */
package com.cn21.flow800.maintab.view;

import com.cn21.flow800.model.ActivityListResponse;
import com.cn21.flow800.model.NoticeInfo;
import com.cn21.flow800.ui.widget.slidefilter.FilterGroup;

import java.util.List;

public interface SortbarListener {
    void refresh();

    void selectTab(int newTab1ChooseTab2);

    void setListFilter(NoticeInfo noticeInfo);

    void applySortState(ActivityListResponse activityListResponse,boolean onlyLocalFilter,int filterIndex );

    void setFilterItems(List<FilterGroup> filters);

    void selectHotTab();

    void setSortIndex(int sortIndex);

    void setLocalTab(int fromContextIndex);
}
