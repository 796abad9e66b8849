/*
 * Turns a conversation's Message rows into RecyclerView items, each drawn on the left when
 * received or on the right when the user sent it. getItemViewType maps a message's content_type
 * and send_recv to an ITEM_TYPE constant, onCreateViewHolder inflates the matching layout into one
 * of the inner holder classes, and onBindViewHolder hands that holder to a per-kind bind method.
 * Each bind method fills the avatar, date, content and send status, then calls a listener method.
 * Those listeners play or download voice, open viewers and pages, forward, delete and resend,
 * saving through MessageDaoHelper. The list given to the constructor is used in place, and
 * fromCloud turns off most long-click menus and retry buttons.
 */
package com.evrerel.ercs.biz.chat.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cmcc.selrilin.proto.common.Msg;
import com.evrerel.ercs.yqx.message.manager.EmojiManager;
import com.evrerel.ercs.yqx.common.utils.VoicePlayer;
import com.evrerel.ercs.base.sendimage.view.ImageShowActivity;
import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.yqx.message.activity.MessageActivity2;
import com.evrerel.ercs.biz.chat.activity.TeamDetailActivty;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.chat.event.RefreshEvent;
import com.evrerel.ercs.biz.chat.jimao.activity.JiMaoReadActivity;
import com.evrerel.ercs.biz.chat.jimao.deckview.JiMaoInfo;
import com.evrerel.ercs.biz.chat.jimao.manager.JiMaoManager;
import com.evrerel.ercs.biz.chat.service.MessageSender;
import com.evrerel.ercs.biz.chat.utils.LinkMovementClickMethod;
import com.evrerel.ercs.biz.chat.utils.MsgUtils;
import com.evrerel.ercs.biz.chat.widge.BubbleImageView;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.PubAccountDaoHelper;
import com.evrerel.ercs.biz.contact.manager.PubaccountManager;
import com.evrerel.ercs.biz.contact.util.HeadImgCreate;
import com.evrerel.ercs.biz.contact.view.ContactDetailActivity;
import com.evrerel.ercs.biz.mediator.activityrouter.LCRouters;
import com.evrerel.ercs.biz.mediator.base.MediatorHelper;
import com.evrerel.ercs.biz.mediator.base.module.IMain;
import com.evrerel.ercs.biz.mediator.base.module.ISelector;
import com.evrerel.ercs.biz.mediator.base.module.ITask;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.log.ThreadUtil;
import com.evrerel.ercs.tech.net.grpc.entity.LCChatConfig;
import com.evrerel.ercs.tech.net.grpc.entity.LCException;
import com.evrerel.ercs.tech.net.grpc.utils.CommonUtils;
import com.evrerel.ercs.tech.net.grpc.utils.UserInfoSP;
import com.evrerel.ercs.tech.net.http.HttpGetTask;
import com.evrerel.ercs.tech.net.http.listener.ProgressListener;
import com.evrerel.ercs.tech.util.app.ScreenUtil;
import com.evrerel.ercs.tech.util.app.ThemeUtil;
import com.evrerel.ercs.tech.util.file.FileSuffix;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.tech.view.dialog.DialogFactory;
import com.evrerel.ercs.tech.view.dialog.SimpleDialogFragment;
import com.evrerel.ercs.tech.view.recyclerview.adapter.MultiItemTypeAdapter;
import com.selrilin.sdk.chat.bean.LCMessage;
import com.selrilin.sdk.manager.managerimpl.LCClient;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * 在列表展示插入的刷新方式中，建议使用MessageAdapter2.addAll(List<Message> message, int begin, int range, boolean direction)
 */

