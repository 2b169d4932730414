/*
 * A drag-and-match vehicle quiz where each round shows four vehicle pictures and a grey-tinted
 * copy of one of them, which is the drop target. onCreate builds the views, both lists and the
 * listeners, then calls setupRound. The four pictures get DragTouchListener2 instances and the
 * grey copy a GameDragListener2, all bound to this activity. The correctAnswers and wrongAnswers
 * counters are saved through ProgressTracker by navigateAfterQuiz, which then clears them and
 * picks the next screen at random, and by onBackPressed before it returns to MainActivity.
 */
package com.daltelio.game_learning_kids.vehicles;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltelio.game_learning_kids.ActivityActions;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DiamonRewardActivity;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.GameDragListener2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.LogHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.BalloonCelebrationView;
import com.daltelio.game_learning_kids.Preconditions;
import com.daltelio.game_learning_kids.ProgressTracker;
import com.daltelio.game_learning_kids.QuizItem;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;
import com.daltelio.game_learning_kids.TempData;
import com.daltelio.game_learning_kids.DragTouchListener2;
import com.daltelio.game_learning_kids.stickerbook.StickerBookActivity;

import java.util.ArrayList;
import java.util.Collections;

public class VehicleQuizActivity extends BaseActivity implements View.OnClickListener
{
    /**
     * The value selectedIndex is reset to at the start of each round and before balloons are
     * shown.
     */
    public static final int DEFAULT_INDEX = 0;
    public View rootView;
    /** The vehicle being dragged, as the drop handling stores it. */
    public View draggedView;
    public ImageView backButton;
    public int correctAnswers;
    public int selectedIndex;
    public ImageView firstVehicleImage;
    public ImageView secondVehicleImage;
    public ImageView thirdVehicleImage;
    public ImageView fourthVehicleImage;
    public ImageView shadowImage;
    /**
     * Only navigateAfterQuiz sets this and correctAnswers back to zero; onBackPressed saves
     * whatever they hold at that moment.
     */
    public int wrongAnswers = 0;

    public ProgressTracker progressReporter;
    public SoundPlayer soundPlayer;

    /**
     * The four vehicles shown this round; after its own shuffle in setupRound, entry 0 is the one
     * the grey shadow shows.
     */
    public ArrayList<QuizItem> quizOptions;
    /**
     * Raw list of QuizItem objects, so each read is cast; it is refilled with nine vehicles every
     * round.
     */
    public ArrayList vehicles;

    public BalloonCelebrationView balloonView;
    public RelativeLayout balloonContainer;



    /**
     * Saves the totals under the veh_quiz string, then zeroes both counters so that a later
     * onBackPressed does not save the same totals a second time.
     */
    public static void navigateAfterQuiz(VehicleQuizActivity activity)
    {
        activity.progressReporter.saveResult(activity.correctAnswers, activity.wrongAnswers, activity.getString(R.string.veh_quiz), false);
        activity.wrongAnswers = 0;
        activity.correctAnswers = 0;

        // Randomly go to the sticker book, the diamond reward or show balloons
        int choice = RandomUtil.nextInt(3);
        // Choices 1 and 2 each store a new Intent for this quiz in the shared
        // GameConfig2.nextIntent, finish this screen and open the sticker book or the diamond
        // reward; any other value keeps this screen open for balloons.
        if (choice == 1) {
            Intent quizIntent = new Intent(activity.getApplicationContext(), VehicleQuizActivity.class);
            GameConfig2.nextIntent = quizIntent;
            activity.finish();
            activity.startActivity(new Intent(activity, StickerBookActivity.class));
        } else if (choice == 2) {
            GameConfig2.nextIntent = new Intent(activity.getApplicationContext(), VehicleQuizActivity.class);
            activity.finish();
            activity.startActivity(new Intent(activity, DiamonRewardActivity.class));
        } else {
            activity.selectedIndex = DEFAULT_INDEX;


            // balloonView is created only at the end of onCreate and may not be ready; if it is
            // null or not ready, this branch shows nothing.
            if(activity.balloonView != null && activity.balloonView.isReady())
            {
                LogHelper.appendAndLog(new StringBuilder("TempData.BALLOON_WIDTH: "), TempData.BALLOON_WIDTH, "dsds");

                // The container is made visible first because it is the parent the balloon view
                // was added to in onCreate.
                activity.balloonContainer.setVisibility(View.VISIBLE);
                activity.balloonView.startBalloons(15);
            }
        }
    }

