/*
 * Supplies a fixed list of MenuItem objects to an AdapterView. Each item builds its own row view,
 * and the adapter then sets that row's enabled state.
 */
package com.galralor.desktop.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galralor.desktop.ui.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

    private List<MenuItem> mMenuItems = new ArrayList<MenuItem>();

    public MenuItemAdapter(List<MenuItem> menuItems) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // don't reach the adapter.
        mMenuItems.addAll(menuItems);
    }

    @Override
    public int getCount() {
        return mMenuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mMenuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MenuItem item = mMenuItems.get(position);
        View view = item.getView(convertView, parent);
        // BaseAdapter's isEnabled returns true for every position unless a subclass overrides it,
        // so rows are enabled by default.
        view.setEnabled(isEnabled(position));
        return view;
    }
}
