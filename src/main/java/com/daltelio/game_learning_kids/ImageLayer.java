/*
 * Draws one image layer of an animated drawable at the bitmap's pixel size times the screen
 * density. loadBitmap looks up the asset for the layer's referenceId in the drawable's
 * ImageAssetManager and rebuilds that manager when the host view's context has changed. On first
 * use it decodes the image from an inline base64 data URL or from the images folder in the app's
 * assets, then stores the result on the asset. drawLayer and getBounds both call loadBitmap, so
 * whichever runs first pays for the decoding. A color filter set through setValueCallback is
 * applied to the paint on every draw.
 */
package com.daltelio.game_learning_kids;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;

public final class ImageLayer extends BaseLayer
{
    public final PorterDuffPaint paint = new PorterDuffPaint(3);
    /**
     * srcRect and dstRect are reused on every draw instead of being allocated per frame.
     */
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();
    public ColorFilterCallback colorFilterCallback;

    public ImageLayer(Drawable2 drawable, LayerModel layerModel)
    {
        super(drawable, layerModel);
    }

    @Override
    public final void setValueCallback(ValueCallback callback, Object property)
    {
        super.setValueCallback(callback, property);
        // Only the color-filter property is kept locally, and a null callback clears it from the
        // paint too.
        if(property == ShapeConstants.COLOR_FILTER)
        {
            if(callback == null)
            {
                colorFilterCallback = null;
                paint.setColorFilter(null);
            }
            else
                colorFilterCallback = new ColorFilterCallback(callback, null);
        }
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha)
    {
        Bitmap bitmap = loadBitmap();
        // Nothing is drawn when no bitmap could be loaded or the cached one has been recycled.
        if(bitmap != null && !bitmap.isRecycled())
        {
            float density = PathUtils.getDensity();
            paint.setAlpha(parentAlpha);
            // The filter is read from the callback on every draw, so a value that changes over
            // time is picked up.
            if(colorFilterCallback != null)
                paint.setColorFilter((ColorFilter)colorFilterCallback.load());
            // save and restore keep the parent matrix from affecting later drawing on the same
            // canvas.
            canvas.save();
            canvas.concat(parentMatrix);
            srcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Example: a 100×50 bitmap at density 2.0 is drawn from its full 100×50 source into a
            // 200×100 destination.
            dstRect.set(0, 0, (int)(bitmap.getWidth() * density), (int)(bitmap.getHeight() * density));
            canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
            canvas.restore();
        }
    }

