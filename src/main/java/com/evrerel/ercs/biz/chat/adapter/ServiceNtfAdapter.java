/*
 * Binds service notification rows: an icon marks unread entries, the content is shown as text, and
 * the notification's type key is turned into a Chinese label.
 */
package com.evrerel.ercs.biz.chat.adapter;

import android.content.Context;
import android.view.View;

import com.evrerel.ercs.biz.chat.R;
import com.evrerel.ercs.tech.db.bean.ServiceNtf;
import com.evrerel.ercs.tech.view.recyclerview.adapter.CommonAdapter;
import com.evrerel.ercs.tech.view.recyclerview.base.ViewHolder;
import com.evrerel.ercs.tech.view.widget.TextViewSnippet;

import java.util.List;

/**
 * 通知服务适配器
 */
public class ServiceNtfAdapter extends CommonAdapter<ServiceNtf> {

    private Context context;
    private List<ServiceNtf> mDatas;

    public ServiceNtfAdapter(Context context, List<ServiceNtf> mDatas, int itemLayoutId) {
        super(context, itemLayoutId, mDatas);
        this.context = context;
        this.mDatas = mDatas;
    }

    @Override
    protected void convert(ViewHolder holder, ServiceNtf serviceNtf, int position) {

        // The entry is read from this class's own list by position rather than from the serviceNtf
        // argument.
        ServiceNtf serviceNtfPos = mDatas.get(position);
        // The icon is shown only for entries whose read flag is false.
        if(serviceNtfPos.getReadOrNot()) {
            holder.getView(R.id.iv_service_ntf_item_notify_mute).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_service_ntf_item_notify_mute).setVisibility(View.VISIBLE);
        }
        String content = serviceNtfPos.getServiceNtfContent();
        TextViewSnippet view = (TextViewSnippet)holder.getView(R.id.tv_service_ntf_content);
        // Null content becomes an empty string, so a recycled row never keeps an earlier row's
        // text.
        if (content == null)
            content = "";
        view.setText(content);
        // The row's title comes from the type key, never from the content.
        String type = getServiceNtfType(serviceNtfPos.getServiceNtfType());
        holder.setText(R.id.tv_service_ntf_name, type);
    }


    /**
     * 获取服务通知的类型的名字
     * @param type 服务通知的类型的英文表示
     * @return 返回通知服务的中文名称
     */
    private String getServiceNtfType(String type) {
        // Matches the exact lowercase key, so kaoqin gives 签到, and any unlisted key gives 未知. A
        // null type throws NullPointerException, since switching on a null String does.
        String typeContent;
        switch (type) {
            case "yunpan":
                typeContent = "云盘";
                break;
            case "shenpi":
                typeContent = "审批";
                break;
            case "gongzuoquan":
                typeContent ="工作圈";
                break;
            case "gonggao":
                typeContent ="公告";
                break;
            case "kaoqin":
                typeContent ="签到";
                break;
            case "huibao":
                typeContent ="汇报";
                break;
            case "groupsms":
                typeContent ="短信群发";
                break;
            case "teleconf":
                typeContent ="电话会议";
                break;
            case "daiban":
                typeContent ="代办";
                break;
            case "fuwurexian":
                typeContent ="服务热线";
                break;
            default:
                typeContent ="未知";
                break;
        }
        return typeContent;
    }
}
