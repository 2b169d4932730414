package com.daltelio.game_learning_kids.games.duck_shoot_single_dual;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.DualDuckAnimationListener;
import com.daltelio.game_learning_kids.DualDuckClickListener;
import com.daltelio.game_learning_kids.DualDuckLayoutListener;
import com.daltelio.game_learning_kids.DuckActivityStep;
import com.daltelio.game_learning_kids.DuckTask;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.IntroAnimationListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenHelper;
import com.daltelio.game_learning_kids.ScreenMetrics;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.WindowHelper;

import java.util.ArrayList;

/**
 * Two-player duck round. Each player has their own ball, duck layout and counter, and the counters
 * show "hits/25". A draw resets both counters. A win shows the winner and then moves on through
 * the step passed to the interstitial.
 */
public class DualDuckActivity extends BaseActivity {

    /*============================================================================

        Variáveis Globais

    ============================================================================*/

    // ── Valores auxiliares ──
    public static final int zeroValue = 0;
    public float spareFloat1;
    public float spareFloat2;
    public float spareFloat3;
    public float spareFloat4;
    public int spareInt1, spareInt2, spareInt3, spareInt4, spareInt5,
            spareInt6, spareInt7, spareInt8, spareInt9, spareInt10,
            spareInt11, spareInt12, spareInt13, spareInt14, spareInt15 = 0;

    // ── Elementos visuais ──
    public ArrayList hintViews; // Lista de hints visuais

    public ImageView ball1View;   // Bola para o Player 1
    public ImageView ball2View;   // Bola para o Player 2
    public ImageView aimStand1;   // Suporte de mira para o Player 1

    public ImageView duck1;       // Duck mostrado para o Player 1
    public ImageView duck2;       // Duck mostrado para o Player 2

    public ImageView wave1View;   // Animação da onda esquerda
    public ImageView wave2View;   // Animação da onda direita

    public ImageView winnerIcon;  // Ícone do vencedor exibido no final do jogo
    public ImageView raysView;    // Efeito de raios na tela final
    public ImageView wamPlayerView; // Avatar do perfil atual

    public View disableLayer;            // Camada que bloqueia toques

    public ConstraintLayout winnerPopup;      // Pop-up do vencedor
    public ConstraintLayout leftHintLayout;   // Hint animado do lado esquerdo
    public ConstraintLayout rightHintLayout;  // Hint animado do lado direito
    public ConstraintLayout duck1Layout;      // Layout animado em que o Duck aparece para P1
    public ConstraintLayout duck2Layout;      // Layout animado em que o Duck aparece para P2

    public TextView count1Text;   // Contador de patos acertados — Player 1
    public TextView count2Text;   // Contador de patos acertados — Player 2
    public TextView restartText;  // Botão de reiniciar a partida
    public TextView readyText;    // Texto "Prepare-se"

    // ── Animações ──
    public Animation wave1Animation;      // Animação da onda esquerda
    public Animation wave2Animation;      // Animação da onda direita
    public ValueAnimator countAnimator;   // Animador cujos listeners são removidos ao voltar

    // ── Áudio ──
    public boolean soundEnabled = true; // verdadeiro = som ativado
    public int level;                   // Valor obtido de ScreenMetrics
    public SoundPlayer soundPlayer;     // Objeto usado para reproduzir e encerrar todos os efeitos sonoros

    // ── Controladores Auxiliares ──
    public Handler mainHandler;   // Handler na thread principal
    public Handler delayHandler;  // Handler na thread principal
    public Handler winHandler;    // Handler na thread principal

    // ── Perfis / Preferências ──
    public ScreenHelper scoreDatabase;      // Banco de dados dos perfis
    public SettingsStore2 preferenceHelper; // Preferências do app

    // ── Contadores de placar ──
    public int score1, score2;    // Placar atual: Player 1 / Player 2

