/*
 * Creates and holds one CarInfoDao and one GarbageDao over a single database, each with its own
 * copy of the shared configuration and an identity scope of the requested type. Callers reach the
 * DAOs through the getters, and clear empties both identity scopes.
 */
package com.fensavel.medicalwaste.greendao;

import com.fensavel.medicalwaste.bean.CarInfo;
import com.fensavel.medicalwaste.bean.Garbage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Session holding the DAOs for CarInfo and Garbage.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig carInfoDaoConfig;
    private final DaoConfig garbageDaoConfig;

    private final CarInfoDao carInfoDao;
    private final GarbageDao garbageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // daoConfigMap must hold an entry for each DAO class, otherwise get returns null and clone
        // throws. Cloning before initIdentityScope keeps this session's scope out of the shared
        // config.
        carInfoDaoConfig = daoConfigMap.get(CarInfoDao.class).clone();
        carInfoDaoConfig.initIdentityScope(type);

        garbageDaoConfig = daoConfigMap.get(GarbageDao.class).clone();
        garbageDaoConfig.initIdentityScope(type);

        carInfoDao = new CarInfoDao(carInfoDaoConfig, this);
        garbageDao = new GarbageDao(garbageDaoConfig, this);

        // Maps each entity class to its DAO, so generic session operations on a CarInfo or Garbage
        // reach the right DAO.
        registerDao(CarInfo.class, carInfoDao);
        registerDao(Garbage.class, garbageDao);
    }
    
    /**
     * Drops cached entity instances from both scopes, so later loads build fresh objects from the
     * database.
     */
    public void clear() {
        carInfoDaoConfig.clearIdentityScope();
        garbageDaoConfig.clearIdentityScope();
    }

    public CarInfoDao getCarInfoDao() {
        return carInfoDao;
    }

    public GarbageDao getGarbageDao() {
        return garbageDao;
    }

}