public class MessageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MessageAdapter2";
    /**
     * Held by reference, not copied, so addAll inserts into the same list object the caller built
     * and the caller sees the new messages too. getItemCount treats a null list as empty and
     * getItemId falls back to minus the position for it; every bind method reads it by position
     * and also passes it whole to MsgUtils.setDateElement and PicItemOnClickListener.
     */
    private List<Message> msgList;
    private Context context;
    /**
     * Chat kind code passed unchanged to MessageSender on every resend. In the shown code 1 makes
     * incoming rows show the sender name label. 2 makes incoming text and picture rows take the
     * sender from mCurrentRecipient when the address has no underscore, and it also makes
     * resendTextMessage return without sending anything.
     */
    private int chat_type;


    /**
     * Id of the other side of the conversation. A value containing or ending with PUB is treated
     * as a public account; getPubAccountName and getPubAccountLogo strip a trailing _PUB and parse
     * the rest as a long. Otherwise the left text row parses the whole value as a long uid when no
     * contact was found. It is also the target handed to MessageSender on resend.
     */
    private String mCurrentRecipient;
    private OnMessageItemClickListener mOnMessageItemClickListener;
    /**
     * When true the rows act read-only: the long-click menus and retry buttons of text, voice,
     * picture, location, rich-text and JiMao rows are not attached, unplayed-voice markers are
     * hidden, no JiMao read receipt is sent, and playing a received voice rebinds the row instead
     * of saving the play flag. Call rows are not affected. It can only be set through the
     * five-argument constructor.
     */
    private boolean fromCloud = false;

    /**
     * Leaves fromCloud false. setHasStableIds(true) makes RecyclerView identify rows by getItemId
     * rather than by position, so a row keeps its view state across notifyDataSetChanged;
     * RecyclerView refuses this call once observers are registered, which is why it runs in the
     * constructor before the adapter is attached.
     */
    public MessageAdapter2(Context context, List<Message> msgList, int chat_type, String mCurrentRecipient) {
        this.msgList = msgList;
        this.context = context;
        this.chat_type = chat_type;
        this.mCurrentRecipient = mCurrentRecipient;
        setHasStableIds(true);
    }

    /**
     * Same as the four-argument constructor except that it also sets fromCloud, which has no
     * setter and so is fixed for the adapter's lifetime.
     */
    public MessageAdapter2(Context context, List<Message> msgList, int chat_type, String mCurrentRecipient, boolean fromCloud) {
        this.msgList = msgList;
        this.context = context;
        this.chat_type = chat_type;
        this.mCurrentRecipient = mCurrentRecipient;
        this.fromCloud = fromCloud;
        setHasStableIds(true);
    }

    public void setOnMessageItemClickListener(OnMessageItemClickListener onMessageItemClickListener) {
        this.mOnMessageItemClickListener = onMessageItemClickListener;
    }

    /**
     * Returns the stored database id, so a row's identity follows the saved message rather than
     * its place in the list, and prepending messages does not make RecyclerView confuse old rows
     * with new ones. An unsaved message (null id) or a position outside the list yields minus the
     * position: position 3 gives -3, keeping several unsaved rows apart from each other. At
     * position 0 that fallback is 0.
     */
    @Override
    public long getItemId(int position) {
        if (position >= 0 && msgList != null && msgList.size() > position) {
            Message message = msgList.get(position);
            Long id = message.getId();
            if (id == null) {
                return -position;
            }
            return id.longValue();
        }
        return -position;
    }

    /**
     * Swaps in a new list reference and rebinds every row; later addAll calls then mutate this new
     * list. Because no item-level change is reported, RecyclerView cannot animate the difference,
     * and the stable ids from getItemId are what let it keep matching rows.
     */
    public void refreshAdapterWithNewDatas(List<Message> msgList) {
        this.msgList = msgList;
        notifyDataSetChanged();
    }

    /**
     * 在列表中增加若干条消息项
     *
     * @param message   消息
     * @param begin     插入的起始位置
     * @param range     插入范围
     * @param direction true:下面往上插入，false:上面往下插入
     * @return 新的消息列表
     */
    public List<Message> addAll(List<Message> message, int begin, int range, boolean direction) {
        // The first element is logged before the list changes, so message must hold at least one
        // entry or get(0) throws and nothing is inserted. range should equal message.size(): the
        // list grows by the real size while the notify calls below report range.
        MyLogger.getLogger(TAG).e("dd add Message:" + message.get(0).getPacket_id());
        // true appends at the end, so begin should be the old size. A list of 10 receiving 3
        // messages is called with begin 10 and range 3, and rows 10 to 12 are reported inserted.
        if (direction) {
            msgList.addAll(message);
            notifyItemRangeInserted(begin, range);
            notifyItemRangeChanged(begin + range, getItemCount() - range);
        } else {
            // false prepends: the new messages take positions 0 to range-1 and every older row
            // moves down by range. With 10 old rows and 3 new ones, rows 3 onward are reported
            // changed with count 13 - 3 = 10, so each old row rebinds at its new position; bind
            // methods pass the position and whole list to setDateElement, so their date output can
            // change with the shift.
            msgList.addAll(0, message);
            notifyItemRangeInserted(0, range);
            notifyItemRangeChanged(range, getItemCount() - range);
        }
        // Returns the same list object the adapter now holds, so the caller's reference and the
        // adapter's stay one list.
        return msgList;
    }

    public void refreshAdapter() {
        notifyDataSetChanged();
    }


    /**
     * View-type codes produced by getItemViewType and switched on in onCreateViewHolder. Each sent
     * (right) kind is positive and its received (left) twin is the same number negated, which the
     * chained arithmetic below yields: VOICE_LEFT is -1-1 = -2, VIDEO_LEFT -3, AUDIO_LEFT -6,
     * MAIL_LEFT -7, JIMAO_LEFT -7-5 = -12, LOCATION_LEFT -14 and VOIP_LEFT -15. All codes must
     * stay distinct, because a repeat would be a duplicate case label in onCreateViewHolder and
     * fail to compile.
     */
    public static final int ITEM_TYPE_PIC_RIGHT = 1;
    public static final int ITEM_TYPE_VOICE_RIGHT = ITEM_TYPE_PIC_RIGHT + 1;
    public static final int ITEM_TYPE_VIDEO_RIGHT = ITEM_TYPE_VOICE_RIGHT + 1;
    public static final int ITEM_TYPE_NOTIFY = 4;
    public static final int ITEM_TYPE_FILE_RIGHT = 5;
    public static final int ITEM_TYPE_AUDIO_RIGHT = 6;
    public static final int ITEM_TYPE_MAIL_RIGHT = 7;
    /**
     * Has no left/right pair: getItemViewType uses it for received text that carries both an
     * origin and a middle URL and for every content_type 8 message, whichever side sent it.
     */
    public static final int ITEM_TYPE_TEXT_AND_PIC = 8;

    public static final int ITEM_TYPE_JIMAO_RIGHT = 12;

    public static final int ITEM_TYPE_LOCATION_RIGHT = 14;

    public static final int ITEM_TYPE_VOIP_RIGHT = 15;

    public static final int ITEM_TYPE_RICH_TEXT_RIGHT = 16;


    public static final int ITEM_TYPE_PIC_LEFT = -1;
    public static final int ITEM_TYPE_VOICE_LEFT = ITEM_TYPE_PIC_LEFT - 1;
    public static final int ITEM_TYPE_VIDEO_LEFT = ITEM_TYPE_VOICE_LEFT - 1;
    public static final int ITEM_TYPE_FILE_LEFT = -5;
    public static final int ITEM_TYPE_AUDIO_LEFT = ITEM_TYPE_FILE_LEFT - 1;
    public static final int ITEM_TYPE_MAIL_LEFT = ITEM_TYPE_AUDIO_LEFT - 1;

    public static final int ITEM_TYPE_JIMAO_LEFT = ITEM_TYPE_MAIL_LEFT - 5;

    public static final int ITEM_TYPE_LOCATION_LEFT = ITEM_TYPE_JIMAO_LEFT - 2;

    public static final int ITEM_TYPE_VOIP_LEFT = ITEM_TYPE_LOCATION_LEFT - 1;
    /**
     * Text codes 13 and -13 fit between the JiMao and location codes and follow the same negation
     * rule as the chained constants above.
     */
    public static final int ITEM_TYPE_TEXT_RIGHT = 13;
    public static final int ITEM_TYPE_TEXT_LEFT = -13;
    /**
     * The unknown-message codes 111 and 110 do not follow the negation rule. Both inflate the
     * plain text layouts in onCreateViewHolder, and onBindUnknowItemHolder fills them with a fixed
     * upgrade notice instead of the message itself.
     */
    public static final int ITEM_TYPE_UNKONW_RIGHT = 111;
    public static final int ITEM_TYPE_UNKONW_LEFT = 110;


    public static final String INTENT_IMAGE = "image_path";
    public static final String INTENT_IMAGE_POSITION = "image_position";


    /**
     * Inflates with attachToRoot false because RecyclerView adds the item view itself. Every code
     * getItemViewType can return has a case below, so the final null is reached only for other
     * viewType values. Video, audio and mail holders look up no views and onBindViewHolder binds
     * nothing into them, so those rows show just their inflated layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            /** 1---图片 */
            case ITEM_TYPE_PIC_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_pic, parent, false);
                return new PicItemHolderRight(view);
            case ITEM_TYPE_PIC_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_pic, parent, false);
                return new PicItemHolderLeft(view);

            /** 2---语音 */
            case ITEM_TYPE_VOICE_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_voice, parent, false);
                return new VoiceItemHolderRight(view);
            case ITEM_TYPE_VOICE_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_voice, parent, false);
                return new VoiceItemHolderLeft(view);

            /** 3---视频 */
            case ITEM_TYPE_VIDEO_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_video, parent, false);
                return new VideoItemHolderRight(view);
            case ITEM_TYPE_VIDEO_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_video, parent, false);
                return new VideoItemHolderLeft(view);
            /** 5---文件 */
            case ITEM_TYPE_FILE_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_file, parent, false);
                return new FileItemHolderRight(view);
            case ITEM_TYPE_FILE_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_file, parent, false);
                return new FileItemHolderLeft(view);
            /** 6---音频 */
            case ITEM_TYPE_AUDIO_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_audio, parent, false);
                return new AudioItemHolderRight(view);
            case ITEM_TYPE_AUDIO_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_audio, parent, false);
                return new AudioItemHolderLeft(view);
            /*** 7---邮件 */
            case ITEM_TYPE_MAIL_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_mail, parent, false);
                return new MailItemHolderRight(view);
            case ITEM_TYPE_MAIL_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_mail, parent, false);
                return new MailItemHolderLeft(view);

            /*** 12---集猫 */
            case ITEM_TYPE_JIMAO_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_jimao, parent, false);
                return new JiMaoItemHolderRight(view);
            case ITEM_TYPE_JIMAO_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_jimao, parent, false);
                return new JiMaoItemHolderLeft(view);

            /*** 13---文本 */
            case ITEM_TYPE_TEXT_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_text, parent, false);
                return new TextItemHolderRight(view);
            case ITEM_TYPE_TEXT_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_text, parent, false);
                return new TextItemHolderLeft(view);

            /*** 14---位置 */
            case ITEM_TYPE_LOCATION_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_location, parent, false);
                return new LocationItemHolderRight(view);
            case ITEM_TYPE_LOCATION_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_location, parent, false);
                return new LocationItemHolderLeft(view);

            /*  15---voip通话记录 */
            case ITEM_TYPE_VOIP_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_voip, parent, false);
                return new VoipItemHolderRight(view);
            case ITEM_TYPE_VOIP_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_voip, parent, false);
                return new VoipItemHolderLeft(view);

            /*  16---图文--部分图文 */
            case ITEM_TYPE_RICH_TEXT_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_rich_text, parent, false);
                return new RichTextItemHolderRight(view);
            case ITEM_TYPE_TEXT_AND_PIC:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_detail, parent, false);
                return new ImageTextItemHolder(view);


            /*  通知条目 */
            case ITEM_TYPE_NOTIFY:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_notify, parent, false);
                return new NotifyItemHolderBase(view);

            // Unknown kinds reuse the text layouts, and their holders look up the same view ids as
            // the text holders do.
            case ITEM_TYPE_UNKONW_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_text, parent, false);
                return new UnknowItemHolderLeft(view);
            case ITEM_TYPE_UNKONW_RIGHT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_to_text, parent, false);
                return new UnknowItemHolderRight(view);

            // ITEM_TYPE_RICH_TEXT_LEFT is declared further down the class; as a compile-time
            // constant it can still label this case.
            case ITEM_TYPE_RICH_TEXT_LEFT:
                view = LayoutInflater.from(context).inflate(R.layout.msg_list_item_from_rich_text, parent, false);
                return new RichTextItemHolderLeft(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type, so holder classes of
        // different kinds must not inherit from one another: Voip and Unknown holders extend
        // TextItemHolderBase, not TextItemHolderLeft or Right, which keeps them out of the text
        // branches. The two chains are separate ifs, yet with the shown classes each holder
        // matches at most one branch in total, and video, audio and mail holders match none.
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
            onBindUnknowItemHolder(message, (TextItemHolderBase) holder, position);
        } else if (holder instanceof UnknowItemHolderRight) {
            onBindUnknowItemHolder(message, (TextItemHolderBase) holder, position);
        }
        // 位置消息
        else if (holder instanceof LocationItemHolderLeft) {
            onBindLocationItemHolderLeft(message, (LocationItemHolderLeft) holder, position);
        } else if (holder instanceof LocationItemHolderRight) {
            onBindLocationItemHolderRight(message, (LocationItemHolderRight) holder, position);
        }
        // 图文--部分图文
        else if (holder instanceof RichTextItemHolderLeft) {
            onBindRichTextItemHolderLeft(message, (RichTextItemHolderLeft) holder, position);
        } else if (holder instanceof RichTextItemHolderRight) {
            onBindRichTextItemHolderRight(message, (RichTextItemHolderRight) holder, position);
        }
    }

    /*图文条目相关开始*/
    private void onBindImageTextItemHolder(final Message message, final ImageTextItemHolder holder, int position) {
        // setDateElement receives the position and the whole list rather than just this message;
        // every bind method in this class calls it the same way.
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setText(message.getContent());
        holder.tv_title.setText(message.getTitle());
        holder.tv_simple_date.setText(holder.sdf.format(message.getTime()));
        ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(message.getMiddle_url()), holder.iv_content);
        holder.container_articles_incoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the server id to report. A guid of 0 adds nothing, yet the read call
                // and the local update below still run with the empty list.
                final ArrayList<Long> messageIdList = new ArrayList<>();
                if (message.getPlay() == 1) {
                    //messageId不为0标识存在服务器端
                    if (message.getGuid() != 0) {
                        messageIdList.add(message.getGuid());
                    }
                    // The network call and the database write both run off the UI thread. An
                    // LCException from readPubaccountMsg is caught after it, so
                    // updatePubaccountPlay is skipped and the stored play flag stays 1.
                    ThreadUtil.runInThreadPool(new Runnable() {
                        @Override
                        public void run() {
                            try {

                                PubaccountManager.readPubaccountMsg(messageIdList);
                                MessageDaoHelper.getInstance().updatePubaccountPlay(messageIdList);

                            } catch (LCException e) {
                                e.printStackTrace();
                                MyLogger.getLogger(TAG).d("readPubaccountMsg LCException");
                            }
                        }
                    });
                }
                try {
                    // Chooses the page to open: an origin URL containing html opens the
                    // public-account page with that URL; otherwise an empty duration opens the
                    // team detail screen with the whole message, and a non-empty duration is used
                    // as the URL of a plain web page. Any exception raised while opening is caught
                    // and only printed, so the tap then does nothing visible.
                    if (!TextUtils.isEmpty(message.getOrigin_url()) && message.getOrigin_url().contains("html")) {

                        MediatorHelper.getModuleApi(IMain.class).showPubAccountHTMLActivity(message.getTitle(), message.getOrigin_url(), true);
                    } else {
                        if (TextUtils.isEmpty(message.getDuration())) {
                            TeamDetailActivty.startTeamDetailActivity(context, message);
                        } else {
                            MediatorHelper.getModuleApi(IMain.class).showHTMLActivity(message.getTitle(), message.getDuration());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Notify rows carry only the date element and the message text; no listeners are attached.
     */
    private void onBindNotifyItemHolderBase(Message message, NotifyItemHolderBase holder, int position) {
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setText(message.getContent());
    }

    /*图文条目相关结束*/

    /*集猫相关开始*/
    private void onBindJiMaoItemHolderLeft(final Message message, final JiMaoItemHolderLeft holder, int position) {
        // The sender name label is shown only for chat_type 1, and the code below writes a name
        // into it only while it is visible.
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }

        // The address is either uid_suffix, looked up by the uid before the underscore, or a value
        // without an underscore, looked up with getContactByNum.
        if (message.getAddress().contains("_")) {
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        // Without a contact the label and avatar fall back to IMain lookups keyed by the address's
        // leading part parsed as a long, so that part must be numeric or parseLong throws. For an
        // address with no underscore split returns the whole address, which is parsed as it is.
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(getName(Long.parseLong(message.getAddress().split("_")[0])));
            }
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", getAvatarName(Long.parseLong(message.getAddress().split("_")[0])));
        }


        // Tapping an avatar that has no resolved contact posts RefreshEvent on the default
        // EventBus instead of opening the contact details.
        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        // format(message, false) turns the message into a JiMaoInfo. A type of audio shows the
        // voice layout and hides the text layout, anything else the reverse; both layouts are
        // toggled on every bind because a reused holder may have shown the other kind.
        JiMaoInfo jiMaoInfo = JiMaoManager.getInstance(context).format(message, false);
        if (jiMaoInfo.type.equals("audio")) {
            //初始化语音View并设置
            holder.jimaotext_layout.setVisibility(View.GONE);
            holder.jimaovoice_layout.setVisibility(View.VISIBLE);
            bindJIMaoVoiceView(jiMaoInfo, message, holder);

        } else {
            //初始化文本View并设置
            holder.jimaotext_layout.setVisibility(View.VISIBLE);
            holder.jimaovoice_layout.setVisibility(View.GONE);
            bindJIMaoTextView(jiMaoInfo, message, holder);

        }

        // loading图标判断

        switch (message.getStatus()) {
            // Status codes: 0 (sending) and 1 (send started) show the spinner, 2 (sent) hides it,
            // 3 (failed) hides it and shows the error icon. Any other value leaves both views as
            // the previous bind left them.
            case 0: // 发送中
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 1: // 开始发送
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2: // 发送成功
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3: // 发送失败
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }

        // Listeners are attached after all visibility has been decided, so the handlers see the
        // final view state of this bind.
        onBindJIMaoItemHolderListener(message, holder, position);


    }

    /**
     * Clears both spinners and both error icons first, so a reused holder does not keep the
     * previous row's send state; the status switch below then turns on only what this message
     * needs.
     */
    private void onBindJiMaoItemHolderRight(final Message message, final JiMaoItemHolderRight holder, int position) {
        holder.pb_loading.setVisibility(View.GONE);
        holder.btn_error.setVisibility(View.GONE);
        holder.pb_loading_voice.setVisibility(View.GONE);
        holder.btn_error_voice.setVisibility(View.GONE);

        // Outgoing rows show the logged-in user's own contact, found by the stored login id
        // converted with Long.valueOf.
        holder.contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));

        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
        } else {
            // With no own contact the avatar is drawn from the fixed unknown label; the listener
            // set just after this block posts RefreshEvent on tap.
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        JiMaoInfo jiMaoInfo = JiMaoManager.getInstance(context).format(message, false);
        if (jiMaoInfo.type.equals("audio")) {
            //初始化语音View并设置
            holder.jimaotext_layout.setVisibility(View.GONE);
            holder.jimaovoice_layout.setVisibility(View.VISIBLE);
            bindJIMaoVoiceView(jiMaoInfo, message, holder);

        } else {
            //初始化文本View并设置
            holder.jimaotext_layout.setVisibility(View.VISIBLE);
            holder.jimaovoice_layout.setVisibility(View.GONE);
            bindJIMaoTextView(jiMaoInfo, message, holder);

        }

        // loading图标判断

        switch (message.getStatus()) {
            // Each state is applied to both the text widgets and the voice widgets, since either
            // layout may be the visible one for this message.
            case 0: // 发送中
                holder.pb_loading.setVisibility(View.VISIBLE);
                holder.pb_loading_voice.setVisibility(View.VISIBLE);
                break;
            case 1: // 开始发送
                holder.pb_loading.setVisibility(View.VISIBLE);
                holder.pb_loading_voice.setVisibility(View.VISIBLE);
                break;
            case 2: // 发送成功
                holder.pb_loading.setVisibility(View.GONE);
                holder.pb_loading_voice.setVisibility(View.GONE);
                break;
            case 3: // 发送失败
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                holder.pb_loading_voice.setVisibility(View.GONE);
                holder.btn_error_voice.setVisibility(View.VISIBLE);
                break;
        }


        onBindJIMaoItemHolderListener(message, holder, position);


    }

    /**
     * Builds one click listener shared by several views and branches on the clicked view's id, so
     * every view it is set on must carry one of the ids tested below. The message, holder and
     * position are captured at bind time; when the holder is reused for another row, the next bind
     * replaces the listener on its views.
     */
    private void onBindJIMaoItemHolderListener(final Message message, final JiMaoItemHolderBase holder, final int position) {

        MyLogger.getLogger(TAG).d("JIMAO READ:id:" + message.getId() + ",message jimaoId:" + message.getJimaoId() + ",position:" + position);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                // Retry, reached from either the text or the voice error icon, asks for
                // confirmation and then resends according to the content's type field.
                if (id == R.id.btn_msg_list_item_text_to_retry || id == R.id.btn_msg_list_item_voice_to_retry) {
                    SimpleDialogFragment dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Status is set to 0 in memory first. The content JSON is parsed
                            // before updateData runs, so content that is not valid JSON goes to
                            // the JSONException handler with nothing saved or sent. Resend happens
                            // only when the context is a MessageActivity2: text goes through its
                            // sendTextMessage tagged jimao, audio through MessageSender with the
                            // stored path and duration.
                            message.setStatus(0);
                            try {
                                org.json.JSONObject jsonObject = new org.json.JSONObject(message.getContent());
                                MessageDaoHelper.getInstance().updateData(message);
                                if (context instanceof MessageActivity2) {
                                    if (jsonObject.optString("type").equals("text")) {
                                        ((MessageActivity2) context).sendTextMessage(message, chat_type, mCurrentRecipient, jsonObject.optString("content"), "jimao", null);
                                    } else if (jsonObject.optString("type").equals("audio")) {
                                        MessageSender.getInstance().sendAudioMessage(chat_type, mCurrentRecipient, jsonObject.optString("content"), jsonObject.optInt("duration"), message);
                                    }
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    dialog.show();
                } else if (id == R.id.tv_msg_list_item_voice_to_content || id == R.id.tv_msg_list_item_voice_from_content) {
                    // An unplayed message (play 1) outside cloud mode is first marked played,
                    // given read 0 and saved, then a read receipt is sent, with an empty group id
                    // for a single chat and jiMaoInfo.groupId otherwise. The peer uid is the
                    // address text before the underscore parsed as a long. An LCException from the
                    // send is printed, and the local flags stay changed.
                    if (message.getPlay() != null && message.getPlay() == 1 && !fromCloud) {
                        message.setPlay(0); // 语音播放完成
                        message.setRead(0);
                        MessageDaoHelper.getInstance().updateData(message);
                        try {
                            JiMaoInfo jiMaoInfo = JiMaoManager.format(message, true);
                            //集猫语音已读上送
                            if (LCMessage.ChatType.forNumber(jiMaoInfo.chatType) == LCMessage.ChatType.Chat) {
                                LCClient.getInstance().messageManager().sendReadJimaoRequest(Msg.EMsgType.forNumber(jiMaoInfo.chatType), Long.parseLong(message.getAddress().split("_")[0]), UserInfoSP.getLong("corpId"), message.getGuid(), "");
                            } else {
                                LCClient.getInstance().messageManager().sendReadJimaoRequest(Msg.EMsgType.forNumber(jiMaoInfo.chatType), Long.parseLong(message.getAddress().split("_")[0]), UserInfoSP.getLong("corpId"), message.getGuid(), jiMaoInfo.groupId);
                            }
                        } catch (LCException e1) {
                            e1.printStackTrace();
                        }
                    }
                    // The info is formatted again after the flags changed; its content is treated
                    // as the local audio path, and an existing file plays at once through
                    // holder.play.
                    JiMaoInfo jiMaoInfo = JiMaoManager.getInstance(context).format(message, false);
                    File newFile = new File(jiMaoInfo.content);

                    if (newFile.exists()) {
                        holder.play(newFile.getAbsolutePath(), message);
                        MyLogger.getLogger(TAG).d("JIMAO READ:paly:" + message.getId() + ",message jimaoId:" + message.getJimaoId() + ",position:" + position);
                    } else {
                        MyLogger.getLogger(TAG).d("JIMAO :download:" + message.getId() + ",message jimaoId:" + message.getJimaoId() + ",position:" + position + "url" + message.getOrigin_url());
                        // No local file yet: the audio is downloaded to a new path from
                        // FileUtil.getVoiceOutPutPath.
                        HttpGetTask httpGetTask = new HttpGetTask();
                        final String audioPath = FileUtil.getVoiceOutPutPath();
                        String url;
                        // A server path starting with /upload is appended to the configured file
                        // address; any other value, including an empty one, goes through
                        // CommonUtils.getFullLink.
                        if (!TextUtils.isEmpty(jiMaoInfo.originUrl) && jiMaoInfo.originUrl.startsWith("/upload")) {
                            url = LCChatConfig.ServerConfig.getFileAddress() + jiMaoInfo.originUrl;
                        } else {
                            url = CommonUtils.getFullLink(jiMaoInfo.originUrl);
                        }
                        // While progress arrives the bubble is disabled, so a second tap cannot
                        // start another download; success and error both enable it again. Each
                        // change is posted to the view, which runs it on the UI thread whatever
                        // thread calls the listener.
                        httpGetTask.downloadFile(url, audioPath, new ProgressListener() {
                            @Override
                            public void onSuccess(Response response) {
                                try {
                                    holder.tv_content.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.tv_content.setEnabled(true);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // After playing, the downloaded path is written into the
                                    // content JSON under content and the message is saved, so the
                                    // next tap finds the file and skips the download. Any
                                    // exception in this block is printed and leaves the stored
                                    // content unchanged.
                                    holder.play(audioPath, message);
                                    org.json.JSONObject jsonObject = new org.json.JSONObject(message.getContent());
                                    jsonObject.put("content", audioPath);
                                    message.setContent(jsonObject.toString());
                                    MessageDaoHelper.getInstance().updateData(message);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }

                            @Override
                            public void update(int progress, boolean done) {
                                try {

                                    holder.tv_content.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.tv_content.setEnabled(false);
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(String error) {
                                try {

                                    holder.tv_content.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            holder.tv_content.setEnabled(true);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else if (id == R.id.voice_jimao_read_tv || id == R.id.text_jimao_read_tv) {
                    // A read-status label opens the read details for this message unless the
                    // content's action is 1; fastjson's getIntValue returns 0 for an absent key,
                    // so content without action also opens them.
                    JSONObject jsonObject = JSON.parseObject(message.getContent());
                    if (jsonObject.getIntValue("action") != 1) {
                        JiMaoReadActivity.showActivity(context, message.getId());
                    }
                }

            }

        };
        // The bubble gets this listener on every bind, so playback and download work in cloud mode
        // too.
        holder.tv_content.setOnClickListener(listener);
        // In cloud mode the unplayed marker is hidden and nothing else is attached; the null check
        // covers holders that have no marker view.
        if (fromCloud) {
            if (holder.iv_playing_tip != null) {
                holder.iv_playing_tip.setVisibility(View.GONE);
            }
        } else {

            // Only right-hand rows have retry icons and read-status labels to wire; on left rows
            // those fields are not set.
            if (holder instanceof JiMaoItemHolderRight) {
                holder.btn_error.setOnClickListener(listener);
                ((JiMaoItemHolderRight) holder).btn_error_voice.setOnClickListener(listener);
                holder.voice_jimao_read_tv.setOnClickListener(listener);
                holder.text_jimao_read_tv.setOnClickListener(listener);

            }
            // A long press on either the text or the voice bubble shows a one-entry menu. Entry 0
            // deletes the stored message and then cancels any sending by packet id; an LCException
            // from the cancel is printed after the delete has already happened, and msgList is not
            // changed here.
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogFactory.getListDialog((Activity) context, holder.TEXT_LONG_LIST_DATA, new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            switch (position) {
                                case 0:
                                    MessageDaoHelper.getInstance().deleteData(message.getId() + "");
                                    try {

                                        LCClient.getInstance().messageManager().cancelSendingMessage(message.getPacket_id());


                                    } catch (LCException e) {
                                        e.printStackTrace();
                                    }

                                    break;
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    }).show();
                    return true;
                }
            };

            holder.text_content.setOnLongClickListener(longClickListener);
            holder.tv_content.setOnLongClickListener(longClickListener);
        }


    }

    /**
     * 设置集猫语音的View
     *
     * @param jiMaoInfo
     * @param message
     * @param holder
     */
    private void bindJIMaoVoiceView(JiMaoInfo jiMaoInfo, Message message, JiMaoItemHolderBase holder) {
        // A duration of 12 shows as 12''. send_recv 1 marks a received message, which shows the
        // unplayed marker while play is 1; any other value is treated as sent and shows the
        // read-status label, but only once status is 2.
        holder.tv_duration.setText(jiMaoInfo.duration + "''");// 语音时长

        //集猫语音已读未读
        if (message.getSend_recv() == 1) {
            if (message.getPlay() != null && message.getPlay() == 1) { // 未播放，显示播放图标
                holder.iv_playing_tip.setVisibility(View.VISIBLE);
            } else {
                holder.iv_playing_tip.setVisibility(View.GONE);
            }
        } else {
            if (message.getStatus() != 2) {
                holder.voice_jimao_read_tv.setVisibility(View.GONE);
            } else {
                holder.voice_jimao_read_tv.setVisibility(View.VISIBLE);
                // unread_members is JSON array text. A null parse result shows the read label in
                // cor4; otherwise an action of 1 shows the delivered label in cor4, and any other
                // action shows the count of unread members in bgcor3, so three entries show 3人未读.
                JSONArray unread_members = JSON.parseArray(jiMaoInfo.unread_members);
                if (unread_members == null) {
                    holder.voice_jimao_read_tv.setText("已读");
                    holder.voice_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.cor4));
                } else if (jiMaoInfo.action == 1) {
                    holder.voice_jimao_read_tv.setText("已送达");
                    holder.voice_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.cor4));
                } else {
                    holder.voice_jimao_read_tv.setText(unread_members.size() + "人未读");
                    holder.voice_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.bgcor3));
                }
            }
        }

        // 语音转待办图标判断
        if (message.getTask() == null || message.getTask() == 0) {
            // A task-tagged voice gets 5 dp of padding on the side facing the tag, left when
            // send_recv is 0 and right otherwise; an untagged row resets both sides to 0 so a
            // reused holder loses the earlier padding.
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
        // Bubble width grows with duration: duration × 10 plus a quarter of the screen width,
        // capped at six tenths of it. On a 1080-pixel screen the cap is 1080 / 10 * 6 = 648, so 20
        // gives 200 + 270 = 470 and 40 gives 670, cut to 648; from 38 on (650) the cap applies.
        // The integer division happens before the multiply.
        ViewGroup.LayoutParams layoutParams = holder.tv_content.getLayoutParams();
        int screen_width = ScreenUtil.getScreenWidth(context);
        int max_width = screen_width / 10 * 6;
        int voice_time = jiMaoInfo.duration;
        int rl_width = voice_time * 10 + screen_width / 4;
        if (rl_width < max_width) {
            layoutParams.width = rl_width;
        } else {
            layoutParams.width = max_width;
        }
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        holder.tv_content.setLayoutParams(layoutParams);
    }


    /**
     * 设置集猫文本的VIEW
     *
     * @param jiMaoInfo
     * @param message
     * @param holder
     */
    private void bindJIMaoTextView(JiMaoInfo jiMaoInfo, Message message, JiMaoItemHolderBase holder) {
        //设置集猫文本消息文本
        holder.text_content.setText(jiMaoInfo.content);
        // The text has already been set above; the movement method is set on every bind so reused
        // holders keep the same link handling.
        holder.text_content.setMovementMethod(LinkMovementClickMethod.getInstance());
        // 判断是否是待办任务 若为普通集猫则不显示待办标志
        if (message.getTask() == null || message.getTask() == 0) {
            holder.text_task_tag.setVisibility(View.GONE);
        } else {
            holder.text_task_tag.setVisibility(View.VISIBLE);
        }
        //集猫文本上是否显示已读未读上送
        if (message.getSend_recv() == 0) {
            // Read status for text follows the same three cases as the voice label in
            // bindJIMaoVoiceView, but only when send_recv is 0; any other value leaves the label's
            // visibility as it was.
            if (message.getStatus() != 2) {
                holder.text_jimao_read_tv.setVisibility(View.GONE);
            } else {
                holder.text_jimao_read_tv.setVisibility(View.VISIBLE);
                JSONArray unread_members = JSON.parseArray(jiMaoInfo.unread_members);
                if (unread_members == null) {
                    holder.text_jimao_read_tv.setText("已读");
                    holder.text_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.cor4));
                } else if (jiMaoInfo.action == 1) {
                    holder.text_jimao_read_tv.setText("已送达");
                    holder.text_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.cor4));
                } else {
                    holder.text_jimao_read_tv.setText(unread_members.size() + "人未读");
                    holder.text_jimao_read_tv.setTextColor(context.getResources().getColor(R.color.bgcor3));
                }
            }
        }
    }


    /*集猫相关结束*/

    /*地址消息开始*/
    private void onBindLocationItemHolderLeft(final Message message, final LocationItemHolderLeft holder, int position) {

        // Sender label and avatar follow the same address rules as the JiMao left row: uid before
        // the underscore, getContactByNum otherwise, and IMain name lookups when no contact is
        // found.
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }

        if (message.getAddress().contains("_")) {
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(getName(Long.parseLong(message.getAddress().split("_")[0])));
            }
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", getAvatarName(Long.parseLong(message.getAddress().split("_")[0])));
        }

        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });

        // The address label shows extra and the description label shows title.
        holder.tv_address.setText(message.getExtra());
        holder.tv_desc.setText(message.getTitle());

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        // Received location pictures come only from the thumbnail URL, trimmed and expanded with
        // getFullLink. With no thumbnail nothing is loaded, and the bubble keeps whatever the
        // reused view last displayed.
        if (!TextUtils.isEmpty(message.getThumb_url())) {
            ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(message.getThumb_url().trim()), holder.bubbleImageView);
        }
        // Status 1 matches no case, so the loading cover stays as the previous bind set it.
        switch (message.getStatus()) {
            case 0: // 发送中
                holder.bubbleImageView.setLoadingCovered();
                break;
            case 2: // 下载成功
                holder.bubbleImageView.clearLoadingCovered();
                break;
            case 3: // 下载失败
                holder.bubbleImageView.clearLoadingCovered();
                break;
        }
        onBindLocationItemHolderListener(message, holder, position);
    }

    /**
     * A tap opens the location detail screen; outside cloud mode a long press offers forward and
     * delete, and right-hand rows also get a confirm-then-resend retry icon.
     */
    private void onBindLocationItemHolderListener(final Message message, final LocationItemHolderBase holder, final int position) {
        holder.bubbleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // duration holds "latitude_longitude"; for example "39.9_116.4" gives latitude
                // 39.9 and longitude 116.4. Both parts must be present and numeric. A place sent
                // as text ("location") carries its {title, subtitle} JSON in content; one of the
                // map-picture kind has the map picture there, its address in title and its
                // description in extra.
                String address = message.getDuration();
                //纬度
                double latitude = Double.parseDouble(address.split("_")[0]);
                //经度
                double longitude = Double.parseDouble(address.split("_")[1]);
                //详细地址message.getContent();
                Map<String, Object> map = new HashMap<>();
                map.put("content", "location".equals(message.getExtra()) ? message.getContent()
                        : new JSONObject().fluentPut("title", message.getExtra()).fluentPut("subtitle", message.getTitle()).toJSONString());
                map.put("latitude", latitude);
                map.put("longitude", longitude);
                // The route name and the keys content, latitude and longitude form the contract
                // with the screen that LCRouters opens.
                LCRouters.open(context, "app_locationDetailActivity", map);
            }
        });


        if (!fromCloud) {
            holder.bubbleImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogFactory.getListDialog((Activity) context, holder.LOCATION_LONG_LIST_DATA, new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            switch (position) {
                                case 0:
                                    // Forward registers a callback on the selector, then opens the
                                    // contact picker with this message's id. On pick, if contacts
                                    // or groups came back, the message is copied into
                                    // replyMessage; for each pick a conversation is created if
                                    // needed (0 for a contact uid, 1 for a group id), a fresh
                                    // Message is copied from replyMessage, saved and forwarded by
                                    // its id. A toast follows and the picker activity is finished.
                                    ISelector selector = MediatorHelper.getModuleApi(ISelector.class);
                                    if (selector != null) {
                                        selector.setCallback(new ISelector.Callback() {
                                            @Override
                                            public void onSelected(Activity activity, int type, List<?> contacts, List<?> groups, List<?> depts) {
                                                if (contacts != null || groups != null) {
                                                    Message replyMessage = new Message();
                                                    MessageSender.setMessageData(message, replyMessage);


                                                    if (contacts != null) {
                                                        // Inside these loops the local named message shadows
                                                        // the bound message, so getId and setConversation_id
                                                        // act on the fresh copy, and the copy is saved
                                                        // before forwardMessage is called with its id.
                                                        for (Contact contact : (List<Contact>) contacts) {

                                                            Conversation conversation = MsgUtils.createConvertionIfNoExits(contact.getUid() + "", 0);
                                                            long convId = conversation.getId();
                                                            Message message = new Message();
                                                            MessageSender.setMessageData(replyMessage, message);

                                                            message.setConversation_id(convId + "");
                                                            MessageDaoHelper.getInstance().addData(message);
                                                            MessageSender.getInstance().forwardMessage(message.getId() + "", conversation.getId() + "");
                                                        }
                                                    }
                                                    if (groups != null)
                                                        for (GroupEQ groupEQ : (List<GroupEQ>) groups) {
                                                            Conversation conversation = MsgUtils.createConvertionIfNoExits(groupEQ.getGroup_id() + "", 1);
                                                            long convId = conversation.getId();
                                                            Message message = new Message();
                                                            MessageSender.setMessageData(replyMessage, message);
                                                            message.setConversation_id(convId + "");
                                                            MessageDaoHelper.getInstance().addData(message);
                                                            MessageSender.getInstance().forwardMessage(message.getId() + "", conversation.getId() + "");
                                                        }
                                                    Toast.makeText(context, "转发成功", Toast.LENGTH_SHORT).show();
                                                    activity.finish();
                                                }
                                            }
                                        });
                                        selector.startSelectContactActivityByType(context, 102, null, message.getId() + "");
                                    }
                                    break;
                                case 1:
                                    // Delete removes the stored row first, then cancels any
                                    // in-flight send by packet id. msgList is not changed and the
                                    // adapter is not notified here.
                                    MessageDaoHelper.getInstance().deleteData(message.getId() + "");
                                    try {
                                        LCClient.getInstance().messageManager().cancelSendingMessage(message.getPacket_id());
                                    } catch (LCException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    }).show();
                    return true;
                }
            });
            if (holder instanceof LocationItemHolderRight) {
                holder.btn_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SimpleDialogFragment dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Resend re-parses latitude and longitude from duration, sends
                                // with extra, origin_url and title, and only then marks the
                                // message status 1 and saves it. A duration without a part after
                                // the underscore throws before anything is sent.
                                String address = message.getDuration();
                                //纬度
                                double latitude = Double.parseDouble(address.split("_")[0]);
                                //经度
                                double longitude = Double.parseDouble(address.split("_")[1]);

                                MessageSender.getInstance().sendLocationMessage(chat_type, mCurrentRecipient, message, latitude, longitude
                                        , message.getExtra(), message.getOrigin_url(), message.getTitle());
                                //发送中
                                message.setStatus(1);
                                MessageDaoHelper.getInstance().updateData(message);
                            }
                        });
                        dialog.show();
                    }
                });
            }
        }
    }

    private void onBindLocationItemHolderRight(final Message message, final LocationItemHolderRight holder, int position) {

        holder.contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
        } else {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", "未知");
        }
        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_address.setText(message.getExtra());
        holder.tv_desc.setText(message.getTitle());
        if (!TextUtils.isEmpty(message.getOrigin_url())) {
            ImageLoader.getInstance().displayImage("file://" + message.getOrigin_url(), holder.bubbleImageView);
        } else if (!TextUtils.isEmpty(message.getThumb_url())) {
            ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(message.getThumb_url().trim()), holder.bubbleImageView);
        }
        // Status 0 covers the picture and shows the loading panel; 1 shows the panel and hides the
        // error icon; 2 clears the cover, panel and icon; 3 clears the cover and panel and shows
        // the error icon.
        switch (message.getStatus()) {
            case 0: // 发送中
                holder.bubbleImageView.setLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.VISIBLE);
                break;
            case 1: // 开始发送
                holder.btn_error.setVisibility(View.GONE);
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.VISIBLE);
                break;
            case 2: // 发送成功
                holder.bubbleImageView.clearLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.GONE);
                break;
            case 3: // 发送失败
                holder.bubbleImageView.clearLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindLocationItemHolderListener(message, holder, position);
    }

    /*地址消息结束*/

