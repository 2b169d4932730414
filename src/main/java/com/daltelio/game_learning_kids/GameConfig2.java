/*
 * Holds the fixed catalogue of the main menu, plus the mutable static state that one screen writes
 * and another reads later. Each menu page is four parallel arrays indexed by card position, so the
 * image, target activity, title and lock flag at index i all describe card i. Several public names
 * are aliases of one array, so a write through any alias shows through all of them. The only
 * methods choose the number images for the numeral style in arabicNumerals: loadNumberIds returns
 * the shared array, loadImageResIds returns a fresh ten-item copy, and load stores the current
 * choice in defaultNumberIds. Nothing here is synchronized, and every static starts again from the
 * value written here whenever the process starts.
 */
package com.daltelio.game_learning_kids;

import android.content.Intent;
import android.graphics.Bitmap;

import com.daltelio.game_learning_kids.alphabets.AlphabetEggGameActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetGridPuzzle;
import com.daltelio.game_learning_kids.alphabets.AlphabetLineMatchActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetsPracticeActivity;
import com.daltelio.game_learning_kids.alphabets.AlphabetsWordBuilder;
import com.daltelio.game_learning_kids.alphabets.LetterSeqActivity;
import com.daltelio.game_learning_kids.alphabets.LowerCaseActivity;
import com.daltelio.game_learning_kids.alphabets.MainAlphaBetActivity;
import com.daltelio.game_learning_kids.alphabets.PhonicsActivity;
import com.daltelio.game_learning_kids.alphabets.UpperCaseActivity;
import com.daltelio.game_learning_kids.alphabets.phonic2.AlphabetPhonic2Activity;
import com.daltelio.game_learning_kids.alphabets.tracing.ListAlphabetTracing2Activity;
import com.daltelio.game_learning_kids.alphabets.tracing.ListAlphabetsTracingActivity;
import com.daltelio.game_learning_kids.animals.AnimalFlashCardsActivity;
import com.daltelio.game_learning_kids.animals.AnimalHalfMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalMatchActivity;
import com.daltelio.game_learning_kids.animals.AnimalPlayActivity;
import com.daltelio.game_learning_kids.animals.AnimalPracticeActivity;
import com.daltelio.game_learning_kids.animals.FarmGameActivity;
import com.daltelio.game_learning_kids.animals.FarmvsjungleActivity;
import com.daltelio.game_learning_kids.animals.FishTrashGameActivity;
import com.daltelio.game_learning_kids.animals.MagicHatActivity;
import com.daltelio.game_learning_kids.animals.PickAnimalActivity;
import com.daltelio.game_learning_kids.calendar.CalendarDaysActivity;
import com.daltelio.game_learning_kids.calendar.CalendarGameActivity;
import com.daltelio.game_learning_kids.calendar.CalendarMonthsActivity;
import com.daltelio.game_learning_kids.colors.ColFlashCardsActivity;
import com.daltelio.game_learning_kids.colors.ColLearnActivity;
import com.daltelio.game_learning_kids.colors.ColPracticeActivity;
import com.daltelio.game_learning_kids.colors.ColQuizActivity;
import com.daltelio.game_learning_kids.colors.ColorFrogActivity;
import com.daltelio.game_learning_kids.colors.ColorTreatActivity;
import com.daltelio.game_learning_kids.colors.CupCakeGameActivity;
import com.daltelio.game_learning_kids.colors.ObjectColorMatchingActivity;
import com.daltelio.game_learning_kids.colors.SeaAnimalColorActivity;
import com.daltelio.game_learning_kids.environment.BodyParts1Activity;
import com.daltelio.game_learning_kids.environment.CommunityHelperActivity;
import com.daltelio.game_learning_kids.environment.DressUpActivity;
import com.daltelio.game_learning_kids.environment.EggCrackGame;
import com.daltelio.game_learning_kids.environment.FindmeActivity;
import com.daltelio.game_learning_kids.environment.MakePairActivity;
import com.daltelio.game_learning_kids.environment.RoomCleaningActivity;
import com.daltelio.game_learning_kids.environment.WhichOneActivity;
import com.daltelio.game_learning_kids.foods.FoodsShoppingActivity;
import com.daltelio.game_learning_kids.foods.FruitPlayActivity;
import com.daltelio.game_learning_kids.foods.FruitTruckActivity;
import com.daltelio.game_learning_kids.foods.FruitsFlashCardsActivity;
import com.daltelio.game_learning_kids.foods.FruitsQuizActivity;
import com.daltelio.game_learning_kids.foods.IceCreamShopActivity;
import com.daltelio.game_learning_kids.foods.MunchingMonsterActivity;
import com.daltelio.game_learning_kids.foods.PanCakeActivity;
import com.daltelio.game_learning_kids.games.OddOneOut.Od_LevelActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherDualActivity;
import com.daltelio.game_learning_kids.games.ant_smasher.AntSmasherSingleActivity;
import com.daltelio.game_learning_kids.games.antracinggame.AntRacingGameActivity;
import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;
import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;
import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.DualDuckActivity;
import com.daltelio.game_learning_kids.games.duck_shoot_single_dual.SingleDuckActivity;
import com.daltelio.game_learning_kids.games.duel_fireworks.FireWorksDualActivity;
import com.daltelio.game_learning_kids.games.duel_fish.DuelFishingGameActivity;
import com.daltelio.game_learning_kids.games.hide_n_seek.HideandSeekActivity;
import com.daltelio.game_learning_kids.games.shadow.MonsterShadowActivity;
import com.daltelio.game_learning_kids.games.shadow.ShadowGameActivity;
import com.daltelio.game_learning_kids.games.sinkandfloat.SinkAndFloatActivity;
import com.daltelio.game_learning_kids.games.spaceshooter.SpaceShooterActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleMultiActivity;
import com.daltelio.game_learning_kids.games.wackamole.WakaMoleSingleActivity;
import com.daltelio.game_learning_kids.mathmatic.ConnectDots.MathCountDotsActivity;
import com.daltelio.game_learning_kids.mathmatic.MathCatBank.CatBankIntro;
import com.daltelio.game_learning_kids.mathmatic.MathFootball.MathFootballActivity;
import com.daltelio.game_learning_kids.mathmatic.MathIceCreamMatch.MathIceCreamMatchActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathLab.LabSubTraActivity;
import com.daltelio.game_learning_kids.mathmatic.MathMole.SelActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetAddActivity;
import com.daltelio.game_learning_kids.mathmatic.MathQSet.MathQSetSubActivity;
import com.daltelio.game_learning_kids.mathmatic.MathSubmar.SubMarActivity;
import com.daltelio.game_learning_kids.mathmatic.MathTrainPra.TrainPraActivity;
import com.daltelio.game_learning_kids.mathmatic.parMath.ParaMathActivity;
import com.daltelio.game_learning_kids.music.DrumsActivity;
import com.daltelio.game_learning_kids.music.FluteActivity;
import com.daltelio.game_learning_kids.music.MusicalPinataActivity;
import com.daltelio.game_learning_kids.music.Piano2Activity;
import com.daltelio.game_learning_kids.music.PianoActivity;
import com.daltelio.game_learning_kids.music.XylophoneActivity;
import com.daltelio.game_learning_kids.numbers.ArrangeCalculatorActivity;
import com.daltelio.game_learning_kids.numbers.Brick_Wall_1020;
import com.daltelio.game_learning_kids.numbers.CannonBall_10s;
import com.daltelio.game_learning_kids.numbers.GreaterThanLessThanActivity;
import com.daltelio.game_learning_kids.numbers.ListNumberTracing2Activity;
import com.daltelio.game_learning_kids.numbers.ListNumberTracingActivity;
import com.daltelio.game_learning_kids.numbers.NumBalancingActivity;
import com.daltelio.game_learning_kids.numbers.NumBingoActivity;
import com.daltelio.game_learning_kids.numbers.NumCountingActivity;
import com.daltelio.game_learning_kids.numbers.NumEquationActivity;
import com.daltelio.game_learning_kids.numbers.NumFishingActivity;
import com.daltelio.game_learning_kids.numbers.NumNumbersActivity;
import com.daltelio.game_learning_kids.numbers.NumPracticeActivity;
import com.daltelio.game_learning_kids.numbers.NumQuizActivity;
import com.daltelio.game_learning_kids.numbers.Scratch_n_CountActivity;
import com.daltelio.game_learning_kids.numbers.WhichOnNumActivity;
import com.daltelio.game_learning_kids.numbers.beecounting.BeeCountingGameActivity;
import com.daltelio.game_learning_kids.numbers.connectdots.ConnectDotsActivity;
import com.daltelio.game_learning_kids.numbers.rocket_launch.RocketLaunchingActivity;
import com.daltelio.game_learning_kids.puzzles.KidSudokuActivity;
import com.daltelio.game_learning_kids.puzzles.LostObjectPeekaboo;
import com.daltelio.game_learning_kids.puzzles.MemoryMatchActivity;
import com.daltelio.game_learning_kids.puzzles.MySantaActivity;
import com.daltelio.game_learning_kids.puzzles.OddOneOutActivity;
import com.daltelio.game_learning_kids.puzzles.PixelPuzzleActivity;
import com.daltelio.game_learning_kids.puzzles.RatvsRatActivity;
import com.daltelio.game_learning_kids.puzzles.RopeWayActivity;
import com.daltelio.game_learning_kids.puzzles.SortingGamePuzzle;
import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongActivity;
import com.daltelio.game_learning_kids.puzzles.WhichDoesNotBelongsShelvesActivity;
import com.daltelio.game_learning_kids.puzzles.WindowPuzzleActivity;
import com.daltelio.game_learning_kids.puzzles.animalpieces.AnimalPiecesActivity;
import com.daltelio.game_learning_kids.puzzles.opositematch.AntoMatchActivity;
import com.daltelio.game_learning_kids.puzzles.sequence.CompleteSequenceActivity;
import com.daltelio.game_learning_kids.shapes.DuckGoActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCarActivity;
import com.daltelio.game_learning_kids.shapes.ShapeChickenActivity;
import com.daltelio.game_learning_kids.shapes.ShapeCrocodileActivity;
import com.daltelio.game_learning_kids.shapes.ShapeFishActivity;
import com.daltelio.game_learning_kids.shapes.ShapeLearnActivity;
import com.daltelio.game_learning_kids.shapes.ShapePracticeActivity;
import com.daltelio.game_learning_kids.shapes.ShapeQuizActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRobotActivity;
import com.daltelio.game_learning_kids.shapes.ShapeRocketActivity;
import com.daltelio.game_learning_kids.shapes.ShapeWordsActivity;
import com.daltelio.game_learning_kids.shapes.ShipBuildingActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleGarageActivity;
import com.daltelio.game_learning_kids.vehicles.VehicleQuizActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesFlashCardActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesGameActivity;
import com.daltelio.game_learning_kids.vehicles.VehiclesPiecePuzzleActivity;
import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The main menu's pages and the state that screens hand each other.
 * <p>
 * MainActivity builds one page of game cards from each sectionN group: the card images, the
 * activities they open, their title strings and their flags (true marks a card that shows the
 * lock for players without a subscription). Pages 5, 6, 8 and 12 are the pixel art, colouring book,
 * jigsaw and scene pages, which read their pictures from the arrays further down.
 */
