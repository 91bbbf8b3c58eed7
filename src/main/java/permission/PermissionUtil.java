package permission;

import android.Manifest;

/**
 * The runtime permissions that make up each permission group. The platform no longer lists a
 * group's members at run time, so the groups are written out here.
 */
public class PermissionUtil {

    public static String[] getGroupPermissions(String group) {
        if (Manifest.permission_group.LOCATION.equals(group)) {
            return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        if (Manifest.permission_group.CAMERA.equals(group)) {
            return new String[]{Manifest.permission.CAMERA};
        }
        if (Manifest.permission_group.STORAGE.equals(group)) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        if (Manifest.permission_group.CONTACTS.equals(group)) {
            return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                    Manifest.permission.GET_ACCOUNTS};
        }
        if (Manifest.permission_group.PHONE.equals(group)) {
            return new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};
        }
        return new String[0];
    }
}
