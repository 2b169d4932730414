/*
 * Runs a touch game in a custom view: an Explosion holds an array of AntBugSprite objects that
 * onDraw paints and then moves on each frame, and touches hit and scatter them. A repeating
 * ValueAnimator invalidates the view on every update, and that is what drives onDraw.
 * startAnimation either starts the animator directly or, when no sprite set exists yet, sets
 * restartPending so the next onDraw builds one and starts it. onSizeChanged writes the view size
 * into static GameOverAnimator fields that the hit range, scatter speed and off-screen tests read.
 * stopAnimation frees the sprite bitmaps and marks the set stopped.
 */
package com.daltelio.game_learning_kids;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

public final class GameView extends View {
    /**
     * Told through onKill after each successful hit; while null, kills are only counted.
     */
    public AntBoard killListener;
    /**
     * Last height from onSizeChanged, passed to the Explosion that onDraw builds.
     */
    public int viewHeight;
    /**
     * Set once onDraw has built a sprite set; until then onDraw paints and moves nothing.
     */
    public boolean drawing;
    /**
     * Asks the next onDraw to resume or rebuild the sprite set and start the animator; onDraw
     * clears it.
     */
    public boolean restartPending;
    /**
     * Hits since the last startAnimation that found a sprite set; read through getKills.
     */
    public int kills;
    public final Context appContext;
    public final int level;
    /**
     * When true, a hit still counts and notifies killListener, but nearby sprites are not pushed
     * away.
     */
    public final boolean passive;
    /**
     * Null until onDraw builds it; state 0 lets it be drawn and touched, and state 1 marks it
     * stopped.
     */
    public Explosion spriteSet;
    public ValueAnimator animator;

    public GameView(Context context, int level, boolean passive) {
        super(context);
        this.drawing = false;
        this.restartPending = false;
        this.kills = 0;
        this.appContext = context;
        this.level = level;
        this.passive = passive;
        this.spriteSet = null;
        if (this.animator == null) {
            // Values run 0 to 10 over 10 seconds and repeat forever (-1 is
            // ValueAnimator.INFINITE); each update invalidates the view, so onDraw runs once per
            // animation frame while the animator plays.
            ValueAnimator ofInt = ValueAnimator.ofInt(0, 10);
            this.animator = ofInt;
            ofInt.addUpdateListener(new ViewInvalidateListener(this, 0));
            this.animator.setDuration(10000L);
            this.animator.setRepeatCount(-1);
        }
    }

