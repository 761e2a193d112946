/*
 * Copies each checked change of the delete checkbox into its CheckableItem, so the item, not the
 * recycled view, holds the selection.
 */
package com.ralvera.typing.master.app.summary.summarylist.item.checkable;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CheckableItem item;

    CheckedChangeListener(CheckableItem checkableItem) {
        this.item = checkableItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.item.setChecked(z);
    }
}
