/*
 * Runs an ice cream shop round in which a shuffled kid slides in and a dialog shows one requested
 * item per layer: first a cone or cup, then a scoop or swirl, then a topping. onCreate wires every
 * menu image to onClick, tags each with a name, sizes the menu rows, and then calls resetScene and
 * showNextKid. showMenuForLayer picks a random request, stores its tag on dialogImage and enables
 * only that layer's list. checkPlacement compares the tapped item's tag with the dialog's tag and,
 * on a match, draws the piece, advances layerIndex and asks for the next layer. So dialogImage's
 * tag must be set before any menu tap is compared, and layerIndex, kidIndex and score are the
 * state these methods share.
 */
package com.daltelio.game_learning_kids.foods;

import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.IceCreamShopAnimationListener;
import com.daltelio.game_learning_kids.BalloonView;
import com.daltelio.game_learning_kids.ScrollAnimationListener;
import com.daltelio.game_learning_kids.StarAnimationRunnable;
import com.daltelio.game_learning_kids.IceCreamShopTouchListener;
import com.daltelio.game_learning_kids.KidEntry;
import com.daltelio.game_learning_kids.RunnableDispatcher;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.MultiTargetHandler;
import com.daltelio.game_learning_kids.ClickRouter;
import com.daltelio.game_learning_kids.IceCreamOrder;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.ActivityExitTask;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.ProgressTracker;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as the one click listener for the back button, the bear, the kid layout and all 27 menu
 * items; onClick dispatches on the view id.
 */
