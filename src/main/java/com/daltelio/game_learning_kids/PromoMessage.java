package com.daltelio.game_learning_kids;

/**
 * The app's own "more apps" promotion that the menu shows in its promo dialog: the promoted app's
 * name and text, with the picture and icon the dialog shows. The name is also the store id the
 * download button opens and the key its clicks are recorded under.
 */
public final class PromoMessage extends AdRecord {
    public final Object appName;
    public final Object text;
    public final int imageRes;
    public final int iconRes;

    public PromoMessage(String appName, String text) {
        super(appName, appName);
        this.appName = appName;
        this.text = text;
        this.imageRes = R.drawable.learn_part1;
        this.iconRes = R.mipmap.ic_launcher;
    }
}
