/*
 * Measures, off the UI thread, how much of a view's bitmap is transparent, then acts on that
 * fraction back on the UI thread. doInBackground calls computeFillRatio, which stores the fraction
 * in fillRatio, and onPostExecute passes control to applyResult, which reads that field. The id
 * picks the path. With 0, the view is an EraserView whose mask pixels are counted here. Any other
 * id reads CarWashView's shared offscreen bitmap and may advance CarWashActivity.toolStage.
 */
package com.daltelio.game_learning_kids;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import com.daltelio.game_learning_kids.vehicles.carwash.CarWashActivity;

public final class FillRatioTask extends AsyncTask {
    public final View view;
    public final int id;
    /**
     * Written by computeFillRatio in the background and read in applyResult. It stays 0 when the
     * eraser mask bitmap is null.
     */
    public float fillRatio = 0f;

    public final void computeFillRatio() {
        switch (id) {
            case 0:
                Bitmap bitmap = ((EraserView) view).maskBitmap;
                if (bitmap != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    int cleared = 0;
                    // Only pixels exactly equal to Color.TRANSPARENT count, so partly faded pixels
                    // are not cleared. For example, a 100x50 mask with 4000 such pixels gives 0.8.
                    for (int x = 0; x < width; x++) {
                        for (int y = 0; y < height; y++) {
                            if (bitmap.getPixel(x, y) == Color.TRANSPARENT) {
                                cleared++;
                            }
                        }
                    }
                    // The float cast comes before the division; without it, integer division would
                    // give 0 for anything short of a fully cleared mask.
                    fillRatio = (float) cleared / (width * height);
                }
                break;
            default:
                fillRatio = CarWashView.transparentRatio(CarWashView.offscreenBitmap);
        }
    }

    public final void applyResult(Void unused) {
        switch (id) {
            case 0:
                View target = view;
                super.onPostExecute(unused);

                // The test is strictly greater than 0.8, so a ratio of exactly 0.8 does not notify
                // the listener.
                if (fillRatio > 0.8f) {
                    StatusListener listener = ((EraserView) target).listener;
                    if (listener != null) {
                        listener.onStart();
                    }
                }

                ((EraserView) target).finished = false;
                break;
            default:
                super.onPostExecute(unused);

                CarWashView carWashView = (CarWashView) view;
                carWashView.completionStarted = false;

                // Stage machine: stage 1 moves to 2 above 0.9, stage 2 moves to 3 below
                // coverageThreshold, and stage 3 moves to 4 above 0.8. Any other stage, or a ratio
                // that misses its test, returns early and skips resetTool and highlightTool.
                if (CarWashActivity.toolStage == 1) {
                    if (!(fillRatio > 0.9f)) {
                        return;
                    }

                    carWashView.soundManager.play(R.raw.colortouch6);
                    carWashView.playApplause();
                    CarWashActivity.toolStage = 2;
                } else if (CarWashActivity.toolStage == 2) {
                    // This stage inverts the test: it advances when the transparent fraction drops
                    // below the view's threshold.
                    if (!(fillRatio < carWashView.coverageThreshold)) {
                        return;
                    }

                    carWashView.soundManager.play(R.raw.colortouch6);
                    carWashView.playApplause();
                    CarWashActivity.toolStage = 3;
                } else {
                    if (CarWashActivity.toolStage != 3 || !(fillRatio > 0.8f)) {
                        return;
                    }

                    carWashView.soundManager.play(R.raw.colortouch6);
                    carWashView.playApplause();
                    CarWashActivity.toolStage = 4;
                }

                // Reached only after one of the three stage advances above.
                carWashView.resetTool(false);
                ((CarWashActivity) carWashView.getContext()).highlightTool();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] avoid) {
        // Both ids do the same background work; only applyResult branches on id.
        switch (id) {
            case 0: {
                computeFillRatio();
                return null;
            }
            default: {
                computeFillRatio();
                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.id) {
            case 0:
                applyResult((Void) result);
                return;
            default:
                applyResult((Void) result);
                return;
        }
    }

    public FillRatioTask(View view, int id) {
        super();
        this.id = id;
        this.view = view;
    }
}
