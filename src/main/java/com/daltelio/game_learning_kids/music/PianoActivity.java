/*
 * Runs a full-screen eight-key piano screen on which the key sounds come from one of six sound
 * sets, and the user can record the microphone to a named tune file and play it back. Touches on
 * the key strip go to an ActivityTouchListener; playNote maps a key tag to an index in sounds,
 * plays it, floats two note images and colours the pressed key. Recording and playback share the
 * state held in isRecording, isRecordingStopped, isPlaying, _isAnimating, recorder and player.
 * onPause, onBackPressed and the record buttons call stopRecording and stopplaying to release the
 * recorder and player before the screen is left or the other action starts.
 */
package com.daltelio.game_learning_kids.music;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.daltelio.game_learning_kids.InAppBilling.SubscriptionActivity;
import com.daltelio.game_learning_kids.BaseActivity;
import com.daltelio.game_learning_kids.R;
import com.daltelio.game_learning_kids.DelayedAction;
import com.daltelio.game_learning_kids.PianoCompletionListener;
import com.daltelio.game_learning_kids.RepeatingAnimationListener;
import com.daltelio.game_learning_kids.CaseRunner;
import com.daltelio.game_learning_kids.SoundPlayer;
import com.daltelio.game_learning_kids.AnimationEndStartListener;
import com.daltelio.game_learning_kids.GameConfig2;
import com.daltelio.game_learning_kids.RandomUtil;
import com.daltelio.game_learning_kids.ResourceCompatUtils;
import com.daltelio.game_learning_kids.ImmersiveModeHelper;
import com.daltelio.game_learning_kids.SettingsStore2;
import com.daltelio.game_learning_kids.AppUtils;
import com.daltelio.game_learning_kids.DiskCacheEditor;
import com.daltelio.game_learning_kids.ActivityTouchListener;

import java.io.File;
import java.io.IOException;

/**
 * Handles clicks for itself: every button in onCreate registers this activity as its
 * OnClickListener.
 */
public class PianoActivity extends BaseActivity implements View.OnClickListener{
	
	public static final int INITIAL_VALUE = 0;

	/**
	 * Eight raw resource ids in key order, do1 to do2, filled by setSoundSet; playNote reads index
	 * 0 for do1 up to 7 for do2.
	 */
	public int[]sounds;
	public ImageView do1,re,mi,fa,so,la,si,do2,m1,m2,m3,m4,m5,m6,m7,m8,backButton,type1Button,type2Button,type3Button,type4Button,type5Button,type6Button,lock0View,lock1View,lock2View,lock3View,lock4View,recordSongButton,recordListenerButton;
	/**
	 * Holds the key views in the same order as sounds, so sample[i] is the key whose sound is
	 * sounds[i].
	 */
	public ImageView[] sample;
	public String currentNote = null;

	public AlphaAnimation fadeOutAnimation = null;
	public AlphaAnimation fadeInAnimation = null;
	/**
	 * One flag covers the blink on both the record and the listen buttons, and whichever of
	 * stopRecording or stopplaying runs first resets it.
	 */
	public boolean _isAnimating = false;

	public LinearLayout tiles;
	public RectF[] tileRectangles;

	public SoundPlayer soundPlayer;
	public SettingsStore2 prefs;
	
	
	/**
	 * Releases the recording, the playback and the shared sound player whenever the screen loses
	 * the foreground, so the mic and player are not held in the background.
	 */
	public final void onPause() 
	{
		super.onPause();
		
		stopplaying();
		stopRecording();
		soundPlayer.stop();
	}

