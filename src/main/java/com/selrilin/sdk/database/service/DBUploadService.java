/*
 * Binds LCDBService to UploadDBEntity records keyed by String, passing the supplied greenDAO
 * AbstractDao straight to the superclass.
 */
package com.selrilin.sdk.database.service;

import com.selrilin.sdk.database.LCDBService;
import com.selrilin.sdk.database.entity.UploadDBEntity;

import org.greenrobot.greendao.AbstractDao;

public class DBUploadService extends LCDBService<UploadDBEntity, String> {
    public DBUploadService(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
