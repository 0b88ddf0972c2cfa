package app.api.response;

import b.c.c.d0.b_2;

public class SupportTicket {
    /**
     * The JSON key id maps to ticketId; created_at is snake_case, unlike the other keys.
     */
    @b_2(value = "id")
    public String ticketId;

    @b_2(value = "title")
    public String title;

    @b_2(value = "note")
    public String note;

    @b_2(value = "attachment")
    public String attachment;

    @b_2(value = "memberID")
    public String memberId;

    @b_2(value = "fullName")
    public String fullName;

    @b_2(value = "replyNote")
    public String replyNote;

    @b_2(value = "created_at")
    public String createdAt;
}
