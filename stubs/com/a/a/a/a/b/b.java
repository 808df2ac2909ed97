/*
 * Obfuscated name under which the app calls Universal Image Loader: a thin class that hands on
 * to com.nostra13.universalimageloader (a disk-cache file-name generator).
 */
package com.a.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b extends HashCodeFileNameGenerator {
}
