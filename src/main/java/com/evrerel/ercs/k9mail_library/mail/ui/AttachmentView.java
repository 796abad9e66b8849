/*
 * Shows one mail attachment as a row with its name, size and type icon, and forwards user actions
 * to an AttachmentViewCallback. setAttachment stores the attachment and fills the child views,
 * which it looks up by id. This means the layout's children must already exist when it is called.
 * A click on the row calls onViewAttachment. A long click on the operation icon calls
 * onSaveAttachmentToUserProvidedDirectory. setCallback must have been called before either
 * gesture, because the handlers call the callback without a null check.
 */
package com.evrerel.ercs.k9mail_library.mail.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.mailstore.AttachmentViewInfo;

public class AttachmentView extends FrameLayout implements View.OnClickListener, View.OnLongClickListener {

    private AttachmentViewInfo attachment;
    private View attachmentView;
    private AttachmentViewCallback callback;

    public AttachmentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AttachmentView(Context context) {
        super(context);
    }

    public AttachmentViewInfo getAttachment() {
        return attachment;
    }

    /**
     * Display work happens here rather than in a constructor, so the attachment's fields must be
     * set before this call.
     */
    public void setAttachment(AttachmentViewInfo attachment) throws MessagingException {
        this.attachment = attachment;
        displayAttachmentInformation();
    }


    private void displayAttachmentInformation() {
        attachmentView = findViewById(R.id.mail_attachment_ll);
        // The row itself is the click target, and onClick matches on this id.
        attachmentView.setOnClickListener(this);

        TextView attachmentName = (TextView) findViewById(R.id.mail_attachment_name_tv);
        attachmentName.setText(attachment.displayName);
        setAttachmentSize(attachment.size);


        ImageView imageView = (ImageView) findViewById(R.id.mail_attachment_icon_iv);
        setAttachmentImageView(imageView);
        refreshThumbnail();

    }

    /**
     * Displays the size of the attachment.
     *
     * @param size The size of the attachment, in bytes; -1 if unknown.
     */
    private void setAttachmentSize(long size) {
        TextView attachmentSize = (TextView) findViewById(R.id.mail_attachment_size_tv);
        // A size of -1 means unknown and shows an empty size label.
        if (size == -1L) {
            attachmentSize.setText("");
        } else {
            // For example, 2,048,000 bytes is above 1,024,000, so SizeFormatter computes 2048000 /
            // 102400 = 20 with long division, then 20 / 10.0f = 2.0, and appends the megabytes
            // abbreviation.
            String text = SizeFormatter.formatSize(getContext(), size);
            attachmentSize.setText(text);
        }
    }

    private void setAttachmentImageView(ImageView imageView) {

        // Matching is on the raw, case-sensitive name ending without a dot, so "report.PDF" gets
        // the unknown icon. The first matching branch wins. "wav" and "mp4" both map to the music
        // icon.
        String fileName = attachment.displayName;
        if (fileName.endsWith("png") || fileName.endsWith("jpg")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.mail_pic_icon));
        } else if (fileName.endsWith("xls") || fileName.endsWith("xlsx")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.mail_excel_icon));
        } else if (fileName.endsWith("wav") || fileName.endsWith("mp4")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.mail_music_icon));
        } else if (fileName.endsWith("ppt") || fileName.endsWith("pptx")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.mail_ppt_icon));
        } else if (fileName.endsWith("pdf")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.mail_pdf_icon));
        } else if (fileName.endsWith("zip") || fileName.endsWith("rar")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.mail_zip_icon));
        } else if (fileName.endsWith("doc") || fileName.endsWith("docx")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.mail_word_icon));
        }else {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.mail_unknown_icon));
        }

    }

    public void refreshThumbnail() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.mail_attachment_ll) {
            onViewButtonClick();
        }
    }


    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();

        // Returning true consumes the long click only for the operation icon; any other view
        // returns false so other handlers still get it.
        boolean retval = true;

        if (id == R.id.mail_attachment_oper_iv) {
            onSaveButtonLongClick();
        } else {
            retval = false;
        }


        return retval;
    }

    private void onViewButtonClick() {
        callback.onViewAttachment(attachment);
    }

    private void onSaveButtonClick() {
        callback.onSaveAttachment(attachment);
    }

    private void onSaveButtonLongClick() {


        callback.onSaveAttachmentToUserProvidedDirectory(attachment);
    }

    public void setCallback(AttachmentViewCallback callback) {
        this.callback = callback;
    }
}
