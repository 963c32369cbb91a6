/*
 * Reads the external storage state; MEDIA_MOUNTED_READ_ONLY and every other state give false.
 */
package base.utils.common;

import android.os.Environment;

public class SdCardUtils {

    /**
     * True when external storage is mounted read-write.
     */
    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
