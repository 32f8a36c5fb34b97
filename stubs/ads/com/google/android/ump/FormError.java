/* Stand-in for the UMP consent SDK's FormError: the form loader never fails, so none is made. */
package com.google.android.ump;

public class FormError {
}
