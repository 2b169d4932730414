package com.daltelio.game_learning_kids.games.duck_shoot_single_dual;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltelio.game_learning_kids.AnimatorUpdateHandler;
import com.daltelio.game_learning_kids.AppHelper;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.BitmapFormatter;
import com.daltelio.game_learning_kids.DuckAnimListener;
import com.daltelio.game_learning_kids.DuckLayoutListener;
import com.daltelio.game_learning_kids.SingleDuckTask;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.GameCountdownTimer;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.MainActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ScreenMetrics;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.SingleDuckClickListener;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.TaskDispatcher2;
import com.daltelio.game_learning_kids.WindowHelper;

import java.util.ArrayList;

/**
 * Single-player duck round. A 3-2-1 start animation comes first, then a main countdown timer. A
 * tick sound plays near the end of that timer.
 */
public class SingleDuckActivity extends BaseActivity {

    /*============================================================================
        Variáveis Globais
    ============================================================================*/

    // ── Valores auxiliares ──
    public static final int zeroValue = 0;  // Constante numérica genérica
    public float spareFloat1, spareFloat2;  // Variáveis float sobressalentes
    public int spareInt1, spareInt2, spareInt3, spareInt4, spareInt5,
            spareInt6, spareInt7, spareInt8, spareInt9, spareInt10,
            spareInt11, spareInt12, spareInt13, spareInt14, spareInt15 = 0;

    // ── Elementos visuais ──
    public ArrayList hintViews;    // Lista de hints visuais
    public ImageView ballView;     // Bola (aim) do jogador
    public ImageView aimStand;     // Suporte da mira
    public ImageView duck1;        // Referência ao Duck exibido à esquerda
    public ImageView duck2;        // Referência ao Duck exibido à direita
    public ImageView wave1View;    // Animação da onda esquerda
    public ImageView wave2View;    // Animação da onda direita
    public ImageView backButton;   // Botão de voltar
    public TextView messageText;   // Texto de controle interno
    public TextView countText;     // Contador de patos acertados
    public TextView startText;     // Texto exibido quando o jogo inicia

    // ── Efeitos e animações ──
    public ValueAnimator countAnimator;     // Animação auxiliar de 1 a 5
    public ValueAnimator startAnimator;     // Animação de contagem 3–2–1
    public Animation wave1Animation;        // Animação da onda esquerda
    public Animation wave2Animation;        // Animação da onda direita

    // ── Variáveis e referências ──
    public boolean resumed = true;          // Identifica estado ativo/passivo da Activity
    public boolean paused;                  // Indica pausa (definido em onPause())
    public int level;                       // Valor obtido de ScreenMetrics

    // ── Listas de dados ──
    public ConstraintLayout duck2Layout;    // Layout do Duck à direita
    public ConstraintLayout duck1Layout;    // Layout do Duck à esquerda
    public ArrayList soundIds;              // IDs dos sons de reforço positivo
    public CountDownTimer countDownTimer;   // Contagem regressiva principal do jogo
    public long timeLeft;                   // Tempo restante do contador principal
    public BitmapFormatter tickPlayer;      // Player de som de contagem regressiva
    public Dialog dialog;                   // Diálogo da tela

    // ── Áudio ──
    public SoundPlayer soundPlayer;         // Objeto para reproduzir sons

    // ── Controladores auxiliares ──
    public Handler mainHandler;             // Handler principal
    public Handler secondHandler;           // Handler secundário
    public Handler delayHandler;            // Handler para atrasos

    // ── Preferências ──
    public SettingsStore2 preferenceHelper; // Preferências do app

    // ── Parâmetros do timer principal ──
    public long timerMillis;                // Primeiro valor passado ao timer
    public long elapsedMillis;              // Segundo valor passado ao timer

    // ── Tempo expresso nas animações e transições ──
    public int initialDurationMillis = 1500; // Duração inicial

