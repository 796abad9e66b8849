/*
 * Builds and holds one greenDAO DAO for each of thirty entity tables, all bound to a single
 * Database and sharing one identity-scope policy. The constructor takes a map of prepared
 * DaoConfig entries keyed by DAO class and clones each one. It sets each clone's identity scope to
 * the caller's type, except Folders, MailMessages and Threads, which are fixed to None. It then
 * builds each DAO from its clone with this session as owner and registers it under its entity
 * class in the AbstractDaoSession base. All state is final and set once there; the getters hand
 * out those DAOs and clear() empties the per-session entity caches held in the configs.
 */
package com.evrerel.ercs.tech.db.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.evrerel.ercs.tech.db.bean.AdminContact;
import com.evrerel.ercs.tech.db.bean.BlackList;
import com.evrerel.ercs.tech.db.bean.CalendarPoint;
import com.evrerel.ercs.tech.db.bean.CardContact;
import com.evrerel.ercs.tech.db.bean.Comment;
import com.evrerel.ercs.tech.db.bean.Contact;
import com.evrerel.ercs.tech.db.bean.ContactOrg;
import com.evrerel.ercs.tech.db.bean.Conversation;
import com.evrerel.ercs.tech.db.bean.Dynamic;
import com.evrerel.ercs.tech.db.bean.Folders;
import com.evrerel.ercs.tech.db.bean.FrequentContact;
import com.evrerel.ercs.tech.db.bean.GroupEQ;
import com.evrerel.ercs.tech.db.bean.GroupMember;
import com.evrerel.ercs.tech.db.bean.MailMessages;
import com.evrerel.ercs.tech.db.bean.Message;
import com.evrerel.ercs.tech.db.bean.MessageParts;
import com.evrerel.ercs.tech.db.bean.Moment;
import com.evrerel.ercs.tech.db.bean.MovementMessage;
import com.evrerel.ercs.tech.db.bean.Notification;
import com.evrerel.ercs.tech.db.bean.Organization;
import com.evrerel.ercs.tech.db.bean.PendingCommands;
import com.evrerel.ercs.tech.db.bean.PubAccount;
import com.evrerel.ercs.tech.db.bean.SMSConversation;
import com.evrerel.ercs.tech.db.bean.SMSMessage;
import com.evrerel.ercs.tech.db.bean.ServiceNtf;
import com.evrerel.ercs.tech.db.bean.Task;
import com.evrerel.ercs.tech.db.bean.TeleConf;
import com.evrerel.ercs.tech.db.bean.Threads;
import com.evrerel.ercs.tech.db.bean.WorkFlowDay;
import com.evrerel.ercs.tech.db.bean.WorkFlowUnit;

