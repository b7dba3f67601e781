/*
 * Wraps a Storm BaseService over the "HSC" database, which holds album, media and event tables.
 * Albums and media are linked by live_id, and insertMedia creates an album for a live_id that has
 * none before it saves the media. Methods that write catch every exception, show a toast and
 * return false. Methods that read log the error and return an empty list, so an empty result and a
 * failure look the same to callers. The Context given to the constructor is used both for the
 * service and for toasts.
 */
package com.lanvatro.storm;

import android.content.Context;
import android.util.Log;

import com.lanvatro.Utils;

import in.cubestack.android.lib.storm.annotation.Database;
import in.cubestack.android.lib.storm.criteria.Restriction;
import in.cubestack.android.lib.storm.criteria.Restrictions;
import in.cubestack.android.lib.storm.criteria.StormRestrictions;
import in.cubestack.android.lib.storm.service.BaseService;
import in.cubestack.android.lib.storm.service.StormService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Database(name="HSC", tables = {TB_Album.class, TB_Media.class, TB_Event.class}, version = 2)
public class DatabaseHelper {

    Context context;
    // Built with this class, which carries the @Database annotation above that names the database
    // and its tables.
    StormService service;
    String TAG = getClass().getSimpleName();


    public DatabaseHelper(Context context){
        this.context = context;
        service = new BaseService(context, getClass());
    }

