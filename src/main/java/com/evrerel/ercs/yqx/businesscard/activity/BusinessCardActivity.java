/*
 * Shows the stored business cards in a list and offers three ways to add one: a blank card, an
 * import from phone contacts, or a photo of a card. Card data arrives asynchronously. initData
 * asks BusinessCardManager for the server list, and the GetListEvent branch writes it into the
 * local table through BusinessCardDaoHelper. A BusinessCardUpdateEvent makes initCards reread that
 * table into the adapter. Scanning goes from a camera capture (request 0) to a
 * CardImageShowActivity preview, then to an action result and an upload whose CardUploadEvent
 * opens the detail screen. mPicPath and mUploadPath are shared across these callbacks and their
 * files are removed in onEventMainThread.
 */
package com.evrerel.ercs.yqx.businesscard.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.selrilin.proto.common.Events;
import com.evrerel.ercs.base.sendimage.event.PhotoActionEvent;
import com.evrerel.ercs.biz.sms.activity.BaseSMSActivity;
import com.evrerel.ercs.k9mail_library.mail.helper.Utility;
import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.tech.net.analytics.MobStatAgent;
import com.evrerel.ercs.tech.util.file.FileUtil;
import com.evrerel.ercs.tech.util.image.BitmapUtil;
import com.evrerel.ercs.yqx.R;
import com.evrerel.ercs.yqx.app.db.daohelper.BusinessCardDaoHelper;
import com.evrerel.ercs.yqx.app.event.base.ErrorEvent;
import com.evrerel.ercs.yqx.app.event.businesscard.BusinessCardUpdateEvent;
import com.evrerel.ercs.yqx.app.event.businesscard.CardConfirmEvent;
import com.evrerel.ercs.yqx.app.event.businesscard.CardUploadEvent;
import com.evrerel.ercs.yqx.app.event.businesscard.GetListEvent;
import com.evrerel.ercs.yqx.businesscard.BusinessCardManager;
import com.evrerel.ercs.yqx.businesscard.adapter.BusinessCardAdapter;
import com.evrerel.ercs.yqx.common.utils.DialogFactory;
import com.evrerel.ercs.yqx.search.activity.SearchActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 名片首页
 */
public class BusinessCardActivity extends BaseSMSActivity {

    /**
     * Request code handled in onActivityResult; its result Intent carries PHOTO_ACTION holding
     * RETAKE or USE_PHOTO.
     */
    public static final int REQUEST_OPRATION_PHOTO = 10004;
    /**
     * Extra key read with a default of 0, which matches neither action, so a result without it
     * does nothing.
     */
    public static String PHOTO_ACTION = "photo_action";
    /**
     * Compared both against the PHOTO_ACTION extra and against PhotoActionEvent.getAction().
     */
    public static int RETAKE = 1;
    public static int USE_PHOTO = 2;
    /**
     * Request code for the phone-contact picker; the code reads a serializable "card_contact"
     * extra from its result.
     */
    public static final int REQUEST_SELECT_CARD = 10005;

    private ListView lvContacts;
    private TextView tvScan, tvCreate, tvFromContact;
    /**
     * Replaced wholesale by initCards and handed to the adapter, so positions in the click
     * handlers index the same list the adapter shows.
     */
    private List<CardContact> mCards = new ArrayList<>();
    private BusinessCardAdapter mAdapter;
    /**
     * Output file of the latest camera capture; reassigned each time a capture starts, and deleted
     * once an event reaches onEventMainThread.
     */
    private String mPicPath;
    /**
     * File made from mPicPath by BitmapUtil.getUploadFile and sent for upload; it is deleted after
     * the next event as well.
     */
    private String mUploadPath;
    /**
     * Created lazily on the first confirmed delete and reused; closed by the ErrorEvent and
     * CardConfirmEvent branches.
     */
    private Dialog mDeletingDialog;
    /**
     * Shown by the USE_PHOTO branch of onActivityResult; closed at the end of onEventMainThread,
     * or after 1000 ms if no upload file could be made.
     */
    private Dialog mLoadingDialog;

