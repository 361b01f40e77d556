package com.example.tellwin.db;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

/**
 * 描述：本地数据库（搜索历史等）的存取入口，基于 LiteOrm。
 * One instance per application context; every call goes straight to the app database.
 */
public class DBUtil {
    private static final String DB_NAME = "tellwin.db";

    private static DBUtil instance;

    private final Context appContext;
    private final LiteOrm liteOrm;

    private DBUtil(Context appContext) {
        this.appContext = appContext;
        this.liteOrm = LiteOrm.newSingleInstance(appContext, DB_NAME);
    }

    public static synchronized DBUtil getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new DBUtil(appContext);
        }
        return instance;
    }

    /** Stores the entity as a new row; an auto-increment key is filled in afterwards. */
    public long save(Object entity) {
        return liteOrm.save(entity);
    }

    /** Rewrites the row that has the entity's key. */
    public int update(Object entity) {
        return liteOrm.update(entity);
    }

    /** Removes every stored row of the class. */
    public int delete(Class<?> cls) {
        return liteOrm.delete(cls);
    }

    public <T> ArrayList<T> query(QueryBuilder<T> qb) {
        return liteOrm.query(qb);
    }
}
