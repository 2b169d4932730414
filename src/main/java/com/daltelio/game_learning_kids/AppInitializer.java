package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.google.android.material.color.MaterialColors;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Merged start-up helpers: the launch counter and rate-dialog preferences, the screens' and
 * dialogs' full-screen setup, stored JSON data, the connect-the-dots figures asset, and a few
 * helpers of the libraries the app carries (temp font files, HTTP methods, theme colours).
 */
public final class AppInitializer {
    /** The rate dialog's preferences: install date, launch count, remind interval, opt-out. */
    public static final String RATE_PREFS = "rate_pref_file";
    /** The key that readStoredData and writeStoredData use; screens set it before reading. */
    public static String currentDataKey = "savedData";

    private AppInitializer() {
    }

    // ---- launches and the rate dialog ----

    public static SharedPreferences.Editor getRateEditor(Context context) {
        return context.getSharedPreferences(RATE_PREFS, 0).edit();
    }

    public static SharedPreferences.Editor getPreferences(Context context) {
        return getRateEditor(context);
    }

    /** How many times the app has been launched, as MainActivity stores it. */
    public static int getLaunchCount(Context context) {
        return context.getSharedPreferences(RATE_PREFS, 0).getInt("rate_launch_times", 0);
    }

    public static int getSessionCount(Context context) {
        return getLaunchCount(context);
    }

    // ---- full-screen setup of screens and dialogs ----

    public static void init(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void initialize(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void setupActivity(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void setupWindow(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void setupIntroWindow(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void finishSetup(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    public static void resume(Activity activity) {
        ImmersiveModeHelper.hideSystemUi(activity);
    }

    /** A game dialog covers the screen in immersive mode, like its screen. */
    public static void initialize(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(ImmersiveModeHelper.IMMERSIVE_FLAGS);
        }
    }

    public static void initDialog(Dialog dialog) {
        initialize(dialog);
    }

    public static void setupDialog(Dialog dialog) {
        initialize(dialog);
    }

    public static void applyStyle(Dialog dialog) {
        initialize(dialog);
    }

    /** Number buttons use the app's numeral font. */
    public static void styleTextView(TextView view, Activity activity) {
        view.setTypeface(Typeface.createFromAsset(activity.getAssets(), "mothanna.ttf"));
    }

    // ---- stored data ----

    /** The JSON stored under currentDataKey for the given store, or null when none is. */
    public static String readStoredData(Context context, int storeId) {
        return context.getSharedPreferences("stored_data_" + storeId, 0).getString(currentDataKey, null);
    }

    public static void writeStoredData(Context context, String json, int storeId) {
        context.getSharedPreferences("stored_data_" + storeId, 0).edit().putString(currentDataKey, json).apply();
    }

    /** The connect-the-dots figures (asset connect_dots.json), or null when it cannot be read. */
    public static String loadJson(Context context) {
        try {
            InputStream in = context.getAssets().open("connect_dots.json");
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            return new String(buffer, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---- library helpers ----

    /** Makes the built set read-only and returns it. */
    public static OrderedSet build(OrderedSet set) {
        set.map.build();
        return set;
    }

    /** A new empty file in the cache directory for a font, or null when none can be made. */
    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        String prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // Try the next name.
            }
        }
        return null;
    }

    /**
     * The drawable as a bitmap resource of the image loader: a bitmap drawable gives its own
     * bitmap, any other is drawn into a pooled bitmap of the requested (or its own) size. Null
     * when no size is known.
     */
    public static Resource toBitmapResource(BitmapCache pool, Drawable drawable, int width, int height) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int w = width == Integer.MIN_VALUE ? drawable.getIntrinsicWidth() : width;
            int h = height == Integer.MIN_VALUE ? drawable.getIntrinsicHeight() : height;
            if (w <= 0 || h <= 0) {
                return null;
            }
            bitmap = pool.getOrCreate(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap == null ? null : new BitmapResource(bitmap, pool);
    }

    /** Copies the raw resource id into file. Returns whether the whole copy succeeded. */
    public static boolean copyToFile(File file, Resources resources, int id) {
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = resources.openRawResource(id);
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // Nothing more to release.
            }
        }
    }

    /** Only GET and HEAD requests carry no body. */
    public static boolean permitsRequestBody(String method) {
        return !(method.equals("GET") || method.equals("HEAD"));
    }

    public static int resolveThemeColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    /** overlay laid over background at the given opacity. */
    public static int blendColors(float overlayAlpha, int background, int overlay) {
        return MaterialColors.layer(background, overlay, overlayAlpha);
    }
}
