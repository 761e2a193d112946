/*
 * Screen operations that TypingTestActivity implements for its presenter: timer text, content,
 * typed spans, completion and result navigation.
 */
package com.ralvera.typing.master.app.test;

import android.text.SpannableStringBuilder;

public interface TypingTestView {
    void showTimer(String time);
    void showTestResult(long testId, int testType);
    void showCompleted();
    void showContent(String content);
    void showTypedText(SpannableStringBuilder stringBuilder);
}
