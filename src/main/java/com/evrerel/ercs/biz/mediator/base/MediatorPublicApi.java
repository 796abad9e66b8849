/*
 * Groups two sample module API interfaces, each adding one no-argument method.
 */
package com.evrerel.ercs.biz.mediator.base;

public class MediatorPublicApi {


    public interface RecordApi extends BaseModuleApi {

        void update();

    }

    public interface ReadApi extends BaseModuleApi {

        void change();
    }

}
