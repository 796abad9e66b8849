/*
 * Binds LCDBService to ExcTaskDBEntity records keyed by String, passing the supplied greenDAO
 * AbstractDao straight to the superclass.
 */
package com.selrilin.sdk.database.service;

import com.selrilin.sdk.database.LCDBService;
import com.selrilin.sdk.database.entity.ExcTaskDBEntity;

import org.greenrobot.greendao.AbstractDao;

public class DBExcTaskService extends LCDBService<ExcTaskDBEntity, String> {
    public DBExcTaskService(AbstractDao abstractDao) {
        super(abstractDao);
    }
}
