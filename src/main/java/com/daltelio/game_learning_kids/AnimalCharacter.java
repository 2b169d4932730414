package com.daltelio.game_learning_kids;

/**
 * An animal of the letter-grid puzzle: its body, its animated side face (an animation-list) and
 * its still front face.
 */
public final class AnimalCharacter {
    public final int bodyResourceId;
    public final int sideFaceResourceId;
    public final int frontFaceResourceId;

    public AnimalCharacter(int bodyResourceId, int sideFaceResourceId, int frontFaceResourceId) {
        this.bodyResourceId = bodyResourceId;
        this.sideFaceResourceId = sideFaceResourceId;
        this.frontFaceResourceId = frontFaceResourceId;
    }
}
