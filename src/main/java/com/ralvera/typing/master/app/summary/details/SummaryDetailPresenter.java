/*
 * Builds the data for one test's summary screen from the typing-detail repository and hands it to
 * the attached view. loadChartEntries turns every stored test of one type into chart points.
 * loadTest turns one stored test into labelled title/value rows, then schedules a rating request.
 * Both methods call the view set by attachView, so attachView must run first. Each pending rating
 * request is added to the shared CompositeDisposable, so disposing it can cancel the request.
 */
package com.ralvera.typing.master.app.summary.details;

import com.github.mikephil.charting.data.Entry;

import com.ralvera.typing.master.app.summary.details.adapter.SummaryDetailItem;
import com.ralvera.typing.master.app.summary.details.adapter.holder.SummaryDetailRow;
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;
import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SummaryDetailPresenter implements TestSummaryPresenter {

  private final TypingDetailRepository typeDetailsProvider;
  /**
   * Holds the delayed rating subscriptions, so whoever owns this container can dispose them before
   * they fire.
   */
  private final CompositeDisposable compositeDisposable;

  /**
   * Null until attachView is called; every load method uses it without a check.
   */
  private TestSummaryView view;

  public SummaryDetailPresenter(TypingDetailRepository typeDetailsProvider, CompositeDisposable compositeDisposable) {
    this.typeDetailsProvider = typeDetailsProvider;
    this.compositeDisposable = compositeDisposable;
  }

  @Override
  public void attachView(TestSummaryView testSummaryView) {
    view = testSummaryView;
  }

  /**
   * Formats an epoch-millisecond timestamp with the default locale and time zone: two-digit day
   * and month, four-digit year, then a 24-hour clock time.
   */
  private String formatDate(long timestamp) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(timestamp);

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault());

    return simpleDateFormat.format(calendar.getTime());
  }

  /**
   * Renders a length in milliseconds as minutes and seconds, each taken modulo 60. For example,
   * 75,000 ms gives "01 min : 15 secs", and whole hours are not shown.
   */
  private String formatDuration(long timestamp) {
    String result = String.format(
        Locale.getDefault(),
        "%02d min : %02d secs",
        TimeUnit.MILLISECONDS.toMinutes(timestamp) % 60,
        TimeUnit.MILLISECONDS.toSeconds(timestamp) % 60);

    return result;
  }

  @Override
  public void loadChartEntries(int testType) {
    Iterable<TypeDetail> items = typeDetailsProvider.getByTestType(testType);
    List<Entry> entries = new ArrayList<>();
    // The x value is the position in the repository result, not a stored field, so the chart
    // follows whatever order getByTestType returns.
    int index = 0;

    // One chart entry per test: x is the position, y the completed percentage
    for (TypeDetail detail : items) {
      entries.add(new Entry(index, detail.getCompletedPercent()));
      index++;
    }

    view.showChartEntries(entries);
  }

  @Override
  public void loadTest(long testDetailId) {
    TypeDetail detail = typeDetailsProvider.getById(testDetailId);

    List<SummaryDetailItem> rows = new ArrayList<>();
    SummaryDetailRow row = null;
    // Test types 1 to 4 pick the first two rows: 1 is Paragraph/1 minute, 2 is Paragraph/2
    // minutes, 3 is Word Drop/1 minute and 4 is Word Drop/2 minutes. Any other value throws before
    // the view is touched.
    int testType = detail.getTestType();

    if (testType != 1) {
      if (testType != 2) {
        if (testType != 3) {
          if (testType != 4) {
            throw new RuntimeException("TestSummaryDetailPresenter - Invalid test type");
          }

          rows.add(new SummaryDetailRow("Test Type", "Word Drop"));
          row = new SummaryDetailRow("Duration", "2 minutes");
        } else {
          rows.add(new SummaryDetailRow("Test Type", "Word Drop"));
          row = new SummaryDetailRow("Duration", "1 minute");
        }
      } else {
        rows.add(new SummaryDetailRow("Test Type", "Paragraph"));
        row = new SummaryDetailRow("Duration", "2 minutes");
      }
    } else {
      rows.add(new SummaryDetailRow("Test Type", "Paragraph"));
      row = new SummaryDetailRow("Duration", "1 minute");
    }

    rows.add(row);
    // The Level row is added only for hard tests, so the number of rows varies.
    if (detail.isHardLevel()) {
      rows.add(new SummaryDetailRow("Level", "Hard"));
    }

    rows.add(new SummaryDetailRow("Completed", detail.getCompletedPercent() + " %"));
    rows.add(new SummaryDetailRow("Total words", String.valueOf(detail.getTotalWordCount())));
    rows.add(new SummaryDetailRow("Word count", String.valueOf(detail.getCompletedWordCount())));
    // This second Duration row is the measured test length, unlike the fixed one added above.
    rows.add(new SummaryDetailRow("Duration", formatDuration(detail.getTestDuration())));
    rows.add(new SummaryDetailRow("Date/Time", formatDate(detail.getCreatedTimeMillis())));

    view.showSummaryItems(rows);

    // Ask for a rating two seconds after the summary is shown, on the main thread
    Disposable disposable = Observable.just("showRatingDialog")
        .delay(2L, TimeUnit.SECONDS)
        .observeOn(AndroidSchedulers
            .mainThread())
        .subscribe(new Consumer<String>() {
          @Override
          public final void accept(String it) {
            view.requestRating();
          }
        });
    // Registering the subscription lets a dispose of the shared container cancel a rating request
    // that has not fired yet.
    compositeDisposable.add(disposable);
  }
}
