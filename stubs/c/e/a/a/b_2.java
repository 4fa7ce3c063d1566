/*
 * Stand-in for an OAID library's callback interface (obfuscated name c.e.a.a.b_2), which no
 * registry here serves: a(String) receives the OAID, a(Exception) the failure.
 */
package c.e.a.a;

public interface b_2 {
    void a(String oaid);

    void a(Exception e);
}
