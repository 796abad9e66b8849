/*
 * Scans response headers on a pool thread for the first one named Last-Modified and stores its
 * numeric value as TaskMgr's task HTTP timestamp. TaskListResponseHandler later checks that this
 * timestamp is positive.
 */
package com.evrerel.ercs.yqx.task.manager;

import com.evrerel.ercs.tech.log.MyLogger;

import org.apache.http.Header;

class TaskListLastModifiedRunnable implements Runnable {
	final TaskListResponseHandler handler;
	final Header[] headers;

	TaskListLastModifiedRunnable(TaskListResponseHandler handler, Header[] headers) {
		this.handler = handler;
		this.headers = headers;
	}

	@Override
	public void run() {
		Header[] localObject = this.headers;
		for (Header hd:localObject) {
			// String.equals is case-sensitive, so a header named in a different case is skipped.
			if (hd.getName().equals("Last-Modified")) {
				MyLogger.getLogger().d("TaskMgr::GetTaskListFormWeb, save Last-Modified is " + hd.getValue());
				try {
					// Only a plain decimal long parses here; any other text falls through to the
					// catch.
					handler.taskMgr.setTaskHttpTimeStamp(Long.parseLong(hd.getValue()));
				} catch (NumberFormatException e) {
					// On a value that will not parse, the current time in milliseconds is stored
					// instead, so a positive timestamp is still recorded.
					handler.taskMgr.setTaskHttpTimeStamp(System.currentTimeMillis());
					MyLogger.getLogger().e("TaskMgr::GetTaskListFormWeb, Last-Modified is not long", e);
				}
				break;
			}
		}
	}
}
