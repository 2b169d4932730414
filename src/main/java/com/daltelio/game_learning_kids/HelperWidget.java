package com.daltelio.game_learning_kids;

import java.util.ArrayList;

/** A component that acts on other components (its references) rather than showing itself. */
public class HelperWidget extends BaseComponent {
    public final ArrayList references = new ArrayList();
}
