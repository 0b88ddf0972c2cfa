/*
 * Declares the Retrofit endpoints the app posts to. Each method sends its map of fields
 * form-URL-encoded to a path relative to the client's base URL, and returns a Call that has not
 * yet run, whose body is parsed into the given response type.
 */
package app.net;

import app.api.response.ApiResponse;
import app.api.response.LoginResponse;
import app.api.response.TicketListResponse;
import app.api.response.UserProfileStatusResponse;
import app.api.response.UserProfilesResponse;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface ApiService {
    @FormUrlEncoded
    @POST("get_notifications_list")
    Call<TicketListResponse> getNotifications(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("submit_notifications_reply")
    Call<ApiResponse> submitNotificationsReply(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("get_notifications_reply_list")
    Call<TicketListResponse> getNotificationsReplyList(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("get_login")
    Call<LoginResponse> getLogin(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("get_member_profile")
    Call<UserProfileStatusResponse> getMemberProfile(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("find_members")
    Call<UserProfilesResponse> findMembers(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("insert_log")
    Call<ApiResponse> insertLog(@FieldMap Map<String, String> fields);
}
