/*
 * Multipurpose helper whose four untyped slots (target, secondary, tintInfo, dataSource) take
 * different meanings depending on which constructor built the instance, and its methods cast them
 * to the types they expect, so a method should only be called on an instance built for it. One use
 * tints an ImageView's drawable, with the tint setters feeding applyImageTint. Others build device
 * info, run work-progress statements inside database transactions, persist a Bundle of default
 * event parameters as JSON in SharedPreferences, build task dependencies from providers, create
 * objects through a reflective allocator, and end a view transition on cancel.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TintedImageHelper implements CancelListener, Extension, ValueProvider2 {
   /**
    * The slots change type by constructor; for example, the ImageView constructor sets only
    * target, while the LocalDatabase constructor sets all four.
    */
   public Object target;
   public Object dataSource;
   public Object secondary;
   public Object tintInfo;

   public TintedImageHelper() {
   }

   public final void applyImageTint() {
      Drawable drawable = ((ImageView)this.target).getDrawable();
      if (drawable != null) {
         DrawableHelper.fixDrawable(drawable);
      }

      // The view-tint path always runs on API 21, runs above 21 only when secondary is non-null,
      // and never runs below 21. For example, on API 23 with secondary null it skips straight to
      // the tintInfo and secondary fallback.
      if (drawable != null) {
         // API 21 needs the framework tint re-applied through a color filter
         if (Build.VERSION.SDK_INT <= 21 ? Build.VERSION.SDK_INT == 21 : this.secondary != null) {
            if (this.dataSource == null) {
               this.dataSource = new ImageTintState(0);
            }

            // dataSource is a reusable scratch state that is reset on each pass, so a tint list or
            // mode from an earlier call cannot carry into this one.
            ImageTintState state = (ImageTintState)this.dataSource;
            state.tintList = null;
            state.hasTintList = false;
            state.tintMode = null;
            state.hasTintMode = false;
            ImageView view = (ImageView)this.target;
            ColorStateList tintList;
            if (Build.VERSION.SDK_INT >= 21) {
               tintList = view.getImageTintList();
            } else if (view instanceof SupportImageTintable) {
               tintList = ((SupportImageTintable)view).getSupportImageTintList();
            } else {
               tintList = null;
            }

            if (tintList != null) {
               state.hasTintList = true;
               state.tintList = tintList;
            }

            view = (ImageView)this.target;
            PorterDuff.Mode tintMode;
            if (Build.VERSION.SDK_INT >= 21) {
               tintMode = view.getImageTintMode();
            } else if (view instanceof SupportImageTintable) {
               tintMode = ((SupportImageTintable)view).getSupportImageTintMode();
            } else {
               tintMode = null;
            }

            if (tintMode != null) {
               state.hasTintMode = true;
               state.tintMode = tintMode;
            }

            // Returns early when the view supplies a tint list or mode, so tintInfo and secondary
            // are ignored then; when the view supplies neither, control falls through to them.
            if (state.hasTintList || state.hasTintMode) {
               DrawableTinter.tintDrawable(drawable, state, ((ImageView)this.target).getDrawableState());
               return;
            }
         }

         // tintInfo, filled by setImageTintList and setImageTintMode, wins over secondary; if both
         // are null the drawable is left untinted.
         ImageTintState tint = (ImageTintState)this.tintInfo;
         if (tint != null) {
            DrawableTinter.tintDrawable(drawable, tint, ((ImageView)this.target).getDrawableState());
         } else {
            tint = (ImageTintState)this.secondary;
            if (tint != null) {
               DrawableTinter.tintDrawable(drawable, tint, ((ImageView)this.target).getDrawableState());
            }
         }
      }

   }

   /**
    * Assembles DeviceInfo2 from target, secondary, tintInfo and dataSource in that order. Each
    * null slot adds its label to one message; for example, with target and secondary both null the
    * message so far is " platform version".
    */
   public final DeviceInfo2 build() {
      String missing = "";
      if (this.target == null) {
         missing = "".concat(" platform");
      }

      if (this.secondary == null) {
         missing = missing.concat(" version");
      }

      if (this.tintInfo == null) {
         missing = AnimatorFactory.concat(missing, " buildVersion");
      }

      if (this.dataSource == null) {
         missing = AnimatorFactory.concat(missing, " jailbroken");
      }

      if (missing.isEmpty()) {
         // A slot holding the wrong type throws ClassCastException here, not the
         // IllegalStateException above.
         return new DeviceInfo2((Integer)this.target, (String)this.secondary, (String)this.tintInfo, (Boolean)this.dataSource);
      } else {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
   }

   /**
    * Borrows the statement held in dataSource, runs it through getCount inside a transaction, and
    * returns it to the supplier in finally. The transaction is marked successful only when
    * getCount does not throw, so endTransaction sees it unmarked on failure.
    */
   public final void executeInTransaction() {
      ((LocalDatabase)this.target).assertNotMainThread();
      AutoCloseableSupplier supplier = (AutoCloseableSupplier)this.dataSource;
      TimedValues statement = supplier.acquire();
      ((LocalDatabase)this.target).beginTransaction();

      try {
         statement.getCount();
         ((LocalDatabase)this.target).setTransactionSuccessful();
      } finally {
         ((LocalDatabase)this.target).endTransaction();
         supplier.release(statement);
      }

   }

   public final void deleteByKey(String key) {
      ((LocalDatabase)this.target).assertNotMainThread();
      AutoCloseableSupplier supplier = (AutoCloseableSupplier)this.tintInfo;
      TimedValues statement = supplier.acquire();
      // A null key binds NULL at parameter 1 rather than passing null to bindString.
      if (key == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, key);
      }

      ((LocalDatabase)this.target).beginTransaction();

      try {
         statement.getCount();
         ((LocalDatabase)this.target).setTransactionSuccessful();
      } finally {
         ((LocalDatabase)this.target).endTransaction();
         supplier.release(statement);
      }

   }

   /**
    * Inserts through the inserter in secondary inside a transaction; unlike the two statement
    * methods, it borrows nothing from a supplier.
    */
   public final void insertEntity(ProgressRecord record) {
      ((LocalDatabase)this.target).assertNotMainThread();
      ((LocalDatabase)this.target).beginTransaction();

      try {
         ((EntityInserter)this.secondary).insert(record);
         ((LocalDatabase)this.target).setTransactionSuccessful();
      } finally {
         ((LocalDatabase)this.target).endTransaction();
      }

   }

   /**
    * Reads ImageView styleable attributes after saving the attribute data on the view. Index 1
    * supplies a source drawable only when the view has none yet, index 2 a tint list and index 3 a
    * tint mode.
    */
   public final void loadAttributes(AttributeSet attributes, int defStyleAttr) {
      Context context = ((ImageView)this.target).getContext();
      int[] attrs = Styleables.IMAGE_VIEW;
      StyledAttributes styled = StyledAttributes.obtainStyledAttributes(context, attributes, attrs, defStyleAttr);
      View view = (ImageView)this.target;
      ViewAttributeHelper.saveAttributeDataForStyleable(view, view.getContext(), attrs, attributes, (TypedArray)styled.typedArray, defStyleAttr);

      try {
         Drawable drawable = ((ImageView)this.target).getDrawable();
         if (drawable == null) {
            // -1 marks an absent resource, so no drawable is loaded then.
            int resourceId = styled.getResourceId(1, -1);
            if (resourceId != -1) {
               drawable = ContextCompatDrawable.getDrawable(((ImageView)this.target).getContext(), resourceId);
               if (drawable != null) {
                  ((ImageView)this.target).setImageDrawable(drawable);
               }
            }
         }

         if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
         }

         if (styled.hasValue(2)) {
            CoreHelper.setImageTintList((ImageView)this.target, styled.getColorStateList(2));
         }

         if (styled.hasValue(3)) {
            ImageView imageView = (ImageView)this.target;
            PorterDuff.Mode mode = DrawableHelper.parseTintMode(styled.getInt(3, -1), (PorterDuff.Mode)null);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 21) {
               imageView.setImageTintMode(mode);
               // On API 21 the new mode takes effect only by resetting the drawable, after
               // refreshing its state if it is stateful, and only when a tint list is present.
               if (sdk == 21) {
                  Drawable current = imageView.getDrawable();
                  if (current != null && imageView.getImageTintList() != null) {
                     if (current.isStateful()) {
                        current.setState(imageView.getDrawableState());
                     }

                     imageView.setImageDrawable(current);
                  }
               }
            } else if (imageView instanceof SupportImageTintable) {
               ((SupportImageTintable)imageView).setSupportImageTintMode(mode);
            }
         }
      } finally {
         // Recycling in finally frees the styled attributes even when loading a drawable throws.
         styled.recycle();
      }

   }

   /** The default event parameters kept in preferences (the same Bundle loadBundle gives). */
   public final Bundle getDefaultParams() {
      return loadBundle();
   }

   // Entries are stored as a JSON array of {"n": name, "t": type, "v": value}
   public final Bundle loadBundle() {
      // Parsing happens only while tintInfo is null; after a parse, a save or the fallback, later
      // calls return the cached Bundle without reading preferences again.
      if (this.tintInfo == null) {
         String json = ((SessionStore)this.dataSource).getPreferences().getString((String)this.target, (String)null);
         if (json != null) {
            try {
               Bundle bundle = new Bundle();
               JSONArray array = new JSONArray(json);

               // For example, an entry with t "l" and v "5" becomes a long 5 under its name, while
               // v "x" throws NumberFormatException and only that entry is dropped.
               for (int index = 0; index < array.length(); index++) {
                  try {
                     JSONObject entry = array.getJSONObject(index);
                     String name = entry.getString("n");
                     String type = entry.getString("t");
                     switch (type) {
                        case "s":
                           bundle.putString(name, entry.getString("v"));
                           break;
                        case "d":
                           bundle.putDouble(name, Double.parseDouble(entry.getString("v")));
                           break;
                        case "l":
                           bundle.putLong(name, Long.parseLong(entry.getString("v")));
                           break;
                        default:
                           // An unknown type code is logged and its entry skipped; the remaining
                           // entries are still read.
                           AnalyticsLogger logger = ((AnalyticsCore)((SessionStore)this.dataSource).analytics).logger;
                           AnalyticsCore.checkInitialized(logger);
                           logger.errorLogger.logValue(type, "Unrecognized persisted bundle type. Type");
                           break;
                     }
                  } catch (JSONException | NumberFormatException e) {
                     AnalyticsLogger logger = ((AnalyticsCore)((SessionStore)this.dataSource).analytics).logger;
                     AnalyticsCore.checkInitialized(logger);
                     logger.errorLogger.log("Error reading value from SharedPreferences. Value dropped");
                  }
               }

               this.tintInfo = bundle;
            } catch (JSONException e) {
               AnalyticsLogger logger = ((AnalyticsCore)((SessionStore)this.dataSource).analytics).logger;
               AnalyticsCore.checkInitialized(logger);
               logger.errorLogger.log("Error loading bundle from SharedPreferences. Values will be lost");
            }
         }

         // Falls back to secondary, the empty Bundle made by the SessionStore constructor, when no
         // value is stored or parsing failed; that result is cached too.
         if (this.tintInfo == null) {
            this.tintInfo = (Bundle)this.secondary;
         }
      }

      return (Bundle)this.tintInfo;
   }

   public final void saveBundle(Bundle bundle) {
      // A null bundle is treated as empty, and an empty bundle removes the key rather than storing
      // an empty array.
      if (bundle == null) {
         bundle = new Bundle();
      }

      SharedPreferences.Editor editor = ((SessionStore)this.dataSource).getPreferences().edit();
      if (bundle.size() == 0) {
         editor.remove((String)this.target);
      } else {
         String key = (String)this.target;
         JSONArray array = new JSONArray();

         for (String name : bundle.keySet()) {
            Object value = bundle.get(name);
            if (value != null) {
               try {
                  JSONObject entry = new JSONObject();
                  entry.put("n", name);
                  // Every value is stored as its toString text and the t code records how to parse
                  // it back; for example, a Long 3 is stored as v "3" with t "l".
                  entry.put("v", value.toString());
                  String type;
                  if (value instanceof String) {
                     type = "s";
                  } else if (value instanceof Long) {
                     type = "l";
                  } else {
                     // Types other than String, Long and Double, such as Integer or Boolean, are
                     // logged and skipped by continue before any entry is added.
                     if (!(value instanceof Double)) {
                        AnalyticsLogger logger = ((AnalyticsCore)((SessionStore)this.dataSource).analytics).logger;
                        AnalyticsCore.checkInitialized(logger);
                        logger.errorLogger.logValue(value.getClass(), "Cannot serialize bundle value to SharedPreferences. Type");
                        continue;
                     }

                     type = "d";
                  }

                  entry.put("t", type);
                  array.put(entry);
               } catch (JSONException e) {
                  AnalyticsLogger logger = ((AnalyticsCore)((SessionStore)this.dataSource).analytics).logger;
                  AnalyticsCore.checkInitialized(logger);
                  logger.errorLogger.logValue(e, "Cannot serialize bundle value to SharedPreferences");
               }
            }
         }

         editor.putString(key, array.toString());
      }

      // apply writes asynchronously, while the in-memory cache below is updated at once.
      editor.apply();
      // The caller's Bundle itself is cached, including any values skipped on write, so later
      // loadBundle calls return this same object.
      this.tintInfo = bundle;
   }

   @Override
   public final Object get() {
      // Each call resolves all four providers again and builds a new TaskDependencies, taking the
      // arguments in the order target, secondary, tintInfo, dataSource.
      return new TaskDependencies((Executor)((Provider4)this.target).get(), (ClosableResource)((Provider4)this.secondary).get(), (Cache2)((Provider4)this.tintInfo).get(), (EmptyMarker3)((Provider4)this.dataSource).get());
   }

   /**
    * Used for image tinting: only target is set here, and tintInfo and dataSource are created
    * lazily by the tint setters and applyImageTint.
    */
   public TintedImageHelper(ImageView view) {
      this.target = view;
   }

   /**
    * Used by onCancel, where target is the animating view, secondary its container and tintInfo
    * the effect to complete.
    */
   public TintedImageHelper(SpecialEffectsController adapter, View view, ViewGroup container, TransitionEffect effect) {
      this.dataSource = adapter;
      this.target = view;
      this.secondary = container;
      this.tintInfo = effect;
   }

   /**
    * Stores the allocator in target for provide(), which uses secondary as the class to
    * instantiate and tintInfo in its error message.
    */
   public TintedImageHelper(ActionListener2 constructors, Class rawType, Type type) {
      this.dataSource = constructors;
      this.secondary = rawType;
      this.tintInfo = type;
      CoreHelper allocator;

      // Try sun.misc.Unsafe first, then the private ObjectStreamClass and ObjectInputStream factories
      try {
         Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
         Field unsafeField = unsafeClass.getDeclaredField("theUnsafe");
         unsafeField.setAccessible(true);
         Object unsafe = unsafeField.get((Object)null);
         Method allocateInstance = unsafeClass.getMethod("allocateInstance", Class.class);
         allocator = new UnsafeInstanceAllocator(unsafe, allocateInstance);
      } catch (Exception e) {
         try {
            Method getConstructorId = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
            getConstructorId.setAccessible(true);
            int constructorId = (Integer)getConstructorId.invoke((Object)null, Object.class);
            Method newInstance = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, int.class);
            newInstance.setAccessible(true);
            allocator = new ObjectStreamClassAllocator(constructorId, newInstance);
         } catch (Exception streamClassError) {
            try {
               Method newInstance = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
               newInstance.setAccessible(true);
               allocator = new ObjectInputStreamAllocator(newInstance);
            } catch (Exception inputStreamError) {
               allocator = new UnsupportedAllocator();
            }
         }
      }

      this.target = allocator;
   }

   /**
    * Used for work progress: secondary inserts, and the two delete statements go to tintInfo for
    * deleteByKey and to dataSource for executeInTransaction.
    */
   public TintedImageHelper(LocalDatabase database) {
      this.target = database;
      this.secondary = new IndexedEntityInserter(this, database, 4);
      this.tintInfo = new WorkProgressDeleteQuery(database, 0);
      this.dataSource = new WorkProgressDeleteQuery(database, 1);
   }

   /**
    * Used for default event parameters: target is the preferences key and secondary the empty
    * fallback Bundle, while tintInfo stays null so the first loadBundle reads preferences.
    */
   public TintedImageHelper(SessionStore store) {
      this.dataSource = store;
      CoreHelper.checkNotEmpty("default_event_parameters");
      this.target = "default_event_parameters";
      this.secondary = new Bundle();
   }

   /**
    * The argument order matches build(), namely platform, version, buildVersion and jailbroken,
    * and also the provider order used by get().
    */
   public TintedImageHelper(Object first, Object second, Object third, Object fourth) {
      this.target = first;
      this.secondary = second;
      this.tintInfo = third;
      this.dataSource = fourth;
   }

   public final void setImageResource(int resourceId) {
      // Resource 0 clears the image. Tint is reapplied afterwards in both cases, and on a null
      // drawable applyImageTint does nothing.
      if (resourceId != 0) {
         Drawable drawable = ContextCompatDrawable.getDrawable(((ImageView)this.target).getContext(), resourceId);
         if (drawable != null) {
            DrawableHelper.fixDrawable(drawable);
         }

         ((ImageView)this.target).setImageDrawable(drawable);
      } else {
         ((ImageView)this.target).setImageDrawable((Drawable)null);
      }

      this.applyImageTint();
   }

   @Override
   public final void onCancel() {
      ((View)this.target).clearAnimation();
      ((ViewGroup)this.secondary).endViewTransition((View)this.target);
      ((TransitionEffect)this.tintInfo).complete();
   }

   @Override
   public final Object provide() {
      Object instance;
      try {
         // Any exception from the allocator is wrapped in a RuntimeException whose message names
         // the type held in tintInfo.
         instance = ((CoreHelper)this.target).newInstance((Class)this.secondary);
      } catch (Exception e) {
         StringBuilder message = new StringBuilder("Unable to invoke no-args constructor for ");
         message.append((Type)this.tintInfo);
         message.append(". Registering an InstanceCreator with Gson for this type may fix this problem.");
         throw new RuntimeException(message.toString(), e);
      }

      return instance;
   }

   public final void setImageTintList(ColorStateList tintList) {
      if (this.tintInfo == null) {
         this.tintInfo = new ImageTintState(0);
      }

      ImageTintState state = (ImageTintState)this.tintInfo;
      state.tintList = tintList;
      // hasTintList is set even for a null list, and applyImageTint then uses this state ahead of
      // secondary.
      state.hasTintList = true;
      this.applyImageTint();
   }

   public final void setImageTintMode(PorterDuff.Mode tintMode) {
      if (this.tintInfo == null) {
         this.tintInfo = new ImageTintState(0);
      }

      ImageTintState state = (ImageTintState)this.tintInfo;
      state.tintMode = tintMode;
      // Like the tint list setter, this shares the lazily created state in tintInfo, so a mode and
      // a list set separately are applied together.
      state.hasTintMode = true;
      this.applyImageTint();
   }
}
