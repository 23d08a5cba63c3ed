/*
 * Declares seven public static final int constants with consecutive values; because they are
 * compile-time constants, they can be inlined wherever they are used.
 */
package com.google.android.gms.ads.d;

public final class a_2 {
	public static final int s1 = 0x7f0d0046;
	public static final int s2 = 0x7f0d0047;
	public static final int s3 = 0x7f0d0048;
	public static final int s4 = 0x7f0d0049;
	public static final int s5 = 0x7f0d004a;
	public static final int s6 = 0x7f0d004b;
	public static final int s7 = 0x7f0d004c;
}
