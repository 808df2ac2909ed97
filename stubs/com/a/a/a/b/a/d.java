/*
 * Obfuscated name under which the app calls Universal Image Loader: a thin class that hands on
 * to com.nostra13.universalimageloader (a weak-reference memory cache).
 */
package com.a.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

public class d extends WeakMemoryCache {
}
