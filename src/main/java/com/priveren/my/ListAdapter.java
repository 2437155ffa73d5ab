/*
 * Shows a list of Items as ListView rows, inflating list_content and putting each item's full name
 * in its contentText view. setList only replaces the list reference, and BaseAdapter redraws its
 * rows after notifyDataSetChanged.
 */
package com.priveren.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of Main's list: the full name of each item.
 */
public class ListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private List<Item> list;

	public ListAdapter(Context context, List<Item> list) {
		inflater = LayoutInflater.from(context);
		this.list = list;
	}

	public void setList(List<Item> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a row only within the current list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when the list passes one. attachToRoot is false so that the
		// ListView attaches the row itself.
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.list_content, parent, false);
		}
		((TextView) convertView.findViewById(R.id.contentText)).setText(list.get(position).getFullName());
		return convertView;
	}
}
