/* Stand-in for the UMP consent SDK's FormError (obfuscated X0.j_2): the form loader never fails, so none is made. */
package X0;

public class j_2 {
}
