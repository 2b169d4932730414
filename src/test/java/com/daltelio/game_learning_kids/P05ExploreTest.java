package com.daltelio.game_learning_kids;

import android.app.Activity;
import android.view.DragEvent;
import android.view.View;

import com.daltelio.game_learning_kids.colors.*;
import com.daltelio.game_learning_kids.shapes.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.util.ReflectionHelpers;

/** TEMPORARY exploration: plays each drag game for many rounds, printing what happens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = AppRun.SCREEN)
public class P05ExploreTest {
    static Activity open(int page, int card) {
        Store.answersPaid();
        return AppRun.openGame(AppRun.startToMenu(), page, card);
    }
    static String tag(View v) { return String.valueOf(v.getTag()).trim(); }
    static void drop(View piece, View target) {
        View.OnDragListener l = (View.OnDragListener) ReflectionHelpers.getField(ReflectionHelpers.getField(target, "mListenerInfo"), "mOnDragListener");
        if (l == null) return;
        for (int a : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP}) {
            l.onDrag(target, DragEventBuilder.newBuilder().setAction(a).setLocalState(piece).build());
        }
        DragEvent end = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_ENDED).setLocalState(piece).setResult(true).build();
        l.onDrag(target, end);
        AppRun.pass(0);
    }
    interface Views { List<View> get(Activity a); }
    static void play(String name, int page, int card, Views pieces, Views targets, int rounds, long wait) {
        System.out.println("EXPLORE " + name + " start");
        try {
            Activity a = open(page, card);
            AppRun.pass(5000);
            for (int r = 0; r < rounds; r++) {
                if (AppRun.top() != a) { System.out.println("EXPLORE " + name + " round " + r + " left to " + AppRun.top()); break; }
                boolean any = false;
                for (View t : targets.get(a)) {
                    for (View p : pieces.get(a)) {
                        if (p.getVisibility() == View.VISIBLE && t.getTag() != null && tag(p).equals(tag(t))) {
                            drop(p, t); any = true; break;
                        }
                    }
                }
                if (!any) {
                    android.app.Dialog d = AppRun.dialog();
                    System.out.println("EXPLORE " + name + " round " + r + " nothing to drop; dialog " + d);
                    if (d != null && d.findViewById(R.id.replay) != null) {
                        AppRun.tap(d.findViewById(R.id.replay));
                        AppRun.pass(5000);
                        System.out.println("EXPLORE " + name + " replay tapped; front " + AppRun.top() + " dialog " + AppRun.dialog());
                        break;
                    }
                }
                AppRun.pass(wait);
            }
            System.out.println("EXPLORE " + name + " end; in front " + AppRun.top());
        } catch (Throwable e) {
            System.out.println("EXPLORE " + name + " CRASH " + e);
            e.printStackTrace(System.out);
        }
    }
    static List<View> v(View... views) { return Arrays.asList(views); }

    @Test public void chicken() { play("chicken", 4, 6, a -> v(((ShapeChickenActivity) a).frame1, ((ShapeChickenActivity) a).frame2, ((ShapeChickenActivity) a).frame3),
            a -> { ShapeChickenActivity g = (ShapeChickenActivity) a; if (g.eggsCracked < 3) { AppRun.tap(g.eggFull1); AppRun.tap(g.eggFull2); AppRun.tap(g.eggFull3); AppRun.pass(4000);} return v(g.chicken1Layout, g.chicken2Layout, g.chicken3Layout); }, 40, 2500); }
    @Test public void croc() { play("croc", 4, 7, a -> v(((ShapeCrocodileActivity) a).frame1, ((ShapeCrocodileActivity) a).frame2, ((ShapeCrocodileActivity) a).frame3),
            a -> v(((ShapeCrocodileActivity) a).cro1, ((ShapeCrocodileActivity) a).cro2, ((ShapeCrocodileActivity) a).cro3), 40, 2500); }
    @Test public void fish() { play("fish", 4, 8, a -> v(((ShapeFishActivity) a).frame1, ((ShapeFishActivity) a).frame2, ((ShapeFishActivity) a).frame3),
            a -> v(((ShapeFishActivity) a).fishLayout1, ((ShapeFishActivity) a).fishLayout2, ((ShapeFishActivity) a).fishLayout3), 40, 2500); }
    @Test public void robot() { play("robot", 4, 10, a -> v(((ShapeRobotActivity) a).frame1, ((ShapeRobotActivity) a).frame2, ((ShapeRobotActivity) a).frame3),
            a -> v(((ShapeRobotActivity) a).robotLayout1, ((ShapeRobotActivity) a).robotLayout2, ((ShapeRobotActivity) a).robotLayout3), 40, 2500); }
    @Test public void rocket() { play("rocket", 4, 5, a -> v(((ShapeRocketActivity) a).frame1, ((ShapeRocketActivity) a).frame2, ((ShapeRocketActivity) a).frame3),
            a -> v(((ShapeRocketActivity) a).rock1, ((ShapeRocketActivity) a).rock2, ((ShapeRocketActivity) a).rock3), 40, 2500); }
    @Test public void car() { play("car", 4, 9, a -> v(((ShapeCarActivity) a).BtnCar1, ((ShapeCarActivity) a).BtnCar2),
            a -> v(((ShapeCarActivity) a).car1, ((ShapeCarActivity) a).car2), 40, 2500); }
    @Test public void ship() { play("ship", 4, 11, a -> { ShipBuildingActivity g = (ShipBuildingActivity) a; return v(g.option1, g.option2, g.option3, g.option4, g.option5, g.option6, g.option7, g.option8); },
            a -> { ShipBuildingActivity g = (ShipBuildingActivity) a; return v(g.ship2Object1, g.ship2Object2, g.ship2Object3, g.ship2Object4, g.ship2Object5); }, 30, 2500); }
    @Test public void duck() { play("duck", 4, 4, a -> v(((DuckGoActivity) a).dragShapeView),
            a -> v(((DuckGoActivity) a).shape1Background, ((DuckGoActivity) a).shape2Background, ((DuckGoActivity) a).shape3Background), 30, 3000); }
    @Test public void sea() { play("sea", 2, 4, a -> v(((SeaAnimalColorActivity) a).dragImage),
            a -> new java.util.ArrayList<View>(((SeaAnimalColorActivity) a).animalImageViews), 30, 3000); }
    @Test public void object() { play("object", 2, 7, a -> { ObjectColorMatchingActivity g = (ObjectColorMatchingActivity) a; return v(g.option1, g.option2, g.option3, g.option4, g.option5, g.option6, g.option7, g.option8, g.option9, g.option10); },
            a -> v(((ObjectColorMatchingActivity) a).object1, ((ObjectColorMatchingActivity) a).object2, ((ObjectColorMatchingActivity) a).object3), 30, 3000); }
    @Test public void cupcake() { play("cupcake", 2, 8, a -> { CupCakeGameActivity g = (CupCakeGameActivity) a; return v(g.option1Layout, g.option2Layout, g.option3Layout, g.option4Layout, g.cakeLayout); },
            a -> v(((CupCakeGameActivity) a).plateWhole, ((CupCakeGameActivity) a).animalChild), 30, 3000); }
    @Test public void treat() { play("treat", 2, 6, a -> v(((ColorTreatActivity) a).dragItem),
            a -> v(((ColorTreatActivity) a).monster1Layout, ((ColorTreatActivity) a).monster2Layout, ((ColorTreatActivity) a).monster3Layout), 30, 3500); }

    @Test public void frog() {
        try {
            ColorFrogActivity g = (ColorFrogActivity) open(2, 2);
            for (int r = 0; r < 7 && AppRun.top() == g; r++) {
                AppRun.pass(3000);
                int asked = g.currentChoices.get(0).first;
                View[] bees = {g.choice1Layout, g.choice2Layout, g.choice3Layout};
                for (int i = 0; i < 3; i++) if (g.colorOptions.get(i).first == asked) AppRun.tap(bees[i]);
                AppRun.pass(1500);
                System.out.println("EXPLORE frog round " + r + " progress " + g.roundProgress + " front " + AppRun.top());
            }
        } catch (Throwable e) { System.out.println("EXPLORE frog CRASH " + e); e.printStackTrace(System.out); }
    }
    @Test public void shapeQuiz() {
        try {
            ShapeQuizActivity g = (ShapeQuizActivity) open(4, 3);
            for (int r = 0; r < 7 && AppRun.top() == g; r++) {
                for (View c : v(g.imageView1, g.imageView2, g.imageView3)) if (g.correct.equals(c.getTag())) { AppRun.tap(c); break; }
                AppRun.pass(1500);
                System.out.println("EXPLORE shapeQuiz round " + r + " turn " + g.turn + " front " + AppRun.top());
            }
        } catch (Throwable e) { System.out.println("EXPLORE shapeQuiz CRASH " + e); e.printStackTrace(System.out); }
    }
    @Test public void shapePractice() {
        try {
            ShapePracticeActivity g = (ShapePracticeActivity) open(4, 1);
            for (int pair = 0; pair < 10 && AppRun.top() == g; pair++) {
                View first = null;
                for (View t : g.views) first = first == null && t.getVisibility() == View.VISIBLE ? t : first;
                AppRun.tap(first);
                for (View t : g.views) if (t.getVisibility() == View.VISIBLE && first.getTag().equals(t.getTag())) { AppRun.tap(t); break; }
            }
            AppRun.pass(20000);
            System.out.println("EXPLORE shapePractice matched " + g.matchedCount + " front " + AppRun.top());
        } catch (Throwable e) { System.out.println("EXPLORE shapePractice CRASH " + e); e.printStackTrace(System.out); }
    }

    @Test public void cupcakeWhole() {
        try {
            CupCakeGameActivity g = (CupCakeGameActivity) open(2, 8);
            AppRun.pass(5000);
            List<View> opts = v(g.option1Layout, g.option2Layout, g.option3Layout, g.option4Layout);
            for (int step = 0; step < 4; step++) {
                for (View o : opts) if (o.getVisibility() == View.VISIBLE && tag(o).equals(tag(g.plateWhole))) { drop(o, g.plateWhole); break; }
                AppRun.pass(3000);
                System.out.println("EXPLORE cupcakeWhole step " + step + " clickCount " + g.clickCount);
            }
            androidx.recyclerview.widget.RecyclerView list = g.findViewById(R.id.decoList);
            System.out.println("EXPLORE cupcakeWhole decos " + list.getChildCount() + " deco layout vis " + g.decoViewLayout.getVisibility());
            if (list.getChildCount() > 0) { View c = AppRun.clickable(list.getChildAt(0)); System.out.println("EXPLORE deco clickable " + c); if (c != null) AppRun.tap(c); }
            AppRun.pass(1000);
            View ready = g.findViewById(R.id.readyBtn);
            System.out.println("EXPLORE cupcakeWhole ready vis " + ready.getVisibility() + " enabled " + ready.isEnabled());
            AppRun.tap(ready);
            AppRun.pass(3000);
            System.out.println("EXPLORE cupcakeWhole cake tag " + g.cakeLayout.getTag() + " animal tag " + g.animalChild.getTag());
            drop(g.cakeLayout, g.animalChild);
            AppRun.pass(4000);
            System.out.println("EXPLORE cupcakeWhole after cake: clickCount " + g.clickCount + " front " + AppRun.top() + " plate vis " + g.plateWhole.getVisibility() + " opt1 vis " + g.option1Layout.getVisibility());
        } catch (Throwable e) { System.out.println("EXPLORE cupcakeWhole CRASH " + e); e.printStackTrace(System.out); }
    }
}
