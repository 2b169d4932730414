/*
 * Swaps the shadow game's hat images to the hat at the listener's fixed position, resets the alien
 * images, plays a touch sound and bounces the clicked view.
 */
package com.daltelio.game_learning_kids;

import android.view.View;

import com.daltelio.game_learning_kids.games.shadow.MonsterShadowActivity;

public final class ShadowClickListener implements View.OnClickListener {
   public final GamePresenter presenter;
   public final int position;

   public ShadowClickListener(GamePresenter presenter, int position) {
      this.presenter = presenter;
      this.position = position;
   }

   @Override
   public final void onClick(View view) {
      GamePresenter presenter = this.presenter;
      int position = this.position;
      // The presenter's host must be a MultiTargetHandler whose target is a MonsterShadowActivity,
      // otherwise the cast throws ClassCastException.
      MonsterShadowActivity activity = (MonsterShadowActivity) ((MultiTargetHandler) presenter.host).target;
      // All sounds are stopped first so the touch sound never overlaps earlier ones.
      activity.soundManager.stopAll();
      activity.soundManager.play(R.raw.colortouch2);
      // Each pair's second image goes to the hat shadow and its first to the hat view.
      activity.objHatShadow.setImageResource(((HatShadowPair) activity.hatItems.get(position)).second);
      activity.objShadow.setImageResource(activity.alienShadowRes);
      activity.objView.setImageResource(activity.alienNormalRes);
      activity.objHatView.setImageResource(((HatShadowPair) activity.hatItems.get(position)).first);
      // The hint hand is stopped and hidden on the first pick.
      if (activity.hintHand.getVisibility() == View.VISIBLE) {
         activity.hintHand.clearAnimation();
         activity.hintHand.setVisibility(View.GONE);
      }
      presenter.playBounceAnimation(view);
   }
}
