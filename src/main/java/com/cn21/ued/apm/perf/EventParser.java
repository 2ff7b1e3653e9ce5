/*
 * Parser used as Event.PARSER; each call builds a new Event from input through its stream
 * constructor.
 */
package com.cn21.ued.apm.perf;

import com.cn21.ued.a.bs;
import com.cn21.ued.a.bw;

final class EventParser extends bs {
	EventParser() {
	}

	@Override
	public final Object a(bw input, com.cn21.ued.a.t extensionRegistry) throws com.cn21.ued.a.z {
		return new EventOuterClass.Event(input, extensionRegistry, (byte) 0);
	}
}
