package com.daltelio.game_learning_kids;

public abstract class Visitable {
}
