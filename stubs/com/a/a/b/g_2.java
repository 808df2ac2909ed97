/*
 * Obfuscated name under which the app calls Universal Image Loader: a thin class that hands on
 * to com.nostra13.universalimageloader (the loader).
 */
package com.a.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class g_2 {
    private static final g_2 instance = new g_2();
    private final ImageLoader loader = ImageLoader.getInstance();

    public static g_2 a() {
        return instance;
    }

    public void a(ImageLoaderConfiguration configuration) {
        loader.init(configuration);
    }

    public void a(String uri, ImageView imageView, d_2 options) {
        loader.displayImage(uri, imageView, options.options);
    }

    public void b() {
        loader.clearMemoryCache();
    }

    public void c() {
        loader.clearDiskCache();
    }

    public void d() {
        loader.stop();
    }
}
