/*
 * Resolves java.lang.reflect types. getRawType maps any Type to a Class. getSupertype and
 * getCollectionElementType find a supertype's generic form with getGenericSupertype, then resolve
 * replaces its type variables with the arguments the context supplies, looking each one up through
 * resolveTypeVariable. Types built along the way are ParameterizedTypeImpl and
 * GenericArrayTypeImpl, which compare equal to JDK instances with the same parts. The class also
 * holds two shared ExecutorFactory instances and two pairs of overridable strategy methods.
 */
package com.daltelio.game_learning_kids;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Static helpers on java.lang.reflect types for the JSON converters, the two clock factories of
 * the event transport, and a base for small strategies: certificate chain cleaning (clean, also
 * named verifyCertificateChain) and shape corners (applyCornerPath, also named applyTransform).
 * Each pair falls through from one name to the other, so a subclass overrides one of them.
 */
public abstract class TypeUtils {
    /** Hands out the transport's monotonic clock. */
    public static final ExecutorFactory primaryFactory = new ExecutorFactory();
    /** Hands out the event store's configuration. */
    public static final ExecutorFactory secondaryFactory = new ExecutorFactory(12);

    /**
     * The chain to trust for hostname, from the leaf to a trusted root.
     */
    public List clean(String hostname, List chain) throws SSLPeerUnverifiedException {
        return verifyCertificateChain(hostname, chain);
    }

    public List verifyCertificateChain(String hostname, List chain) throws SSLPeerUnverifiedException {
        return clean(hostname, chain);
    }

    /**
     * Adds the corner's outline to path; radius is scaled by interpolation.
     */
    public void applyCornerPath(float interpolation, float radius, PathBuilder path) {
        applyTransform(interpolation, radius, path);
    }

    public void applyTransform(float interpolation, float radius, PathBuilder path) {
        applyCornerPath(interpolation, radius, path);
    }