public final class GameConfig2 {

    // Section: menu pages

    // Page 0
    public static final int[] section0Images = {
            R.drawable.alpha_a, R.drawable.bforball, R.drawable.cforcar,
            R.drawable.alpha_b, R.drawable.tracing_a, R.drawable.tracing_b,
            R.drawable.alpha_c, R.drawable.alpha_d, R.drawable.hforhat,
            R.drawable.seq_block, R.drawable.alpha_egg, R.drawable.alpha_e,
            R.drawable.bg_alphabets
    };
    /**
     * Parallel to section0Images: entry i is the screen that card i opens. The 13 entries here
     * must line up one for one with the 13 images, titles and flags. To insert a card, insert at
     * the same index in all four arrays; otherwise every later card gets another card's picture,
     * title or lock.
     */
    public static final Class[] section0Activities = {
            UpperCaseActivity.class, PhonicsActivity.class, AlphabetPhonic2Activity.class,
            AlphabetsPracticeActivity.class, ListAlphabetsTracingActivity.class, ListAlphabetTracing2Activity.class,
            AlphabetGridPuzzle.class, AlphabetLineMatchActivity.class, AlphabetsWordBuilder.class,
            LetterSeqActivity.class, AlphabetEggGameActivity.class, LowerCaseActivity.class,
            MainAlphaBetActivity.class
    };
    /**
     * These are string resource ids, not text, so they are resolved through a Context. Titles may
     * repeat: alpha_practice sits at indexes 3 and 10 and alpha_upperCase at 0 and 11, yet each of
     * those cards opens a different activity.
     */
    public static final int[] section0Titles = {
            R.string.alpha_upperCase, R.string.alpha_phonics, R.string.alpha_phonics2, R.string.alpha_practice,
            R.string.alpha_tracing, R.string.alpha_writing, R.string.alpha_fly_high, R.string.alpha_matching,
            R.string.alpha_spelling, R.string.alpha_sequence, R.string.alpha_practice, R.string.alpha_upperCase,
            R.string.alpha_phonics
    };
    /**
     * Indexes 0 to 3 are false, so the first four alphabet cards never show the lock. The nine
     * true entries, indexes 4 to 12, mark the subscriber-only cards.
     */
    public static final boolean[] section0Flags = {
            false, false, false, false, true, true, true, true,
            true, true, true, true, true
    };