	@Override
	public final void onStart() 
	{
		super.onStart();
		
		 // Plays the piano sound each time the activity becomes visible, including when the user
		 // returns from SubscriptionActivity.
		 soundPlayer.play(R.raw.piano);
	}
	public boolean isRecording=false;
	public boolean isPlaying=false,isRecordingStopped=false;
	@Override
	public void onClick(View v)
	{
		
		// Any sound still playing is cut off and the click sound is played before the tapped
		// button is handled.
		soundPlayer.stop();
		soundPlayer.play(R.raw.click);
		switch (v.getId())
		{
		case R.id.back:
			// Starts a 100 ms bounce on the back button and then leaves through onBackPressed,
			// which also stops recording and playback.
			final Animation counterRotation = AnimationUtils.loadAnimation(this, R.anim.bounce_low);
			counterRotation.setDuration(100);
			v.startAnimation(counterRotation);
			onBackPressed();
			soundPlayer.play(R.raw.click);
			break;
		case R.id.record_song:
			// Stops playback first so the microphone does not record the tune that is playing.
			if(isPlaying){
				stopplaying();
			}
			
			// With a recorder present, a tap stops recording only if isRecordingStopped is set;
			// otherwise both branches start a recording when RECORD_AUDIO is granted and ask for
			// it when it is not, and a tap during recording does nothing.
			if(recorder!=null)
			{
				if(isRecordingStopped){
					stopRecording();
				}else if(checkPermission()){
					
					
					if(isRecording)
						return;
					else{
					  startRecording();
					}
				}
				else{
					if(isRecording)
						return;
					else{
					requestPermission();
				}}
				
			}
			else{
			if(checkPermission()){
				
				
				if(isRecording)
					return;
				else{
				  startRecording();
				}
			}
			else{
				if(isRecording)
					return;
				else{
				requestPermission();
			}}}
			return;
		// If a recording is running, this button returns without playing anything; otherwise it
		// plays the play sound and calls playRecording, stopping the recorder first when
		// isRecordingStopped is set.
		case R.id.record_listener:
			if(isPlaying){
				stopplaying();
			}
			if(recorder!=null)
			{
			if(isRecordingStopped)
			{	soundPlayer.play(R.raw.play);
				stopRecording();
				
			}
			else{
				if(isRecording)
					return;
				else{
				soundPlayer.play(R.raw.play);
			}}
			}else{
				if(isRecording)
					return;
				else
				soundPlayer.play(R.raw.play);
			}
			playRecording();
			return;
		case R.id.type1:
			highlightType(type1Button);
			setSoundSet(1);
			break;
		case R.id.type2:
			highlightType(type2Button);
			setSoundSet(2);
			break;
		case R.id.type3:
			highlightType(type3Button);
			setSoundSet(3);
			break;
		case R.id.type4:
			highlightType(type4Button);
			setSoundSet(4);
			break;
		case R.id.type5:
			highlightType(type5Button);
			setSoundSet(5);
			break;
		case R.id.type6:
			highlightType(type6Button);
			setSoundSet(6);
			break;
		// Lock views cover the sets that need a subscription; tapping any of them opens
		// SubscriptionActivity instead of changing the sound set.
		case R.id.lock0:
		case R.id.lock1:{
			startActivity(new Intent(PianoActivity.this,SubscriptionActivity.class));
		}
			break;
		case R.id.lock2:
		case R.id.lock3:
		case R.id.lock4:{
			startActivity(new Intent(PianoActivity.this,SubscriptionActivity.class));
		}
			break;
			default:
			break;
		}
	}

	/**
	 * Shrinks all six type buttons to 70% and then restores the given one to full size, so exactly
	 * one set appears selected, for example type3Button after tapping the third set.
	 */
	public final void highlightType(View v) 
	{
		type1Button.setScaleX(0.7f);
		type1Button.setScaleY(0.7f);
		type2Button.setScaleX(0.7f);
		type2Button.setScaleY(0.7f);
		type3Button.setScaleX(0.7f);
		type3Button.setScaleY(0.7f);
		type4Button.setScaleX(0.7f);
		type4Button.setScaleY(0.7f);
		type5Button.setScaleX(0.7f);
		type5Button.setScaleY(0.7f);
		type6Button.setScaleX(0.7f);
		type6Button.setScaleY(0.7f);
		
		
		v.setScaleX(1f);
		v.setScaleY(1f);
		
	}
	@Override
	public final void onBackPressed() {
		stopRecording();
		stopplaying();
		AppUtils.showInterstitialAd(this,new CaseRunner(this, 13));
	}	
	public String recordingpath;
	private boolean checkPermission() {
		// Uses ResourceCompatUtils so the RECORD_AUDIO check works the same on all API levels;
		// true only when the result is PERMISSION_GRANTED.
		int result = ResourceCompatUtils.checkSelfPermissionCompat(this, Manifest.permission.RECORD_AUDIO);
		return result == PackageManager.PERMISSION_GRANTED;
	}