    /**
     * Example: for List<String>[] the component maps to List, and an empty List array's class
     * gives List[].class. A type variable maps to Object whatever its bound. A wildcard maps to
     * its first upper bound, so ? super Integer also gives Object. Any other Type, or null, throws
     * with the type's class name ("null" for null) in the message.
     */
    public static Class getRawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            return Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            return Object.class;
        }
        if (type instanceof WildcardType) {
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }
        String className = type == null ? "null" : type.getClass().getName();
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or GenericArrayType, but <" + type + "> is of type " + className);
    }

    /**
     * The generic form of supertype as seen from context, whose raw type is contextRawType, with
     * the type variables that context binds filled in.
     */
    public static Type getSupertype(Type context, Class contextRawType, Class supertype) {
        // A wildcard context such as ? extends ArrayList<String> is treated as its upper bound; a
        // supertype that contextRawType does not extend throws IllegalArgumentException without a
        // message.
        if (context instanceof WildcardType) {
            context = ((WildcardType) context).getUpperBounds()[0];
        }
        if (!supertype.isAssignableFrom(contextRawType)) {
            throw new IllegalArgumentException();
        }
        return resolve(context, contextRawType, getGenericSupertype(context, contextRawType, supertype));
    }

    /**
     * The element type of a collection type; Object for a raw collection.
     */
    public static Type getCollectionElementType(Type context, Class contextRawType) {
        // Example: for ArrayList<String>, Collection's E maps back through List's E to ArrayList's
        // E and then to String. Object comes back only when the supertype found is a plain Class,
        // as for context Collection.class itself. A raw ArrayList gives a Collection whose E stays
        // a type variable, and that variable is returned.
        Type collectionType = getSupertype(context, contextRawType, Collection.class);
        if (collectionType instanceof WildcardType) {
            collectionType = ((WildcardType) collectionType).getUpperBounds()[0];
        }
        if (collectionType instanceof ParameterizedType) {
            return ((ParameterizedType) collectionType).getActualTypeArguments()[0];
        }
        return Object.class;
    }

    /**
     * Gives toResolve's generic form as rawType's hierarchy declares it, with variables
     * unresolved. Only rawType's direct interfaces are searched, recursing into the first that
     * extends toResolve. Then the superclass chain is climbed, recursing at the first superclass
     * under toResolve, so a superclass's interfaces are reached through that recursion. When
     * nothing matches, toResolve itself returns as a raw Class.
     */
    private static Type getGenericSupertype(Type context, Class rawType, Class toResolve) {
        if (toResolve == rawType) {
            return context;
        }
        if (toResolve.isInterface()) {
            Class[] interfaces = rawType.getInterfaces();
            Type[] genericInterfaces = rawType.getGenericInterfaces();
            for (int i = 0; i < interfaces.length; i++) {
                if (interfaces[i] == toResolve) {
                    return genericInterfaces[i];
                }
                if (toResolve.isAssignableFrom(interfaces[i])) {
                    return getGenericSupertype(genericInterfaces[i], interfaces[i], toResolve);
                }
            }
        }
        if (!rawType.isInterface()) {
            while (rawType != Object.class) {
                Class rawSupertype = rawType.getSuperclass();
                if (rawSupertype == toResolve) {
                    return rawType.getGenericSuperclass();
                }
                if (toResolve.isAssignableFrom(rawSupertype)) {
                    return getGenericSupertype(rawType.getGenericSuperclass(), rawSupertype, toResolve);
                }
                rawType = rawSupertype;
            }
        }
        return toResolve;
    }

    /**
     * toResolve with the type variables that context binds replaced by their arguments.
     */
    public static Type resolve(Type context, Class contextRawType, Type toResolve) {
        // A variable can resolve to another variable, as List's E does to ArrayList's E.
        // Resolution therefore repeats until resolveTypeVariable hands back the same variable,
        // meaning the context does not bind it.
        if (toResolve instanceof TypeVariable) {
            TypeVariable typeVariable = (TypeVariable) toResolve;
            Type resolved = resolveTypeVariable(context, contextRawType, typeVariable);
            return resolved == typeVariable ? resolved : resolve(context, contextRawType, resolved);
        }
        if (toResolve instanceof Class && ((Class) toResolve).isArray()) {
            return toResolve;
        }
        if (toResolve instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) toResolve).getGenericComponentType();
            Type newComponentType = resolve(context, contextRawType, componentType);
            // Identity checks here and in the argument loop return the very same instance when
            // nothing changed, so no new object is built for an already resolved type.
            return componentType == newComponentType ? toResolve : new GenericArrayTypeImpl(newComponentType);
        }
        if (toResolve instanceof ParameterizedType) {
            ParameterizedType original = (ParameterizedType) toResolve;
            Type[] args = original.getActualTypeArguments().clone();
            boolean changed = false;
            for (int t = 0; t < args.length; t++) {
                Type resolvedTypeArgument = resolve(context, contextRawType, args[t]);
                if (resolvedTypeArgument != args[t]) {
                    changed = true;
                    args[t] = resolvedTypeArgument;
                }
            }
            // Only the arguments are resolved; the owner type is carried over as is. A
            // WildcardType argument reaches the final return unchanged, its bounds not examined.
            return changed ? new ParameterizedTypeImpl(original.getOwnerType(), original.getRawType(), args) : original;
        }
        return toResolve;
    }

    /**
     * Variables declared by a method or constructor come back unchanged. For a class-declared one,
     * the context's generic supertype at the declaring class supplies the arguments, and the
     * variable's position among that class's type parameters picks one: V of HashMap<String,
     * Integer> sits at index 1, giving Integer. A raw supertype leaves the variable unchanged.
     */
    private static Type resolveTypeVariable(Type context, Class contextRawType, TypeVariable unknown) {
        Object declaredBy = unknown.getGenericDeclaration();
        if (!(declaredBy instanceof Class)) {
            return unknown;
        }
        Class declaredByRaw = (Class) declaredBy;
        Type declaredBySupertype = getGenericSupertype(context, contextRawType, declaredByRaw);
        if (declaredBySupertype instanceof ParameterizedType) {
            int index = Arrays.asList(declaredByRaw.getTypeParameters()).indexOf(unknown);
            return ((ParameterizedType) declaredBySupertype).getActualTypeArguments()[index];
        }
        return unknown;
    }

    /**
     * Classes print by getName, so String[] prints as [Ljava.lang.String; while other types use
     * their own toString.
     */
    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    /**
     * A parameterized type made while resolving; equal to any ParameterizedType with the same
     * parts.
     */
    public static final class ParameterizedTypeImpl implements ParameterizedType {
        public final Type ownerType;
        public final Type rawType;
        public final Type[] typeArguments;

        public ParameterizedTypeImpl(Type ownerType, Type rawType, Type[] typeArguments) {
            this.ownerType = ownerType;
            this.rawType = rawType;
            // The array is cloned here and again in getActualTypeArguments, so no caller can
            // change the stored arguments.
            this.typeArguments = typeArguments.clone();
        }

        @Override
        public Type[] getActualTypeArguments() {
            return this.typeArguments.clone();
        }

        @Override
        public Type getRawType() {
            return this.rawType;
        }

        @Override
        public Type getOwnerType() {
            return this.ownerType;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof ParameterizedType)) {
                return false;
            }
            ParameterizedType that = (ParameterizedType) other;
            // Compares through the other type's getters, so a JDK instance with the same owner,
            // raw type and arguments is equal. Objects.equals is used because the owner may be
            // null.
            return java.util.Objects.equals(this.ownerType, that.getOwnerType())
                    && this.rawType.equals(that.getRawType())
                    && Arrays.equals(this.typeArguments, that.getActualTypeArguments());
        }

        @Override
        public int hashCode() {
            // Combines the same three parts equals compares, so equal instances hash alike; a null
            // owner contributes through Objects.hashCode.
            return Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode() ^ java.util.Objects.hashCode(this.ownerType);
        }

        @Override
        public String toString() {
            // Example: raw Map with String and Integer gives java.util.Map<java.lang.String,
            // java.lang.Integer>. The owner is not printed, and with no arguments only the raw
            // name appears.
            StringBuilder builder = new StringBuilder(typeToString(this.rawType));
            if (this.typeArguments.length == 0) {
                return builder.toString();
            }
            builder.append('<').append(typeToString(this.typeArguments[0]));
            for (int i = 1; i < this.typeArguments.length; i++) {
                builder.append(", ").append(typeToString(this.typeArguments[i]));
            }
            return builder.append('>').toString();
        }
    }

    /**
     * An array type made while resolving.
     */
    public static final class GenericArrayTypeImpl implements GenericArrayType {
        public final Type componentType;

        public GenericArrayTypeImpl(Type componentType) {
            this.componentType = componentType;
        }

        @Override
        public Type getGenericComponentType() {
            return this.componentType;
        }

        @Override
        public boolean equals(Object other) {
            // Equal to any GenericArrayType, JDK ones included, whose component type is equal.
            return other instanceof GenericArrayType
                    && this.componentType.equals(((GenericArrayType) other).getGenericComponentType());
        }

        @Override
        public int hashCode() {
            return this.componentType.hashCode();
        }

        @Override
        public String toString() {
            return typeToString(this.componentType) + "[]";
        }
    }
}
