/*
 * Resources subclass that delegates to another Resources object while letting one lookup also
 * report to DrawableManager. The constructor feeds the wrapped instance's assets, metrics and
 * configuration to the superclass and keeps the wrapped instance in base. Each override calls a
 * matching base* method, which forwards to base; configuration updates also go to the superclass.
 * getDrawable(int) additionally passes a non-null result to DrawableManager together with the
 * weakly held context, while that context is still reachable.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import org.xmlpull.v1.XmlPullParserException;

public final class ResourcesWrapper extends Resources {
  /**
   * Wrapped instance that answers the overridden lookups; it is still null while the superclass
   * constructor runs.
   */
  public final Resources base;
  /**
   * Held weakly so the wrapper does not keep the context alive; getDrawable(int) skips reporting
   * once it has been collected.
   */
  public final WeakReference contextRef;

  public ResourcesWrapper(Context context, Resources resources) {
    // The superclass shares the wrapped instance's AssetManager, so methods not overridden here,
    // such as getColor(int, Theme) or newTheme, run superclass code on the same assets.
    super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
    base = resources;
    contextRef = new WeakReference(context);
  }

  /**
   * Each base* method forwards one call unchanged to base and passes back its result or exception,
   * so behavior for a missing id matches the wrapped instance.
   */
  public final DisplayMetrics baseGetDisplayMetrics() {
    return base.getDisplayMetrics();
  }

  public final XmlResourceParser baseGetAnimation(int id) {
    return base.getAnimation(id);
  }

  public final boolean baseGetBoolean(int id) {
    return base.getBoolean(id);
  }

  public final int baseGetColor(int id) {
    return base.getColor(id);
  }

  public final ColorStateList baseGetColorStateList(int id) {
    return base.getColorStateList(id);
  }


  /**
   * getDimension gives a float in pixels from base's metrics, while the offset and size variants
   * below return ints, the first truncating and the second rounding, all computed by base.
   */
  public final float baseGetDimension(int id) {
    return base.getDimension(id);
  }


  public final Configuration baseGetConfiguration() {
    return base.getConfiguration();
  }

  public final int baseGetDimensionPixelOffset(int id) {
    return base.getDimensionPixelOffset(id);
  }

  public final int baseGetDimensionPixelSize(int id) {
    return base.getDimensionPixelSize(id);
  }

  public final Drawable baseGetDrawable(int id) {
    return base.getDrawable(id);
  }

  /**
   * The theme is passed to base untouched; no DrawableManager report happens on this path.
   */
  public final Drawable baseGetDrawable(int id, Resources.Theme theme) {
    return base.getDrawable(id, theme);
  }


  public final Drawable baseGetDrawableForDensity(int id, int density) {
    return base.getDrawableForDensity(id, density);
  }

  /**
   * The parameter named base shadows the field, hence this.base for the wrapped instance.
   */
  public final float baseGetFraction(int id, int base, int pbase) {
    return this.base.getFraction(id, base, pbase);
  }

  public final Drawable baseGetDrawableForDensity(int id, int density,
      Resources.Theme theme) {
    return base.getDrawableForDensity(id, density, theme);
  }

  /**
   * Name lookup goes to base, so an unknown name gives base's result, which is 0 under the
   * platform's contract.
   */
  public final int baseGetIdentifier(String name, String defType, String defPackage) {
    return base.getIdentifier(name, defType, defPackage);
  }

  public final int[] baseGetIntArray(int id) {
    return base.getIntArray(id);
  }

  public final XmlResourceParser baseGetLayout(int id) {
    return base.getLayout(id);
  }

  public final int baseGetInteger(int id) {
    return base.getInteger(id);
  }


  public final Movie baseGetMovie(int id) {
    return base.getMovie(id);
  }

  public final String baseGetResourceName(int id) {
    return base.getResourceName(id);
  }


  /**
   * formatArgs goes through as the same array, so the varargs are not repacked.
   */
  public final String baseGetQuantityString(int id, int quantity,  Object... formatArgs) {
    return base.getQuantityString(id, quantity, formatArgs);
  }

  public final String baseGetQuantityString(int id, int quantity) {
    return base.getQuantityString(id, quantity);
  }


  public final CharSequence baseGetQuantityText(int id, int quantity) {
    return base.getQuantityText(id, quantity);
  }

  public final String baseGetResourceEntryName(int id) {
    return base.getResourceEntryName(id);
  }

  public final String baseGetResourceTypeName(int id) {
    return base.getResourceTypeName(id);
  }

  public final String baseGetResourcePackageName(int id) {
    return base.getResourcePackageName(id);
  }

  public final String baseGetString(int id) {
    return base.getString(id);
  }

  public final String[] baseGetStringArray(int id) {
    return base.getStringArray(id);
  }


  public final String baseGetString(int id, Object... formatArgs) {
    return base.getString(id, formatArgs);
  }

  public final CharSequence baseGetText(int id) {
    return base.getText(id);
  }

  public final CharSequence baseGetText(int id, CharSequence def) {
    return base.getText(id, def);
  }

  /**
   * Parses into the caller's bundle; an XmlPullParserException from base propagates as thrown.
   */
  public final void baseParseBundleExtra(String tagName,  AttributeSet attributeSet,
      Bundle bundle) throws XmlPullParserException {
    base.parseBundleExtra(tagName, attributeSet, bundle);
  }

  /**
   * Fills typedValue in place; nothing is returned.
   */
  public final void baseGetValueForDensity(int id, int density,  TypedValue typedValue,
      boolean resolveRefs) {
    base.getValueForDensity(id, density, typedValue, resolveRefs);
  }

  public final CharSequence[] baseGetTextArray(int id) {
    return base.getTextArray(id);
  }

  public final void baseGetValue(int id,  TypedValue typedValue, boolean resolveRefs) {
    base.getValue(id, typedValue, resolveRefs);
  }

  public final void baseGetValue(String name,  TypedValue typedValue,
      boolean resolveRefs) {
    base.getValue(name, typedValue, resolveRefs);
  }

  public final XmlResourceParser baseGetXml(int id) {
    return base.getXml(id);
  }


  /**
   * The TypedArray comes from base, and the caller recycles it as usual.
   */
  public final TypedArray baseObtainAttributes(AttributeSet attributeSet,
       int[] iArr) {
    return base.obtainAttributes(attributeSet, iArr);
  }

  public final InputStream baseOpenRawResource(int id) {
    return base.openRawResource(id);
  }

  public final TypedArray baseObtainTypedArray(int id) {
    return base.obtainTypedArray(id);
  }

  public final InputStream baseOpenRawResource(int id, TypedValue typedValue) {
    return base.openRawResource(id, typedValue);
  }

  /**
   * Returns base's descriptor for the raw resource; closing it stays with the caller.
   */
  public final AssetFileDescriptor baseOpenRawResourceFd(int id) {
    return base.openRawResourceFd(id);
  }

  /**
   * Calls super.updateConfiguration rather than the override, which would route back here and
   * recurse without end.
   */
  public final void baseUpdateConfiguration(Configuration configuration,  DisplayMetrics
      displayMetrics) {
    super.updateConfiguration(configuration, displayMetrics);
    // The super constructor calls this before the wrapped resources are assigned
    if (base != null) {
      // Without the null check, the call made during construction would throw NullPointerException
      // on base.
      base.updateConfiguration(configuration, displayMetrics);
    }
  }

  public final void baseParseBundleExtras( XmlResourceParser xmlResourceParser,
       Bundle bundle) throws IOException, XmlPullParserException {
    base.parseBundleExtras(xmlResourceParser, bundle);
  }

  /**
   * Overrides from here on route through the base* methods, so a change to one method's forwarding
   * applies to both entry points.
   */
  @Override
  public final XmlResourceParser getAnimation(int id) {
    return baseGetAnimation(id);
  }

  @Override
  public final boolean getBoolean(int id) {
    return baseGetBoolean(id);
  }

  @Override
  public final int getColor(int id) {
    return baseGetColor(id);
  }

  @Override
  public final ColorStateList getColorStateList(int id) {
    return baseGetColorStateList(id);
  }

  /**
   * Reads from base on every call, so it follows updates made to base directly.
   */
  @Override
  public final Configuration getConfiguration() {
    return baseGetConfiguration();
  }

  @Override
  public final float getDimension(int id) {
    return baseGetDimension(id);
  }

  @Override
  public final int getDimensionPixelOffset(int id) {
    return baseGetDimensionPixelOffset(id);
  }

  @Override
  public final int getDimensionPixelSize(int id) {
    return baseGetDimensionPixelSize(id);
  }

  /**
   * Like getConfiguration, this answers from base rather than from superclass state.
   */
  @Override
  public final DisplayMetrics getDisplayMetrics() {
    return baseGetDisplayMetrics();
  }

  /**
   * getFraction(id, 2, 4) reaches base.getFraction(id, 2, 4) through baseGetFraction with both
   * multipliers unchanged.
   */
  @Override
  public final float getFraction(int id, int base, int pbase) {
    return baseGetFraction(id, base, pbase);
  }

  @Override
  public final int getIdentifier(String name, String defType, String defPackage) {
    return baseGetIdentifier(name, defType, defPackage);
  }

  @Override
  public final int[] getIntArray(int id) {
    return baseGetIntArray(id);
  }

  @Override
  public final int getInteger(int id) {
    return baseGetInteger(id);
  }

  @Override
  public final XmlResourceParser getLayout(int id) {
    return baseGetLayout(id);
  }

  @Override
  public final Movie getMovie(int id) {
    return baseGetMovie(id);
  }

  @Override
  public final CharSequence getQuantityText(int id, int quantity) {
    return baseGetQuantityText(id, quantity);
  }

  @Override
  public final String getResourceEntryName(int id) {
    return baseGetResourceEntryName(id);
  }

  @Override
  public final String getResourceName(int id) {
    return baseGetResourceName(id);
  }

  @Override
  public final String getResourcePackageName(int id) {
    return baseGetResourcePackageName(id);
  }

  @Override
  public final String getResourceTypeName(int id) {
    return baseGetResourceTypeName(id);
  }

  @Override
  public final String[] getStringArray(int id) {
    return baseGetStringArray(id);
  }

  @Override
  public final CharSequence[] getTextArray(int id) {
    return baseGetTextArray(id);
  }

  @Override
  public final void getValueForDensity(int id, int density, TypedValue typedValue, boolean resolveRefs) {
    baseGetValueForDensity(id, density, typedValue, resolveRefs);
  }

  /**
   * XML parsers returned here come from base; callers close them when done.
   */
  @Override
  public final XmlResourceParser getXml(int id) {
    return baseGetXml(id);
  }

  @Override
  public final TypedArray obtainAttributes(AttributeSet attributeSet, int[] iArr) {
    return baseObtainAttributes(attributeSet, iArr);
  }

  @Override
  public final TypedArray obtainTypedArray(int id) {
    return baseObtainTypedArray(id);
  }

  @Override
  public final AssetFileDescriptor openRawResourceFd(int id) {
    return baseOpenRawResourceFd(id);
  }

  @Override
  public final void parseBundleExtra(String tagName, AttributeSet attributeSet, Bundle bundle)
      throws XmlPullParserException {
    baseParseBundleExtra(tagName, attributeSet, bundle);
  }

  @Override
  public final void parseBundleExtras(XmlResourceParser xmlResourceParser, Bundle bundle)
      throws IOException, XmlPullParserException {
    baseParseBundleExtras(xmlResourceParser, bundle);
  }

  /**
   * Only this overload reports to DrawableManager; the theme and density variants below return
   * base's drawable without it. A null drawable or a collected context skips the report, and the
   * drawable is returned either way.
   */
  @Override
  public final Drawable getDrawable(int id) {
    Drawable drawable = baseGetDrawable(id);
    // Read once, so the null check and the call see the same context object.
    Context context = (Context) contextRef.get();
    if (drawable != null && context != null) {
      DrawableManager.getInstance().onDrawableLoaded(context, id, drawable);
    }
    return drawable;
  }

  @Override
  public final Drawable getDrawable(int id, Resources.Theme theme) {
    return baseGetDrawable(id, theme);
  }

  @Override
  public final Drawable getDrawableForDensity(int id, int density) {
    return baseGetDrawableForDensity(id, density);
  }

  @Override
  public final Drawable getDrawableForDensity(int id, int density, Resources.Theme theme) {
    return baseGetDrawableForDensity(id, density, theme);
  }

  /**
   * Quantity selection follows base's configuration, since base picks the plural form.
   */
  @Override
  public final String getQuantityString(int id, int quantity) {
    return baseGetQuantityString(id, quantity);
  }

  @Override
  public final String getQuantityString(int id, int quantity, Object... formatArgs) {
    return baseGetQuantityString(id, quantity, formatArgs);
  }

  /**
   * Strings are resolved by base under its own configuration, which baseUpdateConfiguration keeps
   * in step with this object.
   */
  @Override
  public final String getString(int id) {
    return baseGetString(id);
  }

  @Override
  public final String getString(int id, Object... formatArgs) {
    return baseGetString(id, formatArgs);
  }

  @Override
  public final CharSequence getText(int id) {
    return baseGetText(id);
  }

  @Override
  public final CharSequence getText(int id, CharSequence def) {
    return baseGetText(id, def);
  }

  /**
   * Both getValue overloads resolve into the caller's typedValue; resolveRefs passes through to
   * base.
   */
  @Override
  public final void getValue(int id, TypedValue typedValue, boolean resolveRefs) {
    baseGetValue(id, typedValue, resolveRefs);
  }

  @Override
  public final void getValue(String name, TypedValue typedValue, boolean resolveRefs) {
    baseGetValue(name, typedValue, resolveRefs);
  }

  /**
   * Both openRawResource overloads hand back base's stream, and the caller is responsible for
   * closing it.
   */
  @Override
  public final InputStream openRawResource(int id) {
    return baseOpenRawResource(id);
  }

  @Override
  public final InputStream openRawResource(int id, TypedValue typedValue) {
    return baseOpenRawResource(id, typedValue);
  }

  /**
   * Entry point for configuration changes; it delegates to baseUpdateConfiguration so that both
   * this object and base are updated.
   */
  @Override
  public final void updateConfiguration(Configuration configuration,
      DisplayMetrics displayMetrics) {
    baseUpdateConfiguration(configuration, displayMetrics);
  }

}
