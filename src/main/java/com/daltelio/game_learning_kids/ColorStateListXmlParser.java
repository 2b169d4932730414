/*
 * Delegates to the platform ColorStateList.createFromXml, resolving theme attributes against the
 * given theme; malformed XML or read failures propagate as XmlPullParserException or IOException.
 */
package com.daltelio.game_learning_kids;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates a color list from its XML resource.
 */
public abstract class ColorStateListXmlParser {
    public static ColorStateList inflate(Resources resources, XmlResourceParser parser, Resources.Theme theme) throws XmlPullParserException, IOException {
        return ColorStateList.createFromXml(resources, parser, theme);
    }
}
