/*
 * Keeps seven untyped slots that different constructors fill with quite different objects. One
 * constructor inflates a tooltip layout and prepares its window parameters, another copies an
 * InstallationEntry, and one wires a chain of scoped providers. With setRegistrationStatus and
 * build, the slots act as a builder that checks the required fields and produces an
 * InstallationEntry. Which slot holds what depends wholly on the constructor used.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public final class TooltipHelper {
   public Object registrationStatus;
   public Object message;
   public Object params;
   public Object context;
   public Object bounds;
   public Object location;
   public Object anchor;

   /**
    * Two separate int arrays are made so location and anchor never share storage.
    */
   public TooltipHelper(Context context) {
      this.params = new WindowManager.LayoutParams();
      this.bounds = new Rect();
      int[] coords = new int[2];
      this.location = coords;
      coords = new int[2];
      this.anchor = coords;
      this.context = context;
      // Inflated with a null parent, so the root is not attached to any view.
      View view = LayoutInflater.from(context).inflate(R.layout.abc_tooltip, null);
      this.registrationStatus = view;
      this.message = view.findViewById(R.id.message);
      WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams)this.params;
      // The window title is the class's simple name and its package comes from the given context.
      layoutParams.setTitle(TooltipHelper.class.getSimpleName());
      ((WindowManager.LayoutParams)this.params).packageName = ((Context)this.context).getPackageName();
      // Window type, size, pixel format, animation and flags are set here as raw values.
      layoutParams = (WindowManager.LayoutParams)this.params;
      layoutParams.type = 1002;
      layoutParams.width = -2;
      layoutParams.height = -2;
      layoutParams.format = -3;
      layoutParams.windowAnimations = R.style.Animation_AppCompat_Tooltip;
      layoutParams.flags = 24;
   }

   /**
    * Starts the builder from an existing entry's values.
    */
   public TooltipHelper(InstallationEntry entry) {
      this.context = entry.context;
      this.registrationStatus = entry.registrationStatus;
      this.message = entry.message;
      this.params = entry.params;
      this.bounds = entry.bounds;
      this.location = entry.location;
      this.anchor = entry.anchor;
   }

   /**
    * A null status is rejected with NullPointerException, so this setter never clears the field.
    */
   public final void setRegistrationStatus(RegistrationState status) {
      if (status == null) {
         throw new NullPointerException("Null registrationStatus");
      } else {
         this.registrationStatus = status;
      }
   }

   /**
    * build expects a String or null in context, message, params and anchor and a Long or null in
    * bounds and location, and any other object there throws ClassCastException. Missing required
    * names are joined in order, so a null status and null bounds with location set gives the
    * message "Missing required properties: registrationStatus expiresInSecs".
    */
   public final InstallationEntry build() {
      RegistrationState status = (RegistrationState)this.registrationStatus;
      String missing = "";
      if (status == null) {
         missing = " registrationStatus";
      }

      String withExpiry = missing;
      if ((Long)this.bounds == null) {
         withExpiry = missing.concat(" expiresInSecs");
      }

      missing = withExpiry;
      if ((Long)this.location == null) {
         missing = AnimatorFactory.appendField(withExpiry, " tokenCreationEpochInSecs");
      }

      // An entry is built only when no name was collected, and context, message, params and anchor
      // may still be null.
      if (missing.isEmpty()) {
         return new InstallationEntry(
               (String)this.context, (RegistrationState)this.registrationStatus, (String)this.message,
               (String)this.params, (Long)this.bounds, (Long)this.location, (String)this.anchor
         );
      } else {
         throw new IllegalStateException("Missing required properties:".concat(missing));
      }
   }

   /**
    * The anchor object wraps this instance, and the six arguments fill the remaining slots
    * unchecked.
    */
   public TooltipHelper(ValueHandle first, ValueHandle second, ValueHandle third, ValueHandle fourth, MarkerInterface marker, EmptyMarker2 emptyMarker) {
      this.anchor = ObjectFactory.create(150, new TaggedHolder(this, 12));
      this.context = first;
      this.registrationStatus = second;
      this.message = third;
      this.params = fourth;
      this.bounds = marker;
      this.location = emptyMarker;
   }

   /**
    * Stores the six strings and the helper as given, with no null checks.
    */
   public TooltipHelper(String first, String second, String third, String fourth, String fifth, String sixth, ActivityHelper helper) {
      this.context = first;
      this.registrationStatus = second;
      this.message = third;
      this.params = fourth;
      this.bounds = fifth;
      this.location = sixth;
      this.anchor = helper;
   }

   /**
    * context refers to this instance itself. The providers are built in dependency order: message
    * and bounds derive from updateContext, params uses status and message, location uses params,
    * bounds and updateContext, and anchor uses location. Reordering would read a slot before it is
    * assigned and pass null along. All five built providers are wrapped by ScopedProvider.of.
    */
   public TooltipHelper(UpdateContext updateContext) {
      this.context = this;
      ResultProvider contextProvider = updateContext;
      this.registrationStatus = contextProvider;
      ResultProvider messageProvider = (ResultProvider) (this.message = ScopedProvider.of(new DerivedProvider(contextProvider, 1)));
      ResultProvider statusProvider = (ResultProvider) this.registrationStatus;
      this.params = ScopedProvider.of(new ActionListener2(20, statusProvider, messageProvider));
      ResultProvider sourceProvider = (ResultProvider) this.registrationStatus;
      ResultProvider boundsProvider = (ResultProvider) (this.bounds = ScopedProvider.of(new DerivedProvider(sourceProvider, 0)));
      ResultProvider paramsProvider = (ResultProvider) this.params;
      ResultProvider rootProvider = (ResultProvider) this.registrationStatus;
      ResultProvider locationProvider = (ResultProvider) (this.location = ScopedProvider.of(new ValueCallback(paramsProvider, boundsProvider, rootProvider, 27, 0)));
      this.anchor = ScopedProvider.of(new MultiTargetHandler(locationProvider, 9));
   }
}