	public final void requestPermission() {
		// Request code 401 is the value onRequestPermissionsResult checks for.
		ResourceCompatUtils.requestPermissionsCompat(this, new String[] 
				{Manifest.permission.RECORD_AUDIO},401);
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case 401:
			// Only a toast reports the result; recording does not start on its own, so the user
			// taps record again after granting.
			String permissionmessage = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? "permission granted!!"
					: "permission is not granted!!";
			Toast.makeText(PianoActivity.this, permissionmessage, Toast.LENGTH_SHORT).show();

			break;
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The system bars are hidden again on resume and on every focus change, because dialogs
		// and the permission prompt can bring them back.
		ImmersiveModeHelper.hideSystemUi(this);
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ImmersiveModeHelper.hideSystemUi(this);
	}

	public MediaRecorder recorder;
	/**
	 * Holds the delayed start posted by startRecording, so stopRecording can cancel a start that
	 * has not run yet.
	 */
	private final Handler recordStartHandler = new Handler();
	 
	public final void startRecording()
	{
		
		// The flag is set before the recorder is made; GameConfig2.tuneName names its file.
		isRecording=true;
		soundPlayer.playByName("record");
		if(GameConfig2.tuneName!=null)
		{
			
			 // The file goes to <app files dir>/tunes/<tuneName>.mp3; for a tune named song1 that
			 // is .../files/tunes/song1.mp3, and the folder is created on first use.
			 recordingpath=getFilesDir().getPath();
			 recordingpath=recordingpath+"/tunes";
		      	File file=new File(recordingpath);
		      	//Not exists?create
		      	if(!file.exists())
		      		file.mkdirs();
		      	recordingpath=recordingpath+"/"+GameConfig2.tuneName+".mp3";
			 recorder=new MediaRecorder();
			 
			// MediaRecorder needs its source, output format, output file and encoder set in this
			// order before prepare.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setOutputFile(recordingpath);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			// prepares and starts the recorder after the delay
			recordStartHandler.postDelayed(new DelayedAction(this, 0), 1000);
		}
	}
	public final void stopRecording() {
		// Cancels a pending delayed start first, so a recorder released here is not prepared or
		// started a second later.
		recordStartHandler.removeCallbacksAndMessages(null);
		try {
			if (null != recorder) {
				// MediaRecorder.stop throws a RuntimeException if the recorder never started or
				// captured no data, for example when stop comes within the one-second delay before
				// the start; the catch below still releases it.
				recorder.stop();
				recorder.release();
				recorder = null;
				Toast.makeText(getApplicationContext(), "Recording stopped...", 0).show();
			if(_isAnimating){
				_isAnimating=false;
				
				if(recordSongButton != null)
					recordSongButton.clearAnimation();
			}
				
				isRecordingStopped=false;
				isRecording=false;
			}

		}
		 catch(RuntimeException stopException) 
		{
			stopException.printStackTrace();
			// The recorder is released and nulled and both flags are cleared on failure as well,
			// so the next tap on record begins from a clean state.
			if (recorder != null) {
				recorder.release();
				recorder = null;
			}
			isRecordingStopped=false;
			isRecording=false;
		}
	
	}
	public int totalMusicTime=0;
	
