/*
 * Implements the picture selector's ImageEngine with Glide, with one method for each kind of
 * image. Two loadImage overloads load a bitmap and choose the view for it. MediaUtils.isLongImg
 * sends long images to the zoomable SubsamplingScaleImageView and others to the plain ImageView,
 * and whichever view is unused is hidden. One of these overloads also reports loading progress
 * through OnImageCompleteCallback. Folder covers and grid cells are downsized and center-cropped
 * with a placeholder, and GIFs load as animations. getInstance hands out one lazily created
 * engine.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public class GlideImageEngine implements ImageEngine {

    public static GlideImageEngine instance;

    /**
     * Creates the engine on the first call, rechecking the field under the class lock before
     * creating it.
     */
    public static GlideImageEngine getInstance() {
        if (instance == null) {
            synchronized (GlideImageEngine.class) {
                if (instance == null) {
                    instance = new GlideImageEngine();
                }
            }
        }
        return instance;
    }


    /**
     * 加载图片
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Glide chooses the decoded form from the source and ties the request to the lifecycle of
        // the given context.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .into(imageView);
    }


    @Override
    public void loadImage(final Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView
            , final OnImageCompleteCallback callback) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // setResource(null) here calls onHideLoading and changes no view, so at
                        // each start the callback sees hide followed by show.
                        setResource(null);
                        imageView.setImageDrawable(placeholder);
                        if (callback != null) callback.onShowLoading();
                    }

                    @Override
                    public void setResource(@Nullable Bitmap bitmap) {
                        if (callback != null) callback.onHideLoading();
                        if (bitmap != null) {
                            // A decoded bitmap leaves exactly one of the two views visible; a null
                            // bitmap changes neither view.
                            boolean eqLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                // Long images get quick-scale, zoom and pan. A double-tap zoom
                                // animates over 100 ms and brings the tapped point to the centre,
                                // and the minimum scale is center-crop so the image fills the
                                // view.
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure the callback receives onHideLoading twice, once through
                        // setResource(null) and once below, after the error drawable is shown.
                        setResource(null);
                        imageView.setImageDrawable(errorDrawable);
                        if (callback != null) callback.onHideLoading();
                    }
                });
    }

    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView) {
        // Same view switching as the overload above, but with no loading callbacks and no custom
        // handling of start or failure.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new ImageViewTarget<Bitmap>(imageView) {
                    @Override
                    public void setResource(@Nullable Bitmap bitmap) {
                        if (bitmap != null) {
                            boolean eqLongImg = MediaUtils.isLongImg(bitmap.getWidth(), bitmap.getHeight());
                            longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                            imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                            if (eqLongImg) {
                                // 加载长图
                                longImageView.setQuickScaleEnabled(true);
                                longImageView.setZoomEnabled(true);
                                longImageView.setPanEnabled(true);
                                longImageView.setDoubleTapZoomDuration(100);
                                longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                                longImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
                                longImageView.setImage(ImageSource.bitmap(bitmap), new ImageViewState(0, new PointF(0, 0), 0));
                            } else {
                                // 普通图片
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    }
                });
    }

    /**
     * 加载相册目录封面
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // The cover is requested at 180 by 180, and sizeMultiplier 0.5 halves that to about 90 by
        // 90 before center cropping. The selector's placeholder shows while it loads.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5F)
                .apply(new RequestOptions()
                        .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        Resources resources = context.getResources();

                        // Wraps the decoded cover in a drawable with corners rounded to 8 pixels,
                        // using the context's resources.
                        RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(resources, resource);
                        bitmapDrawable.setCornerRadius(8F);
                        imageView.setImageDrawable(bitmapDrawable);
                    }
                });
    }

    /**
     * 加载gif
     */
    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Requests GIF decoding so the image animates in the view.
        Glide.with(context)
                .asGif()
                .load(url)
                .into(imageView);
    }

    /**
     * 加载网格图片
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid thumbnails are fixed at 200 by 200 pixels and center-cropped, with the selector's
        // placeholder shown while they load.
        Glide.with(context)
                .asDrawable()
                .load(url)
                .override(200, 200)
                .centerCrop()
                .apply(new RequestOptions()
                        .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder))
                .into(imageView);
    }

}
