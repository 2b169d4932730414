/*
 * Runs a burst of sprite particles over the activity's content view. The constructor fills a fixed
 * pool, giving each slot its own FrameAnimationState for an AnimationDrawable and otherwise one
 * shared bitmap. start places the emission area around a view, emits the first particles, adds a
 * ParticleView that draws activeParticles, and runs a ValueAnimator for the lifetime. update
 * advances active particles and returns dead ones to the pool. Each particle is always in exactly
 * one of pool and activeParticles.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Random;

public final class ParticleEmitter {
	public final ArrayList<BitmapParticle> activeParticles = new ArrayList<>();
	public ValueAnimator animator;
	public final ArrayList<BitmapParticle> pool;
	public ParticleView particleView;
	public ViewGroup container;
	public final float dpScale;
	public long duration;
	public long startTime = 0;

	public final Random random;
	public final int particleCount;
	public final ArrayList<AngleRange> velocityRanges;
	public final long lifetime;
	public final ArrayList<Segment> sharedList;
	public int emittedCount;
	public final int[] parentLocation;
	public int minX;
	public int maxX;
	public int minY;
	public int maxY;

	/**
	 * count fixes the pool size, and ms becomes both each particle's lifespan and the run's
	 * duration.
	 */
	public ParticleEmitter(Activity activity, int count, int particleResId, long ms) {
		Drawable drawable = activity.getResources().getDrawable(particleResId);

		final ViewGroup view = activity.findViewById(android.R.id.content);
		new WeakTickTask(this);
		this.random = new Random();
		this.parentLocation = new int[2];
		this.container = view;

		// The content view's window position is stored so start can express emission points
		// relative to the container.
		if (container != null) {
			container.getLocationInWindow(parentLocation);
		}

		this.sharedList = new ArrayList<>();
		this.velocityRanges = new ArrayList<>();
		this.particleCount = count;
		this.pool = new ArrayList<>();
		this.lifetime = ms;

		// Converts dp to pixels, e.g. an xdpi of 320 gives 2.0, so a speed of 0.1 dp/ms becomes
		// 0.2 px/ms.
		this.dpScale = view.getContext()
				.getResources()
				.getDisplayMetrics()
				.xdpi / 160.0f;

		if (drawable instanceof AnimationDrawable) {
			AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
			for (int i = 0; i < particleCount; i++) {
				this.pool.add(new FrameAnimationState(animationDrawable));
			}
		}else {
			Bitmap bitmap;

			if (drawable instanceof BitmapDrawable) {
				bitmap = ((BitmapDrawable) drawable).getBitmap();
			}else {
				bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				drawable.draw(canvas);
			}

			for (int i = 0; i < particleCount; i++) {
				BitmapParticle particle = new BitmapParticle();
				particle.bitmap = bitmap;
				pool.add(particle);
			}
		}
	}

	public static void update(final ParticleEmitter emitter, long ms) {
		while (true) {
			long durationMs = emitter.duration;

			// Particles are drawn from the pool only while the run is inside its duration (or the
			// duration is -1), the pool is not empty and emittedCount is below the threshold. Each
			// emission loops back to test these conditions again.
			if (((durationMs > 0 && ms < durationMs) || durationMs == -1) && !emitter.pool.isEmpty()) {
				if (emitter.emittedCount < ((float) ms * 0.0f)) {
					emitter.emitParticle(ms);
					continue;
				}
			}
			// ParticleView reads the same list, so it is locked while being changed.
			synchronized (emitter.activeParticles) {
				int i = 0;
				while (i < emitter.activeParticles.size()) {
					BitmapParticle activeParticle = emitter.activeParticles.get(i);
					boolean isAlive = activeParticle.update(ms);

					if (!isAlive) {
						emitter.activeParticles.remove(i);
						emitter.pool.add(activeParticle);
						// Steps back so the element that shifted into slot i is not skipped.
						i--;
					}

					i++;
				}
			}
			// postInvalidate is used so the redraw can be requested from any thread.
			emitter.particleView.postInvalidate();
			return;
		}
	}

	public final void emitParticle(long elapsed) {
		// The pool must not be empty, or remove(0) throws.
		BitmapParticle particle = pool.remove(0);
		particle.scale = 1.0f;
		particle.alpha = 255;

		// Each range overwrites the velocity, so with several ranges only the last one counts.
		for (int i = 0; i < velocityRanges.size(); i++) {
			AngleRange range = velocityRanges.get(i);
			range.getClass();

			float speedRandom = random.nextFloat();

			float speed = AnimationHelper2.interpolate(
					range.rangeEnd,
					range.rangeStart,
					speedRandom,
					range.rangeStart
			);

			int angle = range.normStart;

			if (range.normEnd != angle) {
				// Picks an angle from normStart up to but not including normEnd, e.g. 0 and 360
				// give 0 to 359 degrees; nextInt needs normEnd above normStart.
				angle += random.nextInt(range.normEnd - angle);
			}

			// the radians are rounded to float precision before use
			double radians = (float) (angle * Math.PI / 180.0);
			particle.velocityX = (float) (Math.cos(radians) * speed);
			particle.velocityY = (float) (Math.sin(radians) * speed);
		}

		int startX = minX;
		// Picks a point uniformly between the two bounds whichever is larger, e.g. 100 and 300
		// give 100 to 299; equal bounds give that single value.
		if (minX != maxX) {
			if (minX < maxX) {
				startX = startX + random.nextInt(maxX - startX);
			}else {
				startX = maxX + random.nextInt(startX - maxX);
			}
		}

		int startY = minY;
		if (minY != maxY) {
			if (minY < maxY) {
				startY = startY + random.nextInt(maxY - startY);
			}else {
				startY = maxY + random.nextInt(startY - maxY);
			}
		}

		float posX = startX;
		float posY = startY;

		particle.pivotX = particle.bitmap.getWidth() / 2;
		particle.pivotY = particle.bitmap.getHeight() / 2;

		// Centres the sprite on the emission point, e.g. a 64 px bitmap emitted at x 200 starts at
		// x 168.
		particle.startX = posX - particle.pivotX;
		particle.startY = posY - particle.pivotY;

		particle.currentX = particle.startX;
		particle.currentY = particle.startY;
		particle.lifespan = lifetime;
		// Every particle gets the same segment list, not a copy.
		particle.segments = sharedList;
		particle.startTime = elapsed;
		activeParticles.add(particle);
		emittedCount++;
	}

	public final void start(View view, int particlesPerSecond) {
		LinearInterpolator interpolator = new LinearInterpolator();
		int[] viewLocation = new int[2];
		view.getLocationInWindow(viewLocation);

		// With the 0x11 mask only 1 and 16 match, so the point is the view's centre. For example,
		// a view at x 300 and 100 px wide in a parent at x 0 gives minX = maxX = 350.
		if (matchesAlignment(3)) {
			minX = viewLocation[0] - parentLocation[0];
			maxX = minX;
		}else if (matchesAlignment(5)) {
			minX = viewLocation[0] + view.getWidth() - parentLocation[0];
			maxX = minX;
		}else if (!matchesAlignment(1)) {
			minX = viewLocation[0] - parentLocation[0];
			maxX = viewLocation[0] + view.getWidth() - parentLocation[0];
		}else {
			minX = viewLocation[0] + view.getWidth() / 2 - parentLocation[0];
			maxX = minX;
		}

		if (matchesAlignment(48)) {
			minY = viewLocation[1] - parentLocation[1];
			maxY = minY;
		}else if (matchesAlignment(80)) {
			minY = viewLocation[1] + view.getHeight() - parentLocation[1];
			maxY = minY;
		}else if (!matchesAlignment(16)) {
			minY = viewLocation[1] - parentLocation[1];
			maxY = viewLocation[1] + view.getHeight() - parentLocation[1];
		}else {
			minY = viewLocation[1] + view.getHeight() / 2 - parentLocation[1];
			maxY = minY;
		}

		emittedCount = 0;
		duration = lifetime;

		// The first burst is capped at the pool size and stamped with time 0.
		for (int i = 0; i < particlesPerSecond && i < particleCount; i++) {
			emitParticle(0);
		}

		// Each call adds a new ParticleView to the container.
		particleView = new ParticleView(container.getContext());
		container.addView(particleView);
		particleView.particles = activeParticles;
		// Runs linearly from 0 to the duration over the same number of milliseconds, so each
		// animated value equals the elapsed time in ms.
		animator = ValueAnimator.ofInt(0, (int) duration);
		animator.setDuration(duration);
		animator.addUpdateListener(new AnimatorUpdateHandler(this, 5));
		animator.addListener(new CaseAnimatorListener(this, 0));
		animator.setInterpolator(interpolator);
		animator.start();
	}

	public final void addVelocityRange(float minSpeed, float maxSpeed) {
		// Speeds are stored in px per ms after scaling by dpScale.
		velocityRanges.add(new AngleRange(minSpeed * dpScale,
				maxSpeed * dpScale));
	}

	// 0x11 is the centered gravity mask
	public static boolean matchesAlignment(int val) {
		// True only when val has no bits outside the mask, e.g. 1, 16 and 17 pass while 3, 5, 48
		// and 80 fail.
		int alignmentBits = 0x11 & val;
		return alignmentBits == val;
	}

	/** Emits and moves the particles for the time ms, as each animation frame does. */
	public static void emitAt(ParticleEmitter emitter, long ms) {
		update(emitter, ms);
	}

	/** The speed range particles leave with, in dp per millisecond. */
	public final void setSpeedRange(float minSpeed, float maxSpeed) {
		addVelocityRange(minSpeed, maxSpeed);
	}

	/** A single burst of particlesPerSecond particles from the view. */
	public final void oneShot(View view, int particlesPerSecond) {
		start(view, particlesPerSecond);
	}
}