	/**
	 * Runs only while a recorder exists; it logs both time counters and posts a DelayedAction with
	 * code 1 after one second on a new Handler, which stopRecording does not cancel because it
	 * clears only recordStartHandler.
	 */
	public final void checkRecordingTime() {
		if(recorder!=null){
			Log.d("totalMusicTime_passed"," : "+totalMusicTime);
			Log.d("totalMusicTime"," : "+GameConfig2.totalMusicTime);
			new Handler().postDelayed(new DelayedAction(this, 1), 1000);
		}
	}
	public MediaPlayer player=null;
	/**
	 * Looks for the tune file named by GameConfig2.tuneName under the tunes folder and shows a
	 * toast when it is missing.
	 */
	public final void playRecording() {
		String path=RandomUtil.concat(new StringBuilder().append(getFilesDir().getPath())
		  .append("/tunes/"), GameConfig2.tuneName,".mp3");
		File file=new File(path);
		if(file.exists())
		{
			player=new MediaPlayer();
		
			try {
				player.setDataSource(path);
			    player.prepare();
			} catch (IOException ex) {
				Log.d("dsds",ex.getMessage());
				player.release();
				player = null;
				return;
			}
			player.start();
			isPlaying=true;
			blinkView(recordListenerButton);
			// The completion listener is attached after start and handles the end of the tune.
			player.setOnCompletionListener(new PianoCompletionListener(this));
		}else{
			Toast.makeText(getApplicationContext(),"There is no recording available to play!!",Toast.LENGTH_SHORT).show();
		}
	}
	public final void stopplaying() {
		// Does nothing when no player exists, so it is safe to call from onPause and from the
		// button handlers even when nothing is playing.
		if(player!=null){
		player.stop();
		player.release();
		player = null;
		if(_isAnimating){
			_isAnimating=false;
			
			if(recordListenerButton != null)
				recordListenerButton.clearAnimation();
		}
		isPlaying=false;
	}
	}
	
	/**
	 * Makes the two 500 ms fades only once and reuses them; each call reattaches listeners bound
	 * to the given view and starts with the fade-out, so the view first fades from fully visible
	 * to invisible.
	 */
	public final void blinkView(ImageView mControlToAnimate) {

		if (mControlToAnimate == null) {
			return;
		}

		if (this.fadeInAnimation == null) {
			AlphaAnimation fade = new AlphaAnimation(0f, 1f);
			fade.setInterpolator(new DecelerateInterpolator());
			fade.setDuration(500);

			this.fadeInAnimation = fade;
			AlphaAnimation fade2 = new AlphaAnimation(1f, 0f);
			fade2.setInterpolator(new AccelerateInterpolator());
			fade2.setDuration(500);

			this.fadeOutAnimation = fade2;
		}

		this._isAnimating = true;
		this.fadeOutAnimation
				.setAnimationListener(new RepeatingAnimationListener(this, mControlToAnimate, 0));
		this.fadeInAnimation
				.setAnimationListener(new RepeatingAnimationListener(this, mControlToAnimate, 1));

		mControlToAnimate.startAnimation(this.fadeOutAnimation);
	}
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		// The no-title feature must be requested before super.onCreate and setContentView, because
		// Android rejects window features once content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_piano);
		
		if (prefs == null) 	
		{
			prefs = new SettingsStore2("pref_name", "pref_key");
		}
		
		soundPlayer = SoundPlayer.getInstance(this);
		
		this.tiles = findViewById(R.id.tiles);
		
		this.do1 = findViewById(R.id.do1);
		// Each key's tag matches a case in playNote and highlightKey, so a touch on a key is
		// turned into its note name.
		this.do1.setTag("do1");
		this.re = findViewById(R.id.re);
		this.re.setTag("re");
		this.mi = findViewById(R.id.mi);
		this.mi.setTag("mi");
		this.fa = findViewById(R.id.fa);
		this.fa.setTag("fa");
		this.so = findViewById(R.id.so);
		this.so.setTag("so");
		this.la = findViewById(R.id.la);
		this.la.setTag("la");
		this.si = findViewById(R.id.si);
		this.si.setTag("si");
		this.do2 = findViewById(R.id.do2);
		this.do2.setTag("do2");
		backButton = findViewById(R.id.back);
		recordSongButton = findViewById(R.id.record_song);
		recordListenerButton = findViewById(R.id.record_listener);
		type1Button = findViewById(R.id.type1);
		type2Button = findViewById(R.id.type2);
		type3Button = findViewById(R.id.type3);
		type4Button = findViewById(R.id.type4);
		type5Button = findViewById(R.id.type5);
		type6Button = findViewById(R.id.type6);
		lock0View = findViewById(R.id.lock0);
		lock0View.setOnClickListener(this);
		lock1View = findViewById(R.id.lock1);
		lock1View.setOnClickListener(this);
		lock2View = findViewById(R.id.lock2);
		lock2View.setOnClickListener(this);
		lock3View = findViewById(R.id.lock3);
		lock3View.setOnClickListener(this);
		lock4View = findViewById(R.id.lock4);
		lock4View.setOnClickListener(this);
		
