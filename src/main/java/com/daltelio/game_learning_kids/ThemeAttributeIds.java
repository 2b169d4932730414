package com.daltelio.game_learning_kids;

public abstract class ThemeAttributeIds {


    // Theme attribute resource ids
    public static final int[] attributeIds = R.styleable.MyParallaxView;



}
