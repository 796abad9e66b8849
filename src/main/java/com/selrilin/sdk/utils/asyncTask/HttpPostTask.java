/*
 * Builds a POST from headers and an optional JSON body set beforehand, runs it through
 * HttpBaseTask.execute and returns the answer body as UTF-8 text. Failures leave a null result and
 * a number in mResponseCode. Headers and body must be set before the task is executed, because
 * doInBackground reads them.
 */
package com.selrilin.sdk.utils.asyncTask;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

import java.util.ArrayList;
import java.util.List;

/** POSTs the JSON entity with the headers to the URL it is executed with; onPostExecute gets the answer. */
public class HttpPostTask extends HttpBaseTask {
    private String jsonEntity;
    /**
     * Kept in insertion order; a repeated name adds a second header rather than replacing the
     * first.
     */
    private final List<String[]> headers = new ArrayList<String[]>();

    public void addJsonEntity(String json) {
        // A later call replaces the earlier body.
        jsonEntity = json;
    }

    public void addHeadValuePair(String name, String value) {
        headers.add(new String[]{name, value});
    }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpPost post = new HttpPost(urls[0]);
            for (String[] header : headers) {
                post.addHeader(header[0], header[1]);
            }
            if (jsonEntity != null) {
                // Without a body the POST is sent with none.
                post.setEntity(new StringEntity(jsonEntity, "UTF-8"));
            }
            mHttpRequest = post;
        } catch (Exception e) {
            // Building the request failed, so execute is skipped and the result is null with code
            // 1.
            mResponseCode = 1;
            return null;
        }
        return execute(false);
    }

    @Override
    protected void onPostExecute(String result) {
        // Overridden only to defer to HttpBaseTask.
        super.onPostExecute(result);
    }

    @Override
    protected String onHandleResponse(HttpEntity entity) {
        try {
            return EntityUtils.toString(entity, "UTF-8");
        } catch (Exception e) {
            // Code 3 is set when the body cannot be read as text.
            mResponseCode = 3;
            return null;
        }
    }
}
