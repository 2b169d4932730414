/*
 * Shows a full-screen grid of 26 letter images, each of which plays a zoom animation when tapped,
 * plus back, start and song buttons. onCreate binds the views, routes every click to onClick and
 * fills animationFlags with 26 false entries. onStart loads a separate zoom animation for each
 * letter and attaches a LetterAnimationListener to each. onClick bounces the tapped view and stops
 * the current sound, then navigates back, animates one letter, or toggles the start sequence.
 * songPlaying and letterAnimating are shared across these handlers; onStart must have run before
 * any letter tap, because the anim fields stay null until then.
 */
package com.daltelio.game_learning_kids.alphabets;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.daltelio.game_learning_kids.Analytics;
import com.daltelio.game_learning_kids.ActivityUtils;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.LetterAnimationListener;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.ActionCallback;
import com.daltelio.game_learning_kids.SoundPlayer;

import java.util.ArrayList;

/**
 * One listener instance serves every clickable view; onClick tells them apart by view id.
 */
public class LowerCaseActivity extends BaseActivity implements View.OnClickListener {

	public static final int count = 0;
	/**
	 * Assigned in onCreate from the layout ids back, a to z, start and song; each letter field
	 * matches the id of the same letter.
	 */
	public ImageView startView, letterAView, letterBView, letterCView, letterDView,
			letterEView, letterFView, letterGView, letterHView, letterIView,
			letterJView, letterKView, letterLView, letterMView, letterNView,
			letterOView, letterPView, letterQView, letterRView, letterSView,
			letterTView, letterUView, letterVView, letterWView, letterXView,
			letterYView, letterZView, songView;
	
	/**
	 * Filled in onStart with the 26 zoom animations in A to Z order, so index 0 holds animA and
	 * index 25 holds animZ.
	 */
	public ArrayList animations;

	/**
	 * Each letter has its own Animation object, so each can carry its own listener;
	 * setFillAfter(true) in onStart keeps a view at its zoomed end state until clearAnimation is
	 * called on it.
	 */
	public Animation animA, animB, animC, animD, animE, animF, animG, animH,
			animI, animJ, animK, animL, animM, animN, animO, animP, animQ,
			animR, animS, animT, animU, animV, animW, animX, animY, animZ;

	public Resources resources;

	public Animation shakeAnimation;

	/**
	 * One Boolean per letter, index 0 for A through 25 for Z, all false after onCreate;
	 * clearAnimations reads it to pick which views to clear. The list is raw and entries are cast
	 * to boolean on read, so each entry must be a non-null Boolean.
	 */
	public ArrayList animationFlags;

	/**
	 * Set to this in onStart and used as the Context when loading the letter animations.
	 */
	public LowerCaseActivity activityContext;

	/**
	 * songPlaying is true while the start-button sequence runs, and playLetterAnimation ignores
	 * single-letter taps while it is set; letterAnimating turns true once a single letter's
	 * animation has been started.
	 */
	public boolean isStopped, songPlaying = false, letterAnimating = false;

	/**
	 * Flips on each start tap; true means the sequence is running and the start button shows the
	 * stop image.
	 */
	public boolean playToggle = false;
	public ImageView backView;
	/**
	 * Shared instance from SoundPlayer.getInstance; onClick stops it before handling each tap, so
	 * a new sound never plays over an old one.
	 */
	public SoundPlayer soundManager;

