package com.daltelio.game_learning_kids;

import android.widget.ImageView;

import java.util.HashMap;
import java.util.HashSet;

/**
 * A scene of a timed game, as a fragment: the hide-and-seek scene's answered flag, sound player and
 * animal picture (IcySceneFragment extends it; the countdown step reads them here), and the scene's
 * timeline as the animation parsers see it: its first and last frame and the warnings its reading
 * gave, and its pictures.
 */
public class GameSession extends BaseFragment {
    /** Set while the scene is paused or its round answered, so its sounds stay silent. */
    public boolean answered = false;
    public SoundPlayer soundPlayer;
    public ImageView animalImage;

    public float startFrame;
    public float endFrame;
    public float frameRate;
    public final HashSet<String> warnings = new HashSet<>();
    /** The pictures the timeline's image layers show, by asset id. */
    public final HashMap images = new HashMap();

    /** The timeline's length in milliseconds: its frames played at frameRate. */
    public float getSize() {
        return frameRate == 0.0f ? 0.0f : (endFrame - startFrame) / frameRate * 1000.0f;
    }

    /** Keeps a warning found while reading the scene's animation, once. */
    public void addWarning(String warning) {
        warnings.add(warning);
    }
}
