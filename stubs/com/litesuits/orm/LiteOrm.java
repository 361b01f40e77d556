/*
 * Stand-in for the LiteOrm object database, over android.database.sqlite: one table per entity
 * class (named after the class), one column per instance field (int, long, boolean, float, double,
 * String, Date as epoch milliseconds), created on first use. The @PrimaryKey field is the key;
 * with AUTO_INCREMENT, saving an entity whose key is 0 inserts a new row and stores the new key
 * in the entity. All values travel as SQL parameters.
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LiteOrm {
    private final SQLiteOpenHelper helper;
    private final Set<Class<?>> createdTables = new HashSet<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context.getApplicationContext(), dbName);
    }

    /** Inserts the entity, replacing a row with the same key; returns the row id, or -1. */
    public synchronized long save(Object entity) {
        Class<?> cls = entity.getClass();
        SQLiteDatabase db = table(cls);
        Field key = keyField(cls);
        boolean autoKey = key != null && key.getAnnotation(PrimaryKey.class).value() == AssignType.AUTO_INCREMENT;
        ContentValues values = toValues(entity, autoKey && ((Number) get(key, entity)).longValue() == 0 ? key : null);
        long rowId = db.insertWithOnConflict(cls.getSimpleName(), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (autoKey && rowId != -1) {
            set(key, entity, rowId);
        }
        return rowId;
    }

    /** Writes every field of the entity into the row with its key; returns the rows changed. */
    public synchronized int update(Object entity) {
        Class<?> cls = entity.getClass();
        Field key = keyField(cls);
        if (key == null) {
            throw new IllegalArgumentException(cls.getName() + " has no @PrimaryKey field");
        }
        return table(cls).update(cls.getSimpleName(), toValues(entity, null), key.getName() + "=?",
                new String[]{String.valueOf(toSql(get(key, entity)))});
    }

    /** Deletes every row of the entity's table; returns the rows deleted. */
    public synchronized int delete(Class<?> cls) {
        return table(cls).delete(cls.getSimpleName(), null, null);
    }

    public synchronized <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Class<T> cls = builder.getQueryClass();
        Map<String, Field> fields = columns(cls);
        StringBuilder where = new StringBuilder();
        List<String> args = new ArrayList<>();
        for (int i = 0; i < builder.getWhereColumns().size(); i++) {
            where.append(where.length() == 0 ? "" : " AND ").append(column(fields, builder.getWhereColumns().get(i))).append("=?");
            args.add(String.valueOf(toSql(builder.getWhereValues().get(i))));
        }
        StringBuilder order = new StringBuilder();
        for (String name : builder.getOrderDescColumns()) {
            order.append(order.length() == 0 ? "" : ", ").append(column(fields, name)).append(" DESC");
        }
        ArrayList<T> result = new ArrayList<>();
        try (Cursor cursor = table(cls).query(cls.getSimpleName(), null, where.length() == 0 ? null : where.toString(),
                args.toArray(new String[0]), null, null, order.length() == 0 ? null : order.toString())) {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field field : fields.values()) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (!cursor.isNull(index)) {
                        set(field, entity, readColumn(cursor, index, field.getType()));
                    }
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + cls.getName(), e);
        }
        return result;
    }

    private SQLiteDatabase table(Class<?> cls) {
        SQLiteDatabase db = helper.getWritableDatabase();
        // Each class gets its table once, through CREATE TABLE IF NOT EXISTS, and is never altered
        // after that. A table left by an earlier build keeps its old columns, so a field added
        // since then makes query throw at getColumnIndexOrThrow. LiteOrm itself adds missing
        // columns to an existing table.
        if (createdTables.add(cls)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(cls.getSimpleName()).append(" (");
            boolean first = true;
            for (Field field : columns(cls).values()) {
                sql.append(first ? "" : ", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                if (key != null) {
                    sql.append(key.value() == AssignType.AUTO_INCREMENT ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                first = false;
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static Map<String, Field> columns(Class<?> cls) {
        Map<String, Field> fields = new LinkedHashMap<>();
        for (Field field : cls.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.put(field.getName(), field);
            }
        }
        return fields;
    }

    private static String column(Map<String, Field> fields, String name) {
        if (!fields.containsKey(name)) {
            throw new IllegalArgumentException("no column " + name);
        }
        return name;
    }

    private static Field keyField(Class<?> cls) {
        for (Field field : columns(cls).values()) {
            if (field.getAnnotation(PrimaryKey.class) != null) {
                return field;
            }
        }
        return null;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class || type == Date.class) return "INTEGER";
        throw new IllegalArgumentException("unsupported field type " + type.getName());
    }

    private static Object toSql(Object value) {
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
        return value;
    }

    private static ContentValues toValues(Object entity, Field skip) {
        ContentValues values = new ContentValues();
        for (Field field : columns(entity.getClass()).values()) {
            if (field.equals(skip)) continue;
            Object value = toSql(get(field, entity));
            if (value == null) {
                values.putNull(field.getName());
            } else if (value instanceof String) {
                values.put(field.getName(), (String) value);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(field.getName(), ((Number) value).doubleValue());
            } else {
                values.put(field.getName(), ((Number) value).longValue());
            }
        }
        return values;
    }

    private static Object readColumn(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == int.class || type == Integer.class) return cursor.getInt(index);
        if (type == long.class || type == Long.class) return cursor.getLong(index);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(index) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(index);
        if (type == double.class || type == Double.class) return cursor.getDouble(index);
        return new Date(cursor.getLong(index));
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) {
        try {
            if (value instanceof Long && (field.getType() == int.class || field.getType() == Integer.class)) {
                value = ((Long) value).intValue();
            }
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
