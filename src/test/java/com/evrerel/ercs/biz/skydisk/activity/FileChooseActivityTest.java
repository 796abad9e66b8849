package com.evrerel.ercs.biz.skydisk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrerel.ercs.biz.skydisk.R;
import com.evrerel.ercs.yqx.discover.DiscoverTestEnv;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picking files from the phone's storage for the sky disk upload. */
@RunWith(RobolectricTestRunner.class)
public class FileChooseActivityTest {
    private File root;

    @Before
    public void setUp() throws Exception {
        DiscoverTestEnv.registerModules();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        new File(root, "docs").mkdirs();
        write(new File(root, "b.txt"));
        write(new File(root, "A.pdf"));
        write(new File(root, "my file.txt"));
        write(new File(root, "docs/inner.doc"));
    }

    private static void write(File f) throws Exception {
        FileOutputStream out = new FileOutputStream(f);
        out.write("x".getBytes());
        out.close();
    }

    private static List<View> rows(Activity a) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.file_rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    private static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        for (View row : rows(a)) {
            names.add(((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }

    private static void tap(Activity a, String name) {
        for (View row : rows(a)) {
            if (((TextView) row.findViewById(R.id.name_tv)).getText().toString().equals(name)) {
                row.findViewById(R.id.main_rl).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not shown in " + names(a));
    }

    @Test
    public void thePickedFilesGoBackToTheSkyDiskForUpload() {
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        FileChooseActivity.showActivity(launcher, 1003);
        Intent intent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        FileChooseActivity activity = Robolectric.buildActivity(FileChooseActivity.class, intent).setup().get();
        TextView next = (TextView) activity.findViewById(R.id.tv_title_bar_next);

        // folders first, then files by name whatever the case
        List<String> shown = names(activity);
        assertEquals(Arrays.asList("A.pdf", "b.txt", "my file.txt"), shown.subList(shown.size() - 3, shown.size()));
        assertTrue(shown.indexOf("docs") >= 0 && shown.indexOf("docs") < shown.size() - 3);
        assertTrue(!next.isEnabled());
        tap(activity, "b.txt");
        tap(activity, "my file.txt");
        assertEquals("文件名称含有特殊字符，无法上传", ShadowToast.getTextOfLatestToast());
        tap(activity, "docs");
        tap(activity, "inner.doc");
        assertEquals("上传(2)", next.getText().toString());

        next.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList(new File(root, "b.txt").getAbsolutePath(), new File(root, "docs/inner.doc").getAbsolutePath()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("pathlist"));
    }
}