/*部分图文开始*/

    private void onBindRichTextItemHolderLeft(final Message message, final RichTextItemHolderLeft holder, int position) {
        // Incoming rich-text rows resolve the sender label and avatar like the other left rows,
        // then show title, a summary, a thumbnail, and use the origin URL as the page to open.
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        if (message.getAddress().contains("_")) {
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(getName(Long.parseLong(message.getAddress().split("_")[0])));
            }
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", getAvatarName(Long.parseLong(message.getAddress().split("_")[0])));
        }


        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_title.setText(message.getTitle());
        // For this kind the summary text is stored in duration, not content.
        holder.tv_content.setText(message.getDuration());
        ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(message.getThumb_url()), holder.iv_image);
        onBindRichTextItemHolderListener(message, holder, message.getOrigin_url(), position);
    }

    private void onBindRichTextItemHolderRight(final Message message, final RichTextItemHolderRight holder, int position) {

        // Outgoing rich-text rows show the logged-in user's own contact, with the same
        // RefreshEvent fallback on tap as the other right rows.
        holder.contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
        } else {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", "未知");
        }
        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_title.setText(message.getTitle());
        holder.tv_content.setText(message.getDuration());
        ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(message.getThumb_url()), holder.iv_image);
        // Status 0 shows the spinner but leaves the error icon as a previous bind set it; 1 and 2
        // set both views explicitly.
        switch (message.getStatus()) {
            case 0:
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;

            case 1: // 开始发送
                holder.pb_loading.setVisibility(View.VISIBLE);
                holder.btn_error.setVisibility(View.GONE);
                break;
            case 2: // 发送成功
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.GONE);
                break;
            case 3: // 发送失败
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        // extra is set to richText in memory on every bind. The retry path saves the message and
        // resendTextMessage passes extra on to MessageSender.sendTextMessage, so a resent rich
        // text carries this value.
        message.setExtra("richText");
        onBindRichTextItemHolderListener(message, holder, message.getOrigin_url(), position);
    }


    /**
     * The whole card opens contentUrl in the HTML screen when it is non-empty and IMain is
     * available; otherwise the tap does nothing.
     */
    private void onBindRichTextItemHolderListener(final Message message, final RichTextItemHolderBase holder, final String contentUrl, final int position) {
        holder.rv_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(contentUrl)) {
                    IMain iMain = MediatorHelper.getModuleApi(IMain.class);
                    if (iMain != null) {
                        iMain.showHTMLActivity(message.getTitle(), contentUrl);
                    }
                }
            }
        });
        if (!fromCloud) {
            holder.rv_container.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogFactory.getListDialog((Activity) context, holder.RICH_TEXT_LONG_LIST_DATA, new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            switch (position) {
                                case 0:
                                    // Forward here only opens the picker with the message id; no
                                    // callback is set in this method.
                                    ISelector selector = MediatorHelper.getModuleApi(ISelector.class);
                                    if (selector != null) {
                                        selector.startSelectContactActivityByType(context, 102, null, message.getId() + "");
                                    }
                                    break;
                                case 1:
                                    // Delete removes the stored row; unlike the picture, voice and
                                    // location delete entries, no sending is cancelled.
                                    MessageDaoHelper.getInstance().deleteData(message.getId() + "");
                                    break;

                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    }).show();
                    return true;
                }
            });
            if (holder instanceof RichTextItemHolderRight) {
                holder.btn_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SimpleDialogFragment dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Retry sets status 0 and saves before resending, and
                                // resendTextMessage sets status 1 after the send.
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
    }
