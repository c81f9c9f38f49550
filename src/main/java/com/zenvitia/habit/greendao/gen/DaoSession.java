package com.zenvitia.habit.greendao.gen;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;

/**
 * greenDAO session of this database. StudentInfoDao only names it; nothing in the app opens one.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db) {
        super(db);
    }
}
