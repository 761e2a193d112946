/*
 * Binds a TitleItem to a header row by setting its single title text view, which is looked up
 * through a per-holder cache.
 */
package com.ralvera.typing.master.app.summary.summarylist.item.title;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvera.typing.master.ViewIds;
import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;

public final class TitleViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {
    private HashMap viewCache;
    private final View containerView;

    public TitleViewHolder(View view) {
        super(view);
        this.containerView = view;
    }

    /**
     * Looks up view id i once and keeps the result in a map created on first use. A missing view
     * is stored as null and looked up again on the next call, and a null containerView yields null
     * without caching anything.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View containerView = getContainerView();
        if (containerView == null) {
            return null;
        }
        view = containerView.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), view);
        return view;
    }

    @Override // kotlinx.android.extensions.LayoutContainer
    public View getContainerView() {
        return this.containerView;
    }

    public final void bind(TitleItem titleItem) {
        // If the layout has no view under this id, the lookup returns null and setText throws.
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(ViewIds.SUMMARY_LIST_TITLE_TEXT_TITLE);
        appCompatTextView.setText(titleItem.getTitle());
    }
}
