/*
 * Declares an interface of eight abstract methods: six take no arguments, one takes a b_2 item and
 * one takes an int.
 */
package com.google.android.gms.ads.e;

public abstract interface d {
	public abstract void Q();

	public abstract void R();

	public abstract void S();

	public abstract void U();

	public abstract void V();

	public abstract void a(b_2 item);

	public abstract void b(int value);

	public abstract void na();
}