public class IceCreamShopActivity
  extends BaseActivity
  implements View.OnClickListener
{
  public static final int DEFAULT_LAYER = 0;
  public ProgressTracker sessionTracker;
  /**
   * Goes up on each right tap and down on each wrong one in checkPlacement, with no lower bound in
   * this class, so it can become negative.
   */
  public int score = 0;
  public ImageView bearImage;
  public ImageView handsImage;
  public ImageView iceCreamScoop;
  public ImageView iceCreamCone;
  public ImageView iceCreamTopping;
  public ImageView backButton;
  public ImageView boxScoop;
  public ImageView boxCone;
  public ImageView boxTopping;
  /**
   * Counts only right taps, unlike score, which also subtracts wrong ones.
   */
  public int rightAnswers = 0;
  public FrameLayout iceCreamBox;
  public FrameLayout iceCreamFrame;
  public LinearLayout progressLayout;
  public LinearLayout toppingList;
  public LinearLayout scoopList;
  public LinearLayout coneList;
  public ImageView hintToppings;
  public ImageView hintScoop;
  public ImageView hintCone;
  public ScrollView toppingScroll;
  public ScrollView coneScroll;
  public ConstraintLayout kidLayout;
  public ScrollView scoopScroll;
  public SoundPlayer soundManager;
  public SettingsStore2 prefs;
  public ImageView menuTopping1;
  public ImageView menuTopping2;
  public ImageView menuTopping3;
  public ImageView menuTopping4;
  public ImageView menuTopping5;
  public ImageView menuTopping6;
  public ImageView menuTopping7;
  public ImageView menuTopping8;
  public ImageView menuScoop1;
  public ImageView menuScoop2;
  public ImageView menuScoop3;
  public ImageView menuSwirl1;
  public ImageView menuSwirl2;
  public ImageView menuSwirl3;
  public ImageView menuSwirl4;
  public ImageView menuSwirl5;
  public ImageView menuSwirl6;
  public ImageView menuCone1;
  public ImageView menuCone2;
  public ImageView menuCone3;
  public ImageView menuCone4;
  public ImageView menuCone5;
  public ImageView menuCone6;
  public ImageView menuCup1;
  public ImageView menuCup2;
  public ImageView menuCup3;
  public ImageView menuCup4;
  public Handler handler;
  /**
   * Filled with five kids in onCreate and shuffled once; showNextKid reads the entry at kidIndex.
   */
  public ArrayList<KidEntry> kidEntries;
  /**
   * Index into kidEntries; showMenuForLayer shows the animated hint arrows only while it is 0, so
   * only the first kid of a session gets hints.
   */
  public int kidIndex;
  // 0 = cone, 1 = scoop, 2 = topping
  public int layerIndex;
  public ImageView kidImage;
  /**
   * Besides showing the requested item, its tag holds that item's name, which checkPlacement
   * compares with the tapped menu item's tag.
   */
  public ImageView dialogImage;
  public RelativeLayout balloonContainer;
  public BalloonView overlayView;

  @Override
  public final void onCreate(Bundle param1Bundle) {
    // requestWindowFeature must run before setContentView, or Android throws, so it comes first,
    // even before super.onCreate.
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    super.onCreate(param1Bundle);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_ice_cream_shop);
    // prefs is only created when still null, so a value already present on this instance is kept.
    if (this.prefs == null) this.prefs = new SettingsStore2("pref_name", "pref_name");
    this.sessionTracker = new ProgressTracker(this);
    // Both indices start at 0: the first shuffled kid, and the cone layer.
    this.kidIndex = 0;
    this.layerIndex = 0;

    this.soundManager = SoundPlayer.getInstance(this);
    this.handler = new Handler();
    this.hintCone = findViewById(R.id.hint_cone);
    this.hintScoop = findViewById(R.id.hint_scoop);
    this.hintToppings = findViewById(R.id.hint_toppings);
    this.balloonContainer = findViewById(R.id.balloonContainer);
    this.backButton = findViewById(R.id.back);
    this.bearImage = findViewById(R.id.bear);
    this.boxScoop = findViewById(R.id.box_scoop);
    this.boxCone = findViewById(R.id.box_cone);
    this.boxTopping = findViewById(R.id.box_topping);
    this.iceCreamBox = findViewById(R.id.ice_cream_box);

    this.kidLayout = findViewById(R.id.lay_kid);
    this.iceCreamFrame = findViewById(R.id.ice_cream);
    this.kidImage = findViewById(R.id.kid);
    this.handsImage = findViewById(R.id.hands);
    this.iceCreamScoop = findViewById(R.id.ice_cream_scoop);
    this.iceCreamCone = findViewById(R.id.ice_cream_cone);
    this.iceCreamTopping = findViewById(R.id.ice_cream_topping);
    this.dialogImage = findViewById(R.id.dialog);
    this.progressLayout = findViewById(R.id.progress);
    this.toppingList = findViewById(R.id.list_topping);
    this.scoopList = findViewById(R.id.list_scoop);
    this.coneList = findViewById(R.id.list_cone);

    this.toppingScroll = findViewById(R.id.topping_scroll);
    this.coneScroll = findViewById(R.id.cone_scroll);
    this.scoopScroll = findViewById(R.id.scoop_scroll);
    this.menuTopping1 = findViewById(R.id.menu_topping1);
    this.menuTopping2 = findViewById(R.id.menu_topping2);
    this.menuTopping3 = findViewById(R.id.menu_topping3);
    this.menuTopping4 = findViewById(R.id.menu_topping4);
    this.menuTopping5 = findViewById(R.id.menu_topping5);
    this.menuTopping6 = findViewById(R.id.menu_topping6);
    this.menuTopping7 = findViewById(R.id.menu_topping7);
    this.menuTopping8 = findViewById(R.id.menu_topping8);
    this.menuScoop1 = findViewById(R.id.menu_scoop1);
    this.menuScoop2 = findViewById(R.id.menu_scoop2);
    this.menuScoop3 = findViewById(R.id.menu_scoop3);
    this.menuSwirl1 = findViewById(R.id.menu_swirl1);
    this.menuSwirl2 = findViewById(R.id.menu_swirl2);
    this.menuSwirl3 = findViewById(R.id.menu_swirl3);
    this.menuSwirl4 = findViewById(R.id.menu_swirl4);
    this.menuSwirl5 = findViewById(R.id.menu_swirl5);
    this.menuSwirl6 = findViewById(R.id.menu_swirl6);
    this.menuCone1 = findViewById(R.id.menu_cone1);
    this.menuCone2 = findViewById(R.id.menu_cone2);
    this.menuCone3 = findViewById(R.id.menu_cone3);
    this.menuCone4 = findViewById(R.id.menu_cone4);
    this.menuCone5 = findViewById(R.id.menu_cone5);
    this.menuCone6 = findViewById(R.id.menu_cone6);
    this.menuCup1 = findViewById(R.id.menu_cup1);
    this.menuCup2 = findViewById(R.id.menu_cup2);
    this.menuCup3 = findViewById(R.id.menu_cup3);
    this.menuCup4 = findViewById(R.id.menu_cup4);
    // Every clickable view below uses this activity as its listener, so all taps arrive in
    // onClick.
    this.backButton.setOnClickListener(this);
    this.bearImage.setOnClickListener(this);
    this.kidLayout.setOnClickListener(this);

    this.menuTopping1.setOnClickListener(this);
    this.menuTopping2.setOnClickListener(this);
    this.menuTopping3.setOnClickListener(this);
    this.menuTopping4.setOnClickListener(this);
    this.menuTopping5.setOnClickListener(this);
    this.menuTopping6.setOnClickListener(this);
    this.menuTopping7.setOnClickListener(this);
    this.menuTopping8.setOnClickListener(this);
    this.menuScoop1.setOnClickListener(this);
    this.menuScoop2.setOnClickListener(this);
    this.menuScoop3.setOnClickListener(this);
    this.menuSwirl1.setOnClickListener(this);
    this.menuSwirl2.setOnClickListener(this);
    this.menuSwirl3.setOnClickListener(this);
    this.menuSwirl4.setOnClickListener(this);
    this.menuSwirl5.setOnClickListener(this);
    this.menuSwirl6.setOnClickListener(this);
    this.menuCone1.setOnClickListener(this);
    this.menuCone2.setOnClickListener(this);
    this.menuCone3.setOnClickListener(this);
    this.menuCone4.setOnClickListener(this);
    this.menuCone5.setOnClickListener(this);
    this.menuCone6.setOnClickListener(this);
    this.menuCup1.setOnClickListener(this);
    this.menuCup2.setOnClickListener(this);
    this.menuCup3.setOnClickListener(this);
    this.menuCup4.setOnClickListener(this);
    // These tags must match the tags handed to IceCreamOrder in showMenuForLayer, because
    // checkPlacement compares them as strings.
    this.menuTopping1.setTag("topping1");
    this.menuTopping2.setTag("topping2");
    this.menuTopping3.setTag("topping3");
    this.menuTopping4.setTag("topping4");
    this.menuTopping5.setTag("topping5");
    this.menuTopping6.setTag("topping6");
    this.menuTopping7.setTag("topping7");
    this.menuTopping8.setTag("topping8");

    this.menuScoop1.setTag("scoop1");
    this.menuScoop2.setTag("scoop2");
    this.menuScoop3.setTag("scoop3");
    this.menuSwirl1.setTag("swirl1");
    this.menuSwirl2.setTag("swirl2");
    this.menuSwirl3.setTag("swirl3");
    this.menuSwirl4.setTag("swirl4");
    this.menuSwirl5.setTag("swirl5");
    this.menuSwirl6.setTag("swirl6");
    this.menuCone1.setTag("cone1");
    this.menuCone2.setTag("cone2");
    this.menuCone3.setTag("cone3");
    this.menuCone4.setTag("cone4");
    this.menuCone5.setTag("cone5");
    this.menuCone6.setTag("cone6");
    this.menuCup1.setTag("cup1");
    this.menuCup2.setTag("cup2");
    this.menuCup3.setTag("cup3");
    this.menuCup4.setTag("cup4");
    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((WindowManager)getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
    // Integer division, so the remainder is dropped: a 1920 px tall screen gives 274, not 274.28.
    int rowHeight = displayMetrics.heightPixels / 7;

    // Menu item heights are scaled from a seventh of the screen height
    for (byte b = 0; b < this.toppingList.getChildCount(); b++)
    {
      this.toppingList.getChildAt(b).getLayoutParams().height = rowHeight;
    }
    for (byte b1 = 0; b1 < this.scoopList.getChildCount(); b1++) {
      // Scoop rows are a sixth taller than topping rows. With a 1920 px screen, rowHeight is 274 and each
      // scoop row is 274 / 6 + 274 = 319 px.
      this.scoopList.getChildAt(b1).getLayoutParams().height = rowHeight / 6 + rowHeight;
    }
    for (byte b2 = 0; b2 < this.coneList.getChildCount(); b2++) {
      // Cone rows are a third taller. With rowHeight 274, that is 274 / 3 + 274 = 365 px.
      this.coneList.getChildAt(b2).getLayoutParams().height = rowHeight / 3 + rowHeight;
    }
    // The second argument follows the layer numbering used by layerIndex: 0 for the cone list, 1
    // for scoops, 2 for toppings.
    this.coneList.setOnTouchListener(new IceCreamShopTouchListener(this, 0));
    this.scoopList.setOnTouchListener(new IceCreamShopTouchListener(this, 1));
    this.toppingList.setOnTouchListener(new IceCreamShopTouchListener(this, 2));

    // Each entry carries an image with ice cream, one without, and a gender tag that onClick later
    // uses to choose the greeting sound.
    this.kidEntries = new ArrayList<>();
    this.kidEntries.add(new KidEntry(R.drawable.kid1_ice, R.drawable.kid1_no_ice, "boy"));
    this.kidEntries.add(new KidEntry(R.drawable.kid2_ice, R.drawable.kid2_no_ice, "boy"));
    this.kidEntries.add(new KidEntry(R.drawable.kid3_ice, R.drawable.kid3_no_ice, "boy"));
    this.kidEntries.add(new KidEntry(R.drawable.kid4_ice, R.drawable.kid4_no_ice, "girl"));
    this.kidEntries.add(new KidEntry(R.drawable.kid5_ice, R.drawable.kid5_no_ice, "girl"));

    // Clears all ice cream and box images and hides the balloon container before the first kid
    // appears.
    resetScene();

    // Shuffling before showNextKid means kidIndex 0 points at a random one of the five kids.
    Collections.shuffle(this.kidEntries);
    showNextKid();

    // Each animator yields ints from the list's current scroll position up to the target over 1700
    // ms. Its index differs from the touch listeners: 0 goes with the topping scroll and 2 with
    // the cone scroll.
    ValueAnimator valueAnimator1 = ValueAnimator.ofInt(new int[] { this.toppingScroll.getScrollY(), 2000 });
    valueAnimator1.setDuration(1700L);
    valueAnimator1.addUpdateListener(new ScrollAnimationListener(this, 0));
    valueAnimator1.start();
    ValueAnimator valueAnimator2 = ValueAnimator.ofInt(new int[] { this.scoopScroll.getScrollY(), 3000 });
    valueAnimator2.setDuration(1700L);
    valueAnimator2.addUpdateListener(new ScrollAnimationListener(this, 1));
    valueAnimator2.start();

    ValueAnimator valueAnimator3 = ValueAnimator.ofInt(new int[] { this.coneScroll.getScrollY(), 3000 });
    valueAnimator3.setDuration(1700L);
    valueAnimator3.addUpdateListener(new ScrollAnimationListener(this, 2));
    valueAnimator3.start();

    this.soundManager.play(R.raw.ice_cream);
    ScreenHelper.keepScreenOn(this);

    this.overlayView = new BalloonView(getApplicationContext());
    // The overlay sits in balloonContainer, which resetScene has just hidden.
    RandomUtil.setFullSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this.overlayView);
    this.balloonContainer.addView(this.overlayView);
    // Balloon events from the overlay are routed to MultiTargetHandler with code 21.
    this.overlayView.listener = new MultiTargetHandler(this, 21);
    this.soundManager.play(R.raw.ice_cream_shop);
    AppUtils.loadInterstitial(this);
    findViewById(R.id.lock).setOnClickListener(new ClickRouter(this, 11));
    AppHelper appHelper1 = new AppHelper();
    appHelper1.updateSubscriptionUi(this, 7);
  }

  public final void showNextKid() {
    // Shows the kid holding the ice cream image, and copies the "boy" or "girl" tag onto the view
    // for the greeting in onClick.
    this.kidImage.setImageResource(((KidEntry)this.kidEntries.get(this.kidIndex)).iceImage);
    this.kidImage.setTag(((KidEntry)this.kidEntries.get(this.kidIndex)).tag);
    // The dialog, hands and held ice cream keep their layout space while hidden.
    this.dialogImage.setVisibility(View.INVISIBLE);
    this.handsImage.setVisibility(View.INVISIBLE);
    this.iceCreamFrame.setVisibility(View.INVISIBLE);
    // Slides the kid layout in horizontally from 2000 px left of its place to its place, over 1700
    // ms, with no vertical movement.
    TranslateAnimation translateAnimation = new TranslateAnimation(-2000.0F, 0.0F, 0.0F, 0.0F);
    translateAnimation.setDuration(1700L);
    this.kidLayout.startAnimation(translateAnimation);
    // What follows the slide-in is left to IceCreamShopAnimationListener with code 2.
    translateAnimation.setAnimationListener(new IceCreamShopAnimationListener(this, 2));
  }

  public void onClick(View paramView) {
    // Every tapped view gets a short 100 ms bounce first, menu items included; for a wrong answer,
    // the shake started later in checkPlacement replaces it on the same view.
    Animation animation3 = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
    animation3.setDuration(100L);
    paramView.startAnimation(animation3);

    switch (paramView.getId()) {
      case R.id.back:
        this.soundManager.play(R.raw.click);
        onBackPressed();
        return;
      case R.id.lay_kid:
        // Reads the tag set by showNextKid; any value other than "boy" after trimming plays the
        // girl greeting.
        if (this.kidImage.getTag().toString().trim().equals("boy")) {
          this.soundManager.play(R.raw.boy_hi); return;
        }
        this.soundManager.play(R.raw.girl_hi);
        return;

      case R.id.bear:
        // Only removes queued messages and callbacks whose token is the Integer 0; the callback
        // posted below is posted without a token.
        this.handler.removeCallbacksAndMessages(Integer.valueOf(0));

        this.bearImage.setImageResource(R.drawable.bear_smile_anim);
        // The cast needs bear_smile_anim to be an animation list drawable, or a ClassCastException
        // is thrown here.
        final AnimationDrawable bearAnimation = (AnimationDrawable)this.bearImage.getDrawable();
        bearAnimation.start();

        this.soundManager.play(R.raw.boy_hello);
        // After one second, RunnableDispatcher with code 20 receives the running bear animation.
        this.handler.postDelayed(new RunnableDispatcher(20, this, bearAnimation), 1000L);
        return;

      // Each menu case passes the tapped view, the drawable to draw on the built ice cream, and
      // the list the item belongs to, which checkPlacement disables after a right answer.
      case R.id.menu_cone1:
        checkPlacement(paramView, R.drawable.ice_cream_cone1, this.coneList);
        return;

      case R.id.menu_cone2:
        checkPlacement(paramView, R.drawable.ice_cream_cone2, this.coneList);
        return;

      case R.id.menu_cone3:
        checkPlacement(paramView, R.drawable.ice_cream_cone3, this.coneList);
        return;

      case R.id.menu_cone4:
        checkPlacement(paramView, R.drawable.ice_cream_cone4, this.coneList);
        return;

      case R.id.menu_cone5:
        checkPlacement(paramView, R.drawable.ice_cream_cone5, this.coneList);
        return;

      case R.id.menu_cone6:
        checkPlacement(paramView, R.drawable.ice_cream_cone6, this.coneList);
        return;

      // Cups share the cone list and the cone layer, so a cup request is answered from the same
      // list as cones.
      case R.id.menu_cup1:
        checkPlacement(paramView, R.drawable.ice_cream_cup1, this.coneList);
        return;

      case R.id.menu_cup2:
        checkPlacement(paramView, R.drawable.ice_cream_cup2, this.coneList);
        return;

      case R.id.menu_cup3:
        checkPlacement(paramView, R.drawable.ice_cream_cup3, this.coneList);
        return;

      case R.id.menu_cup4:
        checkPlacement(paramView, R.drawable.ice_cream_cup4, this.coneList);
        return;

      case R.id.menu_scoop1:
        checkPlacement(paramView, R.drawable.ice_cream_scoop1, this.scoopList);
        return;

      case R.id.menu_scoop2:
        checkPlacement(paramView, R.drawable.ice_cream_scoop2, this.scoopList);
        return;

      case R.id.menu_scoop3:
        checkPlacement(paramView, R.drawable.ice_cream_scoop3, this.scoopList);
        return;

      // Swirls live in the scoop list and answer the scoop layer, just like the three plain
      // scoops.
      case R.id.menu_swirl1:
        checkPlacement(paramView, R.drawable.ice_cream_swirl1, this.scoopList);
        return;

      case R.id.menu_swirl2:
        checkPlacement(paramView, R.drawable.ice_cream_swirl2, this.scoopList);
        return;

      case R.id.menu_swirl3:
        checkPlacement(paramView, R.drawable.ice_cream_swirl3, this.scoopList);
        return;

      case R.id.menu_swirl4:
        checkPlacement(paramView, R.drawable.ice_cream_swirl4, this.scoopList);
        return;

      case R.id.menu_swirl5:
        checkPlacement(paramView, R.drawable.ice_cream_swirl5, this.scoopList);
        return;

      case R.id.menu_swirl6:
        checkPlacement(paramView, R.drawable.ice_cream_swirl6, this.scoopList);
        return;
      // Toppings form the last layer; a right topping triggers the star runnables instead of
      // another request.
      case R.id.menu_topping1:
        checkPlacement(paramView, R.drawable.ice_cream_topping1, this.toppingList);
        return;

      case R.id.menu_topping2:
        checkPlacement(paramView, R.drawable.ice_cream_topping2, this.toppingList);
        return;

      case R.id.menu_topping3:
        checkPlacement(paramView, R.drawable.ice_cream_topping3, this.toppingList);
        return;

      case R.id.menu_topping4:
        checkPlacement(paramView, R.drawable.ice_cream_topping4, this.toppingList);
        return;

      case R.id.menu_topping5:
        checkPlacement(paramView, R.drawable.ice_cream_topping5, this.toppingList);
        return;

      case R.id.menu_topping6:
        checkPlacement(paramView, R.drawable.ice_cream_topping6, this.toppingList);
        return;

      case R.id.menu_topping7:
        checkPlacement(paramView, R.drawable.ice_cream_topping7, this.toppingList);
        return;

      case R.id.menu_topping8:
        checkPlacement(paramView, R.drawable.ice_cream_topping8, this.toppingList);
        return;
    }
  }

  // Picks a random order for the given layer and enables only that layer's menu
  public final void showMenuForLayer(int layerIdx) {
    // Ten choices: values 0 to 8 from RandomUtil.nextInt(10) pick cones 1 to 6 and cups 1 to 3,
    // and the default branch takes any other value, giving cup4.
    if (layerIdx == 0) {
      IceCreamOrder coneItem; switch (RandomUtil.nextInt(10)) {
        case 0:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cone1, "cone1");
          break;
        case 1:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cone2, "cone2");
          break;
        case 2:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cone3, "cone3");
          break;
        case 3:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cone4, "cone4");
          break;
        case 4:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cone5, "cone5");
          break;
        case 5:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cone6, "cone6");
          break;
        case 6:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cup1, "cup1");
          break;
        case 7:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cup2, "cup2");
          break;
        case 8:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cup3, "cup3");
          break;
        default:
          coneItem = new IceCreamOrder(this, R.drawable.ice_menu_cup4, "cup4");
          break;
      }
      this.dialogImage.setImageResource(coneItem.imageRes);
      this.dialogImage.setTag(coneItem.tag);
      // Only the cone list's children stay tappable; the scoop and topping children are disabled,
      // so taps on them do not reach onClick.
      for (byte b = 0; b < this.coneList.getChildCount(); b++) {
        this.coneList.getChildAt(b).setEnabled(true);
      }
      for (byte b1 = 0; b1 < this.scoopList.getChildCount(); b1++) {
        this.scoopList.getChildAt(b1).setEnabled(false);
      }
      for (byte b2 = 0; b2 < this.toppingList.getChildCount(); b2++) {
        this.toppingList.getChildAt(b2).setEnabled(false);
      }
      // Dimming the two inactive lists to half opacity shows the player which list to use.
      this.coneList.setAlpha(1.0F);
      this.scoopList.setAlpha(0.5F);
      this.toppingList.setAlpha(0.5F);

      // The hint arrow plays an endless upward animation until checkPlacement clears it on the
      // next menu tap.
      if (this.kidIndex == 0) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.move_up_infinite);
        this.hintCone.setVisibility(View.VISIBLE);
        this.hintCone.startAnimation(animation);
      }

    }
    else if (layerIdx == 1) {
      // Nine choices: 0 to 5 pick swirls 1 to 6, 6 and 7 pick scoops 1 and 2, and the default
      // branch gives scoop3.
      IceCreamOrder scoopItem; switch (RandomUtil.nextInt(9)) {
        case 0:
          scoopItem = new IceCreamOrder(this, R.drawable.ice_menu_swirl1, "swirl1");
          break;
        case 1:
          scoopItem = new IceCreamOrder(this, R.drawable.ice_menu_swirl2, "swirl2");
          break;
        case 2:
          scoopItem = new IceCreamOrder(this, R.drawable.ice_menu_swirl3, "swirl3");
          break;
        case 3:
          scoopItem = new IceCreamOrder(this, R.drawable.ice_menu_swirl4, "swirl4");
          break;
        case 4:
          scoopItem = new IceCreamOrder(this, R.drawable.ice_menu_swirl5, "swirl5");
          break;
        case 5:
          scoopItem = new IceCreamOrder(this, R.drawable.ice_menu_swirl6, "swirl6");
          break;
        case 6:
          scoopItem = new IceCreamOrder(this, R.drawable.ice_menu_scoop1, "scoop1");
          break;
        case 7:
          scoopItem = new IceCreamOrder(this, R.drawable.ice_menu_scoop2, "scoop2");
          break;
        default:
          scoopItem = new IceCreamOrder(this, R.drawable.ice_menu_scoop3, "scoop3");
          break;
      }
      this.dialogImage.setImageResource(scoopItem.imageRes);
      this.dialogImage.setTag(scoopItem.tag);
      for (byte b = 0; b < this.coneList.getChildCount(); b++) {
        this.coneList.getChildAt(b).setEnabled(false);
      }
      for (byte b1 = 0; b1 < this.scoopList.getChildCount(); b1++) {
        this.scoopList.getChildAt(b1).setEnabled(true);
      }
      for (byte b2 = 0; b2 < this.toppingList.getChildCount(); b2++) {
        this.toppingList.getChildAt(b2).setEnabled(false);
      }
      this.coneList.setAlpha(0.5F);
      this.scoopList.setAlpha(1.0F);
      this.toppingList.setAlpha(0.5F);

      if (this.kidIndex == 0) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.move_up_infinite);
        this.hintScoop.setVisibility(View.VISIBLE);
        this.hintScoop.startAnimation(animation);
      }

    }
    else if (layerIdx == 2) {
      // Eight choices: 0 to 6 pick toppings 1 to 7, and the default branch gives topping8. A
      // layerIdx other than 0, 1 or 2 changes nothing at all.
      IceCreamOrder toppingItem; switch (RandomUtil.nextInt(8)) {
        case 0:
          toppingItem = new IceCreamOrder(this, R.drawable.ice_menu_topping1, "topping1");
          break;
        case 1:
          toppingItem = new IceCreamOrder(this, R.drawable.ice_menu_topping2, "topping2");
          break;
        case 2:
          toppingItem = new IceCreamOrder(this, R.drawable.ice_menu_topping3, "topping3");
          break;
        case 3:
          toppingItem = new IceCreamOrder(this, R.drawable.ice_menu_topping4, "topping4");
          break;
        case 4:
          toppingItem = new IceCreamOrder(this, R.drawable.ice_menu_topping5, "topping5");
          break;
        case 5:
          toppingItem = new IceCreamOrder(this, R.drawable.ice_menu_topping6, "topping6");
          break;
        case 6:
          toppingItem = new IceCreamOrder(this, R.drawable.ice_menu_topping7, "topping7");
          break;
        default:
          toppingItem = new IceCreamOrder(this, R.drawable.ice_menu_topping8, "topping8");
          break;
      }
      this.dialogImage.setImageResource(toppingItem.imageRes);
      this.dialogImage.setTag(toppingItem.tag);
      for (byte b = 0; b < this.coneList.getChildCount(); b++) {
        this.coneList.getChildAt(b).setEnabled(false);
      }
      for (byte b1 = 0; b1 < this.scoopList.getChildCount(); b1++) {
        this.scoopList.getChildAt(b1).setEnabled(false);
      }
      for (byte b2 = 0; b2 < this.toppingList.getChildCount(); b2++) {
        this.toppingList.getChildAt(b2).setEnabled(true);
      }
      this.coneList.setAlpha(0.5F);
      this.scoopList.setAlpha(0.5F);
      this.toppingList.setAlpha(1.0F);

      if (this.kidIndex == 0) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.move_up_infinite);
        this.hintToppings.setVisibility(View.VISIBLE);
        this.hintToppings.startAnimation(animation);
      }
    }
  }

  // Compares the tapped menu item with the requested one and builds the ice cream layer by layer
  public final void checkPlacement(View paramView, int paramInt, LinearLayout paramLinearLayout) {
    try {

      // All three hints are cleared and hidden on every menu tap, right or wrong, before the
      // comparison.
      this.hintCone.clearAnimation();
      this.hintScoop.clearAnimation();
      this.hintToppings.clearAnimation();
      this.hintCone.setVisibility(View.INVISIBLE);
      this.hintScoop.setVisibility(View.INVISIBLE);
      this.hintToppings.setVisibility(View.INVISIBLE);
      // Tags are compared as trimmed strings. The menu tags set in onCreate must therefore spell
      // exactly the tags given to IceCreamOrder in showMenuForLayer, for example "swirl3" on both
      // sides.
      if (paramView.getTag().toString().trim().equals(this.dialogImage.getTag().toString().trim())) {

        this.score++;
        this.rightAnswers++;

        this.soundManager.play(R.raw.right);

        // Disabling the answered list stops a second tap on the same layer; showMenuForLayer then
        // sets the enabled state of all three lists again for the next layer.
        for (byte b = 0; b < paramLinearLayout.getChildCount(); b++) {
          paramLinearLayout.getChildAt(b).setEnabled(false);
        }
        // The chosen piece is drawn twice: on the ice cream shown with the kid and on the box
        // preview. Then the next layer is requested.
        if (this.layerIndex == 0) {
          this.iceCreamCone.setImageResource(paramInt);
          this.boxCone.setImageResource(paramInt);
          this.layerIndex++;
          // showMenuForLayer must run first so the dialog already shows the new request and its
          // tag when animateDialogIn scales it in.
          showMenuForLayer(this.layerIndex);
          animateDialogIn();
        } else if (this.layerIndex == 1) {
          this.iceCreamScoop.setImageResource(paramInt);
          this.boxScoop.setImageResource(paramInt);
          this.layerIndex++;
          showMenuForLayer(this.layerIndex);
          animateDialogIn();
        } else if (this.layerIndex == 2) {
          this.iceCreamTopping.setImageResource(paramInt);

          this.boxTopping.setImageResource(paramInt);
          this.dialogImage.setVisibility(View.INVISIBLE);

          // Two StarAnimationRunnable steps are queued on the shared handler, code 0 at 1.5 s and
          // code 1 at 2 s, so they run in that order.
          this.handler.postDelayed(new StarAnimationRunnable(this, 0), 1500L);
          this.handler.postDelayed(new StarAnimationRunnable(this, 1), 2000L);
        }
      } else {

        // A wrong tap lowers the score, but layerIndex and the list's enabled state stay as they
        // were, so the player can try again.
        this.score--;

        Animation animWrong = AnimationUtils.loadAnimation(this, R.anim.shake);
        paramView.startAnimation(animWrong);
        this.soundManager.play(R.raw.wrong);
      }

    } catch (NullPointerException nullPointerException) {
      nullPointerException.printStackTrace();
    }
  }

  public final void animateDialogIn() {
    // With no pivot given, the scale pivots on the view's top-left corner, so the dialog grows
    // from that corner to full size in 700 ms.
    Animation animation = new ScaleAnimation(0.0F, 1.0F, 0.0F, 1.0F);
    animation.setDuration(700L);
    this.dialogImage.startAnimation(animation);
    // What follows the scale-in is left to IceCreamShopAnimationListener with code 1.
    animation.setAnimationListener(new IceCreamShopAnimationListener(this, 1));
  }

  public final void resetScene() {
    // The balloon overlay stays hidden after a reset.
    this.balloonContainer.setVisibility(View.INVISIBLE);
    // Resource id 0 makes each ImageView show no drawable, so the layers and the dialog start
    // empty.
    this.iceCreamTopping.setImageResource(0);
    this.iceCreamCone.setImageResource(0);
    this.iceCreamScoop.setImageResource(0);
    this.boxTopping.setImageResource(0);
    this.boxScoop.setImageResource(0);
    this.boxCone.setImageResource(0);
    this.dialogImage.setImageResource(0);
    // The box slots stay visible even though they are empty, so they keep their place until pieces
    // are drawn into them.
    this.boxScoop.setVisibility(View.VISIBLE);
    this.boxCone.setVisibility(View.VISIBLE);
    this.boxTopping.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onBackPressed() {
    // Back is routed through the interstitial helper with ActivityExitTask code 21, and
    // super.onBackPressed is not called here.
    AppUtils.showInterstitialAd(this, new ActivityExitTask(this, 21));
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Immersive mode is applied on resume and again on every window focus change, so it is
    // restored whenever the window regains focus.
    ImmersiveModeHelper.applyImmersiveMode(this);
  }

  @Override
  public final void onWindowFocusChanged(boolean paramBoolean) {
    super.onWindowFocusChanged(paramBoolean);
    ImmersiveModeHelper.applyImmersiveMode(this);
  }
}
