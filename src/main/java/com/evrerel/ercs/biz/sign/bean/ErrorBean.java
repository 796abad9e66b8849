/*
 * A holder for one string. The field keeps a snake_case name, so a mapper that binds keys to field
 * names can fill it.
 */
package com.evrerel.ercs.biz.sign.bean;

/**
 * The body of a failed points request: the server's description of the error.
 */
public class ErrorBean {
    private String error_description;

    public String getError_description() {
        return error_description;
    }

    public void setError_description(String error_description) {
        this.error_description = error_description;
    }
}
