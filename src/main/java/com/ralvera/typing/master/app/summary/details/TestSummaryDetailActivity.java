package com.ralvera.typing.master.app.summary.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.h.d.c.f_2;

import c.a.a.a.c.i_2;
import c.a.a.a.d.j;
import c.a.a.a.d.k;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.ralvera.typing.master.R;
import com.ralvera.typing.master.ViewIds;
import com.ralvera.typing.master.app.summary.details.adapter.SummaryDetailAdapter;
import com.ralvera.typing.master.app.summary.details.adapter.SummaryDetailItem;
import com.ralvera.typing.master.app.util.base.SettingsBaseActivity;

import g.h.c.h_2;

import java.util.HashMap;
import java.util.List;

/**
 * Shows one finished test with summary rows, a line chart and an optional best-result animation.
 * All of its inputs come from the extras Launcher sets.
 */
public final class TestSummaryDetailActivity extends SettingsBaseActivity implements TestSummaryView {
  public static final Launcher launcher = new Launcher(null);

  public TestSummaryPresenter presenter;
  public SummaryDetailAdapter adapter;
  private HashMap viewCache;

  private final long getTestId() {
    Intent intent = getIntent();
    h_2.b(intent);
    // A value of -1 means the extra was missing. Launcher always sets it.
    return intent.getLongExtra("testId", -1);
  }

  private final int getTestType() {
    Intent intent = getIntent();
    h_2.b(intent);
    // A value of -1 means the extra was missing. Launcher always sets it.
    return intent.getIntExtra("testType", -1);
  }

  private final boolean isBest() {
    Intent intent = getIntent();
    h_2.b(intent);
    // Defaults to false when the extra is missing.
    return intent.getBooleanExtra("isBest", false);
  }

  private final boolean isHardLevel() {
    Intent intent = getIntent();
    h_2.b(intent);
    return intent.getBooleanExtra("isHardLevel", false);
  }


  /**
   * Styles the chart axes with the amaranth font and hides the right axis. It looks up the chart
   * view, so it must run after the layout is set.
   */
  private final void setupChart() {
    Typeface font = f_2.b(this, R.font.amaranth);
    LineChart testSummaryDetailGraphView = (LineChart) getCachedView(ViewIds.testSummaryDetailGraphView);
    c.a.a.a.c.h_2 xAxis = testSummaryDetailGraphView.getXAxis();
    xAxis.k(10.0f, 10.0f, 0.0f);
    xAxis.h(-1);
    xAxis.i(font);
    xAxis.H(true);
    i_2 axisLeft = testSummaryDetailGraphView.getAxisLeft();
    axisLeft.k(10.0f, 10.0f, 0.0f);
    axisLeft.F(100.0f);
    axisLeft.G(0.0f);
    axisLeft.h(-1);
    axisLeft.i(font);
    axisLeft.H(true);
    c.a.a.a.c.c_2 description = new c.a.a.a.c.c_2();
    description.m("");

    testSummaryDetailGraphView.setDescription(description);
    c.a.a.a.c.b_2 axisRight = testSummaryDetailGraphView.getAxisRight();
    h_2.c(axisRight, "axisRight");
    axisRight.g(false);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_test_summary_detail;
  }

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

  @Override
  public void showSummaryItems(List<? extends SummaryDetailItem> viewModels) {
    h_2.d(viewModels, "viewModels");
    SummaryDetailAdapter summaryDetailAdapter = this.adapter;
    if (summaryDetailAdapter != null) {
      summaryDetailAdapter.setItems(viewModels);
    } else {
      h_2.k("adapter");
      throw null;
    }
  }

  @Override
  public void requestRating() {
    showRatingDialog();
  }

