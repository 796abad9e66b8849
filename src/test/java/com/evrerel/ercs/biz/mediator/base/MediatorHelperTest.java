/*
 * Checks the two module lookups: MediatorHelper's registry keyed by API interface, and
 * CCMediator's registry that maps a key to a class name and returns that class's instance.
 * MediatorHelper's registrations are static, so clear() unregisters RecordApi after every test to
 * keep one test's module out of the next.
 */
package com.evrerel.ercs.biz.mediator.base;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.evrerel.ercs.biz.mediator.CCMediator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediatorHelperTest {

    /** A module API: recording as the modules register theirs. */
    public static class Recorder implements MediatorPublicApi.RecordApi {
        @Override
        public void update() {
        }
    }

    /** A presenter that offers its module through the registry while it lives. */
    static class RecordPresenter extends BasePresenter {
        /**
         * Static so the test can compare by identity with what the registry returns.
         */
        static final Recorder RECORDER = new Recorder();

        @Override
        public Map<Class<? extends BaseModuleApi>, BaseModuleApi> getModuleApi() {
            Map<Class<? extends BaseModuleApi>, BaseModuleApi> map = new HashMap<Class<? extends BaseModuleApi>, BaseModuleApi>();
            map.put(MediatorPublicApi.RecordApi.class, RECORDER);
            return map;
        }
    }

    /** Looked up by name, as CCMediator's registrations name classes. */
    public static class ContactDaoHelperLike {
        static final ContactDaoHelperLike INSTANCE = new ContactDaoHelperLike();

        /**
         * CCMediator's lookup returns the same object as this method, as the assertion on INSTANCE
         * checks.
         */
        public static ContactDaoHelperLike getInstance() {
            return INSTANCE;
        }
    }

    @After
    public void clear() {
        MediatorHelper.unRegister(MediatorPublicApi.RecordApi.class);
    }

    @Test
    public void registeredModuleIsReturnedForItsInterfaceAndAMismatchIsIgnored() {
        Recorder recorder = new Recorder();
        MediatorHelper.registerModule(MediatorPublicApi.RecordApi.class, recorder);
        // Not a ReadApi: keeps the recorder out of that slot.
        MediatorHelper.registerModule(MediatorPublicApi.ReadApi.class, recorder);

        assertSame(recorder, MediatorHelper.getModuleApi(MediatorPublicApi.RecordApi.class));
        assertNull(MediatorHelper.getModuleApi(MediatorPublicApi.ReadApi.class));
    }

    @Test
    public void presenterRegistersItsModulesAndTakesThemBackOnDestroy() {
        RecordPresenter presenter = new RecordPresenter();
        // Constructing the presenter is enough to register the map from getModuleApi; no other
        // call is made.
        assertSame(RecordPresenter.RECORDER, MediatorHelper.getModuleApi(MediatorPublicApi.RecordApi.class));

        // onDestroy takes the registration back, so the lookup returns null afterwards.
        presenter.onDestroy();
        assertNull(MediatorHelper.getModuleApi(MediatorPublicApi.RecordApi.class));
    }

    @Test
    public void ccMediatorReturnsTheInstanceOfTheClassRegisteredUnderAKey() {
        CCMediator.m().registerMediator("test.contact", ContactDaoHelperLike.class.getName());
        // A class name that cannot be found is accepted here and later yields null rather than an
        // exception.
        CCMediator.m().registerMediator("test.missing", "com.evrerel.ercs.NoSuchHelper");

        assertSame(ContactDaoHelperLike.INSTANCE, CCMediator.m().getIModule("test.contact"));
        assertNull(CCMediator.m().getIModule("test.missing"));
    }
}
