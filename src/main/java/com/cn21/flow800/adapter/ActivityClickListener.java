/*
 * Click handler for an activity card that passes the activity's id to the owning adapter's
 * listener through onClose, and does nothing when no listener is set.
 */
package com.cn21.flow800.adapter;

import android.view.View;

import com.cn21.flow800.model.ActivityInfo;

class ActivityClickListener implements View.OnClickListener {

final ActInfoCardAdapter owner;

final ActivityInfo item;

ActivityClickListener(ActInfoCardAdapter owner, ActivityInfo item) {
                                this.owner = owner;
                                this.item = item;
                        }

@Override
public void onClick(View v) {
        // The listener is read at click time, so one set on the adapter after this object was
        // built still receives the call.
        if ( owner.listener != null ) {
       owner.listener.onClose(item.getActivity_id() );
       }
                        }
}
