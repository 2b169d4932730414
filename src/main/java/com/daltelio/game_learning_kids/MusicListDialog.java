/*
 * Shows the song picker as a full-width dialog pinned to the top of the screen. onCreate sizes the
 * window from the display, or from IntentHolder's override height, then scales a container to the
 * popup background's aspect ratio. It positions the close button and a horizontal song list inside
 * that container. It also selects a note sequence in IntentHolder's shared state and passes the
 * adapter a reference back to this dialog. The close button and back key both end the dialog.
 */
package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MusicListDialog extends Dialog implements Marker3 {

    public int screenWidth;
    public int screenHeight;
    public RecyclerView musicList;
    public SoundPlayer musicStore;
    public ArrayList songTitles;
    public RelativeLayout listContainer;
    public ImageView closeButton;
    public int backgroundHeight = 0;
    public int backgroundWidth = 0;
    public static final int INITIAL_STATE = 0;
    public int dialogHeight = 0;
    public int dialogWidth = 0;

    public MusicListDialog(Activity activity) {
        super(activity, R.style.MusicDialogCustom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.music_list_view);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        screenWidth = displaymetrics.widthPixels;
        // A non-zero IntentHolder.overrideHeight replaces the display height in every size below.
        if (IntentHolder.overrideHeight != 0)
            screenHeight = IntentHolder.overrideHeight;
        else
            screenHeight = displaymetrics.heightPixels;

        // Sets shared static state that other code reading IntentHolder will see.
        IntentHolder.currentSequence = NoteSequences.noteSequence5;

        // before setting margins, resize the window to full width and the screen height
        if (getWindow() != null) {
            Window dialogWindow = getWindow();
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight);
            dialogWindow.setGravity(Gravity.TOP); // to show dialog on top
        }
        musicList = findViewById(R.id.musicLibrary);
        listContainer = findViewById(R.id.listContainer);
        closeButton = findViewById(R.id.dialogClose); // from dialog close btns
        // measure the popup background image
        Context context = getContext().getApplicationContext();
        if (context != null) {
            // The drawable must be a BitmapDrawable or this cast throws; only its pixel size is
            // kept.
            BitmapDrawable bgDrawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.bg_popup);
            backgroundHeight = bgDrawable.getBitmap().getHeight(); // store values
            backgroundWidth = bgDrawable.getBitmap().getWidth();
        }
        musicStore = SoundPlayer.create(getContext());
        // scale proportionally
        float heightWidthRatio = (float) screenHeight / (float) screenWidth;
        int scaleSize = 8;
        // Taller screens lose an eighth of their height, squarer ones a quarter: 1080x1920 gives
        // ratio 1.78, so dialogHeight is 1920 - 240 = 1680, while 1200x1500 gives 1.25 and 1500 -
        // 375 = 1125.
        if (heightWidthRatio <= 1.3f)
            scaleSize = 4;
        dialogHeight = screenHeight - (screenHeight / scaleSize);  // a quarter or an eighth less than the screen height
        // derive the width from the background image's aspect ratio
        float widthHeightRatio = (float) backgroundHeight / (float) backgroundWidth;
        // With dialogHeight 1680 and a 600-high, 800-wide background, the ratio is 0.75 and
        // dialogWidth becomes 2240.
        dialogWidth = (int) ((float) dialogHeight / widthHeightRatio);

        // The titles go to the adapter in this order, so an item's list position matches its place
        // here.
        songTitles = new ArrayList();
        songTitles.add("عيد ميلاد سعيد");
        songTitles.add("توينكل توينكل");
        songTitles.add("بينجو");
        songTitles.add("موسيقى الاحرف");
        songTitles.add("صف القارب الخاص بك");
        songTitles.add("اجراس عيد الميلاد");
        songTitles.add("ماكدونالد العجوز");
        songTitles.add("ماري لديها حمل صغير");

        songTitles.add("جسر لندن");
        songTitles.add("هيا نقول هيا عنكبوت");
        songTitles.add("با با الخراف السوداء");
        songTitles.add("اذا كنت سعيد");

        songTitles.add("اطفال ينكي");
        songTitles.add("دو ري مي");
        songTitles.add("وداعا ايها الطفل");

        songTitles.add("حب واحد");
        songTitles.add("نم نم ياصغيري");

        // now when scaled image then adjust this layout on it
        int dialogH = dialogHeight;
        int dialogW = dialogWidth;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) listContainer.getLayoutParams();
        params.height = dialogH;
        params.width = dialogW;
        // close btn
        RelativeLayout.LayoutParams closeBtnParams = (RelativeLayout.LayoutParams) closeButton.getLayoutParams();
        closeBtnParams.height = dialogH / 10;
        closeBtnParams.width = dialogH / 10;
        // For dialogH 1680 the button is 168 px square and moved up by 840 + 210 = 1050 px; each
        // term uses integer division.
        closeButton.setY(-(dialogH / 2 + dialogH / 8));  // this is to show half out
        // X pos
        int leftLimit = dialogH / 10;
        closeButton.setX(leftLimit);

        // music list dynamic
        RelativeLayout.LayoutParams listParams = (RelativeLayout.LayoutParams) musicList.getLayoutParams();

        // horizontal list, initially scrolled to the second item
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // Starts at the second song, offset by half the dialog height from the list's start.
        linearLayoutManager.scrollToPositionWithOffset(1, dialogH / 2);

        musicList.setLayoutManager(linearLayoutManager);
        listParams.height = dialogH / 2;
        // The list is one twelfth narrower than the container and half its height, with a bottom
        // margin of dialogH / 14 (120 px for 1680).
        listParams.width = dialogW + (-dialogW / 12);
        listParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        listParams.setMargins(0, 0, 0, dialogH / 14);
        StoryAdapter adapter = new StoryAdapter(getContext(), songTitles, dialogH / 2);
        // The adapter is given this dialog so its items can act on it.
        adapter.dialog = MusicListDialog.this;
        musicList.setAdapter(adapter);

        closeButton.setOnClickListener(new ClickRouter(this, 22));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Dismisses only if the dialog is still showing after the default back handling.
        if (isShowing())
            dismiss();
    }
}
