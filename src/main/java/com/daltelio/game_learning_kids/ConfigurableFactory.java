/*
 * Keeps one fixed set of settings and makes a FactoryDataMapper for a drawable and layer, passing
 * itself along so each mapper reads these same settings.
 */
package com.daltelio.game_learning_kids;

public final class ConfigurableFactory implements DataMapperFactory {
    public final String name;
    public final KeyframeSource typeInfo;
    public final ChildContentFactory options;
    public final boolean enabled;
    public final boolean visible;

    public ConfigurableFactory(String name, KeyframeSource typeInfo, ChildContentFactory options, boolean enabled, boolean visible) {
        this.name = name;
        this.typeInfo = typeInfo;
        this.options = options;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final DataMapper create(Drawable2 drawable, BaseLayer layer) {
        // Each call builds a new mapper with nothing cached, and every mapper shares this one
        // instance.
        return new FactoryDataMapper(drawable, layer, this);
    }
}
