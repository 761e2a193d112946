/*
 * A section header row for the summary list that carries only its title text. View type 0 sets it
 * apart from CheckableItem's 5.
 */
package com.ralvera.typing.master.app.summary.summarylist.item.title;

import com.ralvera.typing.master.app.summary.summarylist.item.SummaryItem;

public final class TitleItem implements SummaryItem {

    private final String title;

    public TitleItem(String title) {
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override // com.ralvera.typing.master.app.summary.summarylist.item.SummaryItem
    public int getViewType() {
        return 0;
    }
}
