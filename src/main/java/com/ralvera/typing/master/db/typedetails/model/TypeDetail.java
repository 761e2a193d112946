/*
 * Holds one typing test result as an immutable value; every field is set once in a constructor and
 * read back through getters. The short constructor builds a new result with a null id and the
 * current time, and the full one rebuilds a stored row with its id and creation time.
 */
package com.ralvera.typing.master.db.typedetails.model;

/**
 * One saved test result, a row of typing_details. The id is null until the row is inserted.
 */
public final class TypeDetail {
    private final Long id;
    /**
     * In the tests, 1 and 2 are paragraph tests of one and two minutes, and 3 and 4 are word drop
     * tests of one and two minutes.
     */
    private final int testType;
    private final int completedPercent;
    private final int completedWordCount;
    private final int totalWordCount;
    /**
     * Milliseconds; for example, 125000 shows on the detail screen as 02 min : 05 secs.
     */
    private final long testDuration;
    private final boolean isHardLevel;
    /**
     * Epoch milliseconds; the result lists order results by this value, so two results created in
     * the same millisecond tie.
     */
    private final long createdTimeMillis;

    public TypeDetail(Long id, int testType, int completedPercent, int completedWordCount, int totalWordCount, long testDuration, boolean isHardLevel, long createdTimeMillis) {
        this.id = id;
        this.testType = testType;
        this.completedPercent = completedPercent;
        this.completedWordCount = completedWordCount;
        this.totalWordCount = totalWordCount;
        this.testDuration = testDuration;
        this.isHardLevel = isHardLevel;
        this.createdTimeMillis = createdTimeMillis;
    }

    /**
     * A new result: no id yet, created now.
     */
    public TypeDetail(int testType, int completedPercent, int completedWordCount, int totalWordCount, long testDuration, boolean isHardLevel) {
        // The time is read when the object is built, not when the row is stored.
        this(null, testType, completedPercent, completedWordCount, totalWordCount, testDuration, isHardLevel, System.currentTimeMillis());
    }

    public final Long getId() {
        return this.id;
    }

    public final int getTestType() {
        return this.testType;
    }

    public final int getCompletedPercent() {
        return this.completedPercent;
    }

    public final int getCompletedWordCount() {
        return this.completedWordCount;
    }

    public final int getTotalWordCount() {
        return this.totalWordCount;
    }

    public final long getTestDuration() {
        return this.testDuration;
    }

    public final boolean isHardLevel() {
        return this.isHardLevel;
    }

    public final long getCreatedTimeMillis() {
        return this.createdTimeMillis;
    }
}
