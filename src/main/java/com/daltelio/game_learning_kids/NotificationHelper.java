/*
 * Wraps one object in `payload` and plays a different role depending on which constructor built
 * it, with `kind` recording the role for `run()` and `then()`. A Bundle payload is read as
 * notification parameters: `getRawValue` resolves each key, and the typed getters (light settings,
 * vibrate timings, localized text, links, event time) parse on top of it. A SharedPreferences
 * payload backs the stored-string and stored-boolean helpers. Kind 25 builds the game catalogue
 * that `getInstance` keeps as a shared singleton. The remaining methods are callbacks and helpers
 * for game activities, UI components, task continuations, crash handling and analytics sessions.
 * Each method casts `payload` to the one type it needs, so it only works on an instance built
 * around that type.
 */
package com.daltelio.game_learning_kids;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.daltelio.game_learning_kids.animals.AnimalFlashCardsActivity;
import com.daltelio.game_learning_kids.foods.FoodsShoppingActivity;
import com.daltelio.game_learning_kids.games.arrowNballoon.ArrowBalloonActivity;
import com.daltelio.game_learning_kids.games.balance_balloon.BalanceBalloonActivity;
import com.daltelio.game_learning_kids.games.duel_fireworks.FireWorksDualActivity;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Every interface method casts `payload` to one concrete type, so each callback only works on an
 * instance built for that role. For example, `onExit` needs an AnimalFlashCardsActivity payload
 * and `onBalloonHit` needs an ArrowBalloonActivity payload; any other payload makes the cast throw
 * ClassCastException.
 */
public final class NotificationHelper implements ConnectionCallbacks, Continuation, WindowInsetsListener, KidsSettingsMarker, TypefaceConsumer, BundleListener, ClickCallback, LifecycleListener, Runnable, Action2, ExitListener, FireworksListener, ArrowHitListener {
    /**
     * Role selector. The constructors set 18 for a Bundle, 3 for a connection handler, 22 for
     * preferences, 25 for the catalogue and 11 for a toggle group; other values arrive through the
     * two-argument constructor. `run()` acts on 26 and 28, and `then()` treats 2 specially and
     * every other value as a collection.
     */
    public int kind = 0;
    /**
     * Holds the kind-25 catalogue after the first `getInstance` call, so the catalogue is built
     * once per process and shared by all callers.
     */
    public static NotificationHelper instance = null;
    /**
     * The wrapped object for this instance's role; its runtime type must match the cast used by
     * whichever method is called.
     */
    public Object payload = null;

    /**
     * Kind 18: a notification-parameter reader over a copy of the given Bundle, so later puts or
     * removes on the caller's bundle are not seen by the getters.
     */
    public NotificationHelper(android.os.Bundle bundle) {
        kind = 18;
        // A null bundle fails here with the message "data", so `getRawValue` never has to handle a
        // null payload.
        if (bundle == null) {
            throw new NullPointerException("data");
        }
        payload = new Bundle(bundle);
    }

    /**
     * Delegates to the general constructor with kind 11, keeping the toggle group as the payload.
     */
    public NotificationHelper(MaterialButtonToggleGroup materialButtonToggleGroup) {
        this(materialButtonToggleGroup, 11);
    }

    /**
     * Kind 3: the handler is checked for null before it is stored, because `onConnected` and
     * `onConnectionSuspended` forward to it without further checks.
     */
    public NotificationHelper(ConnectionHandler serviceHost) {
        kind = 3;
        Preconditions.checkNotNull(serviceHost);
        payload = serviceHost;
    }

    /**
     * All stored strings and booleans go to the "config_data" file.
     */
    public NotificationHelper(Context context) {
        // Kind 22: the preferences are opened in MODE_PRIVATE, so only this app can read the
        // stored values.
        kind = 22;
        payload = context.getSharedPreferences("config_data", Context.MODE_PRIVATE);
    }

    /**
     * Used for roles such as 2, 26, 27 and 28, where the payload is an activity or provider;
     * neither the object nor the kind is validated.
     */
    public NotificationHelper(Object obj, int kind) {
        this.kind = kind;
        payload = obj;
    }

