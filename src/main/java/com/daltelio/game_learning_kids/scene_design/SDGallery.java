/*
 * Shows the drawings saved by the scene designer as a horizontal strip and lets the user shrink
 * away the enlarged picture, share it, delete it, or leave. onCreate reads every file in the
 * private "SceneDesigning" directory into imagePaths and hands that list to a GalleryImageAdapter,
 * whose helper is an ActivityActions built from this activity. Clicks on the picture area and on
 * the three buttons all arrive at onClick. onClick acts only while the resumed flag, kept by
 * onPause and onResume, is true. Sharing and deleting both work on the file named by imagePath.
 */
package com.daltelio.game_learning_kids.scene_design;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.GalleryImageAdapter;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ActivityActions;
import com.daltelio.game_learning_kids.IndexedAnimationListener;
import com.daltelio.game_learning_kids.ClickActionListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ActionClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class SDGallery extends BaseActivity implements View.OnClickListener {
    public static final int defaultFlag = 0;
    public RecyclerView galleryView;
    public ImageView imageOne;
    public ConstraintLayout imageParent;
    /**
     * Absolute paths of the saved files, filled once in onCreate before the adapter is built from
     * it.
     */
    public final ArrayList imagePaths = new ArrayList();
    public ImageView backButton, shareButton, deleteButton;
    /**
     * Path of the picture that share and delete act on. While it is empty, decodeFile finds no
     * image and share stops at once.
     */
    public String imagePath = "";
    /**
     * True from onResume to onPause, so clicks that land while the screen is paused start no
     * animation, share chooser or dialog.
     */
    public boolean resumed = true;
    public SoundPlayer soundPlayer;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_s_d_gallery);

        //  Full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        galleryView = findViewById(R.id.gallery_view);
        imageOne = findViewById(R.id.gallery_img_one);
        imageParent = findViewById(R.id.gallery_img_parent);
        shareButton = findViewById(R.id.sd_share_btn);
        deleteButton = findViewById(R.id.sd_delete_btn);
        backButton = findViewById(R.id.sd_back_btn);

        soundPlayer = SoundPlayer.getInstance(this);

        // getDir with mode 0 gives a private directory, created if absent. It has the same name
        // SceneDesignerActivity.saveBitmap writes into, so this lists the saved scenes.
        File cw = new File((new ContextWrapper(this)).getDir("SceneDesigning", 0).getAbsolutePath());
        if (cw.isDirectory()) {
            File[] listFile = cw.listFiles();
            if ((listFile != null) && (listFile.length > 0)) {
                // Walks the array backwards, so the strip shows files in the reverse of the order
                // listFiles returns; e.g. [a, b, c] becomes [c, b, a]. A null array or an empty
                // directory leaves the list empty.
                for (int i = listFile.length - 1; i >= 0; i--) {
                    imagePaths.add(listFile[i].getAbsolutePath());
                }
            }
        }

        galleryView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        final GalleryImageAdapter imageAdapter = new GalleryImageAdapter(this, imagePaths);
        galleryView.setAdapter(imageAdapter);


        imageAdapter.helper = new ActivityActions(this, 4);
        imageParent.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

    }

    /**
     * Plays bounce_low on the given view, forced to 100 ms whatever duration the resource sets.
     */
    public final void animateClick(View btn) {
        final Animation myPush = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        myPush.setDuration(100);
        btn.startAnimation(myPush);
    }

    @Override
    public final void onBackPressed() {
        // Closes with a left slide-out as the exit transition and no enter animation.
        finish();
        overridePendingTransition(0, R.anim.slide_out_left);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cleared here so onClick ignores taps that arrive while another screen, such as the share
        // chooser, is in front.
        resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        ImmersiveModeHelper.applyImmersiveMode(this);
    }

    @Override
    public void onClick(View view) {
        // Every click bounces the tapped view first, even when resumed is false and nothing else
        // follows.
        animateClick(view);
        Animation scaleAnimation;
        if (resumed)
            switch (view.getId()) {
                case R.id.gallery_img_parent:
                    // Shrinks the picture area from full size to nothing around its own centre
                    // over 500 ms. The IndexedAnimationListener receives the animation's
                    // callbacks.
                    scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    scaleAnimation.setDuration(500);
                    scaleAnimation.setAnimationListener(new IndexedAnimationListener(this, 10));
                    imageParent.startAnimation(scaleAnimation);
                    break;
                case R.id.sd_share_btn:

                    if (resumed) {
                        animateClick(shareButton);
                        soundPlayer.playSound(R.raw.click);
                    }

                    Uri uri;
                    String appPackageName = getPackageName();
                    // decodeFile returns null when imagePath is empty, missing or not an image;
                    // the share is then dropped without any message.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                    if (bitmap == null) {
                        break;
                    }

                    // The copy goes under the app cache so a FileProvider can expose it. Every
                    // share overwrites the same image.png, so only the latest shared picture is
                    // kept there.
                    File imagesDir = new File(getCacheDir(), "images");
                    try {
                        imagesDir.mkdirs();
                        // Re-encodes the bitmap as PNG (the quality of 100 has no effect on PNG).
                        // If the write throws, the trace is printed and the share is abandoned.
                        FileOutputStream fos = new FileOutputStream(imagesDir + "/image.png");
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }

                    File newFile = new File(imagesDir, "image.png");
                    // The authority is the package name plus ".fileprovider" and must match a
                    // configured provider. getUriForFile throws IllegalArgumentException for a
                    // file outside that provider's paths.
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", newFile);

                    // Share text: a fixed message followed by the app's store page address, built
                    // from the package name.
                    String extraStream = "لقد قمت بعمل هذا التصميم باستخدام هذا التطبيق الرائع:  "+"https://play.google.com/store/apps/details?id=" + appPackageName;

                    if (uri != null) {
                        // Grant temporary read permission to the content URI
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // Lets the receiving app read the content URI for this share; without it
                        // the target could not open the image.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, extraStream);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                    }
                    break;
                case R.id.sd_delete_btn:

                    if (resumed) {
                        animateClick(deleteButton);
                        soundPlayer.playSound(R.raw.click);
                    }

                    // The file to delete is handed to the yes-button listener below; nothing is
                    // removed until that listener runs.
                    final File file = new File(imagePath).getAbsoluteFile();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(displayMetrics);

                    final int height = displayMetrics.heightPixels;
                    // Dialog size follows screen height. E.g. 1080 px tall: height = 1080 - 120 =
                    // 960, width = 960 + 106 = 1066 (integer division), centred.
                    final int dialogHeight = height - (height / 9);
                    final int dialogWidth = dialogHeight + (dialogHeight / 9);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.height = dialogHeight;
                    params.width = dialogWidth;
                    params.gravity = Gravity.CENTER;

                    try {
                        final Dialog dialog = new Dialog(this, R.style.AlertDialogCustom);
                        // NOT_FOCUSABLE is set before show so that showing the dialog does not
                        // bring back the system bars while the immersive flags take effect. It is
                        // cleared right after show so the buttons can take input.
                        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                        dialog.getWindow().getDecorView().setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        );
                        dialog.setContentView(R.layout.dialog_save_delete);
                        // Back presses and outside taps do not dismiss it; it is left to the yes
                        // and no listeners.
                        dialog.setCancelable(false);

                        ((ConstraintLayout) dialog.findViewById(R.id.bg_dialog)).setLayoutParams(params);

                        ImageView picture = dialog.findViewById(R.id.picture);
                        ImageView yes = dialog.findViewById(R.id.yes);
                        ImageView no = dialog.findViewById(R.id.no);
                        TextView msg = dialog.findViewById(R.id.msg);

                        // The typeface is loaded from assets anew on every delete tap.
                        Typeface typeface = Typeface.createFromAsset(getAssets(), "english.ttf");
                        msg.setTypeface(typeface);

                        picture.setImageResource(R.drawable.img_delete);
                        msg.setText(getString(R.string.delete));

                        // The yes listener gets both the dialog and the file, while the no
                        // listener gets only the dialog.
                        yes.setOnClickListener(new ActionClickListener(this, dialog, file, 18));

                        no.setOnClickListener(new ClickActionListener(9, this, dialog));

                        dialog.show();
                        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                    } catch (Exception e) {
                        // Any failure while building or showing the dialog is printed, and the
                        // click ends with no dialog on screen.
                        e.printStackTrace();
                    }
                    break;
                case R.id.sd_back_btn:
                    if (resumed) {
                        animateClick(backButton);
                        soundPlayer.playSound(R.raw.click);
                    }
                    // Leaves through onBackPressed, so the same slide-out transition is used.
                    onBackPressed();
                    break;
            }
    }
}
