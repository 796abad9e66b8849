/*
 * Runs the app's local search over contacts, business cards, tasks, task dynamics, mail, chat
 * messages and departments, turning database rows into SearchChildInfo display rows and posting
 * them on the default EventBus instead of returning them. searchAll builds one SearchInfo preview
 * per category, with at most three rows and a hasMore flag. searchByType lists every hit of one
 * category, and searchMail posts the raw mail rows. Contact rows get a department label by
 * locating the contact's organizations in the account's OrgNode tree, with the mNode field
 * carrying the result from searchNode to the caller. buildOrgTree is a static helper that
 * assembles such a tree from all stored organizations.
 */
package com.evrerel.ercs.yqx.search.manager;

import android.text.TextUtils;

import com.evrerel.ercs.biz.chat.daohelper.ConversationDaoHelper;
import com.evrerel.ercs.biz.chat.daohelper.MessageDaoHelper;
import com.evrerel.ercs.biz.contact.Initor;
import com.evrerel.ercs.biz.contact.daohelper.ContactDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.ContactOrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.GroupDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.OrgDaoHelper;
import com.evrerel.ercs.biz.contact.daohelper.PubAccountDaoHelper;
import com.evrerel.ercs.biz.todo.daohelper.TaskDaoHelper;
import com.evrerel.ercs.k9mail_library.mail.dbhelper.MailMessageDaoHelper;
import com.evrerel.ercs.yqx.app.event.search.SearchMailEvent;
import com.evrerel.ercs.tech.aop.annotation.WorkThread;
import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.log.MyLogger;
import com.evrerel.ercs.yqx.app.RCSApp;
import com.evrerel.ercs.yqx.app.db.daohelper.BusinessCardDaoHelper;
import com.evrerel.ercs.yqx.app.event.search.SearchMainEvent;
import com.evrerel.ercs.yqx.app.event.search.SearchTypeEvent;
import com.evrerel.ercs.yqx.contact.bean.OrgNode;
import com.evrerel.ercs.yqx.main.manager.AccountManager;
import com.evrerel.ercs.yqx.search.bean.SearchChildInfo;
import com.evrerel.ercs.yqx.search.bean.SearchInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 搜索条件管理，应用的时候直接调用相关搜索方法，搜索方法就会自动发送搜索结果通知， 调用方在on函数中接收通知
 * 
 */
public class SearchMgr {

    private static final String TAG = "SearchMgr";
    /**
     * Lazily created single instance; getInstance is the only place that assigns it.
     */
    private static SearchMgr INSTANCE = null;
    /**
     * Holds the result of searchNode: it is reset to null, then set by findNode to the matching
     * descendant. It is instance state shared by every caller of this singleton, so
     * getDepartmentInfo reads it right after each searchNode call, before another search can
     * replace it.
     */
    private OrgNode mNode;