/**
 * Manages the DAO of every entity: one set of DAOs bound to one database and one identity-scope policy.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-entity configs owned by this session: each holds the object returned by clone() in the
     * constructor, not the map's entry, so the identity scope set on it belongs to this session
     * alone and is what clear() empties. Being final, a session never switches to other configs
     * after construction.
     */
    private final DaoConfig contactDaoConfig;
    private final DaoConfig contactOrgDaoConfig;
    private final DaoConfig organizationDaoConfig;
    private final DaoConfig messageDaoConfig;
    private final DaoConfig conversationDaoConfig;
    private final DaoConfig groupEQDaoConfig;
    private final DaoConfig groupMemberDaoConfig;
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
    private final DaoConfig pubAccountDaoConfig;
    private final DaoConfig serviceNtfDaoConfig;
    private final DaoConfig blackListDaoConfig;
    private final DaoConfig movementMessageDaoConfig;
    private final DaoConfig workFlowUnitDaoConfig;
    private final DaoConfig workFlowDayDaoConfig;
    private final DaoConfig calendarPointDaoConfig;
    private final DaoConfig adminContactDaoConfig;

    /**
     * One DAO per entity table, built once in the constructor from the matching config above and
     * returned unchanged by the getters; the same instance is handed out for the whole life of the
     * session and is also the one registered by entity class.
     */
    private final ContactDao contactDao;
    private final ContactOrgDao contactOrgDao;
    private final OrganizationDao organizationDao;
    private final MessageDao messageDao;
    private final ConversationDao conversationDao;
    private final GroupEQDao groupEQDao;
    private final GroupMemberDao groupMemberDao;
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
    private final PubAccountDao pubAccountDao;
    private final ServiceNtfDao serviceNtfDao;
    private final BlackListDao blackListDao;
    private final MovementMessageDao movementMessageDao;
    private final WorkFlowUnitDao workFlowUnitDao;
    private final WorkFlowDayDao workFlowDayDao;
    private final CalendarPointDao calendarPointDao;
    private final AdminContactDao adminContactDao;

    /**
     * Runs in three phases whose order matters: every config is cloned and given its identity
     * scope, then every DAO is built from its finished config, then every DAO is registered by
     * entity class, so no DAO ever sees a config whose scope is not yet set. The map must hold an
     * entry for all thirty DAO classes; a missing one makes get return null, the clone() call
     * throws NullPointerException and no session is created.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Binds the session to this Database before any DAO exists; every DAO created below works
        // against it.
        super(db);

        // The config is cloned and then scoped, so the map's entry is left as it was and can seed
        // further sessions. The type argument, for example IdentityScopeType.Session or
        // IdentityScopeType.None, decides whether this DAO keeps loaded entities in a cache keyed
        // by primary key. The same two steps repeat for each entity below.
        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        contactDaoConfig.initIdentityScope(type);

        contactOrgDaoConfig = daoConfigMap.get(ContactOrgDao.class).clone();
        contactOrgDaoConfig.initIdentityScope(type);

        organizationDaoConfig = daoConfigMap.get(OrganizationDao.class).clone();
        organizationDaoConfig.initIdentityScope(type);

        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        groupEQDaoConfig = daoConfigMap.get(GroupEQDao.class).clone();
        groupEQDaoConfig.initIdentityScope(type);

        groupMemberDaoConfig = daoConfigMap.get(GroupMemberDao.class).clone();
        groupMemberDaoConfig.initIdentityScope(type);

        taskDaoConfig = daoConfigMap.get(TaskDao.class).clone();
        taskDaoConfig.initIdentityScope(type);

        dynamicDaoConfig = daoConfigMap.get(DynamicDao.class).clone();
        dynamicDaoConfig.initIdentityScope(type);

        notificationDaoConfig = daoConfigMap.get(NotificationDao.class).clone();
        notificationDaoConfig.initIdentityScope(type);

        // Integer key: the numeric (Long) identity scope cannot hold it, so this DAO keeps none.
        foldersDaoConfig = daoConfigMap.get(FoldersDao.class).clone();
        // None is fixed here whatever type the caller passed, so Folders entities are never held
        // in a session cache, and the later clear() call has nothing to drop for this config.
        // MailMessages and Threads below follow the same rule.
        foldersDaoConfig.initIdentityScope(IdentityScopeType.None);

        // Integer key: the numeric (Long) identity scope cannot hold it, so this DAO keeps none.
        mailMessagesDaoConfig = daoConfigMap.get(MailMessagesDao.class).clone();
        mailMessagesDaoConfig.initIdentityScope(IdentityScopeType.None);

        // MessageParts goes back to the caller's type; only the three configs marked None ignore
        // it, so changing type affects every other DAO in this session.
        messagePartsDaoConfig = daoConfigMap.get(MessagePartsDao.class).clone();
        messagePartsDaoConfig.initIdentityScope(type);

        // Integer key: the numeric (Long) identity scope cannot hold it, so this DAO keeps none.
        threadsDaoConfig = daoConfigMap.get(ThreadsDao.class).clone();
        threadsDaoConfig.initIdentityScope(IdentityScopeType.None);

        momentDaoConfig = daoConfigMap.get(MomentDao.class).clone();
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

        pubAccountDaoConfig = daoConfigMap.get(PubAccountDao.class).clone();
        pubAccountDaoConfig.initIdentityScope(type);

        serviceNtfDaoConfig = daoConfigMap.get(ServiceNtfDao.class).clone();
        serviceNtfDaoConfig.initIdentityScope(type);

        blackListDaoConfig = daoConfigMap.get(BlackListDao.class).clone();
        blackListDaoConfig.initIdentityScope(type);

        movementMessageDaoConfig = daoConfigMap.get(MovementMessageDao.class).clone();
        movementMessageDaoConfig.initIdentityScope(type);

        workFlowUnitDaoConfig = daoConfigMap.get(WorkFlowUnitDao.class).clone();
        workFlowUnitDaoConfig.initIdentityScope(type);

        workFlowDayDaoConfig = daoConfigMap.get(WorkFlowDayDao.class).clone();
        workFlowDayDaoConfig.initIdentityScope(type);

        calendarPointDaoConfig = daoConfigMap.get(CalendarPointDao.class).clone();
        calendarPointDaoConfig.initIdentityScope(type);

        adminContactDaoConfig = daoConfigMap.get(AdminContactDao.class).clone();
        adminContactDaoConfig.initIdentityScope(type);

        // DAOs are created only after all thirty configs are scoped. Each receives this session as
        // its owner, and the DAO classes here pass it on to their AbstractDao base.
        contactDao = new ContactDao(contactDaoConfig, this);
        contactOrgDao = new ContactOrgDao(contactOrgDaoConfig, this);
        organizationDao = new OrganizationDao(organizationDaoConfig, this);
        messageDao = new MessageDao(messageDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);
        groupEQDao = new GroupEQDao(groupEQDaoConfig, this);
        groupMemberDao = new GroupMemberDao(groupMemberDaoConfig, this);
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
        pubAccountDao = new PubAccountDao(pubAccountDaoConfig, this);
        serviceNtfDao = new ServiceNtfDao(serviceNtfDaoConfig, this);
        blackListDao = new BlackListDao(blackListDaoConfig, this);
        movementMessageDao = new MovementMessageDao(movementMessageDaoConfig, this);
        workFlowUnitDao = new WorkFlowUnitDao(workFlowUnitDaoConfig, this);
        workFlowDayDao = new WorkFlowDayDao(workFlowDayDaoConfig, this);
        calendarPointDao = new CalendarPointDao(calendarPointDaoConfig, this);
        adminContactDao = new AdminContactDao(adminContactDaoConfig, this);

        // Each registerDao call records the mapping from an entity class to its DAO in
        // AbstractDaoSession. The session's generic methods (insert, update, delete, load by
        // entity class) look the DAO up there. An entity class left out of this list would be
        // unknown to those methods, even though its getter would still return a working DAO.
        registerDao(Contact.class, contactDao);
        registerDao(ContactOrg.class, contactOrgDao);
        registerDao(Organization.class, organizationDao);
        registerDao(Message.class, messageDao);
        registerDao(Conversation.class, conversationDao);
        registerDao(GroupEQ.class, groupEQDao);
        registerDao(GroupMember.class, groupMemberDao);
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
        registerDao(PubAccount.class, pubAccountDao);
        registerDao(ServiceNtf.class, serviceNtfDao);
        registerDao(BlackList.class, blackListDao);
        registerDao(MovementMessage.class, movementMessageDao);
        registerDao(WorkFlowUnit.class, workFlowUnitDao);
        registerDao(WorkFlowDay.class, workFlowDayDao);
        registerDao(CalendarPoint.class, calendarPointDao);
        registerDao(AdminContact.class, adminContactDao);
    }

    /**
     * Empties the identity scope of every config, so entities cached by this session are forgotten
     * and the next load reads new objects from the database. Rows in the database are untouched
     * and the DAOs stay usable afterwards. Configs set to IdentityScopeType.None have no cache, so
     * their calls change nothing. A newly added entity needs a line here, or its cached objects
     * outlive clear().
     */
    public void clear() {
        contactDaoConfig.clearIdentityScope();
        contactOrgDaoConfig.clearIdentityScope();
        organizationDaoConfig.clearIdentityScope();
        messageDaoConfig.clearIdentityScope();
        conversationDaoConfig.clearIdentityScope();
        groupEQDaoConfig.clearIdentityScope();
        groupMemberDaoConfig.clearIdentityScope();
        taskDaoConfig.clearIdentityScope();
        dynamicDaoConfig.clearIdentityScope();
        notificationDaoConfig.clearIdentityScope();
        foldersDaoConfig.clearIdentityScope();
        mailMessagesDaoConfig.clearIdentityScope();
        messagePartsDaoConfig.clearIdentityScope();
        threadsDaoConfig.clearIdentityScope();
        momentDaoConfig.clearIdentityScope();
        commentDaoConfig.clearIdentityScope();
        frequentContactDaoConfig.clearIdentityScope();
        teleConfDaoConfig.clearIdentityScope();
        sMSConversationDaoConfig.clearIdentityScope();
        sMSMessageDaoConfig.clearIdentityScope();
        cardContactDaoConfig.clearIdentityScope();
        pendingCommandsDaoConfig.clearIdentityScope();
        pubAccountDaoConfig.clearIdentityScope();
        serviceNtfDaoConfig.clearIdentityScope();
        blackListDaoConfig.clearIdentityScope();
        movementMessageDaoConfig.clearIdentityScope();
        workFlowUnitDaoConfig.clearIdentityScope();
        workFlowDayDaoConfig.clearIdentityScope();
        calendarPointDaoConfig.clearIdentityScope();
        adminContactDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the final DAO built in the constructor. Repeated calls give the same
     * object for the session's lifetime, and that object shares its config, and so its cache, with
     * what clear() empties.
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

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

    public GroupEQDao getGroupEQDao() {
        return groupEQDao;
    }

    public GroupMemberDao getGroupMemberDao() {
        return groupMemberDao;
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
     * The Folders DAO returned here was built on a config scoped None, so it never serves a cached
     * Folders object.
     */
    public FoldersDao getFoldersDao() {
        return foldersDao;
    }

    public MailMessagesDao getMailMessagesDao() {
        return mailMessagesDao;
    }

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

    public PendingCommandsDao getPendingCommandsDao() {
        return pendingCommandsDao;
    }

    public PubAccountDao getPubAccountDao() {
        return pubAccountDao;
    }

    public ServiceNtfDao getServiceNtfDao() {
        return serviceNtfDao;
    }

    public BlackListDao getBlackListDao() {
        return blackListDao;
    }

    public MovementMessageDao getMovementMessageDao() {
        return movementMessageDao;
    }

    public WorkFlowUnitDao getWorkFlowUnitDao() {
        return workFlowUnitDao;
    }

    public WorkFlowDayDao getWorkFlowDayDao() {
        return workFlowDayDao;
    }

    public CalendarPointDao getCalendarPointDao() {
        return calendarPointDao;
    }

    /**
     * Last getter; every DAO the constructor built has exactly one getter, and all of them return
     * fields that are never reassigned.
     */
    public AdminContactDao getAdminContactDao() {
        return adminContactDao;
    }

}
