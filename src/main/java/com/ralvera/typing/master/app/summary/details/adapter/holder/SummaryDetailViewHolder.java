/*
 * Holds one inflated summary row and fills its title and value text views from a SummaryDetailRow.
 * View lookups go through a per-holder cache that is created on first use, so rebinding a recycled
 * holder does not search the view tree again.
 */
package com.ralvera.typing.master.app.summary.details.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvera.typing.master.R;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class SummaryDetailViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

  private HashMap<Integer, View> viewCache;
  private final View containerView;

  public SummaryDetailViewHolder(View containerView) {
    super(containerView);
    this.containerView = containerView;
  }

  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    // A lookup that found nothing is stored as null and searched again on the next call.
    View view = viewCache.get(id);
    if (view == null) {
      View container = getContainerView();
      if (container == null) {
        return null;
      }
      view = container.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public final void bind(SummaryDetailRow viewModel) {
    // Both ids must exist in the row layout as AppCompatTextView, or the cast or the setText call
    // fails.
    TextView layoutSummaryDetailTextTitle = (AppCompatTextView) findCachedViewById(R.id.layoutSummaryDetailTextTitle);
    layoutSummaryDetailTextTitle.setText(viewModel.getTitle());
    TextView layoutSummaryDetailTextValue = (AppCompatTextView) findCachedViewById(R.id.layoutSummaryDetailTextValue);
    layoutSummaryDetailTextValue.setText(viewModel.getValue());
  }

  @Override
  public View getContainerView() {
    return containerView;
  }

}
