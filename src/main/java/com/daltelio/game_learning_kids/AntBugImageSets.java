/*
 * Groups the bug drawable resource IDs into three parallel five-entry arrays, so one index picks
 * the same bug's plain, smashed and crawling image.
 */
package com.daltelio.game_learning_kids;

public interface AntBugImageSets {
    public static final int[] bugImages = {R.drawable.as_bug1, R.drawable.as_bug2, R.drawable.as_bug3, R.drawable.as_bug4, R.drawable.as_bug5};
    public static final int[] bugSmashImages = {R.drawable.as_bug1_smash, R.drawable.as_bug2_smash, R.drawable.as_bug3_smash, R.drawable.as_bug4_smash, R.drawable.as_bug5_smash};
    public static final int[] bugCrawlImages = {R.drawable.as_bug1_crawl, R.drawable.as_bug2_crawl, R.drawable.as_bug3_crawl, R.drawable.as_bug4_crawl, R.drawable.as_bug5_crawl};
}
