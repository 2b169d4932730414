/*
 * Builds its base from Counter(27) for any spec except 1, LayoutHelper(27) for 1, plus 5.
 */
package com.daltelio.game_learning_kids;

public final class DefaultSpec extends AbstractValueHolder {

    public DefaultSpec(int spec) {
        super(spec != 1 ? new Counter(27) : new LayoutHelper(27), 5);
    }
}
