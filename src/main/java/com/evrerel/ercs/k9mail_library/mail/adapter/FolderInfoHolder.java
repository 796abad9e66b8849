/*
 * Holds display data for one mail folder: its name, last update time, status cut to 27 characters,
 * a display name and an icon id. The display name and icon come from matching the name against the
 * account's special folder names. populate copies these values from a Folder, and the
 * four-argument form also sets the unread count and then closes the folder. Equality, hashing and
 * ordering all use name alone, so populate must run before the object goes into a set or a sort;
 * the no-argument constructor leaves name null.
 */
package com.evrerel.ercs.k9mail_library.mail.adapter;

import android.content.Context;

import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;

/**
 * 文件夹信息封装类
 */
public class FolderInfoHolder
  implements Comparable<FolderInfoHolder>
{
  public String displayName;
  public long lastChecked;
  //显示源文件夹
  public String name;
  /**
   * 当前邮箱的文件夹
   */
  public Folder folder;
  /**
   * 刷新不成功标志符
   */
  public boolean lastCheckFailed;
  /**
   * 刷新标志符
   */
  public boolean loading;
  public boolean pushActive;
  /**
   * 在服务器上未读邮件的数目
   */
  public int unreadMessageCount = -1;
  /**
   * Starts at -1, and no method shown here assigns it.
   */
  public int flaggedMessageCount = -1;
  public boolean isFirstNewFolder = false;
  /**
   * Written as a side effect of getDisplayName2, so it stays 0 until populate runs.
   */
  public int imageResourseId = 0;
  public String status;
  
  public FolderInfoHolder() {}
  
  /**
   * Only this constructor rejects a null context; the four-argument one passes it straight to
   * populate.
   */
  public FolderInfoHolder(Context context, Folder folder, MailAccount account)
  {
    if (context == null) {
      throw new IllegalArgumentException("null context given");
    }
    populate(context, folder, account);
  }
  
  public FolderInfoHolder(Context context, Folder folder, MailAccount account, int unreadCount)
  {
    populate(context, folder, account, unreadCount);
  }
  
  /**
   * Keeps the first 27 characters, so a 30-character status becomes its first 27; shorter or null
   * status passes through unchanged.
   */
  private String truncateStatus(String status)
  {
    if ((status != null) && (status.length() > 27)) {
      status = status.substring(0, 27);
    }
    return status;
  }
  
  public boolean equals(Object obj)
  {
    // Two holders are equal when their names match exactly; this.name must be non-null.
    return ((obj instanceof FolderInfoHolder)) && (this.name.equals(((FolderInfoHolder)obj).name));
  }
  
  public int hashCode()
  {
    return this.name.hashCode();
  }
  
  /**
   * 对文件夹进行排序
   */
  public int compareTo(FolderInfoHolder other)
  {
    String name1 = this.name;
    String name2 = other.name;
    // Orders case-insensitively first, then breaks ties case-sensitively, so "INBOX" sorts before
    // "inbox" because 'I' (73) is below 'i' (105).
    int order = name1.compareToIgnoreCase(name2);
    if (order == 0) {
      order = name1.compareTo(name2);
    }
    return order;
  }
  
  public void populate(Context context, Folder folder, MailAccount account)
  {
    this.folder = folder;
    // name must be set before getDisplayName2 is called below, which receives it as the folder
    // name.
    this.name = folder.getName();
    this.lastChecked = folder.getLastUpdate();
    this.status = truncateStatus(folder.getStatus());
    this.displayName = getDisplayName2(context, account, this.name);
  }
  
  public void populate(Context context, Folder folder, MailAccount account, int unreadCount)
  {
    populate(context, folder, account);
    this.unreadMessageCount = unreadCount;
    // The folder is closed after its values are read, but the reference stays in this.folder.
    folder.close();
  }
  
  /**
   * 根据文件夹的名字获取自定义显示名字和图标
   */
  public String getDisplayName2(Context context, MailAccount account, String folderName)
  {
    String str = null;
    
    // Checks run in this order and the first match wins, so a name equal to both the spam and
    // trash names is labelled spam. Account names are compared case-sensitively except for inbox
    // and star; the built-in names "JUNK", "Sent Messages" and "Deleted Messages" match in any
    // case.
    if ((folderName.equals(account.getSpamFolderName())) || (folderName.equalsIgnoreCase("JUNK")))
    {
      str = context.getString(R.string.special_mailbox_name_spam);
      imageResourseId = R.drawable.mail_folder_spam;
    }
    else if (folderName.equals(account.getArchiveFolderName()))
    {
      str = context.getString(R.string.special_mailbox_name_archive);
      imageResourseId = R.drawable.mail_folder_document;
    }
    else if ((folderName.equals(account.getSentFolderName())) || (folderName.equalsIgnoreCase("Sent Messages")))
    {
      str = context.getString(R.string.special_mailbox_name_sent);
      imageResourseId = R.drawable.mail_folder_send;
    }
    else if ((folderName.equals(account.getTrashFolderName())) || (folderName.equalsIgnoreCase("Deleted Messages")))
    {
      str = context.getString(R.string.special_mailbox_name_trash);
      imageResourseId = R.drawable.mail_folder_spam;
    }
    else if (folderName.equals(account.getDraftsFolderName()))
    {
      str = context.getString(R.string.special_mailbox_name_drafts);
      imageResourseId = R.drawable.mail_folder_draft;
    }
    else if (folderName.equals(account.getOutboxFolderName()))
    {
      str = context.getString(R.string.special_mailbox_name_outbox);
      imageResourseId = R.drawable.mail_folder_send;
    }
    else if (folderName.equalsIgnoreCase(account.getInboxFolderName()))
    {
      str = context.getString(R.string.special_mailbox_name_inbox);
      imageResourseId = R.drawable.mail_folder_inbox;
    }
    else if (folderName.equalsIgnoreCase(account.getStarFolderName()))
    {
      // Uses the literal label "星标邮件" (starred mail) instead of a string resource.
      str = "星标邮件";
      imageResourseId = R.drawable.mail_folder_star;
    }
    else
    {
      // Any other folder keeps its own name and gets the document icon.
      str = folderName;
      imageResourseId = R.drawable.mail_folder_document;
    }
    
    return str;
  }
  
  /**
   * Uses the same matching order as getDisplayName2 but does not set imageResourseId, so it needs
   * no instance; change both methods together.
   */
  public static String getDisplayName(Context context, MailAccount account, String folderName)
  {
    String str = null;
    
    if ((folderName.equals(account.getSpamFolderName())) || (folderName.equalsIgnoreCase("JUNK")))
    {
      str = context.getString(R.string.special_mailbox_name_spam);
    }
    else if (folderName.equals(account.getArchiveFolderName()))
    {
      str = context.getString(R.string.special_mailbox_name_archive);
    }
    else if ((folderName.equals(account.getSentFolderName())) || (folderName.equalsIgnoreCase("Sent Messages")))
    {
      str = context.getString(R.string.special_mailbox_name_sent);
    }
    else if ((folderName.equals(account.getTrashFolderName())) || (folderName.equalsIgnoreCase("Deleted Messages")))
    {
      str = context.getString(R.string.special_mailbox_name_trash);
    }
    else if (folderName.equals(account.getDraftsFolderName()))
    {
      str = context.getString(R.string.special_mailbox_name_drafts);
    }
    else if (folderName.equals(account.getOutboxFolderName()))
    {
      str = context.getString(R.string.special_mailbox_name_outbox);
    }
    else if (folderName.equalsIgnoreCase(account.getInboxFolderName()))
    {
      str = context.getString(R.string.special_mailbox_name_inbox);
    }
    else if (folderName.equalsIgnoreCase(account.getStarFolderName()))
    {
      str = "星标邮件";
    }
    else
    {
      str = folderName;
    }
    
    return str;
  }
}
