package com.daltelio.game_learning_kids;

import android.net.Uri;

import org.json.JSONObject;

/**
 * One of the app's own promotions, from the "promoData" JSON the remote config stores: the
 * promoted app's store id ("IdYARA"), its two pictures (a dialog picture and an icon) and whether
 * it is on. Each picture is cached in the app's "server_ad" directory under its file name.
 */
public final class AdItem {
    public final String packageName;
    public final String adKey;
    public final String url;
    public final String altUrl;
    public final String fileName;
    public final boolean enabled;

    public AdItem(JSONObject json) {
        this.packageName = json.optString("IdYARA");
        this.adKey = json.optString("name", this.packageName);
        this.url = json.optString("img", "");
        this.altUrl = json.optString("icon", "");
        this.enabled = json.optBoolean("enabled", true);
        this.fileName = fileNameOf(this.url);
    }

    /** The file the dialog picture is cached under. */
    public final String getFileName() {
        return fileName;
    }

    /** The file the icon is cached under. */
    public final String getAltFileName() {
        return fileNameOf(altUrl);
    }

    /** The last path segment of a picture's URL; its id when the URL has none. */
    private String fileNameOf(String link) {
        String name = Uri.parse(link).getLastPathSegment();
        return name == null || name.isEmpty() ? packageName + "_" + Math.abs(link.hashCode()) : name;
    }
}
