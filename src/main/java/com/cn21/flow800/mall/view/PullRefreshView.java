package com.cn21.flow800.mall.view;

/**
 * 下拉刷新视图接口
 */
public interface PullRefreshView {
    /**
     * 开始下拉刷新
     */
    void onPullStart();
    /**
     * 滑动中
     */
    void onMove(float percent,float changePercent);
    /**
     * Resets the pull state without a refresh.
     */
    void resetPull();
    /**
     * 释放刷新，
     */
    void onRelease();
    /**
     * 刷新结束
     */
    void onRefreshComplete();

    /**
     * 刷新组件的状态.
     */
    enum RefreshState {
        GONE,           //不显示

        MOVE_PULL,      //下拉刷新

        MOVE_WAIT_REFRESH , // 下拉到满一屏 等待刷新

        MOVE_REFRESH , // 松开刷新

        MOVE_SRPINGBACK //刷新结束
    }
}
