package com.evrerel.ercs.biz.skydisk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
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
    public void tearDown() throws Exception {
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

    private static File write(File f, String text) throws Exception {
        FileOutputStream out = new FileOutputStream(f);
        out.write(text.getBytes("UTF-8"));
        out.close();
        return f;
    }

    private static File localFile(String name, String text) throws Exception {
        return write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name), text);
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
    public void aFolderListsItsOwnFilesAndNotAfterTheUserLeftIt() throws Exception {
        long corp = run.alice.corpId;
        run.http.skyDisk.add(corp, run.alice.userId, "Alice", "root.txt", 10, run.http.putFile("r".getBytes()), 1000L);
        String folder = run.http.skyDisk.add(corp, run.alice.userId, "Alice", "docs", 0, "", 2000L).fluentPut("is_dir", true).getString("id");
        run.http.skyDisk.add(corp, 43, "Bob", "inside.txt", 20, run.http.putFile("i".getBytes()), 3000L).put("dir_id", folder);
        final SkyDiskActivity activity = open();
        assertEquals(Arrays.asList("docs 来自Alice", "root.txt 来自Alice"), rows(activity));
        RecyclerView rv = (RecyclerView) activity.findViewById(R.id.sky_rv);
        tap(rv, "docs");
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.swipe);
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        }));
        assertEquals(Arrays.asList("inside.txt 来自Bob", "返回上一级"), rows(activity));

        // pull to refresh inside the folder, then go back before the answer is handled
        activity.onRefresh();
        rv.getChildAt(names(rv).indexOf("返回上一级")).findViewById(R.id.main_rl).performClick();
        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !swipe.isRefreshing();
            }
        }));
        // the root as stored before, in the server's order
        assertEquals(Arrays.asList("root.txt 来自Alice", "docs 来自Alice"), rows(activity));
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }

    private void tap(RecyclerView rv, String name) {
        int at = names(rv).indexOf(name);
        assertTrue(name + " not in " + names(rv), at >= 0);
        rv.getChildAt(at).findViewById(R.id.main_rl).performClick();
        run.settle(null);
    }

    @Test
    public void filesPickedFromThePhoneWaitThenUploadAndBecomeListedFiles() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        new File(root, "docs").mkdirs();
        write(new File(root, "b.txt"), "quarterly numbers");
        write(new File(root, "A.pdf"), "x");
        write(new File(root, "my file.txt"), "x");
        write(new File(root, "docs/inner.doc"), "plan");
        final SkyDiskActivity activity = open();

        shadowOf(activity).clickMenuItem(R.id.action_add);
        run.settle(null);
        RecyclerView choices = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(com.evrerel.ercs.tech.view.R.id.dialog_list);
        choices.getChildAt(1).performClick();
        Activity a = run.settle(FileChooseActivity.class);
        assertTrue(String.valueOf(a), a instanceof FileChooseActivity);
        RecyclerView files = (RecyclerView) a.findViewById(R.id.file_rv);
        TextView next = (TextView) a.findViewById(R.id.tv_title_bar_next);
        // folders first, then files by name whatever the case
        List<String> shown = names(files);
        assertEquals(Arrays.asList("A.pdf", "b.txt", "my file.txt"), shown.subList(shown.size() - 3, shown.size()));
        assertTrue(shown.indexOf("docs") >= 0 && shown.indexOf("docs") < shown.size() - 3);
        assertTrue(!next.isEnabled());
        tap(files, "b.txt");
        tap(files, "my file.txt");
        assertEquals("文件名称含有特殊字符，无法上传", ShadowToast.getTextOfLatestToast());
        tap(files, "docs");
        tap(files, "inner.doc");
        assertEquals("上传(2)", next.getText().toString());
        next.performClick();

        assertTrue(run.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.size() == 2;
            }
        }));
        assertTrue(run.current() == activity);
        assertEquals(TaskFileUploadEvent.UPLOAD_SUCCESS, events.get(0).getType());
        assertEquals(TaskFileUploadEvent.UPLOAD_SUCCESS, events.get(1).getType());
        JSONArray kept = run.http.skyDisk.files();
        assertEquals(2, kept.size());
        assertEquals("b.txt", kept.getJSONObject(0).getString("filename"));
        assertEquals(17, kept.getJSONObject(0).getLongValue("sizeLong"));
        assertEquals(kept.getJSONObject(0).getString("id"), events.get(0).getDisk().id);
        assertTrue(rows(activity).containsAll(Arrays.asList("b.txt 来自Alice", "inner.doc 来自Alice")));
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
