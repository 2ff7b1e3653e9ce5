package com.cn21.flow800.detail.common;

/**
 * EventBus event posted once an activity evaluation has been accepted by the server.
 */
public class EvaluationSubmittedEvent {
}
