/*
 * Static hooks that swap OkHttp request builders, calls and response builders for traced wrappers.
 * build adds the tracking header through TracedRequestBuilder, newCall wraps the call in
 * TracedCall, and newBuilder and body wrap the response builder so bodies are buffered.
 */
package com.cn21.ued.apm.instrumentation.okhttp3;

import b.ag;
import b.al;
import b.ar;
import b.at;
import b.g;

public class OkHttp3Instrumentation {
    public static al build(al.a_2 builder) {
        return new TracedRequestBuilder(builder).build();
    }

    public static g newCall(ag client, al request) {
        g call = client.a(request);
        return new TracedCall(client,request,call);
    }

    public static ar.a_2 newBuilder(ar.a_2 builder) {
        return new TracedResponseBuilder(builder);
    }

    public static ar.a_2 body(ar.a_2 builder, at body) {
        return new TracedResponseBuilder(builder).body(body);
    }
}
