/*
 * Creates type adapters, with the kind field choosing what each instance handles: 0 arrays, 1
 * Date, 2 Object, 3 java.sql.Date, 4 Time, 5 Timestamp, and any other kind enums. create returns
 * null when the type does not fit, so the registry can try its other factories. Adapters for
 * component types and for Date are fetched from the same registry.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Date;

public final class GsonAdapterFactory implements AnimationFactory {
    public final int kind;

    public GsonAdapterFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Converter create(AdapterRegistry adapterRegistry, TypeKey typeKey) {
        SqlTimeTypeAdapter sqlTimeTypeAdapter = null;
        Type genericComponentType;
        switch (this.kind) {
            case 0:
                genericComponentType = typeKey.type;
                boolean z = genericComponentType instanceof GenericArrayType;
                if (z || ((genericComponentType instanceof Class) && ((Class) genericComponentType).isArray())) {
                    // A generic array such as List<String>[] yields List<String>, while a plain
                    // class such as String[] yields String. The adapter for that component then
                    // handles each element.
                    Type genericComponentType2 = z ? ((GenericArrayType) genericComponentType).getGenericComponentType() : ((Class) genericComponentType).getComponentType();
                    return new ArrayTypeAdapter(adapterRegistry, adapterRegistry.getAdapter(new TypeKey(genericComponentType2)), TypeUtils.getRawType(genericComponentType2));
                }
                break;
            case 1:
                if (typeKey.rawType == Date.class) {
                    return new DateTypeAdapter();
                }
                break;
            case 2:
                if (typeKey.rawType == Object.class) {
                    return new ObjectTypeAdapter(adapterRegistry);
                }
                break;
            case 3:
                if (typeKey.rawType == java.sql.Date.class) {
                    return new SqlDateTypeAdapter();
                }
                break;
            case 4:
                if (typeKey.rawType == Time.class) {
                    sqlTimeTypeAdapter = new SqlTimeTypeAdapter();
                }
                // When the type is not Time the adapter is still null, so this gives the same
                // result as breaking out.
                return sqlTimeTypeAdapter;
            case 5:
                if (typeKey.rawType == Timestamp.class) {
                    // Timestamp reuses whichever adapter the registry holds for Date and wraps it,
                    // so both types share one date format.
                    return new DelegatingTypeAdapter((AnimationFactory) this, adapterRegistry.getAdapter(new TypeKey(Date.class)), 1);
                }
                break;
            default:
                Class cls = typeKey.rawType;
                if (Enum.class.isAssignableFrom(cls) && cls != Enum.class) {
                    if (!cls.isEnum()) {
                        // An enum constant with its own class body is an anonymous subclass for
                        // which isEnum is false, so its declaring enum is used instead.
                        cls = cls.getSuperclass();
                    }
                    return new DelegatingTypeAdapter(cls);
                }
                break;
        }
        return null;
    }
}
