/*
 * Orders INewPushService binders by the package name each one reports over IPC; if either remote
 * call fails, it falls back to the difference of their hash codes. The raw compare casts both
 * arguments, so any other type throws ClassCastException.
 */
package com.cn21.push.util;

import android.os.RemoteException;

import com.cn21.push.service.INewPushService;

import java.util.Comparator;

public class ServiceComparator implements Comparator {
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareServices((INewPushService) lhs, (INewPushService) rhs);
	}

	public int compareServices(INewPushService service1,
			INewPushService service2) {
		try {
			return service1.getPackageName().compareTo(
					service2.getPackageName());
		} catch (RemoteException e) {
			PushLog.logException("ServiceComparator", "compare", e);
			return service1.hashCode() - service2.hashCode();
		}
	}
}
