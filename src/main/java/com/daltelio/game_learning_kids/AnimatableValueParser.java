package com.daltelio.game_learning_kids;

/**
 * Reads the animatable values of a layer transform: float values (scaled to pixels when isDp)
 * and integer values such as opacity.
 */
public abstract class AnimatableValueParser {
    public static SecondaryContentFactory parseAnimatableValue(JsonReader2 reader, GameSession composition, boolean isDp) {
        return new SecondaryContentFactory(ValueParser.parse(isDp ? PathUtils.getDensity() : 1.0f, composition, AdapterRegistrar.first, reader));
    }

    public static ChildContentFactory parseChildValue(JsonReader2 reader, GameSession composition) {
        return new ChildContentFactory(ValueParser.parse(1.0f, composition, ConfigValueConverter.FIRST_INSTANCE, reader), 2);
    }
}
