/*
 * Binds the generic LCDBService to DownloadDBEntity records keyed by String, handing the given
 * greenDAO AbstractDao to the superclass.
 */
package com.selrilin.sdk.database.service;

import com.selrilin.sdk.database.LCDBService;
import com.selrilin.sdk.database.entity.DownloadDBEntity;

import org.greenrobot.greendao.AbstractDao;

public class DBDownloadSService extends LCDBService<DownloadDBEntity, String> {
    public DBDownloadSService(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
