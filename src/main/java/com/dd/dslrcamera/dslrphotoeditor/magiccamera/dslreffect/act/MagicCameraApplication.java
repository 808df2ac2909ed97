/*
 * Initialises the Universal Image Loader singleton when the app process starts, so later
 * ImageLoader.getInstance() calls share these thread, cache and display defaults.
 */
package com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.act;

import android.app.Application;

import com.dd.dslrcamera.dslrphotoeditor.magiccamera.dslreffect.R;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class MagicCameraApplication extends Application {
    /**
     * Android calls this once per process before any activity starts, so the loader is ready
     * before any image is requested.
     */
    @Override
    public void onCreate() {
        // The LRU memory cache below is sized 10485760 bytes, which is 10 × 1024 × 1024, or 10
        // MiB. Images are cached in memory and on disk and scaled to exactly the target view size.
        super.onCreate();
        // Set up the shared image loader with its caches and default display options.
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPoolSize(5).threadPriority(4).denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache()).memoryCache(new LruMemoryCache(10485760))
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder().showStubImage(R.drawable.anim_1)
                        .cacheInMemory(true).cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).build())
                .build());
    }
}