		this.m1 = findViewById(R.id.m1);		
		this.m2 = findViewById(R.id.m2);
		this.m3 = findViewById(R.id.m3);
		this.m4 = findViewById(R.id.m4);
		this.m5 = findViewById(R.id.m5);
		this.m6 = findViewById(R.id.m6);
		this.m7 = findViewById(R.id.m7);
		this.m8 = findViewById(R.id.m8);
		
		backButton.setOnClickListener(this);		
		type1Button.setOnClickListener(this);		
		type2Button.setOnClickListener(this);
		type3Button.setOnClickListener(this);
		type4Button.setOnClickListener(this);
		type5Button.setOnClickListener(this);
		type6Button.setOnClickListener(this);
		
		recordSongButton.setOnClickListener(this);
		recordListenerButton.setOnClickListener(this);
		
		// Eight rectangles, one per key in sample order; they are not filled here.
		this.tileRectangles = new RectF[8];
		

		this.sample = new ImageView[] 
		{
			do1,
			re,
			mi,
			fa,
			so,
			la,
			si,
			do2
		};
		
		this.tiles.setOnTouchListener(new ActivityTouchListener(this,1));
		
		// Subscribers get all five lock views hidden, which exposes the type buttons underneath.
		if(prefs.isSubscribed(this)){
			lock0View.setVisibility(View.GONE);
			lock1View.setVisibility(View.GONE);
			lock2View.setVisibility(View.GONE);
			lock3View.setVisibility(View.GONE);
			lock4View.setVisibility(View.GONE);
		}
		// Starts on the first set, piano notes, with its button shown as selected.
		setSoundSet(1);
		highlightType(type1Button);
		// for interstitial ads
		AppUtils.loadInterstitial(this);

