/*
 * Gives LogAspectTest a @DebugLog class whose methods run through LogAspect.testDebugLog. Each
 * public method packs this, its argument and a JoinPoint built from a static part into a state
 * array, wraps that array in an AroundClosure and hands the closure to the aspect. When the aspect
 * proceeds, the closure's run unpacks the array and calls the matching static _aroundBody method,
 * which holds the actual body. bodyRuns counts how often a body executes, so tests can see that it
 * ran exactly once.
 */
package com.evrerel.ercs.tech.aop.aspect;

import com.evrerel.ercs.tech.aop.annotation.DebugLog;

import java.io.IOException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * A @DebugLog class woven by hand the way the first commit's advised classes are (RCSApp): each
 * method hands its arguments and join point to a closure that LogAspect.testDebugLog proceeds
 * into; the body lives in the _aroundBody method.
 */
@DebugLog
class AdvisedSample {
    /**
     * These are the static join-point parts that describe twice and fail; the static block builds
     * them once, and every call's JoinPoint reuses them.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;

    static {
        Factory factory = new Factory("AdvisedSample.java", AdvisedSample.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "twice",
                "com.evrerel.ercs.tech.aop.aspect.AdvisedSample", "int", "n", "", "int"), 10);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fail",
                "com.evrerel.ercs.tech.aop.aspect.AdvisedSample", "java.io.IOException", "e", "java.io.IOException", "void"), 20);
    }

    int bodyRuns;

    public int twice(int n) {
        try {
            // The state order (target, argument, join point) must match the indexes that
            // AjcClosure1.run reads.
            Object[] state = {this, Conversions.intObject(n), Factory.makeJP(ajc$tjp_0, this, this, Conversions.intObject(n))};
            // The aspect returns the body's result as an Object, and Conversions.intValue unboxes
            // it, so twice(21) gives 42.
            return Conversions.intValue(LogAspect.aspectOf().testDebugLog(new AjcClosure1(state).linkClosureAndJoinPoint(69648)));
        } catch (Throwable t) {
            // Anything the aspect throws, checked exceptions included, leaves through rethrow
            // unchanged.
            throw AdvisedSample.<RuntimeException>rethrow(t);
        }
    }

    static final int twice_aroundBody0(AdvisedSample ajc$this, int n, JoinPoint joinPoint) {
        ajc$this.bodyRuns++;
        return 2 * n;
    }

    public void fail(IOException e) throws IOException {
        try {
            Object[] state = {this, e, Factory.makeJP(ajc$tjp_1, this, this, e)};
            // fail returns void, so the aspect's return value is dropped; only an exception it
            // throws matters.
            LogAspect.aspectOf().testDebugLog(new AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw AdvisedSample.<RuntimeException>rethrow(t);
        }
    }

    static final void fail_aroundBody2(AdvisedSample ajc$this, IOException e, JoinPoint joinPoint) throws IOException {
        ajc$this.bodyRuns++;
        throw e;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    static class AjcClosure1 extends AroundClosure {
        AjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            Object[] s = this.state;
            // Reads the state by index and boxes the int result back into an Object for the
            // aspect.
            return Conversions.intObject(twice_aroundBody0((AdvisedSample) s[0], Conversions.intValue(s[1]), (JoinPoint) s[2]));
        }
    }

    static class AjcClosure3 extends AroundClosure {
        AjcClosure3(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) throws Throwable {
            Object[] s = this.state;
            fail_aroundBody2((AdvisedSample) s[0], (IOException) s[1], (JoinPoint) s[2]);
            return null;
        }
    }
}
