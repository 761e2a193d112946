/*
 * Holds the data for one summary row: the title and value strings it shows, the TypeDetail used to
 * open the detail screen, whether the row is a best result, and a checked flag. Only the checked
 * flag changes after construction. CheckedChangeListener writes it when the row's delete checkbox
 * toggles, and CheckableViewHolder reads it back each time the row is bound.
 */
package com.ralvera.typing.master.app.summary.summarylist.item.checkable;

import com.ralvera.typing.master.app.summary.summarylist.item.SummaryItem;
import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CheckableItem implements SummaryItem {

    private final String title;

    private final String value;

    private final TypeDetail typeDetail;

    private final boolean best;

    /**
     * Not final, because it tracks the delete checkbox so that a recycled row can restore the
     * right checked state.
     */
    private boolean checked;

    public CheckableItem(String title, String value, TypeDetail typeDetail, boolean best, boolean checked) {
        this.title = title;
        this.value = value;
        this.typeDetail = typeDetail;
        this.best = best;
        this.checked = checked;
    }

    // Default-argument constructor: mask bit 0x10 leaves "checked" at false.
    public CheckableItem(String title, String value, TypeDetail typeDetail, boolean best, boolean checked, int mask, DefaultConstructorMarker marker) {
        this(title, value, typeDetail, best, (mask & 0x10) != 0 ? false : checked);
    }

    public final String getTitle() {
        return this.title;
    }

    public final TypeDetail getTypeDetail() {
        return this.typeDetail;
    }

    public final String getValue() {
        return this.value;
    }

    public final boolean isBest() {
        return this.best;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean z) {
        this.checked = z;
    }

    @Override // com.ralvera.typing.master.app.summary.summarylist.item.SummaryItem
    public int getViewType() {
        // Sets this row apart from TitleItem, which returns 0.
        return 5;
    }
}
