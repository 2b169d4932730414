package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Full-screen handling under its several names (all run hideSystemUi), plus a few merged helpers:
 * saving a drawing to the app's gallery, clamping, the encoders' fallback dispatcher and the font
 * provider query.
 */
public final class ImmersiveModeHelper {
    /** Immersive sticky: layout stable and full screen, navigation and status bars hidden. */
    public static final int IMMERSIVE_FLAGS = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_FULLSCREEN
            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /** The encoder registries' fallback for types that have no encoder of their own. */
    public static final Dispatcher2 dispatcher = new Dispatcher2();

    private ImmersiveModeHelper() {
    }

    public static void hideSystemUi(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (window != null) {
            window.getDecorView().setSystemUiVisibility(IMMERSIVE_FLAGS);
        }
    }

    public static void applyImmersiveMode(Activity activity) {
        hideSystemUi(activity);
    }

    public static void apply(Activity activity) {
        hideSystemUi(activity);
    }

    public static void applyImmersive(Activity activity) {
        hideSystemUi(activity);
    }

    public static void hideSystemBars(Activity activity) {
        hideSystemUi(activity);
    }

    public static void enterImmersiveMode(Activity activity) {
        hideSystemUi(activity);
    }

    public static void enable(Activity activity) {
        hideSystemUi(activity);
    }

    public static void enableImmersiveMode(Activity activity) {
        hideSystemUi(activity);
    }

    public static void enableImmersive(Activity activity) {
        hideSystemUi(activity);
    }

    /**
     * Writes the drawing as a PNG into the app's private "gallery" directory, which GalleryActivity
     * lists. The name comes from the current time. Failures are printed and not reported.
     */
    public static void saveBitmap(Activity activity, Bitmap bitmap) {
        File directory = new ContextWrapper(activity).getDir("gallery", Context.MODE_PRIVATE);
        File file = new File(directory, "drawing_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return value > max ? max : value;
    }

    /**
     * Asks the request's font provider for its fonts. Throws NameNotFoundException when no
     * installed provider has the request's authority; result code 1 means the provider belongs
     * to another package, 0 carries the font file URIs the provider listed.
     */
    public static FontFamilyResult fetchFontFamily(Context context, FontRequest request)
            throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        ProviderInfo info = packageManager.resolveContentProvider(request.providerAuthority, 0);
        if (info == null) {
            throw new PackageManager.NameNotFoundException("No package found for authority: " + request.providerAuthority);
        }
        if (!info.packageName.equals(request.providerPackage)) {
            return new FontFamilyResult(1, null);
        }
        Uri uri = new Uri.Builder().scheme("content").authority(request.providerAuthority).build();
        Uri fileBase = new Uri.Builder().scheme("content").authority(request.providerAuthority).appendPath("file").build();
        ArrayList<Uri> fonts = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_id"}, "query = ?",
                new String[]{request.query}, null);
        if (cursor != null) {
            try {
                int idColumn = cursor.getColumnIndex("_id");
                while (cursor.moveToNext()) {
                    fonts.add(Uri.withAppendedPath(fileBase, String.valueOf(cursor.getLong(idColumn))));
                }
            } finally {
                cursor.close();
            }
        }
        return new FontFamilyResult(0, fonts);
    }
}
