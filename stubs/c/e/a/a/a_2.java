/*
 * Stand-in for an OAID library's provider interface (obfuscated name c.e.a.a.a_2), which no
 * registry here serves: the called members only. a() tells whether the device supports OAID,
 * a(b_2) fetches it and answers the callback.
 */
package c.e.a.a;

public interface a_2 {
    boolean a();

    void a(b_2 callback);
}
