/*
 * Runs one of three deferred actions chosen by taskType. Type 0 hides every view in a list, type 1
 * runs a DeferredTask, and any other value executes a TaskSession.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;

public final class TaskRunnable4 implements Runnable {
    public final int taskType;
    public final Object extra;
    public final Object task;

    public TaskRunnable4(int type, Object arg1, Object arg2) {
        taskType = type;
        extra = arg1;
        task = arg2;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // 4 is View.INVISIBLE, so the views keep their place in the layout but are not
                // drawn.
                ViewUtils.setVisibilityAll((ArrayList) task, 4);
                return;

            case 1:
                ((DeferredTask) task).run();
                return;

            default:
                TaskSession session = (TaskSession) task;
                session.execute();
                return;
        }
    }
}
