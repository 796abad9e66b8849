/*
 * Shows the service-account contact list in a tree fragment and opens a chat when an account is
 * picked. Each lifecycle, setup, event and click method builds an AspectJ join point and a
 * matching closure, then hands the closure to LogAspect.testDebugLog; the real logic sits in the
 * static Body method that the closure's run calls. onCreate sets the layout, then init sets the
 * title and a back button, then initFragment finds or adds the tree fragment and registers this
 * activity as its selection callback. The fragment field links that setup to the refresh done on
 * PubAccountEvent.
 */
package com.evrerel.ercs.yqx.contact.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrerel.ercs.base.selector.view.OrgTreeFragment;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.contact.event.PubAccountEvent;
import com.evrerel.ercs.tech.aop.aspect.LogAspect;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.view.activity.BaseEventActivity;
import com.evrerel.ercs.yqx.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * 服务号通讯录
 */
public class ServiceContactsActivity extends BaseEventActivity implements OrgTreeFragment.ISelectorPubAccount {

    /**
     * Each static part describes one wrapped method and is set once in the static initializer;
     * every call builds a fresh JoinPoint from it.
     */
    private static JoinPoint.StaticPart startActivityPart;
    private static JoinPoint.StaticPart onCreatePart;
    private static JoinPoint.StaticPart initPart;
    private static JoinPoint.StaticPart initFragmentPart;
    private static JoinPoint.StaticPart onEventMainThreadPart;
    private static JoinPoint.StaticPart onItemClickPart;

    /**
     * Stays null until initFragmentBody runs; onEventMainThreadBody skips the refresh while it is
     * null.
     */
    OrgTreeFragment fragment = null;

    static {
        // Runs at class load, so the static parts are set before any wrapped method can read them.
        initJoinPoints();
    }

