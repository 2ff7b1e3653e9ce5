/*
 * Base for the detail page's sections: the constructor inflates a layout resource into a view that
 * subclasses then bind and fill, and that callers fetch with getContentView. With a null context
 * no view is inflated, which hide tolerates.
 */
package com.cn21.flow800.detail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class DetailBaseView<T> {
    private Context context;
    private View contentView;

    public DetailBaseView(Context context, int resId) {
        this(context, resId, null);
    }

    public DetailBaseView(Context context, int resId, ViewGroup container) {
        this.context = context;
        inflateLayout(resId, container);
    }

    /**
     * Passing false keeps the view out of container, which only supplies its layout params.
     */
    public void inflateLayout(int resId, ViewGroup container) {
        if(context != null)
            contentView = LayoutInflater.from(context).inflate(resId, container, false);
    }

    /**
     * Fills the section from its data; sections filled by a method of their own leave it empty.
     */
    public void render(T data) {
    }

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        return contentView;

    }

    public void hide() {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }
}
