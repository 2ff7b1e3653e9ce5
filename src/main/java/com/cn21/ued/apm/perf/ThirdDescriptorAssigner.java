/*
 * Callback that stores the root descriptor it receives in InteractionProto.fileDescriptor and
 * returns null.
 */
package com.cn21.ued.apm.perf;

final class ThirdDescriptorAssigner implements com.cn21.ued.a.m.g.a_2 {
	ThirdDescriptorAssigner() {
	}

	@Override
	public final com.cn21.ued.a.r b(com.cn21.ued.a.m.g root) {
		InteractionProto.fileDescriptor = root;
		return null;
	}
}
