/*
 * Parser whose a method builds one MetricsProto.Sample from input and extensionRegistry through
 * its three-argument constructor.
 */
package com.cn21.ued.apm.perf;

import com.cn21.ued.a.bs;
import com.cn21.ued.a.bw;
import com.cn21.ued.a.t;
import com.cn21.ued.a.z;

final class ErrorParser extends bs {

	@Override
	public final Object a(bw input, t extensionRegistry) throws z {
		return new MetricsProto.Sample(input, extensionRegistry, (byte) 0);
	}

}
