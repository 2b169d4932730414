package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * A value holder that several callers build for their own use; each constructor makes one kind:
 * <ul>
 * <li>a value callback of an animation property (value): getValue/resolve give the value to use
 * between two keyframe values;</li>
 * <li>the handler a main-thread executor posts to;</li>
 * <li>the network of the request queue, wrapping its HTTP stack;</li>
 * <li>the builder of a TransportContext (backendName, extras, priority);</li>
 * <li>a service API description (name, client builder, client key);</li>
 * <li>the provider of the app-update manager, made from three other providers;</li>
 * <li>styled attributes read with fallbacks (obtainStyledAttributes).</li>
 * </ul>
 */
public final class ValueCallback<T> implements ResultProvider {
    public final int kind;
    /** Animation value callback: the value handed out. */
    public T value;
    /** Main-thread executor: the handler tasks are posted to. */
    public Object handler;
    /** Request queue network: the HTTP stack requests go through. */
    public Object httpStack;
    /** TransportContext builder. */
    public String backendName;
    public byte[] extras;
    public QualityLevel priority;
    /** Service API description. */
    public String name;
    public Object clientBuilder;
    public Object clientKey;
    /** App-update manager provider: update service, listener registry and context providers. */
    public ResultProvider serviceProvider;
    public ResultProvider registryProvider;
    public ResultProvider contextProvider;
    /** Styled attributes: the context resolving resources and the wrapped TypedArray. */
    public Context context;
    public Object wrapped;

    /**
     * An HTTP stack makes the request queue's network, a Handler an executor's target; any other
     * object is the fixed value of an animation property.
     */
    public ValueCallback(Object object) {
        if (object instanceof UrlConnectionStack) {
            this.kind = 1;
            this.httpStack = object;
        } else if (object instanceof Handler) {
            this.kind = 2;
            this.handler = object;
        } else {
            this.kind = 0;
            this.value = (T) object;
        }
    }

    /** A TransportContext builder. */
    public ValueCallback(int kind) {
        this.kind = kind;
    }

    /** A service API description. */
    public ValueCallback(String name, Object clientBuilder, Object clientKey) {
        this.kind = 3;
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** The provider of the app-update manager. */
    public ValueCallback(ResultProvider serviceProvider, ResultProvider registryProvider, ResultProvider contextProvider, int kind, int flags) {
        this.kind = kind;
        this.serviceProvider = serviceProvider;
        this.registryProvider = registryProvider;
        this.contextProvider = contextProvider;
    }

    private ValueCallback(Context context, TypedArray array) {
        this.kind = 4;
        this.context = context;
        this.wrapped = array;
    }

    // Animation value callback.

    /** The value to use between the start and end keyframe values. */
    public T getValue(Object startValue, Object endValue) {
        return value;
    }

    public T resolve(Object startValue, Object endValue) {
        return getValue(startValue, endValue);
    }

    public void setValue(T value) {
        this.value = value;
    }

    // TransportContext builder.

    public ValueCallback setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public ValueCallback setPriority(QualityLevel priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public ValueCallback setExtras(byte[] extras) {
        this.extras = extras;
        return this;
    }

    public TransportContext build() {
        String missing = "";
        if (backendName == null) {
            missing = " backendName";
        }
        if (priority == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContext(backendName, extras, priority);
    }

    // App-update manager provider.

    public Object getResult() {
        return new InAppUpdateCompleter((UpdateService) serviceProvider.getResult(),
                (AppUpdateListenerRegistry) registryProvider.getResult(), (Context) contextProvider.getResult());
    }

    // Styled attributes.

    public static ValueCallback obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr) {
        return new ValueCallback(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0));
    }

    public static ValueCallback obtainStyledAttributes(Context context, AttributeSet set, int[] attrs, int defStyleAttr, int defStyleRes) {
        return new ValueCallback(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public static ValueCallback obtainStyledAttributes(Context context, int resId, int[] attrs) {
        return new ValueCallback(context, context.obtainStyledAttributes(resId, attrs));
    }

    private TypedArray array() {
        return (TypedArray) wrapped;
    }

    /** A drawable attribute; a resource id is loaded through AppCompat so vectors and tints work. */
    public Drawable getDrawable(int index) {
        if (array().hasValue(index)) {
            int resourceId = array().getResourceId(index, 0);
            if (resourceId != 0) {
                return AppCompatResources.getDrawable(context, resourceId);
            }
        }
        return array().getDrawable(index);
    }

    public ColorStateList getColorStateList(int index) {
        if (array().hasValue(index)) {
            int resourceId = array().getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colors = AppCompatResources.getColorStateList(context, resourceId);
                if (colors != null) {
                    return colors;
                }
            }
        }
        return array().getColorStateList(index);
    }

    public CharSequence getText(int index) {
        return array().getText(index);
    }

    public String getString(int index) {
        return array().getString(index);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return array().getBoolean(index, defValue);
    }

    public int getInt(int index, int defValue) {
        return array().getInt(index, defValue);
    }

    public float getFloat(int index, float defValue) {
        return array().getFloat(index, defValue);
    }

    public int getColor(int index, int defValue) {
        return array().getColor(index, defValue);
    }

    public int getInteger(int index, int defValue) {
        return array().getInteger(index, defValue);
    }

    public float getDimension(int index, float defValue) {
        return array().getDimension(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return array().getDimensionPixelOffset(index, defValue);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return array().getDimensionPixelSize(index, defValue);
    }

    public int getLayoutDimension(int index, int defValue) {
        return array().getLayoutDimension(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return array().getResourceId(index, defValue);
    }

    public CharSequence[] getTextArray(int index) {
        return array().getTextArray(index);
    }

    public boolean hasValue(int index) {
        return array().hasValue(index);
    }

    public void recycle() {
        array().recycle();
    }
}
