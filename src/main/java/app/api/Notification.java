/*
 * Public string fields only; the selected one is kept in AppState.currentNotification for the
 * reply thread.
 */
package app.api;

/**
 * One notification of the list, or one reply of its thread.
 */
public class Notification {
    public String ticketId;
    public String title;
    public String note;
    public String attachment;
    public String memberId;
    public String fullName;
    public String createdAt;
    public String replyNote;
}