    // Page 1
    public static final int[] section1Images = {
            R.drawable.number_1, R.drawable.count_five_image, R.drawable.num_two,
            R.drawable.number_5, R.drawable.num_three, R.drawable.plus,
            R.drawable.num_one, R.drawable.number_2, R.drawable.bingo_frog_0,
            R.drawable.equal, R.drawable.scratch_card_1, R.drawable.fish1,
            R.drawable.chicken_blank_dots1, R.drawable.balloon1, R.drawable.minus,
            R.drawable.rocket_01, R.drawable.number_3, R.drawable.brick_wall_empty,
            R.drawable.bee_animation
    };
    /**
     * Nineteen activities, matching the 19 images. For example, index 16 pairs the number_3 image
     * with CannonBall_10s and with the num_cannon_102030 title, because all three arrays are read
     * at the same index.
     */
    public static final Class[] section1Activities = {
            NumNumbersActivity.class, NumCountingActivity.class, NumQuizActivity.class,
            WhichOnNumActivity.class, NumPracticeActivity.class, ArrangeCalculatorActivity.class,
            ListNumberTracingActivity.class, ListNumberTracing2Activity.class, NumBingoActivity.class,
            NumEquationActivity.class, Scratch_n_CountActivity.class, NumFishingActivity.class,
            ConnectDotsActivity.class, NumBalancingActivity.class, GreaterThanLessThanActivity.class,
            RocketLaunchingActivity.class, CannonBall_10s.class, Brick_Wall_1020.class,
            BeeCountingGameActivity.class
    };
    /**
     * The rows here break at four entries, not three as in the image and activity rows, so match
     * entries by counting indexes, not by reading row against row.
     */
    public static final int[] section1Titles = {
            R.string.num_numbers, R.string.num_counting, R.string.num_identify, R.string.num_quiz,
            R.string.num_practice, R.string.num_calculator, R.string.num_tracing, R.string.num_writing,
            R.string.num_bingo, R.string.num_math, R.string.num_game, R.string.num_fishing,
            R.string.num_connect, R.string.num_balance_it, R.string.num_compare, R.string.num_launch_it,
            R.string.num_cannon_102030, R.string.num_brick_102030, R.string.num_sorting
    };
    /**
     * Four free cards, then 15 locked ones: 19 in all, the same length as the other page 1 arrays.
     */
    public static final boolean[] section1Flags = {
            false, false, false, false, true, true, true, true,
            true, true, true, true, true, true, true, true,
            true, true, true
    };

    // Page 2
    public static final int[] section2Images = {
            R.drawable.splash_red, R.drawable.splash_blue, R.drawable.splash_green,
            R.drawable.splash_yellow, R.drawable.splash_orange, R.drawable.splash_pink,
            R.drawable.monster_green, R.drawable.splash_purple, R.drawable.cupcake
    };
    /**
     * Nine colour activities; every page 2 array holds nine entries.
     */
    public static final Class[] section2Activities = {
            ColLearnActivity.class, ColFlashCardsActivity.class, ColorFrogActivity.class,
            ColQuizActivity.class, SeaAnimalColorActivity.class, ColPracticeActivity.class,
            ColorTreatActivity.class, ObjectColorMatchingActivity.class, CupCakeGameActivity.class
    };
    public static final int[] section2Titles = {
            R.string.col_learn, R.string.col_flashcards, R.string.col_practice, R.string.col_pair,
            R.string.col_match_up, R.string.col_quiz, R.string.col_color_treat, R.string.col_twist,
            R.string.col_cupcake
    };
    /**
     * Five of the nine colour cards, indexes 4 to 8, show the lock.
     */
    public static final boolean[] section2Flags = {
            false, false, false, false, true, true, true, true,
            true
    };

    // Page 3
    public static final int[] section3Images = {
            R.drawable.anim_lion, R.drawable.anim_cat, R.drawable.anim_dog,
            R.drawable.fish2, R.drawable.anim_cow, R.drawable.anim_fox,
            R.drawable.anim_duck, R.drawable.anim_elephant, R.drawable.hat_lion_a,
            R.drawable.anim_horse
    };
    /**
     * Ten animal cards. Index 3 pairs the fish2 image with FishTrashGameActivity and the
     * an_fishing title.
     */
    public static final Class[] section3Activities = {
            AnimalFlashCardsActivity.class, AnimalPlayActivity.class, AnimalPracticeActivity.class,
            FishTrashGameActivity.class, AnimalMatchActivity.class, AnimalHalfMatchActivity.class,
            FarmGameActivity.class, FarmvsjungleActivity.class, MagicHatActivity.class,
            PickAnimalActivity.class
    };
    public static final int[] section3Titles = {
            R.string.an_flashcards, R.string.an_play, R.string.an_practice, R.string.an_fishing,
            R.string.an_match, R.string.an_half_n_half, R.string.an_sound, R.string.an_sorting,
            R.string.an_magic_hat, R.string.an_quiz
    };
    /**
     * Six locked cards, indexes 4 to 9; the first four stay free.
     */
    public static final boolean[] section3Flags = {
            false, false, false, false, true, true, true, true,
            true, true
    };

    // Page 4
    public static final int[] section4Images = {
            R.drawable.s_star, R.drawable.shapes_heart_kakah, R.drawable.shapes_book,
            R.drawable.shapes_plate, R.drawable.duck, R.drawable.rocket_02,
            R.drawable.hen_animation, R.drawable.shapes_mirror, R.drawable.fish3,
            R.drawable.veh_bus, R.drawable.sd_robot_happy, R.drawable.ship_building_ship1
    };
    /**
     * Twelve shape cards. The veh_bus image at index 9 goes with ShapeCarActivity and the sh_bus
     * title, since the images, activities and titles are read by the same index.
     */
    public static final Class[] section4Activities = {
            ShapeLearnActivity.class, ShapePracticeActivity.class, ShapeWordsActivity.class,
            ShapeQuizActivity.class, DuckGoActivity.class, ShapeRocketActivity.class,
            ShapeChickenActivity.class, ShapeCrocodileActivity.class, ShapeFishActivity.class,
            ShapeCarActivity.class, ShapeRobotActivity.class, ShipBuildingActivity.class
    };
    public static final int[] section4Titles = {
            R.string.sh_learn, R.string.sh_practice, R.string.sh_word, R.string.sh_quiz,
            R.string.sh_matching, R.string.sh_rocket, R.string.sh_chick, R.string.sh_alligator,
            R.string.sh_fish, R.string.sh_bus, R.string.sh_robot, R.string.sh_build_ship
    };
    /**
     * Eight of the twelve shape cards, indexes 4 to 11, are locked.
     */
    public static final boolean[] section4Flags = {
            false, false, false, false, true, true, true, true,
            true, true, true, true
    };

