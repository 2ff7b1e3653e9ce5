/*
 * Callback that stores the root descriptor it receives in EventOuterClass.fileDescriptor and
 * returns null.
 */
package com.cn21.ued.apm.perf;

final class EventDescriptorAssigner implements com.cn21.ued.a.m.g.a_2 {
	EventDescriptorAssigner() {
	}

	@Override
	public final com.cn21.ued.a.r b(com.cn21.ued.a.m.g root) {
		EventOuterClass.fileDescriptor = root;
		return null;
	}
}
