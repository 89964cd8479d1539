// Stand-in for an SQLite ORM library's query (not served): find(type) maps rows of type's table to objects.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FluentQuery {
    private static final Pattern DB_NAME = Pattern.compile("<dbname\\s+value\\s*=\\s*\"([^\"]+)\"");

    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    /** Rows of the table named after type (simple name, lower case), created if missing. */
    public <T> List<T> find(Class<T> type) {
        List<Field> fields = columns(type);
        String table = type.getSimpleName().toLowerCase(Locale.ROOT);
        StringBuilder ddl = new StringBuilder("create table if not exists \"").append(table)
                .append("\" (id integer primary key autoincrement");
        for (Field field : fields) {
            if (!field.getName().equalsIgnoreCase("id")) {
                ddl.append(", \"").append(field.getName()).append("\" ").append(sqlType(field.getType()));
            }
        }
        ddl.append(')');
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = LitePal.context.openOrCreateDatabase(dbName(LitePal.context), Context.MODE_PRIVATE, null);
        try {
            // This stub creates the table from the class's fields on every find, while LitePal
            // creates its tables from the mapping list in litepal.xml when it opens the database.
            db.execSQL(ddl.toString());
            try (Cursor cursor = db.query(table, null, null, null, null, null, orderBy)) {
                while (cursor.moveToNext()) {
                    T row = type.getDeclaredConstructor().newInstance();
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(row, read(cursor, index, field.getType()));
                        }
                    }
                    rows.add(row);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot map rows to " + type.getName(), e);
        } finally {
            db.close();
        }
        return rows;
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> k = type; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                // Only String, int, long, boolean, float and double fields and their boxed types
                // become columns in this stub; LitePal also maps other types such as short, char
                // and Date.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    private static Object read(Cursor cursor, int i, Class<?> t) {
        if (t == String.class) return cursor.getString(i);
        if (t == int.class || t == Integer.class) return cursor.getInt(i);
        if (t == long.class || t == Long.class) return cursor.getLong(i);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(i) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(i);
        return cursor.getDouble(i);
    }

    /** The file named by dbname in assets/litepal.xml, with ".db" added. */
    private static String dbName(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            Matcher m = DB_NAME.matcher(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            if (!m.find()) {
                throw new IllegalStateException("litepal.xml names no dbname");
            }
            String name = m.group(1);
            return name.endsWith(".db") ? name : name + ".db";
        } catch (IOException e) {
            throw new IllegalStateException("cannot read assets/litepal.xml", e);
        }
    }
}
