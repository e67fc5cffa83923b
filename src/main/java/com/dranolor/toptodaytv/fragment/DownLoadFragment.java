/*
 * Fragment whose initView returns no view and whose initData does nothing.
 */
package com.dranolor.toptodaytv.fragment;

import android.view.View;

import com.dranolor.toptodaytv.base.BaseFragment;

public class DownLoadFragment extends BaseFragment {

	@Override
	protected View initView() {
		return null;
	}

	@Override
	public void initData() {

	}
}
