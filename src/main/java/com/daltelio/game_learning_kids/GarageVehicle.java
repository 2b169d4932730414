package com.daltelio.game_learning_kids;

/**
 * A vehicle of the garage game: its shown name (the tag answers and shadows are matched by), its
 * picture and its sound.
 */
public final class GarageVehicle {
    public final String name;
    public final int imageRes;
    public final int soundRes;

    public GarageVehicle(String name, int imageRes, int soundRes) {
        this.name = name;
        this.imageRes = imageRes;
        this.soundRes = soundRes;
    }
}
