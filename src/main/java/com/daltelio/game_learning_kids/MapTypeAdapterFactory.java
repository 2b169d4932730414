/*
 * Builds map converters by working out the key and value types of a map type. It gets a converter
 * for each from the registry and combines them with an instance provider.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Properties;

public final class MapTypeAdapterFactory implements AnimationFactory{
    public final boolean complexMapKeySerialization;
    public final ActionListener2 constructorConstructor;

    @Override
    public final Converter create(AdapterRegistry adapterRegistry, TypeKey type) {
        Type type2 = type.type;
        // A non-map type gets null, meaning this factory offers no converter for it.
        if (!Map.class.isAssignableFrom(type.rawType)) {
            return null;
        }
        Class class_ = TypeUtils.getRawType(type2);
        Type[] arrtype;
        // Properties always maps strings to strings. Other types resolve their Map supertype, and
        // one without type arguments falls back to Object keys and values.
        if (type2 == Properties.class) {
            arrtype = new Type[]{String.class, String.class};
        } else {
            type2 = TypeUtils.getSupertype(type2, class_, Map.class);
            if (type2 instanceof ParameterizedType) {
                arrtype = ((ParameterizedType) type2).getActualTypeArguments();
            } else {
                arrtype = new Type[]{Object.class, Object.class};
            }
        }
        type2 = arrtype[0];
        Converter jsonAdapter;
        // Boolean keys use the fixed boolean adapter instead of a registry lookup.
        if (type2 != Boolean.TYPE && type2 != Boolean.class) {
            TypeKey type3 = new TypeKey(type2);
            jsonAdapter = adapterRegistry.getAdapter(type3);
        } else {
            jsonAdapter = TypeAdapters.BOOLEAN_ADAPTER;
        }
        Converter adapter2 = adapterRegistry.getAdapter(new TypeKey(arrtype[1]));
        ValueProvider2 valueProvider2 = this.constructorConstructor.resolveProvider(type);
        MapConverter adapter = new MapConverter(this, adapterRegistry, (Type)arrtype[0], jsonAdapter, (Type)arrtype[1], adapter2, valueProvider2);
        return adapter;
    }

    public MapTypeAdapterFactory(ActionListener2 ah3) {
        this.constructorConstructor = ah3;
        // Complex key serialization is always off for instances built here.
        this.complexMapKeySerialization = false;
    }


}
