/*
 * Holds the int ids that callers pass as notificationId to ProviderService.sendEmailsNotification;
 * the numbers only need to be distinct and to match the property keys.
 */
package com.cyvafen.services;

import org.springframework.stereotype.Component;

/**
 * Notification ids: ProviderService takes each one's subject from com.cyvafen.notification.&lt;id&gt;.
 */
@Component
public class Helper {

    public static final int USER_QUIZ_REMINDER_ACTION_PLAN = 1;
    public static final int WELCOME_PROVIDER_NOTIFICATION_ID = 2;
    public static final int CM_NEW_QUIZ_ENDED = 3;
    public static final int CHANGE_STATUS_DIR = 4;
    public static final int CHANGE_STATUS_GER = 5;
    public static final int CHANGE_STATUS_APR = 6;
    public static final int CHANGE_STATUS_REJ = 7;
    public static final int CHANGE_STATUS_PUB = 8;
}
