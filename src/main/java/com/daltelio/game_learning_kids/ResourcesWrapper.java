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
  public final Resources base;
  public final WeakReference contextRef;

  public ResourcesWrapper(Context context, Resources resources) {
    super(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
    base = resources;
    contextRef = new WeakReference(context);
  }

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

  public final Drawable baseGetDrawable(int id, Resources.Theme theme) {
    return base.getDrawable(id, theme);
  }


  public final Drawable baseGetDrawableForDensity(int i, int i2) {
    return base.getDrawableForDensity(i, i2);
  }

  public final float baseGetFraction(int id, int base, int pbase) {
    return this.base.getFraction(id, base, pbase);
  }

  public final Drawable baseGetDrawableForDensity(int i, int i2,
      Resources.Theme theme) {
    return base.getDrawableForDensity(i, i2, theme);
  }

  public final int baseGetIdentifier(String name, String defType, String defPackage) {
    return base.getIdentifier(name, defType, defPackage);
  }

  public final int[] baseGetIntArray(int i) {
    return base.getIntArray(i);
  }

  public final XmlResourceParser baseGetLayout(int id) {
    return base.getLayout(id);
  }

  public final int baseGetInteger(int i) {
    return base.getInteger(i);
  }


  public final Movie baseGetMovie(int i) {
    return base.getMovie(i);
  }

  public final String baseGetResourceName(int i) {
    return base.getResourceName(i);
  }


  public final String baseGetQuantityString(int i, int i2,  Object... objArr) {
    return base.getQuantityString(i, i2, objArr);
  }

  public final String baseGetQuantityString(int i, int i2) {
    return base.getQuantityString(i, i2);
  }


  public final CharSequence baseGetQuantityText(int i, int i2) {
    return base.getQuantityText(i, i2);
  }

  public final String baseGetResourceEntryName(int i) {
    return base.getResourceEntryName(i);
  }

  public final String baseGetResourceTypeName(int i) {
    return base.getResourceTypeName(i);
  }

  public final String baseGetResourcePackageName(int i) {
    return base.getResourcePackageName(i);
  }

  public final String baseGetString(int id) {
    return base.getString(id);
  }

  public final String[] baseGetStringArray(int i) {
    return base.getStringArray(i);
  }


  public final String baseGetString(int i, Object... objArr) {
    return base.getString(i, objArr);
  }

  public final CharSequence baseGetText(int i) {
    return base.getText(i);
  }

  public final CharSequence baseGetText(int i, CharSequence charSequence) {
    return base.getText(i, charSequence);
  }

  public final void baseParseBundleExtra(String str,  AttributeSet attributeSet,
      Bundle bundle) throws XmlPullParserException {
    base.parseBundleExtra(str, attributeSet, bundle);
  }

  public final void baseGetValueForDensity(int i, int i2,  TypedValue typedValue,
      boolean z) {
    base.getValueForDensity(i, i2, typedValue, z);
  }

  public final CharSequence[] baseGetTextArray(int i) {
    return base.getTextArray(i);
  }

  public final void baseGetValue(int i,  TypedValue typedValue, boolean z) {
    base.getValue(i, typedValue, z);
  }

  public final void baseGetValue(String str,  TypedValue typedValue,
      boolean z) {
    base.getValue(str, typedValue, z);
  }

  public final XmlResourceParser baseGetXml(int i) {
    return base.getXml(i);
  }


  public final TypedArray baseObtainAttributes(AttributeSet attributeSet,
       int[] iArr) {
    return base.obtainAttributes(attributeSet, iArr);
  }

  public final InputStream baseOpenRawResource(int i) {
    return base.openRawResource(i);
  }

  public final TypedArray baseObtainTypedArray(int i) {
    return base.obtainTypedArray(i);
  }

  public final InputStream baseOpenRawResource(int i, TypedValue typedValue) {
    return base.openRawResource(i, typedValue);
  }

  public final AssetFileDescriptor baseOpenRawResourceFd(int i) {
    return base.openRawResourceFd(i);
  }

  public final void baseUpdateConfiguration(Configuration configuration,  DisplayMetrics
      displayMetrics) {
    super.updateConfiguration(configuration, displayMetrics);
    // The super constructor calls this before the wrapped resources are assigned
    if (base != null) {
      base.updateConfiguration(configuration, displayMetrics);
    }
  }

  public final void baseParseBundleExtras( XmlResourceParser xmlResourceParser,
       Bundle bundle) throws IOException, XmlPullParserException {
    base.parseBundleExtras(xmlResourceParser, bundle);
  }

  @Override
  public final XmlResourceParser getAnimation(int i) {
    return baseGetAnimation(i);
  }

  @Override
  public final boolean getBoolean(int i) {
    return baseGetBoolean(i);
  }

  @Override
  public final int getColor(int i) {
    return baseGetColor(i);
  }

  @Override
  public final ColorStateList getColorStateList(int i) {
    return baseGetColorStateList(i);
  }

  @Override
  public final Configuration getConfiguration() {
    return baseGetConfiguration();
  }

  @Override
  public final float getDimension(int i) {
    return baseGetDimension(i);
  }

  @Override
  public final int getDimensionPixelOffset(int i) {
    return baseGetDimensionPixelOffset(i);
  }

  @Override
  public final int getDimensionPixelSize(int i) {
    return baseGetDimensionPixelSize(i);
  }

  @Override
  public final DisplayMetrics getDisplayMetrics() {
    return baseGetDisplayMetrics();
  }

  @Override
  public final float getFraction(int i, int i2, int i3) {
    return baseGetFraction(i, i2, i3);
  }

  @Override
  public final int getIdentifier(String str, String str2, String str3) {
    return baseGetIdentifier(str, str2, str3);
  }

  @Override
  public final int[] getIntArray(int i) {
    return baseGetIntArray(i);
  }

  @Override
  public final int getInteger(int i) {
    return baseGetInteger(i);
  }

  @Override
  public final XmlResourceParser getLayout(int i) {
    return baseGetLayout(i);
  }

  @Override
  public final Movie getMovie(int i) {
    return baseGetMovie(i);
  }

  @Override
  public final CharSequence getQuantityText(int i, int i2) {
    return baseGetQuantityText(i, i2);
  }

  @Override
  public final String getResourceEntryName(int i) {
    return baseGetResourceEntryName(i);
  }

  @Override
  public final String getResourceName(int i) {
    return baseGetResourceName(i);
  }

  @Override
  public final String getResourcePackageName(int i) {
    return baseGetResourcePackageName(i);
  }

  @Override
  public final String getResourceTypeName(int i) {
    return baseGetResourceTypeName(i);
  }

  @Override
  public final String[] getStringArray(int i) {
    return baseGetStringArray(i);
  }

  @Override
  public final CharSequence[] getTextArray(int i) {
    return baseGetTextArray(i);
  }

  @Override
  public final void getValueForDensity(int i, int i2, TypedValue typedValue, boolean z) {
    baseGetValueForDensity(i, i2, typedValue, z);
  }

  @Override
  public final XmlResourceParser getXml(int i) {
    return baseGetXml(i);
  }

  @Override
  public final TypedArray obtainAttributes(AttributeSet attributeSet, int[] iArr) {
    return baseObtainAttributes(attributeSet, iArr);
  }

  @Override
  public final TypedArray obtainTypedArray(int i) {
    return baseObtainTypedArray(i);
  }

  @Override
  public final AssetFileDescriptor openRawResourceFd(int i) {
    return baseOpenRawResourceFd(i);
  }

  @Override
  public final void parseBundleExtra(String str, AttributeSet attributeSet, Bundle bundle)
      throws XmlPullParserException {
    baseParseBundleExtra(str, attributeSet, bundle);
  }

  @Override
  public final void parseBundleExtras(XmlResourceParser xmlResourceParser, Bundle bundle)
      throws IOException, XmlPullParserException {
    baseParseBundleExtras(xmlResourceParser, bundle);
  }

  @Override
  public final Drawable getDrawable(int i) {
    Drawable drawable = baseGetDrawable(i);
    Context context = (Context) contextRef.get();
    if (drawable != null && context != null) {
      DrawableManager.getInstance().onDrawableLoaded(context, i, drawable);
    }
    return drawable;
  }

  @Override
  public final Drawable getDrawable(int i, Resources.Theme theme) {
    return baseGetDrawable(i, theme);
  }

  @Override
  public final Drawable getDrawableForDensity(int i, int i2) {
    return baseGetDrawableForDensity(i, i2);
  }

  @Override
  public final Drawable getDrawableForDensity(int i, int i2, Resources.Theme theme) {
    return baseGetDrawableForDensity(i, i2, theme);
  }

  @Override
  public final String getQuantityString(int i, int i2) {
    return baseGetQuantityString(i, i2);
  }

  @Override
  public final String getQuantityString(int i, int i2, Object... objArr) {
    return baseGetQuantityString(i, i2, objArr);
  }

  @Override
  public final String getString(int i) {
    return baseGetString(i);
  }

  @Override
  public final String getString(int i, Object... objArr) {
    return baseGetString(i, objArr);
  }

  @Override
  public final CharSequence getText(int i) {
    return baseGetText(i);
  }

  @Override
  public final CharSequence getText(int i, CharSequence charSequence) {
    return baseGetText(i, charSequence);
  }

  @Override
  public final void getValue(int i, TypedValue typedValue, boolean z) {
    baseGetValue(i, typedValue, z);
  }

  @Override
  public final void getValue(String str, TypedValue typedValue, boolean z) {
    baseGetValue(str, typedValue, z);
  }

  @Override
  public final InputStream openRawResource(int i) {
    return baseOpenRawResource(i);
  }

  @Override
  public final InputStream openRawResource(int i, TypedValue typedValue) {
    return baseOpenRawResource(i, typedValue);
  }

  @Override
  public final void updateConfiguration(Configuration configuration,
      DisplayMetrics displayMetrics) {
    baseUpdateConfiguration(configuration, displayMetrics);
  }

}
