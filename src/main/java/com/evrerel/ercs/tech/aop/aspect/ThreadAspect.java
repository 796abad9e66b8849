/*
 * Moves execution of methods marked MainThread or WorkThread, directly or through their class,
 * onto the UI thread or a pool thread via ThreadUtil. Each around advice wraps proceed in a
 * Runnable, hands it to ThreadUtil and itself returns void, so callers get no return value. Any
 * Throwable from the method is printed inside the Runnable rather than reaching the caller. The
 * singleton setup mirrors LogAspect's.
 */
package com.evrerel.ercs.tech.aop.aspect;

import com.evrerel.ercs.tech.log.ThreadUtil;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * @des 用来方便的切换线程
 * // 在UI线程执行
 * // 在另外一个线程中执行
 */
@Aspect
public class ThreadAspect {

    /**
     * Set by the static initializer. Null means construction failed, and aspectOf then throws with
     * the saved cause.
     */
    public static ThreadAspect perSingletonInstance = null;

    private static Throwable initFailureCause;

    static {
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void postClinit() {
        perSingletonInstance = new ThreadAspect();
    }

    public static ThreadAspect aspectOf() {
        if (perSingletonInstance == null) {
            throw new NoAspectBoundException("com.evrerel.ercs.tech.aop.aspect.ThreadAspect", initFailureCause);
        } else {
            return perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    @Pointcut("within(@com.evrerel.ercs.tech.aop.annotation.MainThread *)")
    public void withinMainAnnotatedClass() {
    }

    /**
     * Matches any non-synthetic method of a class annotated MainThread, so marking the class
     * covers all its methods.
     */
    @Pointcut("execution(!synthetic * *(..)) && withinMainAnnotatedClass()")
    public void methodMainInsideAnnotatedType() {
    }

    @Pointcut("execution(@com.evrerel.ercs.tech.aop.annotation.MainThread * *(..)) || methodMainInsideAnnotatedType()")
    public void mainThread() {
    }

    /**
     * The join point is captured final so the Runnable can call proceed later on the UI thread.
     */
    @Around("mainThread()")
    public void runInMainThread(final ProceedingJoinPoint joinPoint) throws Throwable {

        ThreadUtil.runInUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.proceed();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Pointcut("within(@com.evrerel.ercs.tech.aop.annotation.WorkThread *)")
    public void withinWorkAnnotatedClass() {
    }

    @Pointcut("execution(!synthetic * *(..)) && withinWorkAnnotatedClass()")
    public void methodWorkInsideAnnotatedType() {
    }

    /**
     * The WorkThread pointcuts mirror the MainThread ones: a directly annotated method, or any
     * non-synthetic method of an annotated class.
     */
    @Pointcut("execution(@com.evrerel.ercs.tech.aop.annotation.WorkThread * *(..)) || methodWorkInsideAnnotatedType()")
    public void workThread() {

    }

    @Around("workThread()")
    public void runInWorkThread(final ProceedingJoinPoint joinPoint) {
        // Unlike the UI variant, this advice declares no throws clause, since every Throwable is
        // caught inside the Runnable.
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                try {
                    joinPoint.proceed();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
