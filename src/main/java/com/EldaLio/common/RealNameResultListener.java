/*
 * Holds an activity and a callback adapter until RealNameChecker reports readiness, then hands
 * both to RealNameManager to show the real-name page.
 */
package com.EldaLio.common;

import android.app.Activity;

import com.EldaLio.manager.RealNameManager;
import com.EldaLio.ui.RealNameChecker;

/*****
 * 检查就绪后展示实名认证页面
 */
final class RealNameResultListener implements RealNameChecker.Listener {
	final Activity activity;
	final IRealNameCallbackAdapter adapter;

	RealNameResultListener(Activity activity, IRealNameCallbackAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}

	@Override
	public void onCheckReady() {
		RealNameManager.getInstance().showRealNamePage(activity, adapter);
	}
}
