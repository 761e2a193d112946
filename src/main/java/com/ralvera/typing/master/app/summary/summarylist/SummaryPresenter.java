/*
 * Builds the summary list of saved typing results and deletes the rows the user has checked.
 * reload reads every TypeDetail from the repository and splits them by test type and hard level
 * into up to eight groups, in a fixed order. Each non-empty group becomes a title row followed by
 * one checkable row per result, through buildGroup and mapDetailsToCheckable. The flattened rows
 * are kept in items and passed to the attached view, or the view's empty state is shown instead.
 * attachView has to be called before loadSummaries or deleteCheckedSummaries, since reload calls
 * the view without a null check.
 */
package com.ralvera.typing.master.app.summary.summarylist;

import com.ralvera.typing.master.app.summary.summarylist.item.SummaryItem;
import com.ralvera.typing.master.app.summary.summarylist.item.checkable.CheckableItem;
import com.ralvera.typing.master.app.summary.summarylist.item.title.TitleItem;
import com.ralvera.typing.master.db.typedetails.TypingDetailRepository;
import com.ralvera.typing.master.db.typedetails.model.TypeDetail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public final class SummaryPresenter implements TestSummaryListPresenter {
    /**
     * Source of the details for reload and target of deleteDetail; set once in the constructor.
     */
    private final TypingDetailRepository typeDetailsProvider;
    /**
     * Flattened rows from the last reload, with each group's title and checkable rows together.
     * deleteCheckedSummaries reads the check state from these same objects, so it only sees rows
     * from the latest reload.
     */
    private ArrayList<SummaryItem> items = new ArrayList<>();

    private TestSummaryListView view;

    public SummaryPresenter(TypingDetailRepository typeDetailsProvider) {
        this.typeDetailsProvider = typeDetailsProvider;
    }

    @Override
    public void attachView(TestSummaryListView view) {
        this.view = view;
    }

    @Override
    public void loadSummaries() {
        reload();
    }

    /**
     * Nothing is deleted unless at least one row is checked. Either way the list is rebuilt from the
     * repository, so check marks return to their computed defaults.
     */
    @Override
    public void deleteCheckedSummaries() {
        boolean shouldSave = false;
        // The first pass only decides whether anything is checked, and it stops at the first
        // checked row.
        for (SummaryItem item : items) {
            if (item instanceof CheckableItem
                    && ((CheckableItem) item).isChecked()) {
                shouldSave = true;
                break;
            }
        }

        if (shouldSave) {
            for (SummaryItem item : items) {
                // Title rows fail the instanceof test, so only result rows can be deleted.
                if (item instanceof CheckableItem) {
                    CheckableItem checkableItem = (CheckableItem) item;
                    if (checkableItem.isChecked()) {
                        // Every checked row's detail is passed to deleteDetail, not just the first
                        // one found by the loop above.
                        typeDetailsProvider.deleteDetail(checkableItem.getTypeDetail());
                    }
                }
            }
        }
        // Reload comes after both loops because it clears items, the list they walk.
        reload();

    }

    private void reload() {
        // Cleared first so that repeated loads do not append a second copy of every group.
        items.clear();
        List<TypeDetail> allDetails = typeDetailsProvider.getAll();

        // type 3 hard
        List<TypeDetail> hardOneMinuteTypeWordsDetails = new ArrayList<>();
        // Each of the eight groups scans allDetails in full. A detail whose test type is not 1 to
        // 4 matches no filter and never appears.
        for (TypeDetail detail : allDetails) {
            if (detail.getTestType() == 3 && detail.isHardLevel()) {
                hardOneMinuteTypeWordsDetails.add(detail);
            }
        }
        if (!hardOneMinuteTypeWordsDetails.isEmpty()) {
            // This local items shadows the field, hence this.items below. The shadowing ends with
            // the block, so the check at the end of reload reads the field.
            List<SummaryItem> items = buildGroup("Word Drop - Hard / 1 min", hardOneMinuteTypeWordsDetails);
            this.items.addAll(items);
        }
        // type 3 not hard
        List<TypeDetail> oneMinuteTypeWordsDetails = new ArrayList<>();
        for (TypeDetail detail : allDetails) {
            if (detail.getTestType() == 3 && !detail.isHardLevel()) {
                oneMinuteTypeWordsDetails.add(detail);
            }
        }
        if (!oneMinuteTypeWordsDetails.isEmpty()) {
            List<SummaryItem> items = buildGroup("Word Drop - 1 min", oneMinuteTypeWordsDetails);
            this.items.addAll(items);
        }

        // type 4 hard
        List<TypeDetail> hardTwoMinutesTypeWordsDetails = new ArrayList<>();
        for (TypeDetail detail : allDetails) {
            if (detail.getTestType() == 4 && detail.isHardLevel()) {
                hardTwoMinutesTypeWordsDetails.add(detail);
            }
        }
        if (!hardTwoMinutesTypeWordsDetails.isEmpty()) {
            List<SummaryItem> items = buildGroup("Word Drop - Hard / 2 mins", hardTwoMinutesTypeWordsDetails);
            this.items.addAll(items);
        }
        // type 4 not hard
        List<TypeDetail> twoMinutesTypeWordsDetails = new ArrayList<>();
        for (TypeDetail detail : allDetails) {
            if (detail.getTestType() == 4 && !detail.isHardLevel()) {
                twoMinutesTypeWordsDetails.add(detail);
            }
        }
        if (!twoMinutesTypeWordsDetails.isEmpty()) {
            List<SummaryItem> items = buildGroup("Word Drop - 2 mins", twoMinutesTypeWordsDetails);
            this.items.addAll(items);
        }

        // type 1 hard
        List<TypeDetail> hardParagraphOneMinutesTypeWordsDetails = new ArrayList<>();
        for (TypeDetail detail : allDetails) {
            if (detail.getTestType() == 1 && detail.isHardLevel()) {
                hardParagraphOneMinutesTypeWordsDetails.add(detail);
            }
        }
        if (!hardParagraphOneMinutesTypeWordsDetails.isEmpty()) {
            List<SummaryItem> items = buildGroup("Paragraph - Hard / 1 min", hardParagraphOneMinutesTypeWordsDetails);
            this.items.addAll(items);
        }
        // type 1 not hard
        List<TypeDetail> paragraphOneMinutesTypeWordsDetails = new ArrayList<>();
        for (TypeDetail detail : allDetails) {
            if (detail.getTestType() == 1 && !detail.isHardLevel()) {
                paragraphOneMinutesTypeWordsDetails.add(detail);
            }
        }
        if (!paragraphOneMinutesTypeWordsDetails.isEmpty()) {
            List<SummaryItem> items = buildGroup("Paragraph - 1 min", paragraphOneMinutesTypeWordsDetails);
            this.items.addAll(items);
        }

        // type 2 hard
        List<TypeDetail> hardParagraphTwoMinutesTypeWordsDetails = new ArrayList<>();
        for (TypeDetail detail : allDetails) {
            if (detail.getTestType() == 2 && detail.isHardLevel()) {
                hardParagraphTwoMinutesTypeWordsDetails.add(detail);
            }
        }
        if (!hardParagraphTwoMinutesTypeWordsDetails.isEmpty()) {
            List<SummaryItem> items = buildGroup("Paragraph - Hard / 2 mins", hardParagraphTwoMinutesTypeWordsDetails);
            this.items.addAll(items);
        }
        // type 2 not hard
        List<TypeDetail> paragraphTwoMinutesTypeWordsDetails = new ArrayList<>();
        for (TypeDetail detail : allDetails) {
            if (detail.getTestType() == 2 && !detail.isHardLevel()) {
                paragraphTwoMinutesTypeWordsDetails.add(detail);
            }
        }
        if (!paragraphTwoMinutesTypeWordsDetails.isEmpty()) {
            List<SummaryItem> items = buildGroup("Paragraph - 2 mins", paragraphTwoMinutesTypeWordsDetails);
            this.items.addAll(items);
        }

        // Here items is the field again; it is empty only when no detail had test type 1 to 4.
        if (!items.isEmpty()) {
            view.showSummaries(items);
        } else {
            view.showEmptyState();
        }
    }

    /**
     * Returns the title row followed by one checkable row per detail, in the same order as
     * details. The best row is chosen in two steps: first the highest completed percent, then,
     * among those rows, the highest completed word count. For (90%, 40), (90%, 45) and (80%, 60),
     * maxAccuracy is 90, the two 90% rows remain, maxSpeed is 45, and only (90%, 45) is flagged.
     * Rows tied on both values are all flagged.
     */
    private List<SummaryItem> buildGroup(String title, List<TypeDetail> details) {
        List<SummaryItem> items = new ArrayList<>();
        items.add(new TitleItem(title));

        TypeDetail typeDetail = details.stream()
                .max(Comparator.comparingInt(TypeDetail::getCompletedPercent))
                .orElse(null);
        // The fallback to 0 is only reached with an empty list, which reload never passes.
        Integer maxAccuracy = typeDetail == null ? 0 : typeDetail.getCompletedPercent();
        final Integer finalMaxAccuracy = maxAccuracy;

        List<TypeDetail> maxAccuracyList = details.stream()
                .filter(d -> d.getCompletedPercent() == finalMaxAccuracy)
                .collect(Collectors.toList());

        TypeDetail typeDetailWithSpeed = maxAccuracyList.stream()
                .max(Comparator.comparingInt(TypeDetail::getCompletedWordCount))
                .orElse(null);
        Integer maxSpeed = typeDetailWithSpeed == null ? 0 : typeDetailWithSpeed.getCompletedWordCount();
        items.addAll(mapDetailsToCheckable(details, maxAccuracy, maxSpeed));

        return items;
    }

    /**
     * Builds one CheckableItem per detail, labelled with its word count and completed percent. The
     * fourth argument is true only when both the detail's percent and its word count equal the
     * group maxima from buildGroup. Integer.equals compares values after autoboxing, and &
     * evaluates both comparisons.
     */
    private List<CheckableItem> mapDetailsToCheckable(List<TypeDetail> allDetails, Integer maxAccuracy, Integer maxSpeed) {
        List<CheckableItem> checkableItems = new ArrayList<>(allDetails.size());
        for (TypeDetail td : allDetails) {
            // the last constructor argument keeps its default value
            checkableItems.add(new CheckableItem("Words count - " + td.getCompletedWordCount(),
                    td.getCompletedPercent() + "% completed",
                    td,
                    maxAccuracy.equals(td.getCompletedPercent()) & maxSpeed.equals(td.getCompletedWordCount()), false, 16, null));
        }
        return checkableItems;
    }

}
