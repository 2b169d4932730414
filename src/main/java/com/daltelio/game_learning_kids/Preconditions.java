package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Argument and state checks shared by the libraries the app carries (null, empty, thread, script
 * argument counts), a few small merged helpers (tints, script number rules, job ids), and the base
 * of several one-method helpers: each subclass overrides only its own operation (the fragment view
 * lookup, the reflective allocators, the future's atomic updaters); the others are not supported.
 */
public abstract class Preconditions {
    public Preconditions() {
    }

    /** Used by subclasses that have no state to hand up. */
    public Preconditions(Object unused) {
    }

    // ---- operations of the subclasses ----

    public View findViewById(int id) {
        throw new UnsupportedOperationException("findViewById is not supported by " + getClass().getName());
    }

    public boolean hasView() {
        return false;
    }

    public Object resolveValue(Class<?> type) throws Exception {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }

    public Object call(Class cls) throws Exception {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }

    public boolean compareAndSetListener(FutureState future, ListenerNode expected, ListenerNode update) {
        throw new UnsupportedOperationException("compareAndSetListener is not supported by " + getClass().getName());
    }

    public boolean compareAndSetValue(FutureState future, Object expected, Object update) {
        throw new UnsupportedOperationException("compareAndSetValue is not supported by " + getClass().getName());
    }

    public boolean compareAndSetWaiter(FutureState future, WaiterNode expected, WaiterNode update) {
        throw new UnsupportedOperationException("compareAndSetWaiter is not supported by " + getClass().getName());
    }

    public void setNext(WaiterNode waiter, WaiterNode next) {
        throw new UnsupportedOperationException("setNext is not supported by " + getClass().getName());
    }

    public void setThread(WaiterNode waiter, Thread thread) {
        throw new UnsupportedOperationException("setThread is not supported by " + getClass().getName());
    }

    // ---- checks ----

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /** The image loader's form of checkNotNull. */
    public static <T> T checkArgumentNotNull(T argument) {
        if (argument == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return argument;
    }

    public static String checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkHandlerThread(Handler handler) {
        Looper looper = Looper.myLooper();
        if (looper != handler.getLooper()) {
            String current = looper != null ? looper.getThread().getName() : "null current looper";
            String expected = handler.getLooper().getThread().getName();
            throw new IllegalStateException("Must be called on " + expected + " thread, but got " + current + ".");
        }
    }

    /** Only a concrete class can be allocated. */
    public static void checkClass(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException("Interface can't be instantiated! Interface name: " + cls.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException("Abstract class can't be instantiated! Class name: " + cls.getName());
        }
    }

    // ---- script runtime: argument counts and number rules ----

    /** Exactly count arguments. */
    public static void checkArgCount(String operation, int count, List arguments) {
        if (arguments.size() != count) {
            throw new IllegalArgumentException(String.format("%s operation requires %s parameters found %s",
                    operation, count, arguments.size()));
        }
    }

    public static void checkArity(String operation, int count, List arguments) {
        checkArgCount(operation, count, arguments);
    }

    /** At least count arguments. */
    public static void checkArgumentCount(String operation, int count, List arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(String.format("%s operation requires at least %s parameters found %s",
                    operation, count, arguments.size()));
        }
    }

    /** At most count arguments. */
    public static void checkArgCountRange(String operation, int count, List arguments) {
        if (arguments.size() > count) {
            throw new IllegalArgumentException(String.format("%s operation requires at most %s parameters found %s",
                    operation, count, arguments.size()));
        }
    }

    /** The script's strict equality (===): same kind of value and same value; NaN is unequal. */
    public static boolean isStrictEqual(ScriptValue first, ScriptValue second) {
        if (first.getClass() != second.getClass()) {
            return false;
        }
        if (first instanceof UndefinedValue || first instanceof NullValue) {
            return true;
        }
        if (first instanceof NumberValue) {
            double a = first.toNumber();
            double b = second.toNumber();
            return !Double.isNaN(a) && !Double.isNaN(b) && a == b;
        }
        if (first instanceof StringValue) {
            return first.getStringValue().equals(second.getStringValue());
        }
        if (first instanceof BooleanValue) {
            return first.toBoolean().equals(second.toBoolean());
        }
        return first == second;
    }

    /** The script's ToInteger: NaN is 0, infinities and zeros stay, else truncated toward zero. */
    public static double toInteger(Double number) {
        double value = number;
        if (Double.isNaN(value)) {
            return 0.0d;
        }
        if (Double.isInfinite(value) || value == 0.0d) {
            return value;
        }
        return (value > 0 ? 1 : -1) * Math.floor(Math.abs(value));
    }

    // ---- other merged helpers ----

    /** Negative levels become 1; the others are shifted up by one. */
    public static int mapLevel(int level) {
        return level < 0 ? 1 : level + 1;
    }

    /** Whether the platform is Android O or later. */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /** Re-authentication of a failed delivery needs Android O or later. */
    public static boolean isReauthEnabled() {
        return isAtLeastO();
    }

    /** Returns the id stored under key (0 when none) and stores the next one, wrapping at the top. */
    public static int getNextId(WorkDatabase database, String key) {
        PreferenceDao dao = database.preferenceDao();
        Long stored = dao.getLongValue(key);
        int id = stored != null ? stored.intValue() : 0;
        int next = id == Integer.MAX_VALUE ? 0 : id + 1;
        dao.insertPreference(new Preference(key, (long) next));
        return id;
    }

    public static SecondaryContentFactory parseAnimatableValue(JsonReader2 reader, GameSession composition, boolean isDp) {
        return AnimatableValueParser.parseAnimatableValue(reader, composition, isDp);
    }

    // ---- image tints ----

    public static void setImageTintList(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }

    public static void setTintList(ImageView view, ColorStateList tint) {
        setImageTintList(view, tint);
    }

    public static void setTint(ImageView view, ColorStateList tint) {
        setImageTintList(view, tint);
    }

    public static void setImageTint(ImageView view, ColorStateList tint) {
        setImageTintList(view, tint);
    }

    public static void applyTint(ImageView view, ColorStateList tint) {
        setImageTintList(view, tint);
    }
}
