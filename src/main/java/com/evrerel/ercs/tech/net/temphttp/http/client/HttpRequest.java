/*
 * Builds an Apache request whose method name comes from the HttpMethod enum, so one class serves
 * GET, POST, PUT and DELETE. The constructor appends URL-encoded query fields, copies headers, and
 * for methods other than GET picks the body. A file makes it a browser-compatible MultipartEntity;
 * otherwise body fields make a UTF-8 form entity; otherwise there is no body. HttpHandler then
 * attaches itself to a multipart entity to receive upload progress.
 */
package com.evrerel.ercs.tech.net.temphttp.http.client;

import com.evrerel.ercs.tech.net.temphttp.http.RequestParams;
import com.evrerel.ercs.tech.net.temphttp.http.client.multipart.HttpMultipartMode;
import com.evrerel.ercs.tech.net.temphttp.http.client.multipart.MultipartEntity;
import com.evrerel.ercs.tech.net.temphttp.http.client.multipart.content.FileBody;
import com.evrerel.ercs.tech.net.temphttp.http.client.multipart.content.StringBody;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.Map;

/**
 * One request of any method, built from RequestParams: the query-string fields go on the URL,
 * the headers on the request, and (for methods other than GET) the body fields as a form, or as
 * multipart/form-data when there are files.
 */
public class HttpRequest extends HttpEntityEnclosingRequestBase {

    public enum HttpMethod {
        GET, POST, PUT, DELETE
    }

    private final HttpMethod method;

    public HttpRequest(HttpMethod method, String url, RequestParams params) throws UnsupportedEncodingException {
        this.method = method;
        if (params != null && !params.getQueryStringParams().isEmpty()) {
            // A URL that already has a query gets & as the separator: a?x=1 with field y=2 becomes
            // a?x=1&y=2.
            url += (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(params.getQueryStringParams(), "UTF-8");
        }
        // URI.create throws IllegalArgumentException for an invalid URL, which HttpHandler turns
        // into onFailure.
        setURI(URI.create(url));
        if (params == null) {
            return;
        }
        for (NameValuePair header : params.getHeaders()) {
            addHeader(header.getName(), header.getValue());
        }
        // GET never carries a body, so body fields and files are ignored for it.
        if (method == HttpMethod.GET) {
            return;
        }
        if (!params.getFiles().isEmpty()) {
            // Text fields are added first, then files in insertion order.
            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            for (NameValuePair field : params.getBodyParams()) {
                entity.addPart(field.getName(), new StringBody(field.getValue()));
            }
            for (Map.Entry<String, File> file : params.getFiles().entrySet()) {
                entity.addPart(file.getKey(), new FileBody(file.getValue()));
            }
            setEntity(entity);
        } else if (!params.getBodyParams().isEmpty()) {
            setEntity(new UrlEncodedFormEntity(params.getBodyParams(), "UTF-8"));
        }
    }

    @Override
    public String getMethod() {
        return method.name();
    }
}
