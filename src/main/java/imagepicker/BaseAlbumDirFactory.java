package imagepicker;

import android.os.Environment;

import java.io.File;

/**
 * Keeps each album in its own folder under the shared camera folder (DCIM). The caller creates
 * the folder.
 */
public class BaseAlbumDirFactory extends AlbumStorageDirFactory {
    @Override
    public File getAlbumStorageDir(String albumName) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), albumName);
    }
}
