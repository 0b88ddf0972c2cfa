/*
 * Holds one support ticket parsed from JSON: its id, title, note and attachment, the member who
 * raised it and that member's full name, the reply note and the creation time. Every value is kept
 * as a string.
 */
package app.api.response;

import com.google.gson.annotations.SerializedName;

public class SupportTicket {
    @SerializedName(value = "id")
    public String ticketId;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "note")
    public String note;

    @SerializedName(value = "attachment")
    public String attachment;

    @SerializedName(value = "memberID")
    public String memberId;

    @SerializedName(value = "fullName")
    public String fullName;

    @SerializedName(value = "replyNote")
    public String replyNote;

    @SerializedName(value = "created_at")
    public String createdAt;
}
