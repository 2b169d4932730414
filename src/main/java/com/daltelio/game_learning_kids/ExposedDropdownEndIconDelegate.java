/*
 * Sets up a Material TextInputLayout so that its end icon opens and closes an AutoCompleteTextView
 * drop-down, and builds the rounded popup and ripple backgrounds for it. setUp must run before any
 * toggling, because it creates the animators, the popup drawable and the state-list background
 * that the other methods use. showHideDropdown flips the open flag and shows or dismisses the
 * list, but drops a click that lands within 300 ms of the last dismissal while ignoreNextClick is
 * set. setUpDropdownBackground gives non-editable fields a pressed ripple that matches the outline
 * or filled box mode.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.TextInputLayout;

public final class ExposedDropdownEndIconDelegate extends EndIconDelegate {

  /**
   * API 21 and above get ripple backgrounds, the mtrl_dropdown_arrow icon and animator-driven
   * toggling; older releases use plain layers and toggle the icon view directly.
   */
  public static final boolean IS_LOLLIPOP_OR_LATER = Build.VERSION.SDK_INT >= 21;
  public final ExposedDropdownAccessibilityDelegate editTextAttachListener;
  public final EndIconTextWatcher dropdownFocusListener =
          new EndIconTextWatcher(this, 0);
  public final FocusChangeDispatcher dropdownTouchListener =
          new FocusChangeDispatcher(this, 2);
  public final EndIconSetup layoutChangeListener;
  public final IndexedTarget endIconChangedListener;
  public AccessibilityManager accessibilityManager;
  public StateListDrawable dropdownPopupBackground;
  public boolean ignoreNextClick;
  public boolean isDropdownPopupShowing;
  public long lastDismissTime;
  public ValueAnimator showAnimator;
  public ValueAnimator hideAnimator;
  public AnimatedDrawable popupDrawable;

  public ExposedDropdownEndIconDelegate(TextInputLayout textInputLayout) {
    super(textInputLayout);
    editTextAttachListener = new ExposedDropdownAccessibilityDelegate(this, textInputLayout);
    layoutChangeListener = new EndIconSetup(this, 1);
    endIconChangedListener = new IndexedTarget(this, 1);
    ignoreNextClick = false;
    isDropdownPopupShowing = false;
    // Starting at Long.MAX_VALUE makes the first time delta negative, which counts as a long gap,
    // so no early click is dropped.
    lastDismissTime = Long.MAX_VALUE;
  }

  @Override
  public final boolean isEndIconVisible(int endIconMode) {
    // Any mode except 0 shows the icon.
    return endIconMode != 0;
  }

  @Override
  public final void setUp() {
    Context context = this.context;
    // Corner size, elevation and vertical padding come from Material dimension resources, in
    // pixels.
    int menuPopupCornerSize =
            context.getResources().getDimensionPixelOffset(R.dimen.mtrl_shape_corner_size_small_component);
    int menuPopupElevation =
            context.getResources().getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_elevation);
    int menuPopupVerticalPadding =
            context.getResources().getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding);
    AnimatedDrawable dropdownPopupDrawable =
            createPopupBackground(
                    menuPopupCornerSize,
                    menuPopupCornerSize,
                    menuPopupElevation,
                    menuPopupVerticalPadding);
    // Passing 0 as the first argument squares the top corners and keeps the bottom ones rounded.
    AnimatedDrawable dropdownPopupDrawableForDropDownUp =
            createPopupBackground(
                    0, menuPopupCornerSize, menuPopupElevation, menuPopupVerticalPadding);
    this.popupDrawable = dropdownPopupDrawable;
    this.dropdownPopupBackground = new StateListDrawable();
    // StateListDrawable uses the first state that matches, and the empty set matches everything,
    // so it must be added last; above the anchor, the fully rounded drawable is used.
    dropdownPopupBackground.addState(
            new int[]{android.R.attr.state_above_anchor}, dropdownPopupDrawable);
    dropdownPopupBackground.addState(new int[]{}, dropdownPopupDrawableForDropDownUp);
    Drawable endIcon =
            ContextCompatDrawable.getDrawable(
                    context,
                    IS_LOLLIPOP_OR_LATER ? R.drawable.mtrl_dropdown_arrow : R.drawable.mtrl_ic_arrow_drop_down);
    super.textInputLayout.setEndIconDrawable(endIcon);
    super.textInputLayout.setEndIconContentDescription(
            super.textInputLayout.getResources().getText(R.string.exposed_dropdown_menu_content_description));
    super.textInputLayout.setEndIconOnClickListener(
            new ClickRouter2(this, 3));

    super.textInputLayout.addOnEditTextAttachedListener(layoutChangeListener);

    // When an edit text is already attached, its end icon is configured at once as well.
    if (super.textInputLayout.getEditText() != null) {
      layoutChangeListener.configureEndIcon(super.textInputLayout);
    }

    super.textInputLayout.addOnEndIconChangedListener(endIconChangedListener);

    // The show animation runs from 0 to 1 over 67 ms and the hide animation from 1 to 0 over 50
    // ms; both are linear and feed the same kind of update handler.
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setInterpolator(Interpolators.LINEAR);
    animator.setDuration(67);
    animator.addUpdateListener(new AnimatorUpdateHandler(this, 3));
    this.showAnimator = animator;

    ValueAnimator animator2 = ValueAnimator.ofFloat(1f, 0f);
    animator2.setInterpolator(Interpolators.LINEAR);
    animator2.setDuration(50);
    animator2.addUpdateListener(new AnimatorUpdateHandler(this, 3));
    this.hideAnimator = animator2;
    animator2.addListener(new MathFootballHolderB(this, 6));
    this.accessibilityManager =
            (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
  }

  /**
   * Builds a surface-coloured popup shape: the first argument sizes both top corners, the second
   * sizes both bottom corners, the third is used as the elevation and the fourth as equal top and
   * bottom padding.
   */
  public final AnimatedDrawable createPopupBackground(
          float topLeftRadius,
          float topRightRadius,
          float bottomLeftRadius,
          int verticalPadding) {
    MotionStateHolder man =
            new MotionStateHolder(1);
    man.topLeftSize = new AbsoluteCornerSize(topLeftRadius);
    man.topRightSize = new AbsoluteCornerSize(topLeftRadius);
    man.bottomRightSize = new AbsoluteCornerSize(topRightRadius);
    man.bottomLeftSize = new AbsoluteCornerSize(topRightRadius);
    ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel(man);
    Context context = this.context;
    int color = MaterialColors.getColor(context, R.attr.colorSurface, AnimatedDrawable.class.getSimpleName());
    AnimatedDrawable popupDrawable = new AnimatedDrawable();
    popupDrawable.initializeElevationOverlay(context);
    popupDrawable.setFillColor(ColorStateList.valueOf(color));
    popupDrawable.setElevation(bottomLeftRadius);
    popupDrawable.setShapeAppearanceModel(shapeAppearanceModel);
    // The padding rect is created on first use so that it can then be set in place.
    if (popupDrawable.drawableState.padding == null) {
      popupDrawable.drawableState.padding = new Rect();
    }
    popupDrawable.drawableState.padding.set(0, verticalPadding, 0, verticalPadding);
    // Invalidating redraws the drawable with the new padding.
    popupDrawable.invalidateSelf();
    return popupDrawable;
  }

  public static void showHideDropdown(
          ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate,
          AutoCompleteTextView editText) {
    if (editText == null) {
      return;
    }
    long currentTime = System.currentTimeMillis();
    long delta = currentTime - exposedDropdownEndIconDelegate.lastDismissTime;
    // Example: a click 200 ms after a dismissal keeps ignoreNextClick; a click 400 ms later, or
    // one after the clock went backwards, clears it first.
    boolean isTimeSinceLastDismissLong = delta < 0 || delta > 300;
    if (isTimeSinceLastDismissLong) {
      exposedDropdownEndIconDelegate.ignoreNextClick = false;
    }
    if (exposedDropdownEndIconDelegate.ignoreNextClick) {
      exposedDropdownEndIconDelegate.ignoreNextClick = false;
      return;
    }
    // On API 21 and above, setEndIconChecked updates the flag and runs the animation; on older
    // releases the flag is inverted and the icon view toggled by hand.
    if (IS_LOLLIPOP_OR_LATER) {
      exposedDropdownEndIconDelegate.setEndIconChecked(!exposedDropdownEndIconDelegate.isDropdownPopupShowing);
    } else {
      exposedDropdownEndIconDelegate.isDropdownPopupShowing = !exposedDropdownEndIconDelegate.isDropdownPopupShowing;
      exposedDropdownEndIconDelegate.endIconView.toggle();
    }
    if (exposedDropdownEndIconDelegate.isDropdownPopupShowing) {
      editText.requestFocus();
      editText.showDropDown();
    } else {
      editText.dismissDropDown();
    }
  }

  public final void setEndIconChecked(boolean checked) {
    // Acts only on an actual change, so repeated calls with the same value leave the running
    // animation alone.
    if (isDropdownPopupShowing != checked) {
      isDropdownPopupShowing = checked;
      showAnimator.cancel();
      hideAnimator.start();
    }
  }

  public static void setUpDropdownBackground(
          ExposedDropdownEndIconDelegate exposedDropdownEndIconDelegate, AutoCompleteTextView autoCompleteTextView) {
    // Fields with a key listener accept typing and keep their own background; only non-editable
    // drop-downs are restyled.
    if (autoCompleteTextView.getKeyListener() != null) {
      return;
    }

    TextInputLayout box = ((EndIconDelegate) exposedDropdownEndIconDelegate).textInputLayout;
    int boxBackgroundMode = box.getBoxBackgroundMode();
    // The layout's own box background is package-private in material 1.2.1 (getBoxBackground): a shape
    // with the popup's small-component corners, filled with the box colour, stands in for it.
    AnimatedDrawable boxBackground = new AnimatedDrawable(exposedDropdownEndIconDelegate.popupDrawable.drawableState.shapeModel);
    boxBackground.setFillColor(ColorStateList.valueOf(box.getBoxBackgroundColor()));
    int boxBackgroundColor =
            AppInitializer.resolveThemeColor(autoCompleteTextView, R.attr.colorControlHighlight);
    // Each colour list pairs the pressed state with its first colour and every other state with
    // its second.
    int[][] states = new int[][] {new int[] {android.R.attr.state_pressed}, new int[] {}};
    if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_OUTLINE) {
      int boxColor =
              AppInitializer.resolveThemeColor(autoCompleteTextView, R.attr.colorSurface);
      AnimatedDrawable boxBackground1 = new AnimatedDrawable(boxBackground.drawableState.shapeModel);
      // The pressed colour is the theme highlight blended with the surface colour at ratio 0.1;
      // the unpressed fill is 0, which is fully transparent.
      int color = AppInitializer.blendColors(0.1f, boxBackgroundColor, boxColor);
      int[] colors = new int[] {color, 0};
      boxBackground1.setFillColor(new ColorStateList(states, colors));
      Drawable drawable;
      if (IS_LOLLIPOP_OR_LATER) {
        boxBackground1.setTint(boxColor);
        int[] colors2 = new int[] {color, boxColor};
        ColorStateList colorStateList = new ColorStateList(states, colors2);
        AnimatedDrawable rippleDrawableMask = new AnimatedDrawable(boxBackground.drawableState.shapeModel);
        rippleDrawableMask.setTint(-1);
        // The ripple draws the highlight over boxBackground1 and is bounded by a mask of the same
        // shape tinted -1; the plain box is layered on top of it.
        drawable =
                new LayerDrawable(
                        new Drawable[] {new RippleDrawable(colorStateList, boxBackground1, rippleDrawableMask), boxBackground});
      } else {
        drawable =
                new LayerDrawable(new Drawable[] {boxBackground1, boxBackground});
      }
      autoCompleteTextView.setBackground(drawable);
    } else if (boxBackgroundMode == TextInputLayout.BOX_BACKGROUND_FILLED) {
      int color = box.getBoxBackgroundColor();
      // Filled boxes show the blended colour while pressed and the box colour otherwise.
      int[] colors = new int[] {AppInitializer.blendColors(0.1f, boxBackgroundColor, color), color};
      if (IS_LOLLIPOP_OR_LATER) {
        ColorStateList colorStateList = new ColorStateList(states, colors);
        RippleDrawable rippleDrawable =
                new RippleDrawable(colorStateList, boxBackground, boxBackground);
        autoCompleteTextView.setBackground(rippleDrawable);
      } else {
        AnimatedDrawable boxBackground1 = new AnimatedDrawable(boxBackground.drawableState.shapeModel);
        boxBackground1.setFillColor(new ColorStateList(states, colors));
        Drawable drawable = new LayerDrawable(new Drawable[] {boxBackground, boxBackground1});
        // setBackground can apply the new drawable's padding, so the four current values are saved
        // first and reapplied afterwards.
        int paddingStart = autoCompleteTextView.getPaddingStart();
        int paddingTop = autoCompleteTextView.getPaddingTop();
        int paddingEnd = autoCompleteTextView.getPaddingEnd();
        int paddingBottom = autoCompleteTextView.getPaddingBottom();
        autoCompleteTextView.setBackground(drawable);
        autoCompleteTextView.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom);
      }
    }
  }
}
