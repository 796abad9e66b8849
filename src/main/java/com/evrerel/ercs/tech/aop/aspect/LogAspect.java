/*
 * Logs entry to and exit from selected methods and constructors, with their arguments, elapsed
 * milliseconds and return value. The around advice matches any method of an ActivityEx type or
 * subtype. It also matches code marked DebugLog, directly or through its class. Code marked
 * IgnoreLog in the same two ways is left out. It calls enterMethod, runs the join point, then
 * calls exitMethod. Both build an "aop:" line tagged with the declaring class and pass it to
 * doLog, which uses the error level for calls over 800 ms. One instance is created in the static
 * initializer and served by aspectOf.
 */
package com.evrerel.ercs.tech.aop.aspect;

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
 * @des 统计函数耗时，并输出log
 */
@Aspect
public class LogAspect {

    private static final String TAG = LogAspect.class.getSimpleName();

    /**
     * Set once by the static initializer. It stays null only if construction threw, and then
     * initFailureCause holds the error.
     */
    public static LogAspect perSingletonInstance = null;
    private static Throwable initFailureCause;

    static {
        // Catching Throwable keeps a construction failure from breaking class loading, and
        // aspectOf reports it later.
        try {
            postClinit();
        } catch (Throwable e) {
            initFailureCause = e;
        }
    }

    private static void postClinit() {
        perSingletonInstance = new LogAspect();
    }

