/*
 * Holds one unit of work over the database. The constructor takes the DaoConfig map that DaoMaster
 * built, copies each config, gives the copy an identity scope, and builds one DAO per entity type
 * on that copy. The DAOs are then registered under their entity classes so the session's generic
 * entity calls can find the right DAO. The getters hand out the same DAO instances for the
 * session's life. Configs and DAOs are fixed at construction, so the only state that changes
 * afterwards is the cached entities inside the identity scopes, which clear empties.
 */
package com.evrerel.ercs.yqx.app.db.dao;

import com.evrerel.ercs.yqx.app.db.bean.Comment;
import com.evrerel.ercs.yqx.app.db.bean.Contact;
import com.evrerel.ercs.yqx.app.db.bean.ContactOrg;
import com.evrerel.ercs.yqx.app.db.bean.Conversation;
import com.evrerel.ercs.yqx.app.db.bean.Dynamic;
import com.evrerel.ercs.yqx.app.db.bean.Folders;
import com.evrerel.ercs.yqx.app.db.bean.FrequentContact;
import com.evrerel.ercs.yqx.app.db.bean.GroupEQ;
import com.evrerel.ercs.yqx.app.db.bean.MessageParts;
import com.evrerel.ercs.yqx.app.db.bean.Moment;
import com.evrerel.ercs.yqx.app.db.bean.Organization;
import com.evrerel.ercs.yqx.app.db.bean.SMSConversation;
import com.evrerel.ercs.yqx.app.db.bean.Task;
import com.evrerel.ercs.yqx.app.db.bean.TeleConf;
import com.evrerel.ercs.yqx.app.db.bean.Threads;
import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.tech.db.bean.PendingCommands;
import com.evrerel.ercs.tech.db.bean.SMSMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per DAO, owned by this session; each carries the identity scope that clear
     * reaches through getIdentityScope.
     */
    private final DaoConfig contactDaoConfig;
    private final DaoConfig contactOrgDaoConfig;
    private final DaoConfig organizationDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig conversationDaoConfig;
    private final DaoConfig groupEQDaoConfig;
    private final DaoConfig taskDaoConfig;
    private final DaoConfig dynamicDaoConfig;
    private final DaoConfig notificationDaoConfig;
    private final DaoConfig foldersDaoConfig;
    private final DaoConfig mailMessagesDaoConfig;
    private final DaoConfig messagePartsDaoConfig;
    private final DaoConfig threadsDaoConfig;
    private final DaoConfig momentDaoConfig;
    private final DaoConfig commentDaoConfig;
    private final DaoConfig frequentContactDaoConfig;
    private final DaoConfig teleConfDaoConfig;
    private final DaoConfig sMSConversationDaoConfig;
    private final DaoConfig sMSMessageDaoConfig;
    private final DaoConfig cardContactDaoConfig;
    private final DaoConfig pendingCommandsDaoConfig;

    /**
     * Built once in the constructor and returned by the getters below, so every caller of a
     * session shares these DAO objects and their caches.
     */
    private final ContactDao contactDao;
    private final ContactOrgDao contactOrgDao;
    private final OrganizationDao organizationDao;
    private final MessageDao messageDao;
    private final ConversationDao conversationDao;
    private final GroupEQDao groupEQDao;
    private final TaskDao taskDao;
    private final DynamicDao dynamicDao;
    private final NotificationDao notificationDao;
    private final FoldersDao foldersDao;
    private final MailMessagesDao mailMessagesDao;
    private final MessagePartsDao messagePartsDao;
    private final ThreadsDao threadsDao;
    private final MomentDao momentDao;
    private final CommentDao commentDao;
    private final FrequentContactDao frequentContactDao;
    private final TeleConfDao teleConfDao;
    private final SMSConversationDao sMSConversationDao;
    private final SMSMessageDao sMSMessageDao;
    private final CardContactDao cardContactDao;
    private final PendingCommandsDao pendingCommandsDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db and the class-to-DAO registry that registerDao fills at the end
        // of this constructor.
        super(db);

        // Clone gives this session its own config, so initIdentityScope below makes a cache
        // private to the session instead of altering the shared config in DaoMaster's map. get
        // returns null for a DAO class DaoMaster never registered, and clone on that null throws.
        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        // Uses the caller's type, e.g. Session from DaoMaster.newSession() makes repeated loads of
        // the same contact key in this session return the same object until clear runs.
        contactDaoConfig.initIdentityScope(type);

        contactOrgDaoConfig = daoConfigMap.get(ContactOrgDao.class).clone();
        contactOrgDaoConfig.initIdentityScope(type);

        organizationDaoConfig = daoConfigMap.get(OrganizationDao.class).clone();
        organizationDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        // Fixed at None whatever type the session was given, so every load of a message builds a
        // fresh object; the same holds for conversations and groups just below.
        messageDaoConfig.initIdentityScope(IdentityScopeType.None);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(IdentityScopeType.None);

        groupEQDaoConfig = daoConfigMap.get(GroupEQDao.class).clone();
        groupEQDaoConfig.initIdentityScope(IdentityScopeType.None);

        taskDaoConfig = daoConfigMap.get(TaskDao.class).clone();
        // From here the session type is used again for tasks, dynamics and notifications.
        taskDaoConfig.initIdentityScope(type);

        dynamicDaoConfig = daoConfigMap.get(DynamicDao.class).clone();
        dynamicDaoConfig.initIdentityScope(type);

        notificationDaoConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationDaoConfig.initIdentityScope(type);

        // Folders, MailMessages and Threads have Integer keys, which the numeric (Long) identity
        // scope cannot hold, so they never cache either.
        foldersDaoConfig = daoConfigMap.get(FoldersDao.class).clone();
        foldersDaoConfig.initIdentityScope(IdentityScopeType.None);

        mailMessagesDaoConfig = daoConfigMap.get(MailMessagesDao.class).clone();
        mailMessagesDaoConfig.initIdentityScope(IdentityScopeType.None);

        messagePartsDaoConfig = daoConfigMap.get(MessagePartsDao.class).clone();
        // Message parts follow the session type, unlike the folders, mail messages and threads
        // around them, so parts can be cached while mail messages loaded in the same session are
        // rebuilt on every load.
        messagePartsDaoConfig.initIdentityScope(type);

        threadsDaoConfig = daoConfigMap.get(ThreadsDao.class).clone();
        threadsDaoConfig.initIdentityScope(IdentityScopeType.None);

        momentDaoConfig = daoConfigMap.get(MomentDao.class).clone();
        // Every config from here to the end of the list takes the session type.
        momentDaoConfig.initIdentityScope(type);

        commentDaoConfig = daoConfigMap.get(CommentDao.class).clone();
        commentDaoConfig.initIdentityScope(type);

        frequentContactDaoConfig = daoConfigMap.get(FrequentContactDao.class).clone();
        frequentContactDaoConfig.initIdentityScope(type);

        teleConfDaoConfig = daoConfigMap.get(TeleConfDao.class).clone();
        teleConfDaoConfig.initIdentityScope(type);

        sMSConversationDaoConfig = daoConfigMap.get(SMSConversationDao.class).clone();
        sMSConversationDaoConfig.initIdentityScope(type);

        sMSMessageDaoConfig = daoConfigMap.get(SMSMessageDao.class).clone();
        sMSMessageDaoConfig.initIdentityScope(type);

        cardContactDaoConfig = daoConfigMap.get(CardContactDao.class).clone();
        cardContactDaoConfig.initIdentityScope(type);

        pendingCommandsDaoConfig = daoConfigMap.get(PendingCommandsDao.class).clone();
        pendingCommandsDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs have their identity scope set, since each DAO
        // reads the scope from its config when constructed; passing this lets each DAO hold a
        // reference to the session that owns it.
        contactDao = new ContactDao(contactDaoConfig, this);
        contactOrgDao = new ContactOrgDao(contactOrgDaoConfig, this);
        organizationDao = new OrganizationDao(organizationDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);
        groupEQDao = new GroupEQDao(groupEQDaoConfig, this);
        taskDao = new TaskDao(taskDaoConfig, this);
        dynamicDao = new DynamicDao(dynamicDaoConfig, this);
        notificationDao = new NotificationDao(notificationDaoConfig, this);
        foldersDao = new FoldersDao(foldersDaoConfig, this);
        mailMessagesDao = new MailMessagesDao(mailMessagesDaoConfig, this);
        messagePartsDao = new MessagePartsDao(messagePartsDaoConfig, this);
        threadsDao = new ThreadsDao(threadsDaoConfig, this);
        momentDao = new MomentDao(momentDaoConfig, this);
        commentDao = new CommentDao(commentDaoConfig, this);
        frequentContactDao = new FrequentContactDao(frequentContactDaoConfig, this);
        teleConfDao = new TeleConfDao(teleConfDaoConfig, this);
        sMSConversationDao = new SMSConversationDao(sMSConversationDaoConfig, this);
        sMSMessageDao = new SMSMessageDao(sMSMessageDaoConfig, this);
        cardContactDao = new CardContactDao(cardContactDaoConfig, this);
        pendingCommandsDao = new PendingCommandsDao(pendingCommandsDaoConfig, this);

        // Maps each entity class to its DAO so session-wide calls such as insert(entity) or
        // load(Contact.class, key) pick the DAO from the object's class; an entity class missing
        // here would have no DAO for those calls.
        registerDao(Contact.class, contactDao);
        registerDao(ContactOrg.class, contactOrgDao);
        registerDao(Organization.class, organizationDao);
        registerDao(Message.class, messageDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(GroupEQ.class, groupEQDao);
        registerDao(Task.class, taskDao);
        registerDao(Dynamic.class, dynamicDao);
        registerDao(Notification.class, notificationDao);
        registerDao(Folders.class, foldersDao);
        registerDao(MailMessages.class, mailMessagesDao);
        registerDao(MessageParts.class, messagePartsDao);
        registerDao(Threads.class, threadsDao);
        registerDao(Moment.class, momentDao);
        registerDao(Comment.class, commentDao);
        registerDao(FrequentContact.class, frequentContactDao);
        registerDao(TeleConf.class, teleConfDao);
        registerDao(SMSConversation.class, sMSConversationDao);
        registerDao(SMSMessage.class, sMSMessageDao);
        registerDao(CardContact.class, cardContactDao);
        registerDao(PendingCommands.class, pendingCommandsDao);
    }
    
    /**
     * Empties the entity caches so later loads read from the database again. The six DAOs set to
     * None are left out because that scope type keeps no identity scope to clear. Every other
     * config is dereferenced here, so this expects the session to have been built with a type
     * other than None.
     */
    public void clear() {
        // Clearing only discards cached objects, not rows; objects a caller already holds stay
        // usable, but the next load of the same key builds a new one from the database.
        contactDaoConfig.getIdentityScope().clear();
        contactOrgDaoConfig.getIdentityScope().clear();
        organizationDaoConfig.getIdentityScope().clear();
        taskDaoConfig.getIdentityScope().clear();
        dynamicDaoConfig.getIdentityScope().clear();
        notificationDaoConfig.getIdentityScope().clear();
        messagePartsDaoConfig.getIdentityScope().clear();
        momentDaoConfig.getIdentityScope().clear();
        commentDaoConfig.getIdentityScope().clear();
        frequentContactDaoConfig.getIdentityScope().clear();
        teleConfDaoConfig.getIdentityScope().clear();
        sMSConversationDaoConfig.getIdentityScope().clear();
        sMSMessageDaoConfig.getIdentityScope().clear();
        cardContactDaoConfig.getIdentityScope().clear();
        pendingCommandsDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the one instance built in the constructor; its identity scope follows the session
     * type.
     */
    public ContactDao getContactDao() {
        return contactDao;
    }

    public ContactOrgDao getContactOrgDao() {
        return contactOrgDao;
    }

    public OrganizationDao getOrganizationDao() {
        return organizationDao;
    }

    /**
     * Its config was set to None, so this DAO keeps no cache and clear leaves it alone.
     */
    public MessageDao getMessageDao() {
        return messageDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public GroupEQDao getGroupEQDao() {
        return groupEQDao;
    }

    public TaskDao getTaskDao() {
        return taskDao;
    }

    public DynamicDao getDynamicDao() {
        return dynamicDao;
    }

    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    /**
     * No cache here either; each load of a folder returns a new object.
     */
    public FoldersDao getFoldersDao() {
        return foldersDao;
    }

    public MailMessagesDao getMailMessagesDao() {
        return mailMessagesDao;
    }

    /**
     * Caches under the session type, so clear resets it.
     */
    public MessagePartsDao getMessagePartsDao() {
        return messagePartsDao;
    }

    public ThreadsDao getThreadsDao() {
        return threadsDao;
    }

    public MomentDao getMomentDao() {
        return momentDao;
    }

    public CommentDao getCommentDao() {
        return commentDao;
    }

    public FrequentContactDao getFrequentContactDao() {
        return frequentContactDao;
    }

    public TeleConfDao getTeleConfDao() {
        return teleConfDao;
    }

    public SMSConversationDao getSMSConversationDao() {
        return sMSConversationDao;
    }

    public SMSMessageDao getSMSMessageDao() {
        return sMSMessageDao;
    }

    public CardContactDao getCardContactDao() {
        return cardContactDao;
    }

    /**
     * Last of the cached DAOs; its scope is one of those emptied by clear.
     */
    public PendingCommandsDao getPendingCommandsDao() {
        return pendingCommandsDao;
    }

}
