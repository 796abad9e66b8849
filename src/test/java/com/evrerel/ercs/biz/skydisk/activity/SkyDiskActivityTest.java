package com.evrerel.ercs.biz.skydisk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.biz.skydisk.event.TaskFileUploadEvent;
import com.evrerel.ercs.yqx.discover.DiscoverApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

/** The sky disk list against the HTTP stand-in: listing, and the upload states of picked files. */
@RunWith(RobolectricTestRunner.class)
public class SkyDiskActivityTest {
    private DiscoverApp run;
    private final List<TaskFileUploadEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        run = new DiscoverApp();
        run.offer("individualApp", 12, "yunpan", "");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        run.stop();
    }

    public void onEventMainThread(TaskFileUploadEvent event) {
        events.add(event);
    }

    /** Opens the list from the discover tab and waits for its first listing. */
    private SkyDiskActivity open() throws Exception {
        final SkyDiskActivity activity = run.open("云盘", SkyDiskActivity.class);
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipe);
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        }));
        return activity;
    }

    /** The rows as shown: name, then the upload line (content) when visible. */
    private static List<String> rows(Activity activity) {
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.sky_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView content = (TextView) row.findViewById(R.id.content_tv);
            rows.add(((TextView) row.findViewById(R.id.name_tv)).getText()
                    + (content != null && content.getVisibility() == View.VISIBLE ? " " + content.getText() : ""));
        }
        return rows;
    }

    private static File localFile(String name, String text) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes("UTF-8"));
        out.close();
        return f;
    }

    @Test
    public void listsTheCorporationsFilesNewestFirst() throws Exception {
        long corp = run.alice.corpId;
        run.http.skyDisk.add(corp, run.alice.userId, "Alice", "old.txt", 10, run.http.putFile("a".getBytes()), 1000L);
        run.http.skyDisk.add(corp, 43, "Bob", "new.doc", 20, run.http.putFile("b".getBytes()), 2000L);
        run.http.skyDisk.add(corp + 1, 50, "Carol", "other-corp.txt", 30, run.http.putFile("c".getBytes()), 3000L);
        final SkyDiskActivity activity = open();

        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(activity).size() == 2;
            }
        }));
        assertEquals("new.doc 来自Bob", rows(activity).get(0));
        assertEquals("old.txt 来自Alice", rows(activity).get(1));
    }

    @Test
    public void aPickedFileWaitsThenUploadsAndBecomesAListedFile() throws Exception {
        final SkyDiskActivity activity = open();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(localFile("report.txt", "quarterly numbers").getAbsolutePath());
        activity.onActivityResult(1003, Activity.RESULT_OK, new Intent().putStringArrayListExtra("pathlist", picked));

        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.size() == 1;
            }
        }));
        assertEquals(TaskFileUploadEvent.UPLOAD_SUCCESS, events.get(0).getType());
        JSONArray kept = run.http.skyDisk.files();
        assertEquals(1, kept.size());
        assertEquals("report.txt", kept.getJSONObject(0).getString("filename"));
        assertEquals(17, kept.getJSONObject(0).getLongValue("sizeLong"));
        assertEquals(kept.getJSONObject(0).getString("id"), events.get(0).getDisk().id);
        assertEquals("report.txt 来自Alice", rows(activity).get(0));
    }

    @Test
    public void aRefusedUploadLeavesTheListAndIsReported() throws Exception {
        run.http.skyDisk.refused.add("big.bin");
        final SkyDiskActivity activity = open();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(localFile("big.bin", "xxxx").getAbsolutePath());
        activity.onActivityResult(1003, Activity.RESULT_OK, new Intent().putStringArrayListExtra("pathlist", picked));
        assertEquals("big.bin 正在等待上传", rows(activity).get(0));

        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.size() == 1;
            }
        }));
        assertEquals(TaskFileUploadEvent.UPLOAD_FAILURE, events.get(0).getType());
        assertEquals("big.bin", events.get(0).getInfo());
        assertEquals(0, rows(activity).size());
        assertEquals(0, run.http.skyDisk.files().size());
    }
}
