/*
 * A response body that keeps the original body for content type and closing, but serves the source
 * it was given. It reports the number of bytes already held in that source's buffer as its length.
 */
package com.cn21.ued.apm.instrumentation.okhttp3;

import b.ae;
import b.at;

import okio.BufferedSource;

public final class TracedResponseBody extends at {
   private at delegate;
   private BufferedSource source;

   public TracedResponseBody(at delegate, BufferedSource source) {
      this.delegate = delegate;
      this.source = source;
   }

   @Override
   public final ae contentType() {
      return this.delegate.contentType();
   }

   @Override
   public final long contentLength() {
      // This is the buffered byte count, not any declared length; if the whole body was loaded as
      // 2048 bytes, it returns 2048.
      return this.source.buffer().size();
   }

   @Override
   public final BufferedSource source() {
      return this.source;
   }

   @Override
   public final void close() {
      this.delegate.close();
   }
}
