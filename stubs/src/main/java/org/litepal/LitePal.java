// Stand-in for the LitePal ORM (org.litepal.LitePal): rows of LitePalSupport subclasses in SQLite,
// one table per class named after it, one TEXT column per declared non-static field.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.async.FindMultiExecutor;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {

    private static Context appContext;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> createdTables = new HashSet<>();

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * conditions[0] is the WHERE clause with ? placeholders, the rest are its values.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    public static <T> FindMultiExecutor<T> findAllAsync(Class<T> modelClass) {
        return new FindMultiExecutor<>(() -> find(modelClass, null, null, null));
    }

    /**
     * conditions, when given, are the WHERE clause with ? placeholders and then its values.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return database(modelClass).delete(modelClass.getSimpleName(),
                conditions.length == 0 ? null : conditions[0],
                conditions.length == 0 ? null : Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    // ---- storage shared by LitePalSupport and FluentQuery ----

    static synchronized SQLiteDatabase database(Class<?> modelClass) {
        if (helper == null) {
            // The database name and version are fixed here, whereas LitePal reads both from its
            // litepal.xml configuration. This onUpgrade does nothing, so a field added to a model
            // never becomes a column of a table already on disk, whereas LitePal alters its tables
            // when the configured version rises.
            helper = new SQLiteOpenHelper(appContext, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (createdTables.add(modelClass)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(modelClass.getSimpleName())
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                // Every field becomes a TEXT column and is read back through convert(), whereas
                // LitePal picks the column type from each field's Java type.
                sql.append(", ").append(field.getName()).append(" TEXT");
            }
            db.execSQL(sql.append(")").toString());
        }
        return db;
    }

    static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    /**
     * Inserts the row, or updates it when id is above 0. Returns the row id, or -1 on failure.
     */
    public static long saveRow(Object model, long id) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(model.getClass())) {
                Object value = field.get(model);
                values.put(field.getName(), value == null ? null : String.valueOf(value));
            }
        } catch (IllegalAccessException e) {
            return -1;
        }
        SQLiteDatabase db = database(model.getClass());
        String table = model.getClass().getSimpleName();
        if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
            return id;
        }
        return db.insert(table, null, values);
    }

    static <T> List<T> find(Class<T> modelClass, String where, String[] args, String limit) {
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        Cursor cursor = database(modelClass).query(modelClass.getSimpleName(), null, where, args,
                null, null, "id", limit);
        try {
            while (cursor.moveToNext()) {
                // newInstance needs a no-argument constructor, whereas LitePal can also build
                // models through other constructors by passing default values.
                T model = modelClass.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(model, convert(cursor.getString(index), field.getType()));
                    }
                }
                if (model instanceof LitePalSupport) {
                    ((LitePalSupport) model).assignBaseObjId(cursor.getLong(cursor.getColumnIndex("id")));
                }
                result.add(model);
            }
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static Object convert(String text, Class<?> type) {
        if (type == int.class || type == Integer.class) return Integer.valueOf(text);
        if (type == long.class || type == Long.class) return Long.valueOf(text);
        if (type == float.class || type == Float.class) return Float.valueOf(text);
        if (type == double.class || type == Double.class) return Double.valueOf(text);
        if (type == boolean.class || type == Boolean.class) return Boolean.valueOf(text);
        return text;
    }
}