    // Static join point descriptors used by LogAspect to log each wrapped method
    private static void initJoinPoints() {
        Factory factory = new Factory("ServiceContactsActivity.java", ServiceContactsActivity.class);
        // Signature strings must describe the real method; several parameters are joined by
        // colons, as in onItemClickPart.
        startActivityPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "startActivity",
                "com.evrerel.ercs.yqx.contact.activity.ServiceContactsActivity", "android.content.Context", "context", "",
                "void"), 21);
        onCreatePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("4", "onCreate", "com.evrerel.ercs.yqx.contact.activity.ServiceContactsActivity",
                "android.os.Bundle", "savedInstanceState", "", "void"), 26);
        initPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "init", "com.evrerel.ercs.yqx.contact.activity.ServiceContactsActivity", "", "",
                "", "void"), 33);
        initFragmentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initFragment", "com.evrerel.ercs.yqx.contact.activity.ServiceContactsActivity",
                "", "", "", "void"), 44);
        onEventMainThreadPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onEventMainThread",
                "com.evrerel.ercs.yqx.contact.activity.ServiceContactsActivity", "java.lang.Object", "iEventType", "",
                "void"), 56);
        onItemClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "com.evrerel.ercs.yqx.contact.activity.ServiceContactsActivity",
                "android.view.View:int:com.evrerel.ercs.tech.db.bean.PubAccount", "view:position:pubAccount", "", "void"),
                66);
    }

    public static void startActivity(Context context) {
        try {
            // This and target are null because the method is static; only the context is recorded
            // as an argument.
            JoinPoint point = Factory.makeJP(startActivityPart, null, null, context);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {context, point};
            // The body runs only if the advice proceeds through the closure; otherwise no activity
            // is started.
            aspect.testDebugLog(new ServiceContactsActivity$StartActivityClosure(state).linkClosureAndJoinPoint(65536));
        } catch (Throwable thrown) {
            // rethrow lets checked throwables from the advice escape unchanged, without wrapping,
            // though none are declared.
            throw rethrow(thrown);
        }
    }

    static final void startActivityBody(Context context, JoinPoint point) {
        Intent intent = new Intent(context, ServiceContactsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // super.onCreate is not called here but inside onCreateBody, so it too depends on the
            // advice proceeding.
            JoinPoint point = Factory.makeJP(onCreatePart, this, this, savedInstanceState);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, savedInstanceState, point};
            aspect.testDebugLog(new ServiceContactsActivity$OnCreateClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onCreateBody(ServiceContactsActivity activity, Bundle savedInstanceState, JoinPoint point) {
        // Must run first, since the platform requires super.onCreate before the activity is used.
        activity.superOnCreate(savedInstanceState);
        activity.setContentView(R.layout.activity_contact_organize_list);
        activity.init();
        // Comes after setContentView so the container view that the fragment targets is already in
        // place.
        activity.initFragment();
    }

    private void init() {
        try {
            JoinPoint point = Factory.makeJP(initPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new ServiceContactsActivity$InitClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The activity parameter is final so the anonymous click listener can capture it.
     */
    static final void initBody(final ServiceContactsActivity activity, JoinPoint point) {
        activity.setTitle("服务号");
        // The listener closes this screen when the navigation button is tapped.
        activity.initNavigation(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    private void initFragment() {
        try {
            JoinPoint point = Factory.makeJP(initFragmentPart, this, this);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, point};
            aspect.testDebugLog(new ServiceContactsActivity$InitFragmentClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * On a first launch nothing is found, so a CService tree fragment is created and added; after
     * recreation the manager returns the restored fragment, isNew is false and no second copy is
     * added.
     */
    static final void initFragmentBody(ServiceContactsActivity activity, JoinPoint point) {
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // An existing field value is kept, so repeated calls never look the fragment up again.
        if (activity.fragment == null) {
            activity.fragment = (OrgTreeFragment) fm.findFragmentById(R.id.fragment_container);
        }
        boolean isNew = activity.fragment == null;
        if (isNew) {
            activity.fragment = OrgTreeFragment.newInstance(OrgTreeFragment.TreeType.CService,false);
        }
        // Set on both paths so that a restored fragment also reports its selections to this
        // activity.
        activity.fragment.setSelectorPubAccountInterface(activity);
        if (isNew) {
            ft.add(R.id.fragment_container, activity.fragment);
        }
        // Committed even when nothing was added, leaving an empty transaction.
        ft.commit();
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        try {
            JoinPoint point = Factory.makeJP(onEventMainThreadPart, this, this, iEventType);
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, iEventType, point};
            aspect.testDebugLog(new ServiceContactsActivity$OnEventMainThreadClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onEventMainThreadBody(ServiceContactsActivity activity, Object iEventType, JoinPoint point) {
        // Any other event type is ignored.
        if (iEventType instanceof PubAccountEvent) {
            if (activity.fragment != null) {
                activity.fragment.refresh();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, PubAccount pubAccount) {
        try {
            // Join point arguments are Objects, so the int position is boxed with
            // Conversions.intObject.
            JoinPoint point = Factory.makeJP(onItemClickPart, this, this,
                    new Object[]{view, Conversions.intObject(position), pubAccount});
            LogAspect aspect = LogAspect.aspectOf();
            Object[] state = {this, view, Conversions.intObject(position), pubAccount, point};
            aspect.testDebugLog(new ServiceContactsActivity$OnItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * pubAccount must not be null, since its id is read at once.
     */
    static final void onItemClickBody(ServiceContactsActivity activity, View view, int position,
            PubAccount pubAccount, JoinPoint point) {
        long pubAccuntId = pubAccount.getPubaccount_id();
        // The address is the account id plus a suffix; id 42 gives "42_PUB".
        String receipt_address = pubAccuntId + "_PUB";
        Conversation conver = MsgUtils.createConvertionIfNoExits(receipt_address, 2);
        // When no conversation comes back, -1 is passed as the conversation id, and the address
        // alone identifies the chat.
        if (conver == null) {
            MessageActivity2.startMessageActivityFromService(activity, -1L, receipt_address);
        } else {
            MessageActivity2.startMessageActivityFromService(activity, conver.getId(), receipt_address);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The static onCreateBody cannot call super.onCreate on the activity, so this private method
     * does it.
     */
    private void superOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
