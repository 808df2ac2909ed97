/*
 * Obfuscated name under which the app calls Universal Image Loader: a thin class that hands on
 * to com.nostra13.universalimageloader (the display-options builder).
 */
package com.a.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class f_2 {
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public f_2 a(int stubImage) {
        builder.showStubImage(stubImage);
        return this;
    }

    public f_2 b(int loadingImage) {
        builder.showImageOnLoading(loadingImage);
        return this;
    }

    public f_2 c(int emptyUriImage) {
        builder.showImageForEmptyUri(emptyUriImage);
        return this;
    }

    public f_2 d(int failImage) {
        builder.showImageOnFail(failImage);
        return this;
    }

    public f_2 a() {
        builder.cacheInMemory(true);
        return this;
    }

    public f_2 b() {
        builder.cacheOnDisk(true);
        return this;
    }

    public f_2 a(ImageScaleType scaleType) {
        builder.imageScaleType(scaleType);
        return this;
    }

    public d_2 c() {
        return new d_2(builder.build());
    }
}
