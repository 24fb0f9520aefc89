/*
 * Requests runtime permissions from a FragmentActivity and gives one yes-or-no answer to a
 * listener. If every permission is already held, it reports true at once. Otherwise it finds or
 * adds a headless PermissionFragment under the tag, gives it the code and listener, and has it ask
 * the system; the fragment's result callback reports the answer and then removes the fragment.
 */
package common.main.app.core.util;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class PermissionUtil {

    public interface OnPermissionResultListener {
        void onResult(boolean isGrant);
    }

    private PermissionUtil() {
    }

    /**
     * Reports true at once when every permission is held; otherwise shows requestPermission as
     * the reason and asks through a headless fragment added under tag.
     */
    public static void requestPermissions(FragmentActivity activity, String tag, int requestCode, String requestPermission,
                                          String[] permissions, OnPermissionResultListener listener) {
        // With an empty permissions array the loop never runs, so the listener gets true.
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            listener.onResult(true);
            return;
        }
        ToastUtil.show(activity, requestPermission);
        FragmentManager manager = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new PermissionFragment();
            // commitNow attaches the fragment at once, since requestPermissions throws on a
            // fragment that is not yet attached.
            manager.beginTransaction().add(fragment, tag).commitNow();
        }
        // A fragment reused under the same tag gets the new code and listener, replacing those of
        // any earlier request.
        fragment.requestCode = requestCode;
        fragment.listener = listener;
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * Headless fragment that performs one request and removes itself after the answer.
     */
    public static class PermissionFragment extends Fragment {

        int requestCode;
        OnPermissionResultListener listener;

        public PermissionFragment() {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != this.requestCode) {
                return;
            }
            // An empty result, as when the request is cancelled, counts as denied; otherwise every
            // entry must be granted.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            // The listener is lost when the framework recreates this fragment.
            if (listener != null) {
                listener.onResult(granted);
            }
            // commitAllowingStateLoss avoids an exception if the answer arrives after the activity
            // has saved its state.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
