package com.daltelio.game_learning_kids;

import android.os.IInterface;

/**
 * Extends IInterface, so an implementation may be a Binder proxy and each call may cross a
 * process.
 */
public interface VideoPlayerControl extends IInterface {
   void zzj(boolean enabled);

   void zzk();

   void zzl();

   void zzm(VideoLifecycleCallback callback);

   void zzn();

   boolean zzo();

   boolean zzp();

   boolean zzq();

   float zze();

   float zzf();

   float zzg();

   int zzh();

   VideoLifecycleCallback zzi();
}
