/*
 * Stand-in for the Google Mobile Ads SDK: the item type that the interface
 * com.google.android.gms.ads.e.d names, empty.
 */
package com.google.android.gms.ads.e;

public class b_2 {
}