    @Override
    public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents)
    {
        // super fills outBounds first. When a bitmap loads, that result is replaced by the
        // density-scaled bitmap rect mapped through this layer's transform; otherwise the base
        // bounds stay.
        super.getBounds(outBounds, parentMatrix, applyParents);
        Bitmap bitmap = loadBitmap();
        if(bitmap != null)
        {
            outBounds.set(0.0F, 0.0F, (float)bitmap.getWidth() * PathUtils.getDensity(), (float)bitmap.getHeight() * PathUtils.getDensity());
            transform.mapRect(outBounds);
        }
    }

    public final Bitmap loadBitmap()
    {
        String imageAssetId = layerModel.referenceId;
        Drawable2 drawable = this.drawable;
        Drawable.Callback callback = drawable.getCallback();
        Bitmap bitmap = null;
        ImageAssetManager assetManager;
        // Without a drawable callback no asset manager is used, and the method returns null.
        if(callback == null)
        {
            assetManager = null;
        }
        else
        {
            ImageAssetManager currentManager = drawable.imageAssetManager;
            if(currentManager != null)
            {
                Drawable.Callback viewCallback = drawable.getCallback();
                Context context;
                // The context comes from the callback only when the callback is a View; otherwise
                // it is treated as null.
                if(viewCallback == null || !(viewCallback instanceof View))
                    context = null;
                else
                    context = ((View)viewCallback).getContext();
                Context managerContext = currentManager.context;
                // the cached manager is dropped once the drawable belongs to another context
                if(!(context == null && managerContext == null || managerContext.equals(context)))
                    drawable.imageAssetManager = null;
            }
            // The manager is created lazily and stored on the drawable, so every later lookup
            // reuses it until the context changes.
            if(drawable.imageAssetManager == null)
                drawable.imageAssetManager = new ImageAssetManager(drawable.getCallback(), drawable.imagesFolder, drawable.composition.images);
            assetManager = drawable.imageAssetManager;
        }
        if(assetManager != null)
        {
            String imagesFolder = assetManager.imageAssetsFolder;
            ImageAsset asset = (ImageAsset)assetManager.imageAssets.get(imageAssetId);
            // A referenceId with no matching asset yields null.
            if(asset != null)
            {
                Bitmap cachedBitmap = asset.bitmap;
                // A bitmap already stored on the asset is returned without decoding again.
                if(cachedBitmap != null)
                {
                    bitmap = cachedBitmap;
                }
                else
                {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inScaled = true;
                    options.inDensity = 160;
                    String fileName = asset.fileName;
                    decoded:
                    {
                        Exception error;
                        String message;
                        failed:
                        {
                            // Inline images: a name that starts with "data:" and contains
                            // "base64," is decoded from the text after its first comma. A Base64
                            // failure jumps to the warning log with bitmap still null.
                            if(fileName.startsWith("data:") && fileName.indexOf("base64,") > 0)
                            {
                                message = "data URL did not have correct base64 format.";
                                byte[] bytes;
                                try
                                {
                                    bytes = Base64.decode(fileName.substring(fileName.indexOf(',') + 1), Base64.DEFAULT);
                                }
                                catch(IllegalArgumentException e)
                                {
                                    error = e;
                                    break failed;
                                }
                                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                                // Data-URL bitmaps skip the size check below and go straight to
                                // the cache, even when decoding produced null.
                                break decoded;
                            }
                            message = "Unable to open asset.";
                            InputStream stream;
                            try
                            {
                                // An empty images folder throws IllegalStateException, which this
                                // method does not catch, so it reaches the caller.
                                if(TextUtils.isEmpty(imagesFolder))
                                    throw new IllegalStateException("You must set an images folder before loading an image. Set it with LottieComposition#setImagesFolder or LottieDrawable#setImagesFolder");
                                // Folder and file name are joined with no separator added, e.g.
                                // "images/" and "a.png" give "images/a.png".
                                stream = assetManager.context.getAssets().open(imagesFolder + fileName);
                            }
                            catch(IOException e)
                            {
                                error = e;
                                break failed;
                            }
                            bitmap = BitmapFactory.decodeStream(stream, null, options);
                            try
                            {
                                stream.close();
                            }
                            catch(IOException ignored)
                            {
                            }
                            // A stream that does not decode returns null without logging or
                            // caching, so the next call tries again.
                            if(bitmap == null)
                                return null;
                            int width = asset.width;
                            int height = asset.height;
                            PathMeasure measure = PathUtils.pathMeasure;
                            // A bitmap whose size differs from the asset's declared size is
                            // rescaled with filtering and the original is recycled; e.g. a 200×200
                            // decode for a 100×100 asset becomes 100×100.
                            if(bitmap.getWidth() == width && bitmap.getHeight() == height)
                                break decoded;
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                            bitmap.recycle();
                            bitmap = scaledBitmap;
                            break decoded;
                        }
                        // each warning message is logged only once
                        HashSet<String> loggedMessages = DefaultWarningLogger.loggedMessages;
                        // Failures return from here without storing anything on the asset, so
                        // every later call retries the decode while the log shows the message only
                        // once.
                        if(loggedMessages.contains(message))
                            return bitmap;
                        Log.w("LOTTIE", message, error);
                        loggedMessages.add(message);
                        return bitmap;
                    }
                    // A successful result is written back onto the asset under the manager's
                    // shared lock.
                    synchronized(ImageAssetManager.LOCK)
                    {
                        ((ImageAsset)assetManager.imageAssets.get(imageAssetId)).bitmap = bitmap;
                    }
                }
            }
        }
        return bitmap;
    }
}
