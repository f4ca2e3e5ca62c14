package com.zenroro.b2b.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.request.target.Target;
import com.prisarel.lib.utils.CommonUtil;
import com.zenroro.b2b.plp.AbstractProductView;

/**
 * Loads images into views through Glide. Colour and drawable arguments are resource ids shown
 * while an image loads; -1 shows none. The tag arguments name the calling screen; Glide ties
 * each load to the context's lifecycle instead, so they are not used. "Global" loads run on the
 * application context and so outlive the screen.
 */
public class ImageRepository {

    private ImageRepository() {
    }

    private static <T> RequestBuilder<T> withPlaceholder(RequestBuilder<T> request,
                                                         int placeholder) {
        return placeholder > 0 ? request.placeholder(placeholder) : request;
    }

    public static void loadImage(Context context, String url, int placeholder, ImageView imageView,
                                 String tag) {
        withPlaceholder(Glide.with(context).load(url), placeholder).into(imageView);
    }

    /**
     * Loaded at size x size pixels.
     */
    public static void loadImage(Context context, String url, int size, int placeholder,
                                 ImageView imageView, String tag) {
        withPlaceholder(Glide.with(context).load(url), placeholder).override(size).into(imageView);
    }

    public static void loadImage(Context context, int drawable, int placeholder,
                                 ImageView imageView, String tag) {
        withPlaceholder(Glide.with(context).load(drawable), placeholder).into(imageView);
    }

    /**
     * Decoded to the given width, the height following the image's own proportions.
     */
    public static void loadImage(Context context, int drawable, int placeholder, int width,
                                 ImageView imageView, String tag) {
        withPlaceholder(Glide.with(context).load(drawable), placeholder)
                .override(width, Target.SIZE_ORIGINAL).into(imageView);
    }

    /**
     * With fit, the image is scaled to fit inside the view.
     */
    public static void loadImage(Context context, int drawable, ImageView imageView, String tag,
                                 boolean fit) {
        RequestBuilder<Drawable> request = Glide.with(context).load(drawable);
        (fit ? request.fitCenter() : request).into(imageView);
    }

    /**
     * Shown as decoded, without a scaling transformation.
     */
    public static void loadImageNoFit(Context context, String url, int placeholder,
                                      ImageView imageView, String tag) {
        withPlaceholder(Glide.with(context).load(url), placeholder).dontTransform().into(imageView);
    }

    /**
     * Decoded to the given height, the width following the image's own proportions.
     */
    public static void loadImageFitHeight(Context context, String url, int height, int placeholder,
                                          ImageView imageView, String tag) {
        withPlaceholder(Glide.with(context).load(url), placeholder)
                .override(Target.SIZE_ORIGINAL, height).into(imageView);
    }

    public static void loadCircularImage(Context context, int position, String url,
                                         ImageView imageView) {
        withPlaceholder(Glide.with(context).load(url), AbstractProductView.getColor(position)).circleCrop()
                .into(imageView);
    }

    /**
     * The swatch drawable shows until the image loads, and stays when there is no image.
     */
    public static void loadCircularColorImage(Context context, Drawable placeholder, String url,
                                              ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).circleCrop().into(imageView);
    }

    public static void loadBrandTopBarImage(Context context, int position, String url,
                                            ImageView imageView) {
        loadImageNoFit(context, url, AbstractProductView.getColor(position), imageView, null);
    }

    public static void loadGlobalImage(String url, int placeholder, ImageView imageView) {
        withPlaceholder(Glide.with(CommonUtil.getAppContext()).load(url), placeholder)
                .into(imageView);
    }

    public static void loadGlobalImage(int drawable, ImageView imageView) {
        Glide.with(CommonUtil.getAppContext()).load(drawable).into(imageView);
    }

    /**
     * Downloads the image into Glide's cache ahead of a later loadGlobalImage.
     */
    public static void fetchGlobalImage(String url) {
        Glide.with(CommonUtil.getAppContext()).load(url).preload();
    }

    /**
     * Puts the image into the view viewId of a notification's RemoteViews, then shows the
     * notification again under notificationId.
     */
    public static void loadNotification(Context context, int viewId, RemoteViews remoteViews,
                                        Notification notification, int notificationId,
                                        String url) {
        NotificationTarget target = new NotificationTarget(context, viewId, remoteViews,
                notification, notificationId);
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(target);
    }
}
