package app.api.response;

import java.util.List;

import b.c.c.d0.b_2;

public class TicketListResponse extends ApiResponse {
    /**
     * Tickets arrive as a list under the JSON key data.
     */
    @b_2(value="data")
    public List<SupportTicket> tickets;
}
