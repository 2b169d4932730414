package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/** Looks up the ids of the work items enqueued under a unique work name. */
public interface SetupHangListener {
    ArrayList queryIds(String name);
}