/*部分图文结束*/

    /*图片消息相关开始*/
    private void onBindPicItemHolderLeft(final Message message, final PicItemHolderLeft holder, int position) {
        // chat_type 2 with an address lacking an underscore takes the sender from
        // mCurrentRecipient: a recipient containing PUB loads the public account, anything else
        // the contact with that uid.
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        if (message.getAddress().contains("_")) {
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else if (chat_type == 2) {
            if (!mCurrentRecipient.contains("PUB")) {
                holder.contact = ContactDaoHelper.getInstance().getContactByUid(mCurrentRecipient);
            } else {
                holder.pubAccount = PubAccountDaoHelper.getInstance().getDataById(mCurrentRecipient);
            }


        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }

        // With neither a contact nor a public account, label and avatar come from IMain: the
        // address's leading part for a person, or the public account's name and logo for a PUB
        // recipient.
        if (holder.contact == null && holder.pubAccount == null) {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                if (!mCurrentRecipient.contains("PUB")) {
                    holder.tv_tip_name.setText(getName(Long.parseLong(message.getAddress().split("_")[0])));
                } else {
                    holder.tv_tip_name.setText(getPubAccountName(mCurrentRecipient));
                }

            }
            if (!mCurrentRecipient.contains("PUB")) {
                HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", getAvatarName(Long.parseLong(message.getAddress().split("_")[0])));
            } else {
                HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, getPubAccountLogo(mCurrentRecipient), getPubAccountName(mCurrentRecipient));
            }
        } else {
            // A found contact supplies its thumb and name; otherwise the public account supplies
            // its logo and account name.
            String logo;
            if (holder.contact != null) {
                logo = holder.contact.getThumb();
            } else {
                logo = holder.pubAccount.getLogo();
            }

            String name = holder.contact != null ? holder.contact.getName() : holder.pubAccount.getPubaccount_name();
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, logo, name);

            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        }
        // In public-account conversations (recipient ending with PUB) avatar taps do nothing.
        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCurrentRecipient.endsWith("PUB")) {
                    if (holder.contact == null) {
                        EventBus.getDefault().post(new RefreshEvent());
                    } else {
                        if (!mCurrentRecipient.contains("PUB")) {
                            ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                        }
                    }
                }
            }
        });
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        // 待办图标判断
        if (message.getTask() == null || message.getTask() == 0) {
            holder.iv_task_tag.setVisibility(View.GONE);
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
        }

        // Left rows run loadBubbleBitmap on the calling thread; the image load inside it is still
        // posted to the UI thread.
        loadBubbleBitmap(message, holder.bubbleImageView);
        // loading图标判断
        switch (message.getStatus()) {
            // Status 1 matches no case, so the cover stays as previously set.
            case 0: // 发送中
                holder.bubbleImageView.setLoadingCovered();
                break;
            case 2: // 下载成功
                holder.bubbleImageView.clearLoadingCovered();
                break;
            case 3: // 下载失败
                holder.bubbleImageView.clearLoadingCovered();
                break;
        }

        onBindPicItemHolderListener(message, holder, position);
    }

    private void onBindPicItemHolderRight(final Message message, final PicItemHolderRight holder, int position) {

        // Outgoing picture rows show the logged-in user's avatar; with no own contact the tap
        // listener is removed.
        holder.contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);

            holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            });
        } else {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        // 待办图标判断
        if (message.getTask() == null || message.getTask() == 0) {
            holder.iv_task_tag.setVisibility(View.GONE);
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
        }


        // Right rows run loadBubbleBitmap on a pool thread, where it may measure the local file
        // with BitmapUtil; the view changes inside it are posted back to the UI thread.
        ThreadUtil.runInThreadPool(new Runnable() {
            @Override
            public void run() {
                loadBubbleBitmap(message, holder.bubbleImageView);
            }
        });


        // loading图标判断
        switch (message.getStatus()) {
            // Status 0 covers the picture and shows the loading panel, 1 shows the panel and hides
            // the error icon, 2 clears all three, 3 shows only the error icon.
            case 0: // 发送中
                holder.bubbleImageView.setLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.VISIBLE);
                break;
            case 1: // 开始发送
                holder.btn_error.setVisibility(View.GONE);
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.VISIBLE);
                break;
            case 2: // 发送成功
                holder.bubbleImageView.clearLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.GONE);
                break;
            case 3: // 发送失败
                holder.bubbleImageView.clearLoadingCovered();
                holder.ll_msg_list_item_pic_to_loading_panel.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindPicItemHolderListener(message, holder, position);
    }


    /**
     * A new PicItemOnClickListener is built on every bind and scans the whole list for image
     * messages, so bind cost grows with the list length. The same listener serves the bubble and,
     * for right rows, the retry icon; it tells them apart by view id.
     */
    private void onBindPicItemHolderListener(final Message message, final PicItemHolderBase holder, int position) {
        PicItemOnClickListener picItemOnClickListener = new PicItemOnClickListener(msgList, position);
        holder.bubbleImageView.setOnClickListener(picItemOnClickListener);
        if (!fromCloud) {
            holder.bubbleImageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogFactory.getListDialog((Activity) context, holder.PIC_LONG_LIST_DATA, new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            switch (position) {
                                case 0:
                                    // To task: the whole message is serialized with fastjson and
                                    // handed to the task module.
                                    ITask task = MediatorHelper.getModuleApi(ITask.class);
                                    task.startFromMessageActivity(JSON.toJSONString(message));
                                    break;
                                case 1:
                                    ISelector selector = MediatorHelper.getModuleApi(ISelector.class);
                                    if (selector != null) {
                                        selector.setCallback(new ISelector.Callback() {
                                            @Override
                                            public void onSelected(Activity activity, int type, List<?> contacts, List<?> groups, List<?> depts) {
                                                if (contacts != null || groups != null) {
                                                    Message replyMessage = new Message();
                                                    MessageSender.setMessageData(message, replyMessage);


                                                    if (contacts != null) {
                                                        for (Contact contact : (List<Contact>) contacts) {
                                                            Conversation conversation = MsgUtils.createConvertionIfNoExits(contact.getUid() + "", 0);
                                                            long convId = conversation.getId();
                                                            Message message = new Message();
                                                            MessageSender.setMessageData(replyMessage, message);

                                                            message.setConversation_id(convId + "");
                                                            MessageDaoHelper.getInstance().addData(message);
                                                            MessageSender.getInstance().forwardMessage(message.getId() + "", conversation.getId() + "");
                                                        }
                                                    }
                                                    if (groups != null)
                                                        for (GroupEQ groupEQ : (List<GroupEQ>) groups) {
                                                            Conversation conversation = MsgUtils.createConvertionIfNoExits(groupEQ.getGroup_id() + "", 1);
                                                            long convId = conversation.getId();
                                                            Message message = new Message();
                                                            MessageSender.setMessageData(replyMessage, message);
                                                            message.setConversation_id(convId + "");
                                                            MessageDaoHelper.getInstance().addData(message);
                                                            MessageSender.getInstance().forwardMessage(message.getId() + "", conversation.getId() + "");
                                                        }
                                                    Toast.makeText(context, "转发成功", Toast.LENGTH_SHORT).show();
                                                    activity.finish();
                                                }
                                            }
                                        });
                                        selector.startSelectContactActivityByType(context, 102, null, "" + message.getId());
                                    }
                                    break;
                                case 2:
                                    // Delete removes the stored row, then cancels any sending by
                                    // packet id; an LCException from the cancel is only printed.
                                    MessageDaoHelper.getInstance().deleteData(message.getId() + "");
                                    try {
                                        LCClient.getInstance().messageManager().cancelSendingMessage(message.getPacket_id());
                                    } catch (LCException e) {
                                        e.printStackTrace();
                                    }
                                    break;
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    }).show();
                    return true;
                }
            });

            if (holder instanceof PicItemHolderRight) {
                holder.btn_error.setOnClickListener(picItemOnClickListener);
            }
        }
    }

    public void loadLocationBubbleBitmap(Message message, BubbleImageView imageView) {
    }

    /**
     * 按图片宽高比设置气泡尺寸并加载图片（本地文件优先，否则加载缩略图）
     */
    public void loadBubbleBitmap(final Message message, final BubbleImageView imageView) {
        // Three sources are tried in order: empty content means a server-only image sized from
        // scale; content naming an existing file is shown from disk; otherwise a non-empty
        // thumbnail URL is used. Content that names a missing file with no thumbnail loads and
        // resizes nothing.
        if (TextUtils.isEmpty(message.getContent())) {
            // scale holds height divided by width. In this branch it is parsed with no fallback,
            // so a missing or non-numeric scale throws.
            float h_w = Float.parseFloat(message.getScale());
            // These sizes go into the view's existing LayoutParams object; of the three branches,
            // only the local-file one calls setLayoutParams afterwards.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // Tall images (ratio above 1) take IMAGE_MIN_WIDTH and grow in height, but a height
            // above 1.5 × that width becomes 1.33 × it; other images take IMAGE_MAX_WIDTH. For a
            // minimum width of 200, ratio 1.4 gives 280 and stays, ratio 2.0 gives 400, over 300,
            // and becomes 266.
            if (h_w > 1.0F) {
                layoutParams.width = MessageActivity2.IMAGE_MIN_WIDTH;
                layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * h_w);
                if (layoutParams.height > MessageActivity2.IMAGE_MIN_WIDTH * 1.5) {
                    layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * 1.33);
                }
            } else {
                layoutParams.width = MessageActivity2.IMAGE_MAX_WIDTH;
                layoutParams.height = (int) (MessageActivity2.IMAGE_MAX_WIDTH * h_w);
            }
            // The load is posted to the UI thread because onBindPicItemHolderRight calls this
            // method from a pool thread.
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(message.getThumb_url().trim()), imageView);
                }
            });
        } else if (new File(message.getContent()).exists()) {
            float h_w;
            // A null or empty scale is replaced by the file's own bounds, the second value of
            // getImgRectHandle divided by the first, so values 800 and 600 give 0.75.
            if (message.getScale() != null && !message.getScale().equals("")) {
                h_w = Float.parseFloat(message.getScale());
            } else {
                int[] w_h = BitmapUtil.getImgRectHandle(message.getContent());
                h_w = (float) w_h[1] / w_h[0];
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (h_w > 1.0F) {
                layoutParams.width = MessageActivity2.IMAGE_MIN_WIDTH;
                layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * h_w);
                if (layoutParams.height > MessageActivity2.IMAGE_MIN_WIDTH * 1.5) {
                    layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * 1.33);
                }
            } else {
                layoutParams.width = MessageActivity2.IMAGE_MAX_WIDTH;
                // A ratio of 0 or below takes 0.6 of the maximum width as height instead of a
                // zero-height bubble.
                if (h_w > 0.0F) {
                    layoutParams.height = (int) (MessageActivity2.IMAGE_MAX_WIDTH * h_w);
                } else {
                    layoutParams.height = (int) (MessageActivity2.IMAGE_MAX_WIDTH * 0.6);
                }
            }
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    imageView.setLayoutParams(layoutParams);
                    ImageLoader.getInstance().displayImage("file://" + message.getContent(), imageView);
                }
            });
        } else if (!TextUtils.isEmpty(message.getThumb_url())) {
            // 0.62 is kept when scale does not parse; the exception is printed and sizing
            // continues with that ratio.
            float h_w = 0.62F;
            try {
                h_w = Float.parseFloat(message.getScale());
            } catch (Exception e) {
                e.printStackTrace();
            }
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (h_w > 1.0F) {
                layoutParams.width = MessageActivity2.IMAGE_MIN_WIDTH;
                layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * h_w);
                if (layoutParams.height > MessageActivity2.IMAGE_MIN_WIDTH * 1.5) {
                    layoutParams.height = (int) (MessageActivity2.IMAGE_MIN_WIDTH * 1.33);
                }
            } else {
                layoutParams.width = MessageActivity2.IMAGE_MAX_WIDTH;
                layoutParams.height = (int) (MessageActivity2.IMAGE_MAX_WIDTH * h_w);
            }
            ThreadUtil.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoader.getInstance().displayImage(CommonUtils.getFullLink(message.getThumb_url().trim()), imageView);
                }
            });
        }
    }

    /**
     * Click handler for picture bubbles and the picture retry icon. It captures the tapped message
     * and, at construction, the list of viewable image sources, so images added to msgList
     * afterwards appear only in listeners built by later binds.
     */
    class PicItemOnClickListener implements View.OnClickListener {
        private int position;
        private ArrayList<String> img_sources;
        private Message message;

        /**
         * The position argument only selects the message; the position field is set inside
         * getImgMessage to the tapped image's index among image messages.
         */
        public PicItemOnClickListener(List<Message> messageList, int position) {
            this.message = messageList.get(position);
            this.img_sources = getImgMessage(messageList, messageList.get(position).getPacket_id());
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Retry icon: after confirmation the status is reset to 0 and saved, and
            // resendPicMessage sends again.
            if (id == R.id.btn_msg_list_item_to_pic_error) { // 重新发送附件
                SimpleDialogFragment dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        message.setStatus(0);
                        MessageDaoHelper.getInstance().updateData(message);
                        resendPicMessage(message);
                    }
                });
                dialog.show();
            } else if (id == R.id.biv_msg_list_item_pic_from_pic || id == R.id.biv_msg_list_item_pic_to_pic) { // 点击查看附件（图片）
                // Either bubble id opens the image viewer on the full source list, starting at the
                // tapped image's index.
                ImageShowActivity.showActivity(context, img_sources, position);
            }
        }

        private ArrayList<String> getImgMessage(List<Message> messageList, String packetId) {
            ArrayList<String> img_sources = new ArrayList<>();
            for (Message msg : messageList) {
                if (msg.getContent_type() == 1) {
                    if (TextUtils.isEmpty(msg.getContent())) {
                        img_sources.add(CommonUtils.getFullLink(msg.getMiddle_url()));
                    } else if (new File(msg.getContent()).exists()) {
                        img_sources.add("file://" + msg.getContent());
                    } else {
                        img_sources.add(CommonUtils.getFullLink(msg.getMiddle_url()));
                    }
                    if (msg.getPacket_id().equals(packetId)) {
                        this.position = img_sources.size() - 1;
                    }
                }
            }

            return img_sources;
        }
    }

    /**
     * Fields shared by both picture rows, each filled only by the subclass whose layout has the
     * view: left rows leave pb_loading, tv_percent, btn_error and the loading panel null, and
     * right rows leave tv_tip_name null.
     */
    class PicItemHolderBase extends RecyclerView.ViewHolder {

        protected ImageView riv_portrait;
        protected ImageView btn_error; // 消息发送失败错误图标
        protected BubbleImageView bubbleImageView;
        protected TextView tv_date;
        protected ProgressBar pb_loading; // 正在发送动画
        protected TextView tv_percent;  // 图片进度
        protected String mCurrentRecipient;
        protected Contact contact;
        protected PubAccount pubAccount;
        protected TextView tv_tip_name;
        //代办图标
        protected ImageView iv_task_tag;
        protected int currentPicPositionInImgResource;
        /**
         * Order must match the switch in onBindPicItemHolderListener: index 0 to task, 1 forward,
         * 2 delete.
         */
        public final String[] PIC_LONG_LIST_DATA = new String[]{"转待办", "转发", "删除"};

        // 图片加载水泡
        protected LinearLayout ll_msg_list_item_pic_to_loading_panel;

        public PicItemHolderBase(View itemView) {
            super(itemView);
        }
    }
