/*
 * Binds chat Message records to RecyclerView rows. getItemViewType pairs a content type with
 * send_recv (0 picks the right-side layout, anything else the left). onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder dispatches by holder class to a per-kind
 * bind method that fills avatar, date header, content and send status, then to a per-kind listener
 * method. Listeners open detail screens, play voice clips, offer long-press menus and resend
 * failed outgoing messages through MessageSender, writing status back through MessageDaoHelper.
 * msgList is shared with the caller by reference, and fromCloud turns off most menus, retry
 * buttons and play-state persistence.
 */
package com.evrerel.ercs.yqx.message.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.yqx.common.utils.app.HeadImgCreate;
import com.evrerel.ercs.yqx.common.utils.app.HttpEqClient;
import com.evrerel.ercs.tech.net.temphttp.http.HttpException;
import com.evrerel.ercs.tech.net.temphttp.http.ResponseInfo;
import com.evrerel.ercs.tech.net.temphttp.http.callback.RequestCallBack;
import com.evrerel.ercs.yqx.common.view.photoviewcb.ImageShowActivity;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.yqx.contact.activity.SelectContactActivity;
import com.evrerel.ercs.yqx.discover.activity.RcsPlugActivity;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskDownFileActivity;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskDownImageActivity;
import com.evrerel.ercs.biz.skydisk.activity.SkyDiskPreviewActivity;
import com.evrerel.ercs.biz.skydisk.bean.SkyDisk;
import com.evrerel.ercs.yqx.location.LocationDetailActivity;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.yqx.message.activity.TeamDetailActivty;
import com.evrerel.ercs.yqx.message.jimao.activity.JiMaoReadActivity;
import com.evrerel.ercs.biz.chat.jimao.deckview.JiMaoInfo;
import com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.yqx.message.service.MessageSender;
import com.evrerel.ercs.biz.chat.utils.LinkMovementClickMethod;
import com.evrerel.ercs.yqx.message.utils.MsgUtils;
import com.evrerel.ercs.biz.chat.widge.BubbleImageView;
import com.evrerel.ercs.biz.todo.activity.TaskCreateForMsgActivity;
import com.evrerel.ercs.biz.todo.manager.TaskMgr;
import com.selrilin.sdk.entity.CMMessage;
import com.selrilin.sdk.entity.messagebody.ImageMessageBody;
import com.selrilin.sdk.utils.CMChatListener;
import com.evrerel.ercs.tech.util.data.MD5;
import com.selrilin.sdk.utils.SdkUtils;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids. Each outgoing/incoming pair is a value and its negative (picture 1 and -1,
     * voice 2 and -2, and so on), while notify (4), image-text (8) and the two unknown types (110,
     * 111) stand alone. getItemViewType returns only these values, and onCreateViewHolder keeps a
     * case for every one; a type with no case would leave the created holder null.
     */
    public static final int ITEM_TYPE_PIC_LEFT = -1;
    public static final int ITEM_TYPE_PIC_RIGHT = 1;

    public static final int ITEM_TYPE_FILE_LEFT = -5;
    public static final int ITEM_TYPE_FILE_RIGHT = 5;

    public static final int ITEM_TYPE_VIDEO_LEFT = -3;
    public static final int ITEM_TYPE_VIDEO_RIGHT = 3;

    public static final int ITEM_TYPE_NOTIFY = 4;

    public static final int ITEM_TYPE_AUDIO_LEFT = -6;
    public static final int ITEM_TYPE_AUDIO_RIGHT = 6;

    public static final int ITEM_TYPE_MAIL_LEFT = -7;
    public static final int ITEM_TYPE_MAIL_RIGHT = 7;

    public static final int ITEM_TYPE_VOICE_LEFT = -2;
    public static final int ITEM_TYPE_VOICE_RIGHT = 2;

    public static final int ITEM_TYPE_TEXT_AND_PIC = 8;

    public static final int ITEM_TYPE_LOCATION_LEFT = -14;
    public static final int ITEM_TYPE_LOCATION_RIGHT = 14;

    public static final int ITEM_TYPE_RICH_TEXT_LEFT = -16;
    public static final int ITEM_TYPE_RICH_TEXT_RIGHT = 16;

    public static final int ITEM_TYPE_JIMAO_LEFT = -12;
    public static final int ITEM_TYPE_JIMAO_RIGHT = 12;

    public static final int ITEM_TYPE_VOIP_LEFT = -15;
    public static final int ITEM_TYPE_VOIP_RIGHT = 15;

    public static final int ITEM_TYPE_TEXT_LEFT = -13;
    public static final int ITEM_TYPE_TEXT_RIGHT = 13;

    /**
     * Unknown-message rows reuse the plain text layouts and are filled with a fixed notice by
     * onBindUnknowItemHolder instead of the message content.
     */
    public static final int ITEM_TYPE_UNKONW_LEFT = 110;
    public static final int ITEM_TYPE_UNKONW_RIGHT = 111;

    /**
     * Used for inflating, reading resources and starting activities. Many handlers cast it to
     * Activity to build dialogs, and the JiMao retry checks for MessageActivity2, so it needs to
     * be an Activity whenever a long-press or retry runs.
     */
    private Context context;
    /**
     * Held by reference, not copied: addAll changes the caller's list too, and every bind, id
     * lookup and picture-source scan reads it by adapter position.
     */
    private List<Message> msgList;
    /**
     * Controls whether sender names are shown (only when it is 1), how incoming text and picture
     * contacts are found and which resend route is taken (2 goes through sendGroupTeamMessage). It
     * is also passed straight to MessageSender and MessageActivity2 on resend.
     */
    private int chat_type;
    /**
     * Conversation target handed to MessageSender on resend; incoming text and picture rows also
     * use it as the contact uid when chat_type is 2 and the address has no underscore.
     */
    private String mCurrentRecipient;
    private OnMessageItemClickListener mOnMessageItemClickListener;
    /**
     * When true, rows keep their tap handlers but most kinds skip the long-press menu and retry
     * button, and voice play state is kept in memory instead of being written to the database.
     */
    private boolean fromCloud = false;

    public void setOnMessageItemClickListener(OnMessageItemClickListener onMessageItemClickListener) {
        mOnMessageItemClickListener = onMessageItemClickListener;
    }

    /**
     * Stable ids are turned on here, so getItemId must give the same id for a message across
     * refreshes for RecyclerView to reuse its view.
     */
    public MessageAdapter2(Context context, List<Message> msgList, int chat_type, String mCurrentRecipient) {
        this.msgList = msgList;
        this.context = context;
        this.chat_type = chat_type;
        this.mCurrentRecipient = mCurrentRecipient;
        setHasStableIds(true);
    }


    /**
     * Same as the four-argument constructor but also sets fromCloud; nothing else in the adapter
     * changes that flag afterwards.
     */
    public MessageAdapter2(Context context, List<Message> msgList, int chat_type, String mCurrentRecipient, boolean fromCloud) {
        this.msgList = msgList;
        this.context = context;
        this.chat_type = chat_type;
        this.mCurrentRecipient = mCurrentRecipient;
        this.fromCloud = fromCloud;
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        // Uses the database id when the message has one. Rows without an id, or positions outside
        // the list, fall back to the negated position, e.g. position 3 gives -3, which keeps them
        // apart from any positive database id.
        long id = -position;
        if (position >= 0 && msgList != null && msgList.size() > position) {
            if (msgList.get(position).getId() == null) {
                id = -position;
            }else{
                id = msgList.get(position).getId();
            }
        }
        return id;
    }

    /**
     * Swaps in a new list object and rebinds every row; later addAll calls then mutate this new
     * list rather than the one given to the constructor.
     */
    public void refreshAdapterWithNewDatas(List<Message> msgList) {
        this.msgList = msgList;
        notifyDataSetChanged();
    }

    /**
     * With direction true the messages are appended and the inserted range is reported from begin,
     * so begin needs to equal the old size and range the number added for RecyclerView to animate
     * the right rows. With direction false they are prepended and reported from 0. The first
     * element is logged before anything else, so an empty list throws IndexOutOfBoundsException.
     */
    public List<Message> addAll(List<Message> message, int begin, int range, boolean direction) {
        MyLogger.getLogger().e("dd add Message:" + message.get(0).getPacket_id());
        if (direction) {
            msgList.addAll(message);
            notifyItemRangeInserted(begin, range);
        } else {
            msgList.addAll(0, message);
            notifyItemRangeInserted(0, range);
        }
        return msgList;
    }

    public void refreshAdapter() {
        // Rebinds all rows from the current list without replacing it, so edits made in place on
        // Message objects become visible.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a viewType with no case below; each value getItemViewType returns
        // has one.
        RecyclerView.ViewHolder view_holder = null;
        View view;
        switch (viewType) {
            case ITEM_TYPE_TEXT_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_text, parent, false);
                view_holder = new TextItemHolderLeft(view);
                break;
            case ITEM_TYPE_TEXT_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_text, parent, false);
                view_holder = new TextItemHolderRight(view);
                break;
            case ITEM_TYPE_JIMAO_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_jimao, parent, false);
                view_holder = new JiMaoItemHolderRight(view);
                break;
            case ITEM_TYPE_JIMAO_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_jimao, parent, false);
                view_holder = new JiMaoItemHolderLeft(view);
                break;
            case ITEM_TYPE_VOICE_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_voice, parent, false);
                view_holder = new VoiceItemHolderLeft(view);
                break;
            case ITEM_TYPE_VOICE_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_voice, parent, false);
                view_holder = new VoiceItemHolderRight(view);
                break;
            // The unknown types borrow the plain text layouts, so their holders look up the same
            // view ids as the text holders.
            case ITEM_TYPE_UNKONW_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_text, parent, false);
                view_holder = new UnknowItemHolderLeft(view);
                break;
            case ITEM_TYPE_UNKONW_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_text, parent, false);
                view_holder = new UnknowItemHolderRight(view);
                break;
            case ITEM_TYPE_PIC_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_pic, parent, false);
                view_holder = new PicItemHolderLeft(view);
                break;
            case ITEM_TYPE_PIC_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_pic, parent, false);
                view_holder = new PicItemHolderRight(view);
                break;
            // Video, audio and mail holders bind no views, and onBindViewHolder has no branch for
            // them, so these rows show their layouts without any message data.
            case ITEM_TYPE_VIDEO_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_video, parent, false);
                view_holder = new VideoItemHolderLeft(view);
                break;
            case ITEM_TYPE_VIDEO_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_video, parent, false);
                view_holder = new VideoItemHolderRight(view);
                break;
            case ITEM_TYPE_FILE_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_file, parent, false);
                view_holder = new FileItemHolderLeft(view);
                break;
            case ITEM_TYPE_FILE_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_file, parent, false);
                view_holder = new FileItemHolderRight(view);
                break;
            case ITEM_TYPE_MAIL_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_mail, parent, false);
                view_holder = new MailItemHolderLeft(view);
                break;
            case ITEM_TYPE_MAIL_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_mail, parent, false);
                view_holder = new MailItemHolderRight(view);
                break;
            // Notify and image-text rows have one layout each, whatever the send_recv value.
            case ITEM_TYPE_NOTIFY:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_notify, parent, false);
                view_holder = new NotifyItemHolderBase(view);
                break;
            case ITEM_TYPE_AUDIO_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_audio, parent, false);
                view_holder = new AudioItemHolderLeft(view);
                break;
            case ITEM_TYPE_AUDIO_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_audio, parent, false);
                view_holder = new AudioItemHolderRight(view);
                break;
            case ITEM_TYPE_TEXT_AND_PIC:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_detail, parent, false);
                view_holder = new ImageTextItemHolder(view);
                break;
            case ITEM_TYPE_VOIP_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_voip, parent, false);
                view_holder = new VoipItemHolderLeft(view);
                break;
            case ITEM_TYPE_VOIP_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_voip, parent, false);
                view_holder = new VoipItemHolderRight(view);
                break;
            case ITEM_TYPE_LOCATION_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_location, parent, false);
                view_holder = new LocationItemHolderLeft(view);
                break;
            case ITEM_TYPE_LOCATION_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_location, parent, false);
                view_holder = new LocationItemHolderRight(view);
                break;

            case ITEM_TYPE_RICH_TEXT_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_rich_text, parent, false);
                view_holder = new RichTextItemHolderLeft(view);
                break;
            case ITEM_TYPE_RICH_TEXT_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_rich_text, parent, false);
                view_holder = new RichTextItemHolderRight(view);
                break;
        }
        return view_holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type. The two if-chains are independent, but
        // each holder class appears in only one of them, so at most one bind method runs per row.
        Message message = msgList.get(position);

        if (holder instanceof TextItemHolderLeft) {
            onBindTextItemHolderLeft(message, (TextItemHolderLeft) holder, position);
        } else if (holder instanceof TextItemHolderRight) {
            onBindTextItemHolderRight(message, (TextItemHolderRight) holder, position);
        } else if (holder instanceof VoipItemHolderLeft) {
            onBindVoipItemHolderLeft(message, (VoipItemHolderLeft) holder, position);
        } else if (holder instanceof VoipItemHolderRight) {
            onBindVoipItemHolderRight(message, (VoipItemHolderRight) holder, position);
        } else if (holder instanceof VoiceItemHolderLeft) {
            onBindVoiceItemHolderLeft(message, (VoiceItemHolderLeft) holder, position);
        } else if (holder instanceof VoiceItemHolderRight) {
            onBindVoiceItemHolderRight(message, (VoiceItemHolderRight) holder, position);
        }

        // Video, audio and mail holders match neither chain and are left as inflated.
        if (holder instanceof FileItemHolderLeft) {
            onBindFileItemHolderLeft(message, (FileItemHolderLeft) holder, position);
        } else if (holder instanceof FileItemHolderRight) {
            onBindFileItemHolderRight(message, (FileItemHolderRight) holder, position);
        } else if (holder instanceof PicItemHolderLeft) {
            onBindPicItemHolderLeft(message, (PicItemHolderLeft) holder, position);
        } else if (holder instanceof PicItemHolderRight) {
            onBindPicItemHolderRight(message, (PicItemHolderRight) holder, position);
        } else if (holder instanceof JiMaoItemHolderLeft) {
            onBindJiMaoItemHolderLeft(message, (JiMaoItemHolderLeft) holder, position);
        } else if (holder instanceof JiMaoItemHolderRight) {
            onBindJiMaoItemHolderRight(message, (JiMaoItemHolderRight) holder, position);
        } else if (holder instanceof ImageTextItemHolder) {
            onBindImageTextItemHolder(message, (ImageTextItemHolder) holder, position);
        } else if (holder instanceof NotifyItemHolderBase) {
            onBindNotifyItemHolderBase(message, (NotifyItemHolderBase) holder, position);
        } else if (holder instanceof UnknowItemHolderLeft) {
            // Both unknown holders share one bind method through their common base class
            // TextItemHolderBase.
            onBindUnknowItemHolder(message, (TextItemHolderBase) holder, position);
        } else if (holder instanceof UnknowItemHolderRight) {
            onBindUnknowItemHolder(message, (TextItemHolderBase) holder, position);
        } else if (holder instanceof LocationItemHolderLeft) {
            onBindLocationItemHolderLeft(message, (LocationItemHolderLeft) holder, position);
        } else if (holder instanceof LocationItemHolderRight) {
            onBindLocationItemHolderRight(message, (LocationItemHolderRight) holder, position);
        } else if (holder instanceof RichTextItemHolderLeft) {
            onBindRichTextItemHolderLeft(message, (RichTextItemHolderLeft) holder, position);
        } else if (holder instanceof RichTextItemHolderRight) {
            onBindRichTextItemHolderRight(message, (RichTextItemHolderRight) holder, position);
        }
    }

    private void onBindNotifyItemHolderBase(Message message, NotifyItemHolderBase holder, int position) {
        // Notify rows carry only the date header and the content text; there is no avatar, status
        // or listener.
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setText(message.getContent());
    }

    private void onBindImageTextItemHolder(final Message message, ImageTextItemHolder holder, int position) {
        // Shows title, content, middle_url image and a full timestamp; the tap target is chosen by
        // whether duration is empty.
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setText(message.getContent());
        holder.tv_title.setText(message.getTitle());
        // Formatted with the holder's own yyyy-MM-dd HH:mm:ss pattern, separate from the date
        // header set above it.
        holder.tv_simple_date.setText(holder.sdf.format(message.getTime()));
        ImageLoader.getInstance().displayImage(message.getMiddle_url(), holder.iv_content);
        holder.container_articles_incoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // An empty duration opens team details for the whole message; otherwise
                    // duration is passed with the title to RcsPlugActivity. Any exception from
                    // either start is swallowed, so a failing tap simply does nothing.
                    if (TextUtils.isEmpty(message.getDuration())) {
                        TeamDetailActivty.startTeamDetailActivity(context, message);
                    } else {
                        RcsPlugActivity.showActivity(context, message.getTitle(), message.getDuration());
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * 设置机猫item 左侧的数据
     *
     * @param message
     * @param holder
     */
    private void onBindJiMaoItemHolderLeft(Message message, final JiMaoItemHolderLeft holder, int position) {
        // The sender-name label is shown only when chat_type is 1; below, its text is set only
        // while it is visible, so hidden labels keep whatever text they had.
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        // An address with an underscore is looked up by the uid before the first underscore, e.g.
        // "42_x" looks up uid "42"; any other address is looked up as a phone number.
        if (message.getAddress().contains("_")) {//用来兼容某些情况下，有可能没有联系人数据
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        // With no contact, the avatar falls back to a generated placeholder and its click listener
        // is cleared, because a recycled holder may still carry a listener for an earlier contact.
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);

            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText("未知成员");
            }
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        // JiMaoManager.format turns the stored message into a JiMaoInfo. Its type decides which
        // sub-layout is visible: "audio" shows the voice part, anything else the text part, and
        // the other part is hidden so exactly one shows.
        JiMaoInfo jiMaoInfo = JiMaoManager.getInstance(context).format(message, false);
        if (jiMaoInfo.type.equals("audio")) {//语音机猫
            holder.jimaotext_layout.setVisibility(View.GONE);
            holder.jimaovoice_layout.setVisibility(View.VISIBLE);
            bindJIMaoVoiceView(jiMaoInfo, message, holder);
        } else {
            holder.jimaotext_layout.setVisibility(View.VISIBLE);
            holder.jimaovoice_layout.setVisibility(View.GONE);
            bindJIMaoTextView(jiMaoInfo, message, holder);
        }

        switch (message.getStatus()) {
            case 0:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3:
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        // Listeners are wired last so they see the contact set on the holder above.
        onBindJIMaoItemHolderListener(message, holder, position);
    }

    /**
     * 设置机猫item 右侧的数据
     *
     * @param message
     * @param holder
     */
    private void onBindJiMaoItemHolderRight(Message message, final JiMaoItemHolderRight holder, int position) {
        // Both progress bars and both error buttons are hidden first because holders are recycled;
        // the status switch below only turns them back on.
        holder.pb_loading.setVisibility(View.GONE);
        holder.btn_error.setVisibility(View.GONE);
        holder.pb_loading_voice.setVisibility(View.GONE);
        holder.btn_error_voice.setVisibility(View.GONE);
        // Outgoing rows show the signed-in account's own contact, not the message address.
        holder.contact = AccountManager.getInstance().getAccount().getContact();
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        JiMaoInfo jiMaoInfo = JiMaoManager.getInstance(context).format(message, false);
        if (jiMaoInfo.type.equals("audio")) {//语音机猫
            holder.jimaotext_layout.setVisibility(View.GONE);
            holder.jimaovoice_layout.setVisibility(View.VISIBLE);
            bindJIMaoVoiceView(jiMaoInfo, message, holder);
        } else {
            holder.jimaotext_layout.setVisibility(View.VISIBLE);
            holder.jimaovoice_layout.setVisibility(View.GONE);
            bindJIMaoTextView(jiMaoInfo, message, holder);
        }
        // Status 0 and 1 show the spinners, 2 hides them, and 3 hides the spinners and shows both
        // retry buttons. The text and voice variants are driven together because only one of the
        // two sub-layouts is visible at a time.
        switch (message.getStatus()) {
            case 0:
                holder.pb_loading.setVisibility(View.VISIBLE);
                holder.pb_loading_voice.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.pb_loading.setVisibility(View.VISIBLE);
                holder.pb_loading_voice.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.pb_loading.setVisibility(View.GONE);
                holder.pb_loading_voice.setVisibility(View.GONE);
                break;
            case 3:
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                holder.pb_loading_voice.setVisibility(View.GONE);
                holder.btn_error_voice.setVisibility(View.VISIBLE);
                break;
        }
        onBindJIMaoItemHolderListener(message, holder, position);

    }

    private void onBindJIMaoItemHolderListener(final Message message, final JiMaoItemHolderBase holder, final int position) {
        // One click handler serves several views and branches on the clicked view's id, so the
        // same instance can be attached to the read labels, the voice bubble and both retry
        // buttons.
        MyLogger.getLogger().d("JIMAO READ:id:" + message.getId() + ",message jimaoId:" + message.getJimaoId() + ",position:" + position);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.text_jimao_read_tv:
                    case R.id.voice_jimao_read_tv:
                        // A read-label tap parses the message content as JSON. If action is 1 the
                        // tap stops here; otherwise the jid value is passed to JiMaoReadActivity
                        // as a long.
                        JSONObject jsonObject = JSON.parseObject(message.getContent());
                        if (jsonObject.getIntValue("action") == 1){
                            return;
                        }
                        JiMaoReadActivity.showActivity(context,jsonObject.getLongValue("jid"));
                        break;
                    case R.id.tv_msg_list_item_voice_to_content:
                    case R.id.tv_msg_list_item_voice_from_content:
                        //开始播放后，并且不是离线消息的时候修改play状态为0
                        if (null != message.getPlay() && message.getPlay() == 1 && !fromCloud) {
                            // Clearing play and persisting it removes the unread dot on the next
                            // bind. The GET with action=read passes no callback, so its result is
                            // not used.
                            message.setPlay(0);
                            MessageDaoHelper.getInstance().updateData(message);
                            //则需要发送给中心,已经读取状态
                            RequestParams params = new RequestParams();
                            params.add("action", "read");
                            HttpEqClient.get(HttpEqClient.Message.getJiMaoInfo(message.getJimaoId()), params, null);
                        }
                        JiMaoInfo jiMaoInfo = JiMaoManager.getInstance(context).format(message, false);
                        // The cached audio file is named by the MD5 of the JiMao content plus .amr
                        // under ACCOUNT_VOICE, so the same content always maps to one local file
                        // and is downloaded only once.
                        final File newFile = new File(FileUtil.ACCOUNT_VOICE, MD5.Md5(jiMaoInfo.content) + ".amr");
                        if (newFile.exists()) {//存在，则直接播放
                            holder.play(newFile.getAbsolutePath(), message);
                            MyLogger.getLogger().d("JIMAO READ:paly:" + message.getId() + ",message jimaoId:" + message.getJimaoId() + ",position:" + position);
                        } else {//文件不存在，则重新下载
                            // The bubble is disabled while downloading, so repeated taps cannot
                            // start parallel downloads. It is re-enabled on success, then played,
                            // and on failure, without playing.
                            TaskMgr.getInstance().downLoadFile(jiMaoInfo.content, newFile.getAbsolutePath(), new RequestCallBack<File>() {

                                @Override
                                public void onStart() {
                                    holder.tv_content.setEnabled(false);
                                }

                                @Override
                                public void onSuccess(ResponseInfo<File> fileResponseInfo) {
                                    holder.tv_content.setEnabled(true);
                                    holder.play(fileResponseInfo.result.getAbsolutePath(), message);
                                }

                                @Override
                                public void onFailure(HttpException e, String s) {
                                    holder.tv_content.setEnabled(true);
                                }
                            });

                        }
                        break;
                    case R.id.btn_msg_list_item_text_to_retry:
                        // Confirming resets status to 0, persists it and resends the stored
                        // content as a jimao text through MessageActivity2. If the context is
                        // another activity, the reset is stored but nothing is sent.
                        final Dialog dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                message.setStatus(0);
                                MessageDaoHelper.getInstance().updateData(message);
                                if (context instanceof MessageActivity2) {
                                    ((MessageActivity2) context).sendTextMessage(message, chat_type, mCurrentRecipient, message.getContent(), "jimao", null);
                                }
                            }
                        });
                        dialog.show();
                        break;
                    case R.id.btn_msg_list_item_voice_to_retry:
                        // Voice retry takes the same path as text retry and resends the stored
                        // content unchanged.
                        Dialog voice_retry_dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                message.setStatus(0);
                                MessageDaoHelper.getInstance().updateData(message);
                                if (context instanceof MessageActivity2) {
                                    ((MessageActivity2) context).sendTextMessage(message, chat_type, mCurrentRecipient, message.getContent(), "jimao", null);
                                }
                            }
                        });
                        voice_retry_dialog.show();
                        break;
                }
            }
        };
        // The bubble click is attached before the fromCloud check, so cloud rows can still play
        // audio.
        holder.tv_content.setOnClickListener(click);
        // Cloud rows hide the unread dot and get no retry, read-label or long-press handlers.
        if (fromCloud) {
            if (null != holder.iv_playing_tip) {
                holder.iv_playing_tip.setVisibility(View.GONE);
            }
            return;
        }

        // Only the right holder binds retry buttons and read labels; on the left holder those
        // fields are never assigned, so they are only touched here.
        if (holder instanceof JiMaoItemHolderRight) {
            ((JiMaoItemHolderRight) holder).btn_error.setOnClickListener(click);
            ((JiMaoItemHolderRight) holder).btn_error_voice.setOnClickListener(click);
            ((JiMaoItemHolderRight) holder).voice_jimao_read_tv.setOnClickListener(click);
            ((JiMaoItemHolderRight) holder).text_jimao_read_tv.setOnClickListener(click);
        }

        View.OnLongClickListener longClickListener = new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // The single menu entry at index 0 deletes the message by id from the database.
                // msgList and adapter notifications are not touched here.
                final Dialog dialog = DialogFactory.getListDialog((Activity) context, holder.TEXT_LONG_LIST_DATA, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pisition, long l) {
                        switch (pisition) {
                            case 0:
                                MessageDaoHelper.getInstance().deleteData("" + message.getId());
                                break;
                        }
                    }
                });
                dialog.show();
                return true;
            }

        };
        // Both the text and the voice content views get the menu, so it works whichever sub-layout
        // is visible.
        holder.text_content.setOnLongClickListener(longClickListener);
        holder.tv_content.setOnLongClickListener(longClickListener);
    }

    private void bindJIMaoVoiceView(JiMaoInfo jiMaoInfo, Message message, final JiMaoItemHolderBase holder) {
        // Duration is shown as a number of seconds followed by two apostrophes, e.g. 7 gives 7''.
        holder.tv_duration.setText(jiMaoInfo.duration + "''");
        if (message.getSend_recv() == 1) {//接收的未读消息设置红点
            if (null != message.getPlay() && message.getPlay() == 1) {
                holder.iv_playing_tip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_playing_tip.setVisibility(View.GONE);
            }
        } else {//有消息发送完成之后才会有显示
            // Outgoing rows show the read label only once status is 2; for any other status it is
            // hidden.
            if (message.getStatus() != 2) {
                holder.voice_jimao_read_tv.setVisibility(View.GONE);
            } else {
                holder.voice_jimao_read_tv.setVisibility(View.VISIBLE);
                // unread_members is parsed as a JSON array. An empty array shows the read text. A
                // non-empty one shows the delivered text when action is 1, and otherwise the count
                // followed by the unread suffix, e.g. two entries show 2 before that suffix.
                JSONArray unreaded_members = JSON.parseArray(jiMaoInfo.unread_members);
                if (unreaded_members.size() == 0) {
                    holder.voice_jimao_read_tv.setText("已读");
                    holder.voice_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.cor4));
                } else {
                    //要判断是否是转发出去的消息，转发出去的消息，显示已送达
                    if (jiMaoInfo.action == 1) {
                        holder.voice_jimao_read_tv.setText("已送达");
                        holder.voice_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.cor4));
                    } else {
                        holder.voice_jimao_read_tv.setText(unreaded_members.size() + "人未读");
                        holder.voice_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.bgcor3));
                    }
                }
            }
        }

        // With a task tag, the duration text gets 5dp padding on the side facing the tag: left
        // when send_recv is 0, right otherwise. Without a tag, its left and right padding are
        // reset to 0.
        if (null == message.getTask() || message.getTask() == 0) {//消息不是申请标签，则隐藏申请标签图标
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_duration.setPadding(0, holder.tv_duration.getPaddingTop(), 0, holder.tv_duration.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            if (message.getSend_recv() == 0) {
                holder.tv_duration.setPadding(ThemeUtil.dpToPx(context, 5), holder.tv_duration.getPaddingTop(), holder.tv_duration.getPaddingRight(), holder.tv_duration.getPaddingBottom());
            } else {
                holder.tv_duration.setPadding(holder.tv_duration.getPaddingLeft(), holder.tv_duration.getPaddingTop(), ThemeUtil.dpToPx(context, 5), holder.tv_duration.getPaddingBottom());
            }
        }
        // Bubble width grows 10px per second of audio from a quarter of the screen and is capped
        // at six tenths. For a 1080px screen the cap is 108*6=648; 10s gives 270+100=370; 50s
        // gives 270+500=770, capped to 648. Integer division truncates first, so a 1085px screen
        // also gets a cap of 648.
        ViewGroup.LayoutParams layoutParams = holder.tv_content.getLayoutParams();
        int screen_width = ScreenUtil.getScreenWidth(context);
        int max_width = (screen_width / 10) * 6;
        int voice_time = jiMaoInfo.duration;
        int rl_width = (screen_width / 4) + (voice_time * 10);
        if (rl_width < max_width) {
            layoutParams.width = rl_width;
        } else {
            layoutParams.width = max_width;
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.tv_content.setLayoutParams(layoutParams);
    }

    private void bindJIMaoTextView(JiMaoInfo jiMaoInfo, Message message, JiMaoItemHolderBase holder) {
        // The text is set as plain JiMao content; LinkMovementClickMethod makes any links in it
        // respond to taps.
        holder.text_content.setText(jiMaoInfo.content);
        holder.text_content.setMovementMethod(LinkMovementClickMethod.getInstance());
        if (null == message.getTask() || message.getTask() == 0) {//消息不是申请标签，则隐藏申请标签图标
            holder.text_task_tag.setVisibility(View.GONE);
        } else {
            holder.text_task_tag.setVisibility(View.VISIBLE);
        }

        // The read label follows the same rules as the voice variant but is handled only for
        // send_recv 0; incoming text rows leave it untouched.
        if (message.getSend_recv() == 0) {
            if (message.getStatus() != 2) {
                holder.text_jimao_read_tv.setVisibility(View.GONE);
            } else {
                //要判断是否是转发出去的消息，转发出去的消息，显示已送达
                holder.text_jimao_read_tv.setVisibility(View.VISIBLE);
                JSONArray unreaded_members = JSON.parseArray(jiMaoInfo.unread_members);
                if (unreaded_members.size() == 0) {
                    holder.text_jimao_read_tv.setText("已读");
                    holder.text_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.cor4));
                } else {
                    if (jiMaoInfo.action == 1) {
                        holder.text_jimao_read_tv.setText("已送达");
                        holder.text_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.cor4));
                    } else {
                        holder.text_jimao_read_tv.setText(unreaded_members.size() + "人未读");
                        holder.text_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.bgcor3));
                    }
                }
            }
        }

    }


    private void onBindLocationItemHolderLeft(Message message, final LocationItemHolderLeft holder, int position) {
        // Same sender-name and contact lookup as the other incoming rows: uid before the
        // underscore when present, otherwise the address as a phone number.
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        if (message.getAddress().contains("_")) {//用来兼容某些情况下，有可能没有联系人数据
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);

            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText("未知成员");
            }
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        // The address line shows the message title; the tap handler reads the coordinates from
        // duration instead.
        holder.tv_address.setText(message.getTitle());
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        // Incoming location images come only from the trimmed thumb_url; an empty value skips the
        // load.
        if (!TextUtils.isEmpty(message.getThumb_url())) {
            ImageLoader.getInstance().displayImage(message.getThumb_url().trim(), holder.bubbleImageView);
        }

        // Status 0 covers the image with the loading overlay, 2 and 3 clear it, and any other
        // value leaves it unchanged.
        switch (message.getStatus()) {
            case 0:
                holder.bubbleImageView.setLoadingCovered();
                break;
            case 2:
                holder.bubbleImageView.clearLoadingCovered();
                break;
            case 3:
                holder.bubbleImageView.clearLoadingCovered();
        }
        onBindLocationItemHolderListener(message, holder, position);
    }

    private void onBindLocationItemHolderListener(final Message message, final LocationItemHolderBase holder, final int position) {
        holder.bubbleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // duration holds latitude and longitude joined by an underscore, e.g.
                // "31.23_121.47" opens the map at 31.23, 121.47, with content passed as the third
                // argument. A value with no underscore throws ArrayIndexOutOfBoundsException and a
                // non-number throws NumberFormatException.
                String address = message.getDuration();
                double latitude = Double.parseDouble(address.split("_")[0]);
                double longitude = Double.parseDouble(address.split("_")[1]);
                LocationDetailActivity.showActivity(context, latitude, longitude, message.getContent());
            }
        });
        if (fromCloud) {
            return;
        }
        // Menu index 0 forwards through SelectContactActivity with type 102 and the message id,
        // and index 1 deletes; the indices follow LOCATION_LONG_LIST_DATA.
        holder.bubbleImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final Dialog dialog = DialogFactory.getListDialog((Activity) context, holder.LOCATION_LONG_LIST_DATA, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pisition, long l) {
                        switch (pisition) {
                            case 0:
                                SelectContactActivity.startSelectContactActivityByType(context, 102, null, "" + message.getId());
                                break;
                            case 1:
                                MessageDaoHelper.getInstance().deleteData("" + message.getId());
                                break;
                        }
                    }
                });
                dialog.show();
                return true;
            }
        });

        // Retry exists only on the right holder. Confirming resets status to 0 and sends through
        // resendTextMessage with the account contact set in onBindLocationItemHolderRight.
        if (holder instanceof LocationItemHolderRight) {
            holder.btn_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            message.setStatus(0);
                            MessageDaoHelper.getInstance().updateData(message);
                            resendTextMessage(holder.contact, message);
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    private void onBindLocationItemHolderRight(Message message, final LocationItemHolderRight holder, int position) {
        // Outgoing location rows take the account's own contact for the avatar and for a chat_type
        // 2 resend.
        holder.contact = AccountManager.getInstance().getAccount().getContact();
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        holder.tv_address.setText(message.getTitle());

        if (!TextUtils.isEmpty(message.getOrigin_url())) {
            ImageLoader.getInstance().displayImage("file://" + message.getOrigin_url(), holder.bubbleImageView);
        } else if (!TextUtils.isEmpty(message.getThumb_url())) {
            ImageLoader.getInstance().displayImage(message.getThumb_url().trim(), holder.bubbleImageView);
        }

        // Status 0 and 1 show the loading panel, 2 hides it and the retry button, and 3 hides the
        // panel and shows retry. Only 0 adds the overlay and only 2 and 3 clear it.
        switch (message.getStatus()) {
            case 0:
                holder.bubbleImageView.setLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.btn_error.setVisibility(View.GONE);
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.bubbleImageView.clearLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.GONE);
                break;
            case 3:
                holder.bubbleImageView.clearLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        // Setting extra to location before the listener is bound means a resend from this row
        // passes location as the extra to sendTextMessage, outside chat_type 2.
        message.setExtra("location");
        onBindLocationItemHolderListener(message, holder, position);
    }


    private void onBindRichTextItemHolderLeft(Message message, final RichTextItemHolderLeft holder, int position) {
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        if (message.getAddress().contains("_")) {//用来兼容某些情况下，有可能没有联系人数据
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);

            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText("未知成员");
            }
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        holder.tv_title.setText(message.getTitle());
        // The rich-text body comes from duration, the picture from thumb_url, and the tap target
        // from origin_url, which is handed to the listener.
        holder.tv_content.setText(message.getDuration());
        ImageLoader.getInstance().displayImage(message.getThumb_url(), holder.iv_image);
        onBindRichTextItemHolderListener(message, holder, message.getOrigin_url(), position);
    }

    private void onBindRichTextItemHolderRight(Message message, final RichTextItemHolderRight holder, int position) {
        holder.contact = AccountManager.getInstance().getAccount().getContact();
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_title.setText(message.getTitle());
        holder.tv_content.setText(message.getDuration());
        ImageLoader.getInstance().displayImage(message.getThumb_url(), holder.iv_image);
        // Status 0 shows the spinner without touching the retry button, 1 shows the spinner and
        // hides retry, 2 hides both, and 3 shows retry only.
        switch (message.getStatus()) {
            case 0:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.pb_loading.setVisibility(View.VISIBLE);
                holder.btn_error.setVisibility(View.GONE);
                break;
            case 2:
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.GONE);
                break;
            case 3:
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        // extra is set to richText so a resend through resendTextMessage carries it, outside
        // chat_type 2.
        message.setExtra("richText");
        onBindRichTextItemHolderListener(message, holder, message.getOrigin_url(), position);
    }


    private void onBindRichTextItemHolderListener(final Message message, final RichTextItemHolderBase holder, final String contentUrl, final int position) {
        // The tap opens RcsPlugActivity with the title and contentUrl; an empty url makes the tap
        // a no-op.
        holder.rv_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(contentUrl)) {
                    RcsPlugActivity.showActivity(context, message.getTitle(), contentUrl);
                }
            }
        });
        if (fromCloud) {
            return;
        }

        holder.rv_container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final Dialog dialog = DialogFactory.getListDialog((Activity) context, holder.RICH_TEXT_LONG_LIST_DATA, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pisition, long l) {
                        // Index 0 forwards with type 102 and the message id, and index 1 deletes,
                        // following RICH_TEXT_LONG_LIST_DATA.
                        switch (pisition) {
                            case 0:
                                SelectContactActivity.startSelectContactActivityByType(context, 102, null, "" + message.getId());
                                break;
                            case 1:
                                MessageDaoHelper.getInstance().deleteData("" + message.getId());
                                break;
                        }
                    }
                });
                dialog.show();
                return true;
            }
        });

        if (holder instanceof RichTextItemHolderRight) {
            holder.btn_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            message.setStatus(0);
                            MessageDaoHelper.getInstance().updateData(message);
                            resendTextMessage(holder.contact, message);
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    private void onBindPicItemHolderLeft(Message message, final PicItemHolderLeft holder, int position) {
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        // Lookup order: the uid before the underscore when the address has one; else, when
        // chat_type is 2, mCurrentRecipient as uid; else the address as a phone number.
        if (message.getAddress().contains("_")) {//用来兼容某些情况下，有可能没有联系人数据
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else if (chat_type == 2) {
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(mCurrentRecipient);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);

            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText("未知成员");
            }
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        // A non-null, non-zero task value shows the task tag; null and 0 both hide it.
        if (null != message.getTask() && message.getTask() != 0) {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
        } else {
            holder.iv_task_tag.setVisibility(View.GONE);
        }

        // Runs on the calling thread here, while the right holder runs the same method on the
        // thread pool.
        loadBubbleBitmap(message, holder.bubbleImageView);

        // Status 0 adds the loading overlay, 2 and 3 clear it, and 1 leaves whatever a previous
        // bind set.
        switch (message.getStatus()) {
            case 0:
                holder.bubbleImageView.setLoadingCovered();
                break;
            case 2:
                holder.bubbleImageView.clearLoadingCovered();
                break;
            case 3:
                holder.bubbleImageView.clearLoadingCovered();
        }

        onBindPicItemHolderListener(message, holder, position);
    }

    private void onBindPicItemHolderRight(final Message message, final PicItemHolderRight holder, int position) {
        // Outgoing pictures always show the signed-in account's contact.
        holder.contact = AccountManager.getInstance().getAccount().getContact();
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        //显示申请标签图标
        if (null != message.getTask() && message.getTask() != 0) {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
        } else {
            holder.iv_task_tag.setVisibility(View.GONE);
        }

        //加载图片
        Runnable loadPicTask = new Runnable() {
            @Override
            public void run() {
                loadBubbleBitmap(message, holder.bubbleImageView);
            }
        };
        // Sizing and image loading run on Utility's thread pool; loadBubbleBitmap posts its
        // display calls back to the UI thread, so the status switch below can run before the image
        // appears.
        Utility.runInThreadPool(loadPicTask);
        // Status 0 and 1 show the loading panel, 2 hides it and the retry button, and 3 hides the
        // panel and shows retry; only 0 adds the overlay.
        switch (message.getStatus()) {
            case 0:
                holder.bubbleImageView.setLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.btn_error.setVisibility(View.GONE);
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.bubbleImageView.clearLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.GONE);
                break;
            case 3:
                holder.bubbleImageView.clearLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindPicItemHolderListener(message, holder, position);
    }

    private void onBindPicItemHolderListener(final Message message, final PicItemHolderBase holder, final int position) {
        // A new PicItemOnClickListener is built on every bind and scans the whole msgList, so its
        // image list reflects the list as it was when this row was bound.
        PicItemOnClickListener picItemOnClickListener = new PicItemOnClickListener(msgList, position);
        holder.bubbleImageView.setOnClickListener(picItemOnClickListener);

        // Cloud rows can open the image viewer but get no long-press menu or retry.
        if (fromCloud) {
            return;
        }
        holder.bubbleImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final Dialog dialog = DialogFactory.getListDialog((Activity) context, holder.PIC_LONG_LIST_DATA, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pisition, long l) {
                        // Index 0 creates a task from the message, 1 forwards with type 102, and 2
                        // deletes, following PIC_LONG_LIST_DATA.
                        switch (pisition) {
                            case 0:
                                TaskCreateForMsgActivity.showActivity(context, message);
                                break;
                            case 1:
                                SelectContactActivity.startSelectContactActivityByType(context, 102, null, "" + message.getId());
                                break;
                            case 2:
                                MessageDaoHelper.getInstance().deleteData("" + message.getId());
                                break;
                        }
                    }
                });
                dialog.show();
                return true;
            }
        });

        // The right holder's retry button shares the same listener; onClick tells the bubble and
        // the button apart by view id.
        if (holder instanceof PicItemHolderRight) {
            ((PicItemHolderRight) holder).btn_error.setOnClickListener(picItemOnClickListener);
        }
    }

    /**
     * Holds the tapped message and a list of every picture source captured at bind time. position
     * is overwritten in getImgMessage with the tapped picture's index in that list, not the
     * adapter position passed in.
     */
    class PicItemOnClickListener implements View.OnClickListener {

        private Message message;
        private int position;
        private ArrayList<String> img_sources;

        public PicItemOnClickListener(List<Message> messageList, int position) {
            this.message = messageList.get(position);
            img_sources = getImgMessage(messageList, messageList.get(position).getPacket_id());
        }

        @Override
        public void onClick(View view) {
            // Bubble taps on either side open the image viewer at the computed index. The retry
            // button asks for confirmation, then resets status to 0, persists it and calls
            // resendPicMessage.
            switch (view.getId()) {
                case R.id.biv_msg_list_item_pic_from_pic:
                case R.id.biv_msg_list_item_pic_to_pic:
                    ImageShowActivity.showActivity(context, img_sources, position);
                    break;
                case R.id.btn_msg_list_item_to_pic_error:
                    final Dialog dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            message.setStatus(0);
                            MessageDaoHelper.getInstance().updateData(message);
                            resendPicMessage(message);
                        }
                    });
                    dialog.show();
                    break;
            }
        }

        /**
         * 构建消息列表的图片resource 用于显示消息列表的时候，显示大图
         *
         * @param messageList
         * @param packet_id
         * @return
         */
        private ArrayList<String> getImgMessage(List<Message> messageList, String packet_id) {
            ArrayList<String> img_sources = new ArrayList<>();
            for (Message msg : messageList) {
                if (msg.getContent_type() == 1) {
                    if (TextUtils.isEmpty(msg.getContent())) {
                        img_sources.add(msg.getMiddle_url());
                    } else {
                        img_sources.add("file://" + msg.getContent());
                    }
                    if (msg.getPacket_id().equals(packet_id)) {
                        position = img_sources.size() - 1;
                    }
                }
            }

            return img_sources;
        }
    }


    public void loadLocationBubbleBitmap(Message message, BubbleImageView imageView) {

    }

    /**
     * Sizes the bubble from a height/width ratio h_w and loads an image, choosing by source. With
     * no local path it uses scale and thumb_url; with an existing local file, scale or the file's
     * measured size and the file itself; otherwise thumb_url with 0.62 as the fallback ratio. A
     * local path that is set but missing, together with an empty thumb_url, leaves the view
     * unchanged.
     */
    public void loadBubbleBitmap(final Message message, final BubbleImageView imageView) {

        if (TextUtils.isEmpty(message.getContent())) {//保存的图片地址为空，直接读取消息中的宽高比
            // Float.parseFloat throws on a null or empty scale, so this branch needs scale to be
            // set.
            float h_w = Float.parseFloat(message.getScale());
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Tall images (h_w above 1) take IMAGE_MIN_WIDTH and height MIN*h_w, capped: above
            // 1.5*MIN the height drops to 1.33*MIN. E.g. h_w 1.2 keeps 1.2*MIN, and h_w 2 gives
            // 2*MIN, over the cap, so 1.33*MIN. Others take IMAGE_MAX_WIDTH and height MAX*h_w,
            // e.g. 0.5 gives half of MAX.
            if (h_w > 1) {
                layoutParams.width = MessageActivity2.IMAGE_MIN_WIDTH;
                layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * h_w);
                if (layoutParams.height > MessageActivity2.IMAGE_MIN_WIDTH * 1.5) {
                    layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * 1.33);
                }
            } else {
                layoutParams.width = MessageActivity2.IMAGE_MAX_WIDTH;
                layoutParams.height = (int) (MessageActivity2.IMAGE_MAX_WIDTH * h_w);
            }
            // Only the display call is posted to the UI thread; the layout values above are
            // written on the calling thread, without setLayoutParams.
            Utility.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.getInstance().displayImage(message.getThumb_url().trim(), imageView);
                }
            });

        } else if (new File(message.getContent()).exists()) {
            final float h_w;
            if (message.getScale() == null || message.getScale().equals("")) {
                // With no stored scale, the ratio comes from BitmapUtil.getImgRectHandle on the
                // local file; both ints are reinterpreted with Float.intBitsToFloat, and index 1
                // is divided by index 0.
                int[] w_h = BitmapUtil.getImgRectHandle(message.getContent());
                h_w = Float.intBitsToFloat(w_h[1]) / Float.intBitsToFloat(w_h[0]);
            } else {
                h_w = Float.parseFloat(message.getScale());
            }
            // Here both resizing and display happen on the UI thread, and setLayoutParams is
            // called so the new size is applied.
            Utility.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    if (h_w > 1) {
                        layoutParams.width = MessageActivity2.IMAGE_MIN_WIDTH;
                        layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * h_w);
                        if (layoutParams.height > MessageActivity2.IMAGE_MIN_WIDTH * 1.5) {
                            layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * 1.33);
                        }
                    } else {
                        layoutParams.width = MessageActivity2.IMAGE_MAX_WIDTH;
                        layoutParams.height = (int) (MessageActivity2.IMAGE_MAX_WIDTH * h_w);
                    }
                    imageView.setLayoutParams(layoutParams);
                    ImageLoader.getInstance().displayImage("file://" + message.getContent(), imageView);
                }
            });
        } else if (!TextUtils.isEmpty(message.getThumb_url())) {//本地文件不存在时，直接使用Thumb_url来显示
            // 0.62 is kept when scale is missing or unparsable; the exception is printed and
            // sizing goes on with the default.
            float h_w = 0.62f;
            try {
                h_w = Float.parseFloat(message.getScale());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (h_w > 1) {
                layoutParams.width = MessageActivity2.IMAGE_MIN_WIDTH;
                layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * h_w);
                if (layoutParams.height > MessageActivity2.IMAGE_MIN_WIDTH * 1.5) {
                    layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * 1.33);
                }
            } else {
                layoutParams.width = MessageActivity2.IMAGE_MAX_WIDTH;
                layoutParams.height = (int) (MessageActivity2.IMAGE_MAX_WIDTH * h_w);
            }
            Utility.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.getInstance().displayImage(message.getThumb_url().trim(), imageView);
                }
            });
        }

    }


    private void onBindVoiceItemHolderLeft(Message message, final VoiceItemHolderLeft holder, int position) {

        // A play value of 1 shows the unread dot, except on cloud rows where the dot is always
        // hidden.
        if (message.getPlay() == 1 && !fromCloud) {
            holder.iv_playing_tip.setVisibility(View.VISIBLE);
        } else {
            holder.iv_playing_tip.setVisibility(View.GONE);
        }

        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }

        // The uid is the address up to the first underscore; an address with no underscore is used
        // whole as the uid.
        holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText("未知成员");
            }
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        //设置申请标签
        if (null == message.getTask() || message.getTask() == 0) {//消息不是申请标签，则隐藏申请标签图标
            // Without a task tag the duration's left and right padding are reset to 0; with one it
            // gets 5dp on the right, next to the tag.
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_duration.setPadding(0, holder.tv_duration.getPaddingTop(), 0, holder.tv_duration.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_duration.setPadding(holder.tv_duration.getPaddingLeft(), holder.tv_duration.getPaddingTop(), ThemeUtil.dpToPx(context, 5), holder.tv_duration.getPaddingBottom());
        }

        // Same width rule as the JiMao voice bubble, using duration parsed from the message's
        // duration string; a non-numeric value throws NumberFormatException.
        ViewGroup.LayoutParams layoutParams = holder.tv_content.getLayoutParams();
        int screen_width = ScreenUtil.getScreenWidth(context);
        int max_width = (screen_width / 10) * 6;
        int voice_time = Integer.parseInt(message.getDuration());
        int rl_width = (screen_width / 4) + (voice_time * 10);
        if (rl_width < max_width) {
            layoutParams.width = rl_width;
        } else {
            layoutParams.width = max_width;
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.tv_duration.setText(message.getDuration() + "''");

        switch (message.getStatus()) {
            case 0:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3:
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindVoiceItemHolderListener(message, holder, position);
    }

    private void onBindFileItemHolderLeft(Message message, final FileItemHolderLeft holder, int position) {

        // The avatar contact is the uid before the first underscore of the address, or the whole
        // address when it has none.
        holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);

        // When chat_type is 1 the sender name is shown, with the placeholder text if no contact
        // was found.
        if (chat_type == 1) {
            holder.from_name.setVisibility(View.VISIBLE);
            holder.from_name.setText(holder.contact == null ? "未知成员" : holder.contact.getName());
        } else {
            holder.from_name.setVisibility(View.GONE);
        }

        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });

        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        // The size label shows the scale field as stored.
        holder.tv_size.setText(message.getScale());
        String title = message.getTitle();
        holder.tv_title.setText(title);
        if (title == null) {
            holder.type_img.setImageResource(R.drawable.mail_unknown_icon);
        } else {
            // The icon is chosen from the upper-cased text after the last dot: "report.pdf" gives
            // PDF, while "notes" (no dot) and ".profile" (dot at index 0) give an empty suffix; a
            // null title uses the unknown icon.
            String tags = title.lastIndexOf(".") > 0 ? title.substring(title.lastIndexOf(".") + 1).toUpperCase() : "";
            holder.type_img.setImageResource(FileSuffix.getDrawableBySuffix(tags));
        }
        onBindFileItemHolderListener(message, holder, position);

    }

    private void onBindFileItemHolderRight(Message message, final FileItemHolderRight holder, int position) {
        // Unlike the other outgoing rows, the avatar contact is looked up from the message
        // address, not taken from the account.
        holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_size.setText(message.getScale());
        String title = message.getTitle();
        holder.tv_title.setText(title);
        if (title == null) {
            holder.type_img.setImageResource(R.drawable.mail_unknown_icon);
        } else {
            String tags = title.lastIndexOf(".") > 0 ? title.substring(title.lastIndexOf(".") + 1).toUpperCase() : "";
            holder.type_img.setImageResource(FileSuffix.getDrawableBySuffix(tags));
        }
        onBindFileItemHolderListener(message, holder, position);
    }

    private void onBindVoiceItemHolderRight(Message message, final VoiceItemHolderRight holder, int position) {
        // Spinner and retry are hidden first because the holder may be recycled; the status switch
        // below only turns them on.
        holder.pb_loading.setVisibility(View.GONE);
        holder.btn_error.setVisibility(View.GONE);

        holder.contact = AccountManager.getInstance().getAccount().getContact();
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        if (null == message.getTask() || message.getTask() == 0) {//消息不是申请标签，则隐藏申请标签图标
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_duration.setPadding(0, holder.tv_duration.getPaddingTop(), 0, holder.tv_duration.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_duration.setPadding(holder.tv_duration.getPaddingLeft(), holder.tv_duration.getPaddingTop(), ThemeUtil.dpToPx(context, 5), holder.tv_duration.getPaddingBottom());
        }
        //设置申请标签
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        // This second pass sets the final padding. With a task tag the first pass put 5dp on the
        // right and this one adds 5dp on the left, so both sides end at 5dp; without one both stay
        // 0.
        if (null == message.getTask() || message.getTask() == 0) {//消息不是申请标签，则隐藏申请标签图标
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_duration.setPadding(0, holder.tv_duration.getPaddingTop(), 0, holder.tv_duration.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_duration.setPadding(ThemeUtil.dpToPx(context, 5), holder.tv_duration.getPaddingTop(), holder.tv_duration.getPaddingRight(), holder.tv_duration.getPaddingBottom());
        }

        ViewGroup.LayoutParams layoutParams = holder.tv_content.getLayoutParams();
        int screen_width = ScreenUtil.getScreenWidth(context);
        int max_width = (screen_width / 10) * 6;
        // Same width rule as the other voice bubbles: a quarter of the screen plus 10px per
        // second, capped at six tenths.
        int voice_time = Integer.parseInt(message.getDuration());
        int rl_width = (screen_width / 4) + (voice_time * 10);
        if (rl_width < max_width) {
            layoutParams.width = rl_width;
        } else {
            layoutParams.width = max_width;
        }
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.tv_duration.setText(message.getDuration() + "''");

        // Status 0 and 1 show the spinner, 2 hides it, and 3 shows retry; the reset above makes
        // these the only visible states.
        switch (message.getStatus()) {
            case 0:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3:
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindVoiceItemHolderListener(message, holder, position);
    }

    private void onBindFileItemHolderListener(final Message message, final FileItemHolderBase holder, int position) {
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // SkyDisk.fromMessage rebuilds the file record from the message; a null record or
                // a size of zero bytes shows the empty-file toast instead of opening anything.
                SkyDisk skyDisk = SkyDisk.fromMessage(message);
                if (skyDisk != null && skyDisk.bytes != 0) {

                    // A local copy at ACCOUNT_SKYDISK plus filePath opens directly. Otherwise
                    // previewable files go to preview, names matching the fileEndingImage array go
                    // to the image downloader, and everything else goes to the file downloader.
                    File file = new File(FileUtil.ACCOUNT_SKYDISK + skyDisk.filePath);
                    if (file.exists()) {
                        FileSuffix.OpenFileIntent(file, context);
                    } else {
                        if (FileSuffix.canPreview(skyDisk.fileName, context)) {
                            SkyDiskPreviewActivity.showActivity(context, skyDisk);
                        } else if (FileSuffix.checkEndsWithInStringArray(skyDisk.fileName, context.getResources().getStringArray(R.array.fileEndingImage))) {
                            SkyDiskDownImageActivity.showActivity(context, skyDisk);
                        } else {
                            SkyDiskDownFileActivity.showActivity(context, skyDisk);
                        }
                    }
                } else {
                    Toast.makeText(context, "这是个空文件", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The menu's single entry deletes; the handler ignores the chosen index, and unlike most
        // rows this long-press is registered for cloud rows too.
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final Dialog dialog = DialogFactory.getListDialog((Activity) context, holder.TEXT_LONG_LIST_DATA, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        MessageDaoHelper.getInstance().deleteData("" + message.getId());
                    }
                });
                dialog.show();
                return true;
            }
        });
    }


    private void onBindVoiceItemHolderListener(final Message message, final VoiceItemHolderBase holder, final int position) {
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.tv_msg_list_item_voice_from_content:
                        // Marks an incoming clip as played. Normal rows persist that, while cloud
                        // rows only rebind this position so the unread dot disappears in memory.
                        if (message.getPlay() == 1) {
                            message.setPlay(0);
                            if (!fromCloud) {
                                MessageDaoHelper.getInstance().updateData(message);
                            } else {
                                notifyItemChanged(position);
                            }
                        }
                        // content is the audio path given to VoicePlayer. onStart swaps in the
                        // animated background and starts it; onStop stops any running animation
                        // and restores the static play icon.
                        VoicePlayer.getInstance().playVoice(message.getContent(), false, new VoicePlayer.MediaPlayerCallback() {
                            @Override
                            public void onStart() {
                                holder.iv_playing.setBackgroundResource(holder.fromAnim);
                                AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_playing.getBackground();
                                animationDrawable.start();
                            }

                            @Override
                            public void onStop(boolean isComplete) {
                                Drawable animationDrawable = holder.iv_playing.getBackground();
                                if (animationDrawable instanceof AnimationDrawable) {
                                    ((AnimationDrawable) animationDrawable).stop();
                                }
                                holder.iv_playing.setBackgroundResource(R.drawable.msg_from_voice_play);
                            }
                        });
                        break;
                    case R.id.tv_msg_list_item_voice_to_content:
                        // Outgoing clips have no play state to clear and use toAnim and the
                        // outgoing static icon instead.
                        VoicePlayer.getInstance().playVoice(message.getContent(), false, new VoicePlayer.MediaPlayerCallback() {
                            @Override
                            public void onStart() {
                                holder.iv_playing.setBackgroundResource(holder.toAnim);
                                AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_playing.getBackground();
                                animationDrawable.start();
                            }

                            @Override
                            public void onStop(boolean isComplete) {
                                Drawable animationDrawable = holder.iv_playing.getBackground();
                                if (animationDrawable instanceof AnimationDrawable) {
                                    ((AnimationDrawable) animationDrawable).stop();
                                }
                                holder.iv_playing.setBackgroundResource(R.drawable.msg_to_voice_play);
                            }
                        });
                        break;
                }

            }
        });

        if (fromCloud) {
            return;
        }
        holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final Dialog dialog = DialogFactory.getListDialog((Activity) context, holder.VOICE_LONG_LIST_DATA, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                        // Index 0 creates a task from the message, 1 forwards with type 102, and 2
                        // deletes, following VOICE_LONG_LIST_DATA.
                        switch (position) {
                            case 0:
                                TaskCreateForMsgActivity.showActivity(context, message);
                                break;
                            case 1:
                                SelectContactActivity.startSelectContactActivityByType(context, 102, null, "" + message.getId());
                                break;
                            case 2:
                                MessageDaoHelper.getInstance().deleteData("" + message.getId());
                                break;
                        }
                    }
                });
                dialog.show();
                return true;
            }
        });

        if (holder instanceof VoiceItemHolderRight) {
            ((VoiceItemHolderRight) holder).btn_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            message.setStatus(0);
                            MessageDaoHelper.getInstance().updateData(message);
                            // Resend uses the stored path and duration. Status becomes 1 right
                            // after the call; the callbacks then store 2 with the new packet id,
                            // or 3 while keeping any non-empty packet id.
                            MessageSender.getInstance().sendAudioMessage(chat_type, mCurrentRecipient, message.getContent(), Integer.parseInt(message.getDuration()), new CMChatListener.CMCallBack() {
                                @Override
                                public void onSuccess(CMMessage message1) {
                                    MyLogger.getLogger().d("MessageSender:send voice message success");
                                    message.setPacket_id(message1.getPacketId());
                                    message.setStatus(2);
                                    MessageDaoHelper.getInstance().updateData(message);
                                }

                                @Override
                                public void onError(final CMMessage message1, final String s) {
                                    MyLogger.getLogger().d("MessageSender:send voice message fail:" + s);
                                    if (!TextUtils.isEmpty(message1.getPacketId())) {
                                        message.setPacket_id(message1.getPacketId());
                                    }
                                    message.setStatus(3);
                                    MessageDaoHelper.getInstance().updateData(message);
                                }

                                @Override
                                public void onProgress(CMMessage cmMessage, int i) {

                                }
                            });
                            message.setStatus(1);
                            MessageDaoHelper.getInstance().updateData(message);
                        }
                    });
                    dialog.show();
                }
            });
        }
    }


    private void onBindUnknowItemHolder(Message message, TextItemHolderBase holder, int position) {
        // Both sides show a fixed notice and the signed-in account's avatar, even on the incoming
        // side; there is no listener.
        holder.tv_content.setText("你收到一条消息，当前版本无法支持，请升级至最新版本查看");

        holder.contact = AccountManager.getInstance().getAccount().getContact();
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());

    }

    private void onBindVoipItemHolderRight(Message message, VoipItemHolderRight holder, int position) {
        // Content is rendered through EmojiManager, so emoji codes become image spans sized to the
        // text.
        holder.tv_content.setText(EmojiManager.getInstance().getSmileySpan(message.getContent(), holder.tv_content.getTextSize()));

        holder.contact = AccountManager.getInstance().getAccount().getContact();
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        // Content containing a colon selects the white call-on icon; any other content selects
        // call-off.
        holder.btn_icon.setImageResource(message.getContent().contains(":") ? R.drawable.tel_status_white_callon : R.drawable.tel_status_white_calloff);
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());

        // A task value adds 15dp left padding; otherwise the paddings captured when the holder was
        // built are restored.
        if (null == message.getTask() || message.getTask() == 0) {//消息不是申请标签，则隐藏申请标签图标
            holder.tv_content.setPadding(holder.default_padding_left, holder.tv_content.getPaddingTop(), holder.default_padding_right, holder.tv_content.getPaddingBottom());
        } else {
            holder.tv_content.setPadding(ThemeUtil.dpToPx(context, 15), holder.tv_content.getPaddingTop(), holder.tv_content.getPaddingRight(), holder.tv_content.getPaddingBottom());
        }
        onBindVoipItemListener(message, holder);
    }

    private void onBindVoipItemListener(final Message message, final TextItemHolderBase holder) {
        // Long-press is registered whatever fromCloud is, and its only entry deletes by id.
        holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View v) {
                final Dialog dialog = DialogFactory.getListDialog((Activity) context, holder.VOIP_LONG_LIST_DATA, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MessageDaoHelper.getInstance().deleteData("" + message.getId());
                    }
                });
                dialog.show();
                return true;
            }
        });

        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null title marks the row as new. Tapping hides the tag, clears title, sets
                // read to 0 and persists, so the next left-side bind no longer finds title "1".
                if (null != message.getTitle()) {
                    holder.iv_task_tag.setVisibility(View.GONE); //去掉新标签图标
                    message.setTitle(null);
                    message.setRead(0);
                    MessageDaoHelper.getInstance().updateData(message);
                }
            }
        });
    }

    private void onBindTextItemListener(final Message message, final TextItemHolderBase holder) {
        // Cloud rows get neither a long-press menu nor a retry handler.
        if (fromCloud) {
            return;
        }
        holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {


            @Override
            public boolean onLongClick(View v) {
                final Dialog dialog = DialogFactory.getListDialog((Activity) context, holder.TEXT_LONG_LIST_DATA, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Index 0 creates a task, 1 forwards with type 102, 2 copies through
                        // MsgUtils and toasts, and 3 deletes; the order must match
                        // TEXT_LONG_LIST_DATA.
                        switch (position) {
                            case 0:
                                TaskCreateForMsgActivity.showActivity(context, message);
                                break;
                            case 1:
                                SelectContactActivity.startSelectContactActivityByType(context, 102, null, "" + message.getId());
                                break;
                            case 2:
                                MsgUtils.copyMessage(context, message);
                                Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                                break;
                            case 3:
                                MessageDaoHelper.getInstance().deleteData("" + message.getId());
                                break;
                        }
                    }
                });
                dialog.show();
                return true;
            }
        });

        // Only outgoing text rows have a retry button; confirming resets status to 0 and resends
        // with the account contact set during binding.
        if (holder instanceof TextItemHolderRight) {
            holder.btn_error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Dialog dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            message.setStatus(0);
                            MessageDaoHelper.getInstance().updateData(message);
                            resendTextMessage(holder.contact, message);
                        }
                    });
                    dialog.show();
                }
            });
        }
    }

    private void resendTextMessage(Contact contact, final Message message) {
        // chat_type 2 sends through sendGroupTeamMessage with the contact's uid and phone, so
        // contact must be non-null in that case; other types send the content with the stored
        // extra and @-contacts. Both branches set status 1 after dispatch, and the callbacks then
        // store 2 or 3.
        if (chat_type == 2) {
            MessageSender.getInstance().sendGroupTeamMessage(0, message.getContent(), String.valueOf(contact.getUid()), contact.getPhone(), mCurrentRecipient, new CMChatListener.CMCallBack() {
                @Override
                public void onSuccess(CMMessage cmMessage) {
                    message.setPacket_id(cmMessage.getPacketId());
                    message.setStatus(2);
                    MessageDaoHelper.getInstance().updateData(message);
                }

                @Override
                public void onError(CMMessage cmMessage, String s) {
                    // The group path keeps the old packet id when the error reports an empty one.
                    if (!TextUtils.isEmpty(cmMessage.getPacketId())) {
                        message.setPacket_id(cmMessage.getPacketId());
                    }
                    message.setStatus(3);
                    MessageDaoHelper.getInstance().updateData(message);
                }

                @Override
                public void onProgress(CMMessage cmMessage, int i) {

                }
            });
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
        } else {
            MessageSender.getInstance().sendTextMessage(chat_type, mCurrentRecipient, message.getContent(), message.getExtra(), message.getAtContacts(), new CMChatListener.CMCallBack() {
                @Override
                public void onSuccess(CMMessage cmMessage) {
                    message.setPacket_id(cmMessage.getPacketId());
                    message.setStatus(2);
                    message.setGuid(cmMessage.getGuid());
                    MessageDaoHelper.getInstance().updateData(message);
                }

                @Override
                public void onProgress(CMMessage cmMessage, int i) {

                }

                @Override
                public void onError(CMMessage cmMessage, String s) {
                    // The other path stores the error's packet id and guid as given, even if
                    // empty.
                    message.setPacket_id(cmMessage.getPacketId());
                    message.setStatus(3);
                    message.setGuid(cmMessage.getGuid());
                    MessageDaoHelper.getInstance().updateData(message);
                }
            });
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
        }

    }


    private void onBindTextItemHolderRight(Message message, TextItemHolderRight holder, int position) {
        // Spinner and retry are hidden first because the holder may be recycled.
        holder.pb_loading.setVisibility(View.GONE);
        holder.btn_error.setVisibility(View.GONE);
        holder.tv_content.setText(EmojiManager.getInstance().getSmileySpan(message.getContent(), holder.tv_content.getTextSize()));

        holder.contact = AccountManager.getInstance().getAccount().getContact();
        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);
            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
        // A task value adds 15dp left padding next to the tag; otherwise the paddings captured
        // when the holder was built are restored, undoing any earlier bind.
        if (null == message.getTask() || message.getTask() == 0) {//消息不是申请标签，则隐藏申请标签图标
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_content.setPadding(holder.default_padding_left, holder.tv_content.getPaddingTop(), holder.default_padding_right, holder.tv_content.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_content.setPadding(ThemeUtil.dpToPx(context, 15), holder.tv_content.getPaddingTop(), holder.tv_content.getPaddingRight(), holder.tv_content.getPaddingBottom());
        }
        // There is no case 0, so a status-0 message shows neither spinner nor retry.
        switch (message.getStatus()) {
            case 1:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3:
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindTextItemListener(message, holder);
    }

    private void onBindTextItemHolderLeft(Message message, TextItemHolderLeft holder, int position) {
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        holder.tv_content.setText(EmojiManager.getInstance().getSmileySpan(message.getContent(), holder.tv_content.getTextSize()));

        // Lookup order matches the incoming picture row: uid before the underscore, else
        // mCurrentRecipient when chat_type is 2, else the address as a phone number.
        if (message.getAddress().contains("_")) {//用来兼容某些情况下，有可能没有联系人数据
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else if (chat_type == 2) {
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(mCurrentRecipient);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }

        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);

            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);
                }
            });
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText("未知成员");
            }
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());

        //设置申请标签
        if (null == message.getTask() || message.getTask() == 0) {//消息不是申请标签，则隐藏申请标签图标
            // Without a task value the original paddings are restored; with one, 15dp right
            // padding makes room for the tag on that side.
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_content.setPadding(holder.default_padding_left, holder.tv_content.getPaddingTop(), holder.default_padding_right, holder.tv_content.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_content.setPadding(holder.tv_content.getPaddingLeft(), holder.tv_content.getPaddingTop(), ThemeUtil.dpToPx(context, 15), holder.tv_content.getPaddingBottom());
        }

        switch (message.getStatus()) {
            case 1:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3:
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindTextItemListener(message, holder);
    }


    private void onBindVoipItemHolderLeft(Message message, VoipItemHolderLeft holder, int position) {
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        holder.tv_content.setText(EmojiManager.getInstance().getSmileySpan(message.getContent(), holder.tv_content.getTextSize()));

        // VoIP rows have no chat_type 2 branch: only the uid prefix or the phone-number lookup is
        // tried.
        if (message.getAddress().contains("_")) {//用来兼容某些情况下，有可能没有联系人数据
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }

        if (holder.contact != null) {
            com.evrerel.ercs.biz.contact.util.HeadImgCreate.getAvatarBitmap(holder.riv_portrait.getContext(), holder.riv_portrait, holder.contact);

            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact);

                }
            });
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText("未知成员");
            }
            HeadImgCreate.getAvatarBitmap(holder.riv_portrait, "", 0L, "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        // A colon in the content selects the grey call-on icon, otherwise call-off.
        holder.btn_icon.setImageResource(message.getContent().contains(":") ? R.drawable.tel_status_grey_callon : R.drawable.tel_status_grey_calloff);
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());

        //设置申请标签

        if (null == message.getTask() || message.getTask() == 0) {//消息不是申请标签，则隐藏申请标签图标
            holder.tv_content.setPadding(holder.default_padding_left, holder.tv_content.getPaddingTop(), holder.default_padding_right, holder.tv_content.getPaddingBottom());
        } else {
            holder.tv_content.setPadding(holder.tv_content.getPaddingLeft(), holder.tv_content.getPaddingTop(), ThemeUtil.dpToPx(context, 15), holder.tv_content.getPaddingBottom());
        }
        // The new-marker tag follows title == "1" rather than the task field, which on this row
        // only changes padding.
        boolean show = "1".equals(message.getTitle());
        holder.iv_task_tag.setVisibility(show ? View.VISIBLE : View.GONE);
        onBindVoipItemListener(message, holder);
    }


    @Override
    public int getItemViewType(int position) {
        Message message = msgList.get(position);
        // send_recv 0 picks the right-side type and any other value the left-side one, e.g.
        // content type 1 with send_recv 0 gives ITEM_TYPE_PIC_RIGHT (1) and with send_recv 1 gives
        // ITEM_TYPE_PIC_LEFT (-1).
        int sendOrRecv = message.getSend_recv();
        int contentType = message.getContent_type();
        int type;
        switch (contentType) {
            case 1:
                type = sendOrRecv == 0 ? ITEM_TYPE_PIC_RIGHT : ITEM_TYPE_PIC_LEFT;
                break;
            case 2:
                type = sendOrRecv == 0 ? ITEM_TYPE_VOICE_RIGHT : ITEM_TYPE_VOICE_LEFT;
                break;
            case 3:
                type = sendOrRecv == 0 ? ITEM_TYPE_VIDEO_RIGHT : ITEM_TYPE_VIDEO_LEFT;
                break;
            case 6:
                type = sendOrRecv == 0 ? ITEM_TYPE_AUDIO_RIGHT : ITEM_TYPE_AUDIO_LEFT;
                break;
            case 5:
                type = sendOrRecv == 0 ? ITEM_TYPE_FILE_RIGHT : ITEM_TYPE_FILE_LEFT;
                break;
            case 0:
                type = sendOrRecv == 0 ? ITEM_TYPE_TEXT_RIGHT : ITEM_TYPE_TEXT_LEFT;
                break;
            case 7:
                type = sendOrRecv == 0 ? ITEM_TYPE_MAIL_RIGHT : ITEM_TYPE_MAIL_LEFT;
                break;
            case 4:
                type = ITEM_TYPE_NOTIFY;
                break;
            case 8:
                type = ITEM_TYPE_TEXT_AND_PIC;
                break;
            // Content type -2 maps to the JiMao rows and 100 to the VoIP rows.
            case -2:
                type = sendOrRecv == 0 ? ITEM_TYPE_JIMAO_RIGHT : ITEM_TYPE_JIMAO_LEFT;
                break;
            case 100:
                type = sendOrRecv == 0 ? ITEM_TYPE_VOIP_RIGHT : ITEM_TYPE_VOIP_LEFT;
                break;
            case 10:
                type = sendOrRecv == 0 ? ITEM_TYPE_LOCATION_RIGHT : ITEM_TYPE_LOCATION_LEFT;
                break;
            case 12:
                type = sendOrRecv == 0 ? ITEM_TYPE_RICH_TEXT_RIGHT : ITEM_TYPE_RICH_TEXT_LEFT;
                break;
            case 111:
                type = sendOrRecv == 0 ? ITEM_TYPE_UNKONW_RIGHT : ITEM_TYPE_UNKONW_LEFT;
                break;
            // Any content type not listed above is shown as the unknown-message row.
            default:
                type = sendOrRecv == 0 ? ITEM_TYPE_UNKONW_RIGHT : ITEM_TYPE_UNKONW_LEFT;
        }

        return type;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return null == msgList ? 0 : msgList.size();
    }

    private void resendPicMessage(final Message message) {
        try {
            // The forward body size is fixed at width 1000 and height 1000*scale, e.g. scale 0.75
            // gives 750, and an empty scale keeps 1 and gives 1000.
            if (!TextUtils.isEmpty(message.getOrigin_url()) && !TextUtils.isEmpty(message.getMiddle_url()) && !TextUtils.isEmpty(message.getThumb_url())) {
                //图片已上传过，直接转发
                ImageMessageBody messageBody = new ImageMessageBody("fixFileName", message.getOrigin_url(), message.getMiddle_url(), message.getThumb_url());
                float scale = 1.0f;
                if (!TextUtils.isEmpty(message.getScale())) {
                    scale = Float.parseFloat(message.getScale());
                }
                messageBody.setHeight((int) (1000.0f * scale));
                messageBody.setWidth(1000);
                MessageSender.getInstance().forwardImageMessage(message, chat_type, mCurrentRecipient, messageBody, "", new CMChatListener.CMCallBack() {
                    @Override
                    public void onSuccess(CMMessage cmMessage) {
                        MyLogger.getLogger().d("MessageSender: resendPicMessage forwardPicMessage success" + cmMessage.toString());
                        message.setPacket_id(cmMessage.getPacketId());
                        message.setStatus(2);
                        // The server guid is turned back into a timestamp string and parsed as
                        // epoch milliseconds for the stored time, and the returned body's three
                        // urls replace the stored ones.
                        String timeStamp = SdkUtils.restoreGuidToTime(cmMessage.getGuid());
                        message.setTime(new Date(Long.parseLong(timeStamp)));
                        ImageMessageBody imageMessageBody = (ImageMessageBody) cmMessage.getMessageBody();
                        message.setOrigin_url(imageMessageBody.getOriginalUri());
                        message.setThumb_url(imageMessageBody.getSmallUri());
                        message.setMiddle_url(imageMessageBody.getMiddleUri());
                        MessageDaoHelper.getInstance().updateData(message);
                    }

                    @Override
                    public void onError(CMMessage cmMessage, String s) {
                        MyLogger.getLogger().d("MessageSender: resendPicMessage forwardPicMessage fail" + s + " cmMessage: " + cmMessage.toString());
                        if (!TextUtils.isEmpty(cmMessage.getPacketId())) {
                            message.setPacket_id(cmMessage.getPacketId());
                        }
                        message.setStatus(3);
                        MessageDaoHelper.getInstance().updateData(message);
                    }

                    @Override
                    public void onProgress(CMMessage cmMessage, int i) {

                    }
                });
            } else {
                // Otherwise the local path held in content is sent as a new image.
                MessageSender.getInstance().sendImageMessage(chat_type, mCurrentRecipient, message.getContent(), new CMChatListener.CMCallBack() {
                    @Override
                    public void onSuccess(CMMessage cmMessage) {
                        MyLogger.getLogger().d("MessageSender: resendPicMessage send pic message success");
                        message.setPacket_id(cmMessage.getPacketId());
                        message.setStatus(2);
                        String timeStamp = SdkUtils.restoreGuidToTime(cmMessage.getGuid());
                        message.setTime(new Date(Long.parseLong(timeStamp)));
                        ImageMessageBody imageMessageBody = (ImageMessageBody) cmMessage.getMessageBody();
                        message.setOrigin_url(imageMessageBody.getOriginalUri());
                        message.setThumb_url(imageMessageBody.getSmallUri());
                        message.setMiddle_url(imageMessageBody.getMiddleUri());
                        MessageDaoHelper.getInstance().updateData(message);
                    }

                    @Override
                    public void onError(CMMessage cmMessage, final String s) {
                        MyLogger.getLogger().d("MessageSender: resendPicMessage send pic message fail:" + s);
                        if (!TextUtils.isEmpty(cmMessage.getPacketId())) {
                            message.setPacket_id(cmMessage.getPacketId());
                        }
                        // On this failure path the status write, full rebind and error toast are
                        // posted to the UI thread.
                        Utility.runInUIThread(new Runnable() {
                            @Override
                            public void run() {
                                message.setStatus(3);
                                MessageDaoHelper.getInstance().updateData(message);
                                notifyDataSetChanged();
                                Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                    @Override
                    public void onProgress(CMMessage cmMessage, int i) {

                    }
                });
            }
            // Status 1 is written right after dispatch. Any exception, including an unparsable
            // scale, is logged, and the status stays as the retry handler set it.
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
        } catch (Exception e) {
            MyLogger.getLogger().e("MessageSender resendPicMessage Error:" + e.toString(), e);
        }
    }

    /**
     * Shared fields for text-like rows (text, unknown and VoIP). Subclasses bind only the views
     * their layout has, so pb_loading and btn_error are assigned only on outgoing holders.
     */
    class TextItemHolderBase extends RecyclerView.ViewHolder {

        protected ImageView riv_portrait;
        protected TextView tv_content;
        protected TextView tv_date;
        protected ProgressBar pb_loading;
        protected ImageView btn_error;
        protected ImageView iv_task_tag; //申请标签栏
        protected Contact contact;
        /**
         * Paddings are captured from the layout at construction so a rebind can restore them after
         * task-tag padding was applied.
         */
        protected int default_padding_left = 0;
        protected int default_padding_right = 0;
        protected TextView tv_tip_name;
        /**
         * Long-press labels; onBindTextItemListener maps index 0 to task, 1 forward, 2 copy and 3
         * delete, and onBindVoipItemListener deletes whatever entry is picked.
         */
        public final String[] TEXT_LONG_LIST_DATA = {"转待办", "转发", "复制", "删除"};
        public final String[] VOIP_LONG_LIST_DATA = {"删除"};

        public TextItemHolderBase(View itemView) {
            super(itemView);
        }
    }

    /**
     * Shared fields for file rows; container carries both the open-on-tap and the
     * delete-on-long-press handlers.
     */
    class FileItemHolderBase extends RecyclerView.ViewHolder {
        protected RelativeLayout container;
        protected ImageView riv_portrait;
        protected ImageView type_img;
        protected TextView tv_title;
        protected TextView tv_size;
        protected TextView tv_date;
        protected Contact contact;
        protected final String[] TEXT_LONG_LIST_DATA = {"删除"};

        public FileItemHolderBase(View itemView) {
            super(itemView);
        }
    }


    /**
     * One JiMao layout contains both a text and a voice sub-layout, so this holder keeps views for
     * both and the bind shows one of them.
     */
    class JiMaoItemHolderBase extends RecyclerView.ViewHolder {
        protected Contact contact;
        protected ImageView riv_portrait;
        protected ProgressBar pb_loading;
        protected ImageView btn_error;
        protected ImageView iv_task_tag; //申请标签栏
        protected ImageView iv_playing_tip;
        protected TextView text_content;
        protected RelativeLayout jimaotext_layout;
        protected RelativeLayout jimaovoice_layout;
        protected TextView text_jimao_read_tv;     //机猫已读未读
        protected TextView tv_tip_name;
        protected String mCurrentRecipient;
        protected Context context;
        protected int chat_type;
        protected View view;
        protected ImageView text_task_tag;
        protected TextView tv_content;
        protected TextView tv_duration;
        protected ImageView iv_playing;
        protected TextView voice_jimao_read_tv;
        protected TextView tv_date;

        //语音和文字都要的
        final protected String[] TEXT_LONG_LIST_DATA = {"删除"};

        public JiMaoItemHolderBase(View itemView) {
            super(itemView);
        }

        /**
         * Plays the file at path and animates iv_playing; received rows (send_recv 1) use the
         * incoming drawables, all others the outgoing ones.
         */
        protected void play(final String path, final Message message) {
            MyLogger.getLogger().d("JiMaoItemHolderBase START PLAY: message id:" + message.getId() + ",messageJimaoId:" + message.getJimaoId() + ",iv_playing:" + iv_playing);
            VoicePlayer.getInstance().playVoice(path, false, new VoicePlayer.MediaPlayerCallback() {
                @Override
                public void onStart() {
                    //开始播放后，播放的背景动画，接收的为from,发送的为to
                    iv_playing.setBackgroundResource(message.getSend_recv() == 1 ? R.drawable.msg_from_playing_voice : R.drawable.msg_to_playing_voice2);
                    AnimationDrawable animationDrawable = (AnimationDrawable) iv_playing.getBackground();
                    animationDrawable.start();

                }

                @Override
                public void onStop(boolean isComplete) {
                    Drawable animationDrawable = iv_playing.getBackground();
                    if (animationDrawable instanceof AnimationDrawable) {
                        ((AnimationDrawable) animationDrawable).stop();
                    }
                    iv_playing.setBackgroundResource(message.getSend_recv() == 1 ? R.drawable.msg_from_voice_play : R.drawable.msg_to_voice2_play);
                }
            });
        }
    }

    /**
     * Shared fields for voice rows; iv_playing_tip and tv_tip_name are assigned only by the left
     * holder.
     */
    class VoiceItemHolderBase extends RecyclerView.ViewHolder {

        protected ImageView riv_portrait;
        protected TextView tv_content;
        protected ProgressBar pb_loading;
        protected ImageView btn_error;
        protected ImageView iv_playing;
        protected ImageView iv_playing_tip;
        protected ImageView iv_task_tag;
        protected TextView tv_date;
        protected TextView tv_duration;
        protected Contact contact;
        protected TextView tv_tip_name;
        /**
         * Animated backgrounds swapped into iv_playing while a clip plays.
         */
        protected int fromAnim = R.drawable.msg_from_playing_voice;
        protected int toAnim = R.drawable.msg_to_playing_voice;
        /**
         * Long-press labels; onBindVoiceItemHolderListener maps index 0 to task, 1 forward and 2
         * delete.
         */
        public final String[] VOICE_LONG_LIST_DATA = {"转待办", "转发", "删除"};


        public VoiceItemHolderBase(View itemView) {
            super(itemView);
        }
    }

    class VoiceItemHolderRight extends VoiceItemHolderBase {

        public VoiceItemHolderRight(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_voice_to_portrait);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_date);
            pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_voice_to);
            btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_voice_to_retry);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_durations);
            iv_playing = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_to_playing);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_to_tag_task);
        }
    }

    class VoiceItemHolderLeft extends VoiceItemHolderBase {

        public VoiceItemHolderLeft(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_voice_from_portrait);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_date);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_durations);
            iv_playing = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_playing);
            iv_playing_tip = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_playing_tip);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_tag_task);
            tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_tip_name);
        }
    }

    /**
     * Adds from_name, the only file-row view that shows the sender.
     */
    class FileItemHolderLeft extends FileItemHolderBase {
        private TextView from_name;

        public FileItemHolderLeft(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_file_from_date);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_file_from_portrait);
            type_img = (ImageView) itemView.findViewById(R.id.head_iv);
            tv_title = (TextView) itemView.findViewById(R.id.name_tv);
            tv_size = (TextView) itemView.findViewById(R.id.size_tv);
            container = (RelativeLayout) itemView.findViewById(R.id.file_container);
            from_name = (TextView) itemView.findViewById(R.id.from_name);
        }
    }

    class FileItemHolderRight extends FileItemHolderBase {
        public FileItemHolderRight(View itemView) {
            super(itemView);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_date);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_voice_to_portrait);
            type_img = (ImageView) itemView.findViewById(R.id.head_iv);
            tv_title = (TextView) itemView.findViewById(R.id.name_tv);
            tv_size = (TextView) itemView.findViewById(R.id.size_tv);
            container = (RelativeLayout) itemView.findViewById(R.id.file_container);
        }
    }

    /**
     * Binds both sub-layouts of an incoming JiMao row; spinner, retry and read labels stay
     * unassigned.
     */
    class JiMaoItemHolderLeft extends JiMaoItemHolderBase {

        public JiMaoItemHolderLeft(View itemView) {
            super(itemView);
            jimaotext_layout = (RelativeLayout) itemView.findViewById(R.id.tv_msg_list_item_jimaotext_from_layout);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_from_portrait);
            text_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_date);
            text_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_from_tag_task);
            tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_tip_name);


            //语音机猫的布局控件
            jimaovoice_layout = (RelativeLayout) itemView.findViewById(R.id.tv_msg_list_item_jimaovoice_from_layout);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_content);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_durations);
            iv_playing = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_playing);
            iv_playing_tip = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_playing_tip);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_tag_task);

        }
    }

    /**
     * Adds the voice sub-layout's own spinner and retry button, driven together with the text ones
     * by the status switch.
     */
    class JiMaoItemHolderRight extends JiMaoItemHolderBase {

        protected ProgressBar pb_loading_voice;
        protected ImageView btn_error_voice;

        public JiMaoItemHolderRight(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_to_portrait);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_date);
            pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_text_to);
            btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_text_to_retry);
            jimaotext_layout = (RelativeLayout) itemView.findViewById(R.id.tv_msg_list_item_jimaotext_to_layout);
            text_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_content);
            text_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_to_tag_task);
            text_jimao_read_tv = (TextView) itemView.findViewById(R.id.text_jimao_read_tv);

            //语音机猫的布局控件
            jimaovoice_layout = (RelativeLayout) itemView.findViewById(R.id.tv_msg_list_item_jimaovoice_to_layout);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_content);
            tv_duration = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_durations);
            iv_playing = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_to_playing);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_to_tag_task);
            voice_jimao_read_tv = (TextView) itemView.findViewById(R.id.voice_jimao_read_tv);
            btn_error_voice = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_voice_to_retry);
            pb_loading_voice = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_voice_to);
            MyLogger.getLogger().d("CreateJimaoHolder right over:and iv_palying is :" + iv_playing);
        }
    }

    /**
     * Placeholder holder: it binds no views, and onBindViewHolder has no branch for it.
     */
    class VideoItemHolderLeft extends RecyclerView.ViewHolder {

        public VideoItemHolderLeft(View itemView) {
            super(itemView);
        }
    }

    class VideoItemHolderRight extends RecyclerView.ViewHolder {

        public VideoItemHolderRight(View itemView) {
            super(itemView);
        }
    }

    class AudioItemHolderLeft extends RecyclerView.ViewHolder {

        public AudioItemHolderLeft(View itemView) {
            super(itemView);
        }
    }

    class AudioItemHolderRight extends RecyclerView.ViewHolder {

        public AudioItemHolderRight(View itemView) {
            super(itemView);
        }
    }


    /**
     * Shared fields for location rows; spinner, retry and loading panel are assigned only by the
     * right holder.
     */
    class LocationItemHolderBase extends RecyclerView.ViewHolder {

        protected int currentPicPositionInImgResource;
        protected ImageView riv_portrait;
        protected TextView tv_date;
        protected ProgressBar pb_loading;
        protected TextView tv_percent;
        protected BubbleImageView bubbleImageView;
        protected ImageView btn_error;
        protected Contact contact;//定位信息那个人是谁
        protected LinearLayout ll_msg_list_item_pic_to_loading_panel;
        protected TextView tv_tip_name;
        protected String mCurrentRecipient;
        protected TextView tv_address;
        /**
         * Long-press labels: index 0 forwards and 1 deletes.
         */
        public final String[] LOCATION_LONG_LIST_DATA = {"转发", "删除"};

        public LocationItemHolderBase(View itemView) {
            super(itemView);
        }
    }

    class LocationItemHolderLeft extends LocationItemHolderBase {

        public LocationItemHolderLeft(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_location_from_portrait);
            bubbleImageView = (BubbleImageView) itemView.findViewById(R.id.biv_msg_list_item_location_from_pic);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_date);
            tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_tip_name);
            tv_address = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_address);
        }
    }

    class LocationItemHolderRight extends LocationItemHolderBase {

        public LocationItemHolderRight(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_location_to_portrait);
            bubbleImageView = (BubbleImageView) itemView.findViewById(R.id.biv_msg_list_item_location_to_pic);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_to_date);
            pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_location_to_loading);
            tv_percent = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_to_loading_persent);
            btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_to_location_error);
            ll_msg_list_item_pic_to_loading_panel = (LinearLayout) itemView.findViewById(R.id.ll_msg_list_item_location_to_loading_panel);
            tv_address = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_to_address);
        }
    }

    /**
     * Shared fields for picture rows; the loading views and retry button are assigned only by the
     * right holder.
     */
    class PicItemHolderBase extends RecyclerView.ViewHolder {

        protected int currentPicPositionInImgResource;
        protected ImageView riv_portrait;
        protected ImageView iv_task_tag;//申请标签栏
        protected TextView tv_date;
        protected ProgressBar pb_loading;
        protected TextView tv_percent;
        protected BubbleImageView bubbleImageView;
        protected ImageView btn_error;
        protected Contact contact;
        protected LinearLayout ll_msg_list_item_pic_to_loading_panel;
        protected TextView tv_tip_name;
        protected String mCurrentRecipient;

        /**
         * Long-press labels: index 0 creates a task, 1 forwards and 2 deletes.
         */
        public final String[] PIC_LONG_LIST_DATA = {"转待办", "转发", "删除"};

        public PicItemHolderBase(View itemView) {
            super(itemView);
        }
    }

    class PicItemHolderLeft extends PicItemHolderBase {

        public PicItemHolderLeft(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_pic_from_portrait);
            bubbleImageView = (BubbleImageView) itemView.findViewById(R.id.biv_msg_list_item_pic_from_pic);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_pic_from_date);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_pic_from_tag_task);
            tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_pic_from_tip_name);
        }
    }

    class PicItemHolderRight extends PicItemHolderBase {

        public PicItemHolderRight(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_pic_to_portrait);
            bubbleImageView = (BubbleImageView) itemView.findViewById(R.id.biv_msg_list_item_pic_to_pic);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_pic_to_date);
            pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_pic_to_loading);
            tv_percent = (TextView) itemView.findViewById(R.id.tv_msg_list_item_pic_to_loading_persent);
            btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_to_pic_error);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_pic_to_tag_task);
            ll_msg_list_item_pic_to_loading_panel = (LinearLayout) itemView.findViewById(R.id.ll_msg_list_item_pic_to_loading_panel);
        }
    }


    /**
     * Notify rows carry only the content text and the date header.
     */
    class NotifyItemHolderBase extends RecyclerView.ViewHolder {

        private TextView tv_content;
        private TextView tv_date;

        public NotifyItemHolderBase(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_notify_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_notify_date);
        }
    }

    class MailItemHolderLeft extends RecyclerView.ViewHolder {

        public MailItemHolderLeft(View itemView) {
            super(itemView);
        }
    }

    class MailItemHolderRight extends RecyclerView.ViewHolder {

        public MailItemHolderRight(View itemView) {
            super(itemView);
        }
    }

    /**
     * Incoming text holder; it has the sender-name label but no spinner or retry.
     */
    class TextItemHolderLeft extends TextItemHolderBase {

        public TextItemHolderLeft(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_from_portrait);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_date);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_from_tag_task);
            tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_tip_name);
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();
        }
    }

    /**
     * Outgoing text holder; it has spinner and retry but no sender-name label.
     */
    class TextItemHolderRight extends TextItemHolderBase {

        public TextItemHolderRight(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_to_portrait);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_date);
            pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_text_to);
            btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_text_to_retry);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_to_tag_task);
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();
        }
    }


    /**
     * 不认识的消息提醒
     */
    class UnknowItemHolderLeft extends TextItemHolderBase {

        /**
         * Uses the incoming text layout ids so the unknown notice appears on the left.
         */
        public UnknowItemHolderLeft(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_from_portrait);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_date);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_from_tag_task);
            tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_tip_name);
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();
        }
    }

    /**
     * 不认识的消息提醒
     */
    class UnknowItemHolderRight extends TextItemHolderBase {

        /**
         * Uses the outgoing text layout ids so the unknown notice appears on the right.
         */
        public UnknowItemHolderRight(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_to_portrait);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_date);
            pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_text_to);
            btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_text_to_retry);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_to_tag_task);
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();
        }
    }

    /**
     * VoIP rows add btn_icon, and iv_task_tag points at the new-marker view rather than the task
     * tag.
     */
    class VoipItemHolderLeft extends TextItemHolderBase {
        protected ImageView btn_icon;

        public VoipItemHolderLeft(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_from_portrait);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_date);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.plus_new_iv);
            tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_tip_name);
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();
            btn_icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }

    /**
     * Outgoing VoIP holder; btn_icon shows the white call icon chosen during binding.
     */
    class VoipItemHolderRight extends TextItemHolderBase {
        protected ImageView btn_icon;

        public VoipItemHolderRight(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_to_portrait);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_content);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_date);
            pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_text_to);
            btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_text_to_retry);
            iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_to_tag_task);
            btn_icon = (ImageView) itemView.findViewById(R.id.icon);
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();

        }
    }

    /**
     * 图文群发的消息
     */
    class ImageTextItemHolder extends RecyclerView.ViewHolder {
        /**
         * Each holder keeps its own formatter for the full timestamp line.
         */
        protected SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        private TextView tv_content;
        private TextView tv_date;
        private TextView tv_title;
        private TextView tv_simple_date;
        private ImageView iv_content;
        private View container_articles_incoming;

        public ImageTextItemHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_item_imagetext_main_text_incoming);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_imagetext_from_date);
            tv_title = (TextView) itemView.findViewById(R.id.tv_msg_item_imagetext_title);
            tv_simple_date = (TextView) itemView.findViewById(R.id.tv_msg_item_imagetext_simple_date);
            iv_content = (ImageView) itemView.findViewById(R.id.iv_msg_item_imagetext);
            container_articles_incoming = itemView.findViewById(R.id.container_articles_incoming);

        }
    }

    /**
     * Shared fields for rich-text rows; pb_loading and btn_error are assigned only by the right
     * holder.
     */
    class RichTextItemHolderBase extends RecyclerView.ViewHolder {
        protected RelativeLayout rv_container;
        protected TextView tv_title;
        protected TextView tv_content;
        protected ImageView iv_image;
        protected ImageView riv_portrait;
        protected TextView tv_date;
        protected TextView tv_tip_name;
        /**
         * Long-press labels: index 0 forwards and 1 deletes.
         */
        public final String[] RICH_TEXT_LONG_LIST_DATA = {"转发", "删除"};
        protected ProgressBar pb_loading;
        protected Contact contact;
        protected ImageView btn_error;

        public RichTextItemHolderBase(View itemView) {
            super(itemView);
        }
    }


    class RichTextItemHolderLeft extends RichTextItemHolderBase {

        public RichTextItemHolderLeft(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_rich_text_from_portrait);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_rich_text_from_date);
            tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_url_from_tip_name);
            tv_title = (TextView) itemView.findViewById(R.id.tv_msg_list_item_rich_text_from_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_rich_text_from_content);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_rich_text_from_image);
            rv_container = (RelativeLayout) itemView.findViewById(R.id.rl_msg_list_item_rich_text_from_container);
        }
    }

    class RichTextItemHolderRight extends RichTextItemHolderBase {

        public RichTextItemHolderRight(View itemView) {
            super(itemView);
            riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_rich_text_to_portrait);
            tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_rich_text_to_date);
            btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_to_rich_text_error);
            tv_title = (TextView) itemView.findViewById(R.id.tv_msg_list_item_rich_text_to_title);
            tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_rich_text_to_content);
            iv_image = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_rich_text_to_image);
            rv_container = (RelativeLayout) itemView.findViewById(R.id.rl_msg_list_item_rich_text_to_container);
            pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_rich_text_to);
        }
    }

    /**
     * 添加监听器
     */
    public interface OnMessageItemClickListener {
        /**
         * Each method receives the tapped view and its message.
         */
        void onTextItemResend(View view, Message message);

        void onVoiceItemResend(View view, Message message);

        void onPicItemResend(View view, Message message);

        void onJiMaoItemResend(View view, Message message);
    }

}
