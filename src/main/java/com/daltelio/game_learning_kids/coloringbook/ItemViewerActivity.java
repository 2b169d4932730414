/*
 * Shows one saved picture full screen, with back, share and delete buttons. The picture's path
 * arrives as the "location" intent extra. onCreate decodes that file into the image view and sends
 * all three buttons to onClick, which bounces the tapped view, plays a click and then branches on
 * its id. Delete opens a sized, non-cancelable confirmation dialog and hands the file to the
 * dialog's listener classes. Share re-encodes the picture as a PNG in the app cache and offers it
 * through a FileProvider URI. Back finishes this screen and starts the gallery, and immersive mode
 * is reapplied on resume and on every focus change.
 */
package com.daltelio.game_learning_kids.coloringbook;

import android.app.Dialog;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.ClickActionListener;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.ActionClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ItemViewerActivity extends BaseActivity implements View.OnClickListener {

    public ImageView pictureView;
    public ImageView backButton;
    public ImageView shareButton;
    public ImageView deleteButton;

    /**
     * Set once in onCreate from the launching intent; the delete and share branches of onClick
     * both read it, so they act on whatever file this screen was opened with.
     */
    public String filePath;

    public static final int INITIAL_STATE = 0;

    public SoundPlayer soundPlayer;


    @Override
    public void onClick(View view) {
        // Runs before the switch, so every tapped view gets the same 100 ms bounce and click sound
        // whichever branch follows.
        Animation b = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        b.setDuration(100);
        view.startAnimation(b);
        soundPlayer.play(R.raw.click);

        switch (view.getId()) {

            case R.id.back:
                this.onBackPressed();
                break;

            case R.id.delete:

                // The confirm listener receives this File object, so the path is turned into a
                // File here rather than inside the listener.
                File file = new File(filePath).getAbsoluteFile();

                DisplayMetrics displaymetrics = new DisplayMetrics();
                WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                windowManager.getDefaultDisplay().getMetrics(displaymetrics);
                // Sizes the dialog from the screen height with integer division: it keeps eight
                // ninths of the height and makes the width one ninth larger than that. For
                // example, 1080 px gives height 1080 - 120 = 960 and width 960 + 106 = 1066.
                int height = displaymetrics.heightPixels;
                height = height - (height / 9);
                int width = height + (height / 9);

                FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layout.height = height;
                layout.width = width;
                layout.gravity = Gravity.CENTER;

                try {
                    final Dialog alertDialog = new Dialog(this, R.style.AlertDialogCustom);
                    // The dialog window stays non-focusable while it is shown, and the flag is
                    // cleared right after show(), so the immersive flags set below are in place
                    // before the dialog takes focus.
                    alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    // immersive sticky: hide status and navigation bars
                    alertDialog.getWindow().getDecorView().setSystemUiVisibility(5894);

                    alertDialog.setContentView (R.layout.dialog_save_delete);
                    // Back presses and outside taps do not dismiss the dialog; the choice is left
                    // to the yes and no buttons.
                    alertDialog.setCancelable(false);

                    ConstraintLayout ltBgDialog = alertDialog.findViewById(R.id.bg_dialog);
                    // Applies the screen-derived size to the dialog's root layout.
                    ltBgDialog.setLayoutParams(layout);

                    ImageView ivPicture = alertDialog.findViewById(R.id.picture);
                    ImageView Yes = alertDialog.findViewById(R.id.yes);
                    ImageView No = alertDialog.findViewById(R.id.no);

                    TextView tvMessage = alertDialog.findViewById(R.id.msg);

                    // The font is loaded from assets on each delete tap. If the asset is missing,
                    // or a view id is absent from the dialog layout, the exception reaches the
                    // catch below and no dialog is shown.
                    Typeface std2 = Typeface.createFromAsset(getAssets(), "english.ttf");
                    tvMessage.setTypeface(std2);

                    ivPicture.setImageResource(R.drawable.img_delete);
                    tvMessage.setText(getString(R.string.delete));

                    // The confirm button gets this activity, the dialog and the file to delete;
                    // the cancel button gets only the activity and the dialog.
                    Yes.setOnClickListener(new ActionClickListener(this, alertDialog, file, 8));
                    No.setOnClickListener(new ClickActionListener(6, this, alertDialog));

                    alertDialog.show();
                    alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

                }catch (Exception e){
                    // Failures while building the dialog are only logged, and the viewer stays as
                    // it was.
                    e.printStackTrace();
                }
                break;

            case R.id.share:

                String appPackageName = getPackageName();

                // Decodes the saved file again instead of reusing the displayed bitmap. If
                // decoding returns null, share ends here without any message.
                Bitmap b1 = BitmapFactory.decodeFile(filePath);
                if (b1 == null) {
                    break;
                }
                Intent shareIntent;

                try {
                    // Uses the fixed cache path images/image.png, so each share overwrites the
                    // previous file. The result of mkdirs is not checked, because it also returns
                    // false when the folder already exists.
                    File file1 = new File(this.getCacheDir(), "images");
                    file1.mkdirs();
                    FileOutputStream stream = new FileOutputStream(file1 + "/image.png");
                    // PNG is lossless, so the quality value 100 has no effect on the output.
                    b1.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // If the write fails, the share is abandoned rather than offering an old or
                    // partial file.
                    break;
                }

                File file1 = new File(this.getCacheDir(), "images");
                File newFile = new File(file1, "image.png");
                // The authority is the package name plus ".fileprovider". getUriForFile throws
                // IllegalArgumentException if no provider with that authority covers the cache
                // images folder.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", newFile);

                if (uri != null) {
                    shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    // Without this grant, the receiving app could not open the content URI.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The provider supplies the MIME type, which it derives from the .png file
                    // name.
                    shareIntent.setDataAndType(uri, getContentResolver().getType(uri));
                    // Text sent along with the image; it ends with a store listing link built from
                    // this app's package name.
                    String shareMessage = "قمت بعمل هذا التصميم باستخدام هذا التطبيق الرائع: https://play.google.com/store/apps/details?id="+appPackageName;
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(shareIntent, "Choose an app"));
                }
                break;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_item_viewer);

        soundPlayer = SoundPlayer.getInstance(this);

        backButton = findViewById(R.id.back);
        shareButton = findViewById(R.id.share);
        deleteButton = findViewById(R.id.delete);
        pictureView = findViewById(R.id.picture);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        // If this file cannot be decoded, decodeFile returns null and the picture view is left
        // empty.
        filePath = getIntent().getExtras().getString("location");

        pictureView.setImageBitmap(BitmapFactory.decodeFile(filePath));
    }

    @Override
    public final void onBackPressed() {
        // After the default back handling and finish(), the gallery is started explicitly, so back
        // always lands on a newly started gallery screen.
        super.onBackPressed();
        this.finish();
        Intent mainMenu = new Intent(this, GalleryActivity.class);
        this.startActivity(mainMenu);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Reapplied here and in onWindowFocusChanged, because returning to this screen or closing
        // the delete dialog can bring the system bars back.
        ImmersiveModeHelper.applyImmersive(this);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        ImmersiveModeHelper.applyImmersive(this);
    }
}
