package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.List;

/**
 * The empty list the billing client hands over when a query has no purchases to report.
 */
public final class ImmutableLists {
    public static final List EMPTY = Collections.EMPTY_LIST;

    private ImmutableLists() {
    }
}
