/*
 * A request builder that forwards every builder call to the wrapped builder. The only behavior it
 * adds is in the constructor, which puts an X-UxApm-ID header on the wrapped builder when an id is
 * available. Each method returns whatever the wrapped builder returns, so chained calls after the
 * first go straight to that builder and skip this wrapper. That is harmless here, because the
 * header is already set.
 */
package com.cn21.ued.apm.instrumentation.okhttp3;

import b.ab;
import b.al;
import b.an;
import b.z;

import java.net.URL;

import com.cn21.ued.apm.instrumentation.ApmIdProvider;

public final class TracedRequestBuilder extends al.a_2 {
   private al.a_2 delegate;

   public TracedRequestBuilder(al.a_2 delegate) {
      this.delegate = delegate;
      String id = ApmIdProvider.getUxApmId();
      // With no id, the request is built without the header and is otherwise unchanged.
      if (id != null) {
         this.delegate.addHeader("X-UxApm-ID",id);
      }
   }

   public final al.a_2 url(ab url) {
      return this.delegate.url(url);
   }

   public final al.a_2 url(String url) {
      return this.delegate.url(url);
   }

   public final al.a_2 url(URL url) {
      return this.delegate.url(url);
   }

   public final al.a_2 header(String name, String value) {
      return this.delegate.header(name, value);
   }

   public final al.a_2 addHeader(String name, String value) {
      return this.delegate.addHeader(name, value);
   }

   public final al.a_2 removeHeader(String name) {
      return this.delegate.removeHeader(name);
   }

   public final al.a_2 headers(z headers) {
      return this.delegate.headers(headers);
   }

   public final al.a_2 cacheControl(b.e cacheControl) {
      return this.delegate.cacheControl(cacheControl);
   }

   public final al.a_2 get() {
      return this.delegate.get();
   }

   public final al.a_2 head() {
      return this.delegate.head();
   }

   public final al.a_2 post(an body) {
      return this.delegate.post(body);
   }

   public final al.a_2 delete(an body) {
      return this.delegate.delete(body);
   }

   public final al.a_2 delete() {
      return this.delegate.delete();
   }

   public final al.a_2 put(an body) {
      return this.delegate.put(body);
   }

   public final al.a_2 patch(an body) {
      return this.delegate.patch(body);
   }

   public final al.a_2 method(String method, an body) {
      return this.delegate.method(method, body);
   }

   public final al.a_2 tag(Object tag) {
      return this.delegate.tag(tag);
   }

   /**
    * The request comes from the wrapped builder, which already holds the header added in the
    * constructor.
    */
   public final al build() {
      return this.delegate.build();
   }
}
