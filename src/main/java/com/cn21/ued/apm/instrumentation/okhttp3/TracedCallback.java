/*
 * Wraps the caller's h callback for an enqueued TracedCall and shares that call's RequestSession.
 * Each event is first recorded and then passed on to the wrapped callback, so the app still gets
 * every result. A failure records the error and, while the session is open, reports the metrics
 * with the exception text. A response is recorded only while the session is open.
 */
package com.cn21.ued.apm.instrumentation.okhttp3;

import android.content.Context;

import b.ar;
import b.g;
import b.h;

import com.cn21.ued.apm.constants.UedApplicaionData;
import com.cn21.ued.apm.instrumentation.ApmTracker;
import com.cn21.ued.apm.instrumentation.RequestMetrics;
import com.cn21.ued.apm.instrumentation.RequestSession;
import com.cn21.ued.apm.instrumentation.okhttp2.Okhttp2Tracker;
import com.cn21.ued.apm.report.ApmReporter;

import java.io.IOException;

public final class TracedCallback implements h {
   private RequestSession session;
   private h delegate;

   public TracedCallback(h delegate, RequestSession session) {
      this.delegate = delegate;
      this.session = session;
   }

   @Override
   public final void onFailure(g call, IOException e) {
      RequestSession session = this.session;
      ApmTracker.recordError(session,e);
      if (!session.isComplete()) {
         RequestMetrics record = session.getMetrics();
         if (record != null) {
             Context context= UedApplicaionData.appContext;
             ApmReporter.report(record.getHttpMethod(), record.getUrl(), String.valueOf(record.getStatusCode()), record.getHost(),record.getIpAddress(), String.valueOf(record.getErrorCode()), record.getNetworkType(), String.valueOf(record.getBytesReceived()), e.toString(), String.valueOf(record.getDuration()), record.getContentType());
         }
      }

      // This is forwarded after reporting, so the caller's failure handling runs even when no
      // metrics were available.
      this.delegate.onFailure(call, e);
   }

   @Override
   public final void onResponse(g call, ar response) throws IOException {
      if (!this.session.isComplete()) {
         Okhttp2Tracker.recordResponse(this.session, response);
      }
      // This is forwarded unchanged, so the caller reads the same response object that was
      // recorded.
      this.delegate.onResponse(call, response);
   }
}
