/*
 * Base for work records carrying an id, a spec and tags; the constructor rejects null for each
 * before storing it, keeping the given tag set without copying.
 */
package com.daltelio.game_learning_kids;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public abstract class WorkInfoBase {
    public final UUID id;
    public final Set tags;
    public final WorkSpec workSpec;

    public WorkInfoBase(UUID id, WorkSpec workSpec, LinkedHashSet<String> tags) {
        Analytics.checkParameterNotNull(id, "id");
        Analytics.checkParameterNotNull(workSpec, "workSpec");
        Analytics.checkParameterNotNull(tags, "tags");
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }
}