    /*============================================================================
        Métodos do Ciclo de Vida
    ============================================================================*/

    @Override
    public final void onBackPressed() {
        // Desativa a bola
        ballView.setImageResource(R.drawable.aim_no_ball);
        ballView.setClickable(false);

        // Encerra o contador principal
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Restaura os tempos padrão
        GameConfig2.stage1Millis = 10000;
        GameConfig2.stage2Millis = 12000;
        GameConfig2.stage3Millis = 15000;

        // Remove os listeners dos animadores
        startAnimator.removeAllListeners();
        countAnimator.removeAllListeners();

        Intent mainActivityIntent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the back stack, the activities above it are closed instead
        // of placing a second copy on top.
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  // Evita duplicidade de janela

        // super.onBackPressed() is not called. Going to MainActivity happens through the
        // dispatcher once the interstitial step finishes.
        AppUtils.showInterstitialAd(this, new TaskDispatcher2(10, this, mainActivityIntent));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_single_duck);
        WindowHelper.adjustActivityScreen(this);
        WindowHelper.applyWindowSettings(this);

        // Mapeia IDs para as variáveis
        duck1      = findViewById(R.id.duck1);
        duck1.setVisibility(View.INVISIBLE);
        duck2      = findViewById(R.id.duck2);
        duck2.setVisibility(View.INVISIBLE);
        ballView   = findViewById(R.id.iv_ball);
        aimStand   = findViewById(R.id.aim_stand);
        messageText= findViewById(R.id.txt);
        countText  = findViewById(R.id.tv_count);
        wave2View  = findViewById(R.id.wave2);
        wave1View  = findViewById(R.id.wave1);
        duck2Layout= findViewById(R.id.layout_duck2);
        duck1Layout= findViewById(R.id.layout_duck1);
        startText  = findViewById(R.id.tv_start);
        backButton = findViewById(R.id.back);

        // Inicializa o contador com o valor zero
        countText.setText("0");

        AnimationUtils.loadAnimation(this, R.anim.move_fish);

        // Inicia o objeto SoundPlayer
        soundPlayer = new SoundPlayer(this);

        // Player do som de tique-taque
        tickPlayer = new BitmapFormatter(29);
        tickPlayer.load(this, R.raw.tick_tock);

        // Inicializa os handlers
        mainHandler    = new Handler(Looper.myLooper());
        secondHandler  = new Handler(Looper.myLooper());
        delayHandler   = new Handler(Looper.myLooper());

        // Lista de hints visuais
        hintViews = new ArrayList<ImageView>();

        // Lista com os identificadores dos recursos sonoros que serão utilizados no reforço positivo
        soundIds = new ArrayList<>();
        soundIds.add(R.raw.awesome);
        soundIds.add(R.raw.applause_excellent);
        soundIds.add(R.raw.applause_greatjob);

        // Animação das ondas
        wave1Animation = AnimationUtils.loadAnimation(this, R.anim.move_fish);
        wave1Animation.setDuration(1500);
        wave1View.startAnimation(wave1Animation);

        wave2Animation = AnimationUtils.loadAnimation(this, R.anim.move_fish);
        wave2Animation.setDuration(1500);

        // Only wave1 starts right away. wave2Animation is prepared with the same 1500 ms duration
        // but is not started in this method, and the task runs about 700 ms later on the main
        // thread.
        new Handler().postDelayed(new SingleDuckTask(this, 1), 700);

        // Medidas da tela
        level = ScreenMetrics.getLevel(this);
        ScreenMetrics.initialize(this);

        // Conexão com as preferências ativas
        if (preferenceHelper == null) {
            preferenceHelper = new SettingsStore2("pref_name", "pref_key");
        }

        // Lê o extra "FromReward" (valor não utilizado)
        getIntent().getBooleanExtra("FromReward", false);