	/**
	 * Runs the base back handling first, then asks Analytics to show the interstitial preloaded in
	 * onCreate, passing an ActionCallback bound to this activity and the value 25.
	 */
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		Analytics.showInterstitialAd(this, new ActionCallback(this, 25));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// FLAG_FULLSCREEN hides the status bar; onResume and onWindowFocusChanged also hide the
		// system bars through ActivityUtils.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_lower_case);
		// Must be assigned before playVoiceByName on the next line, which calls stop and play on
		// it.
		this.soundManager = SoundPlayer.getInstance(this);
		playVoiceByName("tap_letters");
		resources = getResources();
		// These lookups expect the letter layout set above. Any view missing from it would make the
		// following setOnClickListener calls throw.
		backView = findViewById(R.id.back);
		letterAView = findViewById(R.id.a);
		letterBView = findViewById(R.id.b);
		letterCView = findViewById(R.id.c);
		letterDView = findViewById(R.id.d);
		letterEView = findViewById(R.id.e);
		letterFView = findViewById(R.id.f);
		letterGView = findViewById(R.id.g);
		letterHView = findViewById(R.id.h);
		letterIView = findViewById(R.id.i);
		letterJView = findViewById(R.id.j);
		letterKView = findViewById(R.id.k);
		letterLView = findViewById(R.id.l);
		letterMView = findViewById(R.id.m);
		letterNView = findViewById(R.id.n);
		letterOView = findViewById(R.id.o);
		letterPView = findViewById(R.id.p);
		letterQView = findViewById(R.id.q);
		letterRView = findViewById(R.id.r);
		letterSView = findViewById(R.id.s);
		letterTView = findViewById(R.id.t);
		letterUView = findViewById(R.id.u);
		letterVView = findViewById(R.id.v);
		letterWView = findViewById(R.id.w);
		letterXView = findViewById(R.id.x);
		letterYView = findViewById(R.id.y);
		letterZView = findViewById(R.id.z);
		startView = findViewById(R.id.start);
		songView = findViewById(R.id.song);
		// Every clickable view, letters and buttons alike, reports to this activity's onClick.
		backView.setOnClickListener(this);
		letterAView.setOnClickListener(this);
		letterBView.setOnClickListener(this);
		letterCView.setOnClickListener(this);
		letterDView.setOnClickListener(this);
		letterEView.setOnClickListener(this);
		letterFView.setOnClickListener(this);
		letterGView.setOnClickListener(this);
		letterHView.setOnClickListener(this);
		letterIView.setOnClickListener(this);
		letterJView.setOnClickListener(this);
		letterKView.setOnClickListener(this);
		letterLView.setOnClickListener(this);
		letterMView.setOnClickListener(this);
		letterNView.setOnClickListener(this);
		letterOView.setOnClickListener(this);
		letterPView.setOnClickListener(this);
		letterQView.setOnClickListener(this);
		letterRView.setOnClickListener(this);
		letterSView.setOnClickListener(this);
		letterTView.setOnClickListener(this);
		letterUView.setOnClickListener(this);
		letterVView.setOnClickListener(this);
		letterWView.setOnClickListener(this);
		letterXView.setOnClickListener(this);
		letterYView.setOnClickListener(this);
		letterZView.setOnClickListener(this);
		startView.setOnClickListener(this);
		songView.setOnClickListener(this);
		
		// Exactly 26 entries, so indices 0 to 25 line up with the get calls in clearAnimations;
		// fewer entries would make those calls throw IndexOutOfBoundsException.
		animationFlags = new ArrayList();
		for (int i = 0; i < 26; i++) {
			animationFlags.add(false);
		}