    // Page 7
    public static final int[] section7Images = {
            R.drawable.kid_1, R.drawable.doctor_1, R.drawable.room_bunny_normal,
            R.drawable.toy_1, R.drawable.questionmark, R.drawable.cloth_dress,
            R.drawable.owl_asking, R.drawable.egg_crack5
    };
    /**
     * Eight cards for page 7, each entry matching the image and title at the same index.
     */
    public static final Class[] section7Activities = {
            BodyParts1Activity.class, CommunityHelperActivity.class, RoomCleaningActivity.class,
            MakePairActivity.class, FindmeActivity.class, DressUpActivity.class,
            WhichOneActivity.class, EggCrackGame.class
    };
    public static final int[] section7Titles = {
            R.string.mw_body_parts, R.string.mw_our_helper, R.string.mw_room_clean, R.string.mw_matching,
            R.string.mw_find_me, R.string.mw_dress_up, R.string.mw_wise_owl, R.string.mw_surprise_egg
    };
    /**
     * Four free cards followed by four locked ones, matching the eight page 7 cards.
     */
    public static final boolean[] section7Flags = {
            false, false, false, false, true, true, true, true
    };

    // Page 9
    public static final int[] section9Images = {
            R.drawable.f_apple, R.drawable.s_veg1, R.drawable.f_bananas,
            R.drawable.s_fruit1, R.drawable.f_orange, R.drawable.veh_truck,
            R.drawable.monster_eating_anim, R.drawable.ice_menu_cone3, R.drawable.pancake_1
    };
    /**
     * Indexes 0 and 1 both open FruitsFlashCardsActivity. The two cards differ only in image
     * (f_apple, s_veg1) and title (f_fruits, f_veges), so nothing in these arrays tells the
     * launched screen which of the two was tapped.
     */
    public static final Class[] section9Activities = {
            FruitsFlashCardsActivity.class, FruitsFlashCardsActivity.class, FruitsQuizActivity.class,
            FruitPlayActivity.class, FoodsShoppingActivity.class, FruitTruckActivity.class,
            MunchingMonsterActivity.class, IceCreamShopActivity.class, PanCakeActivity.class
    };
    public static final int[] section9Titles = {
            R.string.f_fruits, R.string.f_veges, R.string.f_quiz, R.string.f_play,
            R.string.f_shopping, R.string.f_food_truck, R.string.f_munch_monster, R.string.f_frozen_treat,
            R.string.f_pancake
    };
    public static final boolean[] section9Flags = {
            false, false, false, false, true, true, true, true,
            true
    };

    // Page 10
    public static final int[] section10Images = {
            R.drawable.veh_car, R.drawable.veh_fire_truck, R.drawable.veh_train,
            R.drawable.veh_helicopter, R.drawable.veh_tractor, R.drawable.car_wash_tool2
    };
    /**
     * Six vehicle cards; all four page 10 arrays are six long.
     */
    public static final Class[] section10Activities = {
            VehiclesFlashCardActivity.class, VehicleQuizActivity.class, VehiclesPiecePuzzleActivity.class,
            VehiclesGameActivity.class, VehicleGarageActivity.class, CarWashActivity.class
    };
    public static final int[] section10Titles = {
            R.string.veh_flash_cards, R.string.veh_quiz, R.string.veh_join, R.string.veh_game,
            R.string.veh_garage, R.string.veh_car_wash
    };
    /**
     * Only the garage and car wash cards, indexes 4 and 5, are locked.
     */
    public static final boolean[] section10Flags = {
            false, false, false, false, true, true
    };

    // Page 11
    public static final int[] section11Images = {
            R.drawable.cal_jan, R.drawable.day_sun, R.drawable.cal_feb
    };
    /**
     * Three calendar cards: months, weekdays and the calendar game.
     */
    public static final Class[] section11Activities = {
            CalendarMonthsActivity.class, CalendarDaysActivity.class, CalendarGameActivity.class
    };
    public static final int[] section11Titles = {
            R.string.cal_month, R.string.cal_weekdays, R.string.cal_games
    };
    /**
     * Every flag is false, so no page 11 card shows the lock. This is the only card list here
     * without locked cards.
     */
    public static final boolean[] section11Flags = {
            false, false, false
    };

    // Page 13
    public static final int[] section13Images = {
            R.drawable.piano1, R.drawable.piano4, R.drawable.flute_blue,
            R.drawable.piano2, R.drawable.pinata_normal, R.drawable.piano3
    };
    /**
     * Six music cards. Index 5 opens DrumsActivity, with the piano3 image and the music_drums
     * title.
     */
    public static final Class[] section13Activities = {
            PianoActivity.class, XylophoneActivity.class, FluteActivity.class,
            Piano2Activity.class, MusicalPinataActivity.class, DrumsActivity.class
    };
    public static final int[] section13Titles = {
            R.string.music_piano, R.string.music_xylophone, R.string.music_flute, R.string.music_musical,
            R.string.music_pinata, R.string.music_drums
    };
    /**
     * The pinata and drums cards, indexes 4 and 5, are locked.
     */
    public static final boolean[] section13Flags = {
            false, false, false, false, true, true
    };

    // Page 14
    public static final int[] section14Images = {
            R.drawable.anim_goat, R.drawable.toy_2, R.drawable.sort_hippo_ex1,
            R.drawable.hns_kitten1, R.drawable.toy_3, R.drawable.ratvsrathomeratnormal, R.drawable.kid1_nogift,
            R.drawable.toy_4, R.drawable.sudo_bear_normal, R.drawable.anto_1, R.drawable.toy_5,
            R.drawable.ropeway_hat_1, R.drawable.toy_6, R.drawable.toy_7,
            R.drawable.toy_8
    };
    /**
     * Fifteen puzzle cards. Index 7 opens PixelPuzzleActivity with the toy_4 image and the
     * pu_ditto title.
     */
    public static final Class[] section14Activities = {
            AnimalPiecesActivity.class, OddOneOutActivity.class, SortingGamePuzzle.class,
            LostObjectPeekaboo.class, WindowPuzzleActivity.class, RatvsRatActivity.class, MySantaActivity.class,
            PixelPuzzleActivity.class, KidSudokuActivity.class, AntoMatchActivity.class, MemoryMatchActivity.class,
            RopeWayActivity.class, WhichDoesNotBelongActivity.class, CompleteSequenceActivity.class,
            WhichDoesNotBelongsShelvesActivity.class
    };
    /**
     * The rows here break in different places from the image and activity rows, so line entries up
     * by counting indexes: pu_ditto is the eighth title, index 7.
     */
    public static final int[] section14Titles = {
            R.string.pu_pieces, R.string.pu_odd_one, R.string.pu_sort_it, R.string.pu_peek_a_boo,
            R.string.pu_recall, R.string.pu_rat_vs_rat, R.string.pu_my_santa, R.string.pu_ditto, R.string.pu_sudoku, R.string.pu_opposite,
            R.string.pu_find_pair, R.string.pu_rope_way, R.string.pu_odd_one2, R.string.pu_sequence,
            R.string.pu_odd_one_out_sort
    };
    /**
     * Indexes 0 to 3 are free and 4 to 14 are locked. The first row here has nine entries, not
     * eight as on the other pages, but the total of 15 still matches.
     */
    public static final boolean[] section14Flags = {
            false, false, false, false, true, true, true, true, true,
            true, true, true, true, true, true
    };

