/*
 * Builds a modal promotion dialog in one of two forms and shows it at once. One form shows an ad
 * picture read from a file in the app's private server_ad directory. The other shows a promo card
 * with an image, icon, name and text taken from a PromoMessage. Each constructor inflates its own
 * layout, stops back and outside touches from closing the dialog, and wires its two buttons to
 * listener objects told apart by numeric codes. It then shows the dialog and adds one to the
 * shared GameConfig2.showCount.
 */
package com.daltelio.game_learning_kids;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

public final class AdDialog extends Dialog {
    public static final int DEFAULT_MODE = 0;

    /**
     * Both listener and adData hold the same constructor argument.
     */
    public final Object listener;
    /** The item the dialog shows: the AdItem, or the PromoMessage. */
    public final Object adData;
    public final Context context;

    public AdDialog(Context context, AdItem listener) {
        super(context, R.style.AlertDialogCustom);
        this.context = context;
        this.listener = listener;
        this.adData = listener;

        setContentView(R.layout.dialog_ad);
        // The window opens without taking focus.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        getWindow().getDecorView().setSystemUiVisibility(5894);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ImageView img = findViewById(R.id.ads_img_id);
        View install = findViewById(R.id.okId);
        View cancel = findViewById(R.id.cancelId);

        String filename = listener.getFileName();
        ContextWrapper wrapper = new ContextWrapper(context);
        // getDir creates the server_ad directory if it does not exist, so the path can always be
        // built. A file that was never saved only makes imgFile.exists() false.
        String path = wrapper.getDir("server_ad", 0).getAbsolutePath() + "/" + filename;
        
        File imgFile = new File(path);
        // A missing file, or one Drawable.createFromPath cannot decode, gives a null drawable,
        // which leaves the image view empty instead of failing.
        Drawable drawable = imgFile.exists() ? Drawable.createFromPath(imgFile.getAbsolutePath()) : null;
        img.setImageDrawable(drawable);

        install.setOnClickListener(new ClickActionListener(1, this, context));
        cancel.setAlpha(0.7f);
        // The show listener is registered before show() below, so this first showing reaches it.
        setOnShowListener(new DialogShowListener(this, context, 0));
        cancel.setOnClickListener(new ClickRouter(this, 1));
        // Building an AdDialog displays it. The counter below goes up only after show() returns
        // normally.
        show();
        GameConfig2.showCount = 1 + GameConfig2.showCount;
    }

    public AdDialog(MainActivity context, PromoMessage promoMessage) {
        super(context, R.style.AlertDialogCustom);
        this.context = context;
        this.listener = promoMessage;
        this.adData = promoMessage;
        
        setContentView(R.layout.more_ad);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
        getWindow().getDecorView().setSystemUiVisibility(5894);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        
        ImageView img = findViewById(R.id.ads_img_id);
        ImageView icon = findViewById(R.id.icon);
        View download = findViewById(R.id.download_id);
        TextView appName = findViewById(R.id.promo_app_name);
        TextView desc = findViewById(R.id.promo_txt);
        View close = findViewById(R.id.cancelId);
        
        img.setImageResource(promoMessage.imageRes);
        icon.setImageResource(promoMessage.iconRes);
        // appName and text are cast to String, so they must hold String values or the cast throws
        // ClassCastException.
        appName.setText((String) promoMessage.appName);
        desc.setText((String) promoMessage.text);
        
        download.setOnClickListener(new ClickActionListener(3, this, context));
        close.setAlpha(0.7f);
        setOnShowListener(new DialogShowListener(this, context, 1));
        close.setOnClickListener(new ClickRouter(this, 2));
        
        show();
        GameConfig2.showCount = 1 + GameConfig2.showCount;
    }
}
