/*
 * Stand-in for an obfuscated SDK listener (c0.a_2) that MainActivityCallbacks implements next to
 * the consent-form load-failure listener: two event-logging calls and a refresh. Nothing in the
 * stand-ins calls it.
 */
package c0;

public interface a_2 {
    void a(String name, String value);

    void b(String name, String value);

    void d();
}
