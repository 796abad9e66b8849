/*
 * Collects the parts of a request as it is built, and HttpRequest reads them back through the
 * getters. The name-value lists keep insertion order and allow repeated names, so adding the same
 * header or field twice sends it twice.
 */
package com.evrerel.ercs.tech.net.temphttp.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a request carries besides its URL: headers, query-string and body fields, and files.
 */
public class RequestParams {
    private final List<NameValuePair> headers = new ArrayList<>();
    private final List<NameValuePair> queryParams = new ArrayList<>();
    private final List<NameValuePair> bodyParams = new ArrayList<>();
    /**
     * Keyed by field name in insertion order, so a second file under the same name replaces the
     * first. Any entry here makes the body multipart.
     */
    private final Map<String, File> files = new LinkedHashMap<>();

    public void addHeader(String name, String value) {
        headers.add(new BasicNameValuePair(name, value));
    }

    public void addQueryStringParameter(String name, String value) {
        queryParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, String value) {
        bodyParams.add(new BasicNameValuePair(name, value));
    }

    public void addBodyParameter(String name, File file) {
        files.put(name, file);
    }

    /**
     * The getters return the live lists rather than copies, so changes made through them alter
     * what the request sends.
     */
    public List<NameValuePair> getHeaders() {
        return headers;
    }

    public List<NameValuePair> getQueryStringParams() {
        return queryParams;
    }

    public List<NameValuePair> getBodyParams() {
        return bodyParams;
    }

    public Map<String, File> getFiles() {
        return files;
    }
}