		new DiskCacheEditor(this);
	}
	/**
	 * Both views share one Animation instance, so they float in step, and the listener sees main
	 * and twin together.
	 */
	public final void animateKeyPair(ImageView main,ImageView twin){

		Animation animation = AnimationUtils.loadAnimation(this, R.anim.float_music);
		main.startAnimation(animation);
		twin.startAnimation(animation);
		animation.setAnimationListener(new AnimationEndStartListener(this, main, twin,7));

	}

	/**
	 * Resets all eight keys to their normal drawables first, so only the last key played stays
	 * coloured; the empty string and unknown names leave every key normal, while a null key throws
	 * NullPointerException from the string switch.
	 */
	public final void highlightKey(String key) 
	{
		do1.setBackgroundResource(R.drawable.piano1);
		re.setBackgroundResource(R.drawable.piano2);
		mi.setBackgroundResource(R.drawable.piano3);
		fa.setBackgroundResource(R.drawable.piano4);
		so.setBackgroundResource(R.drawable.piano5);
		la.setBackgroundResource(R.drawable.piano6);
		si.setBackgroundResource(R.drawable.piano7);
		do2.setBackgroundResource(R.drawable.piano8);

		switch (key) {
		case "":
			do1.setBackgroundResource(R.drawable.piano1);
			re.setBackgroundResource(R.drawable.piano2);
			mi.setBackgroundResource(R.drawable.piano3);
			fa.setBackgroundResource(R.drawable.piano4);
			so.setBackgroundResource(R.drawable.piano5);
			la.setBackgroundResource(R.drawable.piano6);
			si.setBackgroundResource(R.drawable.piano7);
			do2.setBackgroundResource(R.drawable.piano8);
			break;

		case "do1":
			do1.setBackgroundResource(R.drawable.p_gradient1);
			break;
		case "re":
			re.setBackgroundResource(R.drawable.p_gradient2);
			break;
		case "mi":
			mi.setBackgroundResource(R.drawable.p_gradient3);
			break;
		case "fa":
			fa.setBackgroundResource(R.drawable.p_gradient4);
			break;
		case "so":
			so.setBackgroundResource(R.drawable.p_gradient5);
			break;
		case "la":
			la.setBackgroundResource(R.drawable.p_gradient6);
			break;
		case "si":
			si.setBackgroundResource(R.drawable.p_gradient7);
			break;
		case "do2":
			do2.setBackgroundResource(R.drawable.p_gradient8);
			break;
		default:
			break;
		}
	}

	/**
	 * Any type outside 1 to 6 falls back to the piano notes; each set must keep exactly eight ids,
	 * because playNote reads up to index 7.
	 */
	public final void setSoundSet(int type)
	{
		switch (type) {
		case 1:
			sounds = new int[]{R.raw.do1, R.raw.re, R.raw.mi, R.raw.fa, R.raw.so, R.raw.la, R.raw.si, R.raw.do2};
			break;
		case 2:
			sounds = new int[]{R.raw.flute1, R.raw.flute2, R.raw.flute3, R.raw.flute4, R.raw.flute5,
					R.raw.flute6, R.raw.flute7, R.raw.flute8};
			break;
		case 3:
			sounds = new int[]{R.raw.monster1, R.raw.monster2, R.raw.monster3, R.raw.monster4, R.raw.monster5,
					R.raw.monster6, R.raw.monster7, R.raw.monster8};
			break;
		case 4:
			sounds = new int[]{R.raw.xylo1, R.raw.xylo2, R.raw.xylo3, R.raw.xylo4, R.raw.xylo5, R.raw.xylo6,
					R.raw.xylo7, R.raw.xylo8};
			break;
		case 5:
			sounds = new int[]{R.raw.boy_hello, R.raw.girl_hi, R.raw.boy_hi, R.raw.girl_wow, R.raw.girl_yay,
					R.raw.byebye, R.raw.happy_laugh, R.raw.yayy};
			break;
		case 6:
			sounds = new int[]{R.raw.cow_anim, R.raw.camel_anim, R.raw.cat_anim, R.raw.dog_anim, R.raw.pig_anim,
					R.raw.monkey_anim, R.raw.wolf_anim, R.raw.koala_anim};
			break;
		default:
			sounds = new int[]{R.raw.do1, R.raw.re, R.raw.mi, R.raw.fa, R.raw.so, R.raw.la, R.raw.si, R.raw.do2};
			break;
		}
	}

	/**
	 * The note images pair up four apart (do1 floats m1 and m5, so floats m5 and m1), so each
	 * image moves for two different keys; an unknown note does nothing.
	 */
	public final void playNote(String note) 
	{
		switch (note) 
		{
		case "do1":
			soundPlayer.play(sounds[0]);

			animateKeyPair(m1,m5);
			highlightKey("do1");
			break;
		case "re":
			soundPlayer.play(sounds[1]);
			
			animateKeyPair(m2,m6);
			highlightKey("re");			
			break;
		case "mi":
			soundPlayer.play(sounds[2]);
			
			animateKeyPair(m3,m7);
			highlightKey("mi");
			break;
		case "fa":
			soundPlayer.play(sounds[3]);

			animateKeyPair(m4,m8);
			highlightKey("fa");
			break;
		case "so":
			soundPlayer.play(sounds[4]);

			animateKeyPair(m5,m1);
			highlightKey("so");
			break;
		case "la":
			soundPlayer.play(sounds[5]);

			animateKeyPair(m6,m2);
			highlightKey("la");
			break;
		case "si":
			soundPlayer.play(sounds[6]);

			animateKeyPair(m7,m3);
			highlightKey("si");
			break;
		case "do2":
			soundPlayer.play(sounds[7]);
			
			animateKeyPair(m8,m4);
			highlightKey("do2");
			break;
			default:
		}
	}
}
