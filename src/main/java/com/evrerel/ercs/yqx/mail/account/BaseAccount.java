/*
 * Account contract: an identifier, plus readable and writable email and description.
 */
package com.evrerel.ercs.yqx.mail.account;

public interface BaseAccount {
    String getUuid();
    String getEmail();
    String getDescription();
    void setDescription(String description);
    void setEmail(String email);
}
