/*
 * Callback that stores the passed descriptor into PerformanceProto.fileDescriptor and returns
 * null.
 */
package com.cn21.ued.apm.perf;

final class ConfigDescriptorSetter implements com.cn21.ued.a.m.g.a_2 {

	@Override
	public final com.cn21.ued.a.r b(com.cn21.ued.a.m.g root) {
		PerformanceProto.fileDescriptor = root;
		return null;
	}

}
