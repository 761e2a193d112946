/*
 * Shows the details of one finished typing test: a list of summary rows, a line chart, an ad, a
 * share button and an optional best-score animation. Launcher.start packs the test id, the test
 * type and two flags into intent extras, and the private getters read them back with defaults of
 * -1 and false. onCreate injects the presenter and adapter, builds the views, then asks the
 * presenter to load the test and the chart. The presenter answers through the TestSummaryView
 * callbacks, which fill the adapter and the chart. The base class sets the content view and
 * supplies the rating dialog.
 */
package com.ralvera.typing.master.app.summary.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.ralvera.typing.master.R;
import com.ralvera.typing.master.ViewIds;
import com.ralvera.typing.master.app.summary.details.adapter.SummaryDetailAdapter;
import com.ralvera.typing.master.app.summary.details.adapter.SummaryDetailItem;
import com.ralvera.typing.master.app.util.base.SettingsBaseActivity;


import java.util.HashMap;
import java.util.List;
import dagger.android.AndroidInjection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TestSummaryDetailActivity extends SettingsBaseActivity implements TestSummaryView {
  /**
   * Shared launcher; going through launcher.start keeps the extra keys matching the getters below.
   */
  public static final Launcher launcher = new Launcher(null);

  /**
   * Both fields are set by injection; the methods below throw an uninitialized-property error if
   * they read either one while it is null.
   */
  public TestSummaryPresenter presenter;
  public SummaryDetailAdapter adapter;
  /**
   * Cache from view id to view, created on first use by getCachedView.
   */
  private HashMap viewCache;

  private final long getTestId() {
    Intent intent = getIntent();
    Intrinsics.checkNotNull(intent);
    // A missing extra yields -1, and onCreate passes that value to loadTest unchanged.
    return intent.getLongExtra("testId", -1);
  }

  private final int getTestType() {
    Intent intent = getIntent();
    Intrinsics.checkNotNull(intent);
    return intent.getIntExtra("testType", -1);
  }

  /**
   * Both flags default to false, so a launch without them shows no best-score animation and uses
   * the green background.
   */
  private final boolean isBest() {
    Intent intent = getIntent();
    Intrinsics.checkNotNull(intent);
    return intent.getBooleanExtra("isBest", false);
  }

  private final boolean isHardLevel() {
    Intent intent = getIntent();
    Intrinsics.checkNotNull(intent);
    return intent.getBooleanExtra("isHardLevel", false);
  }


  /**
   * Styles the chart once during onCreate. Both axes get dashed grid lines and white text in the
   * app font. The left axis is pinned to 0–100, so points are drawn on that fixed scale, and the
   * right axis is hidden so only one value scale shows.
   */
  private final void setupChart() {
    Typeface font = ResourcesCompat.getFont(this, R.font.amaranth);
    LineChart testSummaryDetailGraphView = (LineChart) getCachedView(ViewIds.testSummaryDetailGraphView);
    com.github.mikephil.charting.components.XAxis xAxis = testSummaryDetailGraphView.getXAxis();
    xAxis.enableGridDashedLine(10.0f, 10.0f, 0.0f);
    xAxis.setTextColor(Color.WHITE);
    xAxis.setTypeface(font);
    xAxis.setDrawLimitLinesBehindData(true);
    YAxis axisLeft = testSummaryDetailGraphView.getAxisLeft();
    axisLeft.enableGridDashedLine(10.0f, 10.0f, 0.0f);
    axisLeft.setAxisMaximum(100.0f);
    axisLeft.setAxisMinimum(0.0f);
    axisLeft.setTextColor(Color.WHITE);
    axisLeft.setTypeface(font);
    axisLeft.setDrawLimitLinesBehindData(true);
    com.github.mikephil.charting.components.Description description = new com.github.mikephil.charting.components.Description();
    // Empty text replaces the chart's default description, so no description label is drawn.
    description.setText("");

    testSummaryDetailGraphView.setDescription(description);
    com.github.mikephil.charting.components.ComponentBase axisRight = testSummaryDetailGraphView.getAxisRight();
    Intrinsics.checkNotNullExpressionValue(axisRight, "axisRight");
    axisRight.setEnabled(false);
  }

  @Override
  protected int getLayoutId() {
    // The base onCreate passes this layout to setContentView, so views can be looked up only after
    // super.onCreate.
    return R.layout.activity_test_summary_detail;
  }

  /**
   * Looks each id up once with findViewById and afterwards serves it from viewCache. A null result
   * is stored too, but because get then returns null, that id is looked up again on the next call.
   */
  public View getCachedView(int id) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Replaces the adapter's rows with the presenter's items; throws if the adapter was never
   * injected.
   */
  @Override
  public void showSummaryItems(List<? extends SummaryDetailItem> viewModels) {
    Intrinsics.checkNotNullParameter(viewModels, "viewModels");
    SummaryDetailAdapter summaryDetailAdapter = this.adapter;
    if (summaryDetailAdapter != null) {
      summaryDetailAdapter.setItems(viewModels);
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
  }

  /**
   * Delegates to the base class, which shows the dialog only once the saved review time has
   * passed.
   */
  @Override
  public void requestRating() {
    showRatingDialog();
  }

  /**
   * Wraps the points in one white, dashed, filled data set with an empty label and sets it as the
   * chart's data, replacing whatever data the chart held before.
   */
  @Override
  public void showChartEntries(List<? extends com.github.mikephil.charting.data.Entry> entries) {
    Intrinsics.checkNotNullParameter(entries, "entries");
    LineDataSet lineDataSet = new LineDataSet((List) entries, "");
    lineDataSet.setDrawIcons(false);
    lineDataSet.enableDashedLine(10.0f, 5.0f, 0.0f);
    lineDataSet.setColor(Color.WHITE);
    lineDataSet.setValueTextColor(Color.WHITE);
    lineDataSet.setValueTextSize(10.0f);
    lineDataSet.setCircleColor(Color.WHITE);
    lineDataSet.setDrawCircleHole(false);
    lineDataSet.enableDashedHighlightLine(10.0f, 5.0f, 0.0f);
    lineDataSet.setDrawFilled(true);
    lineDataSet.setFillColor(Color.WHITE);
    List dataSets = CollectionsKt.listOf(lineDataSet);
    com.github.mikephil.charting.charts.Chart testSummaryDetailGraphView = (LineChart) getCachedView(ViewIds.testSummaryDetailGraphView);
    Intrinsics.checkNotNullExpressionValue(testSummaryDetailGraphView, "testSummaryDetailGraphView");
    testSummaryDetailGraphView.setData(new LineData(dataSets));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the preference, presenter and adapter fields are set
    // before the base class or the code below reads them. super.onCreate then sets the content
    // view, which every getCachedView call below depends on.
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    TestSummaryPresenter testSummaryPresenter = this.presenter;
    if (testSummaryPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    // attachView comes before loadTest and loadChartEntries, so any callback they trigger reaches this
    // activity.
    testSummaryPresenter.attachView(this);
    ((AdView) getCachedView(ViewIds.testSummaryDetailAdView)).loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    ((AppCompatImageView) getCachedView(ViewIds.testSummaryDetailBackButton)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        TestSummaryDetailActivity.this.finish();
      }
    });
    // The best-score animation is made visible and played only for a best result; otherwise the
    // view keeps whatever visibility the layout gives it.
    if (isBest()) {
      ImageView testSummaryDetailLottieBest = (LottieAnimationView) getCachedView(ViewIds.testSummaryDetailLottieBest);
      Intrinsics.checkNotNullExpressionValue(testSummaryDetailLottieBest, "testSummaryDetailLottieBest");
      testSummaryDetailLottieBest.setVisibility(View.VISIBLE);
      ((LottieAnimationView) getCachedView(ViewIds.testSummaryDetailLottieBest)).playAnimation();
    }
    RelativeLayout background;
    int backgroundResource;
    // A hard level gets the red background, and any other level gets the green one.
    if (isHardLevel()) {
      background = (RelativeLayout) getCachedView(ViewIds.testSummaryDetailBackground);
      backgroundResource = R.drawable.main_background_red;
    } else {
      background = (RelativeLayout) getCachedView(ViewIds.testSummaryDetailBackground);
      backgroundResource = R.drawable.main_background_green;
    }
    background.setBackgroundResource(backgroundResource);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    RecyclerView summaryList = (RecyclerView) getCachedView(ViewIds.testSummaryDetailRecycleSummaryList);
    Intrinsics.checkNotNullExpressionValue(summaryList, "testSummaryDetailRecycleSummaryList");
    summaryList.setLayoutManager(layoutManager);
    RecyclerView summaryListForAdapter = (RecyclerView) getCachedView(ViewIds.testSummaryDetailRecycleSummaryList);
    Intrinsics.checkNotNullExpressionValue(summaryListForAdapter, "testSummaryDetailRecycleSummaryList");
    SummaryDetailAdapter summaryDetailAdapter = this.adapter;
    if (summaryDetailAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    summaryListForAdapter.setAdapter(summaryDetailAdapter);
    ((RecyclerView) getCachedView(ViewIds.testSummaryDetailRecycleSummaryList)).setHasFixedSize(true);
    // Axis styling is applied here, before the presenter is asked for chart entries further down.
    setupChart();
    ((AppCompatTextView) getCachedView(ViewIds.testSummaryDetailShareButton)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Shares a text built from a string resource formatted with this app's package name,
        // offered through the system chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT,
            TestSummaryDetailActivity.this.getString(R.string.settings_share_message,
                TestSummaryDetailActivity.this.getPackageName()));
        sendIntent.setType("text/plain");
        TestSummaryDetailActivity.this.startActivity(Intent.createChooser(sendIntent,
            TestSummaryDetailActivity.this.getResources().getText(R.string.dialog_settings_share)));
      }
    });
    testSummaryPresenter = this.presenter;
    if (testSummaryPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    // The id is -1 when the extra was missing; loadTest receives it without a check.
    testSummaryPresenter.loadTest(getTestId());
    testSummaryPresenter = this.presenter;
    if (testSummaryPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenter");
      throw null;
    }
    // Chart points are requested by test type rather than by test id.
    testSummaryPresenter.loadChartEntries(getTestType());
  }

  /**
   * Starts this activity with the four extras that its getters read.
   */
  public static final class Launcher {
    private Launcher() {
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the private one, and the
     * static launcher field is created through it.
     */
    public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * These extra keys must stay identical to the ones read by getTestId, getTestType, isBest and
     * isHardLevel, or the screen falls back to the getters' defaults.
     */
    public final void start(Context context, boolean isBest, long testId, int testType, boolean isHardLevel) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, TestSummaryDetailActivity.class);
      intent.putExtra("isBest", isBest);
      intent.putExtra("testId", testId);
      intent.putExtra("testType", testType);
      intent.putExtra("isHardLevel", isHardLevel);
      context.startActivity(intent);
    }
  }
}
