package com.daltelio.game_learning_kids;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Merged helper; the way it is made picks the kind:
 * <ul>
 * <li>0, from of(names): the key names an animation parser matches, in order; selectName gives
 * the index of a name among them (indexOf);</li>
 * <li>1, from (Object): the toString helper of a value class, "Name{a=1, b=2}" (add, toString);</li>
 * <li>2, from (Map): makes the instances the JSON reader fills (resolveProvider), and 3 and 4, the
 * providers it hands out: 3 calls a no-argument constructor, 4 makes a default collection or
 * map for an interface type;</li>
 * <li>5, from (Activity): the drawer toggle's host for an activity with no AppCompat delegate;</li>
 * <li>20, from (20, context provider, context provider): the provider of the app-update service;</li>
 * <li>26, from (MainActivity, scene names, 26): the scene-design page's host and scene names;</li>
 * <li>27 and 28, from (HideandSeekActivity, scene fragment, kind): the scene's round callback.</li>
 * </ul>
 */
public final class ActionListener2 implements ResultProvider, ValueProvider2, DrawerToggleHost, Callback2, MoveAndTouchTracker {
    public final int kind;
    /** Kind 0: the names, in the order given to of. */
    public String[] strings;
    /** Kind 1: the class name and the "name=value" parts added so far. */
    public String className;
    public ArrayList parts;
    /** Kind 2: providers registered by type; 3 and 4: the constructor or class to make, and the type. */
    public Map instanceCreators;
    public Object target;
    public Type type;
    /** Kinds 5 and 26-28: the activity; 26: the scene names; 27-28: the scene fragment. */
    public Object hostActivity;
    public Object answers;
    public Object scene;
    /** Kind 20: the providers of the context. */
    public ResultProvider contextProvider;
    public ResultProvider scopedContextProvider;

    private ActionListener2(int kind) {
        this.kind = kind;
    }

    public static ActionListener2 of(String... names) {
        ActionListener2 options = new ActionListener2(0);
        options.strings = names.clone();
        return options;
    }

    public ActionListener2(Object instance) {
        this.kind = 1;
        this.className = instance.getClass().getSimpleName();
        this.parts = new ArrayList();
    }

    public ActionListener2(Map instanceCreators) {
        this.kind = 2;
        this.instanceCreators = instanceCreators;
    }

    private ActionListener2(int kind, Object target, Type type) {
        this.kind = kind;
        this.target = target;
        this.type = type;
    }

    public ActionListener2(Activity activity) {
        this.kind = 5;
        this.hostActivity = activity;
    }

    public ActionListener2(int kind, ResultProvider contextProvider, ResultProvider scopedContextProvider) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.scopedContextProvider = scopedContextProvider;
    }

    public ActionListener2(MainActivity activity, ArrayList sceneNames, int kind) {
        this.kind = kind;
        this.hostActivity = activity;
        this.answers = sceneNames;
    }

    public ActionListener2(HideandSeekActivity activity, BaseFragment scene, int kind) {
        this.kind = kind;
        this.hostActivity = activity;
        this.scene = scene;
    }

    // ---- kind 0: key names ----

    /** The index of name among the names, or -1 when it is not one of them. */
    public final int indexOf(String name) {
        for (int i = 0; i < this.strings.length; i++) {
            if (this.strings[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    // ---- kind 1: toString helper ----

    public final ActionListener2 add(Object value, String name) {
        this.parts.add(name + "=" + value);
        return this;
    }

    @Override
    public final String toString() {
        if (this.kind != 1) {
            return super.toString();
        }
        StringBuilder sb = new StringBuilder(100);
        sb.append(this.className).append('{');
        int size = this.parts.size();
        for (int i = 0; i < size; i++) {
            sb.append((String) this.parts.get(i));
            if (i < size - 1) {
                sb.append(", ");
            }
        }
        return sb.append('}').toString();
    }

    // ---- kinds 2-4: instances for the JSON reader ----

    /**
     * A provider of new instances of the type: one registered for the type, else the type's
     * no-argument constructor (made accessible), else a default collection or map for a
     * collection or map type, else an instance made without running any constructor.
     */
    public final ValueProvider2 resolveProvider(TypeKey typeKey) {
        Type type = typeKey.type;
        Class rawType = typeKey.rawType;
        Object creator = this.instanceCreators.get(type);
        if (creator == null) {
            creator = this.instanceCreators.get(rawType);
        }
        if (creator instanceof ValueProvider2) {
            return (ValueProvider2) creator;
        }
        if (!Modifier.isAbstract(rawType.getModifiers())) {
            try {
                Constructor constructor = rawType.getDeclaredConstructor();
                constructor.setAccessible(true);
                return new ActionListener2(3, constructor, type);
            } catch (NoSuchMethodException e) {
                // No such constructor: try the default implementations below.
            }
        }
        if (Collection.class.isAssignableFrom(rawType) || Map.class.isAssignableFrom(rawType)) {
            return new ActionListener2(4, rawType, type);
        }
        return new TintedImageHelper(this, rawType, type);
    }

    @Override
    public final Object provide() {
        if (this.kind == 3) {
            Constructor constructor = (Constructor) this.target;
            try {
                return constructor.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
            }
        }
        Class rawType = (Class) this.target;
        if (Collection.class.isAssignableFrom(rawType)) {
            if (SortedSet.class.isAssignableFrom(rawType)) {
                return new TreeSet();
            }
            if (EnumSet.class.isAssignableFrom(rawType)) {
                if (this.type instanceof ParameterizedType) {
                    Type elementType = ((ParameterizedType) this.type).getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        return EnumSet.noneOf((Class) elementType);
                    }
                }
                throw new RuntimeException("Invalid EnumSet type: " + this.type);
            }
            if (Set.class.isAssignableFrom(rawType)) {
                return new LinkedHashSet();
            }
            if (Queue.class.isAssignableFrom(rawType)) {
                return new ArrayDeque();
            }
            return new ArrayList();
        }
        if (SortedMap.class.isAssignableFrom(rawType)) {
            return new TreeMap();
        }
        return new LinkedHashMap();
    }

    // ---- kind 5: drawer toggle host ----

    /** The action bar's themed context, or the activity when it has no action bar. */
    public final Context getThemedContext() {
        Activity activity = (Activity) this.hostActivity;
        ActionBar actionBar = activity.getActionBar();
        return actionBar != null ? actionBar.getThemedContext() : activity;
    }

    /** The theme's home-as-up indicator. */
    public final Drawable getUpIndicator() {
        TypedArray array = getThemedContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable drawable = array.getDrawable(0);
        array.recycle();
        return drawable;
    }

    // ---- kind 20: app-update service provider ----

    /** A new update service bound to the context the first provider gives. */
    @Override
    public final Object getResult() {
        return new UpdateService((Context) this.contextProvider.getResult());
    }

    // ---- kinds 27-28: hide-and-seek round callback ----

    /** The animal is hidden: the activity starts its countdown. */
    public final void start() {
        HideandSeekActivity.startCountdown((HideandSeekActivity) this.hostActivity);
    }

    /** The animal was found: after a short pause the found popup replaces the scene. */
    public final void onStop() {
        HideandSeekActivity activity = (HideandSeekActivity) this.hostActivity;
        activity.handler.postDelayed(activity::showFoundAnimal, 1500L);
    }

    public final void onCorrectAnswer() {
        onStop();
    }
}