    // Page 15
    public static final int[] section15Images = {
            R.drawable.red_ant_1, R.drawable.black_ant_1, R.drawable.balloon1,
            R.drawable.monster_blue, R.drawable.monster_red, R.drawable.mole_hamster_normal,
            R.drawable.mole_hamster_hit, R.drawable.duck_united, R.drawable.hns_bunny1,
            R.drawable.ant_red_animation, R.drawable.fishing_bubble, R.drawable.spark,
            R.drawable.arrow1, R.drawable.questionmark, R.drawable.duck_happy,
            R.drawable.duel_av1, R.drawable.rocket_03
    };
    /**
     * Seventeen game entries. Od_LevelActivity at index 13 gets the questionmark image and the
     * odd_on_out title.
     */
    public static final Class[] section15Activities = {
            AntSmasherSingleActivity.class, AntSmasherDualActivity.class, BalanceBalloonActivity.class,
            ShadowGameActivity.class, MonsterShadowActivity.class, WakaMoleSingleActivity.class,
            WakaMoleMultiActivity.class, SinkAndFloatActivity.class, HideandSeekActivity.class,
            AntRacingGameActivity.class, DuelFishingGameActivity.class, FireWorksDualActivity.class,
            ArrowBalloonActivity.class, Od_LevelActivity.class, SingleDuckActivity.class,
            DualDuckActivity.class, SpaceShooterActivity.class
    };
    /**
     * shadow_fun is the title of both index 3 and index 4, which open ShadowGameActivity and
     * MonsterShadowActivity respectively.
     */
    public static final int[] section15Titles = {
            R.string.bug_smasher, R.string.bug_smasher_duel, R.string.equal_share, R.string.shadow_fun,
            R.string.shadow_fun, R.string.whack_a_mole, R.string.whack_a_mole_duel, R.string.sink_n_float,
            R.string.hide_n_seek, R.string.ant_race_duel, R.string.fishing_duel, R.string.fireworks_duel,
            R.string.archery_pop, R.string.odd_on_out, R.string.duck_shoot, R.string.duck_shoot_duel,
            R.string.space_shooter
    };
    /**
     * Thirteen locked games, indexes 4 to 16, after the four free ones.
     */
    public static final boolean[] section15Flags = {
            false, false, false, false, true, true, true, true,
            true, true, true, true, true, true, true, true,
            true
    };

    // Page 16
    public static final int[] section16Images = {
            R.drawable.plus, R.drawable.minus, R.drawable.veh_submarine,
            R.drawable.cathappyface, R.drawable.number_4, R.drawable.number_6,
            R.drawable.veh_train, R.drawable.ice_cream_swirl2, R.drawable.chicken_blank_dots3,
            R.drawable.mole_hamster_spin, R.drawable.number_7, R.drawable.bforball
    };
    /**
     * Twelve maths cards. Image ids may repeat across pages: plus and minus here at 0 and 1 also
     * appear on page 1.
     */
    public static final Class[] section16Activities = {
            MathQSetAddActivity.class, MathQSetSubActivity.class, SubMarActivity.class,
            CatBankIntro.class, LabAddActivity.class, LabSubTraActivity.class,
            TrainPraActivity.class, MathIceCreamMatchActivity.class, MathCountDotsActivity.class,
            SelActivity.class, ParaMathActivity.class, MathFootballActivity.class
    };
    /**
     * Index 9 is math_wakamole_add, shown for SelActivity with the mole_hamster_spin image.
     */
    public static final int[] section16Titles = {
            R.string.math_add_set, R.string.math_sub_set, R.string.math_submarine, R.string.math_pigybank,
            R.string.math_lab_add, R.string.math_lab_sub, R.string.math_train, R.string.math_iceream,
            R.string.math_count_the_dots_add, R.string.math_wakamole_add, R.string.math_parralax, R.string.math_football
    };
    /**
     * The last eight maths cards, indexes 4 to 11, are locked.
     */
    public static final boolean[] section16Flags = {
            false, false, false, false, true, true, true, true,
            true, true, true, true
    };

    // Page 6: the colouring book pages (34)
    public static final int[] section6Drawables = {
            R.drawable.f_apple, R.drawable.f_bananas, R.drawable.f_cherry, R.drawable.f_grapes,
            R.drawable.f_grrenapple, R.drawable.f_kiwi, R.drawable.f_lemon, R.drawable.f_mango,
            R.drawable.f_orange, R.drawable.f_peaches, R.drawable.f_pear, R.drawable.f_strawberry,
            R.drawable.f_watermelon, R.drawable.toy_1, R.drawable.toy_2, R.drawable.toy_3,
            R.drawable.toy_4, R.drawable.toy_5, R.drawable.toy_6, R.drawable.toy_7,
            R.drawable.toy_8, R.drawable.toy_9, R.drawable.toy_10, R.drawable.toy_11,
            R.drawable.toy_12, R.drawable.toy_13, R.drawable.toy_14, R.drawable.toy_15,
            R.drawable.toy_16, R.drawable.toy_17, R.drawable.cupcake, R.drawable.cake,
            R.drawable.lion, R.drawable.nest
    };

