/*
 * Wraps one MainActivity reference in a final field set at construction.
 */
package com.privanex.illusion;

public final class ActivityHolder {


	final MainActivity activity;
	public ActivityHolder(MainActivity activity) {
		this.activity=activity;
	}

}