    // Returns true after a save. It returns false with a toast when checkAlbum already finds the
    // live_id or when anything throws.
    public boolean insertAlbum(TB_Album table) {
        try {
            // save only if no album with this live_id exists yet
            if (!checkAlbum(table.live_id)) {
                service.save(table);
            } else {
                Utils.popToast(context, "Email already exists, Try again!");
                return false;
            }
        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // attribute is a column name, and rows whose value appears in liveIds are returned; for
    // example "live_id" with ["a","b"] gives the albums of those two ids. On error the list is
    // empty.
    public List<TB_Album> getDesiredAlbums(String attribute, List<String> liveIds) {
        List<TB_Album> tables = new ArrayList<>();
        try {
            Restriction restriction = StormRestrictions.restrictionsFor(TB_Album.class).in(attribute, liveIds);
            tables = service.find(TB_Album.class, restriction);
            return tables;
        } catch (Exception e) {
            e.printStackTrace();
            return tables;
        }
    }

    // Both conditions must hold: the column value is in liveIds and the type equals filter. Any
    // error gives an empty list.
    public List<TB_Media> getDesiredMedia(String attribute, List<String> liveIds, String filter) {
        try {
            Restrictions restrictions = StormRestrictions.restrictionsFor(TB_Media.class);
            Restriction restriction = restrictions.and(
                    restrictions.in(attribute, liveIds),
                    restrictions.equals("type", filter)
            );
            return service.find(TB_Media.class, restriction);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    // Returns every album, or an empty list if the query throws.
    public List<TB_Album> getAllAlbums() {
        List<TB_Album> table = new ArrayList<>();
        try {
            table = service.findAll(TB_Album.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return table;
    }

    // With showDuplicates false, this is true when at least one row has the live_id. With true, it
    // is true only when two or more rows share it, so a single row gives true and false
    // respectively. Any error gives false.
    public boolean isAlbumExists(boolean showDuplicates, String live_id) {
        try {
            if (!showDuplicates)
                return !service.rawQuery("select * from TB_Album where live_id=?", new String[]{live_id}).isEmpty();
            else {
                List c = service.rawQuery("select * from TB_Album where live_id=?", new String[]{live_id});
                if (!c.isEmpty() && c.size() > 1)
                    return true;
                else return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    // The type is bound as its decimal string. The method is true when any row matches both
    // live_id and type, and false on no match or on error.
    public boolean isMediaExists(String live_id, int type) {
        try {
            List c = service.rawQuery("select * from TB_Media where live_id=? and type=?", new String[]{live_id, String.valueOf(type)});
            if (!c.isEmpty())
                return true;
            else return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    // True when one or more rows have the live_id. A failed query shows a toast and returns false,
    // so callers treat it as "no album".
    public boolean checkAlbum(String live_id) {
        try {
            List c = service.rawQuery("select * from TB_Album where live_id=?", new String[]{live_id});
            if (c.size() >= 1)
                return true;
        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return false;
    }

    // Updates only while fewer than two rows share the object's live_id. If duplicates already
    // exist, it shows the duplicate toast and returns false.
    public boolean updateAlbum(TB_Album object) {
        try {
            if (!isAlbumExists(true, object.live_id)) {
                service.update(object);
            } else {
                Utils.popToast(context, "Email already exists, Try again!");
                return false;
            }
        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // Returns false with a toast if the delete throws, otherwise true.
    public boolean deleteAlbum(TB_Album object) {
        try {
            service.delete(object);
        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // When the album exists, only the media is saved and the album arguments are ignored.
    // Otherwise an album is built from the arguments, dated now through Utils.getFormatDate, and
    // saved first. The two saves are separate, so if the media save fails the new album stays and
    // false is returned.
    public boolean insertMedia(TB_Media object, String albumName, String createdBy, String albumCover) {
        try {
            if (checkAlbum(object.live_id)) {
                service.save(object);
            } else {
                TB_Album album = new TB_Album();
                album.live_id = object.live_id;
                album.creator_name = createdBy;
                album.thumbnail_url = albumCover;
                album.title = albumName;
                album.created_date = Utils.getFormatDate(new Date());
                service.save(album);
                Log.d(TAG + ">>", "Album Created : " + object.live_id);
                service.save(object);
            }
        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // Both branches save the object, so the existence check decides only whether the creation log
    // line is written.
    public boolean insertDownloadMedia(TB_Media object, String albumName, String createdBy, String albumCover) {
        try {
            if (isMediaExists(object.live_id, object.type)) {
                service.save(object);
            } else {
                service.save(object);
                Log.d(TAG + ">>", "Media Created : " + object.live_id);
            }
        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // For example ("abc", 2) returns abc's media of type 2, while ("abc", 0) returns all of abc's
    // media.
    public List<TB_Media> getAllMedia(String live_id, int type) {
        try {
            Restrictions restrictions = StormRestrictions.restrictionsFor(TB_Media.class);
            Restriction restriction = restrictions.equals("live_id", live_id);
            // a type of 0 means all types
            if (type != 0) {
                restriction = restrictions.and(
                        restriction,
                        restrictions.equals("type", type)
                );
                return service.find(TB_Media.class, restriction);
            }
            return service.find(TB_Media.class, restriction);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    // Returns every media row, or an empty list on error.
    public List<TB_Media> getAllMedia() {
        List<TB_Media> table = new ArrayList<>();
        try {
            table = service.findAll(TB_Media.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return table;
    }

    // Unlike the two-argument overload, 0 gets no special meaning here and matches only rows whose
    // type is 0.
    public List<TB_Media> getAllMedia(int type) {
        List<TB_Media> table = new ArrayList<>();
        try {
            Restrictions restrictions = StormRestrictions.restrictionsFor(TB_Media.class);
            Restriction restriction = restrictions.equals("type", type);
            table = service.find(TB_Media.class, restriction);
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
        return table;
    }

    public boolean deleteMedia(TB_Media object) {
        try {
            service.delete(object);
        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // After deleting the object itself, it deletes every row that equals it in title, live_id,
    // path, type and created_date. The id is not compared, so copies saved under other ids are
    // removed as well.
    public boolean deleteAllDuplicateMedia(TB_Media object) {
        try {
            service.delete(object);

            // delete every other row matching all columns of this media
            Restrictions restrictions = StormRestrictions.restrictionsFor(TB_Media.class);
            Restriction restrict_title = restrictions.equals("title", object.title);
            Restriction restrict_live_id = restrictions.equals("live_id", object.live_id);
            Restriction restrict_path = restrictions.equals("path", object.path);
            Restriction restrict_type = restrictions.equals("type", object.type);
            Restriction restrict_date = restrictions.equals("created_date", object.created_date);

            // Folds the five conditions into one AND, which the single delete call below applies.
            restrict_title = restrictions.and(restrict_title, restrict_live_id);
            restrict_title = restrictions.and(restrict_title, restrict_path);
            restrict_title = restrictions.and(restrict_title, restrict_type);
            restrict_title = restrictions.and(restrict_title, restrict_date);

            service.delete(TB_Media.class, restrict_title);
        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public boolean updateMediaPath(TB_Media object) {
        try {
            service.update(object);
        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // table and field_name are pasted into the SQL text as they are, so they must be real table
    // and column names. Only the path and the live id are bound as parameters.
    public boolean updatePath(String table, String field_name, String liveId, TB_Media object) {
        try {
            service.rawQuery("update " + table + " set path = ? where " + field_name + "=?", new String[]{object.path, liveId});
            // The update returns no rows, so the rows it changed are read back by their new path.
            List list = service.rawQuery("select * from " + table + " where path = ? and changes() > 0", new String[]{object.path});
            if (!list.isEmpty())
                return true;
            else return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    // There is no duplicate check, so every call adds a row.
    public boolean insertEvent(TB_Event table) {
        try {

            service.save(table);

        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // Returns every event, or an empty list on error.
    public List<TB_Event> getEvents() {
        List<TB_Event> tables = new ArrayList<>();
        try {
            tables = service.findAll(TB_Event.class);
            return tables;
        } catch (Exception e) {
            e.printStackTrace();
            return tables;
        }
    }

    // Returns false with a toast if the delete throws.
    public boolean deleteEvent(TB_Event table) {
        try {
            service.delete(table);

        } catch (Exception e) {
            Utils.popToast(context, "Oops!\nTry again");
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // Empties album, media and event tables in that order. An exception stops the tables still
    // left, so a failure on media leaves the events in place, and the error is only logged.
    public void clearDB() {
        try {
            service.truncateTable(TB_Album.class);
            service.truncateTable(TB_Media.class);
            service.truncateTable(TB_Event.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
