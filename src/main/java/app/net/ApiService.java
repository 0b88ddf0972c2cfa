package app.net;

import app.api.response.ApiResponse;
import app.api.response.LoginResponse;
import app.api.response.TicketListResponse;
import app.api.response.UserProfileStatusResponse;
import app.api.response.UserProfilesResponse;

import f.k0.l;

import java.util.Map;

/**
 * Every endpoint takes a map of string fields and differs only in path and response type. Both
 * notification list calls return TicketListResponse.
 */
public interface ApiService {
    @f.k0.d_2
    @l("get_notifications_list")
    f.d_2<TicketListResponse> getNotifications(@f.k0.c_2 Map<String, String> fields);

    @f.k0.d_2
    @l("submit_notifications_reply")
    f.d_2<ApiResponse> submitNotificationsReply(@f.k0.c_2 Map<String, String> fields);

    @f.k0.d_2
    @l("get_notifications_reply_list")
    f.d_2<TicketListResponse> getNotificationsReplyList(@f.k0.c_2 Map<String, String> fields);

    @f.k0.d_2
    @l("get_login")
    f.d_2<LoginResponse> getLogin(@f.k0.c_2 Map<String, String> fields);

    @f.k0.d_2
    @l("get_member_profile")
    f.d_2<UserProfileStatusResponse> getMemberProfile(@f.k0.c_2 Map<String, String> fields);

    @f.k0.d_2
    @l("find_members")
    f.d_2<UserProfilesResponse> findMembers(@f.k0.c_2 Map<String, String> fields);

    @f.k0.d_2
    @l("insert_log")
    f.d_2<ApiResponse> insertLog(@f.k0.c_2 Map<String, String> fields);
}
