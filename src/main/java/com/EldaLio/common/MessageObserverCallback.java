/*
 * Passes MessageObserverHost visibility events to a BaseMessageContentObserver, setting its
 * visible flag to true on onVisible and to false on onHidden.
 */
package com.EldaLio.common;

import com.EldaLio.ui.MessageObserverHost;

class MessageObserverCallback implements MessageObserverHost.ObserverStateCallback {

	final BaseMessageContentObserver observer;

	MessageObserverCallback(BaseMessageContentObserver messageContentObserver) {
		observer = messageContentObserver;
	}

	@Override
	public void onVisible() {
		observer.visible = true;
	}

	@Override
	public void onHidden() {
		observer.visible = false;
	}

}
