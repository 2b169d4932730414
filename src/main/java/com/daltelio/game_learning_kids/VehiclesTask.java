/*
 * Runnable that plays a vehicle-game sound chosen by taskType. Type 0 plays the sound id stored as
 * the level of the first vehicle entry. Any other type plays the wrong-drag sound. In both cases
 * nothing plays while the activity's isPaused flag is set.
 */
package com.daltelio.game_learning_kids;

import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;

public final class VehiclesTask implements Runnable {
    public final int taskType;
    public final GameDragListener2 listener;

    public VehiclesTask(GameDragListener2 gameDragListener2, int i) {
        this.taskType = i;
        this.listener = gameDragListener2;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        GameDragListener2 gameDragListener2 = this.listener;
        switch (i) {
            case 0:
                VehiclesGameActivity vehiclesGameActivity = (VehiclesGameActivity) gameDragListener2.host;
                // The pause flag is read when run executes, so a task that fires after the game
                // pauses stays silent.
                if (!vehiclesGameActivity.isPaused) {
                    // Needs vehicles to be non-empty; the entry's level field is passed as the
                    // sound resource id.
                    vehiclesGameActivity.soundPlayer.playSound(((ResourceEntry) vehiclesGameActivity.vehicles.get(0)).level);
                    break;
                }
                break;
            default:
                VehiclesGameActivity vehiclesGameActivity2 = (VehiclesGameActivity) gameDragListener2.host;
                if (!vehiclesGameActivity2.isPaused) {
                    vehiclesGameActivity2.soundPlayer.playSound(R.raw.drag_wrong);
                    break;
                }
                break;
        }
    }
}
