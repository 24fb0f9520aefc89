// Stand-in for the unavailable library class g.b.a.a.d_2: the running application and its label.
package g.b.a.a;

import android.app.Application;

public class d_2 {

    /** The running application's label (from the manifest). */
    public static String a() {
        Application app = app();
        return app.getPackageManager().getApplicationLabel(app.getApplicationInfo()).toString();
    }

    /** The running Application, found through android.app.ActivityThread by reflection. */
    public static Application app() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
