package com.zenvitia.habit.greendao.gen;

import com.zenvitia.habit.add.bean.StudentInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAO of every entity; StudentInfo is the only one.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig studentInfoDaoConfig;
    private final StudentInfoDao studentInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        studentInfoDaoConfig = daoConfigMap.get(StudentInfoDao.class).clone();
        studentInfoDaoConfig.initIdentityScope(type);
        studentInfoDao = new StudentInfoDao(studentInfoDaoConfig, this);
        registerDao(StudentInfo.class, studentInfoDao);
    }
}