        // Listeners de layout
        duck1.getViewTreeObserver().addOnGlobalLayoutListener      (new DuckLayoutListener(this,  2));
        duck2.getViewTreeObserver().addOnGlobalLayoutListener      (new DuckLayoutListener(this,  0));
        aimStand.getViewTreeObserver().addOnGlobalLayoutListener   (new DuckLayoutListener(this,  1));

        // Contagem de início do jogo
        startCountdown();

        // Clique na bola
        ballView.setOnClickListener(new SingleDuckClickListener(this, 0));

        // Clique no botão de voltar
        backButton.setOnClickListener(new SingleDuckClickListener(this, 1));

        // Carrega anúncio
        AppUtils.loadInterstitial(this);
        new AppHelper().updateSubscriptionUi(this, 17);

    }

    /*----------------------------------------------------------------------------
        Contagem regressiva de 3, 2, 1 para iniciar
    ----------------------------------------------------------------------------*/
    public final void startCountdown() {
        startText.setVisibility(View.VISIBLE);

        // Animação auxiliar de 2 segundos
        runTimedAnimation(2000);

        // Four values (3, 2, 1, 0) spread over 4000 ms.
        startAnimator = ValueAnimator.ofInt(3, 0); // 3, 2, 1, 0
        startAnimator.setDuration(4000);
        startAnimator.addUpdateListener(new AnimatorUpdateHandler(this, 6));

        // paused is false by default, so on a normal create the countdown and its voice-over start
        // together. If paused, neither starts.
        if (!paused) {
            startAnimator.start();
            soundPlayer.play(R.raw.count_3_2_1);
        }

        // Added after start(), so this listener gets the end callback but not the start one.
        startAnimator.addListener(new DuckAnimListener(this, 0));
    }

    /*----------------------------------------------------------------------------
        Esconde e remove os hints visuais
    ----------------------------------------------------------------------------*/
    public final void clearHintViews() {
        if (hintViews != null) {
            // Walking backwards keeps the indices valid while removing items. An empty or null
            // list does nothing.
            for (int i = hintViews.size() - 1; i >= 0; i--) {
                ((ImageView) hintViews.get(i)).setVisibility(View.INVISIBLE);
                hintViews.remove(i);
            }
        }
    }

    /*----------------------------------------------------------------------------
        Recria o timer principal com os valores guardados
    ----------------------------------------------------------------------------*/
    public final void restartTimer() {
        // The old timer is cancelled before it is replaced, so two timers never tick into the same
        // game at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The new timer is always built from timerMillis and elapsedMillis, not from timeLeft.
        // start() returns the timer itself, which is kept for later cancel calls.
        countDownTimer = new GameCountdownTimer(this, timerMillis, elapsedMillis, 0).start();
    }

    /*----------------------------------------------------------------------------
        Anima de 1 a 5 pela duração informada
    ----------------------------------------------------------------------------*/
    public final void runTimedAnimation(int value) {
        countAnimator = ValueAnimator.ofInt(1, 5);
        countAnimator.setDuration(value);
        countAnimator.start();
        // Added after start(), so this listener gets the end callback but not the start one. For
        // example, runTimedAnimation(2000) ends about 2 s later.
        countAnimator.addListener(new DuckAnimListener(this, 1));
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
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // resumed and paused are always set as opposites in the lifecycle methods.
        resumed = false;
        paused = true;
        soundPlayer.stop();
        tickPlayer.pause();
        // The timer is cancelled but the reference is kept. onResume uses the non-null reference
        // to tell that a game was running and rebuild it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        paused = false;
        // A null timer means the main countdown never started, so nothing is restarted and no tick
        // is played.
        if (countDownTimer != null) {
            restartTimer();
            // The tick sound restarts only when timeLeft is below 20 and not 0. It was paused in
            // onPause.
            if (timeLeft < 20 && timeLeft != 0) {
                tickPlayer.play();
            }
        }
        ImmersiveModeHelper.enterImmersiveMode(this);
    }
}
