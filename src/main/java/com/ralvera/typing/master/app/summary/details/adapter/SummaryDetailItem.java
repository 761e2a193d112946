/*
 * Marks an item for the summary-detail list by its adapter view type.
 */
package com.ralvera.typing.master.app.summary.details.adapter;

public interface SummaryDetailItem {

    int getViewType();
}
