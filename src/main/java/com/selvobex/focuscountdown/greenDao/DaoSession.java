/*
 * Creates one DAO for each of the four entity types, CountTime, Datas01, Rewards and UsageEvent,
 * from configs supplied in a map keyed by DAO class. It registers each DAO under its entity class
 * so the session's generic entity methods can find it. Each config is cloned, so its identity
 * scope belongs to this session and clear empties only these.
 */
package com.selvobex.focuscountdown.greenDao;

import com.selvobex.focuscountdown.Enity.CountTime;
import com.selvobex.focuscountdown.Enity.Datas01;
import com.selvobex.focuscountdown.Enity.Rewards;
import com.selvobex.focuscountdown.Enity.UsageEvent;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig countTimeDaoConfig;
    private final DaoConfig datas01DaoConfig;
    private final DaoConfig rewardsDaoConfig;
    private final DaoConfig usageEventDaoConfig;

    private final CountTimeDao countTimeDao;
    private final Datas01Dao datas01Dao;
    private final RewardsDao rewardsDao;
    private final UsageEventDao usageEventDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each of the four DAO classes must be a key in daoConfigMap; a missing one makes get
        // return null and clone throw a NullPointerException. initIdentityScope sets the kind of
        // entity cache from type.
        countTimeDaoConfig = daoConfigMap.get(CountTimeDao.class).clone();
        countTimeDaoConfig.initIdentityScope(type);

        datas01DaoConfig = daoConfigMap.get(Datas01Dao.class).clone();
        datas01DaoConfig.initIdentityScope(type);

        rewardsDaoConfig = daoConfigMap.get(RewardsDao.class).clone();
        rewardsDaoConfig.initIdentityScope(type);

        usageEventDaoConfig = daoConfigMap.get(UsageEventDao.class).clone();
        usageEventDaoConfig.initIdentityScope(type);

        countTimeDao = new CountTimeDao(countTimeDaoConfig, this);
        datas01Dao = new Datas01Dao(datas01DaoConfig, this);
        rewardsDao = new RewardsDao(rewardsDaoConfig, this);
        usageEventDao = new UsageEventDao(usageEventDaoConfig, this);

        // Registration lets the session's insert, update, delete and load methods route an entity
        // to its DAO by class.
        registerDao(CountTime.class, countTimeDao);
        registerDao(Datas01.class, datas01Dao);
        registerDao(Rewards.class, rewardsDao);
        registerDao(UsageEvent.class, usageEventDao);
    }
    
    public void clear() {
        // Dropping cached entities means later loads through these DAOs build fresh objects from
        // the database.
        countTimeDaoConfig.clearIdentityScope();
        datas01DaoConfig.clearIdentityScope();
        rewardsDaoConfig.clearIdentityScope();
        usageEventDaoConfig.clearIdentityScope();
    }

    public CountTimeDao getCountTimeDao() {
        return countTimeDao;
    }

    public Datas01Dao getDatas01Dao() {
        return datas01Dao;
    }

    public RewardsDao getRewardsDao() {
        return rewardsDao;
    }

    public UsageEventDao getUsageEventDao() {
        return usageEventDao;
    }

}