    // Section: jigsaw (page 8). One picture per level, levels 0 to 30.
    public static final int[] jigsawImages = {
            R.drawable.anim_lion, R.drawable.anim_cat, R.drawable.anim_dog, R.drawable.anim_cow,
            R.drawable.anim_duck, R.drawable.anim_elephant, R.drawable.anim_fox, R.drawable.anim_frog,
            R.drawable.anim_goat, R.drawable.anim_horse, R.drawable.anim_mouse, R.drawable.anim_bear,
            R.drawable.anim_bee, R.drawable.anim_crow, R.drawable.anim_sneak, R.drawable.anim_turtle,
            R.drawable.veh_ambulance, R.drawable.veh_bus, R.drawable.veh_car, R.drawable.veh_fire_truck,
            R.drawable.veh_helicopter, R.drawable.veh_police_car, R.drawable.veh_school_bus, R.drawable.veh_ship,
            R.drawable.veh_submarine, R.drawable.veh_tractor, R.drawable.veh_train, R.drawable.veh_truck,
            R.drawable.veh_van, R.drawable.veh_sail_boat, R.drawable.veh_jet_ski
    };
    /**
     * section8Frames and imageResources refer to the very same array as jigsawImages, not to
     * copies. Changing an entry through any of the three names changes it for all of them.
     */
    public static final int[] section8Frames = jigsawImages;
    public static final int[] imageResources = jigsawImages;
    /**
     * Pieces of the jigsaw: 4, 6, 9 or 16.
     */
    public static int gridSize = 4;
    /**
     * jigsawPieceCount, jigPuzzlePiece and selectedPattern start at 4, like gridSize, but they are
     * separate ints: setting one does not change the others.
     */
    public static int jigsawPieceCount = 4;
    public static int jigPuzzlePiece = 4;
    public static int selectedPattern = 4;
    /**
     * Read as a jigsaw level, it must stay between 0 and 30 to pick one of the 31 pictures. For
     * example, level 16 gives jigsawImages[16], veh_ambulance; level 31 would be past the end.
     */
    public static int currentLevel = 0;

    // Section: scene design (page 12). A background and a set of stickers per scene.
    public static final int[] sceneResIds = {
            R.drawable.sc1_bg, R.drawable.sc2_bg, R.drawable.sc3_bg, R.drawable.sc4_bg, R.drawable.sc5_bg
    };
    /**
     * Stickers for the first background, sc1_bg. sceneSetN goes with sceneResIds[N]: five
     * backgrounds and five sets of five stickers each.
     */
    public static final int[] sceneSet0 = {
            R.drawable.sd_hat_1_s, R.drawable.sd_hat_2_s, R.drawable.sd_hat_3_s, R.drawable.sd_elfhat_s,
            R.drawable.sd_bell_s
    };
    public static final int[] sceneSet1 = {
            R.drawable.sd_umbrella_s, R.drawable.sd_ducky_s, R.drawable.sd_banana_s, R.drawable.sd_grapes_s,
            R.drawable.sd_greenapple_s
    };
    public static final int[] sceneSet2 = {
            R.drawable.sd_vase_s, R.drawable.sd_light_off, R.drawable.sd_torch_light, R.drawable.sd_crown_s,
            R.drawable.sd_hat_4_s
    };
    public static final int[] sceneSet3 = {
            R.drawable.sd_van_s, R.drawable.sd_engine_s, R.drawable.sd_hat_5_s, R.drawable.sd_hat_6_s,
            R.drawable.sd_robot_happy
    };
    public static final int[] sceneSet4 = {
            R.drawable.sd_hat_7_s, R.drawable.sd_hat_8_s, R.drawable.sd_hat_9_s, R.drawable.sd_hat_10_s,
            R.drawable.sd_alien_green_shadow
    };
    /**
     * Holds 0 until a screen assigns it.
     */
    public static int cellSize;

    // Section: player avatars. 0 to 12 can be chosen; 13 stands for a new player.
    public static final int[] AVATARS = {
            R.drawable.avatar_0, R.drawable.avatar_1, R.drawable.avatar_2, R.drawable.avatar_3,
            R.drawable.avatar_4, R.drawable.avatar_5, R.drawable.avatar_6, R.drawable.avatar_7,
            R.drawable.avatar_8, R.drawable.avatar_9, R.drawable.avatar_10, R.drawable.avatar_11,
            R.drawable.avatar_12, R.drawable.avatar_13
    };
    /**
     * avatarImages, avatarResIds, avatarDrawables and profileAvatars all refer to AVATARS itself,
     * so they always hold the same 14 ids, with index 13 as the new-player image.
     */
    public static final int[] avatarImages = AVATARS;
    public static final int[] avatarResIds = AVATARS;
    public static final int[] avatarDrawables = AVATARS;
    public static final int[] profileAvatars = AVATARS;

    // Section: letters. The 28 letters, their pictures and sounds. The sound arrays start with
    // the touch sound, so letter i has sound i + 1.
    public static final String[] alphabetLetters = {
            "\u0623", "\u0628", "\u062a", "\u062b", "\u062c", "\u062d", "\u062e",
            "\u062f", "\u0630", "\u0631", "\u0632", "\u0633", "\u0634", "\u0635",
            "\u0636", "\u0637", "\u0638", "\u0639", "\u063a", "\u0641", "\u0642",
            "\u0643", "\u0644", "\u0645", "\u0646", "\u0647", "\u0648", "\u064a"
    };
    /**
     * Twenty-nine sounds for the 28 letters. Index 0 is the touch sound and then there is one
     * sound per letter, so letter 0 plays index 1 and the last letter, 27, plays index 28.
     */
    public static final int[] alphabetSounds = {
            R.raw.touch, R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g, R.raw.h,
            R.raw.i, R.raw.j, R.raw.k, R.raw.l, R.raw.m, R.raw.n, R.raw.o, R.raw.p, R.raw.q, R.raw.r,
            R.raw.s, R.raw.t, R.raw.u, R.raw.v, R.raw.w, R.raw.x, R.raw.y, R.raw.z, R.raw.yy, R.raw.zz
    };
    /**
     * clone makes a separate array, so writes into defaultLetterSounds leave alphabetSounds, and
     * soundResources, which is the same array as alphabetSounds, untouched.
     */
    public static final int[] defaultLetterSounds = alphabetSounds.clone();
    /**
     * Starts as the same array object as defaultLetterSounds. Writing an entry through
     * letterSounds changes defaultLetterSounds too, while assigning a new array to letterSounds
     * leaves defaultLetterSounds as it was.
     */
    public static int[] letterSounds = defaultLetterSounds;
    /**
     * Letter pictures, parallel to alphabetLetters and 28 long. Letter i uses imageResIds[i] but
     * alphabetSounds[i + 1], so the two are offset by one.
     */
    public static final int[] imageResIds = {
            R.drawable.alpha_a, R.drawable.alpha_b, R.drawable.alpha_c, R.drawable.alpha_d,
            R.drawable.alpha_e, R.drawable.alpha_f, R.drawable.alpha_g, R.drawable.alpha_h,
            R.drawable.alpha_i, R.drawable.alpha_j, R.drawable.alpha_k, R.drawable.alpha_l,
            R.drawable.alpha_m, R.drawable.alpha_n, R.drawable.alpha_o, R.drawable.alpha_p,
            R.drawable.alpha_q, R.drawable.alpha_r, R.drawable.alpha_s, R.drawable.alpha_t,
            R.drawable.alpha_u, R.drawable.alpha_v, R.drawable.alpha_w, R.drawable.alpha_x,
            R.drawable.alpha_y, R.drawable.alpha_z, R.drawable.alpha_ww, R.drawable.alpha_yy
    };
    public static final int defaultLetterIndex = 0;
    public static final int defaultLetterCode = 0;
    /**
     * Starts at index 0, the first letter; defaultLetterIndex and defaultLetterCode are both 0.
     */
    public static int selectedLetter = defaultLetterIndex;
    public static final int defaultMode = 0;
    /**
     * To put the default back, assign defaultMode again; this class has no reset method.
     */
    public static int mode = defaultMode;
    /**
     * Key of the letter list in letters_num_trace.json: "CapsLetter" or "SmallLetter".
     */
    public static String letterSet = "CapsLetter";
    /**
     * Starts with the same key as letterSet but is a separate field. Strings are immutable, so
     * changing one field never changes the other.
     */
    public static String letterCase = "CapsLetter";
    public static int currentIndex;

