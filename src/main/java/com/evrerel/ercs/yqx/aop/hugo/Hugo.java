package com.evrerel.ercs.yqx.aop.hugo;

import com.evrerel.ercs.tech.aop.util.Strings;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.CodeSignature;
import org.aspectj.lang.reflect.MethodSignature;

/**
 * Logs entry and exit of methods and constructors marked DebugLog, or declared in a type marked
 * DebugLog. Anything also matched by the IgnoreAopLog pointcuts (method(), constructor()) is
 * excluded in logAndExecute.
 */
@Aspect
public class Hugo {
    /**
     * enabled is only read or assigned as a whole, so volatile is enough for a setEnabled call on
     * any thread to be seen by the advice.
     */
    @SuppressWarnings("NonAtomicOperationOnVolatileField")
    private static volatile boolean enabled = true;

    // The singleton and accessors that woven code calls, as for LogAspect.
    private static Hugo perSingletonInstance;
    private static Throwable initFailureCause;

    static {
        try {
            perSingletonInstance = new Hugo();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    public static Hugo aspectOf() {
        if (perSingletonInstance == null) {
            throw new NoAspectBoundException("com.evrerel.ercs.yqx.aop.hugo.Hugo", initFailureCause);
        }
        return perSingletonInstance;
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    /** Advice inlined into woven classes reaches the private entry log through this. */
    public static void ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$enterMethod(JoinPoint joinPoint) {
        enterMethod(joinPoint);
    }

    /** Advice inlined into woven classes reaches the private exit log through this. */
    public static void ajc$inlineAccessMethod$com_evrerel_ercs_yqx_aop_hugo_Hugo$com_evrerel_ercs_yqx_aop_hugo_Hugo$exitMethod(JoinPoint joinPoint, Object result, long lengthMillis) {
        exitMethod(joinPoint, result, lengthMillis);
    }

    @Pointcut("within(@com.evrerel.ercs.yqx.aop.hugo.IgnoreAopLog *)")
    public void withinAnnotatedClass() {
    }

    @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
    public void methodInsideAnnotatedType() {
    }

    @Pointcut("execution(!synthetic *.new(..)) && withinAnnotatedClass()")
    public void constructorInsideAnnotatedType() {
    }

    @Pointcut("execution(@com.evrerel.ercs.yqx.aop.hugo.IgnoreAopLog * *(..)) || methodInsideAnnotatedType()")
    public void method() {
    }

    @Pointcut("execution(@com.evrerel.ercs.yqx.aop.hugo.IgnoreAopLog *.new(..)) || constructorInsideAnnotatedType()")
    public void constructor() {
    }


    @Pointcut("within(@com.evrerel.ercs.yqx.aop.hugo.DebugLog *)")
    public void withinLogAnnotatedClass() {
    }

    @Pointcut("execution(!synthetic * *(..)) && withinLogAnnotatedClass()")
    public void methodInsideLogAnnotatedType() {
    }

    @Pointcut("execution(!synthetic *.new(..)) && withinLogAnnotatedClass()")
    public void constructorInsideLogAnnotatedType() {
    }

    @Pointcut("execution(@com.evrerel.ercs.yqx.aop.hugo.DebugLog * *(..)) || methodInsideLogAnnotatedType()")
    public void logMethod() {
    }

    @Pointcut("execution(@com.evrerel.ercs.yqx.aop.hugo.DebugLog *.new(..)) || constructorInsideLogAnnotatedType()")
    public void logConstructor() {
    }


    // 1,活动里的所有函数，也就是实现ActivityEx类的子类的方法;2,ActivityEx子类本身;
    @Pointcut("execution(* *..ActivityEx+.*(..))")
    public void mLog() {
    }

    @Pointcut("execution(* *..*Manager.*(..)) || execution(* *..*Mgr.*(..))")
    public void mMng() {
    }


    @Pointcut("execution(* *..*Dao.*(..))&&execution(* *..*Helper.*(..))")
    public void mDao() {
    }

    @Pointcut("execution( * *Instance(..))")
    public void mInstance() {
    }

    // 在这里把不需要记日志的东西列出来
    @Pointcut("within(com.evrerel.ercs.yqx.aop..*) || execution(* *..*Logger.*(..))  || method() || constructor()")
    public void mAop() {
    }


    // com.evrerel.ercs.yqx 包及其子包下的所有方法
    @Pointcut("execution(* com.evrerel.ercs.yqx..*(..))")
    public void mAll() {
    }

    // EventBus post
    @Pointcut("call(* de.greenrobot.event.EventBus.post(..))")
    public void mEBus() {
    }

    @Pointcut("execution(* *..TextHttpResponseHandler+.*(..))")
    public void mHandler() {
    }


    /**
     * Builds a line such as "aop:Foo: bar(id=3, name=x)". It pairs parameterNames[i] with args[i],
     * so both arrays must have the same length.
     */
    private static void enterMethod(JoinPoint joinPoint) {
        if (!enabled) return;

        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();

        Class<?> cls = codeSignature.getDeclaringType();
        String methodName = codeSignature.getName();
        String[] parameterNames = codeSignature.getParameterNames();
        Object[] parameterValues = joinPoint.getArgs();

        StringBuilder builder = new StringBuilder("aop:");
        builder.append(asTag(cls)).append(": ");
        builder.append(methodName).append('(');
        for (int i = 0; i < parameterValues.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(parameterNames[i]).append('=');
            builder.append(Strings.toString(parameterValues[i]));
        }
        builder.append(')');

        doLog(builder.toString(), false);
    }

    /**
     * Builds a line such as "aop:Foo: bar [12ms] = 5". Constructors and void methods get no " =
     * ..." part. Anything slower than 800 ms is logged at error level rather than verbose.
     */
    private static void exitMethod(JoinPoint joinPoint, Object result, long lengthMillis) {
        if (!enabled) return;

        Signature signature = joinPoint.getSignature();

        Class<?> cls = signature.getDeclaringType();
        String methodName = signature.getName();
        boolean hasReturnType = signature instanceof MethodSignature
                && ((MethodSignature) signature).getReturnType() != void.class;

        StringBuilder builder = new StringBuilder("aop:");
        builder.append(asTag(cls)).append(": ");
        builder.append(methodName).append(" [").append(lengthMillis).append("ms]");

        if (hasReturnType) {
            builder.append(" = ");
            builder.append(Strings.toString(result));
        }

        doLog(builder.toString(), (lengthMillis > 800));
    }

    /**
     * Anonymous classes have an empty simple name, so the enclosing class names the tag. The
     * recursion handles anonymous classes nested inside anonymous classes.
     */
    private static String asTag(Class<?> cls) {
        if (cls.isAnonymousClass()) {
            return asTag(cls.getEnclosingClass());
        }
        return cls.getSimpleName();
    }

    private static void doLog(String s, boolean isError) {
        if (isError) {
            MyLogger.getLogger().e(s);
        } else {
            MyLogger.getLogger().v(s);
        }
    }

    @SuppressWarnings("NonAtomicOperationOnVolatileField")
    public static void setEnabled(boolean enabled) {
        Hugo.enabled = enabled;
    }

    /**
     * Entry is logged before proceed. If proceed throws, the exception propagates and no exit line
     * is written. The duration is truncated to whole milliseconds: 1,999,999 ns logs as 1ms.
     */
    @Around("(logConstructor() || logMethod()) && !method() && !constructor()")
    public Object logAndExecute(ProceedingJoinPoint joinPoint) throws Throwable {
        enterMethod(joinPoint);

        long startNanos = System.nanoTime();
        Object result = joinPoint.proceed();
        long stopNanos = System.nanoTime();
        long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);

        exitMethod(joinPoint, result, lengthMillis);

        return result;
    }

    /**
     * Logs each EventBus.post call with its source location, before the post runs. No exit line or
     * timing is written for these calls.
     */
    @Around("mEBus()")
    public Object eventBusLog(ProceedingJoinPoint joinPoint) throws Throwable {
        Object joint;
        enterMethod(joinPoint);

        try {
            doLog("aop:Ebus:" + joinPoint.getSourceLocation(), true);
            joint = joinPoint.proceed();
        } catch (Throwable throwable) {
            throw throwable;
        }
        return joint;
    }
}
