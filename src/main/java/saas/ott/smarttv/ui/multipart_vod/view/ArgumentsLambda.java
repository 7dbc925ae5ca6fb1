/*
 * Supplies a fragment's argument Bundle on demand as a zero-argument function, and throws an
 * IllegalStateException naming the fragment when its arguments are null, so callers never receive
 * a null Bundle.
 */
package saas.ott.smarttv.ui.multipart_vod.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ArgumentsLambda extends Lambda<Bundle> implements Function0<Bundle> {
	final Fragment fragment;

	@Override
	public final Bundle invoke() {
		Bundle arguments = this.fragment.getArguments();
		if (arguments != null) {
			return arguments;
		}
		throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
	}

	public ArgumentsLambda(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