/*图片消息相关结束*/

/*基本类型条目holder相关开始*/

    /**
     * 文本条目Holder
     */
    class TextItemHolderBase extends RecyclerView.ViewHolder {
        protected ImageView riv_portrait;
        protected TextView tv_date;
        protected ProgressBar pb_loading; // 正在发送动画
        protected ImageView btn_error; // 消息发送失败错误图标
        protected TextView tv_content;
        protected TextView tv_tip_name;
        //待办图标
        protected ImageView iv_task_tag;
        protected Contact contact;
        /**
         * Indexes match onBindTextItemListener: 0 to task, 1 forward, 2 copy, 3 delete.
         */
        public final String[] TEXT_LONG_LIST_DATA = new String[]{"转待办", "转发", "复制", "删除"};
        /**
         * Single-entry menu for call rows; onBindVoipItemListener deletes whichever entry is
         * picked.
         */
        public final String[] VOIP_LONG_LIST_DATA = new String[]{"删除"};


        /**
         * Filled from the inflated layout by the subclass constructors, so binds that add 15 dp
         * beside a task tag can restore the original padding on a later bind of a reused holder.
         */
        protected int default_padding_left = 0;
        protected int default_padding_right = 0;

        protected PubAccount pubAccount;

        public TextItemHolderBase(View itemView) {
            super(itemView);
        }
    }

    /**
     * File rows show an icon picked from the title's extension, the title and the size text taken
     * from scale.
     */
    class FileItemHolderBase extends RecyclerView.ViewHolder {
        protected ImageView riv_portrait;
        protected TextView tv_date, tv_title, tv_size;
        protected ImageView type_img;

        protected RelativeLayout container;
        protected Contact contact;
        protected final String[] TEXT_LONG_LIST_DATA = new String[]{"删除"};

        public FileItemHolderBase(View itemView) {
            super(itemView);
        }
    }

    class VoiceItemHolderBase extends RecyclerView.ViewHolder {
        protected ImageView riv_portrait;
        protected TextView tv_date;
        protected ImageView btn_error; // 消息发送失败错误图标
        protected ProgressBar pb_loading; // 正在发送动画
        protected TextView tv_content;
        protected TextView tv_duration;
        //待办图标
        protected ImageView iv_task_tag;
        protected ImageView iv_playing;
        protected ImageView iv_playing_tip;
        protected Contact contact;
        /**
         * Animated backgrounds started when playback begins: fromAnim on received rows, toAnim on
         * sent rows.
         */
        protected int fromAnim = R.drawable.msg_from_playing_voice;
        protected int toAnim = R.drawable.msg_to_playing_voice;
        protected TextView tv_tip_name;

        /**
         * Indexes match onBindVoiceItemHolderListener: 0 to task, 1 forward, 2 delete.
         */
        public final String[] VOICE_LONG_LIST_DATA = new String[]{"转待办", "转发", "删除"};

        public VoiceItemHolderBase(View itemView) {
            super(itemView);
        }
    }

    class PicItemHolderRight extends PicItemHolderBase {

        public PicItemHolderRight(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_pic_to_portrait);
            this.bubbleImageView = (BubbleImageView) itemView.findViewById(R.id.biv_msg_list_item_pic_to_pic);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_pic_to_date);
            this.pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_pic_to_loading);
            this.tv_percent = (TextView) itemView.findViewById(R.id.tv_msg_list_item_pic_to_loading_persent);
            this.btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_to_pic_error);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_pic_to_tag_task);
            this.ll_msg_list_item_pic_to_loading_panel = (LinearLayout) itemView.findViewById(R.id.ll_msg_list_item_pic_to_loading_panel);
        }
    }

    class PicItemHolderLeft extends PicItemHolderBase {

        public PicItemHolderLeft(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_pic_from_portrait);
            this.bubbleImageView = (BubbleImageView) itemView.findViewById(R.id.biv_msg_list_item_pic_from_pic);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_pic_from_date);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_pic_from_tag_task);
            this.tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_pic_from_tip_name);
        }
    }

    /**
     * from_name is the sender label that onBindFileItemHolderLeft fills in chat_type 1.
     */
    class FileItemHolderLeft extends FileItemHolderBase {
        private TextView from_name;

        public FileItemHolderLeft(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_file_from_portrait);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_file_from_date);
            this.type_img = (ImageView) itemView.findViewById(R.id.head_iv);
            this.tv_title = (TextView) itemView.findViewById(R.id.name_tv);
            this.tv_size = (TextView) itemView.findViewById(R.id.size_tv);
            this.container = (RelativeLayout) itemView.findViewById(R.id.file_container);
            this.from_name = (TextView) itemView.findViewById(R.id.from_name);

        }
    }

    class FileItemHolderRight extends FileItemHolderBase {

        public FileItemHolderRight(View itemView) {
            super(itemView);
            // The outgoing file layout uses the voice row's date and portrait ids.
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_date);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_voice_to_portrait);
            this.type_img = (ImageView) itemView.findViewById(R.id.head_iv);
            this.tv_title = (TextView) itemView.findViewById(R.id.name_tv);
            this.tv_size = (TextView) itemView.findViewById(R.id.size_tv);
            this.container = (RelativeLayout) itemView.findViewById(R.id.file_container);
        }
    }

    /**
     * Left voice rows look up no spinner or error icon, so those fields stay null for this holder.
     */
    class VoiceItemHolderLeft extends VoiceItemHolderBase {

        public VoiceItemHolderLeft(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_voice_from_portrait);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_date);
            this.tv_duration = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_durations);
            this.iv_playing = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_playing);
            this.iv_playing_tip = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_playing_tip);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_tag_task);
            this.tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_tip_name);
        }
    }

    /**
     * Right voice rows look up no unplayed marker or name label, so those fields stay null.
     */
    class VoiceItemHolderRight extends VoiceItemHolderBase {

        public VoiceItemHolderRight(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_voice_to_portrait);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_date);
            this.pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_voice_to);
            this.btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_voice_to_retry);
            this.tv_duration = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_durations);
            this.iv_playing = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_to_playing);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_to_tag_task);
        }
    }

    /**
     * 文本条目Holder
     */
    class TextItemHolderLeft extends TextItemHolderBase {

        /**
         * Incoming text rows look up no spinner or error icon, so those fields stay null for this
         * holder.
         */
        public TextItemHolderLeft(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_from_portrait);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_date);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_from_tag_task);
            this.tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_tip_name);

            // Read after findViewById so the layout's own padding becomes the default that binds
            // restore.
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();
        }
    }

    class TextItemHolderRight extends TextItemHolderBase {

        public TextItemHolderRight(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_to_portrait);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_date);
            this.pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_text_to);
            this.btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_text_to_retry);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_to_tag_task);
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();
        }
    }
/*基本类型条目holder相关结束*/

/*未知消息条目holder开始*/

    class UnknowItemHolderLeft extends TextItemHolderBase {

        public UnknowItemHolderLeft(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_from_portrait);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_date);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_from_tag_task);
            this.tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_tip_name);

            if (tv_content != null) {
                default_padding_left = tv_content.getPaddingLeft();
                default_padding_right = tv_content.getPaddingRight();
            }
        }
    }

    class UnknowItemHolderRight extends TextItemHolderBase {

        public UnknowItemHolderRight(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_to_portrait);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_date);
            this.pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_text_to);
            this.btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_text_to_retry);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_to_tag_task);
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();
        }
    }
/*未知消息条目holder结束*/

/*视频消息条目holder开始*/

    class VideoItemHolderLeft extends RecyclerView.ViewHolder {
        /**
         * Video, audio and mail holders look up no views, and onBindViewHolder has no branch for
         * them.
         */
        public VideoItemHolderLeft(View itemView) {
            super(itemView);
        }
    }

    class VideoItemHolderRight extends RecyclerView.ViewHolder {
        public VideoItemHolderRight(View itemView) {
            super(itemView);
        }
    }
/*视频消息条目holder结束*/

/*音频消息条目holder开始*/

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
/*音频消息条目holder结束*/

/*邮件消息条目holder开始*/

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
/*邮件消息条目holder结束*/

/*公告消息条目holder开始*/

    class NotifyItemHolderBase extends RecyclerView.ViewHolder {

        /**
         * The notify layout has only a date element and a content text.
         */
        private TextView tv_date;
        private TextView tv_content;

        public NotifyItemHolderBase(View itemView) {
            super(itemView);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_notify_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_notify_date);
        }
    }
/*公告消息条目holder结束*/

/*图文消息条目holder开始*/

    class ImageTextItemHolder extends RecyclerView.ViewHolder {
        /**
         * Formats the message time as year-month-day with 24-hour hour and minute; each card
         * holder keeps its own formatter.
         */
        protected SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        private TextView tv_content;
        private TextView tv_date;
        private TextView tv_title;
        private TextView tv_simple_date;
        private ImageView iv_content;
        private View container_articles_incoming;

        public ImageTextItemHolder(View itemView) {
            super(itemView);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_item_imagetext_main_text_incoming);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_imagetext_from_date);
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_msg_item_imagetext_title);
            this.tv_simple_date = (TextView) itemView.findViewById(R.id.tv_msg_item_imagetext_simple_date);
            this.iv_content = (ImageView) itemView.findViewById(R.id.iv_msg_item_imagetext);
            this.container_articles_incoming = itemView.findViewById(R.id.container_articles_incoming);
        }
    }
