/*
 * Runs one hide-and-seek round in a farm scene (sceneType 0) or a room scene (any other value).
 * onCreateView binds the views, routes their clicks, turns clicks off, shuffles the candidate
 * spots and tags the first as the hiding place. showNextAnimal then plays the appear animation and
 * queues later steps on the shared handler. Each tap reaches onClick, which counts it, may hint or
 * encourage, opens some props and hands the view to onItemTapped, which either rewards the find or
 * shakes the view. Lifecycle methods clear the handler and the matching static instance.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class HideAndSeekSceneFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Static handles for the farm and room scenes; onDestroy and onDestroyView set the one
	 * matching sceneType to null.
	 */
	public static HideAndSeekSceneFragment farmInstance;
	public static HideAndSeekSceneFragment roomInstance;
	/**
	 * A value of 0 selects the farm layout and behaviour; every other value takes the default
	 * branches, which build the room scene.
	 */
	public final int sceneType;
    /**
     * In the room scene several of these fields hold views whose ids differ from their names: for
     * example, tree2AnimalImage holds iv_theanimal and farmHouseImage holds iv_obj13. onCreateView
     * sets this mapping.
     */
    public ImageView theAnimalImage;
    public ImageView bush1Image;
    public ConstraintLayout bgFrame;
    public SoundPlayer soundPlayer;
    /**
     * Its onStop is called once the hidden animal is found; it is not assigned in this class, so
     * it must be set before the right spot is tapped.
     */
    public PhaseCallback rewardController;
    public ImageView bush2Image;
    public ImageView farmAnimalImage;
    public ImageView farmHouseImage;
    public ImageView stack1Image;
    public ImageView horseImage;
    /**
     * Counts taps on any routed view, the correct one included; onTapProgress reads it after each
     * increment.
     */
    public int tapCount;

    public ImageView stack2Image;
    public ImageView sunImage;
    public ImageView tractorImage;
    public ImageView tree1Image;
    public ImageView tree1AnimalImage;
    public ImageView tree2AnimalImage;
    public ImageView tree2Image;
	/**
	 * Set false in onResume and true in onStop. While it is true, the applause and wrong sounds
	 * are skipped.
	 */
	public boolean soundSuppressed;
	/**
	 * Every delayed step of the round is posted here, so one removeCallbacksAndMessages(null) call
	 * cancels them all.
	 */
	public Handler handler = new Handler();
	/**
	 * Holds the candidate hiding spots; after the shuffle in onCreateView, element 0 is the tagged
	 * spot and the view that onTapProgress bounces as a hint.
	 */
	public ArrayList itemViews = new ArrayList();

	public HideAndSeekSceneFragment(int sceneType) {
        this.sceneType = sceneType;
        if (sceneType != 1) {
			handler = new Handler();
			itemViews = new ArrayList();
		}
	}

	/**
	 * Ends the scene once its hidden animal is found: its pending steps stop. Its sound player is the
	 * screen's, which is already playing the found cheer, so it is left playing.
	 */
	public final void closeScene() {
		this.handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Walks every child of bgFrame, not only the routed views. The next index comes from
	 * RandomUtil.stepChildIndex, so the loop ends only when that call returns at least
	 * getChildCount(). Both branches do the same.
	 */
	public final void disableAllClicks() {
		int i = 0;
		switch (this.sceneType) {
			case 0:
				while (i < this.bgFrame.getChildCount()) {
					this.bgFrame.getChildAt(i).setClickable(false);
					i = RandomUtil.stepChildIndex(this.bgFrame, i, false, i, 1);
				}
				return;
			default:
				while (i < this.bgFrame.getChildCount()) {
					this.bgFrame.getChildAt(i).setClickable(false);
					i = RandomUtil.stepChildIndex(this.bgFrame, i, false, i, 1);
				}
				return;
		}
	}

	/**
	 * Mirror of disableAllClicks that makes each visited child of bgFrame clickable again, passing
	 * true to stepChildIndex.
	 */
	public final void enableAllClicks() {
		int i = 0;
		switch (this.sceneType) {
			case 0:
				for (int childIndex = 0; childIndex < this.bgFrame.getChildCount(); childIndex = RandomUtil.stepChildIndex(this.bgFrame, childIndex, true, childIndex, 1)) {
					this.bgFrame.getChildAt(childIndex).setClickable(true);
				}
				return;
			default:
				while (i < this.bgFrame.getChildCount()) {
					this.bgFrame.getChildAt(i).setClickable(true);
					i = RandomUtil.stepChildIndex(this.bgFrame, i, true, i, 1);
				}
				return;
		}
	}

	/**
	 * Hint animation: bounce_low, shortened to 100 ms, played on the given view.
	 */
	public final void playBounceAnimation(View view) {
		switch (this.sceneType) {
			case 0:
				Animation loadAnimation = AnimationUtils.loadAnimation(getHostContext(), R.anim.bounce_low);
				loadAnimation.setDuration(100L);
				view.startAnimation(loadAnimation);
				return;
			default:
				Animation loadAnimation2 = AnimationUtils.loadAnimation(getHostContext(), R.anim.bounce_low);
				loadAnimation2.setDuration(100L);
				view.startAnimation(loadAnimation2);
				return;
		}
	}

	/**
	 * Stops whatever is playing, then picks one of three clips with equal chance, since
	 * nextInt(3)+1 yields 1, 2 or 3.
	 */
	public final void playEncouragement() {
		switch (this.sceneType) {
			case 0:
				soundPlayer.stopAll();
				int nextInt = new Random().nextInt(3) + 1;
				if (nextInt == 1) {
					SoundPlayer soundPlayer = this.soundPlayer;
					soundPlayer.play(R.raw.almost_there);
					return;
				} else if (nextInt == 2 || nextInt != 3) {
					soundPlayer.play(R.raw.drag_wrong);
					return;
				} else {
					soundPlayer.play(R.raw.one_more_time);
					return;
				}
			default:
				soundPlayer.stopAll();
				int nextInt2 = new Random().nextInt(3) + 1;
				if (nextInt2 == 1) {
					SoundPlayer soundPlayer2 = this.soundPlayer;
					soundPlayer2.play(R.raw.almost_there);
					return;
				} else if (nextInt2 == 2 || nextInt2 != 3) {
					this.soundPlayer.play(R.raw.drag_wrong);
					return;
				} else {
					this.soundPlayer.play(R.raw.one_more_time);
					return;
				}
		}
	}

	/**
	 * Feedback for a wrong spot: plays the shake animation, loaded through the host activity.
	 */
	public final void shakeView(View view) {
		switch (this.sceneType) {
			case 0:
				view.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.shake));
				return;
			default:
				view.startAnimation(AnimationUtils.loadAnimation(getHostActivity(), R.anim.shake));
				return;
		}
	}

	/**
	 * Picks the appear animation from GameConfig2.animalType: 1 is the bunny, 2 the puppy, and any
	 * other value keeps the kitten default. The drawable must be an AnimationDrawable or the cast
	 * throws. Three steps are posted on the shared handler at 1 s, 4 s and 9.5 s, each given this
	 * fragment, so closeScene and the destroy callbacks can cancel any that have not run yet.
	 */
	public final void showNextAnimal() {
		Handler handler = this.handler;
		int appearAnimRes = R.drawable.hns_kitten_apear_anim;
		switch (this.sceneType) {
			case 0:
				// The farm scene animates theAnimalImage (iv_theanimal); the 1 s step also
				// receives the running drawable.
				this.theAnimalImage.setVisibility(View.VISIBLE);
				int farmAnimalType = GameConfig2.animalType;
				if (farmAnimalType == 1) {
					this.theAnimalImage.setImageResource(R.drawable.hns_bunny_apear_anim);
				} else {
					if (farmAnimalType == 2) {
						appearAnimRes = R.drawable.hns_puppy_apear_anim;
					}
					this.theAnimalImage.setImageResource(appearAnimRes);
				}
				AnimationDrawable animationDrawable = (AnimationDrawable) this.theAnimalImage.getDrawable();
				animationDrawable.start();
				handler.postDelayed(new RunnableDispatcher(26, this, animationDrawable), 1000L);
				handler.postDelayed(new HideAndSeekHidingPlaceRunnable(this, 0), 4000L);
				handler.postDelayed(new HideAndSeekHidingPlaceRunnable(this, 1), 9500L);
				return;
			default:
				// The room scene animates tree2AnimalImage, which holds iv_theanimal in this
				// layout.
				this.tree2AnimalImage.setVisibility(View.VISIBLE);
				int roomAnimalType = GameConfig2.animalType;
				if (roomAnimalType == 1) {
					this.tree2AnimalImage.setImageResource(R.drawable.hns_bunny_apear_anim);
				} else {
					if (roomAnimalType == 2) {
						appearAnimRes = R.drawable.hns_puppy_apear_anim;
					}
					this.tree2AnimalImage.setImageResource(appearAnimRes);
				}
				AnimationDrawable animationDrawable2 = (AnimationDrawable) this.tree2AnimalImage.getDrawable();
				animationDrawable2.start();
				handler.postDelayed(new SwitchRunnable2(0, this, animationDrawable2), 1000L);
				handler.postDelayed(new HideAndSeekStepTask(this, 0), 4000L);
				handler.postDelayed(new HideAndSeekStepTask(this, 1), 9500L);
				return;
		}
	}

	/**
	 * Order matters here. Listeners are attached before disableAllClicks, because
	 * View.setOnClickListener makes a view clickable. The list is filled and shuffled before
	 * showNextAnimal queues the round. Only index 0 gets the tag "1", which onItemTapped reads as
	 * the hiding place.
	 */
	@Override
	public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		ArrayList arrayList = this.itemViews;
		switch (this.sceneType) {
			case 0:
				this.getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				View inflate = layoutInflater.inflate(R.layout.fragment_scene_farm, viewGroup, false);
				// This is the shared player from SoundPlayer.getInstance; onResume and the tap
				// handlers rely on this assignment having run.
				SoundPlayer soundPlayer = SoundPlayer.getInstance(this.getHostActivity());
				this.soundPlayer = soundPlayer;
				this.bgFrame = inflate.findViewById(R.id.bg_frame);
				this.tree1Image = inflate.findViewById(R.id.iv_tree1);
				this.tree2Image = inflate.findViewById(R.id.iv_tree2);
				this.sunImage = inflate.findViewById(R.id.iv_sun);
				this.farmHouseImage = inflate.findViewById(R.id.iv_farm_house);
				this.stack1Image = inflate.findViewById(R.id.iv_stack1);
				this.tractorImage = inflate.findViewById(R.id.iv_tractor);
				this.stack2Image = inflate.findViewById(R.id.iv_stack2);
				this.horseImage = inflate.findViewById(R.id.iv_horse);
				this.bush1Image = inflate.findViewById(R.id.iv_bush1);
				this.bush2Image = inflate.findViewById(R.id.iv_bush2);
				this.farmAnimalImage = inflate.findViewById(R.id.iv_farm_animal);
				this.tree1AnimalImage = inflate.findViewById(R.id.iv_tree1_animal);
				this.tree2AnimalImage = inflate.findViewById(R.id.iv_tree2_animal);
				this.theAnimalImage = inflate.findViewById(R.id.iv_theanimal);
				this.tree1Image.setOnClickListener(new ClickRouter2(this, 21));
				this.tree2Image.setOnClickListener(new ClickRouter2(this, 21));
				this.sunImage.setOnClickListener(new ClickRouter2(this, 21));
				this.farmHouseImage.setOnClickListener(new ClickRouter2(this, 21));
				this.stack1Image.setOnClickListener(new ClickRouter2(this, 21));
				this.tractorImage.setOnClickListener(new ClickRouter2(this, 21));
				this.stack2Image.setOnClickListener(new ClickRouter2(this, 21));
				this.horseImage.setOnClickListener(new ClickRouter2(this, 21));
				this.bush1Image.setOnClickListener(new ClickRouter2(this, 21));
				this.bush2Image.setOnClickListener(new ClickRouter2(this, 21));
				disableAllClicks();
				// Nine farm candidates go into the list; the horse has a listener but is not among
				// them, so it is never tagged here.
				arrayList.clear();
				arrayList.add(this.tree1Image);
				arrayList.add(this.tree2Image);
				arrayList.add(this.farmHouseImage);
				arrayList.add(this.sunImage);
				arrayList.add(this.stack1Image);
				arrayList.add(this.tractorImage);
				arrayList.add(this.stack2Image);
				arrayList.add(this.bush1Image);
				arrayList.add(this.bush2Image);
				// Example: if the shuffle puts stack1Image first, only that view gets the tag, and
				// tapping it shows the hidden animal in its place.
				Collections.shuffle(arrayList);
				((ImageView) arrayList.get(0)).setTag("1");
				showNextAnimal();
				return inflate;

			default:
				this.getHostActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
				// The room layout reuses the farm fields for the iv_obj views and their animal
				// views.
				View inflate2 = layoutInflater.inflate(R.layout.fragment_scene_room2, viewGroup, false);
				SoundPlayer soundPlayer2 = SoundPlayer.getInstance(this.getHostActivity());
				this.soundPlayer = soundPlayer2;
				this.bgFrame = inflate2.findViewById(R.id.bg_frame);
				this.stack2Image = inflate2.findViewById(R.id.iv_obj3);
				this.bush1Image = inflate2.findViewById(R.id.iv_obj1);
				this.stack1Image = inflate2.findViewById(R.id.iv_obj2);
				this.sunImage = inflate2.findViewById(R.id.iv_obj4);
				this.theAnimalImage = inflate2.findViewById(R.id.iv_obj5);
				this.tractorImage = inflate2.findViewById(R.id.iv_obj6);
				this.tree1Image = inflate2.findViewById(R.id.iv_obj7);
				this.tree1AnimalImage = inflate2.findViewById(R.id.iv_obj8);
				this.tree2Image = inflate2.findViewById(R.id.iv_obj9);
				this.bush2Image = inflate2.findViewById(R.id.iv_obj11);
				this.farmHouseImage = inflate2.findViewById(R.id.iv_obj13);
				this.farmAnimalImage = inflate2.findViewById(R.id.iv_obj11_animal);
				this.horseImage = inflate2.findViewById(R.id.iv_obj13_animal);
				this.tree2AnimalImage = inflate2.findViewById(R.id.iv_theanimal);
				this.stack2Image.setOnClickListener(new ClickRouter2(this, 24));
				this.bush1Image.setOnClickListener(new ClickRouter2(this, 24));
				this.stack1Image.setOnClickListener(new ClickRouter2(this, 24));
				this.sunImage.setOnClickListener(new ClickRouter2(this, 24));
				this.theAnimalImage.setOnClickListener(new ClickRouter2(this, 24));
				this.tractorImage.setOnClickListener(new ClickRouter2(this, 24));
				// tree2Image (iv_obj9) gets a listener but is not added to itemViews, so it is
				// never tagged here; tapping it only opens the curtain in onClick.
				this.tree2Image.setOnClickListener(new ClickRouter2(this, 24));
				this.tree1Image.setOnClickListener(new ClickRouter2(this, 24));
				this.tree1AnimalImage.setOnClickListener(new ClickRouter2(this, 24));
				this.bush2Image.setOnClickListener(new ClickRouter2(this, 24));
				this.farmHouseImage.setOnClickListener(new ClickRouter2(this, 24));
				disableAllClicks();
				// Ten room candidates, including iv_obj5 and iv_obj8, are shuffled and the first
				// is tagged.
				arrayList.clear();
				arrayList.add(this.farmHouseImage);
				arrayList.add(this.bush2Image);
				arrayList.add(this.bush1Image);
				arrayList.add(this.stack2Image);
				arrayList.add(this.stack1Image);
				arrayList.add(this.sunImage);
				arrayList.add(this.theAnimalImage);
				arrayList.add(this.tractorImage);
				arrayList.add(this.tree1Image);
				arrayList.add(this.tree1AnimalImage);
				Collections.shuffle(arrayList);
				((ImageView) arrayList.get(0)).setTag("1");
				showNextAnimal();
				return inflate2;


		}
	}

	/**
	 * Runs after each increment of tapCount and before onItemTapped. From the 11th tap onward
	 * every tap bounces the tagged spot as a hint, and every even-numbered tap plays an
	 * encouragement clip: tap 11 only bounces, while tap 12 bounces and encourages. On the correct
	 * tap the clip is cut short because onItemTapped calls stopAll before the applause.
	 */
	public final void onTapProgress() {
		ArrayList arrayList = this.itemViews;
		switch (this.sceneType) {
			case 0:
				int farmTapCount = this.tapCount;
				if (farmTapCount > 10) {
					playBounceAnimation((View) arrayList.get(0));
				}
				if (farmTapCount % 2 == 0) {
					playEncouragement();
					return;
				}
				return;
			default:
				int roomTapCount = this.tapCount;
				if (roomTapCount > 10) {
					playBounceAnimation((View) arrayList.get(0));
				}
				if (roomTapCount % 2 == 0) {
					playEncouragement();
					return;
				}
				return;
		}
	}

	@Override
	public final void onAttach(Context context) {
		switch (this.sceneType) {
			case 0:
				super.onAttach(context);
				return;
			default:
				super.onAttach(context);
				return;
		}
	}

	/**
	 * The tap is counted and hinted first, then some props change image before the hit test. In
	 * the farm the house opens and the sun swaps to sun_2; in the room, iv_obj13 shows the open
	 * cupboard and iv_obj9 the open curtain. These change whether or not the animal is there.
	 */
	@Override
	public final void onClick(View view) {
		switch (this.sceneType) {
			case 0:
				this.tapCount++;
				onTapProgress();
				int id = view.getId();
				ImageView imageView = this.sunImage;
				int sunImageRes = R.drawable.sun_2;
				if (id == R.id.iv_farm_house) {
					this.farmHouseImage.setImageResource(R.drawable.hns_farmhouse_open);
				} else if (id == R.id.iv_sun) {
					imageView.setImageResource(sunImageRes);
				}
				onItemTapped(view);
				return;
			default:
				this.tapCount++;
				onTapProgress();
				int id2 = view.getId();
				ImageView imageView3 = this.tree2Image;
				int curtainOpenRes = R.drawable.hns_curtain_open;
				if (id2 == R.id.iv_obj13) {
					this.farmHouseImage.setImageResource(R.drawable.hns_cupboard_open);
				} else if (id2 == R.id.iv_obj9) {
					imageView3.setImageResource(curtainOpenRes);
				}
				onItemTapped(view);
				return;
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		switch (this.sceneType) {
			case 0:
				super.onCreate(bundle);
				return;
			default:
				super.onCreate(bundle);
				return;
		}
	}

	/**
	 * Cancels every queued step, stops all sounds and clears farmInstance or roomInstance by
	 * sceneType. The soundPlayer check covers a fragment whose onCreateView never ran. calledSuper
	 * is set directly and the superclass method is not called.
	 */
	@Override
	public final void onDestroy() {
		Handler handler = this.handler;
		switch (this.sceneType) {
			case 0:
				if (handler != null) {
					handler.removeCallbacksAndMessages(null);
				}
				SoundPlayer soundPlayer = this.soundPlayer;
				if (soundPlayer != null) {
					soundPlayer.stopAll();
				}
				farmInstance = null;
				this.calledSuper = true;
				return;
			default:
				if (handler != null) {
					handler.removeCallbacksAndMessages(null);
				}
				SoundPlayer soundPlayer2 = this.soundPlayer;
				if (soundPlayer2 != null) {
					soundPlayer2.stopAll();
				}
				roomInstance = null;
				this.calledSuper = true;
				return;
		}
	}

	/**
	 * Same cancellation and static clearing as onDestroy, but sounds keep playing.
	 */
	@Override
	public final void onDestroyView() {
		Handler handler = this.handler;
		switch (this.sceneType) {
			case 0:
				if (handler != null) {
					handler.removeCallbacksAndMessages(null);
				}
				farmInstance = null;
				this.calledSuper = true;
				return;
			default:
				if (handler != null) {
					handler.removeCallbacksAndMessages(null);
				}
				roomInstance = null;
				this.calledSuper = true;
				return;
		}
	}

	@Override
	public final void onPause() {
		switch (this.sceneType) {
			case 0:
				this.calledSuper = true;
				return;
			default:
				this.calledSuper = true;
				return;
		}
	}

	/**
	 * Turns the applause and wrong sounds back on and silences anything left playing; soundPlayer
	 * must already be set by onCreateView, or this throws.
	 */
	@Override
	public final void onResume() {
		switch (this.sceneType) {
			case 0:
				this.calledSuper = true;
				this.soundSuppressed = false;
				this.soundPlayer.stopAll();
				return;
			default:
				this.calledSuper = true;
				this.soundSuppressed = false;
				this.soundPlayer.stopAll();
				return;
		}
	}

	/**
	 * Mutes feedback sounds while stopped and reapplies immersive mode to the host activity
	 * through ActivityUiHelper.
	 */
	@Override
	public final void onStop() {
		switch (this.sceneType) {
			case 0:
				this.calledSuper = true;
				this.soundSuppressed = true;
				ActivityUiHelper.applyImmersiveMode(getHostActivity());
				return;
			default:
				this.calledSuper = true;
				this.soundSuppressed = true;
				ActivityUiHelper.applyImmersiveMode(getHostActivity());
				return;
		}
	}

	/**
	 * Decides the outcome of a tap. A view with any non-null tag is the hiding place: clicks go
	 * off so no second tap counts, and the animal's hide image (kitten by default, bunny for
	 * animalType 1, puppy for 2) goes into a view chosen by the spot. Applause then plays unless
	 * soundPlayer is suppressed, and rewardController.onStop ends the phase. Any other view shakes
	 * and plays the wrong sound unless suppressed.
	 */
	public final void onItemTapped(View view) {
		int hideImageRes = R.drawable.hns_kitten_hide;
		switch (this.sceneType) {
			case 0:
				ImageView imageView = (ImageView) view;
				if (view.getTag() != null) {
					disableAllClicks();
					// In the farm, the house keeps its open image and the animal appears in
					// farmAnimalImage. A tapped tree is hidden and its own animal view is used
					// instead. Any other spot is replaced by the animal image itself, with its
					// animation cleared after the swap.
					ImageView imageView2 = this.farmAnimalImage;
					if (view.getId() == R.id.iv_farm_house) {
						imageView = imageView2;
					}
					if (view.getId() == R.id.iv_tree1) {
						imageView.setVisibility(View.GONE);
						imageView = this.tree1AnimalImage;
					}
					if (view.getId() == R.id.iv_tree2) {
						imageView.setVisibility(View.GONE);
						imageView = this.tree2AnimalImage;
					}
					imageView.clearAnimation();
					int farmAnimalType = GameConfig2.animalType;
                    if (farmAnimalType == 1) {
                        hideImageRes = R.drawable.hns_bunny_hide;
                    } else if (farmAnimalType == 2) {
                        hideImageRes = R.drawable.hns_puppy_hide;
                    }
                    imageView.setImageResource(hideImageRes);
					// stopAll also cuts off any encouragement clip that onTapProgress started for
					// this same tap.
					this.soundPlayer.stopAll();
					if (!this.soundSuppressed) {
						this.soundPlayer.play(R.raw.applause_intelligent);
					}
					this.rewardController.onStop();
					return;
				}
				shakeView(imageView);
				if (this.soundSuppressed) {
					return;
				}
				this.soundPlayer.play(R.raw.wrong);
				return;
			default:
				ImageView imageView3 = (ImageView) view;
				if (view.getTag() != null) {
					disableAllClicks();
					// In the room the animation is cleared on the tapped view before the swap.
					// iv_obj13 shows the animal in horseImage (iv_obj13_animal) beside the open
					// cupboard; iv_obj11 is made invisible but keeps its space, and
					// farmAnimalImage (iv_obj11_animal) shows the animal instead.
					imageView3.clearAnimation();
					ImageView imageView4 = this.horseImage;
					if (imageView3.getId() == R.id.iv_obj13) {
						imageView3 = imageView4;
					}
					if (imageView3.getId() == R.id.iv_obj11) {
						imageView3.setVisibility(View.INVISIBLE);
						imageView3 = this.farmAnimalImage;
					}
					int roomAnimalType = GameConfig2.animalType;
					if (roomAnimalType == 1) {
                        hideImageRes = R.drawable.hns_bunny_hide;
                    } else if (roomAnimalType == 2) {
                        hideImageRes = R.drawable.hns_puppy_hide;
                    }
                    imageView3.setImageResource(hideImageRes);
					this.soundPlayer.stopAll();
					if (!this.soundSuppressed) {
						this.soundPlayer.play(R.raw.applause_intelligent);
					}
					this.rewardController.onStop();
					return;
				}
				shakeView(imageView3);
				if (this.soundSuppressed) {
					return;
				}
				this.soundPlayer.play(R.raw.wrong);
				return;
		}
	}
}
