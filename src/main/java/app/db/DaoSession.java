/*
 * Builds one database session that owns a DAO for each of the three entity types. The constructor
 * copies each DAO's configuration out of the map it is given, sets the requested identity scope on
 * each copy, builds the DAO on that copy, and registers the DAO under its entity class so the
 * session's class-based calls reach the right DAO. The getters and the public fields hand out the
 * same three instances.
 */
package app.db;

import com.garrenor.wallpaper.db.CollectItemDao;
import com.garrenor.wallpaper.db.DownloadItemDao;
import com.garrenor.wallpaper.db.UserInfoDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    public final DaoConfig collectItemDaoConfig;
    public final DaoConfig downloadItemDaoConfig;
    public final DaoConfig userInfoDaoConfig;

    public final CollectItemDao collectItemDao;
    public final DownloadItemDao downloadItemDao;
    public final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // A DAO class missing from daoConfigMap makes get return null and clone throw
        // NullPointerException. Each config is cloned before initIdentityScope(type), so the call acts on this
        // session's object rather than the map entry.
        collectItemDaoConfig = daoConfigMap.get(CollectItemDao.class).clone();
        collectItemDaoConfig.initIdentityScope(type);

        downloadItemDaoConfig = daoConfigMap.get(DownloadItemDao.class).clone();
        downloadItemDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after all three configs have their identity scope set, because
        // each DAO receives its config here along with this session.
        collectItemDao = new CollectItemDao(collectItemDaoConfig, this);
        downloadItemDao = new DownloadItemDao(downloadItemDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // registerDao maps each entity class to its DAO, and the session's generic insert, load
        // and delete calls find the DAO through this mapping.
        registerDao(CollectItem.class, collectItemDao);
        registerDao(DownloadItem.class, downloadItemDao);
        registerDao(UserInfo.class, userInfoDao);
    }

    public CollectItemDao getCollectItemDao() {
        return collectItemDao;
    }

    public DownloadItemDao getDownloadItemDao() {
        return downloadItemDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }
}
