/*
 * Turns the mail shown in MailDetailActivity into a to-do task. On click it builds a JSON array
 * describing the first container's attachments and a JSON object holding UID, folder id, subject,
 * date, preview, source and sender. Both are passed as strings to the ITask module's
 * startFromMailActivity. The ITask module is only looked up through MediatorHelper when the IMain
 * module also resolves, and each failed check ends in a toast.
 */
package com.evrerel.ercs.k9mail_library.mail.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.mediator.base.module.ITask;
import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MailToTaskClickListener implements View.OnClickListener {
    final MailDetailActivity activity;
    MailToTaskClickListener(MailDetailActivity activity) {
        this.activity = activity;
    }
    /**
     * Both analytics events are logged before the readiness check, so they count every click,
     * including refused ones.
     */
    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity, "Mail_To_Task");
        MobclickAgent.onEvent(activity,"MailConvertTaskInDetailPage");
        JSONArray attachmentJsonArray = new JSONArray();
        if (null != activity.mViewInfo && null != activity.mViewInfo.containers) {
            // Only the attachments of the first container are collected.
            List<AttachmentViewInfo> list = activity.mViewInfo.containers.get(0).attachments;
            for (AttachmentViewInfo attachment : list) {
                // A JSONException is caught per attachment, so one bad entry is skipped and the
                // loop carries on with the rest.
                try {
                    // Attachments with a content id are tagged with it. The others get an extra
                    // entry keyed by their display name and mapped to the file path, alongside
                    // filename and filepath.
                    if (!TextUtils.isEmpty(attachment.getContentId())) {
                        JSONObject temp = new JSONObject();
                        temp.put("contentId", attachment.getContentId());
                        temp.put("filename", attachment.displayName);
                        temp.put("filepath", attachment.getFilePath());
                        attachmentJsonArray.put(temp);
                    } else {
                        JSONObject temp = new JSONObject();
                        temp.put(attachment.displayName, attachment.getFilePath());
                        temp.put("filename", attachment.displayName);
                        temp.put("filepath", attachment.getFilePath());
                        attachmentJsonArray.put(temp);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            String title = activity.mMail.getSubject();
            long time = activity.mMail.getInternal_date();
            String abstractInfo = activity.mMail.getPreview();

            // Without the IMain module no task is started, and a toast says user info could not be
            // fetched.
            IMain moduleApi = MediatorHelper.getModuleApi(IMain.class);
            if (null != moduleApi) {
                JSONObject mailInfo = new JSONObject();
                // A JSONException while filling mailInfo is only printed, so no task starts and no
                // toast appears.
                try {
                    mailInfo.put("UID", activity.mMail.getUid());
                    mailInfo.put("FOLDERID", activity.mLocalMessage.getRow().getFolder_id());
                    mailInfo.put("TITLE", title);
                    mailInfo.put("HTMLCONTENT", activity.mSource);
                    mailInfo.put("ABSINFO", abstractInfo);
                    mailInfo.put("SENDER", activity.mMessageHeader.getSender());
                    mailInfo.put("TIME", time);
                    ITask taskModuleApi = MediatorHelper.getModuleApi(ITask.class);
                    if(null != taskModuleApi) {
                        taskModuleApi.startFromMailActivity(mailInfo.toString(),attachmentJsonArray.toString());
                    } else {
                        Toast.makeText(activity, "转待办服务启动失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(activity, "用户信息获取失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached when mViewInfo or its containers is null: the mail has not finished loading,
            // so conversion is refused.
            Toast.makeText(activity, "邮件没有加载好，不能转待办！", Toast.LENGTH_SHORT).show();
        }
    }
}
