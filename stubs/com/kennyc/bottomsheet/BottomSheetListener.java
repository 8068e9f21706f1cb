// Stand-in for kennyc BottomSheet's BottomSheetListener, which is not served here.
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {
    int DISMISS_EVENT_MANUAL = -1;
    int DISMISS_EVENT_ITEM_SELECTED = -4;

    void onSheetShown(BottomSheet bottomSheet);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item);

    void onSheetDismissed(BottomSheet bottomSheet, @DismissEvent int dismissEvent);

    @interface DismissEvent {
    }
}
