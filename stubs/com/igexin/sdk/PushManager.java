/*
 * Stand-in for the getui push SDK (com.igexin.sdk) here: the members the app calls only.
 * It connects to no push service.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
	private static final PushManager INSTANCE = new PushManager();

	public static PushManager getInstance() {
		return INSTANCE;
	}

	/** starts the push service: nothing to start here */
	public void initialize(Context context) {
	}

	/** reports a received message back: always accepted here */
	public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
		return true;
	}
}
