/*
 * Builds Typeface objects through the platform's FontFamily class and
 * Typeface.createFromFamiliesWithDefault, both reached by reflection. For provider fonts, it opens
 * one chosen entry as a file descriptor and loads it either from the real file path behind the
 * descriptor or through createFromInputStream. For resource fonts, it copies each component to a
 * temp file, adds it to a single FontFamily and turns that family into a typeface. initReflection
 * fills four static handles once, and both reflective paths call it first.
 */
package com.daltelio.game_learning_kids;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceCompat extends BufferPool {
    private static final String TAG = "TypefaceCompatApi21Impl";
    public static Method addFontMethod;
    public static Class arrayClass;
    public static Constructor familyConstructor;
    public static Method createFromFamiliesMethod;
    /**
     * Set before the lookup runs, so a failed lookup is not retried and the handles stay null.
     */
    public static boolean reflectionInitialized;

    public ReflectiveTypefaceCompat() {
        super(6);
    }

    /**
     * Invokes addFontWeightStyle on the family object and unwraps its Boolean result, turning
     * access and invocation failures into RuntimeException. If the lookup failed, addFontMethod is
     * null and the call throws NullPointerException.
     */
    public static boolean addFontWeightStyle(Object obj, String str, int i, boolean z) {
        initReflection();
        try {
            return ((Boolean) addFontMethod.invoke(obj, str, Integer.valueOf(i), Boolean.valueOf(z))).booleanValue();
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Resolves the descriptor's /proc/self/fd link to a path and returns it as a File only when it
     * names a regular file; a failed readlink or stat gives null.
     */
    public static File readFileFromDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        try {
            String readlink = Os.readlink("/proc/self/fd/" + parcelFileDescriptor.getFd());
            if (OsConstants.S_ISREG(Os.stat(readlink).st_mode)) {
                return new File(readlink);
            }
            return null;
        } catch (ErrnoException unused) {
            return null;
        }
    }

    public static void initReflection() {
        if (reflectionInitialized) {
            return;
        }
        reflectionInitialized = true;
        Class<?> cls;
        Constructor<?> constructor;
        Method method;
        Method method2;
        try {
            cls = Class.forName("android.graphics.FontFamily");
            constructor = cls.getConstructor(new Class[0]);
            method = cls.getMethod("addFontWeightStyle", String.class, Integer.TYPE, Boolean.TYPE);
            // The parameter type is FontFamily[], taken from the class of a one-element array
            // instance.
            method2 = Typeface.class.getMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass());
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // On failure the error is logged and all four handles are set to null together below.
            Log.e(TAG, e.getClass().getName(), e);
            cls = null;
            method2 = null;
            constructor = null;
            method = null;
        }
        familyConstructor = constructor;
        arrayClass = cls;
        addFontMethod = method;
        createFromFamiliesMethod = method2;
    }

    @Override // com.daltelio.game_learning_kids.BufferPool
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fontInfos, int i) {
        try {
            // An empty list gives null.
            if (fontInfos.length < 1) {
                return null;
            }
            // findBestInfo chooses one entry from the list using i.
            FontFileInfo fontInfo = findBestInfo(i, fontInfos);
            ContentResolver contentResolver = context.getContentResolver();
            try {
                ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.uri, "r", null);
                // The resolver returning no descriptor gives null.
                if (openFileDescriptor == null) {
                    if (openFileDescriptor != null) {
                        openFileDescriptor.close();
                    }
                    return null;
                }
                Typeface typeface;
                try {
                    File file = readFileFromDescriptor(openFileDescriptor);
                    // Loading from the real file path is tried first; when the path can't be
                    // resolved or read, the font is read from the descriptor's stream instead.
                    if (file != null && file.canRead()) {
                        typeface = Typeface.createFromFile(file);
                    } else {
                        FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                        try {
                            typeface = createFromInputStream(context, fileInputStream);
                        } catch (Throwable th2) {
                            try {
                                fileInputStream.close();
                            } catch (Throwable th3) {
                                th2.addSuppressed(th3);
                            }
                            throw th2;
                        }
                        fileInputStream.close();
                    }
                } catch (Throwable th4) {
                    try {
                        openFileDescriptor.close();
                    } catch (Throwable th5) {
                        th4.addSuppressed(th5);
                    }
                    throw th4;
                }
                openFileDescriptor.close();
                return typeface;
            } catch (IOException unused2) {
                return null;
            }
        } catch (Throwable th6) {
            throw rethrow(th6);
        }
    }

    @Override // com.daltelio.game_learning_kids.BufferPool
    public Typeface createFromResourcesFamily(Context context, ComponentArray componentArray, Resources resources, int i) {
        initReflection();
        try {
            Object newInstance = familyConstructor.newInstance(new Object[0]);
            // Each component gets its own temp file, which the finally block deletes whether or
            // not its add succeeded.
            for (ChildComponent childComponent : componentArray.entries) {
                File tempFile = AppInitializer.getTempFile(context);
                // A missing temp file, a failed copy, a false add result or a RuntimeException
                // stops the loop and returns null.
                if (tempFile == null) {
                    return null;
                }
                try {
                    if (!AppInitializer.copyToFile(tempFile, resources, childComponent.resourceId)) {
                        return null;
                    }
                    if (!addFontWeightStyle(newInstance, tempFile.getPath(), childComponent.weight, childComponent.italic)) {
                        return null;
                    }
                } catch (RuntimeException unused) {
                    return null;
                } finally {
                    tempFile.delete();
                }
            }
            initReflection();
            try {
                // The finished family is wrapped in a one-element FontFamily array, the parameter
                // shape looked up for createFromFamiliesWithDefault.
                Object newInstance2 = Array.newInstance((Class<?>) arrayClass, 1);
                Array.set(newInstance2, 0, newInstance);
                return (Typeface) createFromFamiliesMethod.invoke(null, newInstance2);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new RuntimeException(e);
            }
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e2) {
            throw new RuntimeException(e2);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown as it is; the RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
