package com.cn21.flow800.event.common;

/**
 * The event type of BaseActivity's catch-all subscriber method (an activity registered with the
 * event bus must have at least one).
 */
public class BaseEvent {
}