    /**
     * Returns the one shared instance and creates it on first use. Both the synchronized method
     * and the inner block lock on SearchMgr.class, so the instance is created at most once.
     */
    public static synchronized SearchMgr getInstance() {
        if (INSTANCE == null) {
            synchronized (SearchMgr.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SearchMgr();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * 异步搜索，结果通过EventBus发送SearchTypeEvent
     */
    @WorkThread
    public void searchByType(String searchContent, int searchType) {
        // Fills one flat list for a single category and posts it as a SearchTypeEvent that carries
        // the search text. The codes match the searchType values the Limit builders set: 1
        // messages, 2 tasks, 3 dynamics, 4 mail, 5 business cards, 6 departments. Any other value,
        // including 0, falls through to contacts.
        MyLogger.getLogger(TAG).d("SearchMgr::searchByType, searchContent=" + searchContent + " || searchType=" + searchType);
        List<SearchChildInfo> list = new ArrayList<>();
        // 搜索结果排列
        if(searchType == 4){
            list.addAll(getMailAll(searchContent));
        }else if(searchType == 1){
            list.addAll(getMessageAll(searchContent));
        }else if(searchType == 2){
            list.addAll(getTaskAll(searchContent));
        }else if(searchType == 3){
            list.addAll(getDynamicAll(searchContent));
        }else if(searchType == 5){
            list.addAll(getCardAll(searchContent));
        }else if(searchType == 6){
            list.addAll(getDepartmentAll(searchContent));
        }else{
            list.addAll(getContactAll(searchContent));
        }

        // Posted with RESULT_SUCCESS even when the list is empty. An exception thrown by a helper
        // escapes before this line, and then no event is posted.
        EventBus.getDefault().post(new SearchTypeEvent(list, SearchTypeEvent.RESULT_SUCCESS, searchContent));
    }

    /**
     * 异步搜索邮件，结果通过EventBus发送SearchMailEvent
     */
    @WorkThread
    public void searchMail(String searchContent) {
        // Posts the MailMessages rows themselves rather than SearchChildInfo rows, so the receiver
        // gets the full mail objects; the log text reuses the searchByType label.
        MyLogger.getLogger(TAG).d("SearchMgr::searchByType, searchContent=" + searchContent);
        List<MailMessages> list = new ArrayList<>();
        // getMailMessageAll turns a null query result into an empty list, so addAll always
        // receives a list.
        list.addAll(getMailMessageAll(searchContent));
        EventBus.getDefault().post(new SearchMailEvent(list, SearchMailEvent.RESULT_SUCCESS, searchContent));
    }

    /**
     * 异步搜索，结果通过EventBus发送SearchMainEvent
     */
    @WorkThread
    public void searchAll(String searchContent) {
        // Builds the category previews in a fixed order: contacts, business cards, tasks,
        // dynamics, mail, messages, departments. That order becomes the order of the posted list.
        MyLogger.getLogger(TAG).d("SearchMgr::searchAll, searchContent=" + searchContent);
        List<SearchInfo> list = new ArrayList<>();
        try {
            // Each Limit helper returns null when its category has no hit, and such categories are
            // left out, so the list holds from 0 to 7 entries.
            SearchInfo searchInfo = getContactLimit(searchContent);
            if (searchInfo != null) {
                list.add(searchInfo);
            }
            searchInfo = getCardContactLimit(searchContent);
            if (searchInfo != null) {
                list.add(searchInfo);
            }
            searchInfo = getTaskLimit(searchContent);
            if (searchInfo != null) {
                list.add(searchInfo);
            }
            searchInfo = getDynamicLimit(searchContent);
            if (searchInfo != null) {
                list.add(searchInfo);
            }

            searchInfo = getMailLimit(searchContent);
            if (searchInfo != null) {
                list.add(searchInfo);
            }

            searchInfo = getMessageLimit(searchContent);
            if (searchInfo != null) {
                list.add(searchInfo);
            }
            searchInfo = getDepartmentLimit(searchContent);
            if (searchInfo != null) {
                list.add(searchInfo);
            }
        } catch (Exception e) {
            // An exception in one category skips all later ones, but the categories already added
            // are still posted below.
            MyLogger.getLogger(TAG).e(e);
        }
        EventBus.getDefault().post(new SearchMainEvent(list, SearchMainEvent.RESULT_SUCCESS, searchContent));
    }

    /**
     * Lists every dynamic that matches the text. Each row is titled with its parent task's content
     * and shows the dynamic text trimmed around the match; the task creator supplies the avatar
     * when that creator is in the address book.
     */
    private List<SearchChildInfo> getDynamicAll(String searchContent) {
        List<SearchChildInfo> list;
        List<Dynamic> tempList = TaskDaoHelper.getInstance().queryDynamicForSearch(searchContent, 0);
        if (tempList != null && tempList.size() > 0) {
            list = new ArrayList<>();
            SearchChildInfo seachChildInfo;
            for (Dynamic dynamic : tempList) {
                seachChildInfo = new SearchChildInfo();
                // The parent task supplies both the row title and the creator used for the head
                // info.
                Task task = TaskDaoHelper.getInstance().getDataById(dynamic.getTaskId());
                seachChildInfo.resultTitle = task.getContent();
                seachChildInfo.resultContent = interceptSearchContent(dynamic.getContent(), searchContent);
                // resultId holds the dynamic id, not the task id.
                seachChildInfo.resultId = String.valueOf(dynamic.getDynamicId());
                Contact contact = ContactDaoHelper.getInstance().getDataById(task.getCreator());
                if (contact != null) {
                    // Head info is ordered uid, thumb, name; a row whose creator is not found
                    // keeps resultHeadInfo null.
                    seachChildInfo.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                }
                list.add(seachChildInfo);
            }
        } else {
            // No hit, or a null query result, gives an empty list, never null.
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Preview for searchAll with searchType 3. The query is passed 4 while only three slots exist,
     * so a fourth row is what sets hasMore. Rows fill seachChild1Info to seachChild3Info in query
     * order, and unused slots stay null.
     */
    private SearchInfo getDynamicLimit(String searchContent) {
        SearchInfo searchInfo = null;
        List<Dynamic> tempList = TaskDaoHelper.getInstance().queryDynamicForSearch(searchContent, 4);
        if (tempList != null && tempList.size() > 0) {
            searchInfo = new SearchInfo();
            searchInfo.searchType = 3;
            if (tempList.size() > 3) {
                searchInfo.hasMore = true;
            }
            // This check always passes here, because the outer check already requires a non-empty
            // list.
            if (tempList.size() > 0) {
                searchInfo.seachChild1Info = new SearchChildInfo();
                Task task = TaskDaoHelper.getInstance().getDataById(tempList.get(0).getTaskId());
                searchInfo.seachChild1Info.resultTitle = task.getContent();
                searchInfo.seachChild1Info.resultContent = interceptSearchContent(tempList.get(0).getContent(), searchContent);
                searchInfo.seachChild1Info.resultId = String.valueOf(tempList.get(0).getDynamicId());
                Contact contact = ContactDaoHelper.getInstance().getDataById(task.getCreator());
                if (contact != null) {
                    searchInfo.seachChild1Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                }
            }
            // Slots two and three repeat the first slot's steps for rows 1 and 2. The size guards
            // mean a list of one or two rows leaves the later slots null.
            if (tempList.size() > 1) {
                searchInfo.seachChild2Info = new SearchChildInfo();
                Task task = TaskDaoHelper.getInstance().getDataById(tempList.get(1).getTaskId());
                searchInfo.seachChild2Info.resultTitle = task.getContent();
                searchInfo.seachChild2Info.resultContent = interceptSearchContent(tempList.get(1).getContent(), searchContent);
                searchInfo.seachChild2Info.resultId = String.valueOf(tempList.get(1).getDynamicId());
                Contact contact = ContactDaoHelper.getInstance().getDataById(task.getCreator());
                if (contact != null) {
                    searchInfo.seachChild2Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                }
            }
            if (tempList.size() > 2) {
                searchInfo.seachChild3Info = new SearchChildInfo();
                Task task = TaskDaoHelper.getInstance().getDataById(tempList.get(2).getTaskId());
                searchInfo.seachChild3Info.resultTitle = task.getContent();
                searchInfo.seachChild3Info.resultContent = interceptSearchContent(tempList.get(2).getContent(), searchContent);
                searchInfo.seachChild3Info.resultId = String.valueOf(tempList.get(2).getDynamicId());
                Contact contact = ContactDaoHelper.getInstance().getDataById(task.getCreator());
                if (contact != null) {
                    searchInfo.seachChild3Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                }
            }
        }
        return searchInfo;
    }

    /**
     * Every matching task becomes a row. The title is the task content trimmed around the match,
     * the content is the brief description unchanged, and the creator supplies the head info.
     */
    private List<SearchChildInfo> getTaskAll(String searchContent) {
        List<SearchChildInfo> list;
        List<Task> tempList = TaskDaoHelper.getInstance().queryTaskForSearch(searchContent, 0);
        if (tempList != null && tempList.size() > 0) {
            list = new ArrayList<>();
            SearchChildInfo seachChildInfo;
            for (Task task : tempList) {
                seachChildInfo = new SearchChildInfo();
                seachChildInfo.resultTitle = interceptSearchContent(task.getContent(), searchContent);
                seachChildInfo.resultContent = task.getDescriptionBrief();
                seachChildInfo.resultId = String.valueOf(task.getTaskId());
                Contact contact = ContactDaoHelper.getInstance().getDataById(task.getCreator());
                if (contact != null) {
                    seachChildInfo.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                }
                list.add(seachChildInfo);
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Task preview with searchType 2. Unlike getTaskAll, it also trims the brief description
     * around the search text.
     */
    private SearchInfo getTaskLimit(String searchContent) {
        SearchInfo searchInfo = null;
        List<Task> tempList = TaskDaoHelper.getInstance().queryTaskForSearch(searchContent, 4);
        if (tempList != null && tempList.size() > 0) {
            searchInfo = new SearchInfo();
            searchInfo.searchType = 2;
            // Example: four tasks returned gives hasMore true and fills three slots; three
            // returned gives hasMore false and still fills three slots.
            if (tempList.size() > 3) {
                searchInfo.hasMore = true;
            }
            if (tempList.size() > 0) {
                searchInfo.seachChild1Info = new SearchChildInfo();
                searchInfo.seachChild1Info.resultTitle = interceptSearchContent(tempList.get(0).getContent(), searchContent);
                searchInfo.seachChild1Info.resultContent = interceptSearchContent(tempList.get(0).getDescriptionBrief(), searchContent);
                searchInfo.seachChild1Info.resultId = String.valueOf(tempList.get(0).getTaskId());
                Contact contact = ContactDaoHelper.getInstance().getDataById(tempList.get(0).getCreator());
                if (contact != null) {
                    searchInfo.seachChild1Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                }
            }
            if (tempList.size() > 1) {
                searchInfo.seachChild2Info = new SearchChildInfo();
                searchInfo.seachChild2Info.resultTitle = interceptSearchContent(tempList.get(1).getContent(), searchContent);
                searchInfo.seachChild2Info.resultContent = interceptSearchContent(tempList.get(1).getDescriptionBrief(), searchContent);
                searchInfo.seachChild2Info.resultId = String.valueOf(tempList.get(1).getTaskId());
                Contact contact = ContactDaoHelper.getInstance().getDataById(tempList.get(1).getCreator());
                if (contact != null) {
                    searchInfo.seachChild2Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                }
            }
            if (tempList.size() > 2) {
                searchInfo.seachChild3Info = new SearchChildInfo();
                searchInfo.seachChild3Info.resultTitle = interceptSearchContent(tempList.get(2).getContent(), searchContent);
                searchInfo.seachChild3Info.resultContent = interceptSearchContent(tempList.get(2).getDescriptionBrief(), searchContent);
                searchInfo.seachChild3Info.resultId = String.valueOf(tempList.get(2).getTaskId());
                Contact contact = ContactDaoHelper.getInstance().getDataById(tempList.get(2).getCreator());
                if (contact != null) {
                    searchInfo.seachChild3Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                }
            }

        }
        return searchInfo;
    }

    /**
     * Every mail that matches the text becomes a row, with the subject trimmed around the match
     * and the stored preview as content. The sender is resolved against the address book using the
     * address part of sender_list.
     */
    private List<SearchChildInfo> getMailAll(String searchContent) {
        List<SearchChildInfo> list;
        List<MailMessages> tempList = MailMessageDaoHelper.getInstance().queryMailForSearch(searchContent, 0);
        if (tempList != null && tempList.size() > 0) {
            list = new ArrayList<>();
            SearchChildInfo seachChildInfo;
            for (MailMessages mailMessages : tempList) {
                seachChildInfo = new SearchChildInfo();
                seachChildInfo.resultTitle = interceptSearchContent(mailMessages.getSubject(), searchContent);
                seachChildInfo.resultContent = mailMessages.getPreview();
                // resultId is the mail's uid string, not a numeric row id.
                seachChildInfo.resultId = mailMessages.getUid();
                String[] contactInfo = mailMessages.getSender_list().split(";");//获得邮件的发件人信息（邮箱地址和昵称）
                Contact contact = ContactDaoHelper.getInstance().getContactByMail(contactInfo[0]);//查找通讯录中是否存在该邮箱地址
                if (contact != null) {
                    seachChildInfo.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                } else {//通讯录中若不存在此邮箱地址，使用邮件自带的信息（邮箱地址和昵称）
                    // Senders not found in the address book get an empty uid, "0" as the thumb and
                    // the mail's own nickname, or the address when there is no nickname.
                    seachChildInfo.resultHeadInfo = new String[]{"", "0", contactInfo.length > 1 ? contactInfo[1] : contactInfo[0]};
                }
                list.add(seachChildInfo);
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Returns the raw mail rows for searchMail; a null query result becomes an empty list.
     */
    private List<MailMessages> getMailMessageAll(String searchContent) {
        List<MailMessages> list = MailMessageDaoHelper.getInstance().queryMailForSearch(searchContent, 0);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Mail preview with searchType 4. Besides the fields that getMailAll sets, it stores each
     * mail's folder id in mailExtraFolderId. When the sender is not a known contact, the head name
     * is the sender address rather than the nickname.
     */
    private SearchInfo getMailLimit(String searchContent) {
        SearchInfo searchInfo = null;
        List<MailMessages> tempList = MailMessageDaoHelper.getInstance().queryMailForSearch(searchContent, 4);
        if (tempList != null && tempList.size() > 0) {
            searchInfo = new SearchInfo();
            searchInfo.searchType = 4;
            if (tempList.size() > 3) {
                searchInfo.hasMore = true;
            }
            if (tempList.size() > 0) {
                searchInfo.seachChild1Info = new SearchChildInfo();
                searchInfo.seachChild1Info.resultTitle = interceptSearchContent(tempList.get(0).getSubject(), searchContent);
                searchInfo.seachChild1Info.resultContent = tempList.get(0).getPreview();
                searchInfo.seachChild1Info.resultId = tempList.get(0).getUid();
                // getFolder_id is unboxed with intValue, so each previewed mail is expected to
                // carry a folder id.
                searchInfo.seachChild1Info.mailExtraFolderId = tempList.get(0).getFolder_id().intValue();
                String[] contactInfo = tempList.get(0).getSender_list().split(";");
                Contact contact = ContactDaoHelper.getInstance().getContactByMail(contactInfo[0]);
                if (contact != null) {
                    searchInfo.seachChild1Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                } else {
                    searchInfo.seachChild1Info.resultHeadInfo = new String[]{"", "0", contactInfo[0]};
                }
            }
            if (tempList.size() > 1) {
                searchInfo.seachChild2Info = new SearchChildInfo();
                searchInfo.seachChild2Info.resultTitle = interceptSearchContent(tempList.get(1).getSubject(), searchContent);
                searchInfo.seachChild2Info.resultContent = tempList.get(1).getPreview();
                searchInfo.seachChild2Info.resultId = tempList.get(1).getUid();
                searchInfo.seachChild2Info.mailExtraFolderId = tempList.get(1).getFolder_id().intValue();
                String[] contactInfo = tempList.get(1).getSender_list().split(";");
                Contact contact = ContactDaoHelper.getInstance().getContactByMail(contactInfo[0]);
                if (contact != null) {
                    searchInfo.seachChild2Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                } else {
                    searchInfo.seachChild2Info.resultHeadInfo = new String[]{"", "0", contactInfo[0]};
                }
            }
            if (tempList.size() > 2) {
                searchInfo.seachChild3Info = new SearchChildInfo();
                searchInfo.seachChild3Info.resultTitle = interceptSearchContent(tempList.get(2).getSubject(), searchContent);
                searchInfo.seachChild3Info.resultContent = tempList.get(2).getPreview();
                searchInfo.seachChild3Info.resultId = tempList.get(2).getUid();
                searchInfo.seachChild3Info.mailExtraFolderId = tempList.get(2).getFolder_id().intValue();
                String[] contactInfo = tempList.get(2).getSender_list().split(";");
                Contact contact = ContactDaoHelper.getInstance().getContactByMail(contactInfo[0]);
                if (contact != null) {
                    searchInfo.seachChild3Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                } else {
                    searchInfo.seachChild3Info.resultHeadInfo = new String[]{"", "0", contactInfo[0]};
                }
            }
        }
        return searchInfo;
    }

    /**
     * 全部联系人
     */
    private List<SearchChildInfo> getContactAll(String searchContent) {
        // Every matching contact becomes a row, with phone numbers masked by Initor's visibility
        // rules and a department label from getDepartmentInfo. Start and end times are logged to
        // measure how long the search takes.
        long start = System.currentTimeMillis();

        MyLogger.getLogger(getClass().getName()).d("serach time begin = " + start);
        AccountManager.getInstance().getAccount().getLoginCorporation().isOpenLeaderVisbile();
        List<Contact> tempList = ContactDaoHelper.getInstance().queryContactForSearch(searchContent, 0);

        List<SearchChildInfo> list;

        // Read once before the loop and applied to every row.
        boolean isUseShortPhone = Initor.isUseShortPhone();
        if (tempList != null && tempList.size() > 0) {
            list = new ArrayList<>();
            for (Contact contact : tempList) {
                SearchChildInfo seachChildInfo = new SearchChildInfo();
                seachChildInfo.resultTitle = contact.getName();
                seachChildInfo.resultId = "" + contact.getUid();
                // Special contacts get no content and no short number; only their name, id, head
                // info and department are filled.
                if (!contact.isSpecial()) {
                    // When the long number may not be shown, a fixed run of asterisks replaces it.
                    seachChildInfo.resultContent = Initor.getContactLongNumShow(contact) ? contact.getPhone() : "***********";
                    if (isUseShortPhone) {
                        seachChildInfo.shortNumber = contact.getShortphone();
                    } else if (!TextUtils.isEmpty(contact.getSameVteamVcodes())) {
                        seachChildInfo.shortNumber = contact.getSameVteamVcodes().replace("_", " ");
                    } else {
                        seachChildInfo.shortNumber = "";
                    }

                    // Masking comes after the number is chosen, so an empty short number stays
                    // empty while any hidden one becomes "******".
                    if (!TextUtils.isEmpty(seachChildInfo.shortNumber) && !Initor.getContactShortNumShow(contact)) {
                        seachChildInfo.shortNumber = "******";
                    }
                }

                seachChildInfo.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                // Each contact costs one department lookup, and each lookup walks the account's
                // org tree.
                seachChildInfo.dept = getDepartmentInfo(contact.getUid(), true);
                list.add(seachChildInfo);
            }
            // Logged only when there were hits; the duration is measured from the start of the
            // method.
            MyLogger.getLogger(getClass().getName()).d("serach time end = " + System.currentTimeMillis() + " duration = " + (System.currentTimeMillis() - start) + " size = " + list.size());
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Builds one contact row for the preview. It uses the same masking as getContactAll and adds
     * the fixed number when the contact has one, masked with "********" when hidden. searchContent
     * is not read here.
     */
    private SearchChildInfo buildSearchChildInfo(Contact contact, String searchContent, boolean useShortPhone) {

        SearchChildInfo seachChild1Info = new SearchChildInfo();
        seachChild1Info.resultTitle = contact.getName();

        if (!contact.isSpecial()) {
            seachChild1Info.resultContent = Initor.getContactLongNumShow(contact) ? contact.getPhone() : "***********";
            if (!TextUtils.isEmpty(contact.getFixphone())) {
                seachChild1Info.fixNumber = Initor.getContactFixedNumShow(contact) ? contact.getFixphone() : "********";
            }
            if (useShortPhone) {
                seachChild1Info.shortNumber = contact.getShortphone();
            } else if (!TextUtils.isEmpty(contact.getSameVteamVcodes())) {
                seachChild1Info.shortNumber = contact.getSameVteamVcodes().replace("_", " ");
            } else {
                seachChild1Info.shortNumber = "";
            }
            if (!TextUtils.isEmpty(seachChild1Info.shortNumber) && !Initor.getContactShortNumShow(contact)) {
                seachChild1Info.shortNumber = "******";
            }
        }
        seachChild1Info.resultId = "" + contact.getUid();
        seachChild1Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
        seachChild1Info.dept = getDepartmentInfo(contact.getUid(), false);
        return seachChild1Info;
    }

    /**
     * Contact preview with searchType 0. useShortPhone is read once and passed to
     * buildSearchChildInfo; every returned contact is built, and the first three fill the slots in
     * order.
     */
    private SearchInfo getContactLimit(String searchContent) {
        SearchInfo searchInfo = null;

        List<Contact> tempList = ContactDaoHelper.getInstance().queryContactForSearch(searchContent, 4);

        if (tempList != null && tempList.size() > 0) {
            searchInfo = new SearchInfo();
            searchInfo.searchType = 0;
            if (tempList.size() > 3) {
                //超过3条时显示更多
                searchInfo.hasMore = true;
            }
            //设置简略显示时的前3条
            boolean useShortPhone = Initor.isUseShortPhone();
            for (int i = 0; i < tempList.size(); i++) {
                Contact contact = tempList.get(i);
                SearchChildInfo temp = buildSearchChildInfo(contact, searchContent, useShortPhone);
                // A fourth contact is built but fails all three null checks, so it only counts
                // toward hasMore.
                if (searchInfo.seachChild1Info == null) {
                    searchInfo.seachChild1Info = temp;
                } else if (searchInfo.seachChild2Info == null) {
                    searchInfo.seachChild2Info = temp;
                } else if (searchInfo.seachChild3Info == null) {
                    searchInfo.seachChild3Info = temp;
                }
            }
        }
        return searchInfo;
    }

    /**
     * Every matching business card becomes a row. The phone is shown only when it contains the
     * search text, so a card matched by name gets an empty content line; for example, a search for
     * "138" against phone "13800001111" shows the phone. Cards have no uid or thumb, so the head
     * info is an empty uid, "0" as thumb, and the card name.
     */
    private List<SearchChildInfo> getCardAll(String searchContent) {
        List<SearchChildInfo> list = new ArrayList<>();
        List<CardContact> tempList = BusinessCardDaoHelper.getInstance().queryContactForSearch(searchContent, 0);
        if (tempList != null && tempList.size() > 0) {
            SearchChildInfo searchInfo;
            for (CardContact contact : tempList) {
                searchInfo = new SearchChildInfo();
                searchInfo.resultTitle = contact.getName();
                searchInfo.resultContent = contact.getPhone().contains(searchContent) ? contact.getPhone() : "";//显示手机号
                searchInfo.resultId = contact.getCard_id();
                searchInfo.resultHeadInfo = new String[]{"", "0", contact.getName()};
                list.add(searchInfo);
            }
        }
        return list;
    }

    /**
     * Business card preview with searchType 5; it fills up to three slots, building each row the
     * same way getCardAll does.
     */
    private SearchInfo getCardContactLimit(String searchContent) {
        SearchInfo searchInfo = null;
        List<CardContact> tempList = BusinessCardDaoHelper.getInstance().queryContactForSearch(searchContent, 4);
        if (tempList != null && tempList.size() > 0) {
            searchInfo = new SearchInfo();
            searchInfo.searchType = 5;
            if (tempList.size() > 3) {
                //超过3条时显示更多
                searchInfo.hasMore = true;
            }

            if (tempList.size() > 0) {
                searchInfo.seachChild1Info = new SearchChildInfo();
                searchInfo.seachChild1Info.resultTitle = tempList.get(0).getName();
                searchInfo.seachChild1Info.resultContent = tempList.get(0).getPhone().contains(searchContent) ? tempList.get(0).getPhone() : "";//显示手机号
                searchInfo.seachChild1Info.resultId = tempList.get(0).getCard_id();
                searchInfo.seachChild1Info.resultHeadInfo = new String[]{"", "0", tempList.get(0).getName()};
            }
            if (tempList.size() > 1) {
                searchInfo.seachChild2Info = new SearchChildInfo();
                searchInfo.seachChild2Info.resultTitle = tempList.get(1).getName();
                searchInfo.seachChild2Info.resultContent = tempList.get(1).getPhone().contains(searchContent) ? tempList.get(1).getPhone() : "";
                searchInfo.seachChild2Info.resultId = tempList.get(1).getCard_id();
                searchInfo.seachChild2Info.resultHeadInfo = new String[]{"", "0", tempList.get(1).getName()};
            }
            if (tempList.size() > 2) {
                searchInfo.seachChild3Info = new SearchChildInfo();
                searchInfo.seachChild3Info.resultTitle = tempList.get(2).getName();
                searchInfo.seachChild3Info.resultContent = tempList.get(2).getPhone().contains(searchContent) ? tempList.get(2).getPhone() : "";
                searchInfo.seachChild3Info.resultId = tempList.get(2).getCard_id();
                searchInfo.seachChild3Info.resultHeadInfo = new String[]{"", "0", tempList.get(2).getName()};
            }
        }
        return searchInfo;
    }

    /**
     * Every matching chat message becomes a row, and its conversation decides the title and
     * avatar. Type 1 is a group found by the recipient address, type 2 is a public account, and
     * any other type is a contact whose id is the recipient address up to the first underscore.
     */
    private List<SearchChildInfo> getMessageAll(String searchContent) {
        List<SearchChildInfo> list;
        List<Message> tempList = MessageDaoHelper.getInstance().queryMessageForSearch(searchContent, 0);
        if (tempList != null && tempList.size() > 0) {
            list = new ArrayList<>();
            SearchChildInfo seachChildInfo;
            for (Message message : tempList) {
                seachChildInfo = new SearchChildInfo();
                Conversation conversation = ConversationDaoHelper.getInstance().getDataById(message.getConversation_id());
                if (conversation.getType() == 1) {
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(conversation.getRecipient_address());
                    seachChildInfo.resultTitle = group == null ? "" : group.getSubject();
                    if (group != null) {
                        // Group head info puts the portrait in the first slot and "0" as thumb,
                        // whereas contacts put their uid first.
                        seachChildInfo.resultHeadInfo = new String[]{group.getPortrait(), "0", group.getSubject()};
                    }
                } else if (conversation.getType() == 2) {
                    PubAccount contact = PubAccountDaoHelper.getInstance().getDataById(conversation.getRecipient_address());
                    seachChildInfo.resultTitle = contact.getPubaccount_name();
                    // Public accounts put the logo in the first slot and leave the thumb empty.
                    seachChildInfo.resultHeadInfo = new String[]{contact.getLogo(), "", contact.getPubaccount_name()};
                } else {
                    // Example: recipient address "1001_abc" looks up contact "1001"; an address
                    // without "_" is used whole.
                    Contact contact = ContactDaoHelper.getInstance().getDataById(conversation.getRecipient_address().split("_")[0]);
                    seachChildInfo.resultTitle = contact == null ? "" : contact.getName();
                    if (contact != null) {
                        seachChildInfo.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                    }
                }
                // Content is the message text trimmed around the match, whatever the conversation
                // type.
                seachChildInfo.resultContent = interceptSearchContent(message.getContent(), searchContent);
                // resultId joins the conversation id and the message id with "#", for example
                // "12#345", so both ids travel in one string.
                seachChildInfo.resultId = message.getConversation_id() + "#" + message.getId();
                list.add(seachChildInfo);
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Message preview with searchType 1; it fills the three slots, building each row as
     * getMessageAll does. Only the first slot logs when its group or contact is missing.
     */
    private SearchInfo getMessageLimit(String searchContent) {
        SearchInfo searchInfo = null;
        List<Message> tempList = MessageDaoHelper.getInstance().queryMessageForSearch(searchContent, 4);
        if (tempList != null && tempList.size() > 0) {
            searchInfo = new SearchInfo();
            searchInfo.searchType = 1;
            if (tempList.size() > 3) {
                searchInfo.hasMore = true;
            }
            if (tempList.size() > 0) {
                searchInfo.seachChild1Info = new SearchChildInfo();
                Conversation conversation = ConversationDaoHelper.getInstance().getDataById(tempList.get(0).getConversation_id());
                if (conversation.getType() == 1) {
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(conversation.getRecipient_address());
                    searchInfo.seachChild1Info.resultTitle = group == null ? "" : group.getSubject();
                    if (group != null) {
                        searchInfo.seachChild1Info.resultHeadInfo = new String[]{"" + group.getPortrait(), "0", group.getSubject()};
                    } else {
                        MyLogger.getLogger(TAG).d("SearchMgr::getMessageLimit, get GroupEQ is null, id is " + conversation.getRecipient_address());
                    }
                } else if (conversation.getType() == 2) {
                    PubAccount contact = PubAccountDaoHelper.getInstance().getDataById(conversation.getRecipient_address());
                    searchInfo.seachChild1Info.resultTitle = contact.getPubaccount_name();
                    searchInfo.seachChild1Info.resultHeadInfo = new String[]{"" + contact.getLogo(), "", contact.getPubaccount_name()};
                } else {
                    Contact contact = ContactDaoHelper.getInstance().getDataById(conversation.getRecipient_address().split("_")[0]);
                    searchInfo.seachChild1Info.resultTitle = contact == null ? "" : contact.getName();
                    if (contact != null) {
                        searchInfo.seachChild1Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                    } else {
                        MyLogger.getLogger(TAG).d("SearchMgr::getMessageLimit, get Contact is null, id is " + conversation.getRecipient_address());
                    }
                }
                searchInfo.seachChild1Info.resultContent =interceptSearchContent(tempList.get(0).getContent(),searchContent);
                searchInfo.seachChild1Info.resultId = tempList.get(0).getConversation_id() + "#" + tempList.get(0).getId();
            }
            if (tempList.size() > 1) {
                searchInfo.seachChild2Info = new SearchChildInfo();
                Conversation conversation = ConversationDaoHelper.getInstance().getDataById(tempList.get(1).getConversation_id());
                if (conversation.getType() == 1) {
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(conversation.getRecipient_address());
                    searchInfo.seachChild2Info.resultTitle = group == null ? "" : group.getSubject();
                    if (group != null) {
                        searchInfo.seachChild2Info.resultHeadInfo = new String[]{"" + group.getPortrait(), "0", group.getSubject()};
                    }
                } else if (conversation.getType() == 2) {
                    PubAccount contact = PubAccountDaoHelper.getInstance().getDataById(conversation.getRecipient_address());
                    searchInfo.seachChild2Info.resultTitle = contact.getPubaccount_name();
                    searchInfo.seachChild2Info.resultHeadInfo = new String[]{"" + contact.getLogo(), "", contact.getPubaccount_name()};
                } else {
                    Contact contact = ContactDaoHelper.getInstance().getDataById(conversation.getRecipient_address().split("_")[0]);
                    searchInfo.seachChild2Info.resultTitle = contact == null ? "" : contact.getName();
                    if (contact != null) {
                        searchInfo.seachChild2Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                    }
                }
                searchInfo.seachChild2Info.resultContent = interceptSearchContent(tempList.get(1).getContent(), searchContent);
                searchInfo.seachChild2Info.resultId = tempList.get(1).getConversation_id() + "#" + tempList.get(1).getId();
            }
            if (tempList.size() > 2) {
                searchInfo.seachChild3Info = new SearchChildInfo();
                Conversation conversation = ConversationDaoHelper.getInstance().getDataById(tempList.get(2).getConversation_id());
                if (conversation.getType() == 1) {
                    GroupEQ group = GroupDaoHelper.getInstance().getGroupByGroupId(conversation.getRecipient_address());
                    searchInfo.seachChild3Info.resultTitle = group == null ? "" : group.getSubject();
                    if (group != null) {
                        searchInfo.seachChild3Info.resultHeadInfo = new String[]{"" + group.getPortrait(), "0", group.getSubject()};
                    }
                } else if (conversation.getType() == 2) {
                    PubAccount contact = PubAccountDaoHelper.getInstance().getDataById(conversation.getRecipient_address());
                    searchInfo.seachChild3Info.resultTitle = contact.getPubaccount_name();
                    searchInfo.seachChild3Info.resultHeadInfo = new String[]{"" + contact.getLogo(), "", contact.getPubaccount_name()};
                } else {
                    Contact contact = ContactDaoHelper.getInstance().getDataById(conversation.getRecipient_address().split("_")[0]);
                    searchInfo.seachChild3Info.resultTitle = contact == null ? "" : contact.getName();
                    if (contact != null) {
                        searchInfo.seachChild3Info.resultHeadInfo = new String[]{"" + contact.getUid(), contact.getThumb(), contact.getName()};
                    }
                }
                searchInfo.seachChild3Info.resultContent = interceptSearchContent(tempList.get(2).getContent(), searchContent);
                searchInfo.seachChild3Info.resultId = tempList.get(2).getConversation_id() +"#"+tempList.get(2).getId();
            }
        }
        return searchInfo;
    }

    /**
     * Every matching department becomes a row holding only its name and org id; no head info or
     * content is set.
     */
    private List<SearchChildInfo> getDepartmentAll(String searchContent){
        List<SearchChildInfo> list = new ArrayList<>();
        List<Organization> tempList = OrgDaoHelper.getInstance().queryDepartmentForSearch(searchContent, 0);
        if(tempList != null && tempList.size() > 0){
            SearchChildInfo searchInfo;
            for(Organization organization:tempList){
                searchInfo = new SearchChildInfo();
                searchInfo.resultTitle = organization.getName();
                searchInfo.departmentId = organization.getOrg_id();
                list.add(searchInfo);
            }
        }
        return list;
    }

    /**
     * Department preview with searchType 6, with up to three rows of name and id.
     */
    private SearchInfo getDepartmentLimit(String searchContent) {
        SearchInfo searchInfo = null;
        List<Organization> tempList = OrgDaoHelper.getInstance().queryDepartmentForSearch(searchContent, 4);
        if (tempList != null && tempList.size() > 0) {
            searchInfo = new SearchInfo();
            searchInfo.searchType = 6;
            if (tempList.size() > 3) {
                searchInfo.hasMore = true;
            }

            if (tempList.size() > 0) {
                searchInfo.seachChild1Info = new SearchChildInfo();
                searchInfo.seachChild1Info.resultTitle = tempList.get(0).getName();
                searchInfo.seachChild1Info.departmentId = tempList.get(0).getOrg_id();
            }
            if (tempList.size() > 1) {
                searchInfo.seachChild2Info = new SearchChildInfo();
                searchInfo.seachChild2Info.resultTitle = tempList.get(1).getName();
                searchInfo.seachChild2Info.departmentId = tempList.get(1).getOrg_id();
            }
            if (tempList.size() > 2) {
                searchInfo.seachChild3Info = new SearchChildInfo();
                searchInfo.seachChild3Info.resultTitle = tempList.get(2).getName();
                searchInfo.seachChild3Info.departmentId = tempList.get(2).getOrg_id();
            }
        }
        return searchInfo;
    }

    /**
     * 截取从搜索词前5个字符开始的部分字符串
     */
    private String  interceptSearchContent(String result,String searchContent) {
        // Keeps five characters before the first match and prefixes "...". When the match starts
        // at index 5 or earlier, or is absent (index -1), the text is returned unchanged. Example:
        // "abcdefghij" searched for "h" gives index 7, so the result is "..." plus the text from
        // index 2, which is "...cdefghij".
        String show = result;

        int index = show.indexOf(searchContent);
        if(index > 5){
            show = "..."+ result.substring(index - 5);
        }
        return show;
    }

    /**
     * 根据最高层级的部门显示
     */
    private String getDepartmentInfo(Long uid, boolean isAll) {
        // Picks a department label for a user. With no organization rows, or none placed in the
        // tree, it falls back to getCName from the app's main provider. Otherwise each
        // organization is located in the tree and given a priority by getPrioty; the lowest
        // priority other than -1 wins, and ties keep the earlier org. The winner's node is
        // formatted by getDeptsStr. isAll is not read.
        long start = System.currentTimeMillis();
        List<Organization> list = ContactOrgDaoHelper.getInstance().getDataByUid(uid);
        String dept = "";
        if (list == null || list.size() == 0) {
            dept = RCSApp.getInstance().getAppMainProvider().getCName();
        } else {
            int priority = -1;
            Organization org_temp = null;
            OrgNode node_temp = null;
            // The root is re-read from the account on each call. An org whose id is not below that
            // root leaves mNode null, so getPrioty returns -1 and the org is skipped.
            OrgNode rootNode = AccountManager.getInstance().getAccount().getNode();
            for (Organization org : list) {
                // searchNode writes its result to mNode, which getPrioty and the branch below read
                // right away.
                searchNode(rootNode, "" + org.getOrg_id());
                int p = getPrioty(rootNode, mNode);
                if (p != -1) {
                    if (priority == -1) {
                        priority = p;
                        org_temp = org;
                        node_temp = mNode;
                    } else if (p < priority) {
                        priority = p;
                        org_temp = org;
                        node_temp = mNode;
                    }
                }
            }

            // org_temp stays null when every organization got priority -1, for example when none
            // of them sits below the root.
            if (org_temp == null) {
                dept = RCSApp.getInstance().getAppMainProvider().getCName();
            } else {
                // node_temp holds the node found for org_temp.
                dept = getDeptsStr(node_temp);
            }
        }
        return dept;
    }

    /**
     * Returns -1 when no node was found. For the root itself it returns the root's priority level.
     * For any other node it returns the priority level of the root's first child, or -1 when the
     * root has no children.
     */
    private int getPrioty(OrgNode rootNode, OrgNode node) {
        int priority = -1;
        if (node != null) {
            if (rootNode == node) {
                priority = rootNode.getPriority_level();
            } else {
                List<OrgNode> children = rootNode.getSubNodes();
                if (children != null && !children.isEmpty()) {
                    //根节点，只可能有一个
                    priority = children.get(0).getPriority_level();
                }
            }
        }

        return priority;
    }


    /**
     * Returns an empty label for a null node, and for the root, which has no parent. Otherwise it
     * collects names from the root down to the node by walking parent links and inserting each
     * name at the front, which always gives at least two names, and passes them to getDeptsByNode
     * for formatting.
     */
    private String getDeptsStr(OrgNode orgNode) {
        String deptStr = "";
        if (orgNode == null) {
            deptStr = "";
        } else {
            List<String> strLst = new LinkedList<String>();
            if (orgNode.getParentNode() == null) {
                deptStr = "";//根部门
            } else {
                OrgNode tempOrgNode = orgNode;
                while (tempOrgNode != null) {
                    strLst.add(0, tempOrgNode.getName());
                    tempOrgNode = tempOrgNode.getParentNode();
                }

                deptStr = getDeptsByNode(strLst);

            }

        }
        return deptStr;
    }

    /**
     * Drops the root name, then formats what remains. One name is returned alone; two or more give
     * the second-level name followed by the first-level name in brackets. Example: [Corp, Sales,
     * East, Team1] becomes [Sales, East, Team1] and the label is "East(Sales)", so levels deeper
     * than the second are not shown.
     */
    private String getDeptsByNode(List<String> strLst) {
        String deptStr = "";
        strLst.remove(0);
        if (strLst.size() == 0) {
            deptStr = "";
        } else {
            StringBuilder sb = new StringBuilder();
            if (strLst.size() == 1) {
                sb.append(strLst.get(0));
                deptStr = sb.toString();
            } else if (strLst.size() > 1) {
                String deptParent = strLst.get(0);
                String deptSelf = strLst.get(1);
                sb.append(deptSelf).append("(").append(deptParent).append(")");
                deptStr = sb.toString();
            } else {
                deptStr = "";
            }
        }

        return deptStr;
    }

    /**
     * Clears mNode first, so a failed search leaves null rather than the previous result.
     */
    private void searchNode(OrgNode node, String orgId) {
        mNode = null;
        findNode(node, orgId);
    }


    /**
     * Searches the descendants of node depth-first for an org id equal to id; node itself is never
     * compared. On a match it sets mNode and stops scanning that list of siblings, but an outer
     * recursion level keeps scanning its own siblings, so with duplicate ids a later match can
     * replace mNode.
     */
    private void findNode(OrgNode node, String id) {
        if (node == null) {
            return;
        }

        List<OrgNode> sub = node.getSubNodes();
        if (sub == null || sub.isEmpty()) {
            return;
        }

        for (OrgNode n : sub) {
            if (n.getOrg_id().equals(id)) {
                mNode = n;
                return;
            } else {
                findNode(n, id);
            }
        }

    }

    /**
     * Builds the organization tree from every stored Organization and returns its root. It returns
     * null when there are no orgs, when no org has parent id 0, or when any exception occurs. Orgs
     * are grouped by their parent id as a string, the first org with parent "0" becomes the root,
     * and buildTreeNode links the rest beneath it.
     */
    public static OrgNode buildOrgTree() {
        OrgNode result = null;

        try {
            List<Organization> mAllOrgs = OrgDaoHelper.getInstance().getAllData();
            if (mAllOrgs == null || mAllOrgs.size() <= 0) {
                return null;
            }
            HashMap<String, List<OrgNode>> treeNodes = new HashMap<>();
            for (Organization org : mAllOrgs) {
                // Example: org 1 with parent 0 and orgs 2 and 3 with parent 1 give the map {"0":
                // [1], "1": [2, 3]}.
                String key = "" + org.getParent_id();
                List<OrgNode> items = null;
                if (treeNodes.containsKey(key)) {
                    items = treeNodes.get(key);
                } else {
                    items = new ArrayList<>();
                    treeNodes.put(key, items);
                }
                OrgNode onode = OrgNode.parse(org);

                items.add(onode);
            }

            if (treeNodes.size() == 0) {
                return null;
            }

            List<OrgNode> roots = treeNodes.get("0");
            if (roots == null || roots.size() == 0) {
                return null;
            }

            // Only the first org with parent "0" is used; any other top-level orgs are not
            // attached to the returned tree.
            result = roots.get(0);

            buildTreeNode(result, treeNodes);

        } catch (Exception ex) {
            result = null;
        }


        return result;
    }

    /**
     * Attaches children recursively: the list stored under the target's org id becomes its
     * sub-nodes, and each child gets the target as its parent. A leaf gets null sub-nodes, which
     * findNode and getPrioty treat as having no children; an empty org id stops the descent.
     */
    private static void buildTreeNode(OrgNode target, HashMap<String, List<OrgNode>> treeNodes) {
        String pId = target.getOrg_id();
        if (TextUtils.isEmpty(pId)) {
            return;
        }

        List<OrgNode> subs = treeNodes.get(pId);
        target.setSubNodes(subs);
        if (subs == null) {
            return;
        }
        for (OrgNode node : subs) {
            node.setParentNode(target);
            buildTreeNode(node, treeNodes);
        }
    }

}
