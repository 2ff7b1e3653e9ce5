/*
 * A response builder that forwards every call to the wrapped builder, except body. body tries to
 * load the whole body into memory and then passes a TracedResponseBody, so the body's length is
 * known. As with the request builder, chained calls return the wrapped builder, not this wrapper.
 * Any failure while buffering falls back to passing the original body unchanged.
 */
package com.cn21.ued.apm.instrumentation.okhttp3;

import b.ai;
import b.al;
import b.ar;
import b.at;
import b.y;
import b.z;

import java.io.IOException;

import okio.BufferedSource;

public final class TracedResponseBuilder extends ar.a_2 {
   private ar.a_2 delegate;

   public TracedResponseBuilder(ar.a_2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final ar.a_2 request(al request) {
      return this.delegate.request(request);
   }

   @Override
   public final ar.a_2 protocol(ai protocol) {
      return this.delegate.protocol(protocol);
   }

   @Override
   public final ar.a_2 code(int code) {
      return this.delegate.code(code);
   }

   @Override
   public final ar.a_2 message(String message) {
      return this.delegate.message(message);
   }

   @Override
   public final ar.a_2 handshake(y handshake) {
      return this.delegate.handshake(handshake);
   }

   @Override
   public final ar.a_2 header(String name, String value) {
      return this.delegate.header(name, value);
   }

   @Override
   public final ar.a_2 addHeader(String name, String value) {
      return this.delegate.addHeader(name, value);
   }

   @Override
   public final ar.a_2 removeHeader(String name) {
      return this.delegate.removeHeader(name);
   }

   @Override
   public final ar.a_2 headers(z headers) {
      return this.delegate.headers(headers);
   }

   @Override
   public final ar.a_2 body(at body) {
      // A null body, or one whose source is null, skips buffering and reaches the plain forward at
      // the end.
      if (body != null) {
         try {
            BufferedSource source = body.source();
            if (source != null) {
               // request loads the whole source into its own buffer without consuming it; the body
               // wrapper then reports contentLength from the source's own buffer.
               source.request(Long.MAX_VALUE);
               // The original body is kept for content type and close, while the already-buffered
               // source is what readers consume.
               return this.delegate.body(new TracedResponseBody(body, source));
            }
         } catch (IOException ioException) {
            // Read failures are ignored so that building the response never fails because of
            // tracing; the method continues with the original body.
            ;
         } catch (IllegalStateException stateException) {
            ;
         }
      }
      // This is the fallback for a null body, a null source or a failed buffering attempt.
      return this.delegate.body(body);
   }

   @Override
   public final ar.a_2 networkResponse(ar response) {
      return this.delegate.networkResponse(response);
   }

   @Override
   public final ar.a_2 cacheResponse(ar response) {
      return this.delegate.cacheResponse(response);
   }

   @Override
   public final ar.a_2 priorResponse(ar response) {
      return this.delegate.priorResponse(response);
   }

   @Override
   public final ar build() {
      return this.delegate.build();
   }
}
