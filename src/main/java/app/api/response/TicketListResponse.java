/*
 * Reply that adds a list of support tickets, read from the data key, to the status fields.
 */
package app.api.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TicketListResponse extends ApiResponse {
    @SerializedName(value="data")
    public List<SupportTicket> tickets;
}