    /**
     * Acts only while GameOverAnimator.enabled is set and the sprite set is running. It finds the
     * hit sprite, marks it state 2, counts the kill and notifies killListener, then, unless
     * passive, pushes the sprites near the touch point away from it.
     */
    public final void handleTouch(float x, float y) {
        if (GameOverAnimator.enabled) {
            Explosion explosion = this.spriteSet;
            if (explosion != null && explosion.state == 0) {
                AntBugSprite[] particles = explosion.particles;
                HitResult hr;
                // Scanning from the last index down picks the sprite that onDraw paints last,
                // which sits on top where bitmaps overlap.
                int i = particles.length - 1;
                // Find the topmost moving sprite under the touch point
                while (true) {
                    if (i < 0) {
                        // No moving sprite was hit; index -1 marks the miss and the method returns
                        // below.
                        hr = new HitResult(-1, false, 1);
                        break;
                    }
                    AntBugSprite p = particles[i];
                    if (p != null && p.state == 0) {
                        boolean hit;
                        int w = p.bitmapWidth;
                        float size = w;
                        double top = p.positionY;
                        // The touch point, shifted by half the bitmap, is tested against the
                        // sprite's span: with width 100 and positionX 200, cx lies in (200, 300)
                        // exactly when x lies in (150, 250). The vertical test also uses the width
                        // as its extent.
                        float cx = w / 2 + x;
                        float left = p.positionX;
                        if (cx > left && cx < left + size) {
                            double h = p.bitmapHeight / 2 + y;
                            if (h > top && h < top + size) {
                                GameOverAnimator.enabled = true;
                                hit = true;
                            } else {
                                hit = false;
                            }
                        } else {
                            hit = false;
                        }
                        if (hit) {
                            hr = new HitResult(i, true, 1);
                            break;
                        }
                    }
                    i--;
                }
                // A hit without a context is dropped, leaving kills and sprites unchanged.
                if (!hr.isHit() || this.appContext == null) {
                    return;
                }
                int threshold = GameOverAnimator.collapseLimit;
                this.kills++;
                int idx = hr.index();
                Explosion explosion2 = this.spriteSet;
                if (explosion2 != null) {
                    AntBugSprite fighter = explosion2.particles[idx];
                    if (fighter != null) {
                        // State 2 stops the sprite from moving or being hit again; onDraw then
                        // shows frameThree and counts its lifeTime down.
                        fighter.state = 2;
                    }
                }
                AntBoard antBoard = this.killListener;
                if (antBoard != null) {
                    antBoard.onKill();
                }
                if (this.passive) {
                    return;
                }
                // Push the sprites near the touch point away from it
                Explosion explosion3 = this.spriteSet;
                int spriteIndex = 0;
                while (true) {
                    AntBugSprite[] particles2 = explosion3.particles;
                    if (spriteIndex >= particles2.length) {
                        break;
                    }
                    AntBugSprite p2 = particles2[spriteIndex];
                    if (p2 != null && p2.state != 1) {
                        boolean r;
                        // Reach is a third of the view height from onSizeChanged. On a
                        // 900-pixel-tall view, sprites whose centres lie within 300 pixels of the
                        // touch on both axes are pushed, which gives a square zone.
                        int range = GameOverAnimator.retryCount / 3;
                        float px = p2.positionX;
                        int pw = p2.bitmapWidth;
                        float reach = range;
                        float cx = pw / 2 + px;
                        if (cx > x - reach && cx < x + reach) {
                            float py = p2.positionY;
                            float cy = p2.bitmapHeight / 2 + py;
                            if (cy > y - reach && cy < reach + y) {
                                Random random = p2.random;
                                // The boost is the view width divided by a random 70 to 99, about
                                // 11 to 15 on a 1080-wide view. A sprite left of the touch gets
                                // the negated sum of its speed and the boost; one to the right has
                                // the boost added. The vertical axis works the same way with
                                // divisors from 90 to 169.
                                if (px < x) {
                                    p2.speedX = -(p2.speedX + GameOverAnimator.dialogHeight / (random.nextInt(30) + 70));
                                    p2.movingRight = false;
                                } else {
                                    p2.speedX += (float) (GameOverAnimator.dialogHeight / (random.nextInt(30) + 70));
                                    p2.movingRight = true;
                                }
                                if (py < y) {
                                    p2.speedY = -(p2.speedY + GameOverAnimator.dialogHeight / (random.nextInt(80) + 90));
                                    p2.movingUp = true;
                                } else {
                                    p2.speedY += (float) (GameOverAnimator.dialogHeight / (random.nextInt(80) + 90));
                                    p2.movingUp = false;
                                }
                                if (p2.state != 2) {
                                    // A lower frameLimit makes onDraw swap frames more often, so a
                                    // pushed sprite flaps faster; hit sprites in state 2 keep
                                    // theirs.
                                    p2.frameLimit = 2;
                                    float posX = p2.positionX;
                                    float dx = p2.speedX + posX - posX;
                                    float posY = p2.positionY;
                                    // The posX and posY terms cancel, so this is the heading of
                                    // the new velocity: speedX 0 and speedY 5 give 90, and a
                                    // negative result such as -90 becomes 270.
                                    float angle = (float) Math.toDegrees(Math.atan2(p2.speedY + posY - posY, dx));
                                    if (angle < 0.0F) {
                                        angle += 360.0F;
                                    }
                                    p2.angleDegrees = angle;
                                    if (angle >= 360.0F) {
                                        p2.angleDegrees = angle % 360.0F;
                                    }
                                    r = true;
                                } else {
                                    r = false;
                                }
                            } else {
                                r = false;
                            }
                        } else {
                            r = false;
                        }
                        // The scattering flag limits the extra random draw to the first pushed
                        // sprite of each touch; it is cleared after the loop, ready for the next
                        // touch.
                        if (r && !explosion3.scattering) {
                            explosion3.scattering = true;
                            explosion3.random.nextInt(3);
                        }
                    }
                    spriteIndex++;
                }
                explosion3.scattering = false;
            }
        }
    }

    /**
     * With no sprite set yet, the build is left to onDraw, which has viewHeight; otherwise kills
     * are reset, the set is marked running and the animator is started.
     */
    public final void startAnimation() {
        Explosion explosion = this.spriteSet;
        if (explosion == null) {
            this.restartPending = true;
            invalidate();
            return;
        }
        this.kills = 0;
        explosion.state = 0;
        if (this.animator == null) {
            ValueAnimator ofInt = ValueAnimator.ofInt(0, 10);
            this.animator = ofInt;
            ofInt.addUpdateListener(new ViewInvalidateListener(this, 1));
            this.animator.setDuration(10000L);
            this.animator.setRepeatCount(-1);
        }
        this.animator.start();
    }

