// Stand-in for the unavailable library interface g.a.e.a.k_2: the host performs a permission request.
package g.a.e.a;

import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

public interface k_2 {
    void a(BFYBaseActivity activity, String tag, String requestPermission, String[] permissions, l_2 listener);
}
