/*
 * Binds the appointment screen's title bar and list view to the target activity's fields by
 * resource id, and clears them again in unbind(). unbind() can succeed only once, because it nulls
 * target and a second call throws.
 */
package com.cn21.flow800.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.cn21.flow800.R;
import com.cn21.flow800.ui.view.XListView;
import com.cn21.flow800.ui.view.titlebar.FLTitleBar;

public class AppointmentActivityBinding<T extends AppointmentActivity> implements Unbinder {
    protected T target;

    public AppointmentActivityBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails if the view is missing or has another type, and the quoted
        // text names the field in that error.
        target.mAppointmentTitleBar = finder.findRequiredViewAsType(source, R.id.activity_appointment_titlebar, "field 'mAppointmentTitleBar'", FLTitleBar.class);
        target.mAppointmentXListView = finder.findRequiredViewAsType(source, R.id.activity_appointment_xlistview, "field 'mAppointmentXListView'", XListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mAppointmentTitleBar = null;
        target.mAppointmentXListView = null;

        this.target = null;
    }
}
