/*
 * Updates the participated-activities list after the server call made for a removal returns. The
 * returned activity id is removed from the adapter; if no row is removed, nothing else changes.
 */
package com.cn21.flow800.ui;

import com.cn21.flow800.mall.callback.ApiCallback;
import com.cn21.flow800.model.ActivityRef;

class ParticipateAtyRemoveCallback extends ApiCallback {
    final ParticipateAtyAdapterListener parent;

    ParticipateAtyRemoveCallback(ParticipateAtyAdapterListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object t, String nickName) {
        handleRemoveResponse((ActivityRef) t, nickName);
    }

    public void handleRemoveResponse(ActivityRef actRef, String nickName) {
        if (parent.activity.adapter.removeActivity(actRef.getActivity_id())) {
            // Removing the last row resets paging to zero and reports an empty result. Otherwise
            // offset and count each drop by one, so offset 20 and count 35 become 19 and 34.
            if (parent.activity.adapter.getCount() == 0) {
                parent.activity.pageOffset = 0;
                parent.activity.listCount = 0;
                parent.activity.showResult(false, parent.activity.pageOffset,
                        parent.activity.pageSize, parent.activity.listCount);
            } else {
                parent.activity.pageOffset--;
                parent.activity.listCount--;
                parent.activity.showResult(true, parent.activity.pageOffset,
                        parent.activity.pageSize, parent.activity.listCount);
            }
        }
    }
}
