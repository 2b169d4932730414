package com.daltelio.game_learning_kids;

/**
 * The schema callback an open helper is configured with (ItemDescriptor, OpenHelperDelegate); it
 * also handles a corrupt database, as every OpenHelperCallback does.
 */
public abstract class DatabaseErrorHandler extends OpenHelperCallback {
    public DatabaseErrorHandler(int version) {
        super(version);
    }
}
