// Stand-in for kennyc BottomSheet, which is not served here: the menu's visible items in a list dialog; the picked MenuItem goes to the listener.
package com.kennyc.bottomsheet;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet {
    /**
     * The returned sheet cannot be dismissed by code; kennyc's BottomSheet is a Dialog with
     * dismiss().
     */
    private boolean itemSelected;

    public static class Builder {
        private final Context context;
        private int sheet;
        private String title;
        private BottomSheetListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSheet(int menuRes) {
            sheet = menuRes;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet show() {
            final BottomSheet sheetShown = new BottomSheet();
            Menu menu = new PopupMenu(context, null).getMenu();
            new MenuInflater(context).inflate(sheet, menu);
            final List<MenuItem> items = new ArrayList<>();
            List<CharSequence> titles = new ArrayList<>();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    items.add(menu.getItem(i));
                    // Only titles are listed; kennyc's sheet also shows each item's icon.
                    titles.add(menu.getItem(i).getTitle());
                }
            }
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(titles.toArray(new CharSequence[0]), (d, which) -> {
                        sheetShown.itemSelected = true;
                        listener.onSheetItemSelected(sheetShown, items.get(which));
                    })
                    .setOnDismissListener(d -> listener.onSheetDismissed(sheetShown, sheetShown.itemSelected
                            ? BottomSheetListener.DISMISS_EVENT_ITEM_SELECTED : BottomSheetListener.DISMISS_EVENT_MANUAL))
                    .create();
            dialog.setOnShowListener(d -> listener.onSheetShown(sheetShown));
            dialog.show();
            return sheetShown;
        }
    }
}
