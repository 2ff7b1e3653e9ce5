/*
 * Callback that stores the root descriptor it receives in SignalOuterClass.descriptor and returns
 * null.
 */
package com.cn21.ued.apm.perf;

final class FourthDescriptorAssigner implements com.cn21.ued.a.m.g.a_2 {
	FourthDescriptorAssigner() {
	}

	@Override
	public final com.cn21.ued.a.r b(com.cn21.ued.a.m.g root) {
		SignalOuterClass.descriptor = root;
		return null;
	}
}
