// Stand-in for the Storm ORM's BaseService: an SQLite store built from @Database/@Table/@Column.
package in.cubestack.android.lib.storm.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import in.cubestack.android.lib.storm.FieldType;
import in.cubestack.android.lib.storm.annotation.Column;
import in.cubestack.android.lib.storm.annotation.Database;
import in.cubestack.android.lib.storm.annotation.PrimaryKey;
import in.cubestack.android.lib.storm.annotation.Table;
import in.cubestack.android.lib.storm.criteria.Restriction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BaseService implements StormService {
    private static final Map<String, SQLiteOpenHelper> OPEN = new LinkedHashMap<>();
    private static Context openFor;
    private final SQLiteOpenHelper helper;

    public BaseService(Context context, Class<?> databaseClass) {
        final Database database = databaseClass.getAnnotation(Database.class);
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (OPEN) {
            if (openFor != app) {
                OPEN.clear();
                openFor = app;
            }
            SQLiteOpenHelper open = OPEN.get(database.name());
            if (open == null) {
                open = new SQLiteOpenHelper(app, database.name(), null, database.version()) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        for (Class<?> table : database.tables())
                            db.execSQL(createSql(table));
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        for (Class<?> table : database.tables())
                            db.execSQL("DROP TABLE IF EXISTS " + tableName(table));
                        onCreate(db);
                    }
                };
                OPEN.put(database.name(), open);
            }
            helper = open;
        }
    }

    private static String tableName(Class<?> entity) {
        return entity.getAnnotation(Table.class).name();
    }

    private static List<Field> columns(Class<?> entity) {
        List<Field> fields = new ArrayList<>();
        for (Field field : entity.getDeclaredFields())
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        return fields;
    }

    private static Field primaryKey(Class<?> entity) {
        for (Field field : columns(entity))
            if (field.isAnnotationPresent(PrimaryKey.class))
                return field;
        throw new IllegalArgumentException("No @PrimaryKey in " + entity.getName());
    }

    private static String createSql(Class<?> entity) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(entity) + " (");
        String separator = "";
        for (Field field : columns(entity)) {
            Column column = field.getAnnotation(Column.class);
            sql.append(separator).append(column.name()).append(column.type() == FieldType.INTEGER ? " INTEGER" : " TEXT");
            if (field.isAnnotationPresent(PrimaryKey.class))
                sql.append(" PRIMARY KEY AUTOINCREMENT");
            separator = ", ";
        }
        return sql.append(")").toString();
    }

    private static ContentValues values(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass())) {
            if (field.isAnnotationPresent(PrimaryKey.class))
                continue;
            String name = field.getAnnotation(Column.class).name();
            Object value = field.get(entity);
            if (value == null)
                values.putNull(name);
            else if (value instanceof Number)
                values.put(name, ((Number) value).longValue());
            else
                values.put(name, String.valueOf(value));
        }
        return values;
    }

    private static <E> List<E> rows(Class<E> entity, Cursor cursor) throws Exception {
        List<E> list = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                E row = entity.getDeclaredConstructor().newInstance();
                for (Field field : columns(entity)) {
                    int index = cursor.getColumnIndex(field.getAnnotation(Column.class).name());
                    if (index < 0 || cursor.isNull(index))
                        continue;
                    Class<?> type = field.getType();
                    if (type == int.class || type == Integer.class)
                        field.set(row, cursor.getInt(index));
                    else if (type == long.class || type == Long.class)
                        field.set(row, cursor.getLong(index));
                    else
                        field.set(row, cursor.getString(index));
                }
                list.add(row);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static void setKey(Object entity, long key) throws IllegalAccessException {
        Field field = primaryKey(entity.getClass());
        if (field.getType() == long.class || field.getType() == Long.class)
            field.set(entity, key);
        else
            field.set(entity, (int) key);
    }

    private static String[] keyArgs(Object entity) throws IllegalAccessException {
        return new String[]{String.valueOf(primaryKey(entity.getClass()).get(entity))};
    }

    private static String keyWhere(Class<?> entity) {
        return primaryKey(entity).getAnnotation(Column.class).name() + " = ?";
    }

    // Always adds a new row; the generated key is written back onto the object.
    @Override
    public <E> void save(E entity) throws Exception {
        long key = helper.getWritableDatabase().insertOrThrow(tableName(entity.getClass()), null, values(entity));
        setKey(entity, key);
    }

    @Override
    public <E> List<E> find(Class<E> entity, Restriction restriction) throws Exception {
        return rows(entity, helper.getWritableDatabase().query(tableName(entity), null,
                restriction.getSql(), restriction.getArgs(), null, null, null));
    }

    @Override
    public <E> List<E> findAll(Class<E> entity) throws Exception {
        return rows(entity, helper.getWritableDatabase().query(tableName(entity), null, null, null, null, null, null));
    }

    // Runs any statement; stepping the cursor is what carries out an UPDATE or DELETE.
    @Override
    public List<?> rawQuery(String sql, String[] args) throws Exception {
        List<Map<String, String>> list = new ArrayList<>();
        Cursor cursor = helper.getWritableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                Map<String, String> row = new LinkedHashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++)
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                list.add(row);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    @Override
    public <E> int update(E entity) throws Exception {
        return helper.getWritableDatabase().update(tableName(entity.getClass()), values(entity),
                keyWhere(entity.getClass()), keyArgs(entity));
    }

    @Override
    public <E> int delete(E entity) throws Exception {
        return helper.getWritableDatabase().delete(tableName(entity.getClass()), keyWhere(entity.getClass()), keyArgs(entity));
    }

    @Override
    public <E> int delete(Class<E> entity, Restriction restriction) throws Exception {
        return helper.getWritableDatabase().delete(tableName(entity), restriction.getSql(), restriction.getArgs());
    }

    @Override
    public <E> int truncateTable(Class<E> entity) throws Exception {
        return helper.getWritableDatabase().delete(tableName(entity), null, null);
    }
}
