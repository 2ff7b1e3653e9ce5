/*
 * Callback that stores the root descriptor it receives in HttpRecordProto.descriptor and returns
 * null.
 */
package com.cn21.ued.apm.perf;

final class SecondDescriptorAssigner implements com.cn21.ued.a.m.g.a_2 {
	SecondDescriptorAssigner() {
	}

	@Override
	public final com.cn21.ued.a.r b(com.cn21.ued.a.m.g root) {
		HttpRecordProto.descriptor = root;
		return null;
	}
}