    // Section: tracing. The pictures with their sounds, and the traced pages with their
    // backgrounds; soundResources starts with the touch sound, so page i has sound i + 1.
    public static final int[] pictures = {
            R.drawable.tracing_a, R.drawable.tracing_b, R.drawable.tracing_c, R.drawable.tracing_d,
            R.drawable.tracing_e, R.drawable.tracing_f, R.drawable.tracing_g, R.drawable.tracing_h,
            R.drawable.tracing_i, R.drawable.tracing_j, R.drawable.tracing_k, R.drawable.tracing_l,
            R.drawable.tracing_m, R.drawable.tracing_n, R.drawable.tracing_o, R.drawable.tracing_p,
            R.drawable.tracing_q, R.drawable.tracing_r, R.drawable.tracing_s, R.drawable.tracing_t,
            R.drawable.tracing_u, R.drawable.tracing_v, R.drawable.tracing_w, R.drawable.tracing_x,
            R.drawable.tracing_y, R.drawable.tracing_z
    };
    /**
     * Unlike soundResources, this has no touch sound in front: 26 sounds, one per picture, so
     * picture i lines up with soundIds[i] directly. For example, picture 0, tracing_a, goes with
     * R.raw.a.
     */
    public static final int[] soundIds = {
            R.raw.a, R.raw.b, R.raw.c, R.raw.d, R.raw.e, R.raw.f, R.raw.g, R.raw.h, R.raw.i, R.raw.j,
            R.raw.k, R.raw.l, R.raw.m, R.raw.n, R.raw.o, R.raw.p, R.raw.q, R.raw.r, R.raw.s, R.raw.t,
            R.raw.u, R.raw.v, R.raw.w, R.raw.x, R.raw.y, R.raw.z
    };
    /**
     * The same array as imageResIds, 28 long, while pictures and soundIds hold 26. A page index of
     * 26 or 27 is valid here and in whiteBgResources but past the end of pictures and soundIds.
     */
    public static final int[] bgResources = imageResIds;
    /**
     * Twenty-eight backgrounds: the 26 tracing images, then the alpha_ww and alpha_yy letter
     * images.
     */
    public static final int[] whiteBgResources = {
            R.drawable.tracing_a, R.drawable.tracing_b, R.drawable.tracing_c, R.drawable.tracing_d,
            R.drawable.tracing_e, R.drawable.tracing_f, R.drawable.tracing_g, R.drawable.tracing_h,
            R.drawable.tracing_i, R.drawable.tracing_j, R.drawable.tracing_k, R.drawable.tracing_l,
            R.drawable.tracing_m, R.drawable.tracing_n, R.drawable.tracing_o, R.drawable.tracing_p,
            R.drawable.tracing_q, R.drawable.tracing_r, R.drawable.tracing_s, R.drawable.tracing_t,
            R.drawable.tracing_u, R.drawable.tracing_v, R.drawable.tracing_w, R.drawable.tracing_x,
            R.drawable.tracing_y, R.drawable.tracing_z, R.drawable.alpha_ww, R.drawable.alpha_yy
    };
    /**
     * The same array as alphabetSounds, so page 27 takes index 28, its last entry.
     */
    public static final int[] soundResources = alphabetSounds;
    public static int currentPageIndex;
    public static int pictureIndex;
    public static int pendingPicture;
    public static int startIndex;
    public static int transitionState;
    /**
     * All six tracing fields above start at 0 or false until a screen sets them.
     */
    public static boolean navigatingBack;

    // Section: numbers. Images for 1 to 10, then 0; the numeral style picks the set.
    public static final int[] arabicNumberIds = {
            R.drawable.number_1, R.drawable.number_2, R.drawable.number_3, R.drawable.number_4,
            R.drawable.number_5, R.drawable.number_6, R.drawable.number_7, R.drawable.number_8,
            R.drawable.number_9, R.drawable.number_10, R.drawable.number_0
    };
    /**
     * Same layout as arabicNumberIds: 11 images, one to ten at indexes 0 to 9 and zero at index
     * 10. So for 1 to 10, index = number - 1; for example, seven is at index 6.
     */
    public static final int[] englishNumberIds = {
            R.drawable.num_one, R.drawable.num_two, R.drawable.num_three, R.drawable.num_four,
            R.drawable.num_five, R.drawable.num_six, R.drawable.num_seven, R.drawable.num_eight,
            R.drawable.num_nine, R.drawable.num_ten, R.drawable.num_zero
    };
    /**
     * Starts true, so until it changes, loadNumberIds returns arabicNumberIds.
     */
    public static boolean arabicNumerals = true;
    public static boolean englishSelected;
    /**
     * Set to arabicNumberIds when the class starts and refreshed only by load(). Flipping
     * arabicNumerals without calling load leaves this field on the old style.
     */
    public static int[] defaultNumberIds = arabicNumberIds;

    /**
     * The images of 1 to 10 and then 0 in the chosen numeral style.
     */
    public static int[] loadNumberIds() {
        // Returns one of the two shared arrays itself, not a copy, so a caller writing into the
        // result changes that array for every other reader.
        return arabicNumerals ? arabicNumberIds : englishNumberIds;
    }

    /**
     * The images of 1 to 10 in the chosen numeral style.
     */
    public static int[] loadImageResIds() {
        int[] numberIds = loadNumberIds();
        // A new array on each call, so callers may change it without touching the shared sets.
        int[] images = new int[10];
        // Copies indexes 0 to 9 of the chosen set, the images of 1 to 10, and drops index 10, the
        // zero image. Both source arrays hold 11 entries, so the copy of 10 never runs past the
        // end.
        System.arraycopy(numberIds, 0, images, 0, 10);
        return images;
    }

    /**
     * Applies the stored settings read at start: the numeral style of the number images.
     */
    public static void load() {
        // Stores the array reference that arabicNumerals picks right now. Call it again after
        // changing arabicNumerals if defaultNumberIds should follow.
        defaultNumberIds = loadNumberIds();
    }

