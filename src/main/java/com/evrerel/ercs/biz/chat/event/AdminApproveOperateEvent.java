/*
 * Carries the result of an admin approve-or-deny action: which operation was requested, whether it
 * succeeded, a message and a position; all four are fixed at construction and have no setters.
 */
package com.evrerel.ercs.biz.chat.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class AdminApproveOperateEvent implements IEventType {
       public static final int ADMIN_OPERATE_REPONSE_SUCCESS = 0;
       public static final int ADMIN_OPERATE_REPONSE_FAIL = 1;

       /**
        * Request kinds for request_type; they reuse the values 0 and 1 of the response codes.
        */
       public static final int ADMIN_OPERATE_APPROVE = 0;
       public static final int ADMIN_OPERATE_DENY = 1;

       private int request_type;
       private int response_type;
       private String response_msg;
       private int position;

       public AdminApproveOperateEvent(int request_type,int response_type, String response_msg, int position) {
           this.request_type = request_type;
           this.response_type = response_type;
           this.response_msg = response_msg;
           this.position = position;
       }

       public int getRequest_type() {
           return request_type;
       }

       public int getResponse_type() {
           return response_type;
       }

       /**
        * Unlike AdminApproveEvent, this returns null if built with a null message.
        */
       public String getResponse_msg() {
           return response_msg;
       }

       public int getPosition() {
           return position;
       }
}