    /**
     * Only kind 25 fills the payload; any other number leaves `payload` null, so only methods that
     * never touch `payload` can be used on such an instance.
     */
    public NotificationHelper(int n) {
        kind = n;
        if (kind != 25) {
            return;
        }
        // Catalogue of games: title, minimum age, skill category (0 = none), description
        ArrayList arrayList = new ArrayList<>();
        // The list is stored in `payload` before it is filled, so every later `(ArrayList)
        // payload` cast below reaches this same list.
        payload = arrayList;
        // This first call passes the local reference and the rest cast `payload`; both refer to
        // one list. Entries are appended in call order, and that order is the order
        // `getAllConfigObjects` returns.
        GameListHelper.addGame(R.string.alpha_upperCase, R.string.age_2_plus, 0, R.string.alpha_uppercase_desc, arrayList);
        GameListHelper.addGame(R.string.alpha_phonics, R.string.age_2_plus, R.string.cat_phonics, R.string.alpha_phonic_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.alpha_phonics2, R.string.age_2_plus, R.string.cat_letter_sequence, R.string.alpha_sequence1_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.alpha_practice, R.string.age_2_plus, R.string.cat_phonics, R.string.alpha_phonic2_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.alpha_tracing, R.string.age_2_plus, R.string.cat_letter_tracing, R.string.alpha_tracing_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.alpha_writing, R.string.age_2_plus, 0, R.string.alpha_writing_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.alpha_fly_high, R.string.age_2_plus, R.string.cat_letter_identification, R.string.alpha_fly_search_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.alpha_matching, R.string.age_2_plus, R.string.cat_uppercase_lowercase_match, R.string.alpha_matching_desc, (ArrayList) payload);
        // This title appears twice in a row with different skill resources, so the list holds two
        // entries with the same title, age and description. Many later titles repeat the same way.
        GameListHelper.addGame(R.string.alpha_spelling, R.string.age_3_plus, R.string.cat_word_formation, R.string.alpha_spelling_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.alpha_spelling, R.string.age_3_plus, R.string.cat_pattern_matching, R.string.alpha_spelling_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.alpha_sequence, R.string.age_2_plus, R.string.cat_letter_sequence, R.string.alpha_sequence_desc, (ArrayList) payload);
        // A skill value of 0 marks an entry with no skill category, as the comment above the list
        // states; such titles appear once.
        GameListHelper.addGame(R.string.num_numbers, R.string.age_2_plus, 0, R.string.num_numbers_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_counting, R.string.age_2_plus, 0, R.string.num_counting_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_identify, R.string.age_2_plus, R.string.cat_identify_numbers, R.string.num_identify_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_quiz, R.string.age_4_plus, R.string.cat_comparing_number, R.string.num_quiz_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_practice, R.string.age_2_plus, R.string.cat_number_sorting, R.string.num_practice_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_calculator, R.string.age_2_plus, R.string.cat_number_sorting, R.string.num_calculator_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_calculator, R.string.age_2_plus, R.string.cat_find_specific_number, R.string.num_calculator_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_tracing, R.string.age_3_plus, R.string.cat_number_tracing, R.string.num_tracing_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_writing, R.string.age_3_plus, 0, R.string.num_writing_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_bingo, R.string.age_3_plus, R.string.cat_identify_numbers, R.string.num_bingo_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_bingo, R.string.age_3_plus, R.string.cat_find_specific_number, R.string.num_bingo_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_math, R.string.age_3_plus, R.string.cat_counting_objects, R.string.num_math_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_math, R.string.age_3_plus, R.string.cat_pattern_matching, R.string.num_math_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_game, R.string.age_4_plus, R.string.cat_counting_objects, R.string.num_game_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_fishing, R.string.age_3_plus, R.string.cat_identify_numbers, R.string.num_fishing_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_fishing, R.string.age_3_plus, R.string.cat_find_specific_number, R.string.num_fishing_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_connect, R.string.age_3_plus, R.string.cat_number_sorting, R.string.num_connect_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_connect, R.string.age_3_plus, R.string.cat_connecting_dots_and_lines, R.string.num_connect_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_balance_it, R.string.age_3_plus, R.string.cat_counting_objects, R.string.num_balance_it_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_balance_it, R.string.age_3_plus, R.string.cat_match_equal_number, R.string.num_balance_it_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_compare, R.string.age_4_plus, R.string.cat_comparing_number, R.string.num_compare_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_compare, R.string.age_4_plus, R.string.cat_counting_objects, R.string.num_compare_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_launch_it, R.string.age_3_plus, R.string.cat_counting_objects, R.string.num_launch_it_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_launch_it, R.string.age_3_plus, R.string.cat_connecting_dots_and_lines, R.string.num_launch_it_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_cannon_102030, R.string.age_4_plus, R.string.cat_identify_numbers, R.string.num_cannon_102030_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_brick_102030, R.string.age_4_plus, R.string.cat_identify_numbers, R.string.num_brick_102030_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_brick_102030, R.string.age_4_plus, R.string.cat_arrange_items_in_order, R.string.num_brick_102030_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_sorting, R.string.age_4_plus, R.string.cat_match_color_object, R.string.num_sorting_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.num_sorting, R.string.age_4_plus, R.string.cat_counting_objects, R.string.num_sorting_desc, (ArrayList) payload);
        // The color entries start here; their ages range over age_2_plus to age_4_plus.
        GameListHelper.addGame(R.string.col_learn, R.string.age_2_plus, 0, R.string.col_learn_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_flashcards, R.string.age_2_plus, 0, R.string.col_flashcards_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_practice, R.string.age_2_plus, R.string.cat_identify_color, R.string.col_practice_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_pair, R.string.age_2_plus, R.string.cat_identify_color, R.string.col_pair_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_match_up, R.string.age_2_plus, R.string.cat_differentiate_color, R.string.col_match_up_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_match_up, R.string.age_2_plus, R.string.cat_pattern_matching, R.string.col_match_up_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_quiz, R.string.age_2_plus, R.string.cat_identify_color, R.string.col_quiz_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_color_treat, R.string.age_2_plus, R.string.cat_match_color_object, R.string.col_color_treat_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_twist, R.string.age_3_plus, R.string.cat_identify_color, R.string.col_twist_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_twist, R.string.age_3_plus, R.string.cat_match_color_object, R.string.col_twist_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_cupcake, R.string.age_4_plus, R.string.cat_differentiate_color, R.string.col_cupcake_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.col_cupcake, R.string.age_4_plus, R.string.cat_pattern_matching, R.string.col_cupcake_desc, (ArrayList) payload);
        // From here on, the shape entries often pair `cat_match_shape_pattern` with
        // `cat_differentiate_color` for one title, producing two consecutive entries each.
        GameListHelper.addGame(R.string.sh_learn, R.string.age_2_plus, 0, R.string.sh_learn_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_practice, R.string.age_2_plus, R.string.cat_match_similar_shape, R.string.sh_practice_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_word, R.string.age_2_plus, 0, R.string.sh_word_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_quiz, R.string.age_2_plus, R.string.cat_identify_shape, R.string.sh_quiz_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_matching, R.string.age_2_plus, R.string.cat_sorting_shapes, R.string.sh_matching_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_rocket, R.string.age_2_plus, R.string.cat_match_shape_pattern, R.string.sh_rocket_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_rocket, R.string.age_2_plus, R.string.cat_differentiate_color, R.string.sh_rocket_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_chick, R.string.age_2_plus, R.string.cat_match_shape_pattern, R.string.sh_chick_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_chick, R.string.age_2_plus, R.string.cat_differentiate_color, R.string.sh_chick_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_alligator, R.string.age_2_plus, R.string.cat_match_shape_pattern, R.string.sh_alligator_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_alligator, R.string.age_2_plus, R.string.cat_differentiate_color, R.string.sh_alligator_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_fish, R.string.age_2_plus, R.string.cat_match_shape_pattern, R.string.sh_fish_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_fish, R.string.age_2_plus, R.string.cat_differentiate_color, R.string.sh_fish_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_bus, R.string.age_2_plus, R.string.cat_match_shape_pattern, R.string.sh_bus_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_bus, R.string.age_2_plus, R.string.cat_differentiate_color, R.string.sh_bus_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_robot, R.string.age_2_plus, R.string.cat_match_shape_pattern, R.string.sh_robot_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_robot, R.string.age_2_plus, R.string.cat_differentiate_color, R.string.sh_robot_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_pattern, R.string.age_3_plus, R.string.cat_differentiate_shape_pattern, R.string.sh_pattern_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sh_build_ship, R.string.age_3_plus, R.string.cat_differentiate_pattern, R.string.sh_build_ship_desc, (ArrayList) payload);
        // Animal entries: each title appears only once, so each has a single skill or none.
        GameListHelper.addGame(R.string.an_flashcards, R.string.age_2_plus, 0, R.string.an_flashcards_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.an_play, R.string.age_2_plus, R.string.cat_match_same_animal, R.string.an_play_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.an_practice, R.string.age_2_plus, 0, R.string.an_practice_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.an_fishing, R.string.age_2_plus, R.string.cat_sorting_things, R.string.an_fishing_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.an_match, R.string.age_2_plus, R.string.cat_match_shape_pattern, R.string.an_match_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.an_half_n_half, R.string.age_2_plus, R.string.cat_identify_animal, R.string.an_half_n_half_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.an_sound, R.string.age_2_plus, R.string.cat_identify_animal_sound, R.string.an_sound_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.an_sorting, R.string.age_4_plus, R.string.cat_sort_farm_and_wild_animals, R.string.an_sorting_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.an_magic_hat, R.string.age_3_plus, R.string.cat_memory_match, R.string.an_magic_hat_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_fruits, R.string.age_3_plus, 0, R.string.f_fruits_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_veges, R.string.age_3_plus, 0, R.string.f_veges_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_quiz, R.string.age_3_plus, R.string.cat_identify_fruits, R.string.f_quiz_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_play, R.string.age_2_plus, R.string.cat_match_shape_pattern, R.string.f_play_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_shopping, R.string.age_4_plus, R.string.cat_identify_fruits, R.string.f_shopping_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_shopping, R.string.age_4_plus, R.string.cat_identify_vegetables, R.string.f_shopping_desc, (ArrayList) payload);
        // This title and the next share one description resource with the shopping entries above,
        // so lookups by description alone cannot tell them apart.
        GameListHelper.addGame(R.string.f_food_truck, R.string.age_3_plus, R.string.cat_match_shape_pattern, R.string.f_shopping_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_food_truck, R.string.age_3_plus, R.string.cat_sorting_shapes, R.string.f_shopping_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_munch_monster, R.string.age_3_plus, R.string.cat_match_shape_pattern, R.string.f_munch_monster_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_munch_monster, R.string.age_3_plus, R.string.cat_understand_instructions, R.string.f_munch_monster_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_frozen_treat, R.string.age_3_plus, R.string.cat_match_color_and_shapes, R.string.f_frozen_treat_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_frozen_treat, R.string.age_3_plus, R.string.cat_arrange_items_in_order, R.string.f_frozen_treat_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.f_pancake, R.string.age_4_plus, R.string.cat_memory_match, R.string.f_pancake_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.coloring_book, R.string.age_2_plus, 0, R.string.coloring_book_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.mw_body_parts, R.string.age_3_plus, 0, R.string.mw_body_parts_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.mw_our_helper, R.string.age_3_plus, 0, R.string.mw_our_helper_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.mw_room_clean, R.string.age_2_plus, R.string.cat_sorting_things, R.string.mw_room_clean_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.mw_room_clean, R.string.age_2_plus, R.string.cat_counting_objects, R.string.mw_room_clean_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.mw_matching, R.string.age_3_plus, R.string.cat_sorting_things, R.string.mw_matching_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.mw_find_me, R.string.age_4_plus, R.string.cat_identify_community_helpers, R.string.mw_find_me_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.mw_dress_up, R.string.age_4_plus, 0, R.string.mw_dress_up_desc, (ArrayList) payload);
        // First use of age_5_plus in the list; later puzzle and math entries use it too.
        GameListHelper.addGame(R.string.mw_wise_owl, R.string.age_5_plus, R.string.cat_understand_opposites, R.string.mw_wise_owl_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.mw_surprise_egg, R.string.age_3_plus, 0, R.string.mw_surprise_egg_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.jigsaw, R.string.age_4_plus, R.string.cat_join_puzzle_pieces, R.string.jigsaw_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.jigsaw, R.string.age_4_plus, R.string.cat_logical_ability, R.string.jigsaw_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pixel_art, R.string.age_4_plus, R.string.cat_arrange_items_in_order, R.string.pixel_art_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pixel_art, R.string.age_4_plus, R.string.cat_match_color_sequence, R.string.pixel_art_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.veh_flash_cards, R.string.age_2_plus, 0, R.string.veh_flash_cards_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.veh_quiz, R.string.age_2_plus, R.string.cat_match_shape_pattern, R.string.veh_quiz_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.veh_join, R.string.age_2_plus, R.string.cat_join_puzzle_pieces, R.string.veh_join_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.veh_join, R.string.age_2_plus, R.string.cat_understand_instructions, R.string.veh_join_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.veh_game, R.string.age_2_plus, 0, R.string.veh_game_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.veh_garage, R.string.age_3_plus, R.string.cat_identify_vehicle_sounds, R.string.veh_garage_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.veh_car_wash, R.string.age_2_plus, R.string.cat_understand_instructions, R.string.veh_car_wash_desc, (ArrayList) payload);
        // The three calendar entries all carry skill 0 and age_4_plus.
        GameListHelper.addGame(R.string.cal_month, R.string.age_4_plus, 0, R.string.cal_month_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.cal_weekdays, R.string.age_4_plus, 0, R.string.cal_weekdays_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.cal_games, R.string.age_4_plus, 0, R.string.cal_games_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.music_piano, R.string.age_2_plus, 0, R.string.music_piano_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.music_xylophone, R.string.age_2_plus, 0, R.string.music_xylophone_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.music_flute, R.string.age_2_plus, 0, R.string.music_flute_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.music_musical, R.string.age_2_plus, R.string.cat_understand_instructions, R.string.music_musical_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.music_pinata, R.string.age_2_plus, R.string.cat_remember_sequence, R.string.music_pinata_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.music_pinata, R.string.age_2_plus, R.string.cat_concentration, R.string.music_pinata_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.music_drums, R.string.age_2_plus, 0, R.string.music_drums_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_pieces, R.string.age_2_plus, R.string.cat_join_puzzle_pieces, R.string.pu_pieces_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_odd_one, R.string.age_3_plus, R.string.cat_find_odd_one, R.string.pu_odd_one_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_sort_it, R.string.age_3_plus, R.string.cat_sorting_with_size, R.string.pu_sort_it_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_peek_a_boo, R.string.age_3_plus, R.string.cat_remember_hidden_items, R.string.pu_peek_a_boo_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_peek_a_boo, R.string.age_3_plus, R.string.cat_concentration, R.string.pu_peek_a_boo_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_recall, R.string.age_3_plus, R.string.cat_remember_hidden_items, R.string.pu_recall_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_recall, R.string.age_3_plus, R.string.cat_concentration, R.string.pu_recall_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_rat_vs_rat, R.string.age_3_plus, R.string.cat_sorting_things, R.string.pu_rat_vs_rat_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_my_santa, R.string.age_3_plus, R.string.cat_match_shape_pattern, R.string.pu_my_santa_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_my_santa, R.string.age_3_plus, R.string.cat_understand_instructions, R.string.pu_my_santa_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_ditto, R.string.age_3_plus, R.string.cat_arrange_items_in_order, R.string.pu_ditto_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_ditto, R.string.age_3_plus, R.string.cat_match_color_sequence, R.string.pu_ditto_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_sudoku, R.string.age_4_plus, R.string.cat_logical_ability, R.string.pu_sudoku_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_sudoku, R.string.age_4_plus, R.string.cat_arrange_items_in_order, R.string.pu_sudoku_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_opposite, R.string.age_5_plus, R.string.cat_understand_opposites, R.string.pu_opposite_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_find_pair, R.string.age_4_plus, R.string.cat_differentiate_shape_pattern, R.string.pu_find_pair_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_find_pair, R.string.age_4_plus, R.string.cat_logical_ability, R.string.pu_find_pair_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_rope_way, R.string.age_5_plus, R.string.cat_remember_sequence, R.string.pu_rope_way_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_rope_way, R.string.age_5_plus, R.string.cat_concentration, R.string.pu_rope_way_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_odd_one2, R.string.age_5_plus, R.string.cat_find_odd_one, R.string.pu_odd_one2_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_odd_one2, R.string.age_5_plus, R.string.cat_logical_ability, R.string.pu_odd_one2_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_sequence, R.string.age_5_plus, R.string.cat_arrange_items_in_order, R.string.pu_sequence_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_sequence, R.string.age_5_plus, R.string.cat_logical_ability, R.string.pu_sequence_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_odd_one_out_sort, R.string.age_4_plus, R.string.cat_sorting_things, R.string.pu_odd_one_out_sort_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.pu_odd_one_out_sort, R.string.age_4_plus, R.string.cat_find_odd_one, R.string.pu_odd_one_out_sort_desc, (ArrayList) payload);
        // From here the entries are single-title games and duels; several carry skill 0 and the
        // duel variants reuse their base game's description resource.
        GameListHelper.addGame(R.string.scene_design, R.string.age_3_plus, R.string.cat_creative_thinking, R.string.scene_design_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.bug_smasher, R.string.age_4_plus, 0, R.string.bug_smasher_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.bug_smasher_duel, R.string.age_4_plus, 0, R.string.bug_smasher_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.equal_share, R.string.age_4_plus, R.string.cat_match_equal_number, R.string.equal_share_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.shadow_fun, R.string.age_4_plus, 0, R.string.shadow_fun_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.whack_a_mole, R.string.age_4_plus, 0, R.string.whack_a_mole_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.whack_a_mole_duel, R.string.age_4_plus, 0, R.string.whack_a_mole_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.sink_n_float, R.string.age_5_plus, 0, R.string.sink_n_float_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.hide_n_seek, R.string.age_4_plus, 0, R.string.hide_n_seek_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.ant_race_duel, R.string.age_3_plus, 0, R.string.ant_race_duel_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.fishing_duel, R.string.age_4_plus, 0, R.string.fishing_duel_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.fireworks_duel, R.string.age_2_plus, 0, R.string.fireworks_duel_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.archery_pop, R.string.age_4_plus, R.string.cat_concentration, R.string.archery_pop_desc, (ArrayList) payload);
        // Math entries begin here; most carry `cat_maths_add_10` or `cat_maths_sub_10`, some
        // combined with a second skill on a repeated line.
        GameListHelper.addGame(R.string.math_add_set, R.string.age_5_plus, R.string.cat_maths_add_10, R.string.math_add_set_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_sub_set, R.string.age_5_plus, R.string.cat_maths_sub_10, R.string.math_sub_set_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_submarine, R.string.age_4_plus, R.string.cat_maths_sub_10, R.string.math_submarine_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_submarine, R.string.age_4_plus, R.string.cat_maths_add_10, R.string.math_submarine_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_pigybank, R.string.age_4_plus, R.string.cat_maths_add_10, R.string.math_pigybank_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_lab_add, R.string.age_4_plus, R.string.cat_maths_add_10, R.string.math_lab_add_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_lab_sub, R.string.age_4_plus, R.string.cat_maths_sub_10, R.string.math_lab_sub_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_train, R.string.age_4_plus, R.string.cat_maths_add_10, R.string.math_train_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_train, R.string.age_4_plus, R.string.cat_maths_sub_10, R.string.math_train_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_iceream, R.string.age_2_plus, R.string.cat_maths_add_10, R.string.math_iceream_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_iceream, R.string.age_2_plus, R.string.cat_counting_objects, R.string.math_iceream_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_count_the_dots_add, R.string.age_5_plus, R.string.cat_maths_add_10, R.string.math_count_the_dots_add_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_count_the_dots_add, R.string.age_5_plus, R.string.cat_counting_objects, R.string.math_count_the_dots_add_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_wakamole_add, R.string.age_5_plus, R.string.cat_maths_add_10, R.string.math_wakamole_add_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_wakamole_add, R.string.age_5_plus, R.string.cat_concentration, R.string.math_wakamole_add_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_parralax, R.string.age_4_plus, R.string.cat_maths_add_10, R.string.math_parralax_desc, (ArrayList) payload);
        GameListHelper.addGame(R.string.math_parralax, R.string.age_4_plus, R.string.cat_counting_objects, R.string.math_parralax_desc, (ArrayList) payload);
        // Last catalogue entry. After it, the list is complete and is only read through
        // `getAllConfigObjects`.
        GameListHelper.addGame(R.string.math_football, R.string.age_5_plus, R.string.cat_maths_add_10, R.string.math_football_desc, (ArrayList) payload);
    }

