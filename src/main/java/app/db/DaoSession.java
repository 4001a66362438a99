package app.db;

import com.garrenor.wallpaper.db.CollectItemDao;
import com.garrenor.wallpaper.db.DownloadItemDao;
import com.garrenor.wallpaper.db.UserInfoDao;

import java.util.Map;

public class DaoSession extends n.a.b.c_2 {

    public final n.a.b.j.a collectItemDaoConfig;
    public final n.a.b.j.a downloadItemDaoConfig;
    public final n.a.b.j.a userInfoDaoConfig;

    public final CollectItemDao collectItemDao;
    public final DownloadItemDao downloadItemDao;
    public final UserInfoDao userInfoDao;

    public DaoSession(n.a.b.h.a db, n.a.b.i.d_2 type, Map<Class<? extends n.a.b.a<?, ?>>, n.a.b.j.a>
            daoConfigMap) {
        super(db);

        // A DAO class missing from daoConfigMap makes get return null and clone throw
        // NullPointerException. Each config is cloned before c(type), so the call acts on this
        // session's object rather than the map entry.
        collectItemDaoConfig = daoConfigMap.get(CollectItemDao.class).clone();
        collectItemDaoConfig.c(type);

        downloadItemDaoConfig = daoConfigMap.get(DownloadItemDao.class).clone();
        downloadItemDaoConfig.c(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.c(type);

        // The configs must be set up before the DAOs that take them are built.
        collectItemDao = new CollectItemDao(collectItemDaoConfig, this);
        downloadItemDao = new DownloadItemDao(downloadItemDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Each entity class is paired with its own DAO.
        a(CollectItem.class, collectItemDao);
        a(DownloadItem.class, downloadItemDao);
        a(UserInfo.class, userInfoDao);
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
