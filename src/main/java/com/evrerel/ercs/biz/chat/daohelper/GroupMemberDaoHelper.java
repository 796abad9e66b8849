/*
 * Stores group membership rows through greenDAO's GroupMemberDao, via a lazily created singleton
 * that release() drops. Writes post no events. When the DAO is missing, queries answer an empty
 * list rather than null, so callers can loop over the result directly.
 */
package com.evrerel.ercs.biz.chat.daohelper;

import com.evrerel.ercs.tech.db.DbManager;
import com.evrerel.ercs.tech.db.bean.GroupMember;
import com.evrerel.ercs.tech.db.dao.GroupMemberDao;
import com.evrerel.ercs.tech.db.daohelper.IDaoHelper;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Members of the chat groups, as the group member cache syncs them from the server.
 */
public class GroupMemberDaoHelper extends IDaoHelper {
    private static final String TAG = "GroupMemberDaoHelper";
    private static GroupMemberDaoHelper instance;
    private GroupMemberDao groupMemberDao;

    public static GroupMemberDaoHelper getInstance() {
        if (instance == null) {
            instance = new GroupMemberDaoHelper();
        }
        return instance;
    }

    public GroupMemberDaoHelper() {
        try {
            // On failure the DAO stays null, so writes return false and queries return empty
            // lists.
            groupMemberDao = DbManager.getInstance().getDaoSession().getGroupMemberDao();
        } catch (Exception e) {
            MyLogger.getLogger(TAG).e("constructor exception " + e);
        }
    }

    /**
     * Inserts a new member or rewrites the row of one loaded before.
     */
    public boolean addData(GroupMember member) {
        if (groupMemberDao == null || member == null) {
            return false;
        }
        groupMemberDao.insertOrReplace(member);
        return true;
    }

    public boolean deleteList(List<GroupMember> list) {
        if (groupMemberDao == null || list == null) {
            return false;
        }
        // All rows are deleted in one transaction.
        groupMemberDao.deleteInTx(list);
        return true;
    }

    /**
     * The rows of one member in one group (normally one).
     */
    public List<GroupMember> getDataByMemberId(String groupId, String memberId) {
        if (groupMemberDao == null) {
            return new ArrayList<GroupMember>();
        }
        return groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId),
                GroupMemberDao.Properties.MemberId.eq(memberId)).list();
    }

    public void deleteDataByMemberId(String groupId, String memberId) {
        if (groupMemberDao != null) {
            // A bulk delete in SQL bypasses greenDAO's entity cache, so the deleted members stay
            // cached. detachAll then empties the cache, so a later query cannot hand back a
            // removed member.
            groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId),
                    GroupMemberDao.Properties.MemberId.eq(memberId)).buildDelete().executeDeleteWithoutDetachingEntities();
            groupMemberDao.detachAll();
        }
    }

    public List<GroupMember> getDataByGroupId(String groupId) {
        if (groupMemberDao == null) {
            return new ArrayList<GroupMember>();
        }
        // Returns every member row stored for the group; a group id with no rows gives an empty
        // list.
        return groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.GroupId.eq(groupId)).list();
    }

    public boolean deleteAll() {
        if (groupMemberDao == null) {
            return false;
        }
        groupMemberDao.deleteAll();
        return true;
    }

    @Override
    public void release() {
        // Clears only the singleton reference; the next getInstance fetches the DAO again.
        instance = null;
    }
}