    /**
     * Frees every sprite's bitmaps and marks the set state 1, which stops drawing and makes
     * onDraw's restart branch build a fresh Explosion; cancelling the animator stops further
     * invalidation.
     */
    public final void stopAnimation() {
        Explosion explosion = this.spriteSet;
        if (explosion != null) {
            AntBugSprite[] particles = explosion.particles;
            for (int i = particles.length - 1; i >= 0; i--) {
                AntBugSprite p = particles[i];
                if (p != null) {
                    p.recycleBitmaps();
                }
            }
            explosion.state = 1;
        }
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            this.animator.cancel();
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // In the restart branch, a set that was not stopped is set running again, while a missing
        // or stopped one is replaced with a new Explosion sized by viewHeight, which also turns
        // drawing on.
        if (this.restartPending) {
            Explosion explosion = this.spriteSet;
            if (explosion != null && explosion.state != 1) {
                explosion.state = 0;
            } else {
                this.spriteSet = new Explosion(this.appContext, this.viewHeight, this.level);
                this.drawing = true;
            }
            this.restartPending = false;
            this.animator.start();
        }
        if (!this.drawing) {
            return;
        }
        // A stopped set also halts the animator, so no further frames are requested.
        if (this.spriteSet.state == 1) {
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.removeAllListeners();
                this.animator.cancel();
            }
            int collapseLimit = GameOverAnimator.collapseLimit;
        }
        // Each frame first paints every live sprite at its current position and then advances
        // positions in a second pass, so what is shown lags the updated positions by one frame.
        Explosion explosion = this.spriteSet;
        if (explosion != null && explosion.state == 0) {
            AntBugSprite[] particles = explosion.particles;
            for (int g = 0; g < particles.length; g++) {
                AntBugSprite bismarck = particles[g];
                if (bismarck != null && bismarck.state != 1) {
                    Paint brush = bismarck.brush;
                    brush.setColor(bismarck.color);
                    int state = bismarck.state;
                    if (state == 0) {
                        // Alternate between the two animation frames
                        if (bismarck.countingUp) {
                            // With frameLimit 2 and frameCounter 0 while counting up, frameOne
                            // shows for three frames as the counter climbs to 3, then frameTwo
                            // shows once. Counting down shows frameTwo until the counter drops
                            // below 0, then frameOne shows once before counting up again.
                            if (bismarck.frameCounter > bismarck.frameLimit) {
                                if (bismarck.frameTwo != null) {
                                    // The bitmap's top-left is placed half its size before the
                                    // position, which centres it there, and it is then rotated by
                                    // angleDegrees about that centre.
                                    bismarck.transform = new Matrix();
                                    bismarck.transform.setTranslate(bismarck.positionX - bismarck.bitmapWidth / 2, bismarck.positionY - bismarck.bitmapHeight / 2);
                                    bismarck.transform.postRotate(bismarck.angleDegrees, bismarck.positionX, bismarck.positionY);
                                    canvas.drawBitmap(bismarck.frameTwo, bismarck.transform, brush);
                                }
                                bismarck.countingUp = false;
                            } else {
                                if (bismarck.frameOne != null) {
                                    bismarck.transform = new Matrix();
                                    bismarck.transform.setTranslate(bismarck.positionX - bismarck.bitmapWidth / 2, bismarck.positionY - bismarck.bitmapHeight / 2);
                                    bismarck.transform.postRotate(bismarck.angleDegrees, bismarck.positionX, bismarck.positionY);
                                    canvas.drawBitmap(bismarck.frameOne, bismarck.transform, brush);
                                }
                                bismarck.frameCounter = bismarck.frameCounter + 1;
                            }
                        } else if (bismarck.frameCounter < 0) {
                            if (bismarck.frameOne != null) {
                                bismarck.transform = new Matrix();
                                bismarck.transform.setTranslate(bismarck.positionX - bismarck.bitmapWidth / 2, bismarck.positionY - bismarck.bitmapHeight / 2);
                                bismarck.transform.postRotate(bismarck.angleDegrees, bismarck.positionX, bismarck.positionY);
                                canvas.drawBitmap(bismarck.frameOne, bismarck.transform, brush);
                            }
                            bismarck.countingUp = true;
                        } else {
                            if (bismarck.frameTwo != null) {
                                bismarck.transform = new Matrix();
                                bismarck.transform.setTranslate(bismarck.positionX - bismarck.bitmapWidth / 2, bismarck.positionY - bismarck.bitmapHeight / 2);
                                bismarck.transform.postRotate(bismarck.angleDegrees, bismarck.positionX, bismarck.positionY);
                                canvas.drawBitmap(bismarck.frameTwo, bismarck.transform, brush);
                            }
                            bismarck.frameCounter = bismarck.frameCounter - 1;
                        }
                    } else if (state != 2) {
                        bismarck.recycleBitmaps();
                    } else if (bismarck.frameThree != null) {
                        bismarck.transform = new Matrix();
                        bismarck.transform.setTranslate(bismarck.positionX - bismarck.bitmapWidth / 2, bismarck.positionY - bismarck.bitmapHeight / 2);
                        bismarck.transform.postRotate(bismarck.angleDegrees, bismarck.positionX, bismarck.positionY);
                        canvas.drawBitmap(bismarck.frameThree, bismarck.transform, brush);
                    }
                }
            }
            for (int g2 = 0; g2 < particles.length; g2++) {
                AntBugSprite bismarck2 = particles[g2];
                if (bismarck2 != null) {
                    int state = bismarck2.state;
                    if (state != 1) {
                        if (state == 2) {
                            // A hit sprite is reset once its lifeTime falls below 1; the decrement
                            // still follows, so it applies to whatever lifeTime reset leaves.
                            if (bismarck2.lifeTime < 1) {
                                bismarck2.reset();
                            }
                            bismarck2.lifeTime--;
                        } else if (state == 0) {
                            // Move the sprite and drop it once it leaves the screen
                            if (bismarck2.movingUp) {
                                // Speeds are added as signed values; movingUp and movingRight only
                                // choose which edges are tested below.
                                bismarck2.positionY = bismarck2.positionY + bismarck2.speedY;
                                if (bismarck2.movingRight) {
                                    bismarck2.positionX += bismarck2.speedX;
                                    // A sprite counts as gone only once it is a full bitmap size
                                    // past an edge it is heading for. Only the edges matching
                                    // movingUp and movingRight are tested. Each departure calls
                                    // tickCollapse before the bitmaps are freed.
                                    if (bismarck2.positionY < -bismarck2.bitmapHeight || bismarck2.positionX > GameOverAnimator.dialogHeight + bismarck2.bitmapWidth) {
                                        GameOverAnimator.tickCollapse();
                                        bismarck2.recycleBitmaps();
                                    }
                                } else {
                                    bismarck2.positionX += bismarck2.speedX;
                                    if (bismarck2.positionY < -bismarck2.bitmapHeight || bismarck2.positionX < -bismarck2.bitmapWidth) {
                                        GameOverAnimator.tickCollapse();
                                        bismarck2.recycleBitmaps();
                                    }
                                }
                            } else {
                                bismarck2.positionY = bismarck2.positionY + bismarck2.speedY;
                                if (bismarck2.movingRight) {
                                    bismarck2.positionX += bismarck2.speedX;
                                    // The bottom and right limits come from the view size: on a
                                    // 1080 by 1920 view with a 100-pixel square bitmap, the sprite
                                    // leaves once positionY exceeds 2020 or positionX exceeds
                                    // 1180.
                                    if (bismarck2.positionY > GameOverAnimator.retryCount + bismarck2.bitmapHeight || bismarck2.positionX > GameOverAnimator.dialogHeight + bismarck2.bitmapWidth) {
                                        GameOverAnimator.tickCollapse();
                                        bismarck2.recycleBitmaps();
                                    }
                                } else {
                                    bismarck2.positionX += bismarck2.speedX;
                                    if (bismarck2.positionY > GameOverAnimator.retryCount + bismarck2.bitmapHeight || bismarck2.positionX < -bismarck2.bitmapWidth) {
                                        GameOverAnimator.tickCollapse();
                                        bismarck2.recycleBitmaps();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts hits since startAnimation last reset the count; stopAnimation does not reset it.
     */
    public int getKills() {
        return this.kills;
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int ow, int oh) {
        super.onSizeChanged(w, h, ow, oh);
        GameOverAnimator.dialogHeight = w;
        GameOverAnimator.retryCount = h;
        GameOverAnimator.collapseLimit = h / 4;
        this.viewHeight = h;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent p) {
        float x;
        float y;
        int action = p.getAction();
        if (action == 0) {
            x = p.getX();
            y = p.getY();
        } else if (p.getActionMasked() == 5) {
            int pointerIndex = p.getActionIndex();
            float x2 = p.getX(pointerIndex);
            float y2 = p.getY(pointerIndex);
            x = x2;
            y = y2;
        } else {
            // Moves, ups and cancels are consumed without any action.
            return true;
        }
        handleTouch(x, y);
        return true;
    }
}
