/*
 * Around-closure for getRawSignature: run calls the body with slots 0 to 3 and returns the
 * Signature array, or null, directly as the Object result.
 */
package com.evrerel.ercs.yqx.app;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RCSApp$AjcClosure21 extends AroundClosure {
    public RCSApp$AjcClosure21(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        return RCSApp.getRawSignature_aroundBody20((RCSApp) this.state[0], (Context) this.state[1], (String) this.state[2], (JoinPoint) this.state[3]);
    }
}
