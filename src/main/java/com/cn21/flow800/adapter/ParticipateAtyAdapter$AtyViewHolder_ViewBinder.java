/*
 * Binds a participated-activity row holder by creating an AtyViewHolder_Unbinder for it; the
 * returned Unbinder is the handle for releasing those bindings.
 */
package com.cn21.flow800.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ParticipateAtyAdapter$AtyViewHolder_ViewBinder implements ViewBinder<ParticipateAtyAdapter.AtyViewHolder> {
  @Override public Unbinder bind(Finder finder, ParticipateAtyAdapter.AtyViewHolder target, Object source) {
    return new AtyViewHolder_Unbinder<>(target, finder, source);
  }
}
