// Stand-in for afinal's FinalDb (net.tsz.afinal, not served by any Maven registry): a small
// reflection ORM over Android's SQLite with the calls this app makes. One table per class, made on
// first use, with a column per long, int, boolean or String field, named as the field; the @Id
// field is an autoincrementing key. Where clauses are raw SQL as the callers write them; the values
// this class writes are bound as parameters.
package net.tsz.afinal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FinalDb {
    private static final String TAG = "FinalDb";

    private final SQLiteDatabase db;
    private final boolean debug;
    // Tables known to exist; dropTable takes a table out so that the next use makes it again.
    private final Set<String> tables = new HashSet<>();

    private FinalDb(SQLiteDatabase db, boolean debug) {
        this.db = db;
        this.debug = debug;
    }

    /**
     * Opens (or creates) the database file dbName in the app's database folder. With debug, every
     * statement is logged.
     */
    public static FinalDb create(Context context, String dbName, boolean debug) {
        return new FinalDb(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null), debug);
    }

    /**
     * Inserts a row for entity. The id field is left to the database, so its value is ignored.
     */
    public void save(Object entity) {
        Class<?> clazz = entity.getClass();
        List<Field> columns = columns(clazz);
        Field id = idField(clazz, columns);
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Field field : columns) {
            if (field == id) {
                continue;
            }
            if (args.size() > 0) {
                names.append(", ");
                marks.append(", ");
            }
            names.append('"').append(field.getName()).append('"');
            marks.append('?');
            args.add(get(field, entity));
        }
        exec(clazz, columns, "INSERT INTO " + tableName(clazz) + " (" + names + ") VALUES (" + marks + ")", args);
    }

    /**
     * Writes every field of entity to the row with its id.
     */
    public void update(Object entity) {
        Class<?> clazz = entity.getClass();
        List<Field> columns = columns(clazz);
        Field id = idField(clazz, columns);
        StringBuilder sets = new StringBuilder();
        List<Object> args = new ArrayList<>();
        for (Field field : columns) {
            if (field == id) {
                continue;
            }
            if (args.size() > 0) {
                sets.append(", ");
            }
            sets.append('"').append(field.getName()).append("\" = ?");
            args.add(get(field, entity));
        }
        args.add(get(id, entity));
        exec(clazz, columns, "UPDATE " + tableName(clazz) + " SET " + sets + " WHERE \"" + id.getName() + "\" = ?", args);
    }

    /**
     * Deletes the row with entity's id.
     */
    public void delete(Object entity) {
        Class<?> clazz = entity.getClass();
        List<Field> columns = columns(clazz);
        Field id = idField(clazz, columns);
        List<Object> args = new ArrayList<>();
        args.add(get(id, entity));
        exec(clazz, columns, "DELETE FROM " + tableName(clazz) + " WHERE \"" + id.getName() + "\" = ?", args);
    }

    /**
     * Returns a new object of clazz, every field filled, for each row matching the raw SQL where.
     */
    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        List<Field> columns = columns(clazz);
        checkTable(clazz, columns);
        String sql = "SELECT * FROM " + tableName(clazz) + " WHERE " + where;
        log(sql);
        List<T> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, null);
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : columns) {
                    read(cursor, cursor.getColumnIndexOrThrow(field.getName()), field, entity);
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz + " can't be built from a row", e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Drops clazz's table with all its rows; it is made again when next used.
     */
    public void dropTable(Class<?> clazz) {
        String table = tableName(clazz);
        synchronized (tables) {
            String sql = "DROP TABLE IF EXISTS " + table;
            log(sql);
            db.execSQL(sql);
            tables.remove(table);
        }
    }

    private void exec(Class<?> clazz, List<Field> columns, String sql, List<Object> args) {
        checkTable(clazz, columns);
        log(sql);
        db.execSQL(sql, args.toArray());
    }

    private void checkTable(Class<?> clazz, List<Field> columns) {
        String table = tableName(clazz);
        synchronized (tables) {
            if (tables.contains(table)) {
                return;
            }
            Field id = idField(clazz, columns);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (");
            for (int i = 0; i < columns.size(); i++) {
                Field field = columns.get(i);
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()));
                if (field == id) {
                    sql.append(" PRIMARY KEY AUTOINCREMENT");
                }
            }
            sql.append(')');
            log(sql.toString());
            db.execSQL(sql.toString());
            tables.add(table);
        }
    }

    private void log(String sql) {
        if (debug) {
            Log.d(TAG, sql);
        }
    }

    private static String tableName(Class<?> clazz) {
        return clazz.getName().replace('.', '_').replace('$', '_');
    }

    // Instance fields of a type that has a column; any others are not stored.
    private static List<Field> columns(Class<?> clazz) {
        List<Field> columns = new ArrayList<>();
        for (Field field : clazz.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                    || sqlType(field.getType()) == null) {
                continue;
            }
            field.setAccessible(true);
            columns.add(field);
        }
        return columns;
    }

    private static Field idField(Class<?> clazz, List<Field> columns) {
        for (Field field : columns) {
            if (field.isAnnotationPresent(Id.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz + " has no @Id field");
    }

    private static String sqlType(Class<?> type) {
        if (type == long.class || type == int.class || type == boolean.class) {
            return "INTEGER";
        }
        if (type == String.class) {
            return "TEXT";
        }
        return null;
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void read(Cursor cursor, int index, Field field, Object entity) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == long.class) {
            field.setLong(entity, cursor.getLong(index));
        } else if (type == int.class) {
            field.setInt(entity, cursor.getInt(index));
        } else if (type == boolean.class) {
            field.setBoolean(entity, cursor.getInt(index) != 0);
        } else {
            field.set(entity, cursor.getString(index));
        }
    }
}
