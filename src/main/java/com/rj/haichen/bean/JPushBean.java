/*
 * Holds the fields of one push, filled through its setters. Only message, extras and
 * notificationContent can be read back; title, file, notificationTitle and notificationId appear
 * only in toString.
 */
package com.rj.haichen.bean;

/**
 * The push fields JPushUtils.getJPushData takes from a push broadcast's extras.
 */
public class JPushBean {

    private String title;
    private String message;
    private String extras;
    private String file;
    private String notificationTitle;
    private String notificationContent;
    /**
     * Primitive int, so it stays 0 until setNotificationId is called, unlike the String fields,
     * which stay null.
     */
    private int notificationId;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public String getNotificationContent() {
        return notificationContent;
    }

    public void setNotificationContent(String notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    /**
     * Meant for logging. Null String fields print inside their quotes, e.g. a title never set
     * shows as title='null'. notificationId is printed bare, without quotes.
     */
    @Override
    public String toString() {
        return "JPushBean{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", extras='" + extras + '\'' +
                ", file='" + file + '\'' +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationContent='" + notificationContent + '\'' +
                ", notificationId=" + notificationId +
                '}';
    }
}