		// Preloads the interstitial that onBackPressed later shows.
		Analytics.loadInterstitial(this);

	}

	@Override
	public final void onStart() {
		super.onStart();
		// onStart runs each time the activity becomes visible, so all animations below are
		// reloaded and their listeners reattached, replacing the previous objects.
		activityContext = this;

		// Load the animations
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		// 320 ms replaces whatever duration the shake resource declares.
		shakeAnimation.setDuration(320);
		// Every letter loads the same zoom resource but gets its own object, so starting or
		// clearing one letter does not affect another.
		animA = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animA.setFillAfter(true);
		animB = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animB.setFillAfter(true);
		animC = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animC.setFillAfter(true);
		animD = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animD.setFillAfter(true);
		animE = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animE.setFillAfter(true);
		animF = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animF.setFillAfter(true);
		animG = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animG.setFillAfter(true);
		animH = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animH.setFillAfter(true);
		animI = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animI.setFillAfter(true);
		animJ = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animJ.setFillAfter(true);
		animK = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animK.setFillAfter(true);
		animL = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animL.setFillAfter(true);
		animM = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animM.setFillAfter(true);
		animN = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animN.setFillAfter(true);
		animO = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animO.setFillAfter(true);
		animP = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animP.setFillAfter(true);
		animQ = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animQ.setFillAfter(true);
		animR = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animR.setFillAfter(true);
		animS = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animS.setFillAfter(true);
		animT = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animT.setFillAfter(true);
		animU = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animU.setFillAfter(true);
		animV = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animV.setFillAfter(true);
		animW = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animW.setFillAfter(true);
		animX = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animX.setFillAfter(true);
		animY = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animY.setFillAfter(true);
		animZ = AnimationUtils.loadAnimation(activityContext, R.anim.zoom);
		animZ.setFillAfter(true);
		// Built fresh on each onStart, so it always holds the 26 objects created in this call.
		animations = new ArrayList();
		animations.add(animA);
		animations.add(animB);
		animations.add(animC);
		animations.add(animD);
		animations.add(animE);
		animations.add(animF);
		animations.add(animG);
		animations.add(animH);
		animations.add(animI);
		animations.add(animJ);
		animations.add(animK);
		animations.add(animL);
		animations.add(animM);
		animations.add(animN);
		animations.add(animO);
		animations.add(animP);
		animations.add(animQ);
		animations.add(animR);
		animations.add(animS);
		animations.add(animT);
		animations.add(animU);
		animations.add(animV);
		animations.add(animW);
		animations.add(animX);
		animations.add(animY);
		animations.add(animZ);

		// Each listener receives this activity and a number; the numbers do not follow letter
		// order (A gets 10, B gets 18, J gets 0), so changing one changes only what that letter's
		// listener receives.
		animA.setAnimationListener(new LetterAnimationListener(this, 10));
		animB.setAnimationListener(new LetterAnimationListener(this, 18));
		animC.setAnimationListener(new LetterAnimationListener(this, 19));
		animD.setAnimationListener(new LetterAnimationListener(this, 20));
		animE.setAnimationListener(new LetterAnimationListener(this, 21));
		animF.setAnimationListener(new LetterAnimationListener(this, 22));
		animG.setAnimationListener(new LetterAnimationListener(this, 23));
		animH.setAnimationListener(new LetterAnimationListener(this, 24));
		animI.setAnimationListener(new LetterAnimationListener(this, 25));
		animJ.setAnimationListener(new LetterAnimationListener(this, 0));
		animK.setAnimationListener(new LetterAnimationListener(this, 1));
		animL.setAnimationListener(new LetterAnimationListener(this, 2));
		animM.setAnimationListener(new LetterAnimationListener(this, 3));
		animN.setAnimationListener(new LetterAnimationListener(this, 4));
		animO.setAnimationListener(new LetterAnimationListener(this, 5));
		animP.setAnimationListener(new LetterAnimationListener(this, 6));
		animQ.setAnimationListener(new LetterAnimationListener(this, 7));
		animR.setAnimationListener(new LetterAnimationListener(this, 8));
		animS.setAnimationListener(new LetterAnimationListener(this, 9));
		animT.setAnimationListener(new LetterAnimationListener(this, 11));
		animU.setAnimationListener(new LetterAnimationListener(this, 12));
		animV.setAnimationListener(new LetterAnimationListener(this, 13));
		animW.setAnimationListener(new LetterAnimationListener(this, 14));
		animX.setAnimationListener(new LetterAnimationListener(this, 15));
		animY.setAnimationListener(new LetterAnimationListener(this, 16));
		animZ.setAnimationListener(new LetterAnimationListener(this, 17));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Hides the system bars each time the activity comes to the front.
		ActivityUtils.hideSystemUi(this);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Hides them again whenever focus changes, so bars that reappear are hidden once more when
		// the window regains focus.
		ActivityUtils.hideSystemUi(this);
	}

	/**
	 * The loop runs i from 0 to animationFlags.size() inclusive, 27 passes for 26 flags; each pass
	 * jumps to the case equal to i and falls through to the end. With i = 0 every flag is checked,
	 * while with i = 25 only the checks from that case down are reached. A flagged view can be
	 * cleared on several passes, which leaves it in the same state as clearing it once. With every
	 * flag false, as onCreate sets them, no view is cleared.
	 */
	public final void clearAnimations() {
		for (int i = 0; i <= animationFlags.size(); i++) {
			// Cases fall through: each pass clears every flagged letter from index i onwards
			switch (i) {
			case 0:
				// The cast unboxes the stored Boolean; a null entry would throw
				// NullPointerException here.
				if ((boolean) animationFlags.get(0)) {
					letterAView.clearAnimation();
				}
			case 1:
				if ((boolean) animationFlags.get(1)) {
					letterBView.clearAnimation();
				}
			case 2:
				if ((boolean) animationFlags.get(2)) {
					letterCView.clearAnimation();
				}
			case 3:
				if ((boolean) animationFlags.get(3)) {
					letterDView.clearAnimation();
				}
			case 4:
				if ((boolean) animationFlags.get(4)) {
					letterEView.clearAnimation();
				}
			case 5:
				if ((boolean) animationFlags.get(5)) {
					letterFView.clearAnimation();
				}
			case 6:
				if ((boolean) animationFlags.get(6)) {
					letterGView.clearAnimation();
				}
			case 7:
				if ((boolean) animationFlags.get(7)) {
					letterHView.clearAnimation();
				}
			case 8:
				if ((boolean) animationFlags.get(8)) {
					letterIView.clearAnimation();
				}
			case 9:
				if ((boolean) animationFlags.get(9)) {
					letterJView.clearAnimation();
				}
			case 10:
				if ((boolean) animationFlags.get(10)) {
					letterKView.clearAnimation();
				}
			case 11:
				if ((boolean) animationFlags.get(11)) {
					letterLView.clearAnimation();
				}
			case 12:
				if ((boolean) animationFlags.get(12)) {
					letterMView.clearAnimation();
				}
			case 13:
				if ((boolean) animationFlags.get(13)) {
					letterNView.clearAnimation();
				}
			case 14:
				if ((boolean) animationFlags.get(14)) {
					letterOView.clearAnimation();
				}
			case 15:
				if ((boolean) animationFlags.get(15)) {
					letterPView.clearAnimation();
				}
			case 16:
				if ((boolean) animationFlags.get(16)) {
					letterQView.clearAnimation();
				}
			case 18:
				if ((boolean) animationFlags.get(17)) {
					letterRView.clearAnimation();
				}
			case 19:
				if ((boolean) animationFlags.get(18)) {
					letterSView.clearAnimation();
				}
			case 20:
				if ((boolean) animationFlags.get(19)) {
					letterTView.clearAnimation();
				}
			case 21:
				if ((boolean) animationFlags.get(20)) {
					letterUView.clearAnimation();
				}
			case 22:
				if ((boolean) animationFlags.get(21)) {
					letterVView.clearAnimation();
				}
			case 23:
				if ((boolean) animationFlags.get(22)) {
					letterWView.clearAnimation();
				}
			case 24:
				if ((boolean) animationFlags.get(23)) {
					letterXView.clearAnimation();
				}
			case 25:
				if ((boolean) animationFlags.get(24)) {
					letterYView.clearAnimation();
				}
			case 26:
				if ((boolean) animationFlags.get(25)) {
					letterZView.clearAnimation();
				}
			}
		}
	}

	/**
	 * Starts the letter's zoom only while the start sequence is off, so during the sequence a
	 * letter tap produces only the bounce from onClick. letterAnimating is set to true here, and
	 * onClick's start and song branches set it back to false.
	 */
	public final void playLetterAnimation( ImageView letterView,
			 Animation animation) {
		if (!songPlaying) {
			letterView.startAnimation(animation);
			letterAnimating = true;
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	
	/**
	 * Resolves a raw resource by name at runtime, e.g. "tap_letters" from onCreate. getIdentifier
	 * returns 0 when no raw resource has that name, and then nothing is stopped or played, so any
	 * sound already playing continues.
	 */
	public final void playVoiceByName(final String text) {
		System.out.println("texttt cap ::" + text);
		final Resources resources = getBaseContext().getResources();
		final int identifier = resources.getIdentifier(text, "raw", getBaseContext().getPackageName());
		if (identifier != 0) {
			soundManager.stop();
			soundManager.play(identifier);
		}

	}
	/**
	 * Changes only the 26 letter views; back, start and song stay enabled, so the sequence can
	 * still be stopped while the letters are locked.
	 */
	public final void enableAllLetters() {
		letterAView.setEnabled(true);
		letterBView.setEnabled(true);
		letterCView.setEnabled(true);
		letterDView.setEnabled(true);
		letterEView.setEnabled(true);
		letterFView.setEnabled(true);
		letterGView.setEnabled(true);
		letterHView.setEnabled(true);
		letterIView.setEnabled(true);
		letterJView.setEnabled(true);
		letterKView.setEnabled(true);
		letterLView.setEnabled(true);
		letterMView.setEnabled(true);
		letterNView.setEnabled(true);
		letterOView.setEnabled(true);
		letterPView.setEnabled(true);
		letterQView.setEnabled(true);
		letterRView.setEnabled(true);
		letterSView.setEnabled(true);
		letterTView.setEnabled(true);
		letterUView.setEnabled(true);
		letterVView.setEnabled(true);
		letterWView.setEnabled(true);
		letterXView.setEnabled(true);
		letterYView.setEnabled(true);
		letterZView.setEnabled(true);

	}

	/**
	 * Disabled views do not deliver clicks, so letter taps stop reaching onClick until
	 * enableAllLetters runs.
	 */
	public final void disableAllLetters() {
		letterAView.setEnabled(false);
		letterBView.setEnabled(false);
		letterCView.setEnabled(false);
		letterDView.setEnabled(false);
		letterEView.setEnabled(false);
		letterFView.setEnabled(false);
		letterGView.setEnabled(false);
		letterHView.setEnabled(false);
		letterIView.setEnabled(false);
		letterJView.setEnabled(false);
		letterKView.setEnabled(false);
		letterLView.setEnabled(false);
		letterMView.setEnabled(false);
		letterNView.setEnabled(false);
		letterOView.setEnabled(false);
		letterPView.setEnabled(false);
		letterQView.setEnabled(false);
		letterRView.setEnabled(false);
		letterSView.setEnabled(false);
		letterTView.setEnabled(false);
		letterUView.setEnabled(false);
		letterVView.setEnabled(false);
		letterWView.setEnabled(false);
		letterXView.setEnabled(false);
		letterYView.setEnabled(false);
		letterZView.setEnabled(false);

	}

	/**
	 * Plays the tapped letter's animation and handles the back, start and song buttons
	 */
	@Override
	public void onClick(View v) {
		resources.getString(R.string.a);
		resources.getString(R.string.b);
		resources.getString(R.string.c);
		resources.getString(R.string.d);
		resources.getString(R.string.e);
		resources.getString(R.string.f);
		resources.getString(R.string.g);
		resources.getString(R.string.h);
		resources.getString(R.string.i);
		resources.getString(R.string.j);
		resources.getString(R.string.k);
		resources.getString(R.string.l);
		resources.getString(R.string.m);
		resources.getString(R.string.n);
		resources.getString(R.string.o);
		resources.getString(R.string.p);
		resources.getString(R.string.q);
		resources.getString(R.string.r);
		resources.getString(R.string.s);
		resources.getString(R.string.t);
		resources.getString(R.string.u);
		resources.getString(R.string.v);
		resources.getString(R.string.w);
		resources.getString(R.string.x);
		resources.getString(R.string.y);
		resources.getString(R.string.z);

		// Loaded again on every tap and applied to whichever view was clicked, including the back
		// and start buttons, as a 100 ms bounce.
		final Animation scaleDown = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
		scaleDown.setDuration(100);
		v.startAnimation(scaleDown);

		// Stops any current sound before the branch, so the back click sound below starts from
		// silence.
		soundManager.stop();

		switch (v.getId()) {
		case R.id.back:
			// The click sound is started before onBackPressed, which finishes the activity through
			// the base class and then shows the interstitial.
			soundManager.play(R.raw.click);
			onBackPressed();
			break;
		// Each letter case passes its view and that letter's own animation to playLetterAnimation,
		// which makes the songPlaying check.
		case R.id.a:
			playLetterAnimation(letterAView, animA);
			break;
		case R.id.b:
			playLetterAnimation(letterBView, animB);
			break;

		case R.id.c:
			playLetterAnimation(letterCView, animC);
			break;

		case R.id.d:
			playLetterAnimation(letterDView, animD);
			break;

		case R.id.e:
			playLetterAnimation(letterEView, animE);
			break;

		case R.id.f:
			playLetterAnimation(letterFView, animF);
			break;

		case R.id.g:
			playLetterAnimation(letterGView, animG);
			break;

		case R.id.h:
			playLetterAnimation(letterHView, animH);
			break;

		case R.id.i:
			playLetterAnimation(letterIView, animI);
			break;

		case R.id.j:
			playLetterAnimation(letterJView, animJ);
			break;

		case R.id.k:
			playLetterAnimation(letterKView, animK);
			break;

		case R.id.l:
			playLetterAnimation(letterLView, animL);
			break;

		case R.id.m:
			playLetterAnimation(letterMView, animM);
			break;

		case R.id.n:
			playLetterAnimation(letterNView, animN);
			break;

		case R.id.o:
			playLetterAnimation(letterOView, animO);
			break;

		case R.id.p:
			playLetterAnimation(letterPView, animP);
			break;

		case R.id.q:
			playLetterAnimation(letterQView, animQ);
			break;

		case R.id.r:
			playLetterAnimation(letterRView, animR);
			break;

		case R.id.s:
			playLetterAnimation(letterSView, animS);
			break;

		case R.id.t:
			playLetterAnimation(letterTView, animT);
			break;

		case R.id.u:
			playLetterAnimation(letterUView, animU);
			break;

		case R.id.v:
			playLetterAnimation(letterVView, animV);
			break;

		case R.id.w:
			playLetterAnimation(letterWView, animW);
			break;

		case R.id.x:
			playLetterAnimation(letterXView, animX);
			break;

		case R.id.y:
			playLetterAnimation(letterYView, animY);
			break;

		case R.id.z:
			playLetterAnimation(letterZView, animZ);
			break;

		case R.id.start:

			// Start or stop the letter animation sequence
			clearAnimations();
			// Any single letter that was animated has its flag cleared first, so the toggle below
			// starts from letterAnimating false.
			ImageView startButton = startView;
			try {

				if (letterAnimating) {
					letterAnimating = false;
					clearAnimations();
				}

				// Trace: on the first tap playToggle goes from false to true and the sequence
				// starts; on the second it goes back to false and the letters are enabled again.
				playToggle = !playToggle;

				// When starting, songPlaying is set before anything else so letter taps are
				// ignored; the button swaps to the stop image and shakes, animA is started on the
				// A view (no other letter animation is started in this branch), and all letters
				// are disabled.
				if (playToggle) {
					songPlaying = true;
					clearAnimations();
					startButton.setImageResource(R.drawable.stop_btn);
					startButton.startAnimation(shakeAnimation);
					letterAView.startAnimation(animA);
					disableAllLetters();
				} else {
					// Stopping resets songPlaying, restores the start image and re-enables the
					// letters.
					songPlaying = false;
					startButton.setImageResource(R.drawable.start_btn);
					enableAllLetters();
				}

				// The song view is made visible in both branches.
				songView.setVisibility(View.VISIBLE);

			} catch (IllegalStateException e) {
				// An IllegalStateException is printed and the tap ends there; flags changed before
				// the throw keep their new values.
				e.printStackTrace();
			}
			break;

		case R.id.song:
			// Letters are locked while the flags are reset and unlocked afterwards, so they always
			// end up enabled after a song tap.
			disableAllLetters();
			// letterAnimating is checked first, so if both flags are true only letterAnimating is
			// reset and songPlaying stays true. playToggle is left unchanged, so the next start
			// tap flips it from its current value.
			if (letterAnimating) {
				clearAnimations();
				letterAnimating = false;
			} else if (songPlaying) {
				clearAnimations();
				songPlaying = false;
			}
			enableAllLetters();
			break;

		default:
			break;
		}

	}

}
