/*
 * Parses input into an ApmProto.ApmRecord by calling its package-visible parsing constructor with
 * the extension registry.
 */
package com.cn21.ued.apm.perf;

import com.cn21.ued.a.bs;
import com.cn21.ued.a.bw;

final class TrafficInfoBuilderParser extends bs {

  @Override
  public final Object a(
    bw input,
    com.cn21.ued.a.t extensionRegistry)
    throws com.cn21.ued.a.z {
    return new ApmProto.ApmRecord(input, extensionRegistry, (byte) 0);
  }
}
