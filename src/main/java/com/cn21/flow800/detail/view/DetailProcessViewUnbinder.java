/*
 * Binds the process-image gallery RecyclerView and its title text onto the target at construction,
 * and nulls both in unbind.
 */
package com.cn21.flow800.detail.view;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;

// 流程图片展示
public class DetailProcessViewUnbinder<T extends DetailProcessView> implements Unbinder {
  protected T target;

  public DetailProcessViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mProcessImageGallery = finder.findRequiredViewAsType(source, R.id.detail_process_image_gallery, "field 'mProcessImageGallery'", RecyclerView.class);
    // The company, rule, problem, product-info and financial binders use the same
    // common_classify_title_tv id. Each one resolves it within its own source.
    target.mProcessTitle = finder.findRequiredViewAsType(source, R.id.common_classify_title_tv, "field 'mProcessTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target.mProcessImageGallery = null;
    this.target.mProcessTitle = null;

    this.target = null;
  }
}
