/*
 * Logs messages meant as toasts, and getToast builds a Toast on the application context and caches
 * it until reset clears it.
 */
package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class environment_email {
	private static Toast toast;

	public static void show(Context context, String msg) {
		show(context, msg, Toast.LENGTH_SHORT);
	}

	public static void show(Context context, String msg, int duration) {
		Log.e("TToast","toast msg: " + msg);
	}

	private static Toast getToast(Context context) {
		if (context == null) {
			// With no context it returns the cached toast, which is null before the first build
			// and after reset.
			return toast;
		}

		toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
		return toast;
	}

	public static void reset() {
		toast = null;
	}
}
