/*
 * Obfuscated name under which the app calls Universal Image Loader: a thin class that hands on
 * to com.nostra13.universalimageloader (a size-limited memory cache).
 */
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b extends LruMemoryCache {
    public b(int maxSize) {
        super(maxSize);
    }
}
