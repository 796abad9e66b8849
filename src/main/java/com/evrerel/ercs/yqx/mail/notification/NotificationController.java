package com.evrerel.ercs.yqx.mail.notification;

/**
 * Declares no members, so instances carry no state or behaviour.
 */
public class NotificationController {
}
