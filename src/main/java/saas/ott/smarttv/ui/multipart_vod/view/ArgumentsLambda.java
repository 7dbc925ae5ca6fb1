package saas.ott.smarttv.ui.multipart_vod.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import wd.a_2;

import xd.l_2;

public final class ArgumentsLambda extends l_2 implements a_2 {
	final Fragment fragment;

	@Override
	public final Bundle a() {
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
