package imagepicker;

import java.io.File;

/**
 * Says where the photos of a named album are kept.
 */
public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}
