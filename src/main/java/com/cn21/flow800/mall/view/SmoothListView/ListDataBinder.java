package com.cn21.flow800.mall.view.SmoothListView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

public abstract class ListDataBinder<T> {
    protected Activity activity;
    protected T data;
    protected LayoutInflater inflater;

    public ListDataBinder(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * 绑定数据，数据为空或为空列表时返回 false
     */
    public boolean bindData(T data, ListView listView) {
        if (data == null) {
            return false;
        }

        if (data instanceof List) {
            List list = (List) data;
            if (list.isEmpty()) {
                return false;
            }
        }

        this.data = data;
        renderData(data, listView);
        return true;
    }

    /**
     * 绑定数据
     */
    protected abstract void renderData(T data, ListView listView);

}
