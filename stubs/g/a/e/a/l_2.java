// Stand-in for the unavailable library interface g.a.e.a.l_2: told when a permission request is granted.
package g.a.e.a;

public interface l_2 {
    void onSuccess();
}