    /**
     * Starts this screen without extras; nothing here reads any.
     */
    public static void startBusinessCardActivity(Context context) {
        Intent intent = new Intent(context, BusinessCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initView must run before
        // initData, because initCards there needs lvContacts.
        setContentView(R.layout.activity_businesscard);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        tvRight.setVisibility(View.GONE);
        tvTitle.setText(R.string.businesscard);
        // The right title button is reused as a search icon: its text is cleared so only the
        // drawable shows, and clickRight opens SearchActivity.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("");
        tvRight.setAlpha(1.0f);
        Drawable drawable = getResources().getDrawable(R.drawable.main_menu_search);
        // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
        // used to draw it at its natural size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvRight.setCompoundDrawables(drawable, null, null, null);
        lvContacts = (ListView) findViewById(R.id.lvCardContacts);
        tvScan = (TextView) findViewById(R.id.tvScan);
        tvCreate = (TextView) findViewById(R.id.tvCreate);
        tvFromContact = (TextView) findViewById(R.id.tvFromContact);
        tvScan.setOnClickListener(this);
        tvCreate.setOnClickListener(this);
        tvFromContact.setOnClickListener(this);
        lvContacts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mCards != null) {
                    CardContact contact = mCards.get(position);
                    // Mode 1 opens an existing card; this screen passes 0 for new or imported
                    // cards and 2 for a freshly uploaded scan.
                    BusinessCardDetailActivity.startBusinessCardDetaiByDatal(BusinessCardActivity.this, contact, 1);
                }
            }
        });

        lvContacts.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Captured as final so the confirm callback deletes exactly the card that was
                // long-pressed.
                final CardContact contact = mCards.get(position);
                // Arguments are message, cancel label, ok label, a null listener and a listener
                // that shows the deleting dialog and asks the manager to delete the card.
                Dialog dialog = DialogFactory.getConfirmDialog(BusinessCardActivity.this,
                        getString(R.string.carad_delete_tip),
                        getString(android.R.string.cancel),
                        getString(android.R.string.ok),
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mDeletingDialog == null) {
                                    mDeletingDialog = DialogFactory.getLoadingDialog(BusinessCardActivity.this, "删除中…");
                                }
                                mDeletingDialog.show();
                                BusinessCardManager.getInstance().deleteCard(contact);
                            }
                        });
                dialog.show();
                // Returning true consumes the long press, so the item click that opens the detail
                // screen does not also fire.
                return true;
            }
        });

        // Shows the cards already in the local table at once, before the server list arrives.
        initCards();
    }

    @Override
    protected void initData() {
        // The loading dialog is built once here so the USE_PHOTO branch can show it without a null
        // check.
        if (mLoadingDialog == null) {
            mLoadingDialog = DialogFactory.getLoadingDialog(BusinessCardActivity.this, "正在上传...");
        }
        // Asynchronous request; the returned list is handled in the GetListEvent branch of
        // onEventMainThread.
        BusinessCardManager.getInstance().getBizCardList();
    }

    @Override
    public void onEventMainThread(Object iEventType) {
        // The deleting dialog is always closed, but when isTopActivy is false the early return
        // skips the toast, the file cleanup and the loading-dialog dismissal below.
        if (iEventType instanceof ErrorEvent) {
            dismissDialog(mDeletingDialog);
            if (!isTopActivy(this.getClass().getName(), this)) {
                return;
            }
            ErrorEvent errorEvent = (ErrorEvent) iEventType;
            String error = errorEvent.getErrorStr();
            if (!TextUtils.isEmpty(error)) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        } else if (iEventType instanceof GetListEvent) {
            GetListEvent event = (GetListEvent) iEventType;
            List<CardContact> cards = event.getCards();
            // A null list leaves the table untouched; an empty list clears it; a non-empty list
            // replaces its contents.
            if (cards != null) {
                BusinessCardDaoHelper.getInstance().deleteAll();
                if (!cards.isEmpty()) {
                    BusinessCardDaoHelper.getInstance().addList(cards);
                }
            }
        } else if (iEventType instanceof PhotoActionEvent) {
            MyLogger.getLogger(this.getClass().getName()).d("onEventMain PhotoActionEvent");
            PhotoActionEvent event = (PhotoActionEvent) iEventType;
            int action = event.getAction();
            // Same retake flow as the RETAKE branch in onActivityResult: a fresh output path, then
            // the camera under request 0.
            if (action == RETAKE) {
                //重拍
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                mPicPath = FileUtil.getPicOutPutPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicPath)));
                startActivityForResult(intent, 0);
            } else if (action == USE_PHOTO) {
                //使用该照片
                BusinessCardManager.getInstance().uploadPhoto(mPicPath, CardUploadEvent.FROM_LIST);
            }
        } else if (iEventType instanceof CardConfirmEvent) {
            //确认名片
            dismissDialog(mDeletingDialog);
            // After a confirmation the full list is fetched again from the server.
            BusinessCardManager.getInstance().getBizCardList();
        } else if (iEventType instanceof BusinessCardUpdateEvent) {
            // Rereads the local table, so list changes made through BusinessCardDaoHelper appear
            // here.
            initCards();
        } else if (iEventType instanceof CardUploadEvent) {
            MyLogger.getLogger(this.getClass().getName()).d("isTopactivity = "+isTopActivy(this.getClass().getName(), this));
            CardUploadEvent event = (CardUploadEvent) iEventType;
            CardContact cardContact = event.getContact();
            // Only uploads started from this list (FROM_LIST) open the detail screen; events from
            // other sources fall through.
            if (cardContact != null && event.getFrom() == CardUploadEvent.FROM_LIST) {
                BusinessCardDetailActivity.startBusinessCardDetaiByDatal(this, cardContact, 2);
            }
        }

        //拍照及扫描图片后需要删除该图片
        if (!TextUtils.isEmpty(mPicPath)) {
            // Runs after every event type, including unmatched ones, so each delivered event
            // removes the capture file.
            File pic = new File(mPicPath);
            if (pic.exists()) {
                pic.delete();
            }
        }

        if (!TextUtils.isEmpty(mUploadPath)) {
            File pic = new File(mUploadPath);
            if (pic.exists()) {
                pic.delete();
            }
        }

        // Also runs for every event, so any reply ends the upload spinner.
        dismissDialog(mLoadingDialog);


    }

    /**
     * Accepts null and dialogs that are not showing, so callers need not check whether a dialog
     * was ever created.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void initCards() {
        // The DAO list replaces mCards; the adapter is created on the first call and later only
        // gets setData with the new list.
        mCards = BusinessCardDaoHelper.getInstance().getAllData();
        if (mAdapter == null) {
            mAdapter = new BusinessCardAdapter(mCards, this);
            lvContacts.setAdapter(mAdapter);
        } else {
            mAdapter.setData(mCards);
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; ids it does not own fall through to the switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvCreate://创建名片
                MobStatAgent.onEvent(Events.EEventType.CARD_NEW);
                MobclickAgent.onEvent(this, "business card creat");
                // Null contact with mode 0 opens an empty card for creation.
                BusinessCardDetailActivity.startBusinessCardDetaiByDatal(this, null, 0);
                break;
            case R.id.tvFromContact://从手机通讯录导入
                MobStatAgent.onEvent(Events.EEventType.CARD_ADDRESSBOOK);
                MobclickAgent.onEvent(this, "business card from address book");
                Intent addIntent = new Intent(this, AddCardFromPhoneContactActivity.class);
                // Asks the picker to hide its add button; the chosen contact comes back under
                // REQUEST_SELECT_CARD.
                addIntent.putExtra("hide_add_btn", true);
                startActivityForResult(addIntent, REQUEST_SELECT_CARD);
                break;
            case R.id.tvScan://扫描图片
                MobStatAgent.onEvent(Events.EEventType.CARD_SCAN);
                MobclickAgent.onEvent(this, "business card scan");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the photo to this path via EXTRA_OUTPUT, so the result Intent
                // does not carry the image.
                mPicPath = FileUtil.getPicOutPutPath();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicPath)));
                startActivityForResult(intent, 0);
                // Runs after the camera Intent has already been started.
                Utility.checkPhotoPemission(this);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely, leaving mPicPath unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    //打开系统相机后返回的界面
                    if (mPicPath != null && new File(mPicPath).exists()) {
                        //显示拍摄图片
                        CardImageShowActivity.showCardActivity(this, "file://" + mPicPath);
                    } else {
                        Toast.makeText(this, "照片拍摄出错无法发送，请检查权限或稍后再试!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_OPRATION_PHOTO:
                    MyLogger.getLogger(this.getClass().getName()).d("REQUEST_OPERATION_PHOTO");
                    //自定义相机的操作界面
                    if (data != null) {
                        // A missing extra yields 0, which matches neither action.
                        int action = data.getIntExtra(PHOTO_ACTION, 0);
                        // Retake deletes the previous capture before assigning a new path, then
                        // restarts the camera under request 0.
                        if (action == RETAKE) {
                            //重拍
                            File pic = new File(mPicPath);
                            if (pic.exists()) {
                                pic.delete();
                            }
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            mPicPath = FileUtil.getPicOutPutPath();
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mPicPath)));
                            startActivityForResult(intent, 0);
                            Utility.checkPhotoPemission(BusinessCardActivity.this);
                        } else if (action == USE_PHOTO) {
                            //使用该照片
                            mLoadingDialog.show();
                            // Derives the file to send from the capture; an empty result means it
                            // could not be made.
                            mUploadPath = BitmapUtil.getUploadFile(mPicPath);
                            if (!TextUtils.isEmpty(mUploadPath)) {
                                // The upload result comes back as a CardUploadEvent with
                                // FROM_LIST, which opens the detail screen.
                                BusinessCardManager.getInstance().uploadPhoto(mUploadPath, CardUploadEvent.FROM_LIST);
                            } else {
                                // On failure the original capture is removed here, since no event
                                // will arrive to trigger the cleanup in onEventMainThread.
                                File pic = new File(mPicPath);
                                if (pic.exists()) {
                                    pic.delete();
                                }
                                Toast.makeText(BusinessCardActivity.this, R.string.upload_photo_failed, Toast.LENGTH_SHORT).show();
                                // Posting through a view runs the dismissal on the main thread
                                // after 1000 ms, so the toast is seen before the spinner closes.
                                tvScan.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mLoadingDialog.dismiss();
                                    }
                                }, 1000);
                            }
                        }
                    }
                    break;
                case REQUEST_SELECT_CARD:
                    // The picked contact opens in mode 0, like a newly created card.
                    CardContact contact = (CardContact) data.getSerializableExtra("card_contact");
                    BusinessCardDetailActivity.startBusinessCardDetaiByDatal(BusinessCardActivity.this, contact, 0);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the card list when the screen is destroyed.
        mCards = null;
    }

    @Override
    protected void clickRight() {
        // Handles the search icon set up in initView.
        SearchActivity.showActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs one usage event on each resume, including returns from the camera and detail
        // screens.
        MobStatAgent.onEvent(Events.EEventType.CARD_USE);
    }
}