    /**
     * Returns the singleton, or throws NoAspectBoundException carrying the saved initialization
     * failure when none was made.
     */
    public static LogAspect aspectOf() {
        if (perSingletonInstance == null) {
            throw new NoAspectBoundException("com.evrerel.ercs.tech.aop.aspect.LogAspect", initFailureCause);
        } else {
            return perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return perSingletonInstance != null;
    }

    /**
     * Matches join points inside types annotated IgnoreLog. The pointcuts below combine it with
     * execution so that methods and constructors of such classes can be excluded.
     */
    @Pointcut("within(@com.evrerel.ercs.tech.aop.annotation.IgnoreLog *)")
    public void withinAnnotatedClass() {
    }

    /**
     * The !synthetic filter limits matches to methods that are not marked synthetic.
     */
    @Pointcut("execution(!synthetic * *(..)) && withinAnnotatedClass()")
    public void methodInsideAnnotatedType() {
    }

    @Pointcut("execution(!synthetic *.new(..)) && withinAnnotatedClass()")
    public void constructorInsideAnnotatedType() {

    }

    /**
     * Matches a method annotated IgnoreLog directly or declared in an IgnoreLog class. The advice
     * negates this.
     */
    @Pointcut("execution(@com.evrerel.ercs.tech.aop.annotation.IgnoreLog * *(..)) || methodInsideAnnotatedType()")
    public void ignoreM() {

    }


    @Pointcut("execution(@com.evrerel.ercs.tech.aop.annotation.IgnoreLog *.new(..)) || constructorInsideAnnotatedType()")
    public void ignoreC() {

    }

    /**
     * ActivityEx+ takes the type and all its subtypes, and *.. takes any package, so every method
     * executing in them is matched.
     */
    @Pointcut("execution(* *..ActivityEx+.*(..))")
    public void testLog() {
    }


    @Pointcut("within(@com.evrerel.ercs.tech.aop.annotation.DebugLog *)")
    public void withinLogAnnotatedClass() {

    }

    @Pointcut("execution(!synthetic * *(..)) && withinLogAnnotatedClass()")
    public void methodInsideLogAnnotatedType() {

    }

    @Pointcut("execution(!synthetic *.new(..)) && withinLogAnnotatedClass()")
    public void constructorInsideLogAnnotatedType() {

    }

    /**
     * The DebugLog pointcuts mirror the IgnoreLog ones: a directly annotated method, or any
     * non-synthetic method or constructor of an annotated class.
     */
    @Pointcut("execution(@com.evrerel.ercs.tech.aop.annotation.DebugLog * *(..)) || methodInsideLogAnnotatedType()")
    public void logMethod() {

    }


    @Pointcut("execution(@com.evrerel.ercs.tech.aop.annotation.DebugLog *.new(..)) || constructorInsideLogAnnotatedType()")
    public void logConstructor() {

    }


    /**
     * 在DebugLog标记函数上(要直接标记)用来添加log | 整个类标签的函数上添加log
     * 或者在ActivityEx及其子类的函数上添加log，IgnoreLog标记的除外
     */
    @Around("(testLog() || logConstructor() || logMethod() )  && !ignoreM() && !ignoreC()")
    public Object testDebugLog(ProceedingJoinPoint joinPoint) throws Throwable {
        // The empty-string start is never returned. Either proceed assigns the real value, or an
        // exception leaves the method.
        Object result = "";
        try {
            enterMethod(joinPoint);

            //get start time
            long startNanos = System.nanoTime();
            // Only proceed() is timed, so building the entry log is not counted.
            result = joinPoint.proceed();
            long stopNanos = System.nanoTime();
            // The nanosecond difference is truncated to whole milliseconds, e.g. 1,999,999 ns
            // gives 1 ms.
            long lengthMillis = TimeUnit.NANOSECONDS.toMillis(stopNanos - startNanos);
            exitMethod(joinPoint, result, lengthMillis);

        } catch (Exception e) {
            // Only Exception is caught, printed and rethrown unchanged. Errors pass straight
            // through. Either way, no exit line is logged for a failed call.
            e.printStackTrace();
            throw e;
        }
        return result;
    }

    /**
     * Logs the constructor or method signature with its argument values
     *
     * @param joinPoint join point we want the info from
     */
    private static void enterMethod(JoinPoint joinPoint) {
        // The cast relies on every matched join point being a method or constructor execution,
        // whose signatures are CodeSignature.
        CodeSignature codeSignature = (CodeSignature) joinPoint.getSignature();

        Class<?> cls = codeSignature.getDeclaringType();
        String methodName = codeSignature.getName();
        String[] parameterNames = codeSignature.getParameterNames();
        Object[] parameterValues = joinPoint.getArgs();

        StringBuilder builder = new StringBuilder("aop:");
        builder.append(asTag(cls))
                .append(": ")
                .append(methodName)
                .append('(');

        // Walks the argument values with the names in step, producing e.g. "name=a, count=3"
        // inside the parentheses.
        int length = parameterValues.length;
        for (int i = 0; i < length; i++) {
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
     * Logs the time of execution and the result
     *
     * @param joinPoint     join point we want the info from
     * @param result        result of the method
     * @param lengthInMills the time took to execute
     */
    private static void exitMethod(JoinPoint joinPoint, Object result, long lengthInMills) {
        Signature signature = joinPoint.getSignature();

        Class<?> cls = signature.getDeclaringType();
        String methodName = signature.getName();
        // Constructors and void methods get no " = value" suffix. A null return from a non-void
        // method prints " = " with nothing after it.
        boolean hasReturnType = signature instanceof MethodSignature &&
                ((MethodSignature) signature).getReturnType() != void.class;

        StringBuilder builder = new StringBuilder("aop:")
                .append(asTag(cls))
                .append(": ")
                .append(methodName)
                .append(" [")
                .append(lengthInMills)
                .append("ms]");

        if (hasReturnType) {
            builder.append(" = ");
            if (result != null) {
                builder.append(Strings.toString(result));
            }
        }
        // slow calls are logged as errors
        doLog(builder.toString(), lengthInMills > 800);
    }

    /**
     * An anonymous class has an empty simple name, so its enclosing class is used, recursing until
     * a named class is found.
     */
    private static String asTag(Class<?> cls) {
        if (cls.isAnonymousClass()) {
            return asTag(cls.getEnclosingClass());
        }
        return cls.getSimpleName();
    }

    /**
     * True sends the line to the error level and false to verbose, both under the LogAspect tag.
     */
    private static void doLog(String str, boolean doError) {
        //将str输出到log
        if (doError) {
            MyLogger.getLogger(TAG).e(str);
        } else {
            MyLogger.getLogger(TAG).v(str);
        }
    }

}
