/*
 * Turns the value a reader is positioned on into a Keyframe. That value is either one fixed value
 * or an object giving the start frame, start and end values, two interpolation control points, a
 * hold flag and two path tangents. When both control points are present and the keyframe does not
 * hold, they are clamped, reduced to an int hash and looked up in a shared cache of weakly held
 * interpolators. An interpolator no longer referenced elsewhere can therefore be dropped and
 * rebuilt later. In every other case the shared linear interpolator is used.
 */
package com.daltelio.game_learning_kids;

import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.lang.ref.WeakReference;

/**
 * Parses either a single static value or a keyframe object with its interpolation data.
 */
public abstract class KeyframeParser {

  public static final ActionListener2 KEYFRAME_KEYS = ActionListener2.of("t", "s", "e", "o", "i", "h", "to", "ti");

  public static final LinearInterpolator LINEAR = new LinearInterpolator();


  /**
   * The animated flag picks the parse: true reads a keyframe object, while false reads one value
   * through valueFactory and wraps it.
   */
  @SuppressWarnings("WeakerAccess")
  public static Keyframe parseKeyframe(
      AnimationState animation,
      GameSession composition,
      float scale,
      FloatValueEvaluator valueFactory,
      boolean animated) {
    if (animated) {
      return parseKeyframe(animation, composition, scale, valueFactory);
    } else {
      return parseStaticValue(animation, scale, valueFactory);
    }
  }

  private static Keyframe parseStaticValue(
      AnimationState frameReader,
      float scale,
      FloatValueEvaluator valueFactory) {
    Object value = valueFactory.evaluate(frameReader, scale);
    return new Keyframe(value);
  }

  private static Keyframe parseKeyframe(
      AnimationState frameReader,
      GameSession composition,
      float scale,
      FloatValueEvaluator valueFactory) {
    PointF cp1 = null;
    PointF cp2 = null;
    float startFrame = 0;

    Interpolator interpolator = null;

    Object startValue = null;
    Object endValue = null;

    PointF pathCp1 = null;
    PointF pathCp2 = null;
    // The whole object is read before any field is used, so keys may come in any order, and a key
    // that appears twice keeps its last value.
    frameReader.beginObject();
    boolean hold = false;
    while (frameReader.hasNext()) {
      // startFrame     t
      // startValue     s
      // endValue       e
      // interpolator   i, o and h
      // pathInfo       ti, to
      switch (frameReader.selectName(KEYFRAME_KEYS)) {
        case 0:
          startFrame = (float) frameReader.nextDouble();
          break;
        case 1:
          startValue = valueFactory.evaluate(frameReader, scale);
          break;
        case 2:
          endValue = valueFactory.evaluate(frameReader, scale);
          break;
        case 3:
          cp1 = ScaleCalculator.parsePoint(frameReader, scale);
          break;
        case 4:
          cp2 = ScaleCalculator.parsePoint(frameReader, scale);
          break;
        case 5:
          hold = frameReader.nextInt() == 1;
          break;
        case 6:
          pathCp1 = ScaleCalculator.parsePoint(frameReader, scale);
          break;
        case 7:
          pathCp2 = ScaleCalculator.parsePoint(frameReader, scale);
          break;
        default:
          // An unmatched name has its value skipped, so reading goes on with the next field.
          frameReader.skipValue();
          break;
      }
    }
    frameReader.endObject();
    // A hold keyframe keeps its start value for its whole span: end is set to start, so the linear
    // interpolator has nothing to vary.
    if (hold) {
      interpolator = LINEAR;
      endValue = startValue;
    } else if (cp1 != null && cp2 != null) {
      // The x components are kept within plus or minus scale and the y components within plus or
      // minus MAX_CP_VALUE, before hashing and before division by scale.
      cp1.x = GeometryUtils.clamp(cp1.x, -scale, scale);
      cp1.y = GeometryUtils.clamp(cp1.y, -MAX_CP_VALUE, MAX_CP_VALUE);
      cp2.x = GeometryUtils.clamp(cp2.x, -scale, scale);
      cp2.y = GeometryUtils.clamp(cp2.y, -MAX_CP_VALUE, MAX_CP_VALUE);

      // Makes sure PathUtils is loaded before the hash is computed.
      PathMeasure measure = PathUtils.pathMeasure;
      int hash;
      // Zero components are left out of the hash. Control points (1,1) and (1,1) with scale 1 give
      // 527, then 16337, 506447 and 15699857, while all-zero points leave 17.
      if (cp1.x != 0.0F) {
        hash = (int) (527 * cp1.x);
      } else {
        hash = 17;
      }
      if (cp1.y != 0.0F) {
        hash = (int) (hash * 31 * cp1.y);
      }
      if (cp2.x != 0.0F) {
        hash = (int) (hash * 31 * cp2.x);
      }
      if (cp2.y != 0.0F) {
        hash = (int) (hash * 31 * cp2.y);
      }

      WeakReference<Interpolator> interpolatorRef;
      // The lookup and cacheInterpolator both lock on KeyframeParser.class, and the cache is
      // created on first use inside that lock.
      synchronized (KeyframeParser.class) {
        if (interpolatorCache == null) {
          interpolatorCache = new ObjectStack();
        }
        interpolatorRef = (WeakReference<Interpolator>) interpolatorCache.get(hash, null);
      }
      if (interpolatorRef != null) {
        interpolator = interpolatorRef.get();
      }
      // A missing entry and a cleared weak reference are handled alike: a new interpolator is
      // built from the control points divided by scale and stored under the same hash.
      if (interpolatorRef == null || interpolator == null) {
        interpolator = ElevationHelper.createInterpolator(cp1.x / scale, cp1.y / scale, cp2.x / scale, cp2.y / scale);
        try {
          cacheInterpolator(hash, new WeakReference<Interpolator>(interpolator));
        } catch (ArrayIndexOutOfBoundsException e) {
          // Caching is best effort only.
        }
      }
    } else {
      interpolator = LINEAR;
    }

    Keyframe keyframe = new Keyframe(composition, startValue, endValue, interpolator, startFrame, null);
    keyframe.tangentOut = pathCp1;
    keyframe.tangentIn = pathCp2;
    return keyframe;
  }

  private static final float MAX_CP_VALUE = 100.0F;

  public static ObjectStack interpolatorCache;

  public static synchronized void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
    interpolatorCache.put(hash, interpolator);
  }
}
