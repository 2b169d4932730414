/*
 * Supplies a grid with 28 animal entries and builds one tappable picture tile for each position.
 * The constructor fills the static ANIMALS list in a fixed order, and getCount, getItem and
 * getView all read that list, so list order is grid order. getView sizes each tile to roughly a
 * third of the screen in each direction, sets its background and image from the entry, and hands
 * the tile, a rotation animation and its index to a ClickListener. Because ANIMALS is static,
 * building a new adapter refills the same list object any earlier adapter still reads.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class AnimalAdapter extends BaseAdapter {

    public final Context context;
    public final SoundPlayer configStore;
    public ItemInfo2 cow;
    public ItemInfo2 camel;
    public ItemInfo2 cat;
    public ItemInfo2 duck;
    public ItemInfo2 sneak;
    public ItemInfo2 elephant;
    public ItemInfo2 fox;
    public ItemInfo2 giraffe;
    public ItemInfo2 goat;
    public ItemInfo2 horse;
    public ItemInfo2 dog;
    public ItemInfo2 monkey;
    public ItemInfo2 lion;
    public ItemInfo2 polarBear;
    public ItemInfo2 rabbit;
    public ItemInfo2 squirrel;
    public ItemInfo2 wolf;

    public ItemInfo2 turtle;
    public ItemInfo2 bee;
    public ItemInfo2 crow;
    public ItemInfo2 frog;
    public ItemInfo2 mouse;

    public ItemInfo2 bajaah;
    public ItemInfo2 bghbgha;
    public ItemInfo2 booma;
    public ItemInfo2 chicken;
    public ItemInfo2 hamamah;
    public  ItemInfo2 donkey;

    /**
     * Shared by every instance and any other class; the index of an entry here is the position the
     * grid shows it at.
     */
    public static ArrayList ANIMALS;


    public AnimalAdapter(Context context) {

        this.configStore = SoundPlayer.getInstance(context);
        this.context = context;

        // Created only once, so later constructors clear and reuse this same object.
        if (ANIMALS == null)
            ANIMALS = new ArrayList<ItemInfo2>();


        // Each entry pairs a drawable, two raw sounds, a name string and a color; colors are not
        // unique, as booma reuses aColor, hamamah bColor and donkey jColor.
        cow = new ItemInfo2(R.drawable.anim_cow, true, R.raw.cow_anim, R.raw.cow, R.string.anim_cow,
                R.color.aColor, 0);


        camel = new ItemInfo2(R.drawable.anim_camel, true, R.raw.camel_anim, R.raw.camel, R.string.anim_camel,
                R.color.bColor, 0);


        cat = new ItemInfo2(R.drawable.anim_cat, true, R.raw.cat_anim, R.raw.cat, R.string.anim_cat,
                R.color.cColor, 0);


        duck = new ItemInfo2(R.drawable.anim_duck, true, R.raw.duck_anim, R.raw.duck, R.string.anim_duck,
                R.color.dColor, 0);


        sneak = new ItemInfo2(R.drawable.anim_sneak, true, R.raw.sneak_anim, R.raw.sneak,
                R.string.anim_sneak, R.color.eColor, 0);



        elephant = new ItemInfo2(R.drawable.anim_elephant, true, R.raw.elephant_anim, R.raw.elephant,
                R.string.anim_elephant, R.color.fColor, 0);



        fox = new ItemInfo2(R.drawable.anim_fox, true, R.raw.fox_anim, R.raw.fox,
                R.string.anim_fox, R.color.gColor, 0);


        giraffe = new ItemInfo2(R.drawable.anim_giraffe, true, R.raw.giraffe_anim, R.raw.giraffe,
                R.string.anim_giraffe, R.color.hColor, 0);


        goat = new ItemInfo2(R.drawable.anim_goat, true, R.raw.goat_anim, R.raw.goat,
                R.string.anim_goat, R.color.iColor, 0);


        horse = new ItemInfo2(R.drawable.anim_horse, true, R.raw.horse_anim, R.raw.horse,
                R.string.anim_horse, R.color.kColor, 0);



        dog = new ItemInfo2(R.drawable.anim_dog, true, R.raw.dog_anim, R.raw.dog,
                R.string.anim_dog, R.color.jColor, 0);


        monkey = new ItemInfo2(R.drawable.anim_monkey, true, R.raw.monkey_anim, R.raw.monkey,
                R.string.anim_monkey, R.color.lColor, 0);


        lion = new ItemInfo2(R.drawable.anim_lion, true, R.raw.lion_anim, R.raw.lion,
                R.string.anim_lion, R.color.mColor, 0);


        polarBear = new ItemInfo2(R.drawable.anim_bear, true, R.raw.bear_anim, R.raw.bear,
                R.string.anim_polar_bear, R.color.nColor, 0);


        // The rabbit uses the egg_bunny drawable rather than an anim_ drawable.
        rabbit = new ItemInfo2(R.drawable.egg_bunny, true, R.raw.rabbit_anim, R.raw.rabbit,
                R.string.anim_rabbit, R.color.oColor, 0);


        squirrel = new ItemInfo2(R.drawable.anim_squirrel, true, R.raw.squirrel_anim, R.raw.squirrel,
                R.string.anim_squirrel, R.color.pColor, 0);
        wolf = new ItemInfo2(R.drawable.anim_wolf, true, R.raw.wolf_anim, R.raw.wolf,
                R.string.anim_wolf, R.color.qColor, 0);

        turtle = new ItemInfo2(R.drawable.anim_turtle, true, R.raw.turtle_anim, R.raw.turtle,
                R.string.anim_turtle, R.color.rColor, 0);

        bee = new ItemInfo2(R.drawable.anim_bee, true, R.raw.bee_anim, R.raw.bee,
                R.string.anim_bee, R.color.sColor, 0);

        crow = new ItemInfo2(R.drawable.anim_crow, true, R.raw.crow_anim, R.raw.crow,
                R.string.anim_crow, R.color.tColor, 0);
        frog = new ItemInfo2(R.drawable.anim_frog, true, R.raw.frog_anim, R.raw.frog,
                R.string.anim_frog, R.color.uColor, 0);

        mouse = new ItemInfo2(R.drawable.anim_mouse, true, R.raw.mouse_anim, R.raw.mouse,
                R.string.anim_mouse, R.color.vColor, 0);

        bajaah = new ItemInfo2(R.drawable.bajaah, true, R.raw.bajaah_anim, R.raw.bajaah,
                R.string.anim_bajaah, R.color.wColor, 0);

        bghbgha = new ItemInfo2(R.drawable.bghbgha, true, R.raw.bghbgha_anim, R.raw.bghbgha,
                R.string.anim_bghbgha, R.color.xColor, 0);

        booma = new ItemInfo2(R.drawable.booma, true, R.raw.booma_anim, R.raw.booma,
                R.string.anim_booma, R.color.aColor, 0);

        // The chicken entry is built from the dagaga drawable and sounds.
        chicken = new ItemInfo2(R.drawable.dagaga, true, R.raw.dagaga_anim, R.raw.dagaga,
                R.string.anim_checken, R.color.zColor, 0);

        hamamah = new ItemInfo2(R.drawable.hamamah, true, R.raw.hamamah_anim, R.raw.hamamah,
                R.string.anim_hamamah, R.color.bColor, 0);

        donkey = new ItemInfo2(R.drawable.anim_donkey, true, R.raw.donkey_anim,
                R.raw.donkey, R.string.anim_donkey, R.color.jColor, 0);



        // Emptying the list first keeps a rebuilt adapter from appending a second copy of all 28
        // entries.
        ANIMALS.removeAll(ANIMALS);

        ANIMALS.add(cow);
        ANIMALS.add(camel);
        ANIMALS.add(cat);
        ANIMALS.add(duck);
        ANIMALS.add(sneak);
        ANIMALS.add(elephant);
        ANIMALS.add(fox);
        ANIMALS.add(giraffe);
        ANIMALS.add(goat);
        ANIMALS.add(horse);
        ANIMALS.add(dog);
        ANIMALS.add(monkey);
        ANIMALS.add(lion);
        ANIMALS.add(polarBear);
        ANIMALS.add(rabbit);
        ANIMALS.add(squirrel);
        ANIMALS.add(wolf);
        ANIMALS.add(turtle);
        ANIMALS.add(bee);
        ANIMALS.add(crow);
        ANIMALS.add(frog);
        ANIMALS.add(mouse);
        ANIMALS.add(bajaah);
        ANIMALS.add(bghbgha);
        ANIMALS.add(booma);
        ANIMALS.add(chicken);
        ANIMALS.add(hamamah);
        ANIMALS.add(donkey);


    }

    @Override
    public int getCount() {
        return ANIMALS.size();
    }

    @Override
    public Object getItem(int index) {
        // An index outside 0 to 27 throws from ArrayList.get.
        return ANIMALS.get(index);
    }

    @Override
    public long getItemId(int index) {
        // Every row reports id 0, so ids cannot tell entries apart.
        return 0;
    }


    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {

        Animation anim;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxWidth = metrics.widthPixels;
        int maxHeight = metrics.heightPixels;

        // A fresh animation is loaded per tile and passed to that tile's click listener.
        anim = AnimationUtils.loadAnimation(context, R.anim.clockwisefast);

        ImageView image = new ImageView(context);

        int suexcess=0;

        // The size bucket uses the height from the default display, while tile width and height
        // use the resource metrics read above.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int dpHeight = outMetrics.heightPixels;
        String x="mdpi";
        // Example: a height of 1920 gives xxhdpi, 800 gives xhdpi, 600 gives hdpi, and 480 or less
        // stays mdpi.
        if (dpHeight > 480) {
            if (dpHeight <= 720 && dpHeight > 480) {
                x="hdpi";
            } else if (dpHeight <= 1080 && dpHeight > 720) {
                x="xhdpi";
            } else if (dpHeight > 1080) {
                x="xxhdpi";
            }
        }
        // Only three buckets trim the width: xhdpi subtracts 12 pixels, xxhdpi subtracts 9, and
        // the rest keep the full width.
        switch (x) {
            case "ldpi":
            case "mdpi":
            case "hdpi":
                suexcess = metrics.widthPixels;
                break;
            case "xhdpi":
                suexcess =  metrics.widthPixels - 12;
                break;
            case "xxhdpi":
            case "xxxhdpi":
                suexcess =  metrics.widthPixels -9;
                break;
        }

        // The background comes from the entry's xPos resource, while the image drawn on top is
        // loaded separately below.
        image.setBackgroundResource(((ItemInfo2) ANIMALS.get(index)).xPos);


        image.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Example: a 1080 by 1920 screen in the xxhdpi bucket gives (1080 - 9) / 3 = 357 by 1920 /
        // 3 = 640 pixels; integer division drops any remainder.
        image.setLayoutParams(new AbsListView.LayoutParams(suexcess /3,maxHeight /3 ));



        // ImageLoader fills the view from imageRes after the layout size is set.
        ImageLoader.get().load(  ((ItemInfo2) ANIMALS.get(index)).imageRes).into(image);

        // The listener gets the adapter, this tile, its animation and its index, which ties a tap
        // back to the ANIMALS entry.
        image.setOnClickListener(new ClickListener(this, image, anim, index));
        return image;
    }

}
