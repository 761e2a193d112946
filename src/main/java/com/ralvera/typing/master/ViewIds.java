/*
 * Gathers the view ids that the screens and tests look up, grouped under the layout each one
 * belongs to. Each constant only copies the matching R.id value and the class holds no state, so
 * renaming a view in a layout means changing its line here.
 */
package com.ralvera.typing.master;

/** Names for the view ids the screens look up; each one equals the R.id of its view in the layouts. */
public final class ViewIds {

    // activity_splash
    public static final int splashLottie = R.id.splashLottie;

    // activity_home
    public static final int home_image_view_settings = R.id.homeImageViewSettings;
    /**
     * Tapping this item picks one minute: its checked view turns visible, its text view turns
     * gone, and both play buttons become enabled.
     */
    public static final int home_item_one_minute = R.id.homeItemOneMinute;
    public static final int home_one_minute_text = R.id.homeOneMinuteText;
    public static final int home_one_minute_checked = R.id.homeOneMinuteChecked;
    /**
     * Picking two minutes clears the one-minute check and shows that item's text again; pausing
     * and resuming Home clears either pick.
     */
    public static final int home_item_two_minutes = R.id.homeItemTwoMinutes;
    public static final int home_two_minutes_text = R.id.homeTwoMinutesText;
    public static final int home_two_minutes_checked = R.id.homeTwoMinutesChecked;
    /**
     * The box is read when a play button is pressed, not when it is ticked, so ticking it after
     * picking a duration still applies.
     */
    public static final int home_check_box_level_hard = R.id.homeCheckBoxLevelHard;
    /**
     * Stays disabled until a duration is picked, and while disabled a click starts no screen.
     */
    public static final int home_button_play_paragraph = R.id.homeButtonPlayParagraph;
    public static final int home_button_play_words_drop = R.id.homeButtonPlayWordsDrop;
    public static final int home_button_view_summary = R.id.homeButtonViewSummary;

    // activity_typing_test
    public static final int TYPING_TEST_LINEAR_CONTAINER = R.id.typingTestLinearContainer;
    public static final int TYPING_TEST_IMAGE_CLOSE = R.id.typingTestImageClose;
    public static final int TYPING_TEST_TEXT_TIMER = R.id.typingTestTextTimer;
    public static final int TYPING_TEST_TEXT_CONTENT_BACKGROUND = R.id.typingTestTextContentBackground;
    public static final int TYPING_TEST_TEXT_CONTENT_TEST = R.id.typingTestTextContentTest;
    public static final int TYPING_TEST_BTN_START_TEST = R.id.typingTestBtnStartTest;
    public static final int TYPING_TEST_LOTTIE_COMPLETED = R.id.typingTestLottieCompleted;

    // recycle_layout_summary_list
    public static final int SUMMARY_LIST_CONTAINER = R.id.summaryListContainer;
    public static final int SUMMARY_LIST_DELETE_CHECK = R.id.summaryListDeleteCheck;
    public static final int SUMMARY_LIST_TEXT_TITLE = R.id.summaryListTextTitle;
    public static final int SUMMARY_LIST_TEXT_VALUE = R.id.summaryListTextValue;
    public static final int SUMMARY_LIST_BEST_CONTAINER = R.id.summaryListBestContainer;
    public static final int SUMMARY_LIST_BEST_ANIMATION = R.id.summaryListBestAnimation;

    // recycle_layout_summary_list_title
    public static final int SUMMARY_LIST_TITLE_TEXT_TITLE = R.id.summaryListTitleTextTitle;

    // activity_test_summary_detail
    public static final int testSummaryDetailBackground = R.id.testSummaryDetailBackground;
    public static final int testSummaryDetailBackButton = R.id.testSummaryDetailBackButton;
    public static final int testSummaryDetailShareButton = R.id.testSummaryDetailShareButton;
    public static final int testSummaryDetailGraphView = R.id.testSummaryDetailGraphView;
    public static final int testSummaryDetailLottieBest = R.id.testSummaryDetailLottieBest;
    public static final int testSummaryDetailRecycleSummaryList = R.id.testSummaryDetailRecycleSummaryList;
    public static final int testSummaryDetailAdView = R.id.testSummaryDetailAdView;

    // dialog_settings
    public static final int dialogSwitchMusic = R.id.dialogSwitchMusic;
    /**
     * Toggling writes playSound in the same preferences file.
     */
    public static final int dialogSwitchSound = R.id.dialogSwitchSound;
    public static final int dialogShareButton = R.id.dialogShareButton;
    public static final int dialogCloseButton = R.id.dialogCloseButton;

    // dialog_rating
    public static final int ratingRateButton = R.id.ratingRateButton;
    /**
     * Sets the next request six days ahead.
     */
    public static final int ratingLaterButton = R.id.ratingLaterButton;
    /**
     * Sets the next request six months ahead, the same as rating.
     */
    public static final int ratingNoThanksButton = R.id.ratingNoThanksButton;

    /**
     * Private so the class is only a holder of constants.
     */
    private ViewIds() {
    }
}
