/*
 * Runs the scene-design screen: a StickerCanvasView fills the scene area with a background chosen
 * by the scenePos intent extra, and a horizontal list offers the scene set for that position. Save
 * and back buttons are created in code over the scene. Music starts in onCreate, pauses in
 * onPause, resumes in onResume and is released in onDestroy. Button clicks, scene choices and
 * canvas events go to SceneClickListener and SceneChangeListener objects that hold this activity.
 * saveBitmap writes a bitmap into the private "SceneDesigning" directory that the gallery lists.
 */
package com.daltelio.game_learning_kids.scene_design;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.MusicPlayer;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.SceneChangeListener;
import com.daltelio.game_learning_kids.SceneClickListener;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.SceneDropListener;
import com.daltelio.game_learning_kids.StickerView;
import com.daltelio.game_learning_kids.StickerCanvasView;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.SceneAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SceneDesignerActivity extends BaseActivity {

    public static final int defaultMode = 0;
    public final boolean active = true;
    public int buttonSize = 0, scenePos = 0;
    public ImageView saveButton, backButton, cameraFrame;
    public Handler handler;
    public RecyclerView sceneList;
    public StickerView overlay = null;
    public RelativeLayout sceneLayout;
    public int[] sceneIds;
    public StickerCanvasView sceneView;
    public SoundPlayer soundPlayer;
    public MusicPlayer musicPlayer;

    @Override
    public final void onCreate(Bundle bundle) {
        // requestWindowFeature must run before any content is set, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);

        //  Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_scene_designer);
        musicPlayer = new MusicPlayer(29);
        musicPlayer.init(this, R.raw.coloring);


        sceneList = findViewById(R.id.st_recyclerview);
        cameraFrame = findViewById(R.id.camera_frame);
        handler = new Handler();

        soundPlayer = SoundPlayer.getInstance(this);

        sceneLayout = findViewById(R.id.scene);
        RelativeLayout frameContainer = findViewById(R.id.frame_container);


        Intent intent = getIntent();

        if (intent != null) {
            // With no extra the value is 0, the first scene set.
            scenePos = intent.getIntExtra("scenePos", defaultMode);
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        final int height = displayMetrics.heightPixels;
        // cellSize is shared static state in GameConfig2, set from screen height. E.g. 1080 px
        // tall gives cellSize 180 and buttonSize 135.
        GameConfig2.cellSize = height / 6;
        buttonSize = height / 8;
        int pos = scenePos;

        // Only positions 0 to 4 pick a set; any other value leaves sceneIds null, and the
        // background lookup below still indexes with pos as given.
        if (pos == 0) {
            sceneIds = GameConfig2.sceneSet0;
        } else if (pos == 1) {
            sceneIds = GameConfig2.sceneSet1;
        } else if (pos == 2) {
            sceneIds = GameConfig2.sceneSet2;
        } else if (pos == 3) {
            sceneIds = GameConfig2.sceneSet3;
        } else if (pos == 4) {
            sceneIds = GameConfig2.sceneSet4;
        }

        // Positions 2, 3 and 4 go through AppHelper.updateSubscriptionUi; for 0 and 1 the lock
        // view is hidden directly.
        if (pos == 4 || pos == 3 || pos == 2) {
            AppHelper appHelper = new AppHelper();
            appHelper.updateSubscriptionUi(this, 16);
        } else {
            final View lock = findViewById(R.id.lock);
            lock.setVisibility(View.GONE);
        }


        // The same pos picks the background resource. The canvas holds a SceneChangeListener as
        // its sceneHost.
        sceneView = new StickerCanvasView(getApplicationContext(), GameConfig2.sceneResIds[pos]);
        RelativeLayout.LayoutParams sceneParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sceneView.sceneHost = new SceneChangeListener(this);
        sceneView.setLayoutParams(sceneParam);
        sceneLayout.addView(sceneView);


        // Create button to save scene
        saveButton = new ImageView(getApplicationContext());
        // Square button of buttonSize, pinned to the right edge. The back button gets no rule, so
        // RelativeLayout places it at the top left.
        RelativeLayout.LayoutParams saveParam = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        saveParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        saveButton.setImageResource(R.drawable.menu5save);
        saveButton.setLayoutParams(saveParam);
        sceneLayout.addView(saveButton);

        // Both buttons use SceneClickListener; the second argument is 0 for the save button and 1
        // for the back button.
        saveButton.setOnClickListener(new SceneClickListener(SceneDesignerActivity.this, 0));


        // Create back button
        backButton = new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams backParam = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        backButton.setImageResource(R.drawable.back);
        backButton.setLayoutParams(backParam);
        sceneLayout.addView(backButton);

        backButton.setOnClickListener(new SceneClickListener(SceneDesignerActivity.this, 1));


        sceneList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        final SceneAdapter sceneAdapter = new SceneAdapter(this, sceneIds);
        sceneAdapter.clickListener = new SceneChangeListener(this);
        sceneList.setAdapter(sceneAdapter);

        //Show interstitial ad
        AppUtils.showInterstitialAd(this, new SceneDropListener(this));

    }

    /**
     * Names the file from the current local time fields joined by underscores (Time.month counts
     * from 0). Two saves in the same second get the same name, and the later one overwrites the
     * earlier. The bitmap is written as PNG at quality 100 into the directory SDGallery reads.
     */
    public static final void saveBitmap(SceneDesignerActivity activity, Bitmap bitmap) {
        Time time = new Time(Time.getCurrentTimezone());
        time.setToNow();
        String timeString = "" + (time.year + 1) + "_" + time.month + "_" + time.monthDay + "_" + time.hour + "_" + time.minute + "_" + time.second + ".jpeg";

        ContextWrapper contextWrapper = new ContextWrapper(activity);
        File file = new File((contextWrapper).getDir("SceneDesigning", 0), timeString);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            file.getAbsolutePath();
        } catch (IOException e) {
            // On failure the error is printed and the caller is not told. A partly written file
            // is removed.
            e.printStackTrace();
            file.delete();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back does not finish the activity directly: an interstitial ad is shown, and the next
        // step is left to the SceneChangeListener.
        AppUtils.showInterstitialAd(this, new SceneChangeListener(this));
    }

    @Override
    public final void onDestroy() {
        // The music player is released before super.onDestroy runs.
        musicPlayer.release();
        super.onDestroy();
        System.gc();
    }

    @Override
    public final void onPause() {
        ImmersiveModeHelper.applyImmersiveMode(this);
        super.onPause();
        // Music pauses in onPause and resumes in onResume.
        musicPlayer.pause();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1001 is looked at; every other code returns at once.
        switch (requestCode) {
            case 1001:
                int length = permissions.length;
                for (int i = 0; i < length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ImmersiveModeHelper.applyImmersiveMode(this);
        musicPlayer.resume();
    }

    @Override public final void onStart() {
        ImmersiveModeHelper.applyImmersiveMode(this);
        super.onStart();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus returns after dialogs, ads or other windows close, and those can bring back the
        // system bars, so immersive mode is reapplied each time.
        ImmersiveModeHelper.applyImmersiveMode(this);
    }


}