  @Override
  public void showChartEntries(List<? extends c.a.a.a.d.i_2> entries) {
    h_2.d(entries, "entries");
    k lineDataSet = new k((List) entries, "");
    lineDataSet.o0(false);
    lineDataSet.A0(10.0f, 5.0f, 0.0f);
    lineDataSet.n0(-1);
    lineDataSet.p0(-1);
    lineDataSet.q0(10.0f);
    lineDataSet.C0(-1);
    lineDataSet.D0(false);
    lineDataSet.x0(10.0f, 5.0f, 0.0f);
    lineDataSet.y0(true);
    lineDataSet.z0(-1);
    List dataSets = g.f.h_2.b(lineDataSet);
    com.github.mikephil.charting.charts.c_2 testSummaryDetailGraphView = (LineChart) getCachedView(ViewIds.testSummaryDetailGraphView);
    h_2.c(testSummaryDetailGraphView, "testSummaryDetailGraphView");
    testSummaryDetailGraphView.setData(new j(dataSets));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Placed before super.onCreate inflates the layout. presenter and adapter are read below, so
    // both must be set by the time this returns, or onCreate ends in throw null.
    d.a.a_2.a(this);
    super.onCreate(savedInstanceState);
    TestSummaryPresenter testSummaryPresenter = this.presenter;
    if (testSummaryPresenter == null) {
      h_2.k("presenter");
      throw null;
    }
    // attachView comes before loadTest and setTestType, so any callback they trigger reaches this
    // activity.
    testSummaryPresenter.attachView(this);
    ((AdView) getCachedView(ViewIds.testSummaryDetailAdView)).b(new com.google.android.gms.ads.e_2.a_2().d());
    ((AppCompatImageView) getCachedView(ViewIds.testSummaryDetailBackButton)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        TestSummaryDetailActivity.this.finish();
      }
    });
    // The animation is started only for a best result. Otherwise the view keeps its layout
    // visibility.
    if (isBest()) {
      ImageView testSummaryDetailLottieBest = (LottieAnimationView) getCachedView(ViewIds.testSummaryDetailLottieBest);
      h_2.c(testSummaryDetailLottieBest, "testSummaryDetailLottieBest");
      testSummaryDetailLottieBest.setVisibility(View.VISIBLE);
      ((LottieAnimationView) getCachedView(ViewIds.testSummaryDetailLottieBest)).r();
    }
    RelativeLayout background;
    int backgroundResource;
    // Hard level gets the red background; every other level gets the green one.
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
    h_2.c(summaryList, "testSummaryDetailRecycleSummaryList");
    summaryList.setLayoutManager(layoutManager);
    RecyclerView summaryListForAdapter = (RecyclerView) getCachedView(ViewIds.testSummaryDetailRecycleSummaryList);
    h_2.c(summaryListForAdapter, "testSummaryDetailRecycleSummaryList");
    SummaryDetailAdapter summaryDetailAdapter = this.adapter;
    if (summaryDetailAdapter == null) {
      h_2.k("adapter");
      throw null;
    }
    // The adapter is attached before loadTest, so rows delivered during loading land in the
    // visible list.
    summaryListForAdapter.setAdapter(summaryDetailAdapter);
    ((RecyclerView) getCachedView(ViewIds.testSummaryDetailRecycleSummaryList)).setHasFixedSize(true);
    setupChart();
    ((AppCompatTextView) getCachedView(ViewIds.testSummaryDetailShareButton)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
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
      h_2.k("presenter");
      throw null;
    }
    testSummaryPresenter.loadTest(getTestId());
    testSummaryPresenter = this.presenter;
    if (testSummaryPresenter == null) {
      h_2.k("presenter");
      throw null;
    }
    testSummaryPresenter.setTestType(getTestType());
  }

  public static final class Launcher {
    private Launcher() {
    }

    public Launcher(g.h.c.f_2 defaultConstructorMarker) {
      this();
    }

    /**
     * Starts the screen with the four extras the getters above read. A testId or testType of -1
     * cannot be told apart from a missing extra.
     */
    public final void start(Context context, boolean isBest, long testId, int testType, boolean isHardLevel) {
      h_2.d(context, "context");
      Intent intent = new Intent(context, TestSummaryDetailActivity.class);
      intent.putExtra("isBest", isBest);
      intent.putExtra("testId", testId);
      intent.putExtra("testType", testType);
      intent.putExtra("isHardLevel", isHardLevel);
      context.startActivity(intent);
    }
  }
}
