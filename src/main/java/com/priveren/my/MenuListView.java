/*
 * A ListView that forwards every scroll-position change to one optional listener, without the
 * offsets, after ListView's own handling has run.
 */
package com.priveren.my;

import android.content.Context;
import android.widget.ListView;

/**
 * The drawer's list; tells its listener whenever it scrolls.
 */
public class MenuListView extends ListView {

	public interface OnScrollChangedListener {
		void onScrollChanged();
	}

	private OnScrollChangedListener mOnScrollChangedListener;

	public MenuListView(Context context) {
		super(context);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		mOnScrollChangedListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// With no listener set, scrolls are simply not reported.
		if(mOnScrollChangedListener != null) {
			mOnScrollChangedListener.onScrollChanged();
		}
	}
}
