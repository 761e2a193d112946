/*
 * Binds a CheckableItem onto a summary list row: it fills the title and value texts, shows or
 * hides the best-result badge and the delete checkbox, and wires two listeners. Tapping the row
 * opens TestSummaryDetailActivity for the item's TypeDetail, and toggling the checkbox writes back
 * into the item through CheckedChangeListener. Views are looked up once per id and kept in a map
 * built on first use, since bind runs again each time the row is recycled.
 */
package com.ralvera.typing.master.app.summary.summarylist.item.checkable;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvera.typing.master.app.summary.details.TestSummaryDetailActivity;

import com.ralvera.typing.master.ViewIds;
import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;
import java.util.Objects;

public final class CheckableViewHolder extends RecyclerView.ViewHolder implements LayoutContainer {

    /**
     * Created on the first lookup; maps a view id to the view found under containerView.
     */
    private HashMap viewCache;
    private final View containerView;

    public CheckableViewHolder(View view) {
        super(view);
        this.containerView = view;
    }

    /**
     * Returns the cached view for id i, or finds it and stores it. A null result is stored too,
     * but get then yields null, so the search simply runs again on the next call. With a null
     * containerView it returns null and caches nothing.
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
        View findViewById = containerView.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @Override
    public View getContainerView() {
        return this.containerView;
    }

    /**
     * When showDeleteCheck is true the delete checkbox is VISIBLE; when false it is GONE. The click and checked
     * listeners are replaced on every call, so they act on this checkableItem.
     */
    public final void bind(final CheckableItem checkableItem, boolean showDeleteCheck) {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(ViewIds.SUMMARY_LIST_TEXT_TITLE);
        appCompatTextView.setText(checkableItem.getTitle());
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewCached(ViewIds.SUMMARY_LIST_TEXT_VALUE);
        appCompatTextView2.setText(checkableItem.getValue());
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) findViewCached(ViewIds.SUMMARY_LIST_DELETE_CHECK);
        // A recycled row still holds the listener of its previous item: drop it before the state is set.
        appCompatCheckBox.setOnCheckedChangeListener(null);
        // No listener is attached at this point, so restoring the state fires nothing. The
        // listener for this item is attached only as the last step of bind.
        appCompatCheckBox.setChecked(checkableItem.isChecked());
        ((LinearLayout) findViewCached(ViewIds.SUMMARY_LIST_CONTAINER)).setOnClickListener(new View.OnClickListener() {

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                TestSummaryDetailActivity.Launcher launcher = TestSummaryDetailActivity.launcher;
                Context context = CheckableViewHolder.this.getContainerView().getContext();
                boolean isBest = checkableItem.isBest();
                Long id = checkableItem.getTypeDetail().getId();
                // The detail screen needs the stored id, so a TypeDetail with a null id makes this
                // tap throw NullPointerException.
                Objects.requireNonNull(id);
                launcher.start(context, isBest, id, checkableItem.getTypeDetail().getTestType(), checkableItem.getTypeDetail().isHardLevel());
            }
        });
        // Best items play the animation and show its container. Other items cancel the animation
        // and hide the container with GONE, so the row takes no space for it. This also stops an
        // animation left running by a recycled best row.
        if (checkableItem.isBest()) {
            ((LottieAnimationView) findViewCached(ViewIds.SUMMARY_LIST_BEST_ANIMATION)).playAnimation();
            LinearLayout linearLayout = (LinearLayout) findViewCached(ViewIds.SUMMARY_LIST_BEST_CONTAINER);
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            ((LottieAnimationView) findViewCached(ViewIds.SUMMARY_LIST_BEST_ANIMATION)).cancelAnimation();
            LinearLayout linearLayout2 = (LinearLayout) findViewCached(ViewIds.SUMMARY_LIST_BEST_CONTAINER);
            linearLayout2.setVisibility(View.GONE);
        }
        if (showDeleteCheck) {
            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) findViewCached(ViewIds.SUMMARY_LIST_DELETE_CHECK);
            appCompatCheckBox2.setVisibility(View.VISIBLE);
        } else {
            AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) findViewCached(ViewIds.SUMMARY_LIST_DELETE_CHECK);
            appCompatCheckBox3.setVisibility(View.GONE);
        }
        ((AppCompatCheckBox) findViewCached(ViewIds.SUMMARY_LIST_DELETE_CHECK)).setOnCheckedChangeListener(new com.ralvera.typing.master.app.summary.summarylist.item.checkable.CheckedChangeListener(checkableItem));
    }
}
