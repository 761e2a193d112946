/*
 * Shows summary items in a RecyclerView, maps each item's view type to a holder, and binds
 * title/value rows into it. setItems swaps in a new list and redraws every row; until then the
 * list is empty.
 */
package com.ralvera.typing.master.app.summary.details.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvera.typing.master.R;
import com.ralvera.typing.master.app.summary.details.adapter.holder.SummaryDetailRow;
import com.ralvera.typing.master.app.summary.details.adapter.holder.SummaryDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class SummaryDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Starts empty so the item count is zero before setItems is called.
   */
  private List<? extends SummaryDetailItem> items = new ArrayList<>();

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    return items.get(position).getViewType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    SummaryDetailItem item = items.get(position);
    // Only row items are bound; any other item type is left as created.
    if (item instanceof SummaryDetailRow) {
      ((SummaryDetailViewHolder) viewHolder).bind((SummaryDetailRow) item);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // Only view type 1, the value SummaryDetailRow returns, is supported; any other type fails
    // here.
    if (viewType != 1) {
      throw new IllegalArgumentException("SummaryDetailAdapter No summary view type found");
    }
    View view = LayoutInflater
        .from(viewGroup.getContext())
        .inflate(
            R.layout.recycle_layout_summary_detail,
            viewGroup,
            false
        );
    return new SummaryDetailViewHolder(view);
  }

  public final void setItems(List<? extends SummaryDetailItem> viewModels) {
    items = viewModels;
    notifyDataSetChanged();
  }
}
