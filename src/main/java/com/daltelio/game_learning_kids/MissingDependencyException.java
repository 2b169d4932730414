/*
 * An UnsupportedOperationException that holds the missing VersionInfo. On each call, getMessage
 * builds "Missing " plus that item, giving "Missing null" for a null item.
 */
package com.daltelio.game_learning_kids;

public final class MissingDependencyException extends UnsupportedOperationException {
    public final VersionInfo missingItem;

    public MissingDependencyException(VersionInfo versionInfo) {
        this.missingItem = versionInfo;
    }

    @Override
    public final String getMessage() {
        return "Missing " + String.valueOf(this.missingItem);
    }
}
