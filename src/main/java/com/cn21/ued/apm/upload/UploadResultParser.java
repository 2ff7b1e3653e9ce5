/*
 * Parser held in UploadResult.PARSER; its a method builds an UploadResult by reading the given
 * input.
 */
package com.cn21.ued.apm.upload;

import com.cn21.ued.a.bs;
import com.cn21.ued.a.bw;
import com.cn21.ued.a.t;
import com.cn21.ued.a.z;

final class UploadResultParser extends bs
{
  public final Object a(bw input, t extensionRegistry)
    throws z
  {
    return new UploadResultProto.UploadResult(input, extensionRegistry, (byte) 0);
  }
}