    // Section: drawing, colouring and pixel art
    /**
     * Colour resources of the pixel pictures by colour index; 8 is white.
     */
    public static final int[] colorResIds = {
            R.color.black, R.color.blue, R.color.brown, R.color.colorGreen, R.color.orange,
            R.color.pink, R.color.purple, R.color.red, R.color.white, R.color.yellow
    };
    /**
     * palette is colorResIds itself. The entries are colour resource ids, to be resolved through a
     * Context, not ARGB values.
     */
    public static final int[] palette = colorResIds;
    public static int selectedColor;
    public static int currentColor;
    public static int bgColor;
    public static int highlightColor;
    public static boolean isWhiteColor;
    /**
     * eraseMode, eraserMode, isEraserMode and removeMode are four independent flags, all false at
     * start; setting one does not change the others.
     */
    public static boolean eraseMode;
    public static boolean eraserMode;
    public static boolean isEraserMode;
    public static boolean removeMode;
    /**
     * -1 none yet, 0 pattern, 1 brush, 2 eraser.
     */
    public static int toolMode;
    public static boolean toolReset;
    public static int drawMode;
    public static int brushSize;
    public static int currentCategory;
    public static int selectedCategory;
    public static int screenHeight;
    public static int iconSize;
    public static double toolbarHeight;
    public static float zoomLevel;
    public static int playerLevel;
    public static int pictureMode;
    public static int selectedPictureIndex;
    public static boolean bitmapLoaded;
    /**
     * A Bitmap held in a static field stays reachable, and its pixels stay in memory, until the
     * field is set to another bitmap or to null.
     */
    public static Bitmap selectedBitmap;
    public static Bitmap pendingBitmap;

    // Section: music
    /**
     * First note of each song of the musical piano, in the order of its song list.
     */
    public static final String[] songHints = {
            NoteSequences.noteSequence5[0], NoteSequences.noteSequence16[0], NoteSequences.noteSequence3[0],
            NoteSequences.noteSequence1[0], NoteSequences.noteSequence15[0], NoteSequences.noteSequence9[0],
            NoteSequences.noteSequence12[0], NoteSequences.noteSequence11[0], NoteSequences.noteSequence10[0],
            NoteSequences.noteSequence8[0], NoteSequences.noteSequence2[0], NoteSequences.noteSequence7[0],
            NoteSequences.noteSequence17[0], NoteSequences.noteSequence4[0], NoteSequences.noteSequence14[0],
            NoteSequences.noteSequence13[0], NoteSequences.noteSequence6[0]
    };
    /**
     * songHints, just above, is built when GameConfig2 is first used, by reading element 0 of 17
     * NoteSequences arrays. Each of those arrays must hold at least one note, or setting up this
     * class throws and every use of it fails. noteSequence and sequence themselves stay null until
     * a screen stores an array.
     */
    public static String[] noteSequence;
    public static String[] sequence;
    public static int noteCount;
    public static String songName;
    /**
     * Name of the piano's recorded tune: its file is &lt;files dir&gt;/tunes/&lt;tuneName&gt;.mp3.
     */
    public static String tuneName = "my_tune";
    public static long totalMusicTime;
    public static boolean skipHintOnDismiss;
    public static boolean firstLaunch;

    // Section: game settings handed between screens
    public static int animalType;
    public static int selectedAnimal;
    /**
     * difficultyLevel, level and selectedLevel start at 1, while currentLevel in the jigsaw
     * section starts at 0.
     */
    public static int difficultyLevel = 1;
    public static int level = 1;
    public static int selectedLevel = 1;
    public static int selectedMode;
    public static int gameVariant;
    public static int count;
    public static boolean vegetableMode;
    public static boolean useAlternateFont;
    /**
     * gameType and exitMode start as empty strings, not null, so calling equals on them before any
     * screen sets them does not throw.
     */
    public static String gameType = "";
    public static String exitMode = "";
    /**
     * The values are in milliseconds: 10000, 12000 and 15000 are 10, 12 and 15 seconds. These are
     * plain static fields, not constants, so a change lasts for every later screen until the
     * process ends.
     */
    public static int stage1Millis = 10000;
    public static int stage2Millis = 12000;
    public static int stage3Millis = 15000;

    // Section: screens to return to after a reward screen
    public static Intent nextIntent;
    public static Intent pendingIntent;
    public static Intent returnIntent;
    public static Intent launchIntent;
    public static Intent intent;

    // Section: menu, sound and start state
    public static boolean isFirstLaunch;
    /**
     * soundEnabled and soundOn, and likewise musicOn and musicEnabled, are separate flags that all
     * start true. Turning one off leaves its twin unchanged.
     */
    public static boolean soundEnabled = true;
    public static boolean soundOn = true;
    public static boolean musicOn = true;
    public static boolean musicEnabled = true;
    public static boolean resumeMusic;
    /**
     * pageChanged and pagesChanged are distinct fields; setting one does not set the other.
     */
    public static boolean pageChanged;
    public static boolean pagesChanged;
    public static boolean profileChooserPending;
    public static boolean changed;
    public static boolean categoryFiveOpened;
    public static boolean nonFirstItemSelected;
    /**
     * Raw List and ArrayList types, null until assigned, so the types of their elements are not
     * checked at compile time.
     */
    public static List pageData;
    public static ArrayList sharedItems;

    // Section: purchases and ads. Everything starts locked and off.
    public static boolean[] unlockedCategories = new boolean[21];
    public static boolean[] unlockedFlags = new boolean[20];
    public static boolean[] unlockedPacks = new boolean[20];
    public static boolean[] hiddenFlags = new boolean[20];
    public static boolean[] lockedGames = new boolean[20];
    /**
     * adEnabledForGame, adFlags and showAdOnExit are three separate arrays of 20 false entries;
     * setting an entry in one leaves the others as they were.
     */
    public static boolean[] adEnabledForGame = new boolean[20];
    public static boolean[] adFlags = new boolean[20];
    public static boolean[] showAdOnExit = new boolean[20];
    /**
     * Every boolean from here through rewardAdsDisabled and the dialog flags starts false, until
     * something sets it.
     */
    public static boolean premiumOnly;
    public static boolean showPayDialog;
    public static boolean paymentDialogEnabled;
    public static boolean showOffer;
    public static boolean isDiscount;
    public static boolean adsEnabled;
    public static boolean adCooldownEnabled;
    public static boolean bannerEnabled;
    public static boolean timerAdEnabled;
    public static boolean rewardAdsDisabled;
    public static boolean mainDialogAdEnabled;
    public static boolean mainDialogAdReady;
    /**
     * Null until assigned, with a raw element type like sharedItems.
     */
    public static ArrayList dialogAds;
    /**
     * showCount and retryCount start at 0.
     */
    public static int showCount;
    public static int retryCount;
    /**
     * The only field in this section that starts true.
     */
    public static boolean retryAllowed = true;
}
