/* Stand-in for the EaseIMKit chat UI kit (needs the IM SDK, which cannot run on a JVM): only the members this app calls. */
package com.hyphenate.easeui.modules.menu;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/** The long-press menu of a message: items are collected, then shown as a popup next to the row. */
public class EasePopupWindowHelper {
    public interface OnItemClickListener {
        void onItemClick(MenuItemBean item);
    }

    private final List<MenuItemBean> items = new ArrayList<>();

    public void addItemMenu(MenuItemBean item) {
        items.add(item);
    }

    public void show(View anchor, OnItemClickListener listener) {
        if (items.isEmpty()) {
            return;
        }
        PopupMenu popup = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            popup.getMenu().add(Menu.NONE, i, i, items.get(i).getTitle());
        }
        popup.setOnMenuItemClickListener(menuItem -> {
            listener.onItemClick(items.get(menuItem.getItemId()));
            return true;
        });
        popup.show();
    }
}
