/*
 * Holds a keyframe payload and picks concrete types from type2. createAnimatable maps codes 0 to 5
 * to animation classes and otherwise builds a DefaultAnimation. createPoolItem maps codes 0 and 1
 * and otherwise returns a DefaultContentFactory wrapping this holder.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.List;

public final class ChildContentFactory extends AbstractValueHolder {

    public final int type2;
    /**
     * Passes a fixed 4 to the base class, while the keyframe-list constructor passes the list and
     * 3.
     */
    public ChildContentFactory(int type2) {
        super(4);
        this.type2 = type2;
    }

    @Override
    public AnimationValue createAnimatable() {
        switch(type2){
            case 0: return new IntegerAnimation((List) payload);
            // Codes 1, 3 and 4 all build KeyframeAnimation and differ only in its second argument:
            // 0, 1 and 2.
            case 1: return new KeyframeAnimation((List) payload,0);
            case 2: return new IntegerKeyframeAnimation((List) payload);
            case 3: return new KeyframeAnimation((List) payload,1);
            case 4: return new KeyframeAnimation((List) payload,2);
            case 5: return new ColorKeyframeAnimation((List) payload);
        }
        return new DefaultAnimation((List) payload);
    }

    @Override
    public Releasable createPoolItem() {
        switch(type2){
            case 0: return new BitmapKey(this);
            case 1: return new ParentContentFactory(this);
        }
        return new DefaultContentFactory(this);
    }

    public ChildContentFactory(ArrayList keyframes, int type2) {
        super(keyframes, 3);
        this.type2 = type2;
    }
}
