package com.daltelio.game_learning_kids;

/** The JSON token reader the animation parsers read from (its tokens are AnimationState's). */
public abstract class JsonReader2 extends AnimationState {
}
