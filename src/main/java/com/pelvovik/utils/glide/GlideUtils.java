/*
 * Static helpers that load a string path, resource id or Uri into an ImageView through the
 * caller's RequestManager. Each builds RequestOptions from the corner radius, a target size and
 * placeholder choices, then calls load, apply and into. GIF variants decode through asGif. The
 * Uri, cover and icon loaders share one fixed options object.
 */
package com.pelvovik.utils.glide;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pelvovik.R;

 @SuppressWarnings(value = {"unchecked", "deprecation"})
public class GlideUtils {
    // Shared options: the image is loaded at 130x130 and the loading drawable is used as both
    // placeholder and error image.
    private final static RequestOptions OPTIONS = new RequestOptions().override(130, 130).error(R.drawable.loading).placeholder(R.drawable.loading);

    public static void setCover(RequestManager glideRequest, ImageView iv, String path) {
        // Defaults: the placeholder is shown, the target is 150x150 and the corner radius is 1 px.
        setCover(glideRequest, iv,path, true, 150, 150,1);
    }

    public static void setCover(RequestManager glideRequest, ImageView iv,String path, boolean showPlaceHolder, int width, int height,int radius) {
        setCover(glideRequest, iv,path,showPlaceHolder,width,height,radius,R.drawable.loading);
    }

    public static void setCover(RequestManager glideRequest, ImageView iv, String path,
                                boolean showPlaceHolder, int width, int height,int radius,int defaultBitmap) {
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(width, height).centerCrop();

        if (showPlaceHolder) {
            // With showPlaceHolder false, no placeholder or error drawable is set; 0 is never a
            // valid resource id, so it falls back to R.drawable.loading.
            if (defaultBitmap != 0) {
                options.placeholder(defaultBitmap).error(defaultBitmap);
            } else {
                options.placeholder(R.drawable.loading).error(R.drawable.loading);
            }
        }

        glideRequest.load(path)
                .apply(options)
                .into(iv);
    }

    public static void setCover(RequestManager glideRequest, ImageView iv, int path) {
        setCover(glideRequest,iv,path,1);
    }

    public static void setCover(RequestManager glideRequest, ImageView iv,int path,int radius) {

        RequestOptions options = null;
        // A radius of 0 or less skips RoundedCorners but keeps the 130x130 override; for example,
        // radius 8 rounds the corners and radius 0 only resizes.
        if (radius > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(130,130);
        } else {
            options = new RequestOptions().override(130,130);
        }
        glideRequest.load(path)
                .apply(options)
                .into(iv);
    }

    // Unlike the resource-id variant, a radius of 0 or less here applies no size override either.
    public static void setCover(RequestManager glideRequest, ImageView iv,String path,int radius) {
        RequestOptions options = null;
        if (radius > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(130,130);
        } else {
            options = new RequestOptions();
        }

        glideRequest.load(path)
                .apply(options)
                .into(iv);
    }




    // No size override for any radius.
    public static void setTempCover(RequestManager glideRequest, ImageView iv,String path,int radius) {
        RequestOptions options = null;
        if (radius > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        } else {
            options = new RequestOptions();
        }

        glideRequest.load(path)
                .apply(options)
                .into(iv);
    }


    public static void setCoverGif(RequestManager glideRequest,ImageView iv,String path,int radius) {
        RequestOptions options = null;
        if (radius > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(130,130);
        } else {
            options = new RequestOptions().override(130,130);
        }

        glideRequest.asGif()
                .load(path)
                .apply(options)
                .into(iv);
    }

    public static void setCoverGifFromAssets(RequestManager glideRequest,ImageView iv,String path,int radius) {
        RequestOptions options = null;
        if (radius > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        } else {
            options = new RequestOptions();
        }

        glideRequest.asGif()
                .load(Uri.parse(path))
                .apply(options)
                .into(iv);
    }

    public static void setCoverGif(RequestManager glideRequest,ImageView iv,int path,int radius) {
        RequestOptions options = null;
        if (radius > 0) {
            options = RequestOptions.bitmapTransform(new RoundedCorners(radius)).override(130,130);
        } else {
            options = new RequestOptions().override(130,130);
        }

        glideRequest.asGif()
                .load(path)
                .apply(options)
                .into(iv);
    }



    // Uses the shared 130x130 OPTIONS.
    public static void setCover(RequestManager glideRequest,ImageView iv, Uri uri) {

        glideRequest.load(uri)
                .apply(OPTIONS)
                .into(iv);

    }

    public static void setGlideCover(RequestManager glideRequest,ImageView iv,String cover) {
        glideRequest.load(cover)
                .apply(OPTIONS)
                .into(iv);
    }

    // ObjectKey becomes part of the cache key, so a new signature for the same icon URL forces a
    // fresh load instead of the cached copy.
    public static void setIcon(RequestManager glideRequest,ImageView iv, String icon, String signature) {
        glideRequest.load(icon)
                .apply(OPTIONS)
                .signature(new ObjectKey(signature))
                .into(iv);

    }
}
