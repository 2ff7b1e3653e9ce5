/*
 * Callback that stores the descriptor it receives in UploadResultProto.fileDescriptor.
 */
package com.cn21.ued.apm.upload;

import com.cn21.ued.a.m;
import com.cn21.ued.a.r;

final class DescriptorAssigner
  implements m.g.a_2
{
  public final r b(m.g descriptor)
  {
    UploadResultProto.fileDescriptor = descriptor;

    return null;
  }
}
