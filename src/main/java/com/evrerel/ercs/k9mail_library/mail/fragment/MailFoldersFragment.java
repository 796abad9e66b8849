package com.evrerel.ercs.k9mail_library.mail.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrerel.ercs.k9mail_library.Folder;
import com.evrerel.ercs.k9mail_library.MessagingException;
import com.evrerel.ercs.k9mail_library.R;
import com.evrerel.ercs.k9mail_library.mail.account.MailAccount;
import com.evrerel.ercs.k9mail_library.mail.activity.MailFoldersActivity;
import com.evrerel.ercs.k9mail_library.mail.adapter.FolderInfoHolder;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingController;
import com.evrerel.ercs.k9mail_library.mail.controller.MessagingListener;
import com.evrerel.ercs.k9mail_library.mail.mailstore.LocalFolder;
import com.evrerel.ercs.tech.log.MyLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The account's folders with their unread counts: first as stored, then as the server lists them.
 * Tapping one hands its name and id back to the mail list (request 9832, "foldername" and
 * "folderid") and closes the folder screen.
 */
public class MailFoldersFragment extends Fragment {
    private static final String TAG = "MailFoldersFragment";
    private static final String ARG_FOLDER_NAME = "folder_name";
    private static final String ARG_FOLDER_ID = "folder_id";

    private final List<FolderInfoHolder> mFolders = new ArrayList<>();
    private final Handler mHandler = new Handler();
    private FolderAdapter mAdapter;
    private MailAccount mAccount;
    private String mCurrentFolder;

    public static MailFoldersFragment newInstance(String folderName, int folderId) {
        MailFoldersFragment fragment = new MailFoldersFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FOLDER_NAME, folderName);
        args.putInt(ARG_FOLDER_ID, folderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mail_folders_fragment, container, false);
        mCurrentFolder = getArguments() != null ? getArguments().getString(ARG_FOLDER_NAME) : null;
        mAccount = ((MailFoldersActivity) getActivity()).getMailAccount();
        ListView listView = (ListView) view.findViewById(R.id.mail_folders_lv);
        mAdapter = new FolderAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                openFolder(mFolders.get(position));
            }
        });
        showFolders(storedFolders());
        MessagingController.getInstance(getActivity().getApplication()).listFolders(mAccount, new MessagingListener() {
            @Override
            public void listFolders(MailAccount account, final List<? extends Folder> folders) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            showFolders(folders);
                        }
                    }
                });
            }

            @Override
            public void listFoldersFailed(MailAccount account, String message) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            Toast.makeText(getActivity(), "文件夹刷新失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        return view;
    }

    private List<LocalFolder> storedFolders() {
        try {
            return mAccount.getLocalStore().getPersonalNamespaces();
        } catch (MessagingException e) {
            MyLogger.getLogger(TAG).e("cannot read the folders", e);
            return Collections.emptyList();
        }
    }

    private void showFolders(List<? extends Folder> folders) {
        mFolders.clear();
        for (Folder folder : folders) {
            int unread;
            try {
                folder.open(Folder.OPEN_MODE_RO);
                unread = folder.getUnreadMessageCount();
            } catch (MessagingException e) {
                unread = -1;
            }
            mFolders.add(new FolderInfoHolder(getActivity(), folder, mAccount, unread));
        }
        Collections.sort(mFolders, new java.util.Comparator<FolderInfoHolder>() {
            @Override
            public int compare(FolderInfoHolder a, FolderInfoHolder b) {
                // the inbox first, the rest by name
                boolean inboxA = a.name.equalsIgnoreCase(mAccount.getInboxFolderName());
                boolean inboxB = b.name.equalsIgnoreCase(mAccount.getInboxFolderName());
                return inboxA != inboxB ? (inboxA ? -1 : 1) : a.compareTo(b);
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    private void openFolder(FolderInfoHolder holder) {
        int id;
        try {
            id = ((LocalFolder) holder.folder).getId();
        } catch (MessagingException e) {
            id = -1;
        }
        Intent data = new Intent();
        data.putExtra("foldername", holder.name);
        data.putExtra("folderid", id);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    private class FolderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mFolders.size();
        }

        @Override
        public FolderInfoHolder getItem(int position) {
            return mFolders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.mail_folder_item, parent, false);
            FolderInfoHolder holder = getItem(position);
            ((ImageView) row.findViewById(R.id.mail_folder_icon_iv)).setImageResource(holder.imageResourseId);
            ((TextView) row.findViewById(R.id.mail_folder_name_tv)).setText(holder.displayName);
            TextView unread = (TextView) row.findViewById(R.id.mail_folder_unread_tv);
            unread.setText(holder.unreadMessageCount > 0 ? String.valueOf(holder.unreadMessageCount) : "");
            row.setSelected(holder.name.equals(mCurrentFolder));
            row.setBackgroundResource(holder.name.equals(mCurrentFolder) ? R.color.bgcor3 : R.color.bgcor4);
            return row;
        }
    }
}
