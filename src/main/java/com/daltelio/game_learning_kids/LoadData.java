package com.daltelio.game_learning_kids;

import java.util.Collections;
import java.util.List;

public final class LoadData {
    public final BaseListener source;
    public final List entries;
    public final AnimationTarget options;

    public LoadData(BaseListener source, AnimationTarget options) {
        List emptyList = Collections.emptyList();
        Preconditions.checkNotNull(source);
        this.source = source;
        Preconditions.checkNotNull(emptyList);
        this.entries = emptyList;
        Preconditions.checkNotNull(options);
        this.options = options;
    }
}
