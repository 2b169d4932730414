/*
 * Maps pairs of model and data classes to loader factories and builds loaders on request. register
 * appends entries in order; lookups walk the list, match classes with isAssignableFrom, and have
 * each matching entry's binding build a loader, passing the registry back in. activeEntries marks
 * the entries being built, so a binding that calls back into the registry skips itself instead of
 * recursing; it is cleared whenever anything throws. Registry state is read and changed only
 * inside synchronized methods.
 */
package com.daltelio.game_learning_kids;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ModelRegistry {
    public static final Counter DEFAULT_COUNTER = new Counter(28);
    public static final FileLoaderFactory EMPTY_LOADER = new FileLoaderFactory(1);
    public final Counter counter;
    public final ArrayList entries;
    public final HashSet activeEntries = new HashSet();
    public final ObjectMatcher matcher;

    public ModelRegistry(ObjectMatcher objectMatcher) {
        Counter counter = DEFAULT_COUNTER;
        this.entries = new ArrayList();
        this.matcher = objectMatcher;
        this.counter = counter;
    }

    public final synchronized void register(Class c, Class c1, ResultTransformer loadResultTransformer) {
        ClassHolder entry = new ClassHolder(c, c1, loadResultTransformer);
        ArrayList list = this.entries;
        // Adding at size() appends, so earlier registrations are tried first and come first in the
        // loader lists.
        list.add(list.size(), entry);
    }

    public final synchronized ResourceLoader getModelLoader(Class c, Class c1) {
        try {
            ArrayList list = new ArrayList();
            boolean z = false;
            Iterator<ClassHolder> it = this.entries.iterator();
            while (it.hasNext()) {
                ClassHolder entry = it.next();
                if (this.activeEntries.contains(entry)) {
                    // z records that an entry was skipped because it is being built, whether or
                    // not it would have matched.
                    z = true;
                } else if (entry.firstType.isAssignableFrom(c) && entry.secondType.isAssignableFrom(c1)) {
                    this.activeEntries.add(entry);
                    ResourceLoader modelLoader = entry.binding.transform(this);
                    Preconditions.checkNotNull(modelLoader);
                    list.add(modelLoader);
                    this.activeEntries.remove(entry);
                }
            }
            // Two or more matches are combined into a MultiModelLoader, and a single match is
            // returned as is. With no match, EMPTY_LOADER is returned if an entry was skipped
            // while being built; otherwise NoModelLoaderException is thrown.
            if (list.size() > 1) {
                return new MultiModelLoader(list, this.matcher);
            } else if (list.size() == 1) {
                return (ResourceLoader) list.get(0);
            } else {
                if (z) {
                    return EMPTY_LOADER;
                }
                throw new NoModelLoaderException(c, c1);
            }
        } catch (Throwable th) {
            // Clearing on failure stops a failed build from leaving entries marked active, which
            // would hide them from later lookups.
            this.activeEntries.clear();
            throw th;
        }
    }

    public final synchronized ArrayList getAllLoaders(Class c) {
        ArrayList allLoaders;
        try {
            allLoaders = new ArrayList();
            for (ClassHolder entry : (ArrayList<ClassHolder>) this.entries) {
                if (!this.activeEntries.contains(entry) && entry.firstType.isAssignableFrom(c)) {
                    this.activeEntries.add(entry);
                    ResourceLoader modelLoader = entry.binding.transform(this);
                    Preconditions.checkNotNull(modelLoader);
                    allLoaders.add(modelLoader);
                    this.activeEntries.remove(entry);
                }
            }
        } catch (Throwable th) {
            this.activeEntries.clear();
            throw th;
        }
        return allLoaders;
    }

    public final synchronized ArrayList getDataClasses(Class cls) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        for (ClassHolder entry : (ArrayList<ClassHolder>) this.entries) {
            // Each data class is listed once, in registration order, even when several entries
            // share it.
            if (!arrayList.contains(entry.secondType) && entry.firstType.isAssignableFrom(cls)) {
                arrayList.add(entry.secondType);
            }
        }
        return arrayList;
    }

    public final ResourceLoader getFactory(Class modelClass, Class dataClass) {
        return getModelLoader(modelClass, dataClass);
    }

    public final ResourceLoader buildLoader(Class modelClass, Class dataClass) {
        return getModelLoader(modelClass, dataClass);
    }

    public final ResourceLoader getLoader(Class modelClass, Class dataClass) {
        return getModelLoader(modelClass, dataClass);
    }
}