/*图文消息条目holder结束*/

    /*地址消息条目 holder开始*/

    class LocationItemHolderBase extends RecyclerView.ViewHolder {
        protected ImageView riv_portrait;
        protected BubbleImageView bubbleImageView;
        protected ImageView btn_error; // 消息发送失败错误图标
        protected TextView tv_date;
        protected ProgressBar pb_loading; // 正在发送动画
        protected TextView tv_percent;  // 图片进度
        protected LinearLayout ll_msg_list_item_pic_to_loading_panel;
        protected String mCurrentRecipient;
        protected Contact contact;
        protected TextView tv_tip_name;
        protected TextView tv_address;
        protected TextView tv_desc;

        protected int currentPicPositionInImgResource;
        /**
         * Indexes match onBindLocationItemHolderListener: 0 forward, 1 delete.
         */
        public final String[] LOCATION_LONG_LIST_DATA = new String[]{"转发", "删除"};


        public LocationItemHolderBase(View itemView) {
            super(itemView);
        }
    }

    /**
     * Left location rows look up no error icon, spinner, percent text or loading panel, so those
     * fields stay null.
     */
    class LocationItemHolderLeft extends LocationItemHolderBase {

        public LocationItemHolderLeft(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_location_from_portrait);
            this.bubbleImageView = (BubbleImageView) itemView.findViewById(R.id.biv_msg_list_item_location_from_pic);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_date);
            this.tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_tip_name);
            this.tv_address = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_address);
            this.tv_desc = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_from_desc);
        }
    }

    class LocationItemHolderRight extends LocationItemHolderBase {

        public LocationItemHolderRight(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_location_to_portrait);
            this.bubbleImageView = (BubbleImageView) itemView.findViewById(R.id.biv_msg_list_item_location_to_pic);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_to_date);
            this.pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_location_to_loading);
            this.tv_percent = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_to_loading_persent);
            this.btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_to_location_error);
            this.ll_msg_list_item_pic_to_loading_panel = (LinearLayout) itemView.findViewById(R.id.ll_msg_list_item_location_to_loading_panel);
            this.tv_address = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_to_address);
            this.tv_desc = (TextView) itemView.findViewById(R.id.tv_msg_list_item_location_to_desc);
        }
    }
/*地址消息条目 结束*/

/*图文消息条目 开始*/

    class RichTextItemHolderBase extends RecyclerView.ViewHolder {
        protected ImageView riv_portrait;
        protected TextView tv_date, tv_title, tv_content;
        protected ImageView btn_error, iv_image;
        protected RelativeLayout rv_container;
        protected ProgressBar pb_loading; // 正在发送动画
        protected Contact contact;
        protected TextView tv_tip_name;
        /**
         * Indexes match onBindRichTextItemHolderListener: 0 forward, 1 delete.
         */
        public final String[] RICH_TEXT_LONG_LIST_DATA = new String[]{"转发", "删除"};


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

/*图文消息条目 结束*/

    /**
     * 集猫条目holder
     */
    class JiMaoItemHolderBase extends RecyclerView.ViewHolder {
        /**
         * Holds the views of both JiMao layouts, text and voice, in one row; each bind shows one
         * layout and hides the other.
         */
        protected ImageView riv_portrait;
        protected TextView tv_date;
        protected ProgressBar pb_loading; // 正在发送动画
        protected ImageView btn_error; // 消息发送失败错误图标
        protected TextView text_content;
        protected TextView tv_content;
        protected ImageView text_task_tag;
        protected TextView voice_jimao_read_tv;
        protected TextView text_jimao_read_tv;
        protected TextView tv_tip_name;
        protected RelativeLayout jimaovoice_layout;
        protected RelativeLayout jimaotext_layout;
        protected TextView tv_duration;
        protected int chat_type;
        protected ImageView iv_playing;
        protected ImageView iv_playing_tip;  //  语音未播放提示
        protected ImageView iv_task_tag;
        protected String mCurrentRecipient;
        protected Contact contact;

        /**
         * One-entry menu; entry 0 deletes in onBindJIMaoItemHolderListener.
         */
        protected final String[] TEXT_LONG_LIST_DATA = new String[]{"删除"};

        protected View view;


        public JiMaoItemHolderBase(View itemView) {
            super(itemView);
        }


        /**
         * Plays the file at path through the shared VoicePlayer with the animated icon running
         * while it plays, and does nothing when the adapter has no context. Received messages
         * (send_recv 1) use the incoming animation and resting icon, any other value the outgoing
         * ones.
         */
        protected void play(String path, final Message message) {
            MyLogger.getLogger(TAG).d("JiMaoItemHolderBase START PLAY: message id:" + message.getId() + ",messageJimaoId:" + message.getJimaoId() + ",iv_playing:" + iv_playing);
            if (context != null) {
                VoicePlayer.getInstance(context).playVoice(path, false, new VoicePlayer.MediaPlayerCallback() {

                    @Override
                    public void onStart() {
                        iv_playing.setBackgroundResource(message.getSend_recv() == 1 ? R.drawable.msg_from_playing_voice : R.drawable.msg_to_playing_voice2);
                        // The cast relies on the drawable just set being an AnimationDrawable;
                        // onStop checks with instanceof before stopping.
                        AnimationDrawable animationDrawable = (AnimationDrawable) iv_playing.getBackground();
                        animationDrawable.start();
                    }

                    @Override
                    public void onStop(boolean complete) {
                        Drawable background1 = iv_playing.getBackground();
                        if (background1 instanceof AnimationDrawable) {
                            AnimationDrawable animation1 = (AnimationDrawable) background1;
                            animation1.stop();
                        }
                        iv_playing.setBackgroundResource(message.getSend_recv() == 1 ? R.drawable.msg_from_voice_play : R.drawable.msg_to_voice2_play);
                    }
                });
            }
        }
    }

    class JiMaoItemHolderLeft extends JiMaoItemHolderBase {

        /**
         * Left JiMao rows look up no read-status labels, error icons or spinners, so those fields
         * stay null for this holder.
         */
        public JiMaoItemHolderLeft(View itemView) {
            super(itemView);
            this.jimaotext_layout = (RelativeLayout) itemView.findViewById(R.id.tv_msg_list_item_jimaotext_from_layout);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_from_portrait);
            this.text_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_date);
            this.text_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_from_tag_task);
            this.tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_tip_name);
            this.jimaovoice_layout = (RelativeLayout) itemView.findViewById(R.id.tv_msg_list_item_jimaovoice_from_layout);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_content);
            this.tv_duration = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_from_durations);
            this.iv_playing = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_playing);
            this.iv_playing_tip = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_playing_tip);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_from_tag_task);
        }
    }

    class JiMaoItemHolderRight extends JiMaoItemHolderBase {
        /**
         * Separate spinner and error icon for the voice layout; the inherited pb_loading and
         * btn_error serve the text layout.
         */
        protected ProgressBar pb_loading_voice; // 正在发送动画
        protected ImageView btn_error_voice; // 消息发送失败错误图标

        public JiMaoItemHolderRight(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_to_portrait);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_date);
            this.pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_text_to);
            this.btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_text_to_retry);
            this.jimaotext_layout = (RelativeLayout) itemView.findViewById(R.id.tv_msg_list_item_jimaotext_to_layout);
            this.text_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_content);
            this.text_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_to_tag_task);
            this.text_jimao_read_tv = (TextView) itemView.findViewById(R.id.text_jimao_read_tv);


            this.jimaovoice_layout = (RelativeLayout) itemView.findViewById(R.id.tv_msg_list_item_jimaovoice_to_layout);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_content);
            this.tv_duration = (TextView) itemView.findViewById(R.id.tv_msg_list_item_voice_to_durations);
            this.iv_playing = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_to_playing);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_voice_to_tag_task);
            this.voice_jimao_read_tv = (TextView) itemView.findViewById(R.id.voice_jimao_read_tv);
            this.btn_error_voice = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_voice_to_retry);
            this.pb_loading_voice = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_voice_to);
            MyLogger.getLogger(TAG).d("CreateJimaoHolder right over:and iv_palying is :" + this.iv_playing);
        }
    }

/*集猫条目holder结束*/

    /*通话信息条目holder开始*/
    class VoipItemHolderRight extends TextItemHolderBase {
        /**
         * btn_icon shows the call status picture that the bind method chooses from the content.
         */
        protected ImageView btn_icon;

        public VoipItemHolderRight(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_to_portrait);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_to_date);
            this.pb_loading = (ProgressBar) itemView.findViewById(R.id.pb_msg_list_item_text_to);
            this.btn_error = (ImageView) itemView.findViewById(R.id.btn_msg_list_item_text_to_retry);
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.iv_msg_list_item_text_to_tag_task);
            this.btn_icon = (ImageView) itemView.findViewById(R.id.icon);

            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();

        }
    }

    class VoipItemHolderLeft extends TextItemHolderBase {
        protected ImageView btn_icon;

        public VoipItemHolderLeft(View itemView) {
            super(itemView);
            this.riv_portrait = (ImageView) itemView.findViewById(R.id.riv_msg_list_item_text_from_portrait);
            this.tv_content = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_content);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_date);
            // On incoming call rows the iv_task_tag field holds the plus_new_iv view, which the
            // bind shows when title is 1.
            this.iv_task_tag = (ImageView) itemView.findViewById(R.id.plus_new_iv);
            this.tv_tip_name = (TextView) itemView.findViewById(R.id.tv_msg_list_item_text_from_tip_name);
            default_padding_left = tv_content.getPaddingLeft();
            default_padding_right = tv_content.getPaddingRight();
            this.btn_icon = (ImageView) itemView.findViewById(R.id.icon);
        }
    }
