/*
 * Lists saved test summaries, loads a banner ad, and lets the user switch into a selection mode to
 * delete checked summaries. onCreate injects the presenter and adapter, attaches itself as the
 * presenter's view, connects the list to the adapter, then asks for summaries. The presenter
 * answers through showSummaries or showEmptyState, which switch between the list and a not-found
 * view. The sort button and back handling keep selectionMode, the adapter's details toggle and the
 * sort icon in step.
 */
package com.ralvera.typing.master.app.summary.summarylist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ralvera.typing.master.R;
import com.ralvera.typing.master.app.summary.summarylist.item.SummaryItem;
import com.ralvera.typing.master.app.summary.summarylist.item.SummaryListAdapter;
import com.ralvera.typing.master.app.util.base.SettingsBaseActivity;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.List;

public final class TestSummaryListActivity extends SettingsBaseActivity implements TestSummaryListView {

  public static final Companion Companion = new Companion();

  /**
   * Set by TestSummaryListModule; onCreate reads both fields without null checks.
   */
  public TestSummaryListPresenter presenter;
  public SummaryListAdapter adapter;
  /**
   * Caches views by id after the first findViewById; a view that is not found is cached as null
   * and looked up again.
   */
  private HashMap<Integer, View> viewCache;

  public View findCachedViewById(int id) {
    if (viewCache == null) {
      viewCache = new HashMap<>();
    }
    View view = viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  public final SummaryListAdapter getAdapter() {
    return adapter;
  }

  public final TestSummaryListPresenter getPresenter() {
    return presenter;
  }

  @Override
  public void showSummaries(List<? extends SummaryItem> viewModels) {
    adapter.setViewModels(viewModels);

    findCachedViewById(R.id.testSummaryListRecycleSummaryList).setVisibility(View.VISIBLE);
    findCachedViewById(R.id.testSummaryTestNotFound).setVisibility(View.GONE);
  }

  @Override
  public void showEmptyState() {
    findCachedViewById(R.id.testSummaryTestNotFound).setVisibility(View.VISIBLE);
    findCachedViewById(R.id.testSummaryListRecycleSummaryList).setVisibility(View.GONE);
  }

  /**
   * True while the list shows its selection controls; the sort button then deletes instead of
   * toggling.
   */
  private boolean selectionMode = false;
  private void refreshSortIcon(boolean selectionMode) {
    AppCompatImageView imageSummarySort = (AppCompatImageView) findCachedViewById(R.id.imageSummarySort);
    if (selectionMode)
      imageSummarySort.setImageResource(R.drawable.ic_done);
    else
      imageSummarySort.setImageResource(R.drawable.ic_swipe_delete);
  }

  @Override
  public void onBackPressed() {
    // In selection mode, back leaves that mode and hides the adapter's details instead of closing
    // the screen.
    if(selectionMode) {
      selectionMode = !selectionMode;
      adapter.toggleDetails();
      refreshSortIcon(false);
    }
    else
      super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so the presenter and adapter are set before anything
    // below uses them.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    presenter.attachView(this);

    ((AdView) findCachedViewById(R.id.testSummaryAdBannerView)).loadAd(new AdRequest.Builder().build());

    findCachedViewById(R.id.testSummaryBackArrow).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        onBackPressed();
      }
    });

    // In selection mode the button acts on the selection, otherwise it enters selection mode
    findCachedViewById(R.id.imageSummarySort).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View v) {
        if (selectionMode) {
          getPresenter().deleteCheckedSummaries();
        } else {
          // Entering selection mode takes its state from the adapter's toggle result; after a
          // delete the mode stays on.
          selectionMode = getAdapter().toggleDetails();
        }
        refreshSortIcon(selectionMode);
      }
    });

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    RecyclerView testSummaryListRecycleSummaryList =
        (RecyclerView) findCachedViewById(R.id.testSummaryListRecycleSummaryList);
    testSummaryListRecycleSummaryList.setLayoutManager(layoutManager);
    testSummaryListRecycleSummaryList.setAdapter(adapter);
    // Runs last, after the view is attached and the adapter is on the list, because the presenter
    // answers through this view.
    presenter.loadSummaries();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_test_summary;
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * Opens this screen from any Context with an explicit intent.
     */
    public final void start(Context context) {
      Intent intent = new Intent(context, TestSummaryListActivity.class);
      context.startActivity(intent);
    }
  }
}
