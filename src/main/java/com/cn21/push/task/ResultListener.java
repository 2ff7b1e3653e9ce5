/*
 * Receives a task's result string once its background work finishes.
 */
package com.cn21.push.task;

public interface ResultListener {
	
	public void onResult(String result);

}