    /*============================================================================
        Métodos do Ciclo de Vida
    ============================================================================*/

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_dual_duck);
        WindowHelper.adjustActivityScreen(this);
        WindowHelper.adjustActivityScreen(this);

        // ── Mapeia IDs para variáveis ──
        duck1         = findViewById(R.id.duck1);
        duck2         = findViewById(R.id.duck2);
        ball1View     = findViewById(R.id.iv_ball1);
        aimStand1     = findViewById(R.id.aim_stand1);
        wave1View     = findViewById(R.id.wave1);
        wave2View     = findViewById(R.id.wave2);
        ball2View     = findViewById(R.id.iv_ball2);
        ImageView aimStand2 = findViewById(R.id.aim_stand2);
        duck2Layout   = findViewById(R.id.layout_duck2);
        duck1Layout   = findViewById(R.id.layout_duck1);
        count1Text    = findViewById(R.id.tv_count1);
        count2Text    = findViewById(R.id.tv_count2);
        leftHintLayout = findViewById(R.id.left_wam_hint);
        rightHintLayout = findViewById(R.id.right_wam_hint);
        readyText     = findViewById(R.id.wam_ready);
        disableLayer = findViewById(R.id.disable_lay);
        disableLayer.setVisibility(View.VISIBLE);
        winnerPopup   = findViewById(R.id.winner_pop_up);
        winnerIcon    = findViewById(R.id.winner_icon);
        raysView      = findViewById(R.id.rays_2);
        restartText   = findViewById(R.id.restart_game);
        wamPlayerView = findViewById(R.id.wam_player_1);

        hintViews = new ArrayList<ImageView>();  // Inicializa lista de hints visuais
        soundPlayer = new SoundPlayer(this);      // Inicializa o SoundPlayer

        // ── Inicialização dos handlers auxiliares ──
        mainHandler  = new Handler(Looper.getMainLooper());
        delayHandler = new Handler(Looper.getMainLooper());
        winHandler   = new Handler(Looper.getMainLooper());

        // ── Reset de estados iniciais ──
        ball1View.setImageResource(R.drawable.aim_no_ball);
        ball1View.setClickable(false);
        ball1View.setFocusable(false);

        ball2View.setImageResource(R.drawable.aim_no_ball);
        ball2View.setClickable(false);
        ball2View.setFocusable(false);

        // Both counters start at "0/25". Any later text must keep the same "score/25" form.
        count1Text.setText("0/25");
        count2Text.setText("0/25");
        score1 = zeroValue;
        score2 = zeroValue;

        AnimationUtils.loadAnimation(this, R.anim.move_fish);

        // ── Inicia animações de onda imediatamente ──
        wave1Animation = AnimationUtils.loadAnimation(this, R.anim.move_fish);
        wave1Animation.setDuration(1500);
        wave1View.startAnimation(wave1Animation);

        // wave2Animation gets the same 1500 ms duration as wave1, but this method does not start
        // it.
        wave2Animation = AnimationUtils.loadAnimation(this, R.anim.move_fish);
        wave2Animation.setDuration(1500);

        // A Handler made with no looper is bound to the calling thread, which is the main thread
        // inside onCreate. The task runs about 700 ms after creation.
        new Handler().postDelayed(new DuckTask(this, 0), 700);

        // ── Conecta com banco de dados e preferências ──
        scoreDatabase = ScreenHelper.getInstance(this);
        // The field is null on every fresh create, so this always builds the settings store. The
        // guard only keeps an instance that already exists.
        if (preferenceHelper == null) {
            preferenceHelper = new SettingsStore2("pref_name", "pref_key");
        }

        Context context = getApplicationContext();
        Cursor cursor = scoreDatabase.getProfiles();

        // ── Exibe o avatar do perfil atual no hint esquerdo ──
        while (cursor.moveToNext()) {
            if (cursor.getInt(0) == preferenceHelper.getProfile(this)) {
                Glide.with(context)
                        .load(GameConfig2.avatarImages[cursor.getInt(3)])
                        .into((ImageView) leftHintLayout.getChildAt(1));
            }
        }

        cursor.close();

        // ── Exibe o avatar do perfil atual com Glide ──
        cursor = scoreDatabase.getProfiles();
        while (cursor.moveToNext()) {
            if (cursor.getInt(0) == preferenceHelper.getProfile(this)) {
                Glide.with(this)
                        .load(GameConfig2.avatarImages[cursor.getInt(3)])
                        .into(wamPlayerView);
            }
        }
        cursor.close();

        // ── Hint animado do lado esquerdo ──
        leftHintLayout.setVisibility(View.VISIBLE);
        Animation hintAnim = AnimationUtils.loadAnimation(getApplication(), R.anim.fade_in_out_short);
        hintAnim.setDuration(1700);
        hintAnim.setAnimationListener(new IntroAnimationListener(this, leftHintLayout, 0));
        leftHintLayout.getChildAt(0).startAnimation(hintAnim);

        // ── Som de introdução do jogo 2 Patos ──
        if (soundEnabled) {
            soundPlayer.play(R.raw.this_is_your_area);
        }

        // ── Medidas da tela ──
        level = ScreenMetrics.getLevel(this);
        ScreenMetrics.initialize(this);

        // ── Layout listeners ──
        duck1.getViewTreeObserver().addOnGlobalLayoutListener(new DualDuckLayoutListener(this, 0));
        duck2.getViewTreeObserver().addOnGlobalLayoutListener(new DualDuckLayoutListener(this, 1));
        aimStand1.getViewTreeObserver().addOnGlobalLayoutListener(new DualDuckLayoutListener(this, 2));
        // The same listener class handles both balls and the restart button. The index tells them
        // apart: 0 is ball 1, 1 is ball 2 and 2 is restart.
        ball1View.setOnClickListener(new DualDuckClickListener(this, 0));
        ball2View.setOnClickListener(new DualDuckClickListener(this, 1));
        restartText.setOnClickListener(new DualDuckClickListener(this, 2));

        // ── Carrega anúncio ──
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 17);
    }

    /*============================================================================
        Exibe o texto de preparação com animação de zoom
    ============================================================================*/
    public final void showReadyText() {
        readyText.setVisibility(View.VISIBLE);
        Animation zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom);
        zoomAnim.setDuration(1500);
        readyText.startAnimation(zoomAnim);
        zoomAnim.setAnimationListener(new DualDuckAnimationListener(this, 0));
    }

    /*----------------------------------------------------------------------------
        Esconde e remove os hints visuais
    ----------------------------------------------------------------------------*/
    public final void clearHintViews() {
        if (hintViews != null) {
            // Walking from the end means remove(i) never shifts an item that has not been visited
            // yet. An empty list skips the loop, and a null list does nothing.
            for (int i = hintViews.size() - 1; i >= 0; i--) {
                ((ImageView) hintViews
                        .get(i)).setVisibility(View.INVISIBLE);
                hintViews.remove(i);
            }
        }
    }

    /*----------------------------------------------------------------------------
        Animação de toque em um botão
    ----------------------------------------------------------------------------*/
    public void animateClick(View view) {
        Animation clickAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
        clickAnim.setDuration(100);
        view.startAnimation(clickAnim);
    }

    @Override
    public final void onBackPressed() {
        // ── Interrompe qualquer som em reprodução ──
        soundPlayer.stop();

        // ── Remove os listeners do animador caso exista ──
        if (countAnimator != null) {
            countAnimator.removeAllListeners();
        }

        // super.onBackPressed() is not called here. Leaving the screen is handled by the step
        // given to the interstitial call.
        AppUtils.showInterstitialAd(this, new DuckActivityStep(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Clearing the flag stops onCreate-time sound checks from playing while paused. onResume
        // sets it back to true.
        soundEnabled = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        soundEnabled = true;
        ImmersiveModeHelper.enterImmersiveMode(this);
    }

    /*----------------------------------------------------------------------------
        Define o vencedor; em caso de empate zera o placar
    ----------------------------------------------------------------------------*/
    public final void updateScoreboard() {
        // ── Desativa as bolas dos dois jogadores ──
        ball1View.setImageResource(R.drawable.aim_no_ball);
        ball1View.setClickable(false);
        ball2View.setImageResource(R.drawable.aim_no_ball);
        ball2View.setClickable(false);

        if (score1 > score2) {
            Cursor cursor = scoreDatabase.getProfiles();
            // The loop does not stop at the first match. Every row whose column 0 equals the
            // stored profile sets the icon, so the last matching row wins. Column 3 must be a
            // valid index into avatarImages.
            while (cursor.moveToNext()) {
                if (cursor.getInt(0) == preferenceHelper.getProfile(this)) {
                    winnerIcon.setImageResource(GameConfig2.avatarImages[cursor.getInt(3)]);
                }
            }
            cursor.close();
        } else if (score2 > score1) {
            winnerIcon.setImageResource(R.drawable.duel_av1);
        } else {
            // The tie resets the fields and the labels together, so the "n/25" text always matches
            // score1 and score2.
            score1 = 0;
            score2 = 0;
            count1Text.setText(score1 + "/25");
            count2Text.setText(score2 + "/25");
            return;
        }

        AppUtils.showInterstitialAd(this, new DuckActivityStep(this, 1));
    }
}
