/*
 * Shows summary rows in a RecyclerView, choosing a title or checkable layout from each row's view
 * type and binding the row to the matching holder. setViewModels replaces the whole list, and
 * toggleDetails flips a flag passed to every checkable row. Both refresh all rows with
 * notifyDataSetChanged.
 */
package com.ralvera.typing.master.app.summary.summarylist.item;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvera.typing.master.R;
import com.ralvera.typing.master.app.summary.summarylist.item.checkable.CheckableItem;
import com.ralvera.typing.master.app.summary.summarylist.item.checkable.CheckableViewHolder;
import com.ralvera.typing.master.app.summary.summarylist.item.title.TitleItem;
import com.ralvera.typing.master.app.summary.summarylist.item.title.TitleViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SummaryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before setViewModels is called; the list passed in is
     * held by reference, not copied.
     */
    private List<? extends SummaryItem> viewModels = new ArrayList<>();
    private boolean showDetails;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Only view types 0 and 5 are accepted; any other value from getViewType throws here.
        switch (viewType) {
            // title row
            case 0:
                viewHolder = new TitleViewHolder(
                        LayoutInflater
                                .from(viewGroup.getContext())
                                .inflate(R.layout.recycle_layout_summary_list_title, viewGroup, false));
                break;
            // checkable result row
            case 5:
                viewHolder = new CheckableViewHolder(
                        LayoutInflater
                                .from(viewGroup.getContext())
                                .inflate(R.layout.recycle_layout_summary_list, viewGroup, false));
                break;


            default:
                throw new IllegalArgumentException("SummaryListAdapter No summary view type found");
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SummaryItem item = viewModels.get(i);
        // Holders are cast by the item's class, so a CheckableItem must report view type 5 and a
        // TitleItem view type 0, or the cast fails.
        if (item instanceof CheckableItem) {
            ((CheckableViewHolder) viewHolder).bind((CheckableItem) item, showDetails);
        } else if (item instanceof TitleItem) {
            ((TitleViewHolder) viewHolder).bind((TitleItem) item);
        }
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewModels.get(position).getViewType();
    }

    public final void setViewModels(List<? extends SummaryItem> viewModels) {
        this.viewModels = viewModels;
        notifyDataSetChanged();
    }

    /**
     * Returns the flag's new value after flipping it and rebinding all rows.
     */
    public final boolean toggleDetails() {
        showDetails = !showDetails;

        notifyDataSetChanged();

        return showDetails;
    }
}