    /**
     * True when the value under "gcm.n.e" or under its "gcm.notification.e" form is exactly the
     * string "1". Unlike `getBoolean`, the value "true" is not accepted here. A null bundle throws
     * NullPointerException.
     */
    public static boolean hasNotificationFlag(android.os.Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    @Override
    public final void run() {
        // Only kinds 26 and 28 do anything; every other kind returns at once, which also applies
        // when `invoke()` forwards here.
        switch (this.kind) {
            case 26:
                // Kind 26 starts the next round of the shopping activity held in `payload`.
                FoodsShoppingActivity foodsShoppingActivity = (FoodsShoppingActivity) this.payload;
                int initialState = FoodsShoppingActivity.initialState;
                foodsShoppingActivity.setupRound();
                return;
            // Kind 28 hides the balloon container, then sends both buckets up and off the screen
            // in one 800 ms translate animation.
            case 28:
                ((BalanceBalloonActivity) this.payload).balloonContainer.setVisibility(View.GONE);
                BalanceBalloonActivity balanceBalloonActivity = (BalanceBalloonActivity) this.payload;
                // The start offset is the negative of `bucketTwoY`, so both buckets start from the
                // same relative offset, computed from bucket two's position.
                float fromY = -balanceBalloonActivity.bucketTwoY;
                int screenHeight = balanceBalloonActivity.screenHeight;
                // Worked example: with screenHeight 1000 the end Y is -(500 + 1000) = -1500. The
                // division is integer division, so a height of 1001 gives -(500 + 1001) = -1501.
                // The bucket always ends one and a half screen heights above its start.
                Animation translateAnimation = new TranslateAnimation(0.0f, 0.0f, fromY, -((screenHeight / 2) + screenHeight));
                translateAnimation.setDuration(800L);
                // The end of the animation is reported to a BalloonAnimationListener built with
                // this activity and kind 1.
                translateAnimation.setAnimationListener(new BalloonAnimationListener(balanceBalloonActivity, 1));
                // The sound plays only while the activity is flagged as resumed, so a paused
                // activity stays silent while the animation still runs.
                if (balanceBalloonActivity.resumed) {
                    balanceBalloonActivity.soundPlayer.play(R.raw.colortouch7);
                }
                // One Animation instance is started on both buckets, so they move in step, and its
                // single listener covers both.
                balanceBalloonActivity.bucketOne.startAnimation(translateAnimation);
                balanceBalloonActivity.bucketTwo.startAnimation(translateAnimation);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFontLoaded(Typeface typeface) {
        // Applies a loaded typeface to its target, but only when it actually differs from the
        // current one.
        FontTarget typefaceHolder = (FontTarget) this.payload;
        TypefaceCallback callbackID = typefaceHolder.callback;
        boolean changed = true;
        // Any pending callback on the holder is marked cancelled before the new typeface is
        // stored.
        if (callbackID != null) {
            callbackID.cancelled = true;
        }
        // The comparison is by reference: a different Typeface object counts as a change even if
        // it renders the same, while passing the current object again skips `applyFont`.
        if (typefaceHolder.currentTypeface != typeface) {
            typefaceHolder.currentTypeface = typeface;
        } else {
            changed = false;
        }
        if (changed) {
            typefaceHolder.applyFont();
        }
    }

    @Override
    public final boolean dismissView(View view) {
        // Returns false without touching the view when the behaviour refuses to dismiss it.
        // Otherwise the view is moved off by its own width and made fully transparent.
        if (!((SwipeDismissBehavior) this.payload).canSwipeDismissView(view)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewCompat.tags;
        boolean isRtl = view.getLayoutDirection() == 1;
        // The behaviour does not expose its swipe direction, so any direction is assumed.
        int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
        boolean dismissToLeft = true;
        // The view slides left (negative width) only for direction 0 in a right-to-left layout or
        // direction 1 in a left-to-right layout. Any other direction value slides it right. For
        // example, a 300-pixel-wide view with a direction other than 0 or 1 ends at translationX
        // 300.
        if (!(swipeDirection == 0 && isRtl) && (swipeDirection != 1 || isRtl)) {
            dismissToLeft = false;
        }
        int width = view.getWidth();
        if (dismissToLeft) {
            width = -width;
        }
        // Translation and alpha are set directly without animating, so the view disappears in one
        // step before true is returned.
        ViewCompat.setTranslationX(view, width);
        view.setAlpha(0.0f);
        ((SwipeDismissBehavior) this.payload).getClass();
        return true;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Makes the app bar draw only when it has something to paint under the status bar. The
        // insets are considered only if the app bar fits system windows; otherwise `topInset` is
        // 0.
        AppBarLayout appBarLayout = (AppBarLayout) this.payload;
        appBarLayout.getClass();
        WeakHashMap weakHashMap = ViewCompat.tags;
        WindowInsetsCompat newInsets = appBarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
        int topInset = newInsets != null ? newInsets.getSystemWindowInsetTop() : 0;
        // Drawing is enabled only when a status-bar foreground exists and the top inset is
        // positive. For example, a foreground with a top inset of 63 clears willNotDraw, while a
        // top inset of 0 sets it, skipping `onDraw`.
        appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && topInset > 0));
        // A new layout is requested so the changed inset takes effect; the original insets are
        // returned unconsumed so other views still receive them.
        appBarLayout.requestLayout();
        return windowInsetsCompat;
    }

    /**
     * A fresh encoder is built for each call from the indent, HTML-safety, null-serialization and
     * date-format settings held in the EncoderConfig payload. `finish` runs before the flush, so
     * anything it emits reaches the writer. The encoder's output is flushed but not closed;
     * closing stays with the caller.
     */
    public final void writeJson(Object obj, Writer writer) throws IOException {
        EncoderConfig encoderConfig = (EncoderConfig) this.payload;
        JsonEncoder jsonEncoder = new JsonEncoder(writer, encoderConfig.indent, encoderConfig.htmlSafe, encoderConfig.serializeNulls, encoderConfig.dateFormat);
        jsonEncoder.write(obj);
        jsonEncoder.finish();
        jsonEncoder.out.flush();
    }

    /**
     * Returns [color, value1, value2] from a three-element JSON array, or null. Null comes back
     * when the key is missing or malformed, when the length is not exactly 3, when the color
     * string cannot be parsed, or when it parses to -16777216. For example, ["#FF0000", 100, 200]
     * gives {-65536, 100, 200}.
     */
    public final int[] getLightSettings() {
        JSONArray jsonArray = getJsonArray("gcm.n.light_settings");
        if (jsonArray == null) {
            return null;
        }
        int[] lightSettings = new int[3];
        try {
            if (jsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }
            // Color.parseColor throws IllegalArgumentException for an unknown color string; that
            // case lands in the second catch, whose log includes the exception message.
            int parseColor = Color.parseColor(jsonArray.optString(0));
            if (parseColor == -16777216) {
                throw new IllegalArgumentException("Transparent color is invalid");
            }
            lightSettings[0] = parseColor;
            // optInt yields 0 for an element that cannot be read as an int, so the two numbers
            // never cause a failure here.
            lightSettings[1] = jsonArray.optInt(1);
            lightSettings[2] = jsonArray.optInt(2);
            return lightSettings;
        } catch (JSONException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". Skipping setting LightSettings");
            return null;
        } catch (IllegalArgumentException e) {
            Log.w("NotificationParams", "LightSettings is invalid: " + jsonArray + ". " + e.getMessage() + ". Skipping setting LightSettings");
            return null;
        }
    }

    /**
     * Looks up the raw value first and only tries localization when it is empty. Localization
     * reads "<key>_loc_key" as a string resource name in `packageName` and formats it with
     * "<key>_loc_args". For example, with no "gcm.n.body" value, "gcm.n.body_loc_key" = "greeting"
     * and "gcm.n.body_loc_args" = ["3"], the result is the greeting resource formatted with "3".
     */
    public final String getLocalizedMessage(Resources resources, String packageName, String key) {
        int identifier;
        String rawValue = getRawValue(key);
        if (TextUtils.isEmpty(rawValue)) {
            String localizationKey = getLocalizationKey(key);
            if (!TextUtils.isEmpty(localizationKey)) {
                identifier = resources.getIdentifier(localizationKey, "string", packageName);
                // getIdentifier returns 0 when no such resource exists; the method then returns
                // null so the caller falls back to its default text.
                if (identifier == 0) {
                    Log.w("NotificationParams", stripPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
                    return null;
                }
                Object[] localizationArgs = getLocalizationArgs(key);
                // With no args key the resource is returned unformatted. An empty args array still
                // goes to the formatting overload below.
                if (localizationArgs == null) {
                    return resources.getString(identifier);
                }
                try {
                    return resources.getString(identifier, localizationArgs);
                } catch (MissingFormatArgumentException e) {
                    Log.w("NotificationParams", "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(localizationArgs) + " Default value will be used.", e);
                    return null;
                }
            }
            // Null when both the raw value and the localization key are empty.
            return null;
        }
        return rawValue;
    }

    public final String getRawValue(String key) {
        // Resolves a key, accepting the older "gcm.notification." spelling of a "gcm.n." key. The
        // legacy key is used only when the new key is absent and the legacy one is present. For
        // example, with only "gcm.notification.title" = "Hi", `getRawValue("gcm.n.title")` returns
        // "Hi".
        if (!((Bundle) this.payload).containsKey(key) && key.startsWith("gcm.n.")) {
            String legacyKey = key.startsWith("gcm.n.") ? key.replace("gcm.n.", "gcm.notification.") : key;
            if (((Bundle) this.payload).containsKey(legacyKey)) {
                key = legacyKey;
            }
        }
        // Bundle.getString returns null both for an absent key and for a value stored under
        // another type, so every typed getter here treats both as "not set".
        return ((Bundle) this.payload).getString(key);
    }

    public final Bundle withoutReservedKeys() {
        // Despite the method name, this keeps only "from" and keys starting with "google.c.a." and
        // removes everything else. For example, {from, google.c.a.x, gcm.n.title} becomes {from,
        // google.c.a.x}.
        Bundle bundle = new Bundle((Bundle) this.payload);
        // The loop walks the payload's key set while removing from the copy; removing from the set
        // being iterated would throw ConcurrentModificationException.
        for (String key : ((Bundle) this.payload).keySet()) {
            if (!(key.startsWith("google.c.a.") || key.equals("from"))) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    public final void handleUncaughtException(CrashData crashData, Thread thread, Throwable throwable) {
        // Reports a crash on the task executor and blocks until that work finishes or the wait
        // fails.
        SessionHolder sessionHolder = (SessionHolder) this.payload;
        // Synchronizing on the holder serializes crashes arriving from several threads, so their
        // report tasks are submitted and awaited one at a time.
        synchronized (sessionHolder) {
            String message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the debug line is written only when debug logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null);
            }
            // The crash time is captured before submission, so the report carries the moment of
            // handling rather than the moment the executor runs the task.
            long currentTimeMillis = System.currentTimeMillis();
            TaskResultImpl task = sessionHolder.executor.submit(new CrashReportTask(sessionHolder, currentTimeMillis, throwable, thread, crashData));
            try {
                TaskAwaiter.await(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    public final void trackSession(long timestamp, boolean aibFlag) {
        ((MainThreadScheduler) this.payload).assertMainThread();
        ((MainThreadScheduler) this.payload).initHandler();
        SessionStore sessionStore = ((MainThreadScheduler) this.payload).analytics.sessionStore;
        AnalyticsCore.checkNotNull(sessionStore);
        // Expiry is tested before `lastActiveTime` receives the new timestamp, so the check sees
        // the value left by the previous activity.
        if (sessionStore.isExpired(timestamp)) {
            SessionStore sessionStore2 = ((MainThreadScheduler) this.payload).analytics.sessionStore;
            AnalyticsCore.checkNotNull(sessionStore2);
            // Marks that a new session is owed. The flag stays set until `startSession` clears it,
            // so the session can also be started by a later call.
            sessionStore2.activeFlag.set(true);
            FlagPreloader.preload();
            // Only when this flag is enabled is the expired session flushed and ended before the
            // new one is started below.
            if (((MainThreadScheduler) this.payload).analytics.flagProvider.isEnabled(null, AdConstants.FLAG_TRACK_SESSION)) {
                ((MainThreadScheduler) this.payload).analytics.flushSession().endSession();
            }
        }
        SessionStore sessionStore3 = ((MainThreadScheduler) this.payload).analytics.sessionStore;
        AnalyticsCore.checkNotNull(sessionStore3);
        // Activity time is recorded on every call, whether or not the session expired.
        sessionStore3.lastActiveTime.set(timestamp);
        SessionStore sessionStore4 = ((MainThreadScheduler) this.payload).analytics.sessionStore;
        AnalyticsCore.checkNotNull(sessionStore4);
        // Starts a session when the flag is set, either just above or left over from an earlier
        // call such as `onAppForeground` in the background. `aibFlag` is passed through unchanged.
        if (sessionStore4.activeFlag.get()) {
            startSession(timestamp, aibFlag);
        }
    }

    /**
     * Checks session expiry against the current wall-clock time when the app comes forward.
     */
    public final void onAppForeground() {
        ((MainThreadScheduler) this.payload).assertMainThread();
        SessionStore sessionStore = ((MainThreadScheduler) this.payload).analytics.sessionStore;
        AnalyticsCore.checkNotNull(sessionStore);
        ((MainThreadScheduler) this.payload).analytics.clock.getClass();
        if (sessionStore.isExpired(System.currentTimeMillis())) {
            SessionStore sessionStore2 = ((MainThreadScheduler) this.payload).analytics.sessionStore;
            AnalyticsCore.checkNotNull(sessionStore2);
            // The owed-session flag is set even when no session is started below, so the next
            // `trackSession` call starts it.
            sessionStore2.activeFlag.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            // getMyMemoryState fills the info object for the calling process; only its importance
            // field is used.
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // A session starts here only when importance equals 100, the case the following log
            // line reports as foreground; this path always passes false for `aibFlag`.
            if (runningAppProcessInfo.importance == 100) {
                AnalyticsLogger analyticsLogger = ((MainThreadScheduler) this.payload).analytics.logger;
                AnalyticsCore.checkLoggerNotNull(analyticsLogger);
                analyticsLogger.verboseLogger.log("Detected application was in foreground");
                ((MainThreadScheduler) this.payload).analytics.clock.getClass();
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    public final void startSession(long timestamp, boolean aibFlag) {
        ((MainThreadScheduler) this.payload).assertMainThread();
        if (((MainThreadScheduler) this.payload).analytics.isAnalyticsEnabled()) {
            SessionStore sessionStore = ((MainThreadScheduler) this.payload).analytics.sessionStore;
            AnalyticsCore.checkNotNull(sessionStore);
            sessionStore.lastActiveTime.set(timestamp);
            // The session id is the timestamp in whole seconds, truncated. For example, 5,123,456
            // ms gives id 5123; the same id is stored as the start time and sent as "_sid".
            Long sessionId = timestamp / 1000;
            ((MainThreadScheduler) this.payload).analytics.clock.getClass();
            // Elapsed realtime only feeds the verbose log line; all stored values use `timestamp`.
            Long elapsedRealtime = SystemClock.elapsedRealtime();
            AnalyticsLogger analyticsLogger = ((MainThreadScheduler) this.payload).analytics.logger;
            AnalyticsCore.checkLoggerNotNull(analyticsLogger);
            analyticsLogger.verboseLogger.logWithValue(elapsedRealtime, "Session started, time");
            EventLogger eventLogger = ((MainThreadScheduler) this.payload).analytics.eventLogger;
            AnalyticsCore.checkEventLoggerNotNull(eventLogger);
            eventLogger.recordSession(timestamp, sessionId, "auto", "_sid");
            SessionStore sessionStore2 = ((MainThreadScheduler) this.payload).analytics.sessionStore;
            AnalyticsCore.checkNotNull(sessionStore2);
            long longValue = sessionId.longValue();
            sessionStore2.sessionStartTime.set(longValue);
            SessionStore sessionStore3 = ((MainThreadScheduler) this.payload).analytics.sessionStore;
            AnalyticsCore.checkNotNull(sessionStore3);
            // The flag is cleared after the id is stored, so later `trackSession` calls do not
            // start the session again until expiry sets it.
            sessionStore3.activeFlag.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId.longValue());
            // "_aib" is added only when the feature flag is enabled and the caller passed true;
            // otherwise the "_s" event carries "_sid" alone.
            if (((MainThreadScheduler) this.payload).analytics.flagProvider.isEnabled(null, AdConstants.FLAG_AIB) && aibFlag) {
                bundle.putLong("_aib", 1L);
            }
            EventLogger eventLogger2 = ((MainThreadScheduler) this.payload).analytics.eventLogger;
            AnalyticsCore.checkEventLoggerNotNull(eventLogger2);
            eventLogger2.logEvent(timestamp, bundle, "auto", "_s");
            FlagsProvider.instance.getValue().getClass();
            // A second "_ssr" event carrying the install referrer as "_ffr" is logged only under
            // this flag, and only when the referrer is not empty.
            if (((MainThreadScheduler) this.payload).analytics.flagProvider.isEnabled(null, AdConstants.FLAG_SESSION_REFERRER)) {
                SessionStore sessionStore4 = ((MainThreadScheduler) this.payload).analytics.sessionStore;
                AnalyticsCore.checkNotNull(sessionStore4);
                String referrer = sessionStore4.installReferrer.getReferrer();
                if (TextUtils.isEmpty(referrer)) {
                    return;
                }
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                EventLogger eventLogger3 = ((MainThreadScheduler) this.payload).analytics.eventLogger;
                AnalyticsCore.checkEventLoggerNotNull(eventLogger3);
                eventLogger3.logEvent(timestamp, referrerBundle, "auto", "_ssr");
            }
        }
    }

    @Override
    public final Object then(TaskBase task) {
        // Kind 2 rewrites failed results; every other kind ignores the task and returns a
        // successful task holding a copy of the payload collection.
        switch (this.kind) {
            case 2:
                SessionCacheProvider sessionCacheProvider = (SessionCacheProvider) this.payload;
                // Cancelled or unfinished tasks, successes and failures that are not
                // StatusException are all returned unchanged.
                if (!task.isCanceled() && task.isComplete()) {
                    Exception exception = task.getException();
                    if (exception instanceof StatusException) {
                        int statusCode = ((StatusException) exception).status.getStatusCode();
                        // Codes 43001, 43002, 43003 and 17 replace the task with a fresh one from
                        // `initialize()`. Code 43000 becomes a failed task with an internal-error
                        // message, 15 a failed task with a timeout message, and any other code
                        // passes through as is.
                        if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                            if (statusCode == 43000) {
                                task = TempData.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                            } else {
                                if (statusCode != 15) {
                                    return task;
                                }
                                task = TempData.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                            }
                        } else {
                            task = sessionCacheProvider.instance.initialize();
                        }
                    }
                }
                return task;
            default:
                // The payload's elements are copied into a new list, so later changes to the
                // payload do not alter the returned result.
                ArrayList results = new ArrayList();
                results.addAll((Collection) this.payload);
                return TempData.forResult(results);
        }
    }

    public static NotificationHelper getInstance() {
        // The first call builds the kind-25 catalogue; every later call returns the same object.
        if (instance == null) {
            instance = new NotificationHelper(25);
        }
        return instance;
    }

    /**
     * The game catalogue of kind 25: one RectBounds per game and skill (title, age, skill,
     * description).
     */
    public final ArrayList<RectBounds> getAllConfigObjects() {
        // The unchecked cast hands out the catalogue list itself rather than a copy, so a caller
        // that changes it changes it for every user of `getInstance`.
        return (ArrayList<RectBounds>) this.payload;
    }

    /**
     * The balloon view's listener runs the step of this kind.
     */
    @Override
    public final void invoke() {
        // Forwards to `run()`, so the step taken depends on `kind`: 26 or 28 act, other kinds do
        // nothing.
        run();
    }

    /**
     * Kind 27: an arrow of player 1 or 2 popped a balloon. The player's score frame moves on; the
     * first to reach the last frame wins the round, which stops the bows and shows the rainbow.
     */
    @Override
    public final void onBalloonHit(int player) {
        ArrowBalloonActivity activity = (ArrowBalloonActivity) this.payload;
        // Hits arriving after a round has been won are ignored, so a late arrow cannot change the
        // score or trigger a second result.
        if (activity.roundLocked) {
            return;
        }
        // Scores are indexes into the frame table and are capped at its last index. For example,
        // with 6 frames, last is 5 and a score of 4 becomes 5 and wins; at 5 it stays 5.
        int last = DrawableIds.frames.length - 1;
        int score;
        if (player == 1) {
            score = activity.player1Score = Math.min(activity.player1Score + 1, last);
            activity.battery1.setImageResource(DrawableIds.frames[score]);
        } else {
            score = activity.player2Score = Math.min(activity.player2Score + 1, last);
            activity.battery2.setImageResource(DrawableIds.frames[score]);
        }
        if (activity.soundEnabled) {
            activity.soundManager.play(R.raw.balloon_pop);
        }
        if (score == last) {
            activity.roundLocked = true;
            // `exitPending` is cleared when the round ends.
            activity.exitPending = false;
            activity.disableBows();
            activity.gameView.clear();
            // The result code is 1 for player 1. For player 2 it is 3 when `player2Blocked` is set
            // and 2 otherwise, which keeps a win by the second player's bows apart in both cases.
            activity.showRainbow(player);
            activity.showResult(player == 1 ? 1 : activity.player2Blocked ? 3 : 2);
        }
    }

    /**
     * Kind 27: the arrow of bow 1-3 (player 1) or 4-6 (player 2) is gone, so that bow is ready
     * again while the round runs; the robot's bows stay with the robot.
     */
    @Override
    public final void onArrowDone(int bow) {
        ArrowBalloonActivity activity = (ArrowBalloonActivity) this.payload;
        ImageView[] bows = {activity.player1Bow1, activity.player1Bow2, activity.player1Bow3,
                activity.player2Bow1, activity.player2Bow2, activity.player2Bow3};
        // Bow numbers outside 1-6 are ignored; a valid number indexes the array at bow - 1.
        if (bow < 1 || bow > bows.length) {
            return;
        }
        bows[bow - 1].setImageResource(R.drawable.arr_bow1);
        if (bow > 3) {
            // For bows 4-6 the matching right hand at index bow - 4 is hidden. For example, bow 5
            // hides `rightHandTwo`.
            ImageView[] hands = {activity.rightHandOne, activity.rightHandTwo, activity.rightHandThree};
            hands[bow - 4].setVisibility(View.GONE);
        }
        // A bow is re-enabled only while the round is unlocked. Bows 4-6 also stay disabled when
        // `player2Blocked` is set.
        boolean robotBow = bow > 3 && activity.player2Blocked;
        bows[bow - 1].setEnabled(!activity.roundLocked && !robotBow);
    }

    public static String stripPrefix(String key) {
        // Removes the six characters of "gcm.n." for log messages. For example, "gcm.n.title"
        // becomes "title"; keys with any other prefix, including "gcm.notification.", are returned
        // unchanged.
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public final void onBurstStarted() {
        // Each burst adds one point to player 1, capped at 30 (a score of 30 stays 30), and then
        // `showWinner` checks the activity's state.
        FireWorksDualActivity fireWorksDualActivity = (FireWorksDualActivity) this.payload;
        fireWorksDualActivity.player1Score++;
        if (fireWorksDualActivity.player1Score > 30) {
            fireWorksDualActivity.player1Score = 30;
        }
        FireWorksDualActivity.showWinner((FireWorksDualActivity) this.payload);
    }

    @Override
    public final void onBundleReceived(android.os.Bundle bundle) {
        ((AnalyticsEventSink) (AnalyticsComponent) this.payload).logEvent(bundle, "clx", "_ae");
    }

    public final boolean getBoolean(String key) {
        // True when the value is "1" or "true" in any letter case. A missing key, "0", "yes" or
        // any other text gives false, because Boolean.parseBoolean returns false for null and for
        // anything but "true".
        String rawValue = getRawValue(key);
        return "1".equals(rawValue) || Boolean.parseBoolean(rawValue);
    }

    /**
     * Parses a base-10 int. For example, "12" gives 12. A missing or empty value gives null
     * silently, while text such as "1.5" or an out-of-range number is logged and gives null.
     */
    public final Integer getInteger(String key) {
        String rawValue = getRawValue(key);
        if (TextUtils.isEmpty(rawValue)) {
            return null;
        }
        try {
            return Integer.parseInt(rawValue);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + rawValue + ") into an int");
            return null;
        }
    }

    @Override
    public final void onExit() {
        ((AnimalFlashCardsActivity) this.payload).finish();
        ((AnimalFlashCardsActivity) this.payload).overridePendingTransition(0, R.anim.slide_out_left);
    }

    /**
     * Shared by the light, vibrate and localization-argument getters: a missing or empty value
     * gives null silently, while malformed JSON is logged and also gives null, so callers only
     * need one null check.
     */
    public final JSONArray getJsonArray(String key) {
        String rawValue = getRawValue(key);
        if (TextUtils.isEmpty(rawValue)) {
            return null;
        }
        try {
            return new JSONArray(rawValue);
        } catch (JSONException e) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripPrefix(key) + ": " + rawValue + ", falling back to default");
            return null;
        }
    }

    /**
     * Prefers "gcm.n.link_android" and falls back to "gcm.n.link"; null when both are empty.
     * Uri.parse does not validate, so any non-empty text produces a Uri.
     */
    public final Uri getLink() {
        String rawValue = getRawValue("gcm.n.link_android");
        if (TextUtils.isEmpty(rawValue)) {
            rawValue = getRawValue("gcm.n.link");
        }
        if (!TextUtils.isEmpty(rawValue)) {
            return Uri.parse(rawValue);
        }
        return null;
    }

    /**
     * Reads "<key>_loc_args" and converts every element to text with optString. For example, [1,
     * "b"] gives {"1", "b"}. An empty JSON array gives a zero-length array, not null.
     */
    public final Object[] getLocalizationArgs(String key) {
        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        // The array's runtime type is String[], which matches the optString values stored into it.
        Object[] args = new String[length];
        for (int i = 0; i < length; i++) {
            args[i] = jsonArray.optString(i);
        }
        return args;
    }

    public final String getLocalizationKey(String key) {
        // Reads "<key>_loc_key" through `getRawValue`, so the legacy "gcm.notification." form is
        // also found.
        return getRawValue(key.concat("_loc_key"));
    }

    public final Long getEventTime() {
        // Parses the event time as a long. For example, "1500" gives 1500L; an empty value gives
        // null without logging, and non-numeric text is logged and gives null.
        String rawValue = getRawValue("gcm.n.event_time");
        if (TextUtils.isEmpty(rawValue)) {
            return null;
        }
        try {
            return Long.parseLong(rawValue);
        } catch (NumberFormatException e) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix("gcm.n.event_time") + "(" + rawValue + ") into a long");
            return null;
        }
    }

    /**
     * Returns the timings only when the array has at least two elements. For example, [0, 200,
     * 100] gives {0, 200, 100}, while [300] or [] is logged and gives null.
     */
    public final long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArray("gcm.n.vibrate_timings");
        if (jsonArray == null) {
            return null;
        }
        try {
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] timings = new long[length];
            for (int i = 0; i < length; i++) {
                // optLong yields 0 for an element that cannot be read as a number, so a bad entry
                // becomes a zero timing instead of failing the whole array.
                timings[i] = jsonArray.optLong(i);
            }
            return timings;
        } catch (JSONException | NumberFormatException e) {
            Log.w("NotificationParams", "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    public final String getStoredString(String key) {
        // A missing key reads as "", the same as a value stored as "no" by `putStoredString`.
        return ((SharedPreferences) this.payload).getString(key, "");
    }

    public final void putStoredString(String key, String value) {
        // "no" is stored as an empty value
        if (value.equalsIgnoreCase("no")) {
            value = "";
        }
        ((SharedPreferences) this.payload).edit().putString(key, value).commit();
    }

    public final void putStoredBoolean(String key, boolean value) {
        ((SharedPreferences) this.payload).edit().putBoolean(key, value).commit();
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((ConnectionHandler) this.payload).onConnected();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((ConnectionHandler) this.payload).onConnectionSuspended(cause);
    }
}
