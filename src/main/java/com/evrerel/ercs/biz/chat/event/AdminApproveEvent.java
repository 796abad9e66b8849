/*
 * Carries the result of an admin approval: a response code, meant to be one of the two constants
 * below, and a message; both are set once in the constructor.
 */
package com.evrerel.ercs.biz.chat.event;

import com.evrerel.ercs.tech.db.daohelper.IEventType;

public class AdminApproveEvent implements IEventType {
       public static final int ADMIN_APPROVE_REPONSE_SUCCESS = 0;
       public static final int ADMIN_APPROVE_REPONSE_FAIL = 1;
       private int response_type;
       private String response_msg;
       public AdminApproveEvent(int response_type, String response_msg) {
           this.response_msg = response_msg;
           this.response_type = response_type;
       }
       public int getResponse_type() {
           return response_type;
       }
       public String getResponse_msg() {
           // A null message is returned as empty, so callers never get null.
           if(response_msg == null)
               return "";
           return response_msg;
       }
}
