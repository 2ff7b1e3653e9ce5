/*
 * Wraps another g so that each request's outcome is recorded in one RequestSession. The session is
 * made lazily from the stored request by ensureSession and shared with TracedCallback for enqueued
 * calls. execute and enqueue forward to the wrapped object and feed the result to Okhttp2Tracker,
 * or on failure to ApmTracker and ApmReporter; cancel, isExecuted and isCanceled only forward.
 */
package com.cn21.ued.apm.instrumentation.okhttp3;

import android.content.Context;

import b.ag;
import b.al;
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

public class TracedCall implements g {
    static {
        TracedCall.class.getName();
    }

    private g delegate;
    private RequestSession session;
    private al request;

    TracedCall(ag client, al request, g delegate) {
        this.request = request;
        this.delegate = delegate;
        // The field has no initializer and nothing sets it before this point, so this branch
        // always runs and the session exists from construction on.
        if (this.session == null) {
            ensureSession();
            // A value of 0 from client.a() is stored as "-", and any other value as its decimal
            // text; for example 10000 becomes "10000".
            if (client.a() == 0) {
                this.session.setClientSetting("-");
            } else {
                this.session.setClientSetting(String.valueOf(client.a()));
            }
        }
    }

    @Override
    public al request() {
        return this.delegate.request();
    }

    @Override
    public ar execute() throws IOException {
        ensureSession();
        ar response = null;
        try {
            response = this.delegate.execute();
        } catch (IOException e) {
            // This returns the same session made in the constructor, so the error lands in the
            // session that recorded the request.
            RequestSession session = ensureSession();
            ApmTracker.recordError(session, e);
            // The failure is reported here with e.toString() as the error text, but only if
            // recording the error did not already complete the session and metrics exist.
            if (!session.isComplete()) {
                RequestMetrics record = session.getMetrics();
                if (record != null) {
                    Context context= UedApplicaionData.appContext;
                    ApmReporter.report(record.getHttpMethod(), record.getUrl(), String.valueOf(record.getStatusCode()), record.getHost(),record.getIpAddress(), String.valueOf(record.getErrorCode()), record.getNetworkType(), String.valueOf(record.getBytesReceived()), e.toString(), String.valueOf(record.getDuration()), record.getContentType());
                }
            }
            // The original exception is rethrown, so callers see the same failure they would
            // without tracing.
            throw e;

        }

        // The response is recorded only while the session is still open, so a session completed
        // elsewhere is not recorded twice.
        if (!ensureSession().isComplete()) {
            Okhttp2Tracker.recordResponse(ensureSession(), response);
        }
        return response;
    }

    @Override
    public void enqueue(h responseCallback) {
        ensureSession();
        // The caller's callback is wrapped with this same session, so an asynchronous result is
        // tracked like a synchronous one.
        this.delegate.enqueue(new TracedCallback(responseCallback, this.session));
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean isExecuted() {
        return this.delegate.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return this.delegate.isCanceled();
    }

    /**
     * Creates the session on first use and records the request once, from request.a() as text and
     * request.b(). Later calls return the cached session.
     */
    private RequestSession ensureSession() {
        if (this.session == null) {
            this.session = new RequestSession();
            al request = this.request;
            ApmTracker.recordRequest(session, request.a().toString(), request.b());
        }
        return session;
    }
}