/*通话信息条目holder结束*/


    public static final int ITEM_TYPE_RICH_TEXT_LEFT = -16;


    @Override
    public int getItemViewType(int position) {
        // Each case and the default overwrite this starting value, so 8 is never returned from
        // here unchanged.
        int type = 8;
        Message message = msgList.get(position);
        // 0：自己发送（右侧），其他：接收（左侧）
        int sendOrRecv = message.getSend_recv();
        // content_type map: -2 JiMao, 0 text, 1 picture, 2 voice, 3 video, 4 notify, 5 file, 6
        // audio, 7 mail, 8 image-text card, 10 location, 12 rich text, 100 call record, 111
        // unknown. For example content_type 10 gives 14 when sent by the user and -14 when
        // received.
        switch (message.getContent_type()) {
            case -2:
                type = sendOrRecv == 0 ? ITEM_TYPE_JIMAO_RIGHT : ITEM_TYPE_JIMAO_LEFT;
                break;
            case 0:
                // Received text with both origin and middle URLs is shown as an image-text card;
                // sent text stays a plain text row.
                if (sendOrRecv == 0) {
                    type = ITEM_TYPE_TEXT_RIGHT;
                } else if (!TextUtils.isEmpty(message.getOrigin_url()) && !TextUtils.isEmpty(message.getMiddle_url())) {
                    type = ITEM_TYPE_TEXT_AND_PIC;
                } else {
                    type = ITEM_TYPE_TEXT_LEFT;
                }
                break;
            case 1:
                type = sendOrRecv == 0 ? ITEM_TYPE_PIC_RIGHT : ITEM_TYPE_PIC_LEFT;
                break;
            case 2:
                type = sendOrRecv == 0 ? ITEM_TYPE_VOICE_RIGHT : ITEM_TYPE_VOICE_LEFT;
                break;
            case 3:
                type = sendOrRecv == 0 ? ITEM_TYPE_VIDEO_RIGHT : ITEM_TYPE_VIDEO_LEFT;
                break;
            case 4:
                type = ITEM_TYPE_NOTIFY;
                break;
            case 5:
                type = sendOrRecv == 0 ? ITEM_TYPE_FILE_RIGHT : ITEM_TYPE_FILE_LEFT;
                break;
            case 6:
                type = sendOrRecv == 0 ? ITEM_TYPE_AUDIO_RIGHT : ITEM_TYPE_AUDIO_LEFT;
                break;
            case 7:
                type = sendOrRecv == 0 ? ITEM_TYPE_MAIL_RIGHT : ITEM_TYPE_MAIL_LEFT;
                break;
            case 8:
                type = ITEM_TYPE_TEXT_AND_PIC;
                break;
            case 10:
                type = sendOrRecv == 0 ? ITEM_TYPE_LOCATION_RIGHT : ITEM_TYPE_LOCATION_LEFT;
                break;
            case 12:
                type = sendOrRecv == 0 ? ITEM_TYPE_RICH_TEXT_RIGHT : ITEM_TYPE_RICH_TEXT_LEFT;
                break;
            case 100:
                type = sendOrRecv == 0 ? ITEM_TYPE_VOIP_RIGHT : ITEM_TYPE_VOIP_LEFT;
                break;
            case 111:
                type = sendOrRecv == 0 ? ITEM_TYPE_UNKONW_RIGHT : ITEM_TYPE_UNKONW_LEFT;
                break;

            default:
                // Content types without a case are shown as the unknown-message row.
                type = sendOrRecv == 0 ? ITEM_TYPE_UNKONW_RIGHT : ITEM_TYPE_UNKONW_LEFT;
                break;
        }

        return type;
    }


    @Override
    public int getItemCount() {
        return msgList == null ? 0 : msgList.size();
    }

    /**
     * Outside cloud mode, a long press on the text opens the four-entry menu, and right rows get a
     * confirm-then-resend retry icon; in cloud mode this method sets nothing.
     */
    private void onBindTextItemListener(final Message message, final TextItemHolderBase holder) {

        if (!fromCloud) {
            holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogFactory.getListDialog((Activity) context, holder.TEXT_LONG_LIST_DATA, new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            switch (position) {
                                case 0:
                                    // To task: the message is serialized with fastjson and handed
                                    // to the task module.
                                    ITask task = MediatorHelper.getModuleApi(ITask.class);
                                    task.startFromMessageActivity(JSON.toJSONString(message));
                                    break;
                                case 1:
                                    ISelector selector = MediatorHelper.getModuleApi(ISelector.class);
                                    if (selector != null) {
                                        selector.setCallback(new ISelector.Callback() {
                                            @Override
                                            public void onSelected(Activity activity, int type, List<?> contacts, List<?> groups, List<?> depts) {
                                                if (contacts != null || groups != null) {
                                                    Message replyMessage = new Message();
                                                    MessageSender.setMessageData(message, replyMessage);


                                                    if (contacts != null) {
                                                        for (Contact contact : (List<Contact>) contacts) {
                                                            Conversation conversation = MsgUtils.createConvertionIfNoExits(contact.getUid() + "", 0);
                                                            long convId = conversation.getId();
                                                            Message message = new Message();
                                                            MessageSender.setMessageData(replyMessage, message);

                                                            message.setConversation_id(convId + "");
                                                            MessageDaoHelper.getInstance().addData(message);
                                                            MessageSender.getInstance().forwardMessage(message.getId() + "", conversation.getId() + "");
                                                        }
                                                    }
                                                    if (groups != null)
                                                        for (GroupEQ groupEQ : (List<GroupEQ>) groups) {
                                                            Conversation conversation = MsgUtils.createConvertionIfNoExits(groupEQ.getGroup_id() + "", 1);
                                                            long convId = conversation.getId();
                                                            Message message = new Message();
                                                            MessageSender.setMessageData(replyMessage, message);
                                                            message.setConversation_id(convId + "");
                                                            MessageDaoHelper.getInstance().addData(message);
                                                            MessageSender.getInstance().forwardMessage(message.getId() + "", conversation.getId() + "");
                                                        }
                                                    Toast.makeText(context, "转发成功", Toast.LENGTH_SHORT).show();
                                                    activity.finish();
                                                }
                                            }
                                        });
                                        selector.startSelectContactActivityByType(context, 102, null, "" + message.getId());
                                    }
                                    break;
                                // Copy delegates to MsgUtils.copyMessage and then confirms with a
                                // toast.
                                case 2:
                                    MsgUtils.copyMessage(context, message);
                                    Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
                                    break;
                                // Delete removes the stored row only; no pending send is cancelled
                                // for text.
                                case 3:
                                    MessageDaoHelper.getInstance().deleteData(message.getId() + "");
                                    break;
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    }).show();
                    return true;
                }
            });
            if (holder instanceof TextItemHolderRight) {
                holder.btn_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SimpleDialogFragment dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Status is set to 0 and saved before resendTextMessage runs,
                                // which sets 1 after a successful hand-off.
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
    }


    /**
     * Sends the text again with the stored content, extra and @-contacts, then marks status 1 and
     * saves. For chat_type 2 it returns at once, so the status 0 that the caller set and saved
     * remains.
     */
    private void resendTextMessage(Contact contact, Message message) {
        if (chat_type == 2) {
            return;
        }
        MessageSender.getInstance().sendTextMessage(chat_type, mCurrentRecipient, message.getContent(), message.getExtra(), message.getAtContacts(), message);
        message.setStatus(1);
        MessageDaoHelper.getInstance().updateData(message);

    }

    /**
     * Call rows get both listeners on every bind, in cloud mode too.
     */
    private void onBindVoipItemListener(final Message message, final TextItemHolderBase holder) {
        holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogFactory.getListDialog((Activity) context, holder.VOIP_LONG_LIST_DATA, new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        // Every menu entry deletes; the list has a single one.
                        MessageDaoHelper.getInstance().deleteData(message.getId() + "");
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                }).show();
                return true;

            }
        });
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap on a row whose title is set clears it, hides the iv_task_tag view,
                // sets read to 0 and saves; with title already null the tap does nothing.
                if (message.getTitle() != null) {
                    holder.iv_task_tag.setVisibility(View.GONE);
                    message.setTitle(null);
                    message.setRead(0);
                    MessageDaoHelper.getInstance().updateData(message);
                }
            }
        });
    }

    /**
     * The tapped view's id chooses the side: the to-content id plays with the outgoing animation,
     * the from-content id first marks an unplayed received message as played and uses the incoming
     * animation.
     */
    private void onBindVoiceItemHolderListener(final Message message, final VoiceItemHolderBase holder, final int position) {
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // content holds the local file path. When it exists playback starts at once;
                // otherwise the origin URL is downloaded to that same path first.
                final File file = new File(message.getContent());
                if (file.exists()) {
                    if (v.getId() == R.id.tv_msg_list_item_voice_to_content) {
                        VoicePlayer.getInstance(context).playVoice(message.getContent(), false, new VoicePlayer.MediaPlayerCallback() {

                            @Override
                            public void onStart() {
                                MyLogger.getLogger(TAG).e("voice play");
                                holder.iv_playing.setBackgroundResource(holder.toAnim);
                                AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_playing.getBackground();
                                animationDrawable.start();
                            }

                            @Override
                            public void onStop(boolean complete) {
                                MyLogger.getLogger(TAG).e("voice stop");
                                Drawable background1 = holder.iv_playing.getBackground();
                                if (background1 instanceof AnimationDrawable) {
                                    AnimationDrawable animation1 = (AnimationDrawable) background1;
                                    animation1.stop();
                                }
                                holder.iv_playing.setBackgroundResource(R.drawable.msg_to_voice_play);
                            }
                        });
                    } else if (v.getId() == R.id.tv_msg_list_item_voice_from_content) {
                        // In cloud mode the play flag changes only in memory and the row is
                        // rebound; otherwise it is saved without a rebind here.
                        if (message.getPlay() == 1) {
                            message.setPlay(0);
                            if (!fromCloud) {
                                MessageDaoHelper.getInstance().updateData(message);
                            } else {
                                notifyItemChanged(position);
                            }

                        }
                        VoicePlayer.getInstance(context).playVoice(message.getContent(), false, new VoicePlayer.MediaPlayerCallback() {

                            @Override
                            public void onStart() {
                                MyLogger.getLogger(TAG).e("voice play");
                                holder.iv_playing.setBackgroundResource(holder.fromAnim);
                                AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_playing.getBackground();
                                animationDrawable.start();
                            }

                            @Override
                            public void onStop(boolean complete) {
                                MyLogger.getLogger(TAG).e("voice stop");
                                Drawable background1 = holder.iv_playing.getBackground();
                                if (background1 instanceof AnimationDrawable) {
                                    AnimationDrawable animation1 = (AnimationDrawable) background1;
                                    animation1.stop();
                                }
                                holder.iv_playing.setBackgroundResource(R.drawable.msg_from_voice_play);
                            }
                        });
                    }

                } else {
                    // Download progress and errors are ignored; on success playback starts with
                    // the same side rules as the existing-file path above.
                    HttpGetTask httpGetTask = new HttpGetTask();
                    httpGetTask.downloadFile(CommonUtils.getFullLink(message.getOrigin_url()), message.getContent(), new ProgressListener() {
                        @Override
                        public void onSuccess(Response response) {
                            if (v.getId() == R.id.tv_msg_list_item_voice_to_content) {
                                VoicePlayer.getInstance(context).playVoice(message.getContent(), false, new VoicePlayer.MediaPlayerCallback() {

                                    @Override
                                    public void onStart() {
                                        MyLogger.getLogger(TAG).e("voice play");
                                        holder.iv_playing.setBackgroundResource(holder.toAnim);
                                        AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_playing.getBackground();
                                        animationDrawable.start();
                                    }

                                    @Override
                                    public void onStop(boolean complete) {
                                        MyLogger.getLogger(TAG).e("voice stop");
                                        Drawable background1 = holder.iv_playing.getBackground();
                                        if (background1 instanceof AnimationDrawable) {
                                            AnimationDrawable animation1 = (AnimationDrawable) background1;
                                            animation1.stop();
                                        }
                                        holder.iv_playing.setBackgroundResource(R.drawable.msg_to_voice_play);
                                    }
                                });
                            } else if (v.getId() == R.id.tv_msg_list_item_voice_from_content) {
                                if (message.getPlay() == 1) {
                                    message.setPlay(0);
                                    if (!fromCloud) {
                                        MessageDaoHelper.getInstance().updateData(message);
                                    } else {
                                        notifyItemChanged(position);
                                    }

                                }
                                VoicePlayer.getInstance(context).playVoice(message.getContent(), false, new VoicePlayer.MediaPlayerCallback() {

                                    @Override
                                    public void onStart() {
                                        MyLogger.getLogger(TAG).e("voice play");
                                        holder.iv_playing.setBackgroundResource(holder.fromAnim);
                                        AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_playing.getBackground();
                                        animationDrawable.start();
                                    }

                                    @Override
                                    public void onStop(boolean complete) {
                                        MyLogger.getLogger(TAG).e("voice stop");
                                        Drawable background1 = holder.iv_playing.getBackground();
                                        if (background1 instanceof AnimationDrawable) {
                                            AnimationDrawable animation1 = (AnimationDrawable) background1;
                                            animation1.stop();
                                        }
                                        holder.iv_playing.setBackgroundResource(R.drawable.msg_from_voice_play);
                                    }
                                });
                            }

                        }

                        @Override
                        public void update(int progress, boolean done) {

                        }

                        @Override
                        public void onError(String error) {

                        }
                    });
                }

            }
        });


        if (!fromCloud) {
            holder.tv_content.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogFactory.getListDialog((Activity) context, holder.VOICE_LONG_LIST_DATA, new MultiItemTypeAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                            switch (position) {
                                case 0:
                                    ITask task = MediatorHelper.getModuleApi(ITask.class);
                                    task.startFromMessageActivity(JSON.toJSONString(message));
                                    break;
                                case 1:
                                    ISelector selector = MediatorHelper.getModuleApi(ISelector.class);
                                    if (selector != null) {
                                        selector.setCallback(new ISelector.Callback() {
                                            @Override
                                            public void onSelected(Activity activity, int type, List<?> contacts, List<?> groups, List<?> depts) {
                                                if (contacts != null || groups != null) {
                                                    Message replyMessage = new Message();
                                                    MessageSender.setMessageData(message, replyMessage);


                                                    if (contacts != null) {
                                                        for (Contact contact : (List<Contact>) contacts) {
                                                            Conversation conversation = MsgUtils.createConvertionIfNoExits(contact.getUid() + "", 0);
                                                            long convId = conversation.getId();
                                                            Message message = new Message();
                                                            MessageSender.setMessageData(replyMessage, message);

                                                            message.setConversation_id(convId + "");
                                                            MessageDaoHelper.getInstance().addData(message);
                                                            MessageSender.getInstance().forwardMessage(message.getId() + "", conversation.getId() + "");
                                                        }
                                                    }
                                                    if (groups != null)
                                                        for (GroupEQ groupEQ : (List<GroupEQ>) groups) {
                                                            Conversation conversation = MsgUtils.createConvertionIfNoExits(groupEQ.getGroup_id() + "", 1);
                                                            long convId = conversation.getId();
                                                            Message message = new Message();
                                                            MessageSender.setMessageData(replyMessage, message);
                                                            message.setConversation_id(convId + "");
                                                            MessageDaoHelper.getInstance().addData(message);
                                                            MessageSender.getInstance().forwardMessage(message.getId() + "", conversation.getId() + "");
                                                        }
                                                    Toast.makeText(context, "转发成功", Toast.LENGTH_SHORT).show();
                                                    activity.finish();
                                                }
                                            }
                                        });
                                        selector.startSelectContactActivityByType(context, 102, null, "" + message.getId());
                                    }
                                    break;
                                case 2:
                                    // Delete removes the stored row, then cancels any sending by
                                    // packet id; an LCException from the cancel is only printed.
                                    MessageDaoHelper.getInstance().deleteData(message.getId() + "");
                                    try {
                                        LCClient.getInstance().messageManager().cancelSendingMessage(message.getPacket_id());


                                    } catch (LCException e) {
                                        e.printStackTrace();
                                    }

                                    break;
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                            return false;
                        }
                    }).show();
                    return true;
                }
            });

            if (holder instanceof VoiceItemHolderRight) {
                holder.btn_error.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        SimpleDialogFragment dialog = DialogFactory.getConfirmDialog((Activity) context, "重发该消息?", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Retry sets status 0 and saves, sends the audio with the stored
                                // path and the duration parsed as an int, then sets status 1 and
                                // saves again. A non-numeric duration throws before the send and
                                // after the first save.
                                message.setStatus(0);
                                MessageDaoHelper.getInstance().updateData(message);
                                MessageSender.getInstance().sendAudioMessage(chat_type, mCurrentRecipient, message.getContent(), Integer.parseInt(message.getDuration()), message);


                                message.setStatus(1);
                                MessageDaoHelper.getInstance().updateData(message);
                            }
                        });

                        dialog.show();

                    }
                });
            }
        }


    }

    /**
     * Incoming call rows: the text goes through EmojiManager.getSmileySpan at the view's text
     * size, and the sender label is shown only for chat_type 1.
     */
    private void onBindVoipItemHolderLeft(Message message, final VoipItemHolderLeft holder, int position) {
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        holder.tv_content.setText(EmojiManager.getInstance(context).getSmileySpan(message.getContent(), holder.tv_content.getTextSize()));
        if (message.getAddress().contains("_")) {
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(getName(Long.parseLong(message.getAddress().split("_")[0])));
            }
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", getAvatarName(Long.parseLong(message.getAddress().split("_")[0])));
        }

        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });

        // A content containing a colon gets the call-on icon, otherwise call-off; a content with
        // 01:23 in it shows call-on.
        holder.btn_icon.setImageResource(message.getContent().contains(":") ? R.drawable.tel_status_grey_callon : R.drawable.tel_status_grey_calloff);
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
        // A task-tagged row gets 15 dp of right padding; otherwise the layout defaults saved by
        // the holder are restored.
        if (message.getTask() != null && message.getTask() != 0) {
            holder.tv_content.setPadding(holder.tv_content.getPaddingLeft(), holder.tv_content.getPaddingTop(), ThemeUtil.dpToPx(context, 15), holder.tv_content.getPaddingBottom());
        } else {
            holder.tv_content.setPadding(holder.default_padding_left, holder.tv_content.getPaddingTop(), holder.default_padding_right, holder.tv_content.getPaddingBottom());
        }
        // The iv_task_tag view shows only when title is exactly the string 1;
        // onBindVoipItemListener clears title on tap.
        boolean read = "1".equals(message.getTitle());
        holder.iv_task_tag.setVisibility(read ? View.VISIBLE : View.GONE);
        onBindVoipItemListener(message, holder);
    }


    private void onBindVoipItemHolderRight(final Message message, final VoipItemHolderRight holder, int position) {
        holder.tv_content.setText(EmojiManager.getInstance(context).getSmileySpan(message.getContent(), holder.tv_content.getTextSize()));

        holder.contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);

        } else {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", "未知");
            holder.riv_portrait.setOnClickListener(null);
        }

        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });

        holder.btn_icon.setImageResource(message.getContent().contains(":") ? R.drawable.tel_status_white_callon : R.drawable.tel_status_white_calloff);
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
        // Outgoing call rows put the 15 dp on the left side instead.
        if (message.getTask() != null && message.getTask() != 0) {
            holder.tv_content.setPadding(ThemeUtil.dpToPx(context, 15), holder.tv_content.getPaddingTop(), holder.tv_content.getPaddingRight(), holder.tv_content.getPaddingBottom());
        } else {
            holder.tv_content.setPadding(holder.default_padding_left, holder.tv_content.getPaddingTop(), holder.default_padding_right, holder.tv_content.getPaddingBottom());
        }
        onBindVoipItemListener(message, holder);
    }

    private void onBindTextItemHolderLeft(final Message message, final TextItemHolderLeft holder, int position) {
        if (chat_type == 1) {
            holder.tv_tip_name.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tip_name.setVisibility(View.GONE);
        }
        holder.tv_content.setText(EmojiManager.getInstance(context).getSmileySpan(message.getContent(), holder.tv_content.getTextSize()));
        // With an origin URL the text opens it in the HTML screen with no title; otherwise the
        // click listener is removed so a reused holder does not keep a previous row's link.
        if (!TextUtils.isEmpty(message.getOrigin_url())) {
            holder.tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IMain iMain = MediatorHelper.getModuleApi(IMain.class);
                    iMain.showHTMLActivity(null, message.getOrigin_url());
                }
            });
        } else {
            holder.tv_content.setOnClickListener(null);
        }
        // chat_type 2 with an address lacking an underscore takes the sender from
        // mCurrentRecipient; here a recipient ending with PUB loads the public account.
        if (message.getAddress().contains("_")) {
            holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        } else if (chat_type == 2) {


            if (!mCurrentRecipient.endsWith("PUB")) {
                holder.contact = ContactDaoHelper.getInstance().getContactByUid(mCurrentRecipient);
            } else {
                holder.pubAccount = PubAccountDaoHelper.getInstance().getDataById(mCurrentRecipient);
            }

        } else {
            holder.contact = ContactDaoHelper.getInstance().getContactByNum(message.getAddress());
        }
        // With nothing found, the fallback name and avatar use mCurrentRecipient parsed as a long
        // rather than the address; a PUB recipient uses the public account lookups instead.
        if (holder.contact == null && holder.pubAccount == null) {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                if (!mCurrentRecipient.endsWith("PUB")) {
                    holder.tv_tip_name.setText(getName(Long.parseLong(mCurrentRecipient)));
                } else {
                    holder.tv_tip_name.setText(getPubAccountName(mCurrentRecipient));
                }

            }
            if (!mCurrentRecipient.endsWith("PUB")) {
                HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", getAvatarName(Long.parseLong(mCurrentRecipient)));
            } else {
                HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, getPubAccountLogo(mCurrentRecipient), getPubAccountName(mCurrentRecipient));
            }
            holder.riv_portrait.setOnClickListener(null);
        } else {
            String logo;
            if (holder.contact != null) {
                logo = holder.contact.getThumb();
            } else {
                logo = holder.pubAccount.getLogo();
            }

            String name = holder.contact != null ? holder.contact.getName() : holder.pubAccount.getPubaccount_name();
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, logo, name);

            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(name);
            }
        }

        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCurrentRecipient.endsWith("PUB")) {
                    if (holder.contact == null) {
                        EventBus.getDefault().post(new RefreshEvent());
                    } else {
                        if (!mCurrentRecipient.endsWith("PUB")) {
                            ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                        }
                    }
                }
            }
        });

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());

        if (message.getTask() != null && message.getTask() != 0) {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_content.setPadding(holder.tv_content.getPaddingLeft(), holder.tv_content.getPaddingTop(), ThemeUtil.dpToPx(context, 15), holder.tv_content.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_content.setPadding(holder.default_padding_left, holder.tv_content.getPaddingTop(), holder.default_padding_right, holder.tv_content.getPaddingBottom());
        }

        // loading图标判断
        switch (message.getStatus()) {
            // Status 0 matches no case here, so the spinner and error icon keep their previous
            // visibility.
            case 1: // 开始发送
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2: // 发送成功
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3: // 发送失败
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindTextItemListener(message, holder);
    }

    private void onBindTextItemHolderRight(final Message message, final TextItemHolderRight holder, int position) {
        // Both send-state views are hidden first so a reused holder starts clean; the status
        // switch below shows only what this message needs.
        holder.pb_loading.setVisibility(View.GONE);
        holder.btn_error.setVisibility(View.GONE);

        holder.tv_content.setText(EmojiManager.getInstance(context).getSmileySpan(message.getContent(), holder.tv_content.getTextSize()));

        holder.contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
        } else {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", "未知");
        }

        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());

        if (message.getTask() == null || message.getTask() == 0) {
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_content.setPadding(holder.default_padding_left, holder.tv_content.getPaddingTop(), holder.default_padding_right, holder.tv_content.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_content.setPadding(ThemeUtil.dpToPx(context, 15), holder.tv_content.getPaddingTop(), holder.tv_content.getPaddingRight(), holder.tv_content.getPaddingBottom());
        }

        // loading图标判断
        switch (message.getStatus()) {
            // Status 0 matches no case, so after the reset above such a row shows neither spinner
            // nor error icon.
            case 1: // 开始发送
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2: // 发送成功
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3: // 发送失败
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindTextItemListener(message, holder);
    }

    /**
     * Prefers the contact's name; only without a contact does it ask IMain, falling back to the
     * unknown-member label when that lookup is empty.
     */
    private String getName(long uid, Contact contact) {
        String name;

        if (contact != null) {
            name = contact.getName();
        } else {
            name = MediatorHelper.getModuleApi(IMain.class).getContactName(uid);
            if (TextUtils.isEmpty(name)) {
                name = "未知成员";
            }
        }
        return name;
    }

    /**
     * Asks IMain for the contact name by uid and falls back to the unknown-member label when the
     * result is empty.
     */
    private String getName(long uid) {

        String name = MediatorHelper.getModuleApi(IMain.class).getContactName(uid);
        if (TextUtils.isEmpty(name)) {
            name = "未知成员";
        }

        return name;
    }


    /**
     * Strips a trailing _PUB, so 123_PUB becomes 123 before Long.parseLong. An empty id or an
     * empty lookup result gives the unknown-member label; an id ending in PUB without the
     * underscore is not stripped and so does not parse.
     */
    private String getPubAccountName(String pubaccount_id) {
        String name;

        if (TextUtils.isEmpty(pubaccount_id)) {
            name = "未知成员";
        } else {
            if (pubaccount_id.endsWith("_PUB")) {
                pubaccount_id = pubaccount_id.split("_PUB")[0];
            }
            name = MediatorHelper.getModuleApi(IMain.class).getPubAccountName(Long.parseLong(pubaccount_id));
            if (TextUtils.isEmpty(name)) {
                name = "未知成员";
            }
        }
        return name;
    }

    /**
     * Same stripping as getPubAccountName; the fallback is the short unknown label, which callers
     * then pass to HeadImgCreate in the logo position.
     */
    private String getPubAccountLogo(String pubaccount_id) {
        String name;

        if (TextUtils.isEmpty(pubaccount_id)) {
            name = "未知";
        } else {
            if (pubaccount_id.endsWith("_PUB")) {
                pubaccount_id = pubaccount_id.split("_PUB")[0];
            }
            name = MediatorHelper.getModuleApi(IMain.class).getPubAccountLogo(Long.parseLong(pubaccount_id));
            if (TextUtils.isEmpty(name)) {
                name = "未知";
            }
        }
        return name;
    }

    /**
     * Like getName(long) but falling back to the short unknown label, which is used for drawing
     * avatars.
     */
    private String getAvatarName(long uid) {

        String name = MediatorHelper.getModuleApi(IMain.class).getContactName(uid);
        if (TextUtils.isEmpty(name)) {
            name = "未知";
        }

        return name;
    }


    private void onBindFileItemHolderLeft(final Message message, final FileItemHolderLeft holder, int position) {
        // The address is split at the underscore without a contains check; an address without one
        // uses its whole text as the uid.
        holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);

        if (chat_type == 1) {
            holder.from_name.setVisibility(View.VISIBLE);
            // In chat_type 1 the sender label uses the contact's name, or an IMain lookup when no
            // contact was found.
            holder.from_name.setText(getName(Long.parseLong(message.getAddress().split("_")[0]), holder.contact));
        } else {
            holder.from_name.setVisibility(View.GONE);
        }

        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
        } else {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", getAvatarName(Long.parseLong(message.getAddress().split("_")[0])));
            holder.riv_portrait.setOnClickListener(null);
        }


        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        // 文件内容
        holder.tv_size.setText(message.getScale());

        // The icon comes from the title's extension, upper-cased: report.pdf gives PDF, a.b.docx
        // gives DOCX, while README (no dot) and .bashrc (dot at index 0) give an empty suffix. A
        // null title gets the unknown icon.
        String title = message.getTitle();
        holder.tv_title.setText(title);
        if (title == null) {
            holder.type_img.setImageResource(R.drawable.mail_unknown_icon);
        } else {
            String suffix = title.lastIndexOf(".") > 0 ? title.substring(title.lastIndexOf(".") + 1).toUpperCase() : "";
            holder.type_img.setImageResource(FileSuffix.getDrawableBySuffix(suffix));
        }

        onBindFileItemHolderListener(message, holder, position);
    }

    private void onBindFileItemHolderRight(final Message message, final FileItemHolderRight holder, int position) {
        // Outgoing file rows look up the contact from the message address too, not from the
        // logged-in user id.
        holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
        } else {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);

        // 文件内容
        holder.tv_size.setText(message.getScale());

        String title = message.getTitle();
        holder.tv_title.setText(title);
        if (title == null) {
            holder.type_img.setImageResource(R.drawable.mail_unknown_icon);
        } else {
            String suffix = title.lastIndexOf(".") > 0 ? title.substring(title.lastIndexOf(".") + 1).toUpperCase() : "";
            holder.type_img.setImageResource(FileSuffix.getDrawableBySuffix(suffix));
        }

        onBindFileItemHolderListener(message, holder, position);
    }


    private void onBindVoiceItemHolderLeft(final Message message, final VoiceItemHolderLeft holder, int position) {
        // The unplayed marker shows only for play 1 outside cloud mode; the voice listener sets
        // play to 0 on the first play.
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

        holder.contact = ContactDaoHelper.getInstance().getContactByUid(message.getAddress().split("_")[0]);

        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(holder.contact.getName());
            }
        } else {
            if (holder.tv_tip_name.getVisibility() == View.VISIBLE) {
                holder.tv_tip_name.setText(getName(Long.parseLong(message.getAddress().split("_")[0])));
            }
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", getAvatarName(Long.parseLong(message.getAddress().split("_")[0])));
        }

        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });

        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        if (message.getTask() == null || message.getTask() == 0) {
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_duration.setPadding(0, holder.tv_duration.getPaddingTop(), 0, holder.tv_duration.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_duration.setPadding(holder.tv_duration.getPaddingLeft(), holder.tv_duration.getPaddingTop(), ThemeUtil.dpToPx(context, 5), holder.tv_duration.getPaddingBottom());
        }
        // The width goes into the view's existing LayoutParams object; the formula matches
        // bindJIMaoVoiceView, with the duration parsed from the message's duration text, so a
        // non-numeric duration throws here.
        ViewGroup.LayoutParams layoutParams = holder.tv_content.getLayoutParams();
        int rl_width;
        int screen_width = ScreenUtil.getScreenWidth(context);
        int max_width = screen_width / 10 * 6;
        int voice_time = Integer.parseInt(message.getDuration());

        rl_width = voice_time * 10 + screen_width / 4;
        if (rl_width < max_width) {
            layoutParams.width = rl_width;
        } else {
            layoutParams.width = max_width;
        }
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        holder.tv_duration.setText(message.getDuration() + "''");// 语音时长
        // loading图标判断
        switch (message.getStatus()) {
            case 0: // 发送中
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 1: // 开始发送
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2: // 发送成功
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3: // 发送失败
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }
        onBindVoiceItemHolderListener(message, holder, position);
    }

    private void onBindVoiceItemHolderRight(final Message message, final VoiceItemHolderRight holder, int position) {
        holder.pb_loading.setVisibility(View.GONE);
        holder.btn_error.setVisibility(View.GONE);
        holder.contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);
        } else {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", "未知");
            holder.riv_portrait.setOnClickListener(null);
        }
        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        // The task check runs twice; after both, a tagged row ends with 5 dp on both sides (right
        // from the first, left from the second) and an untagged row with 0 on both.
        if (message.getTask() == null || message.getTask() == 0) {
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_duration.setPadding(0, holder.tv_duration.getPaddingTop(), 0, holder.tv_duration.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_duration.setPadding(holder.tv_duration.getPaddingLeft(), holder.tv_duration.getPaddingTop(), ThemeUtil.dpToPx(context, 5), holder.tv_duration.getPaddingBottom());
        }
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        if (message.getTask() == null || message.getTask() == 0) {
            holder.iv_task_tag.setVisibility(View.GONE);
            holder.tv_duration.setPadding(0, holder.tv_duration.getPaddingTop(), 0, holder.tv_duration.getPaddingBottom());
        } else {
            holder.iv_task_tag.setVisibility(View.VISIBLE);
            holder.tv_duration.setPadding(ThemeUtil.dpToPx(context, 5), holder.tv_duration.getPaddingTop(), holder.tv_duration.getPaddingRight(), holder.tv_duration.getPaddingBottom());
        }
        ViewGroup.LayoutParams layoutParams = holder.tv_content.getLayoutParams();
        int rl_width;
        int screen_width = ScreenUtil.getScreenWidth(context);
        int max_width = screen_width / 10 * 6;
        int voice_time = Integer.parseInt(message.getDuration());
        rl_width = voice_time * 10 + screen_width / 4;
        if (rl_width < max_width) {
            layoutParams.width = rl_width;
        } else {
            layoutParams.width = max_width;
        }
        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;

        holder.tv_duration.setText(message.getDuration() + "''");// 语音时长
        // loading图标判断
        switch (message.getStatus()) {
            case 0: // 发送中
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 1: // 开始发送
                holder.pb_loading.setVisibility(View.VISIBLE);
                break;
            case 2: // 发送成功
                holder.pb_loading.setVisibility(View.GONE);
                break;
            case 3: // 发送失败
                holder.pb_loading.setVisibility(View.GONE);
                holder.btn_error.setVisibility(View.VISIBLE);
                break;
        }

        onBindVoiceItemHolderListener(message, holder, position);
    }

    /**
     * Both unknown sides show the same fixed upgrade notice and the logged-in user's avatar,
     * whichever side the row is on; no long-press menu or retry icon is attached.
     */
    private void onBindUnknowItemHolder(Message message, final TextItemHolderBase holder, int position) {
        holder.tv_content.setText("你收到一条消息，当前版本无法支持，请升级至最新版本查看");
        holder.contact = ContactDaoHelper.getInstance().getDataById(Long.valueOf(LCChatConfig.LCChatGlobalStorage.getInstance().getLoginedUserId()));
        if (holder.contact != null) {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, holder.contact);

        } else {
            HeadImgCreate.getAvatarBitmap(context, holder.riv_portrait, "", "未知");
            holder.riv_portrait.setOnClickListener(null);
        }

        holder.riv_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.contact == null) {
                    EventBus.getDefault().post(new RefreshEvent());
                } else {
                    ContactDetailActivity.showDetailActivity(context, holder.contact.getUid());
                }
            }
        });
        MsgUtils.setDateElement(context, position, msgList, holder.tv_date);
        holder.tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
    }


    private void onBindFileItemHolderListener(final Message message, final FileItemHolderBase holder, int position) {

    }

    /**
     * Callbacks for resend actions on text, voice, picture and JiMao rows, each given the row view
     * and its message; setOnMessageItemClickListener stores an implementation.
     */
    public interface OnMessageItemClickListener {
        void onTextItemResend(View itemView, Message message);

        void onVoiceItemResend(View itemView, Message message);

        void onPicItemResend(View itemView, Message message);

        void onJiMaoItemResend(View itemView, Message message);
    }


    /**
     * 重新发送图片消息
     */
    private void resendPicMessage(Message message) {
        // Sends the image at the content path again; on success status becomes 1 and is saved, and
        // any exception is logged, leaving the status 0 that the caller saved.
        try {
            MessageSender.getInstance().sendImageMessage(chat_type, mCurrentRecipient, message.getContent(), message);
            message.setStatus(1);
            MessageDaoHelper.getInstance().updateData(message);
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("MessageSender resendPicMessage Error:" + e.toString(), e);
        }
    }


}