    /**
     * Starts a round: plays the drag-match sound, shows all five images, tints the shadow grey and
     * rebuilds the lists. It then gives four random vehicles to the images and one of those four
     * to the shadow. It relies on onCreate having created both lists.
     */
    public final void setupRound()
    {
        soundPlayer.play(R.raw.dragmatch);
        selectedIndex = DEFAULT_INDEX;

        shadowImage.setVisibility(View.VISIBLE);
        firstVehicleImage.setVisibility(View.VISIBLE);
        secondVehicleImage.setVisibility(View.VISIBLE);
        thirdVehicleImage.setVisibility(View.VISIBLE);
        fourthVehicleImage.setVisibility(View.VISIBLE);
        Preconditions.setImageTintList(shadowImage, ColorStateList.valueOf(getResources().getColor(R.color.grey)));
        // Fresh lists for every round
        if (vehicles != null)
            vehicles = new ArrayList();

        if (quizOptions != null)
            quizOptions = new ArrayList();

        vehicles.clear();
        // Nine candidates, each built from a name string, a drawable and a raw resource.
        vehicles.add(new QuizItem("Aeroplane", R.drawable.veh_airplane, R.raw.airplane_anim));
        vehicles.add(new QuizItem("Ambulance", R.drawable.veh_ambulance, R.raw.ambulance_anim));
        vehicles.add(new QuizItem("Bicycle", R.drawable.veh_bicycle, R.raw.bicycle_anim));
        vehicles.add(new QuizItem("Boat", R.drawable.veh_ship, R.raw.ship_anim));
        vehicles.add(new QuizItem("Car", R.drawable.veh_car, R.raw.car_anim));
        vehicles.add(new QuizItem("FireTruck", R.drawable.veh_fire_truck, R.raw.firetruck_anim));
        vehicles.add(new QuizItem("Helicopter", R.drawable.veh_helicopter, R.raw.helicopter_anim));
        vehicles.add(new QuizItem("PoliceCar", R.drawable.veh_police_car, R.raw.policecar_anim));
        vehicles.add(new QuizItem("Train", R.drawable.veh_train, R.raw.train_anim));
        selectedIndex = DEFAULT_INDEX;
        // After this shuffle the first four entries are the round's choices; the loop below needs
        // at least four, and there are nine.
        Collections.shuffle(vehicles);
        for (int i = 0; i < 4; i++) {
            quizOptions.add((QuizItem) vehicles.get(i));
        }
        // Images 1 to 4 take shuffled positions 0 to 3, each tagged with the vehicle name, such as
        // "Car".
        firstVehicleImage.setImageResource(((QuizItem) vehicles.get(0)).imageResId);
        firstVehicleImage.setTag(((QuizItem) vehicles.get(0)).name);
        secondVehicleImage.setImageResource(((QuizItem) vehicles.get(1)).imageResId);
        secondVehicleImage.setTag(((QuizItem) vehicles.get(1)).name);
        thirdVehicleImage.setImageResource(((QuizItem) vehicles.get(2)).imageResId);
        thirdVehicleImage.setTag(((QuizItem) vehicles.get(2)).name);
        fourthVehicleImage.setImageResource(((QuizItem) vehicles.get(3)).imageResId);
        fourthVehicleImage.setTag(((QuizItem) vehicles.get(3)).name);
        // A second shuffle keeps the target from always matching the first image. For example, if
        // the images show Train, Car, Boat and Helicopter and this shuffle puts Boat first, the
        // shadow shows veh_ship tagged "Boat".
        Collections.shuffle(quizOptions);
        // This is the same drawable as the matching image; only the grey tint set above tells it
        // apart.
        shadowImage.setImageResource(((QuizItem) quizOptions.get(0)).imageResId);
        shadowImage.setTag(((QuizItem) quizOptions.get(0)).name);
    }

    /**
     * Every click bounces the view for 100 ms and stops any playing sound; only the back button
     * goes further.
     */
    public void onClick(View view)
    {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        animation.setDuration(100);
        view.startAnimation(animation);
        soundPlayer.stop();
        if (view.getId() == R.id.back){
            onBackPressed();
            soundPlayer.play(R.raw.click);
        }
    }

    /**
     * Sets up a title-less, full-screen window and starts the first round. The balloon view is
     * built after setupRound, so it does not exist during that first round setup.
     */
    public final void onCreate(Bundle bundle)
    {
        // FEATURE_NO_TITLE must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_vehicle_quiz);
        AppUtils.initialize(this);
        progressReporter = new ProgressTracker(this);
        soundPlayer = SoundPlayer.getInstance(this);
        ScreenHelper.configure(this);
        // Both lists must exist before setupRound, which only replaces them when they are
        // non-null.
        vehicles = new ArrayList();
        quizOptions = new ArrayList();
        backButton = findViewById(R.id.back);
        balloonContainer = findViewById(R.id.balloonContainer);
        firstVehicleImage = findViewById(R.id.veh_1);
        secondVehicleImage = findViewById(R.id.veh_2);
        thirdVehicleImage = findViewById(R.id.veh_3);
        fourthVehicleImage = findViewById(R.id.veh_4);
        shadowImage = findViewById(R.id.shadow_1);
        firstVehicleImage.setOnTouchListener(new DragTouchListener2(this));
        secondVehicleImage.setOnTouchListener(new DragTouchListener2(this));
        thirdVehicleImage.setOnTouchListener(new DragTouchListener2(this));
        fourthVehicleImage.setOnTouchListener(new DragTouchListener2(this));
        // The grey shadow is the only view given a drop listener.
        shadowImage.setOnDragListener(new GameDragListener2(this, 15));
        backButton.setOnClickListener(this);
        setupRound();

        balloonView = new BalloonCelebrationView(getApplicationContext());
        balloonView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        balloonContainer.addView(balloonView);
        balloonView.listener = new ActivityActions(this, 8);
        System.gc();
        new DiskCacheEditor(this);
    }


    /**
     * Saves the counters without clearing them, then hands the MainActivity intent to
     * AppUtils.runNavigation instead of calling the platform's back handling.
     */
    public final void onBackPressed()
    {
        progressReporter.saveResult(correctAnswers, wrongAnswers, getString(R.string.veh_quiz), false);

        Intent intent = new Intent(this, MainActivity.class);
        // An existing MainActivity is reused and the activities above it are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        AppUtils.runNavigation(this, new TaskDispatcher2(18, this, intent));
    }

    public final void onPause()
    {
        super.onPause();
        // Stops sound so nothing keeps playing while the screen is hidden.
        soundPlayer.stop();
    }

    public final void onResume()
    {
        super.onResume();
        // Immersive mode is applied on every resume, and onWindowFocusChanged applies it again on
        // each focus change.
        ImmersiveModeHelper.enterImmersiveMode(this);
    }

    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.enterImmersiveMode(this);
    }
}
